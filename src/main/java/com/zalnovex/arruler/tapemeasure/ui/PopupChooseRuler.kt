/*
 * Shows a dialog with three ruler choices that report 1, 3 or 4 to a TakeRulerOptionCallback and
 * then close. The dialog may also carry a banner ad. The callback is kept only in a field set by
 * newInstance, so an instance created any other way has none, and its choices just close the
 * dialog.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.PopupChooseRulerLayoutBinding
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.melvatra.ads.lib.AdsUtil

class PopupChooseRuler : DialogFragmentBase() {
    private lateinit var binding: PopupChooseRulerLayoutBinding
    private var mCallback: TakeRulerOptionCallback? = null
    /**
     * Hides the banner container for pro users or when consent is not accepted. Otherwise it loads
     * a banner only when the remote flag "android_banner_home" is on. With the flag off, the
     * container keeps its layout visibility.
     */
    private fun showAds() {
        val isPro = SPF.isProApp(requireContext())
        val checkConsent = Constants.Static.isAcceptConsent
        if (isPro || !checkConsent) {
            binding.bannerView.visibility = View.GONE
            return
        }
        val checkConfig = RemoteConfigs.getInstance().turnOn("android_banner_home")
        if (checkConfig) {
            AdsUtil.createBanner(
                requireActivity(),
                "ca-app-pub-0000000000000000/0000000000",
                4,
                binding.bannerView,
                null
            )
        }
    }
    override fun clickBackSystem() {
        dismissAllowingStateLoss()
    }
    override fun updateUI() {

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PopupChooseRulerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onStart() {
        super.onStart()
        try {
            // Touching outside does not close the dialog; closing happens through a choice, the
            // down button or the back key.
            if (dialog != null) dialog?.setCanceledOnTouchOutside(false)
        } catch (exception: Exception) {
            handleException(exception)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The numbers passed match the image names: img1 sends 1, img3 sends 3 and img4 sends 4.
        // Nothing sends 2.
        binding.img1.setOnClickListener {
            mCallback?.clickARRuler(1)
            dismissAllowingStateLoss()
        }
        binding.img3.setOnClickListener {
            mCallback?.clickARRuler(3)
            dismissAllowingStateLoss()
        }
        binding.img4.setOnClickListener {
            mCallback?.clickARRuler(4)
            dismissAllowingStateLoss()
        }
        binding.btnDown.setOnClickListener {
            dismissAllowingStateLoss()
        }
        showAds()
    }
    companion object {
        /**
         * A null callback is allowed; the choices then only close the dialog.
         */
        fun newInstance(callback: TakeRulerOptionCallback?): PopupChooseRuler {
            val myFragment = PopupChooseRuler()
            myFragment.mCallback = callback
            return myFragment
        }
    }

    interface TakeRulerOptionCallback {
        fun clickARRuler(type: Int)
    }
}
