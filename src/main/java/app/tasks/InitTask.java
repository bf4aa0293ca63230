package app.tasks;

import com.inmobi.media.sd;
import com.inmobi.media.w2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ironsource.sq;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final  class InitTask implements Runnable {
    public final int mode;

    public InitTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                sd.b();
                break;
            case 1:
                w2.a();
                break;
            case 2:
                InMobiSdk.b();
                break;
            case 3:
                InMobiUnifiedIdService.a();
                break;
            case 4:
                sq.i();
                break;
            case 5:
                AnalyticsClient.a();
                break;
            case 6:
                VungleThreadPoolExecutor.a();
                break;
            case 7:
                VungleThreadPoolExecutor.d();
                break;
            default:
                VungleThreadPoolExecutor.e();
        }
    }
}
