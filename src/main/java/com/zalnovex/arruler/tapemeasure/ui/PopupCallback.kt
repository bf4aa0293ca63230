package com.zalnovex.arruler.tapemeasure.ui

interface PopupCallback {
    fun onClose()

    // 0..5 = unit chosen (mm, cm, m, in, ft, yd); greater than 5 = sticking changed; 1 = "Try" in PopupTryTool
    fun clickSettingItem(item: Int)
}
