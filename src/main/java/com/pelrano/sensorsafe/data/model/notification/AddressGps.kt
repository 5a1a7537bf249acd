/*
 * Parcelable GPS coordinates with an optional formatted address.
 */
package com.pelrano.sensorsafe.data.model.notification

import android.os.Parcel
import android.os.Parcelable

data class AddressGps(
    val gpsLat: Double,
    val gpsLon: Double,
    val formattedAddress: String?,
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes (latitude, longitude, then address), so the
     * two must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(gpsLat)
        parcel.writeDouble(gpsLon)
        parcel.writeString(formattedAddress)
    }

    /**
     * Falls back to the coordinates when there is no address, for example "52.1, 4.3".
     */
    override fun toString(): String = formattedAddress ?: "$gpsLat, $gpsLon"

    override fun describeContents(): Int = 0

    /**
     * CREATOR lets Android rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddressGps> {
        override fun createFromParcel(parcel: Parcel): AddressGps = AddressGps(parcel)

        override fun newArray(size: Int): Array<AddressGps?> = arrayOfNulls(size)
    }
}
