/*
 * Carries a seat's identifiers, names and icon references between Android components as a
 * Parcelable. The secondary constructor reads the eight strings back in exactly the order
 * writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class Seat(
    val calraZoMac: String,
    val name: String,
    val defaultName: String,
    val slug: String,
    val seatCustomIcon: String?,
    val seatIconUrl: String,
    val vendorIcon: String,
    val vendorSlug: String?
) : Parcelable {

    /**
     * Throws IllegalArgumentException when a non-null field reads back as null; only
     * seatCustomIcon and vendorSlug are passed through as read, possibly null.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()) { "calraZoMac must not be null" },
        requireNotNull(parcel.readString()) { "name must not be null" },
        requireNotNull(parcel.readString()) { "defaultName must not be null" },
        requireNotNull(parcel.readString()) { "slug must not be null" },
        parcel.readString(),
        requireNotNull(parcel.readString()) { "seatIconUrl must not be null" },
        requireNotNull(parcel.readString()) { "vendorIcon must not be null" },
        parcel.readString()
    )

    /**
     * Field order here must match the constructor's reads; reordering either side shifts every
     * later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(calraZoMac)
        parcel.writeString(name)
        parcel.writeString(defaultName)
        parcel.writeString(slug)
        parcel.writeString(seatCustomIcon)
        parcel.writeString(seatIconUrl)
        parcel.writeString(vendorIcon)
        parcel.writeString(vendorSlug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Seat> {
        override fun createFromParcel(parcel: Parcel): Seat {
            return Seat(parcel)
        }

        override fun newArray(size: Int): Array<Seat?> {
            return arrayOfNulls(size)
        }
    }

}
