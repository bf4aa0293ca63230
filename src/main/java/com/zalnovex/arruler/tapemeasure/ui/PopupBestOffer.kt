/*
 * Shows a sale offer dialog that loads one product's price from Google Play Billing, counts down
 * the remaining sale window and starts a purchase when the start button is tapped. onCreateView
 * reads the arguments into SUBS_ID, SUBS_PRICE and ORIGINAL_PRICE. onViewCreated then runs
 * initView, which picks artwork from remote config flags and connects billing when SUBS_ID is
 * empty, followed by controllerView, which starts the countdown and wires the buttons. After
 * billing setup succeeds, queryInapp or querySubs fills productDetails and the price texts, and
 * the start button launches the purchase flow for KEY_FLASH_SALE. Purchases from
 * purchasesUpdatedListener or from onResume go to handlePurchase, which acknowledges them and, on
 * success, marks the app pro, logs the purchase and finishes the host activity.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.PopupBestOfferBinding
import com.zalnovex.arruler.tapemeasure.gsmtracking.GSMUtil
import com.zalnovex.arruler.tapemeasure.helper.FirebaseHelper
import com.zalnovex.arruler.tapemeasure.model.LogEventPurchaseModel
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.zalnovex.arruler.tapemeasure.utils.RunUtils
import com.zalnovex.arruler.tapemeasure.utils.SingleClick
import com.google.common.collect.ImmutableList
import com.google.gson.JsonObject
import com.melvatra.ads.lib.AdjustUtil
import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.CopyOnWriteArrayList
import com.zalnovex.arruler.tapemeasure.utils.MyUtils.Companion.rippleEffect

/**
 * Dialog built on DialogFragmentBase. maxPrice, currencyCode and formatPrice are shared scratch
 * fields: getPrice and the query callbacks write them, and the original-price text and
 * trackingPurchase read them.
 */
