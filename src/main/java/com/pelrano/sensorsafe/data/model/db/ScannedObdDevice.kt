/*
 * Represents an OBD device found during a scan and passes it between components as a Parcelable.
 * It is parcelled as the MAC address, then the DeviceType as a Serializable, then the firmware
 * version, and read back in that order. toSensorDevice converts a scan result into a SensorDevice.
 * Equality covers all three fields rather than the MAC alone.
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable
import app.extensions.requireParcelSerializable

data class ScannedObdDevice(
    val macAddress: String,
    val deviceType: DeviceType,
    val firmwareVersion: Int = -1
) : Parcelable
{

    companion object {
        /**
         * Has an empty MAC and firmware -1, the same value firmwareVersion defaults to.
         */
        val INVALID_DEVICE = ScannedObdDevice("", DeviceType.OBD_US, -1)

        @JvmField
        val CREATOR: Parcelable.Creator<ScannedObdDevice> = object : Parcelable.Creator<ScannedObdDevice> {
            override fun createFromParcel(source: Parcel) = ScannedObdDevice(source)

            override fun newArray(size: Int) = arrayOfNulls<ScannedObdDevice>(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("macAddress must not be null"),
        parcel.requireParcelSerializable(DeviceType::class.java),
        parcel.readInt()
    )

    fun toSensorDevice() = SensorDevice(macAddress, deviceType, firmwareVersion = firmwareVersion)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddress)
        parcel.writeSerializable(deviceType)
        parcel.writeInt(firmwareVersion)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScannedObdDevice) return false
        if (macAddress != other.macAddress) return false
        if (deviceType != other.deviceType) return false
        if (firmwareVersion != other.firmwareVersion) return false

        return true
    }

    // Combines the fields with the usual multiply-by-31 scheme in the same order as equals,
    // keeping hashes consistent with it.
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + firmwareVersion.hashCode()
        return result
    }
}
