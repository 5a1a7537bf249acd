/*
 * Singleton home list item carrying only the fixed identifier 2.
 */
package com.pelrano.sensorsafe.data.model.ui.home

object HomeUiInviteBanner : HomeUiItem {
    override val identifier: Long = 2L
}