class PopupBestOffer : DialogFragmentBase() {
    /**
     * Product id that the start button passes to launchPurchaseFlow. initView switches it to
     * KEY_SUBS_LIFETIME when the lifetime flag is on, so it matches the product that queryInapp
     * loads.
     */
    private var KEY_FLASH_SALE = Constants.Static.KEY_SUBS_YEARLY_SALE
    /**
     * Only one timer runs at a time. It is cancelled before a new one starts, on close and after a
     * successful purchase.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var binding: PopupBestOfferBinding
    var mCallback: StartPlanCallback? = null
    private var billingClient: BillingClient? = null
    /**
     * Set by launchPurchaseFlow to the chosen product. handlePurchase reads it for tracking, so a
     * purchase handled before any launch in this dialog is acknowledged but not tracked.
     */
    private var productDetail: ProductDetails? = null
    /**
     * True once a product query has been issued and false after a disconnect. The start button
     * launches billing only while it is true; otherwise it defers to mCallback.clickStartPlan.
     */
    var connectBillingOK = false
    /**
     * Replaced with a fresh list in every query callback, so it only holds the latest query's
     * products.
     */
    private var productDetails: CopyOnWriteArrayList<ProductDetails> = CopyOnWriteArrayList()
    /**
     * Price in micros; -1 means no pricing phase has been seen yet.
     */
    private var maxPrice: Long = -1
    private var currencyCode: String = ""
    private var formatPrice: String = ""
    /**
     * Only an OK result with a non-null list is processed, and each purchase in it goes to
     * handlePurchase. Cancelled or failed flows are ignored.
     */
    private val purchasesUpdatedListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (purchase in list) {
                    handlePurchase(purchase)
                }
            }
        }

    /**
     * An empty SUBS_ID makes initView connect billing and lets onResume query purchases. A
     * non-empty value skips billing, so no client exists and the start button only calls the
     * callback.
     */
    private var SUBS_ID = ""
    /**
     * Placeholder text until loadData or a product query replaces it.
     */
    private var SUBS_PRICE = "..."
    private var ORIGINAL_PRICE = "..."

    companion object {
        fun newInstance(): PopupBestOffer {
            return PopupBestOffer()
        }
    }

    /**
     * Skips the timer entirely while the black friday flag is on and MyUtils reports it available.
     * Otherwise the remaining time is FLASH_SALE_TIME minus the time elapsed since SPF's stored
     * start. For example, a window of 3,600,000 ms started 600,000 ms ago leaves a timer of
     * 3,000,000 ms.
     */
    private fun calcuCountDown() {
        if (RemoteConfigs.getInstance().getConfigValue("android_turn_on_black_friday").asBoolean()
            && MyUtils.blackFridayAvailable()
        ) {
            return
        }
        val fromTime: Long = SPF.getStartFlashSale(requireContext())
        val isOutFlashSale: Boolean = System.currentTimeMillis() - fromTime >= Constants.Static.FLASH_SALE_TIME
        if (!isOutFlashSale) {
            val finalTime: Long = Constants.Static.FLASH_SALE_TIME - System.currentTimeMillis() + fromTime
            if (finalTime > 0) {
                makeCountDownTimer(finalTime, binding.tvTimer)
            }
        }
    }

    /**
     * Derives a pre-discount price from a micros amount, using the formula amount / ((100 -
     * percent) * 10000). For example, 19,990,000 micros at percent 50 gives 19,990,000 / 500,000 =
     * 39.98, formatted in the given currency.
     */
    private fun calcuOriginalPrice(priceAmount: Long, currencyCode: String, percent: Long): String {
        var price_Original = "$39.99"
        try {
            // Currency.getInstance throws for an unknown currency code. The catch then leaves the
            // literal fallback string as the result.
            val format: NumberFormat = NumberFormat.getCurrencyInstance().also {
                it.maximumFractionDigits = 2
                it.currency = Currency.getInstance(currencyCode)
            }
            val price_Original_double = priceAmount / ((100 - percent) * 10000.0)
            price_Original = format.format(price_Original_double)
        } catch (e: Exception) {
        }
        return price_Original
    }

    /**
     * The listener must be attached here at build time, because it is the only path by which
     * purchases made in launchBillingFlow reach handlePurchase.
     */
    private fun connectGooglePlayBilling() {
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // After a disconnect the start button falls back to mCallback.clickStartPlan until
                // another query sets the flag again.
                connectBillingOK = false
            }

            // Any non-OK setup result leaves the start button disabled and no product is queried.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    if (RemoteConfigs.getInstance().getConfigValue("android_turn_on_lifetime_flash_sale")
                            .asBoolean()
                    ) {
                        // The lifetime flag picks the one-time product query; otherwise the yearly
                        // subscription is queried.
                        queryInapp()
                    } else {
                        querySubs()
                    }
                    binding.btnStartPlan.isEnabled = true
                }
            }
        })
    }

    private fun controllerView() {
        calcuCountDown()
        // Close notifies the callback, stops the timer, dismisses the dialog and hides the
        // navigation bar, in that order.
        binding.btnCloseHeader.setOnClickListener {
            mCallback?.clickClose()
            countDownTimer?.cancel()
            dismissAllowingStateLoss()
            MyUtils.hideNavigationBar(requireActivity())
        }
        binding.btnStartPlan.rippleEffect()
        // SingleClick wraps the handler so repeated taps do not launch several purchase flows.
        binding.btnStartPlan.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                FirebaseHelper.getInstance(requireContext())
                    .logEventToFirebase("android_click_start_plan")
                if (connectBillingOK) {
                    // launchPurchaseFlow returns without action while the queried product has not
                    // arrived yet, even though connectBillingOK is already true.
                    launchPurchaseFlow(KEY_FLASH_SALE)
                } else {
                    mCallback?.clickStartPlan()
                }
            }
        })
    }

    /**
     * Picks the highest-priced phase of an offer, because a trial phase is cheaper than the full
     * price. For example, phases of 0 and 19,990,000 micros return the second phase's formatted
     * price, with maxPrice set to 19,990,000. The method also rewrites the maxPrice, formatPrice
     * and currencyCode fields as a side effect.
     */
    private fun getPrice(pricingPhaseList: MutableList<ProductDetails.PricingPhase>): String {
        maxPrice = -1
        formatPrice = ""
        for (pricingPhase in pricingPhaseList) {
            if (pricingPhase.priceAmountMicros > maxPrice) {
                maxPrice = pricingPhase.priceAmountMicros
                formatPrice = pricingPhase.formattedPrice
                currencyCode = pricingPhase.priceCurrencyCode
            }
        }
        return formatPrice
    }

    /**
     * The acknowledgement listener acts only on OK. On OK it marks the app pro, tracks the
     * purchase if productDetail is known, stops the timer, dismisses the dialog, upgrades the app
     * and finishes the host activity.
     */
    private fun handlePurchase(purchase: Purchase) {
        val ackPurchaseResult =
            AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    SPF.setProApp(requireContext(), true)
                    productDetail?.let {
                        trackingPurchase(purchase, it)
                    }
                    countDownTimer?.cancel()
                    dismissAllowingStateLoss()
                    MyUtils.upgradePremiumApp(requireContext())
                    requireActivity().finish()
                }
            }
        // Already acknowledged purchases do nothing here, so the success steps run only when this
        // dialog acknowledges the purchase itself.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build(), ackPurchaseResult)
        }
    }

    /**
     * Chooses the artwork and text colours from the remote config flags, with black friday taking
     * precedence over the lifetime sale.
     */
    private fun initView() {
        //Load UI
        if (RemoteConfigs.getInstance().getConfigValue("android_turn_on_black_friday").asBoolean()
            && MyUtils.blackFridayAvailable()
        ) {
            binding.imgBgPopup.setImageResource(R.drawable.img_black_friday)
            binding.tvOriginalPrice.visibility = View.GONE
            binding.btnCloseHeader.setImageResource(R.drawable.ic_close_x)
            binding.tvDesBottom.setTextColor(Color.parseColor("#787878"))
        } else {
            if (RemoteConfigs.getInstance().getConfigValue("android_turn_on_lifetime_flash_sale")
                    .asBoolean()
            ) {
                // The purchase target is switched here, before any click can happen, so that the
                // start button buys the lifetime product.
                KEY_FLASH_SALE = Constants.Static.KEY_SUBS_LIFETIME
                binding.imgBgPopup.setImageResource(R.drawable.img_flash_sale_50)
                binding.tvDesBottom.text = getString(R.string.one_time_payment)
            } else {
                binding.imgBgPopup.setImageResource(R.drawable.img_flash_sale)
            }
            binding.tvOriginalPrice.visibility = View.VISIBLE
            binding.btnCloseHeader.setImageResource(R.drawable.ic_close_x_black)
            binding.tvDesBottom.setTextColor(Color.parseColor("#ffffff"))
        }

        val slide_left_to_right = AnimationUtils.loadAnimation(requireContext(), R.anim.left_to_right)
        binding.icArrow.startAnimation(slide_left_to_right)

        //Disable
        binding.btnStartPlan.isEnabled = false

        // Show the close button after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The close button appears only after a 2000 ms delay.
            binding.btnCloseHeader.visibility = View.VISIBLE
        }, 2000)

        //init data
        if (arguments != null) {
            if (RemoteConfigs.getInstance().getConfigValue("android_turn_on_lifetime_flash_sale")
                    .asBoolean()
            ) {
                binding.tvStartPlan.text = String.format(getString(R.string.only_s_), SUBS_PRICE)
                binding.tvOriginalPrice.text = " $ORIGINAL_PRICE "
                binding.tvDesBottom.text = getString(R.string.one_time_payment)
            } else {
                binding.tvStartPlan.text = String.format(getString(R.string.only_s_year), SUBS_PRICE)
                binding.tvOriginalPrice.text =
                    " ${String.format(getString(R.string._s_year), ORIGINAL_PRICE)} "
            }
        }
        //connect billing to load products
        if (SUBS_ID == "") {
            // Billing is connected only when no product id was supplied in the arguments.
            connectGooglePlayBilling()
        } else {
            if (RemoteConfigs.getInstance().getConfigValue("android_turn_on_black_friday").asBoolean()
                && MyUtils.blackFridayAvailable()
            ) {
                binding.timerViewCountdown.visibility = View.GONE
            } else {
                binding.timerViewCountdown.visibility = View.VISIBLE
            }
            binding.btnStartPlan.isEnabled = true
        }
    }

    /**
     * Missing argument keys default to empty strings, which also replace the "..." placeholders.
     */
    private fun loadData() {
        if (arguments != null) {
            SUBS_ID =
                requireArguments().getString("KEY_SUBS_FLASH_SALE_ID", "").toString()
            SUBS_PRICE = requireArguments().getString(
                "KEY_SUBS_FLASH_SALE_PRICE",
                ""
            ).toString()
            ORIGINAL_PRICE = requireArguments().getString(
                "KEY_SUBS_FLASH_SALE_ORIGINAL",
                ""
            ).toString()
        }
    }

    /**
     * Replaces any running timer and does nothing once the fragment is detached. The timer ticks
     * every 1000 ms and shows zero time when it finishes.
     */
    private fun makeCountDownTimer(milliSecond: Long, tvTime: TextView) {
        countDownTimer?.cancel()
        if (!isAdded) return
        // Shows the remaining sale time on the given view
        countDownTimer = object : CountDownTimer(milliSecond, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvTime.text = convertLong2Time(millisUntilFinished)
            }

            override fun onFinish() {
                tvTime.text = convertLong2Time(0)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Queries the lifetime in-app product, then shows its price.
     */
    private fun queryInapp() {
        // The flag is set before the asynchronous result arrives. The callback then keeps only the
        // product whose id is KEY_SUBS_LIFETIME and copies its one-time price, micros and
        // currency.
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(Constants.Static.KEY_SUBS_LIFETIME)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()
        connectBillingOK = true
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, prodDetailsList2 ->
            productDetails = CopyOnWriteArrayList()
            if (prodDetailsList2.isNotEmpty()) {
                productDetails.addAllAbsent(prodDetailsList2)
                try {
                    val size = productDetails.size
                    for (i in 0 until size) {
                        var productId = ""
                        if (productDetails[i] != null) {
                            productId = productDetails[i].productId
                        }
                        if (productId == Constants.Static.KEY_SUBS_LIFETIME) {
                            // The !! throws when the product has no one-time offer. The catch then
                            // leaves the earlier price fields unchanged.
                            SUBS_PRICE = productDetails[i].oneTimePurchaseOfferDetails!!.formattedPrice
                            maxPrice = productDetails[i].oneTimePurchaseOfferDetails!!.priceAmountMicros
                            currencyCode = productDetails[i].oneTimePurchaseOfferDetails!!.priceCurrencyCode
                        }
                    }
                } catch (e: Exception) {
                }
                // UI changes run only while the fragment is added. The original price shown is the
                // store price grossed up at percent 50.
                RunUtils.runOnUI {
                    try {
                        if (isAdded && !isDetached) {
                            binding.btnStartPlan.isEnabled = true
                            binding.tvStartPlan.text = String.format(getString(R.string.only_s_), SUBS_PRICE)
                            binding.tvOriginalPrice.text = " ${calcuOriginalPrice(maxPrice, currencyCode, 50)} "
                            binding.timerViewCountdown.visibility = View.VISIBLE
                            binding.tvDesBottom.text = getString(R.string.one_time_payment)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Queries the yearly sale subscription, then shows its price.
     */
    private fun querySubs() {
        // Reads only the first subscription offer of the yearly sale product. getPrice then takes
        // the highest phase price from it.
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(Constants.Static.KEY_SUBS_YEARLY_SALE)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()
        connectBillingOK = true
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, prodDetailsList ->
            productDetails = CopyOnWriteArrayList()
            if (prodDetailsList.isNotEmpty()) {
                productDetails.addAllAbsent(prodDetailsList)
                try {
                    val size = productDetails.size
                    for (i in 0 until size) {
                        var productId = ""
                        if (productDetails[i] != null) {
                            productId = productDetails[i].productId
                        }
                        if (productId == Constants.Static.KEY_SUBS_YEARLY_SALE
                            && productDetails[i].productType == BillingClient.ProductType.SUBS
                            && productDetails[i].subscriptionOfferDetails != null
                            && productDetails[i].subscriptionOfferDetails!!.isNotEmpty()
                        ) {
                            // getPrice also sets maxPrice and currencyCode, which
                            // calcuOriginalPrice uses below.
                            val pricingPhaseList =
                                productDetails[i].subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                            SUBS_PRICE = getPrice(pricingPhaseList)
                        }
                    }
                } catch (e: Exception) {
                }
                RunUtils.runOnUI {
                    try {
                        if (isAdded && !isDetached) {
                            binding.btnStartPlan.isEnabled = true
                            binding.tvStartPlan.text = String.format(getString(R.string.only_s_year), SUBS_PRICE)
                            // Grosses the store price up at percent 70. For example, 5,990,000
                            // micros gives 5,990,000 / 300,000 ≈ 19.97.
                            binding.tvOriginalPrice.text = String.format(
                                getString(R.string._s_year),
                                calcuOriginalPrice(maxPrice, currencyCode, 70)
                            )
                            if (RemoteConfigs.getInstance().getConfigValue("android_turn_on_black_friday").asBoolean()
                                && MyUtils.blackFridayAvailable()
                            ) {
                                binding.timerViewCountdown.visibility = View.GONE
                            } else {
                                binding.timerViewCountdown.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * The local maxPrice shadows the field and stays 0 for in-app products. For subscriptions,
     * calling getPrice again overwrites the shared price fields. The logged value is whole
     * currency units from integer division, so 19,990,000 micros becomes 19.
     */
    private fun trackingPurchase(
        purchase: Purchase, productDetail: ProductDetails
    ) {
        var maxPrice: Long = 0
        if (productDetail.productType == BillingClient.ProductType.SUBS) {
            if (productDetail.subscriptionOfferDetails != null && productDetail.subscriptionOfferDetails!!.isNotEmpty()) {
                val pricingPhaseList =
                    productDetail.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                getPrice(pricingPhaseList)
                maxPrice = this.maxPrice
            }
        }
        val model = LogEventPurchaseModel(
            Constants.Static.KEY_SUBS_YEARLY_SALE, "default", maxPrice / 1000 / 1000
        )
        FirebaseHelper.getInstance(requireContext()).logEventPurchaseToFirebase(model)
        // Stores the purchase's first product id as the current subscription.
        SPF.setCurrentSub(requireContext(), purchase.products[0])
        val data = JsonObject()
        data.addProperty("packageName", requireContext().packageName)
        data.addProperty("purchaseToken", purchase.purchaseToken)
        data.addProperty("productId", productDetail.productId)
        data.addProperty("productName", productDetail.name)
        data.addProperty("rechargePoint", "0")
        data.addProperty("keyhash", MyUtils.getKeyHash(requireContext()))
        data.addProperty("adid", Adjust.getAdid())
        data.addProperty("userType", "0")
        // The same payload goes to the in-app or the subscription verification, chosen by the
        // product type.
        if (productDetail.productType == BillingClient.ProductType.INAPP) {
            GSMUtil.verifyIAP(requireContext(), data, null)
        }
        if (productDetail.productType == BillingClient.ProductType.SUBS) {
            GSMUtil.verifySUBS(requireContext(), data, null)
        }
        AdjustUtil.trackingSubscription(purchase, productDetail)
    }

    @SuppressLint("DefaultLocale")
    fun convertLong2Time(millis: Long): String {
        val second = millis / 1000 % 60
        val minute = millis / (1000 * 60) % 60
        val hour = millis / (1000 * 60 * 60) % 24
        return if (hour == 0L) {
            String.format("00:%02d:%02d", minute, second)
        } else {
            String.format("%02d:%02d:%02d", hour, minute, second)
        }
    }

    /**
     * Takes the first loaded product whose id matches. If none matches, any productDetail chosen
     * earlier stays in use, and the method returns only when none was ever chosen.
     */
    fun launchPurchaseFlow(productID: String) {
        val size = productDetails.size
        for (i in 0 until size) {
            if (productDetails[i].productId == productID) {
                productDetail = productDetails[i]
                break
            }
        }

        if (productDetail == null) return
        // Subscriptions need the first offer's token. In-app products have no subscription offers,
        // so the params are built without a token.
        val offerToken: String? = if (productDetail!!.subscriptionOfferDetails != null) {
            productDetail!!.subscriptionOfferDetails!![0].offerToken
        } else {
            null
        }
        val productDetailsParamsList: ImmutableList<BillingFlowParams.ProductDetailsParams?>? =
            if (offerToken == null) {
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail!!)
                        .build()
                )
            } else {
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail!!)
                        .setOfferToken(offerToken).build()
                )
            }
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList!!)
                .build()
        billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
    }

    override fun updateUI() {

    }

    override fun clickBackSystem() {

    }

    /**
     * loadData runs here, before onViewCreated, so SUBS_ID and the prices are set by the time
     * initView reads them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupBestOfferBinding.inflate(inflater, container, false)
        loadData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Picks up subscription and in-app purchases that are PURCHASED but not yet acknowledged.
        // This only happens when billing was connected, that is, when SUBS_ID is empty.
        if (SUBS_ID == "") {
            billingClient?.let {
                it.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { billingResult, list ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {
                        for (purchase in list) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                                handlePurchase(purchase)
                            }
                        }
                    }
                }
                it.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                ) { billingResult2, list2 ->
                    if (billingResult2.responseCode == BillingClient.BillingResponseCode.OK && list2.isNotEmpty()) {
                        for (purchase in list2) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                                handlePurchase(purchase)
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before controllerView, because it sets the sale mode and disables the
        // button that controllerView then wires.
        initView()
        controllerView()
    }

    fun setCallback(callback: StartPlanCallback) {
        this.mCallback = callback
    }

    /**
     * Host hooks for the start button when billing is not connected, and for the close button.
     */
    interface StartPlanCallback {
        fun clickStartPlan()
        fun clickClose()
    }
}
