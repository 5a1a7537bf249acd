/*
 * Wraps a single MAC address as a Parcelable, with equality and hashing based only on that
 * address.
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class ClipDevice(
    val macAddress: String
) : Parcelable {

    /**
     * A null string in the Parcel throws IllegalArgumentException rather than building an instance
     * without an address.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("macAddress must not be null")
    )

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipDevice) return false
        if (macAddress != other.macAddress) return false

        return true
    }

    override fun hashCode() = macAddress.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddress)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ClipDevice> {
        override fun createFromParcel(parcel: Parcel) = ClipDevice(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ClipDevice>(size)
    }
}
