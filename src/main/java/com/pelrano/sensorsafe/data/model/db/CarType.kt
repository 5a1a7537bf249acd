/*
 * Parcels each CarType as the string of its constant name. The creator turns that name back into a
 * constant through a lookup map built from values().
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable
import app.core.UnknownValueException

enum class CarType : Parcelable {

    STANDARD_WITH_START_STOP, STANDARD, HYBRID_WITH_PLUG, HYBRID, ELECTRIC, INCOMPATIBLE, SIMULATOR;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<CarType> {

        private val map = CarType.values().associateBy(CarType::name)

        /**
         * A missing string throws IllegalArgumentException before the lookup.
         */
        override fun createFromParcel(parcel: Parcel) = from(parcel.readString()
            ?: throw IllegalArgumentException("creating CarType, value must not be null"))

        override fun newArray(size: Int): Array<CarType?> = arrayOfNulls(size)

        /**
         * The lookup is exact and case-sensitive. For example, "HYBRID" returns HYBRID, while
         * "hybrid" or a renamed constant's old name throws UnknownValueException.
         */
        fun from(type: String): CarType = CarType.map[type] ?: throw UnknownValueException("Unknown CarType")
    }
}
