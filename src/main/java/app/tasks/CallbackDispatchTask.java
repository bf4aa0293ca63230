package app.tasks;

import android.content.Context;
import android.view.WindowInsets;
import android.webkit.WebView;

import androidx.core.util.Consumer;

import com.google.android.gms.ads.AdLoader;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E0;
import com.inmobi.media.rc;
import com.inmobi.media.s0_2;
import com.inmobi.media.v3_2;
import com.inmobi.media.w5;
import com.inmobi.media.ya;
import com.inmobi.media.z7;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.melvatra.ads.lib.CSCAds;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;

public final class CallbackDispatchTask implements Runnable {
    public final Object first, second;
    public final int mode;

    public CallbackDispatchTask(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                rc.a((rc) this.first, (AdMetaInfo) this.second);
                break;
            case 1:
                v3_2.b( (WindowInsets) this.first, (Context) this.second);
                break;
            case 2:
                v3_2.a((Integer) this.first, (Context) this.second);
                break;
            case 3:
                v3_2.a((Map) this.first, (Context) this.second);
                break;
            case 4:
                com.inmobi.media.w0_2.a((z7) this.first, (E0) this.second);
                break;
            case 5:
                w5.a((w5) this.first, (s0_2) this.second);
                break;
            case 6:
                ya.a((ya) this.first, (String) this.second);
                break;
            case 7:
                InMobiSdk.c( (SdkInitializationListener) this.first, (String)  this.second);
                break;
            case 8:
                IronSourceThreadManager.b( (Runnable) this.first, (CountDownLatch) this.second);
                break;
            case 9:
                LevelPlayNativeAd.b( (LevelPlayNativeAd) this.first, (IronSourceError) this.second);
                break;
            case 10:
                com.ironsource.sdk.controller.v_2.i( (com.ironsource.sdk.controller.v_2) this.first, (String) this.second);
                break;
            case 11:
                com.ironsource.sdk.controller.v_2.r_2.a( (com.ironsource.sdk.controller.v_2.r_2) this.first, (String)  this.second);
                break;
            case 12:
                CSCAds.c( (CSCAds) this.first, (AdLoader) this.second);
                break;
            case 13:
                BiddingBaseManager.b( (BiddingBaseManager) this.first, (String) this.second);
                break;
            case 14:
                BiddingBaseManager.c( (BiddingBaseManager) this.first, (BiddingSignals)  this.second);
                break;
            case 15:
                ShowOperationState.a( (ShowOperationState) this.first, (UnityAds.UnityAdsShowCompletionState) this.second);
                break;
            case 16:
                ShowOperationState.b( (ShowOperationState) this.first, (String) this.second);
                break;
            case 17:
                Store.a( (Integer) this.first, (String) this.second);
                break;
            case 18:
                BaseAd.a( (BaseAd) this.first, (VungleError) this.second);
                break;
            case 19:
                BaseFullscreenAd$play$2.f( (BaseFullscreenAd) this.first, (VungleError) this.second);
                break;
            case 20:
                NativeAd$adPlayCallback$1.b( (NativeAd) this.first, (VungleError) this.second);
                break;
            case 21:
                BannerAdImpl$adPlayCallback$1.e( (BannerAdImpl) this.first, (VungleError) this.second);
                break;
            case 22:
                VungleInitializer.c( (VungleInitializer) this.first, (VungleError) this.second);
                break;
            case 23:
                VungleInternal.a( (BidTokenCallback) this.first, (Lazy) this.second);
                break;
            case 24:
                BaseAdLoader$assetDownloadListener$1.b( (BaseAdLoader)  this.first, (DownloadRequest) this.second);
                break;
            case 25:
                TpatSender.b( (TpatSender) this.first, (String) this.second);
                break;
            case 26:
                FilePreferences.a( (FilePreferences) this.first, (Serializable) this.second);
                break;
            case 27:
                AndroidPlatform.b( (AndroidPlatform) this.first, (Consumer) this.second);
                break;
            case 28:
                UnclosedAdDetector.b( (UnclosedAdDetector) this.first, (String) this.second);
                break;
            default:
                VungleWebClient.b( (VungleWebClient) this.first, (WebView) this.second);
        }
    }
}
