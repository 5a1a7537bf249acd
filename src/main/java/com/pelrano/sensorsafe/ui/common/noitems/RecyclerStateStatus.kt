/*
 * The two things an empty list can show instead of items.
 */
package com.pelrano.sensorsafe.ui.common.noitems

/**
 * What a RecyclerStateView shows while its list is empty: the loading text with a progress wheel,
 * or the try-again action after a failed load.
 */
enum class RecyclerStateStatus {
    LOADING,
    RETRY
}
