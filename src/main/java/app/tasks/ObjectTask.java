package app.tasks;

import com.inmobi.media.v8;

public final class ObjectTask implements Runnable {
    public final v8 owner;
    public final int mode;

    public ObjectTask(v8 owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }


    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                v8.b(owner);
                break;
            default:
                v8.a(owner);
        }
    }
}
