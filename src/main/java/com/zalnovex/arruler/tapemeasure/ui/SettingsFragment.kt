/*
 * Builds the settings screen: it inflates the view binding, may show a native ad, gives each
 * settings row a single-click handler and then fills in the premium card. The ad object taken in
 * showAds is kept so that onDestroyView can destroy it. The isCreated flag is false from
 * onCreateView until onViewCreated has shown the ad. showNotePremium is public and returns early
 * until that point, so it can be called again once the view exists.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.FragmentSettings2Binding
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.zalnovex.arruler.tapemeasure.utils.SingleClick
import com.melvatra.ads.lib.CSCAds
import com.melvatra.ads.lib.TemplateNativeView
import java.util.Locale
import com.zalnovex.arruler.tapemeasure.utils.MyUtils.Companion.rippleEffect

class SettingsFragment : Fragment() {

    private lateinit var binding: FragmentSettings2Binding
    /**
     * Read from the ads singleton right after showNativeAd, so that onDestroyView destroys the
     * same ad; it stays null when no ad was requested.
     */
    private var currentNativeAd: TemplateNativeView? = null
    /**
     * Gates showNotePremium so it never touches the binding before this view has been set up.
     */
    private var isCreated = false

    private fun showAds() {
        // The ad container starts hidden every time. An ad is requested only when the user has not
        // bought pro, the "android_native_home" remote flag is on and consent was accepted.
        binding.adView.visibility = View.GONE
        if (!SPF.isProApp(requireContext()) && RemoteConfigs.getInstance()
                .turnOn("android_native_home") && Constants.Static.isAcceptConsent
        ) {
            CSCAds.getInstance(requireContext())
                .showNativeAd(requireContext(), binding.adView)
            // Takes whatever ad the singleton holds at this moment.
            currentNativeAd =
                CSCAds.getInstance(requireContext()).currentNativeAd
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reset for each new view, so showNotePremium waits until onViewCreated sets the flag
        // again.
        isCreated = false
        binding = FragmentSettings2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call does nothing when no ad was requested.
        currentNativeAd?.destroyNativeAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAds()
        // Must be set before showNotePremium runs at the end of this method, or that call would
        // return without filling the card.
        isCreated = true
        binding.settingsLanguage.rippleEffect()
        binding.settingsPrivacy.rippleEffect()
        binding.settingsManual.rippleEffect()
        binding.settingsShare.rippleEffect()

        binding.settingsPrivacy.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                MyUtils.openDeeplink(
                    requireContext(),
                    RemoteConfigs.getInstance().appConfigs.privacyURL
                )
            }
        })

        binding.settingsManual.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                startActivity(
                    Intent(
                        requireContext(),
                        ManualActivity::class.java
                    )
                )
            }

        })

        binding.settingsShare.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                MyUtils.shareApp(requireContext())
            }
        })

        binding.settingsLanguage.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                (activity as HomeActivity).showLanguage()
            }
        })

        binding.settingsMoreApp.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                MyUtils.showMoreApp(requireContext())
            }
        })

        binding.bgPremium.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                // A non-pro user opens the best-offer screen when "android_showBestOffer" is on,
                // and the subscriptions screen otherwise. For a pro user the tap only opens store
                // cancellation when its flag is on; otherwise it does nothing.
                if (!SPF.isProApp(requireContext())) {
                    if (RemoteConfigs.getInstance().turnOn("android_showBestOffer")) {
                        MyUtils.gotoBestOffer(requireActivity())
                    } else {
                        MyUtils.gotoSubscriptions(requireActivity())
                    }
                } else {
                    if (RemoteConfigs.getInstance()
                            .turnOn("android_goto_subscription_on_store")
                    ) {
                        MyUtils.gotoCancelSubscriptionsOnStore(requireActivity())
                    }
                }
            }

        })
        showNotePremium()

    }

    fun showNotePremium() {
        if (!isCreated) return
        binding.btnPremium.visibility = View.VISIBLE
        if (SPF.isProApp(requireContext())) {
            binding.btnPremium.visibility = View.VISIBLE
            binding.tvTitlePremium.text = getString(R.string.you_are_already_a_Premium_Member)

            // The plan name is the text before the first "--". For example, "weekly--abc" splits
            // into ["weekly","abc"], so get(0) is "weekly". A non-null string always gives at
            // least one element, so get(0) does not fail.
            val subc = SPF.getCurrentSub(requireContext())?.split("--")

            // The four checks run in order and a later match overwrites an earlier one. For
            // example, "year_lifetime" ends up labelled lifetime. With no match, or a null
            // subscription, tvPremium2 keeps its current text.
            if (subc?.get(0)?.lowercase(Locale.ROOT)?.contains("year") == true) {
                binding.tvPremium2.text =
                    String.format(
                        getString(R.string.registered_package_s),
                        getString(R.string.yearly_plan)
                    )
            }
            if (subc?.get(0)?.lowercase(Locale.ROOT)?.contains("week") == true) {
                binding.tvPremium2.text =
                    String.format(
                        getString(R.string.registered_package_s),
                        getString(R.string.weekly_plan)
                    )
            }
            if (subc?.get(0)?.lowercase(Locale.ROOT)?.contains("month") == true) {
                binding.tvPremium2.text =
                    String.format(
                        getString(R.string.registered_package_s),
                        getString(R.string.monthly_plan)
                    )
            }
            if (subc?.get(0)?.lowercase(Locale.ROOT)?.contains("lifetime") == true) {
                binding.tvPremium2.text =
                    String.format(
                        getString(R.string.registered_package_s),
                        getString(R.string.lifetime)
                    )
            }
        } else {
            // While both the Black Friday flag and blackFridayAvailable hold, non-pro users see no
            // premium card at all.
            if (RemoteConfigs.getInstance()
                    .turnOn("android_turn_on_black_friday") && MyUtils.blackFridayAvailable()
            ) {
                binding.btnPremium.visibility = View.GONE
            } else {
                binding.btnPremium.visibility = View.VISIBLE
                binding.tvTitlePremium.text = getString(R.string._3_day_free_trial)
                binding.tvPremium2.text =
                    getString(R.string.your_free_premium_trial_has_not_been_claimed_yet_tap_to_claim)
            }
        }
    }
}
