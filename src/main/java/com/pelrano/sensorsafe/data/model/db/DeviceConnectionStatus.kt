/*
 * Pairs a SensorDevice with a connected flag so the pair can pass between components as a
 * Parcelable. The device is written as a nested Parcelable, followed by the flag as 1 or 0. The
 * Parcel constructor reads them back in that same order.
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable
import app.extensions.requireParcelableFromParcel

data class DeviceConnectionStatus(
    val obdDevice: SensorDevice,
    val isConnected: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConnectionStatus> = object : Parcelable.Creator<DeviceConnectionStatus> {
            override fun createFromParcel(source: Parcel) = DeviceConnectionStatus(source)

            override fun newArray(size: Int) = arrayOfNulls<DeviceConnectionStatus>(size)
        }
    }

    constructor(source: Parcel) : this(
        source.requireParcelableFromParcel(SensorDevice::class.java),
        1 == source.readInt()
    )

    // Statuses are identified by the device's MAC address only
    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (this === other) return true
        if (this::class != other::class) return false
        return obdDevice.macAddress == (other as DeviceConnectionStatus).obdDevice.macAddress
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(obdDevice, 0)
        dest.writeInt(if (isConnected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches equals by ignoring isConnected, so a hash set or map key holds at most one status
     * per MAC address whatever its connection state.
     */
    override fun hashCode(): Int {
        return obdDevice.macAddress.hashCode()
    }
}
