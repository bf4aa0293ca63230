/*
 * Shows three plans, draws their store prices, and buys the chosen one through a Play Billing
 * client opened in onCreate and closed in onDestroy. Once the connection is set up, both product
 * types are queried into the shared productDetails list. That list feeds the price labels, the
 * purchase flow and the purchase logging. Purchases reach handlePurchase from two paths: the
 * client's purchase listener, and checkPurchases, which runs at setup and on each later resume. A
 * bought item is acknowledged first, and only then does upgrade make the app pro and close the
 * screen.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.databinding.ActivitySubscriptionsBinding
import com.zalnovex.arruler.tapemeasure.helper.FirebaseHelper
import com.zalnovex.arruler.tapemeasure.model.LogEventPurchaseModel
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.melvatra.ads.lib.AdjustUtil
import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.CopyOnWriteArrayList

// Plans screen: yearly / monthly subscriptions and the lifetime in-app product, bought through Play Billing.
class SubscriptionsActivity : BaseActivity() {
    private lateinit var binding: ActivitySubscriptionsBinding
    private lateinit var billingClient: BillingClient
    /**
     * Filled by billing callbacks, which may run off the main thread, and read on the main thread.
     * It stays empty if setup fails, so startPlan can then only show a toast.
     */
    private val productDetails = CopyOnWriteArrayList<ProductDetails>()
    /**
     * Holds a product id: the plan keys are also the Play product ids, so
     * findProduct(selectedPlan) finds the product to buy.
     */
    private var selectedPlan = Constants.Static.KEY_SUBS_YEARLY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyUtils.hideStatusBar(this)
        // Hidden until an acknowledgement is in flight.
        binding.loadingView.visibility = View.GONE
        binding.videoView.setOnPreparedListener { it.isLooping = true }
        binding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.video_subs}"))
        binding.btnBackHeader.setOnClickListener { finish() }
        binding.btnYearly.setOnClickListener { selectPlan(Constants.Static.KEY_SUBS_YEARLY) }
        binding.btnMonthly.setOnClickListener { selectPlan(Constants.Static.KEY_SUBS_MONTHLY) }
        binding.btnLifetime.setOnClickListener { selectPlan(Constants.Static.KEY_SUBS_LIFETIME) }
        binding.btnStartPlan.setOnClickListener { startPlan() }
        // Paints the default yearly choice before any price arrives.
        selectPlan(selectedPlan)
        connectBilling()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
        // On the first resume the connection is still starting and isReady is false, so
        // checkPurchases runs from onBillingSetupFinished instead.
        if (billingClient.isReady) checkPurchases()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingClient.endConnection()
    }

    private fun selectPlan(plan: String) {
        selectedPlan = plan
        val plans = listOf(
            Triple(Constants.Static.KEY_SUBS_YEARLY, binding.btnYearly, binding.tickYearly),
            Triple(Constants.Static.KEY_SUBS_MONTHLY, binding.btnMonthly, binding.tickMonthly),
            Triple(Constants.Static.KEY_SUBS_LIFETIME, binding.btnLifetime, binding.tickLifetime)
        )
        for ((key, button, tick) in plans) {
            button.setBackgroundResource(if (key == plan) R.drawable.shape_subs_selected else R.drawable.shape_subs_unselect)
            tick.visibility = if (key == plan) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun connectBilling() {
        billingClient = BillingClient.newBuilder(this)
            .setListener { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    purchases.forEach { handlePurchase(it) }
                }
            }
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            // There is no reconnect: once disconnected, isReady turns false and onResume stops
            // checking purchases.
            override fun onBillingServiceDisconnected() {}

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On a failed setup nothing is queried, so the price labels keep their layout text
                // and no plan can be bought.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                queryProducts(BillingClient.ProductType.SUBS, Constants.Static.KEY_SUBS_YEARLY, Constants.Static.KEY_SUBS_MONTHLY)
                // The lifetime plan is a one-time product, so it needs its own query with the
                // INAPP type.
                queryProducts(BillingClient.ProductType.INAPP, Constants.Static.KEY_SUBS_LIFETIME)
                checkPurchases()
            }
        })
    }

    private fun queryProducts(type: String, vararg ids: String) {
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // The two queries answer independently; addAllAbsent adds only details not already
                // in the list, and the copy-on-write list tolerates both writers.
                productDetails.addAllAbsent(list)
                // Runs after each answer, so the first call may see only one product type; each
                // label is set only when its product is present.
                runOnUiThread { showPrices() }
            }
        }
    }

    private fun findProduct(id: String) = productDetails.firstOrNull { it.productId == id }

    // The full-price phase of a subscription's first offer (a free trial phase costs 0).
    private fun fullPhase(id: String) = findProduct(id)?.subscriptionOfferDetails?.firstOrNull()
        ?.pricingPhases?.pricingPhaseList?.maxByOrNull { it.priceAmountMicros }

    private fun showPrices() {
        val year = fullPhase(Constants.Static.KEY_SUBS_YEARLY)
        val month = fullPhase(Constants.Static.KEY_SUBS_MONTHLY)
        year?.let { binding.tvYearlyPrice.text = it.formattedPrice }
        month?.let { binding.tvMonthlyPrice.text = it.formattedPrice }
        findProduct(Constants.Static.KEY_SUBS_LIFETIME)?.oneTimePurchaseOfferDetails?.let {
            binding.tvLifetimePrice.text = it.formattedPrice
        }
        // The saving is shown only when both subscriptions are known and the monthly price is
        // above zero, since the division below uses it.
        if (year != null && month != null && month.priceAmountMicros > 0) {
            val twelveMonths = month.priceAmountMicros * 12
            // Uses the default locale's number style but the currency code of the monthly price.
            val format = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(month.priceCurrencyCode) }
            binding.tvYearlyPriceOriginal.text = format.format(twelveMonths / 1_000_000.0)
            // Long arithmetic truncates. A monthly price of 4,990,000 micros gives 59,880,000 for
            // twelve months. A yearly price of 29,990,000 gives 100 - 2,999,000,000 / 59,880,000 =
            // 100 - 50, shown as "-50%".
            binding.tvYearlyDiscountPercent.text = "-${100 - year.priceAmountMicros * 100 / twelveMonths}%"
        }
    }

    private fun startPlan() {
        // The click is logged even when the purchase cannot start.
        FirebaseHelper.getInstance(this).logEventToFirebase(Constants.EventFirebase.EVENT_CLICK_START_PLAN)
        val details = findProduct(selectedPlan)
        // Null before the products have loaded, or when billing never connected.
        if (details == null) {
            Toast.makeText(this, R.string.billing_is_not_connected_please_try_again, Toast.LENGTH_SHORT).show()
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A subscription purchase needs an offer token, and the first offer is used; one-time
        // products have no subscription offers, so no token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        billingClient.launchBillingFlow(
            this, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    // Purchases finished while the screen was away (e.g. pending ones) that still need acknowledging.
    private fun checkPurchases() {
        // The two types are queried separately, and their answers arrive independently.
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only unacknowledged purchases are passed on, so resuming does not upgrade
                    // again for a purchase that is already acknowledged.
                    list.filter { !it.isAcknowledged }.forEach { handlePurchase(it) }
                }
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases stop here; once paid, they can come back through the listener or
        // through checkPurchases on a later resume.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // An already acknowledged purchase upgrades at once.
        if (purchase.isAcknowledged) {
            runOnUiThread { upgrade(purchase) }
            return
        }
        // Billing callbacks may run off the main thread, so every view change is posted to it.
        runOnUiThread { binding.loadingView.visibility = View.VISIBLE }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { result ->
            runOnUiThread {
                binding.loadingView.visibility = View.GONE
                // On failure the loading view still goes away and the purchase stays
                // unacknowledged, so the next checkPurchases tries again.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) upgrade(purchase)
            }
        }
    }

    private fun upgrade(purchase: Purchase) {
        // Stops a second upgrade after the first has called finish, for example when several
        // purchases arrive together.
        if (isFinishing) return
        // Only the purchase's first product id is recorded.
        val productId = purchase.products[0]
        SPF.setProApp(this, true)
        SPF.setCurrentSub(this, productId)
        findProduct(productId)?.let {
            // A subscription gives its full-price phase. The lifetime product has no subscription
            // offers, so fullPhase is null and the one-time price is used, or 0 when neither
            // exists.
            val micros = fullPhase(productId)?.priceAmountMicros ?: it.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
            // Integer division keeps whole currency units: 4,990,000 micros logs 4.
            FirebaseHelper.getInstance(this).logEventPurchaseToFirebase(LogEventPurchaseModel(productId, "default", micros / 1_000_000))
            AdjustUtil.trackingSubscription(purchase, it)
        }
        MyUtils.upgradePremiumApp(this)
        finish()
    }
}
