/*
 * Singleton home list item carrying only the fixed identifier 3.
 */
package com.pelrano.sensorsafe.data.model.ui.home

object HomeUiDevices : HomeUiItem {
    override val identifier: Long = 3L
}
