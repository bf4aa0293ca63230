package app.tasks;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.oa;

public final class KeyViewTask implements Runnable {
    public final com.inmobi.media.a0_2 target;
    public final KeyEvent.Callback callback;
    public final long time;
    public final boolean enabled;
    public final int mode;
    public final oa settings;

    public KeyViewTask(com.inmobi.media.a0_2 target, KeyEvent.Callback callback, long time,
                       boolean enabled, oa settings, int mode) {
        this.mode = mode;

        this.target = target;
        this.callback = callback;
        this.time = time;
        this.enabled = enabled;
        this.settings = settings;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                com.inmobi.media.a0_2.a(this.target, (Activity) this.callback, this.time, this.enabled, this.settings);
                break;
            default:
                com.inmobi.media.a0_2.a(this.target, (View) this.callback, this.time, this.enabled, this.settings);
        }

    }
}
