/*
 * A delete confirmation whose callback is passed to newInstance, with its ad slot always hidden.
 * Delete dismisses and then calls onConfirm, while close and system back only dismiss.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovex.arruler.tapemeasure.databinding.PopupConfirmDeleteLayoutBinding
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class PopupConfirmDelete : DialogFragmentBase() {
    private lateinit var binding: PopupConfirmDeleteLayoutBinding
    private var mCallback: ConfirmDeleteCallback? = null

    interface ConfirmDeleteCallback {
        fun onConfirm()
    }

    override fun updateUI() {
    }

    override fun clickBackSystem() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupConfirmDeleteLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtils.hideNavigationBar(requireActivity())
        // The slot stays hidden whatever the user's pro or consent state.
        binding.adView.visibility = View.GONE
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnDelete.setOnClickListener {
            dismissAllowingStateLoss()
            // Runs after dismissal; with a null callback the button only closes.
            mCallback?.onConfirm()
        }
    }

    companion object {
        fun newInstance(callback: ConfirmDeleteCallback): PopupConfirmDelete {
            val popup = PopupConfirmDelete()
            // Set on the field rather than in arguments, so it lasts only as long as this
            // instance.
            popup.mCallback = callback
            return popup
        }
    }
}
