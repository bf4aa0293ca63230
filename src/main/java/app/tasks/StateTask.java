package app.tasks;

import com.inmobi.media.c7;

public final class StateTask implements Runnable {
    public final c7 owner;
    public final int mode;

    public StateTask(c7 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                c7.a(owner);
                break;
            case 1:
                c7.d(owner);
                break;
            case 2:
                c7.e(owner);
                break;
            default:
                c7.b(owner);
        }
    }
}
