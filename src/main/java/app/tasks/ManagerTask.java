package app.tasks;

import com.inmobi.media.M5;

public final class ManagerTask implements Runnable {
    public final M5 owner;
    public final int mode;

    public ManagerTask(M5 owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                M5.b(owner);
                break;
            case 1:
                M5.a(owner);
                break;
            default:
                M5.c(owner);
        }
    }
}
