/*
 * Home list item carrying a State plus current, start and end instants.
 */
package com.pelrano.sensorsafe.data.model.ui.home

import java.time.Instant

data class HomeUiZensaBexBanner(
    val state: State,
    val now: Instant,
    val startAt: Instant,
    val endAt: Instant,
) : HomeUiItem {

    enum class State { WAITING, USER_NOTIFIED, FAMILY_NOTIFIED }

    /**
     * The identifier ignores state and instants, so every instance shares 4.
     */
    override val identifier: Long = 4L

}
