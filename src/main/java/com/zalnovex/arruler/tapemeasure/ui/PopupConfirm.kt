/*
 * A two-button dialog whose title and positive label may come from the arguments KEY_TITLE_POPUP
 * and KEY_ACTION_POSITIVE. Either button dismisses the dialog and then tells the callback; system
 * back only dismisses.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovex.arruler.tapemeasure.databinding.PopupConfirmBinding
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class PopupConfirm : DialogFragmentBase() {
    private lateinit var binding: PopupConfirmBinding
    private var mCallback: ConfirmCallback? = null

    interface ConfirmCallback {
        fun clickPositive()
        fun clickNegative()
    }

    /**
     * Held only in a field; without it the buttons just dismiss.
     */
    fun setCallback(callback: ConfirmCallback) {
        mCallback = callback
    }

    override fun updateUI() {
    }

    override fun clickBackSystem() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtils.hideNavigationBar(requireActivity())
        // A missing key leaves the layout's own text in place.
        arguments?.let {
            it.getString("KEY_TITLE_POPUP")?.let { title -> binding.title.text = title }
            it.getString("KEY_ACTION_POSITIVE")?.let { action -> binding.btnPositive.text = action }
        }
        binding.btnPositive.setOnClickListener {
            // Dismissed first, then notified; the negative button keeps the same order.
            dismissAllowingStateLoss()
            mCallback?.clickPositive()
        }
        binding.btnNegative.setOnClickListener {
            dismissAllowingStateLoss()
            mCallback?.clickNegative()
        }
    }

    companion object {
        fun newInstance(): PopupConfirm {
            return PopupConfirm()
        }
    }
}
