/*
 * UI state for one device keyed by MAC address, with connection flag and optional seat.
 */
package com.pelrano.sensorsafe.data.model.ui

import com.pelrano.sensorsafe.data.model.db.Seat

data class UiCalraZo(
    val macAddress: String,
    val isConnected: Boolean,
    val seat: Seat?,
) : UiDevice
