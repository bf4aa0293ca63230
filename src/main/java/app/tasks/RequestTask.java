package app.tasks;

import com.inmobi.media.w5;

public final class RequestTask implements Runnable {
    public final w5 owner;
    public final int mode;

    public RequestTask(w5 owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                w5.c(owner);
                break;
            case 1:
                w5.d(owner);
                break;
            case 2:
                w5.b(owner);
                break;
            default:
                w5.e(owner);
        }
    }
}
