/*
 * Offers a try-or-buy choice for a premium tool, naming the remote-config try limit in its text.
 * It accepts a TryToolCallback, a PopupCallback, or both, and each button reports to whichever is
 * set before the dialog dismisses. Close and system back notify both, the try button calls
 * clickTry and reports item 1, and buy goes to clickBuy or else opens the subscription screen.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.PopupTryToolBinding
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class PopupTryTool : DialogFragmentBase() {
    private lateinit var binding: PopupTryToolBinding
    private var mCallback: TryToolCallback? = null
    private var mPopupCallback: PopupCallback? = null

    interface TryToolCallback {
        fun clickBuy()
        fun clickTry()
        fun clickClose()
    }

    fun setCallback(callback: TryToolCallback) {
        mCallback = callback
    }

    fun setCallback(callback: PopupCallback) {
        mPopupCallback = callback
    }

    override fun updateUI() {
    }

    override fun clickBackSystem() {
        close()
    }

    /**
     * Both listeners are told of a close; either may be null.
     */
    private fun close() {
        mCallback?.clickClose()
        mPopupCallback?.onClose()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupTryToolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtils.hideNavigationBar(requireActivity())
        // The limit is read as a number and shown as plain digits in the description.
        val maxTry = RemoteConfigs.getInstance().getConfigValue("android_try_tool_max").asLong()
        binding.tvDes.text = String.format(getString(R.string.enjoy_premium_features_with_s_tries_only), maxTry.toString())
        binding.btnCloseHeader.setOnClickListener { close() }
        binding.btnBuy.setOnClickListener {
            // The ruler screen passes a PopupCallback, which has no buy entry: open the plans from here.
            if (mCallback != null) mCallback?.clickBuy() else MyUtils.gotoSubscriptions(requireContext())
            // Buy and try dismiss directly, so neither sends clickClose or onClose.
            dismissAllowingStateLoss()
        }
        binding.btnTry.setOnClickListener {
            mCallback?.clickTry()
            // The PopupCallback receives item code 1 for a chosen try.
            mPopupCallback?.clickSettingItem(1)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): PopupTryTool {
            return PopupTryTool()
        }
    }
}
