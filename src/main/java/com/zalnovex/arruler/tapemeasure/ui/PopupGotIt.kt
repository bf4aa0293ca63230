/*
 * A one-button notice: the button and system back both run close, which calls the callback's
 * onClose before dismissing.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovex.arruler.tapemeasure.databinding.PopupGotItBinding
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class PopupGotIt : DialogFragmentBase() {
    private lateinit var binding: PopupGotItBinding
    /**
     * Without it, close just dismisses.
     */
    private var mCallback: PopupCallback? = null

    fun setCallback(callback: PopupCallback) {
        mCallback = callback
    }

    override fun updateUI() {
    }

    override fun clickBackSystem() {
        // Back counts the same as the button.
        close()
    }

    private fun close() {
        // Here the callback runs before dismissal, unlike PopupConfirm's buttons.
        mCallback?.onClose()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupGotItBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtils.hideNavigationBar(requireActivity())
        binding.btnPositive.setOnClickListener { close() }
    }

    companion object {
        fun newInstance(): PopupGotIt {
            return PopupGotIt()
        }
    }
}
