package app.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.rc;

public final class AdStatusTask implements Runnable {
    public final InMobiAdRequestStatus status;
    public final rc owner;
    public final int mode;

    public AdStatusTask(rc owner, InMobiAdRequestStatus status, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.status = status;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                rc.a(owner, status);
                break;
            default:
                rc.b(owner, status);
        }
    }
}
