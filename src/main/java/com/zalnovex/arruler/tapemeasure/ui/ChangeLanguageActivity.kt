/*
 * Lets the user pick one of nine app languages from a column of text views, highlighting the
 * tapped row and holding its code in currentLanguage until it is confirmed. Confirming writes the
 * code through SPF and copies it into Constants.Static.CURRENT_LANG. On a first app open this
 * leads to onboarding; otherwise the activity finishes and sets a CHANGE_LANGUAGE result only when
 * the code changed. onCreate runs saveConsent before initView because showAds reads the consent
 * flag that saveConsent sets. A native ad is shown in adView, shown again on the first selection,
 * and destroyed in onDestroy.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.ActivityLanguageBinding
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.melvatra.ads.lib.AdConfig
import com.melvatra.ads.lib.CSCAds
import com.melvatra.ads.lib.TemplateNativeView
import java.util.Locale

class ChangeLanguageActivity : BaseActivity() {
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Holds the ad taken from CSCAds after showAds so onDestroy can release it; it stays null
     * while ads are hidden.
     */
    private var currentNativeAd: TemplateNativeView? = null
    /**
     * Starts as "en", then is replaced by the stored language in initView and by every selection
     * lambda.
     */
    private var currentLanguage = Locale.ENGLISH.language
    /**
     * Rows that toggleItemLanguage resets together; a row missing from this list would keep its
     * highlight after another row is tapped.
     */
    private val listLanguage = ArrayList<TextView>()

    /**
     * Ensures showAds is called again only on the first language tap.
     */
    private var changeAds = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyUtils.hideStatusBar(this)
        // The consent flag is read only on a first open; on later opens it keeps whatever value it
        // already has.
        if (SPF.isFirstOpenApp(this)) {
            saveConsent()
        }
        initView()
        controllerView()
    }

    private fun controllerView() {
        binding.btnDone.setOnClickListener {
            if (SPF.isFirstOpenApp(this)) {
                SPF.setLanguage(this, currentLanguage)
                Constants.Static.CURRENT_LANG = currentLanguage
                gotoOnBoard()
            } else {
                // If the stored code is "de" and the user picks "de" again, nothing is written and
                // no result is set; the activity just finishes.
                if (currentLanguage != SPF.getLanguage(this)) {
                    SPF.setLanguage(this, currentLanguage)
                    Constants.Static.CURRENT_LANG = currentLanguage
                    setResult(Constants.AdsKey.CHANGE_LANGUAGE)
                }
            }
            finish()
        }

        // Mirrors onBackPressed, so the header button and system back behave the same way.
        binding.btnBackHeader.setOnClickListener {
            if (SPF.isFirstOpenApp(this)) {
                SPF.setLanguage(this, currentLanguage)
                Constants.Static.CURRENT_LANG = currentLanguage
                gotoOnBoard()
            } else {
                finish()
            }
        }



        binding.tvUsa.setOnClickListener {
            selectEnglish(binding.tvUsa)
        }
        binding.tvGermany.setOnClickListener {
            selectGerman(binding.tvGermany)
        }

        binding.tvPortuguese.setOnClickListener {
            selectPortuguese(binding.tvPortuguese)
        }

        binding.tvHindi.setOnClickListener {
            selectHindi(binding.tvHindi)
        }
        binding.tvKorean.setOnClickListener {
            selectKorean(binding.tvKorean)
        }

        binding.tvJapan.setOnClickListener {
            selectJapanese(binding.tvJapan)
        }

        binding.tvSpanish.setOnClickListener {
            selectSpanish(binding.tvSpanish)
        }

        binding.tvVietnam.setOnClickListener {
            selectVietnamese(binding.tvVietnam)
        }
        binding.tvPolish.setOnClickListener {
            selectPolish(binding.tvPolish)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        // Passes isLoading as true for the initial display, unlike the later call from
        // toggleItemLanguage.
        showAds(true)
        if (SPF.isFirstOpenApp(this)) {
            binding.btnBackHeader.visibility = View.INVISIBLE
            binding.btnDone.visibility = View.GONE
            // On a first open, two native ads are preloaded with the application context.
            CSCAds.getInstance(this.applicationContext).preLoadNativeAd(
                this, AdConfig(
                    "YOUR_NATIVE_AD_UNIT_ID_1",
                    "YOUR_NATIVE_AD_UNIT_ID_2"
                ), 2
            )
        }

        listLanguage.add(binding.tvUsa)
        listLanguage.add(binding.tvGermany)
        listLanguage.add(binding.tvJapan)
        listLanguage.add(binding.tvHindi)
        listLanguage.add(binding.tvKorean)
        listLanguage.add(binding.tvPortuguese)
        listLanguage.add(binding.tvSpanish)
        listLanguage.add(binding.tvVietnam)
        listLanguage.add(binding.tvPolish)


        // When SPF returns null, the "en" default stays in place.
        if (SPF.getLanguage(this) != null) {
            currentLanguage = SPF.getLanguage(this)!!
        }

        // No row is highlighted on a first open, and Done stays hidden until a tap makes it
        // visible in toggleItemLanguage.
        if (!SPF.isFirstOpenApp(this)) {
            binding.btnDone.visibility = View.VISIBLE
            // Any unlisted code falls back to highlighting tvUsa; for "fr", tvUsa is highlighted,
            // but currentLanguage keeps "fr".
            val textView: TextView = when (currentLanguage) {
                "de" -> {
                    binding.tvGermany
                }
                "es" -> {
                    binding.tvSpanish
                }
                "hi" -> {
                    binding.tvHindi
                }
                "ja" -> {
                    binding.tvJapan
                }
                "ko" -> {
                    binding.tvKorean
                }
                "pl" -> {
                    binding.tvPolish
                }
                "pt" -> {
                    binding.tvPortuguese
                }
                "vi" -> {
                    binding.tvVietnam
                }
                else -> {
                    binding.tvUsa
                }
            }
            textView.background = getDrawable(R.drawable.shape_language_selected)

        }
    }

    /**
     * Does not call super, so back never simply pops the screen on a first open; it saves the
     * language and goes to onboarding.
     */
    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (SPF.isFirstOpenApp(this)) {
            SPF.setLanguage(this, currentLanguage)
            Constants.Static.CURRENT_LANG = currentLanguage
            gotoOnBoard()
        } else {
            finish()
        }
    }

    // The first character of the IAB TCF purpose consents string is the consent for purpose 1
    private fun saveConsent() {
        val data = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("IABTCF_PurposeConsents", "")
        // A missing or empty value leaves isAcceptConsent unchanged; a value starting with "1"
        // sets it to true, and any other value sets it to false.
        if (data != null && data != "") {
            val isAccept = data.startsWith("1")
            Constants.Static.isAcceptConsent = isAccept
        }
    }


    /**
     * Each selection lambda only records a code and refreshes the highlight; nothing is saved
     * until Done, back, or the header button is pressed.
     */
    private val selectEnglish: (View) -> Unit = {
        currentLanguage = Locale.ENGLISH.language
        toggleItemLanguage(it)
    }

    private val selectPortuguese: (View) -> Unit = {
        currentLanguage = "pt"
        toggleItemLanguage(it)
    }

    private val selectSpanish: (View) -> Unit = {
        currentLanguage = "es"
        toggleItemLanguage(it)
    }
    private val selectPolish: (View) -> Unit = {
        currentLanguage = "pl"
        toggleItemLanguage(it)
    }
    private val selectVietnamese: (View) -> Unit = {
        currentLanguage = "vi"
        toggleItemLanguage(it)
    }

    private val selectHindi: (View) -> Unit = {
        currentLanguage = "hi"
        toggleItemLanguage(it)
    }

    private val selectJapanese: (View) -> Unit = {
        currentLanguage = "ja"
        toggleItemLanguage(it)
    }

    private val selectGerman: (View) -> Unit = {
        currentLanguage = "de"
        toggleItemLanguage(it)
    }

    private val selectKorean: (View) -> Unit = {
        currentLanguage = "ko"
        toggleItemLanguage(it)
    }

    private fun showAds(isLoading: Boolean = false) {
        val isProApp = SPF.isProApp(this)
        // Any one of pro status, missing consent, or the remote flag being off hides the ad view,
        // and currentNativeAd is then left unchanged.
        if (isProApp || !Constants.Static.isAcceptConsent || !RemoteConfigs.getInstance()
                .turnOn("android_native_language")
        ) {
            binding.adView.visibility = View.GONE
            return
        }



        CSCAds.getInstance(this).showNativeAd(this, binding.adView, isLoading)
        // Reads the ad CSCAds holds after the show call, so a second call replaces the reference
        // kept for onDestroy.
        currentNativeAd = CSCAds.getInstance(this).currentNativeAd
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun toggleItemLanguage(view: View) {
        binding.btnDone.visibility = View.VISIBLE
        // The first tap shows the ad again and clears the flag; later taps only update the
        // highlight.
        if (changeAds) {
            changeAds = false
            showAds()
        }
        // Exactly one row, the tapped view, gets the selected shape; every other row is reset to
        // the unselected shape.
        listLanguage.forEach {
            if (it == view) {
                it.setBackgroundResource(R.drawable.shape_language_selected)
            } else {
                it.setBackgroundResource(R.drawable.shape_language_unselect)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips cleanup when no ad was ever shown.
        currentNativeAd?.destroyNativeAd()
    }
}
