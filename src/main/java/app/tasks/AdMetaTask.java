package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.q1_2;

public final class AdMetaTask implements Runnable {
    public final q1_2 owner;
    public final AdMetaInfo metaInfo;
    public final int mode;

    public AdMetaTask(q1_2 owner, AdMetaInfo metaInfo, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.metaInfo = metaInfo;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                q1_2.b(owner, metaInfo);
                break;
            default:
                q1_2.a(owner, metaInfo);
        }
    }
}
