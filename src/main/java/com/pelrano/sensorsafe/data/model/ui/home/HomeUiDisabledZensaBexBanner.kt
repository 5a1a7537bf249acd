/*
 * Home list item with current, start and end instants and fixed identifier 5.
 */
package com.pelrano.sensorsafe.data.model.ui.home

import java.time.Instant

data class HomeUiDisabledZensaBexBanner(
    val now: Instant,
    val startAt: Instant,
    val endAt: Instant,
) : HomeUiItem {
    override val identifier: Long = 5L

}
