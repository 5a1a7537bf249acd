/*
 * A Parcelable pair of flags, addObd and addClip, each stored as a single byte so the pair can be
 * passed between Android components.
 */
package com.pelrano.sensorsafe.data.model.ui

import android.os.Parcel
import android.os.Parcelable

data class EllaRaFlow(
    val addObd: Boolean,
    val addClip: Boolean
) : Parcelable {
    /**
     * Reads the bytes in the order writeToParcel writes them, and any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (addObd) 1 else 0)
        parcel.writeByte(if (addClip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<EllaRaFlow> {
        override fun createFromParcel(parcel: Parcel): EllaRaFlow {
            return EllaRaFlow(parcel)
        }

        override fun newArray(size: Int): Array<EllaRaFlow?> {
            return arrayOfNulls(size)
        }
    }
}
