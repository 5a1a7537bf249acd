/*
 * Carries the user's analytics consent flag through a Parcel as a single byte, 1 for true and 0
 * for false.
 */
package com.pelrano.sensorsafe.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class Agreements(
    val analytics: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (analytics) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<Agreements> {
        override fun createFromParcel(parcel: Parcel): Agreements {
            return Agreements(parcel)
        }

        override fun newArray(size: Int): Array<Agreements?> {
            return arrayOfNulls(size)
        }
    }
}
