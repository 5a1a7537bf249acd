/*
 * Pairs a firmware version with a URL and passes both through a Parcel, writing and reading the
 * version first and the URL second.
 */
package com.pelrano.sensorsafe.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class Firmware(
    val version: String,
    val url: String
) : Parcelable {
    /**
     * A null string for either field fails with IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()) { "version must not be null" },
        requireNotNull(parcel.readString()) { "url must not be null" }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion serves as the Parcelable creator and also holds EMPTY, whose version and URL
     * are both blank.
     */
    companion object CREATOR : Parcelable.Creator<Firmware> {
        val EMPTY = Firmware("", "")

        override fun createFromParcel(parcel: Parcel): Firmware {
            return Firmware(parcel)
        }

        override fun newArray(size: Int): Array<Firmware?> {
            return arrayOfNulls(size)
        }
    }
}
