/*
 * Represents a sensor device keyed by its MAC address, parcelled so it can pass between Android
 * components. Its two enum-typed fields travel as Serializable values and are read back through
 * requireParcelSerializable, in the same sequence writeToParcel writes them.
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable
import app.extensions.requireParcelSerializable

data class SensorDevice(
    val macAddress: String,
    val deviceType: DeviceType,
    val rssi: Int = 0,
    val firmwareVersion: Int = -1,
    val installationStatus: InstallationStatus = InstallationStatus.REGISTERED,
    val reconnectAt: Long = 0
) : Parcelable {

    constructor(source: Parcel) : this(
        requireNotNull(source.readString()) { "macAddress must not be null" },
        source.requireParcelSerializable(DeviceType::class.java),
        source.readInt(),
        source.readInt(),
        source.requireParcelSerializable(InstallationStatus::class.java),
        source.readLong()
    )

    // Devices are identified by their MAC address only
    override fun equals(other: Any?): Boolean =
        other?.run {
            // Two instances with the same MAC but different rssi, firmwareVersion,
            // installationStatus or reconnectAt compare equal.
            this === this@SensorDevice || (this::class == SensorDevice::class
                    && (other as SensorDevice).macAddress == macAddress)
        } ?: false

    /**
     * Order must match the secondary constructor: string, serializable, int, int, serializable,
     * long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeSerializable(deviceType)
        dest.writeInt(rssi)
        dest.writeInt(firmwareVersion)
        dest.writeSerializable(installationStatus)
        dest.writeLong(reconnectAt)
    }

    override fun describeContents(): Int = 0

    /**
     * Hashes only the MAC so it stays consistent with equals, letting sets and map keys treat
     * updated readings of one device as the same entry.
     */
    override fun hashCode(): Int = macAddress.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorDevice> = object : Parcelable.Creator<SensorDevice> {
            override fun createFromParcel(source: Parcel): SensorDevice = SensorDevice(source)
            override fun newArray(size: Int): Array<SensorDevice?> = arrayOfNulls(size)
        }
    }
}
