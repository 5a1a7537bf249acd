/*
 * Singleton home list item carrying only the fixed identifier 1.
 */
package com.pelrano.sensorsafe.data.model.ui.home

object HomeUiNoSeatBanner : HomeUiItem {
    override val identifier: Long = 1L
}
