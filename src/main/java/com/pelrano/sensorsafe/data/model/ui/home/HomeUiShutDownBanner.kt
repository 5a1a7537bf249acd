/*
 * Singleton home list item with fixed identifier 9; the literal takes the declared Long type.
 */
package com.pelrano.sensorsafe.data.model.ui.home

object HomeUiShutDownBanner : HomeUiItem {
    override val identifier: Long = 9
}
