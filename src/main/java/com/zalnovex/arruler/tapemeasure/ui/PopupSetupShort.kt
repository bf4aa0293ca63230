/*
 * Settings dialog for the display unit and the sticking switch: both are read from SPF on open,
 * written back on change, and reported through the optional PopupCallback. Unit changes report the
 * unit index 0 to 5, and the switch reports UNITS.size (6), a code outside that range. Closing by
 * header button or system back calls onClose before dismissing.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Switch
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class PopupSetupShort : DialogFragmentBase() {
    private var mCallback: PopupCallback? = null

    fun setCallback(callback: PopupCallback) {
        mCallback = callback
    }

    override fun updateUI() {
    }

    override fun clickBackSystem() {
        close()
    }

    /**
     * onClose runs before the dismiss, and only when a callback was set.
     */
    private fun close() {
        mCallback?.onClose()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.popup_setup_short, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtils.hideNavigationBar(requireActivity())
        val context = requireContext()
        view.requireViewById<View>(R.id.btn_close_header).setOnClickListener { close() }

        // Units in the order of SPF.getCurrentUnit: 0 mm, 1 cm, 2 m, 3 in, 4 ft, 5 yd
        val spinner = view.requireViewById<Spinner>(R.id.spinner_unit_view)
        val adapter = ArrayAdapter(context, R.layout.spinner_unit_layout, R.id.text_unit, UNITS)
        adapter.setDropDownViewResource(R.layout.spinner_unit_layout)
        spinner.adapter = adapter
        // A stored index outside the list is clamped, so 9 selects 5 (yd) and -1 selects 0 (mm);
        // false sets it without animating.
        spinner.setSelection(SPF.getCurrentUnit(context).coerceIn(0, UNITS.size - 1), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Selecting the already stored unit, such as the spinner's own initial selection
                // report, returns here without saving or calling back.
                if (position == SPF.getCurrentUnit(context)) return
                SPF.setCurrentUnit(context, position)
                mCallback?.clickSettingItem(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        val swSticking = view.requireViewById<Switch>(R.id.sw_sticking)
        swSticking.isChecked = SPF.isSticking(context)
        swSticking.setOnCheckedChangeListener { _, checked ->
            SPF.setSticking(context, checked)
            // Reported as 6, one past the last unit index, so a receiver can tell the switch apart
            // from a unit pick.
            mCallback?.clickSettingItem(UNITS.size)
        }
    }

    companion object {
        private val UNITS = listOf("mm", "cm", "m", "in", "ft", "yd")

        fun newInstance(): PopupSetupShort {
            return PopupSetupShort()
        }
    }
}
