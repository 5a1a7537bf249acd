/*
 * Maps a car's brand, model year and chosen CarType, together with the paired device's saved
 * values and firmware version, to a VehicleMode, and lists the car types a user may pick.
 * changeVehicleMode first applies brand and year rules in resolveMode, then falls back to a fixed
 * CarType table. It returns null when the result equals the saved mode, unless the update is
 * forced. toCarType goes the other way, turning a mode back into a CarType. Every comparison
 * relies on VehicleMode being a data class with value equality.
 */
package app.vehicle

import com.pelrano.sensorsafe.data.model.annotation.VehicleType
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.response.CarModel
import com.ralnetra.sensorsafe.BuildConfig
import java.util.Locale

/**
 * Picks the vehicle mode for a car from its brand, year and chosen car type,
 * compared with the values saved for the paired device.
 */
class DefaultVehicleModeResolver(
    private val deviceValues: DeviceValues
) : VehicleModeResolver {

    /**
     * Saved values for the paired device; every decision reads or compares against them, and they
     * are never changed here.
     */
    data class DeviceValues(
        val savedDeviceType: DeviceType,
        val vehicleType: VehicleType,
        val firmwareVersion: Int,
    )

    override val isModeChangeSupported: Boolean = true

    override fun changeVehicleMode(
        carInformation: CarModel,
        carType: CarType?,
        forceUpdate: Boolean,
    ): VehicleMode? {
        // The mode currently saved for the device, built so it can be compared by value with the
        // resolved one.
        val desired = VehicleMode(deviceType = deviceValues.savedDeviceType, vehicleType = deviceValues.vehicleType)
        // Without a car type only the brand and year rules apply, so the result may be null; with
        // one, the table supplies a default.
        val changeA = if (carType == null) {
            resolveMode(carInformation)
        } else {
            resolveModeOrDefault(carInformation, carType)
        }

        // Null means no change is needed: a non-Mazda 2015 car picked as STANDARD, with OBD_US/ICE
        // saved, resolves to OBD_US/ICE and gives null unless forced. A forced call can still
        // return null when no car type was given.
        return when {
            forceUpdate -> changeA
            desired == changeA -> null
            else -> changeA
        }
    }

    override fun getAvailableCarTypes(carModel: CarModel): List<CarType> {
        // Mazda cars, and pre-2007 cars on firmware 4 or later, get an empty list.
        return if (isMazda(carModel) || isLegacyYear(carModel)) {
            listOf()
        } else {
            val carTypeList = mutableListOf<CarType>(
                CarType.STANDARD,
                CarType.STANDARD_WITH_START_STOP,
                CarType.HYBRID
            )
            // SIMULATOR is offered only when the build flavor name does not contain "prod".
            if (!BuildConfig.FLAVOR.contains("prod")) {
                carTypeList.add(CarType.SIMULATOR)
            }
            // Firmware 4 or later adds the three types that map to OBD_EU/OBD_DISABLED.
            if (isFirmwareV4OrLater()) {
                carTypeList.addAll(
                    listOf(
                        CarType.INCOMPATIBLE,
                        CarType.ELECTRIC,
                        CarType.HYBRID_WITH_PLUG
                    )
                )
            }
            carTypeList
        }
    }

    /**
     * A null carType gives null. The given carType comes back unchanged when its table mode equals
     * the saved mode. Otherwise a type is derived from vehicleMode.vehicleType alone, and its
     * deviceType is ignored.
     */
    fun toCarType(vehicleMode: VehicleMode, carType: CarType?): CarType? {
        if (carType == null) {
            return null
        }

        val checkModels = vehicleModeForCarType(carType)
        val currentModels = VehicleMode(
            deviceType = deviceValues.savedDeviceType,
            vehicleType = deviceValues.vehicleType
        )

        // Keep auto car type
        if (checkModels == currentModels) {
            return carType
        }

        // Many-to-one: a HYBRID mode comes back as STANDARD_WITH_START_STOP, never HYBRID, and
        // both MAZDA and OBD_DISABLED become INCOMPATIBLE.
        return when (vehicleMode.vehicleType) {
            VehicleType.ICE -> CarType.STANDARD
            VehicleType.HYBRID -> CarType.STANDARD_WITH_START_STOP
            VehicleType.MAZDA -> CarType.INCOMPATIBLE
            VehicleType.SIMULATOR -> CarType.SIMULATOR
            VehicleType.OBD_DISABLED -> CarType.INCOMPATIBLE
        }
    }

    /**
     * STANDARD_WITH_START_STOP and HYBRID share OBD_US/HYBRID, and ELECTRIC, HYBRID_WITH_PLUG and
     * INCOMPATIBLE share OBD_EU/OBD_DISABLED, so the mode alone cannot recover which of these was
     * picked.
     */
    private fun vehicleModeForCarType(carType: CarType): VehicleMode {
        return when (carType) {
            CarType.ELECTRIC -> VehicleMode(
                deviceType = DeviceType.OBD_EU,
                vehicleType = VehicleType.OBD_DISABLED
            )

            CarType.STANDARD -> VehicleMode(
                deviceType = DeviceType.OBD_US,
                vehicleType = VehicleType.ICE
            )

            CarType.STANDARD_WITH_START_STOP -> VehicleMode(
                deviceType = DeviceType.OBD_US,
                vehicleType = VehicleType.HYBRID
            )

            CarType.HYBRID -> VehicleMode(
                deviceType = DeviceType.OBD_US,
                vehicleType = VehicleType.HYBRID
            )

            CarType.HYBRID_WITH_PLUG -> VehicleMode(
                deviceType = DeviceType.OBD_EU,
                vehicleType = VehicleType.OBD_DISABLED
            )

            CarType.INCOMPATIBLE -> VehicleMode(
                deviceType = DeviceType.OBD_EU,
                vehicleType = VehicleType.OBD_DISABLED
            )

            CarType.SIMULATOR -> VehicleMode(
                deviceType = DeviceType.OBD_US,
                vehicleType = VehicleType.SIMULATOR
            )
        }
    }

    private fun isLegacyYear(carInformation: CarModel): Boolean {
        // A missing year counts as 2007 and is never legacy; year 2005 is legacy on firmware 4 but
        // not on firmware 3.
        return isFirmwareV4OrLater() && (carInformation.year?.toInt() ?: 2007) < 2007
    }

    /**
     * Order matters: the Mazda check wins over the year check. The fallback fires only for a
     * non-Mazda car whose saved vehicle type is still MAZDA, and moves it back to OBD_US/ICE; any
     * other case gives null.
     */
    private fun resolveMode(carInformation: CarModel): VehicleMode? {
        return when {
            isMazda(carInformation) -> VehicleMode(
                deviceType = DeviceType.OBD_EU,
                vehicleType = VehicleType.MAZDA
            )
            isLegacyYear(carInformation) -> VehicleMode(
                deviceType = DeviceType.OBD_EU,
                vehicleType = VehicleType.OBD_DISABLED
            )
            isMazdaFallback(carInformation) -> VehicleMode(
                deviceType = DeviceType.OBD_US,
                vehicleType = VehicleType.ICE
            )
            else -> null
        }
    }

    /**
     * Brand and year rules override the user's car type; the table is used only when they return
     * null.
     */
    private fun resolveModeOrDefault(carInformation: CarModel, carType: CarType): VehicleMode {
        return resolveMode(carInformation) ?: vehicleModeForCarType(carType)
    }

    private fun isMazda(carInformation: CarModel): Boolean {
        // Exact match after lowercasing with Locale.ROOT, so "MAZDA" matches but "Mazda Motors"
        // and a null brand do not.
        return carInformation.brand?.lowercase(Locale.ROOT) == "mazda"
    }

    private fun isMazdaFallback(carInformation: CarModel): Boolean {
        return !isMazda(carInformation) && deviceValues.vehicleType == VehicleType.MAZDA
    }

    private fun isFirmwareV4OrLater(): Boolean {
        return deviceValues.firmwareVersion >= 4
    }
}
