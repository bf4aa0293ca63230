/*
 * Base for full-screen, untitled dialog fragments. onCreateView removes the title and background
 * and inflates an empty layout, onStart fills the screen and hides the navigation bar, and
 * onResume hands the system back key to the subclass. Subclasses supply updateUI and
 * clickBackSystem.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

abstract class DialogFragmentBase : DialogFragment() {

    companion object {
        /**
         * Logs e and swallows anything thrown while logging, so it can be called from catch blocks
         * without raising again.
         */
        fun handleException(e: Exception) {
            try {
                e.printStackTrace()
                Log.e("Error", "handleException", e)
            } catch (ex: java.lang.Exception) {
                val error = ex.message
                if (error != null) {
                    Log.e("Error Exception", error)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature has to run before the dialog's content is set, so it is done here rather
        // than in onStart.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        return requireActivity().layoutInflater.inflate(R.layout.empty_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Only the back key's release is consumed, which stops the dialog's own cancel. updateUI
        // runs first, then the navigation bar is hidden again, then clickBackSystem.
        dialog!!.setOnKeyListener(DialogInterface.OnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                updateUI();
                MyUtils.hideNavigationBar(requireActivity())
                clickBackSystem()
                return@OnKeyListener true
            }
            false
        })
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog != null && dialog!!.window != null) {
                // FLAG_NOT_FOCUSABLE is held while size, gravity and immersive flags are applied
                // and is cleared again at the end of this block.
                dialog!!.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                dialog!!.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                dialog!!.window!!.setGravity(Gravity.CENTER)
                dialog!!.setCanceledOnTouchOutside(false)
                dialog!!.window!!.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * commitAllowingStateLoss lets show run after the activity saved its state instead of
     * throwing, though the added fragment is then not in that saved state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", e)
        }
    }

    abstract fun updateUI();

    abstract fun clickBackSystem();

    override fun getTheme(): Int {
        // Every subclass gets this dialog theme unless it overrides getTheme again.
        return R.style.CustomBottomSheetDialogTheme;
    }
}
