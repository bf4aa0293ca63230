package app.tasks;

import com.inmobi.media.rc;

public final class ReportTask implements Runnable {
    public final rc owner;
    public final int mode;

    public ReportTask(rc owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                rc.c(owner);
                break;
            case 1:
                rc.a(owner);
                break;
            default:
                rc.b(owner);
        }
    }
}
