/*
 * Wraps a stored sensor device with its optional car, optional car detail and a connection flag as
 * a UiDevice.
 */
package com.pelrano.sensorsafe.data.model.ui

import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.SensorDevice

data class UiDongle(
    val sensorDevice: SensorDevice,
    val car: Car?,
    val isConnected: Boolean,
    val carDetail: CarDetail?,
) : UiDevice
