package com.pelrano.sensorsafe.data.model.internal

/**
 * Connection state for a specific car
 */
data class CarConnectionStatus(
    val obdMac: String,
    val carVin: String,
    val isConnected: Boolean,
)
