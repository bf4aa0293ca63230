/*
 * Shows a dialog that offers to watch an ad, close, or go to subscriptions, and reports each
 * choice through a callback the caller sets. The caller should call setCallback before any button
 * is tapped; with no callback, each tap only dismisses the dialog. onCreateView creates the view
 * binding, and onViewCreated then uses it to wire the click handlers.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovex.arruler.tapemeasure.databinding.PopupWatchAdBinding
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class PopupWatchAd : DialogFragmentBase() {
    private lateinit var binding: PopupWatchAdBinding

    interface ConfirmWatchAdCallback {
        fun clickWatchAd()
        fun clickClose()
        fun clickGotoSubs()
    }

    override fun updateUI() {
    }

    private fun handleClick() {
        binding.btnWatch.setOnClickListener {
            mCallback?.clickWatchAd()
            dismissAllowingStateLoss()
        }

        // Unlike the other two buttons, close dismisses before it notifies the callback.
        binding.btnCloseHeader.setOnClickListener {
            dismissAllowingStateLoss()
            mCallback?.clickClose()
        }

        binding.btnGotoSubs.setOnClickListener {
            mCallback?.clickGotoSubs()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopupWatchAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog != null) {
                // Taps outside the dialog do not dismiss it, so the user must choose a button.
                dialog!!.setCanceledOnTouchOutside(false)
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the host activity's navigation bar each time the view is created.
        requireActivity().let { activity ->
            MyUtils.hideNavigationBar(activity)
        }
        handleClick()
    }

    override fun clickBackSystem() {
    }

    var mCallback: ConfirmWatchAdCallback? = null

    fun setCallback(callback: ConfirmWatchAdCallback) {
        this.mCallback = callback
    }

    companion object {
        fun newInstance(): PopupWatchAd {
            return PopupWatchAd()
        }
    }
}
