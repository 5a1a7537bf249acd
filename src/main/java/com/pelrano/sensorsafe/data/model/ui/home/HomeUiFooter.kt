package com.pelrano.sensorsafe.data.model.ui.home

/**
 * A single footer item whose fixed identifier 6 must not clash with the other home items.
 */
object HomeUiFooter : HomeUiItem {
  override val identifier: Long = 6
}
