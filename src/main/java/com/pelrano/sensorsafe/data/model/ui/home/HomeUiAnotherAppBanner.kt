/*
 * Singleton home list item carrying only the fixed identifier 8.
 */
package com.pelrano.sensorsafe.data.model.ui.home

object HomeUiAnotherAppBanner : HomeUiItem {
    override val identifier: Long = 8L
}
