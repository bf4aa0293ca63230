package app.tasks;

import com.inmobi.media.N7;

import java.lang.ref.WeakReference;

public final class WeakRefTask implements Runnable {
    public final WeakReference reference;
    public final int mode;

    public WeakRefTask(int mode, WeakReference reference) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                N7.b(reference);
                break;
            default:
                N7.a(reference);
        }
    }
}
