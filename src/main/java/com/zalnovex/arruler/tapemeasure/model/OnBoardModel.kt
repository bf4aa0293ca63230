/*
 * An immutable holder of one image resource id; equality is by that id.
 */
package com.zalnovex.arruler.tapemeasure.model

data class OnBoardModel(val imageRes: Int)
