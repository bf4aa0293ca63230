package app.tasks;

import com.inmobi.media.V9;
import com.inmobi.media.Y9;

import kotlin.jvm.functions.Function1;

public final class FunctionTask implements Runnable {
    public final Function1 callback;
    public final Y9 owner;
    public final int mode;


    public FunctionTask(int mode, Y9 owner, Function1 callback) {
        this.mode = mode;

        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                V9.a(callback, owner);
                break;
            case 1:
                Y9.b(callback, owner);
                break;
            default:
                Y9.a(callback, owner);
        }
    }
}
