/*
 * Runs the launch screen: it plays a loading animation, starts remote config, billing and GSM
 * login work on a background thread, gathers ad consent, and then waits before opening the
 * language picker or Home. Control passes from a 3.5 s startup timer, or from the consent
 * callback, into continueApp. continueApp then runs a longer wait timer that tries to show an ad
 * through the application before navigating. The timers, the callbacks and onResume coordinate
 * through shared fields. These are onActive (in the foreground), afterCountDown (the wait ended
 * early), countDownTimer (the timer now running) and secondsRemaining (whether the startup timer
 * has expired).
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.application.AdUnitIds
import com.zalnovex.arruler.tapemeasure.application.GoogleMobileAdsConsentManager
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.ActivitySplashBinding
import com.zalnovex.arruler.tapemeasure.gsmtracking.GSMUtil
import com.zalnovex.arruler.tapemeasure.helper.NotificationHelper
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.zalnovex.arruler.tapemeasure.utils.NetworkUtils
import com.zalnovex.arruler.tapemeasure.utils.RunUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melvatra.ads.lib.AdConfig
import com.melvatra.ads.lib.CSCAds
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Holds the startup timer, then the wait timer. It is set to null only when the wait timer
     * stops because the activity went inactive, and onResume reads that null as the cue to resume.
     */
    private var countDownTimer: CountDownTimer? = null
    private var billingClient: BillingClient? = null
    /**
     * Seconds left on the startup timer, rounded up. It is 0 before the first tick and after
     * onFinish, and the consent callback reads it to decide whether it must call continueApp
     * itself.
     */
    private var secondsRemaining = 0L
    /**
     * Set in createTimer and onResume, and cleared in onStop and onBackPressed. Each wait timer
     * tick checks it.
     */
    var onActive = false
    /**
     * Set when the wait timer stops early or an ad callback runs. Together with a null
     * countDownTimer, it makes onResume retry the ad and then navigate.
     */
    var afterCountDown = false
    /**
     * Read once at the end of onCreate. When it is false, the startup timer continues without
     * consent and the wait timer skips the ad.
     */
    var network = true
    private var purchaseAlready = false
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Guards initializeMobileAdsSdk, which both onCreate and the consent callback can reach, so
     * that the SDK is initialized once.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var isConsentError = false
    /**
     * Becomes true when checkShowUpdate reports a popup. startHome then stays on this screen until
     * clickRemind clears it.
     */
    private var popupUpdateDisplayed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        MyUtils.hideStatusBar(this)
        binding.animationLoading.playAnimation()
        // Ad configs are registered here, before initializeMobileAdsSdk preloads ads through the
        // same CSCAds instance.
        CSCAds.getInstance(applicationContext)
            .initAdsConfigs(AdConfig("ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002"), AdConfig("ca-app-pub-0000000000000000/0000000003"))

        if (SPF.getLanguage(this) != null) {
            Constants.Static.CURRENT_LANG = SPF.getLanguage(this)!!
        }

        // The start time is recorded only on the first launch.
        if (SPF.isFirstOpenApp(this)) {
            SPF.setStartTimeOpenApp(this, System.currentTimeMillis())
        }

        // None of this work is awaited by the splash flow. Its results arrive later through
        // callbacks and stored preferences.
        RunUtils.runInBackground {
            loadRemoteConfigs()
            getPurchaseHistory()
            GSMUtil.retryLoginGSM = 0
            GSMUtil.login(this, null)
        }
        // The timer starts before consent gathering, so the 3.5 s minimum runs in parallel with
        // the consent form.
        createTimer()

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this) { consentError ->
            if (consentError != null) {
                // Consent not obtained in current session.
                isConsentError = true
            }
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }
            // If the startup timer has already finished, it did not continue on its own, so the
            // callback continues here instead. A second call to continueApp only restarts the wait
            // timer, because continueApp cancels the current one first.
            if (secondsRemaining <= 0) {
                println("jdoe if (secondsRemaining <= 0)00000000000")
                continueApp()
            }
        }
        // This covers consent kept from an earlier session. The AtomicBoolean stops a second
        // initialization when the callback also reaches this point.
        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }
        network = NetworkUtils.isNetworkAvailable(this)
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java", ReplaceWith("onActive = false"))
    override fun onBackPressed() {
        // Back does not close the splash screen. It only clears onActive, so the next wait timer
        // tick stops that timer.
        onActive = false
    }

    /**
     * A first launch goes to ChangeLanguageActivity. Otherwise Home opens unless an update popup
     * is showing. That flag is set asynchronously, so it only blocks navigation when the remote
     * fetch has finished before this call.
     */
    fun startHome() {
        if (SPF.isFirstOpenApp(this)) {
            startActivity(Intent(this, ChangeLanguageActivity::class.java))
            finish()
        } else {
            println("jdoe splahhhhhhhhhhhhh continueApp $popupUpdateDisplayed")
            if (!popupUpdateDisplayed) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.action = "show_from_restart_app"
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onActive = true
        // This is true only after the wait timer stopped for inactivity, which set the timer to
        // null. On the first resume, the startup timer from onCreate is still set, so this is
        // skipped.
        if (countDownTimer == null && afterCountDown) {
            (application as ARRulerApp).showAdIfAvailable(this) { done ->
                afterCountDown = true
                if (done) {
                    startHome()
                }
            }
        }

        MyUtils.hideNavigationBar(this)
    }

    override fun onStop() {
        super.onStop()
        onActive = false
    }

    private fun createTimer() {
        onActive = true
        val millisInFuture: Long = 3500
        val countDownInterval: Long = 1000
        // With 3500 ms and a 1000 ms interval, ticks arrive at about 3500, 2500, 1500 and 500 ms
        // left. These give secondsRemaining values of 4, 3, 2 and 1, since toSeconds rounds down
        // before the +1.
        countDownTimer = object : CountDownTimer(
            millisInFuture,
            countDownInterval
        ) {
            override fun onFinish() {
                secondsRemaining = 0
                println("jdoe splassssss onFinish ---- ${googleMobileAdsConsentManager.canRequestAds}")
                // When none of these conditions holds, the timer ends without continuing, and the
                // consent callback later sees secondsRemaining of 0.
                if (googleMobileAdsConsentManager.canRequestAds || !network || isConsentError) {
                    continueApp()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                println("jdoe splassssss onTick ---- $millisUntilFinished")
                secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
            }
        }.start()
    }

    private fun continueApp() {
        // This cancels the startup timer or an earlier wait timer, so that only one timer drives
        // navigation.
        if (countDownTimer != null) countDownTimer!!.cancel()
        val maxWaitTime = 9900L
        val interApp = 6000L
        // With 9900 ms and 1600 ms ticks, ticks arrive at about 9900, 8300, 6700, 5100, 3500, 1900
        // and 300 ms left. The first one below interApp is 5100, so ad attempts start about 4.8 s
        // in. If no callback cancels the timer, onFinish navigates at 9.9 s.
        countDownTimer = object : CountDownTimer(
            maxWaitTime, 1600L
        ) {
            override fun onFinish() {
                startHome()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The timer is set to null here so that onResume can pick up the flow when the
                // user returns.
                if (!onActive) {
                    afterCountDown = true
                    cancel()
                    countDownTimer = null
                    return
                }
                if (millisUntilFinished < interApp) {
                    // Offline, the first tick below 6000 ms goes straight to startHome without
                    // asking for an ad.
                    if (!network) {
                        afterCountDown = true
                        cancel()
                        startHome()
                        return
                    }
                    (application as ARRulerApp).showAdIfAvailable(this@SplashActivity) { done ->
                        afterCountDown = true
                        if (done) {
                            cancel()
                            startHome()
                        } else {
                            // When the callback reports not done, the timer is cancelled without
                            // navigating.
                            cancel()
                        }
                    }
                }
            }
        }.start()
    }

    private fun getPurchaseHistory() {
        // This resets purchaseAlready before the new billing connection. Both history queries, for
        // INAPP and SUBS, run only after setup returns OK, and they share one listener.
        purchaseAlready = false
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { _: BillingResult, _: List<Purchase>? ->
            }.build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val queryPurchaseHistoryResponseListener =
                    PurchaseHistoryResponseListener { _: BillingResult, _: List<PurchaseHistoryRecord>? ->
                    }
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient!!.queryPurchaseHistoryAsync(
                        QueryPurchaseHistoryParams.newBuilder()
                            .setProductType(ProductType.INAPP).build(),
                        queryPurchaseHistoryResponseListener
                    )
                    billingClient!!.queryPurchaseHistoryAsync(
                        QueryPurchaseHistoryParams.newBuilder()
                            .setProductType(ProductType.SUBS).build(),
                        queryPurchaseHistoryResponseListener
                    )
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * The first purchase whose first product id matches one of the five subscription keys sets
     * pro, stores that id and returns. A null or empty list, or no match, clears pro unless
     * purchaseAlready is already true.
     */
    private fun checkPurchase(purchasesList: List<Purchase>?) {
        if (!purchasesList.isNullOrEmpty()) {
            for (item in purchasesList) {
                if (item.products.isNotEmpty() && (item.products[0] == Constants.Static.KEY_SUBS_YEARLY || item.products[0] == Constants.Static.KEY_SUBS_WEEKLY ||
                            item.products[0] == Constants.Static.KEY_SUBS_MONTHLY || item.products[0] == Constants.Static.KEY_SUBS_LIFETIME || item.products[0] == Constants.Static.KEY_SUBS_YEARLY_SALE)
                ) {
                    SPF.setProApp(this, true)
                    SPF.setCurrentSub(this, item.products[0])
                    purchaseAlready = true
                    return
                }
            }
        }
        if (!purchaseAlready) SPF.setProApp(this, false)
    }

    private fun loadRemoteConfigs() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigs = RemoteConfigs.getInstance()
        // The instance is handed to RemoteConfigs both before and after the fetch, so readers have
        // it even while the fetch is still in progress.
        remoteConfigs.config = mFirebaseRemoteConfig
        println("jdoe loadRemoteConfigs 111111111")
        // A minimum fetch interval of 0 lets every launch fetch instead of using cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .setFetchTimeoutInSeconds(0)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task: Task<Boolean?> ->
                println("jdoe loadRemoteConfigs doneeeeeeeeeeeeee")
                if (task.isSuccessful) {
                    remoteConfigs.config = mFirebaseRemoteConfig
                    // The update check runs only for returning users and only while the activity
                    // is not finishing.
                    if (!SPF.isFirstOpenApp(this) && !isFinishing) {
                        popupUpdateDisplayed = checkShowUpdate(this, object : UpdatePopupCallback {
                            override fun clickUpdate() {}
                            override fun clickRemind() {
                                popupUpdateDisplayed = false
                                startHome()
                            }
                        })
                    }
                    val flashSaleLimit =
                        mFirebaseRemoteConfig.getValue("android_flash_sale_duration").asLong()
                    // The remote value is in minutes, for example 30 becomes 30 × 60 × 1000 =
                    // 1,800,000 ms.
                    Constants.Static.FLASH_SALE_TIME = flashSaleLimit * 60 * 1000
                    val flashSaleNotifyLimit =
                        mFirebaseRemoteConfig.getValue("android_flash_sale_push_time").asLong()
                    Constants.Static.FLASH_SALE_NOTIFY_TIME = flashSaleNotifyLimit * 60 * 1000
                    if (SPF.isFirstOpenApp(this)) {
                        val notificationHelper = NotificationHelper(applicationContext)
                        notificationHelper.createStartAppNotification()
                    }
                }
            }
        remoteConfigs.config = mFirebaseRemoteConfig
    }

    private fun initializeMobileAdsSdk() {
        println("jdoe initializeMobileAdsSdk doneeeeeeeeeeeeee" + SPF.isProApp(this))

        // The pro flag is whatever SPF holds at this moment, and the billing work started in
        // onCreate runs in parallel with this check.
        if (SPF.isProApp(this)) {
            return
        }

        // Check if the app already calls the initialize() method.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(
            applicationContext
        ) { initializationStatus: InitializationStatus? -> }
        (application as ARRulerApp).loadAd(this)
        println("jdoe preeeeeeeeeeeee1111111111111112222222222222222")
        CSCAds.getInstance(applicationContext)
            .preLoadNativeAd(
                this,
                AdConfig(
                    "ca-app-pub-0000000000000000/0000000001",
                    "ca-app-pub-0000000000000000/0000000002"
                ),
                3
            )
        // The interstitial is loaded only when either remote flag is on. These flags are read
        // through RemoteConfigs, which may run before the fetch in loadRemoteConfigs completes.
        if (RemoteConfigs.getInstance()
                .turnOn("android_inter_physical_ruler") ||
            RemoteConfigs.getInstance()
                .turnOn("android_inter_ar_ruler")
        ) {
            CSCAds.getInstance(applicationContext).loadInterAd(
                AdConfig("ca-app-pub-0000000000000000/0000000003"),
                AdUnitIds.interAdPrimary,
                AdUnitIds.interAdSecondary
            )
        }
    }
}
