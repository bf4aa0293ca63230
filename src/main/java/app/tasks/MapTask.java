package app.tasks;

import com.inmobi.media.rc;

import java.util.Map;

public final class MapTask implements Runnable {
    public final rc owner;
    public final Map map;
    public final int mode;

    public MapTask(rc owner, Map map, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.map = map;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                rc.a(owner, map);
                break;
            default:
                rc.b(owner, map);
        }
    }
}
