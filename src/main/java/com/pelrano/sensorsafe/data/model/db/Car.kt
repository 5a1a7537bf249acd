/*
 * Holds one car's state flags, VIN, numeric type and sensor device MAC as a Parcelable snapshot.
 * writeToParcel and the Parcel constructor must stay in the same field order, because Parcel has
 * no field names. CREATOR rebuilds instances for Android, and EMPTY is a ready-made value with
 * every flag false.
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class Car(val isMoving: Boolean,
               val isStarted: Boolean,
               val isAlarming: Boolean,
               val hasMovedWithBuckled: Boolean,
               val vin: String,
               val type: Long,
               val obdDeviceMac: String) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. Each boolean comes back true only for the int 1, so a
     * stored 0 or any other value reads as false. A null vin or obdDeviceMac throws
     * IllegalArgumentException.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString() ?: throw IllegalArgumentException("vin must not be null"),
        source.readLong(),
        source.readString() ?: throw IllegalArgumentException("obdDeviceMac Must not be null")
    )

    /**
     * Booleans are written as 1 or 0 because the constructor compares against 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (isMoving) 1 else 0))
        writeInt((if (isStarted) 1 else 0))
        writeInt((if (isAlarming) 1 else 0))
        writeInt((if (hasMovedWithBuckled) 1 else 0))
        writeString(vin)
        writeLong(type)
        writeString(obdDeviceMac)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * EMPTY uses type -1, and both strings are non-null so the same value can be parceled and read
     * back without throwing.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Car> {
            override fun createFromParcel(source: Parcel): Car = Car(source)
            override fun newArray(size: Int) = arrayOfNulls<Car>(size)
        }

        /** placeholder car with no data **/
        val EMPTY = Car(
            isMoving = false,
            isStarted = false,
            isAlarming = false,
            hasMovedWithBuckled = false,
            vin = "",
            type = -1,
            obdDeviceMac = ""
        )
    }
}
