/*
 * Value pairing a device type with a vehicle type; equality compares both fields.
 */
package app.vehicle

import com.pelrano.sensorsafe.data.model.annotation.VehicleType
import com.pelrano.sensorsafe.data.model.db.DeviceType

data class VehicleMode(
    val deviceType: DeviceType,
    val vehicleType: VehicleType,
)
