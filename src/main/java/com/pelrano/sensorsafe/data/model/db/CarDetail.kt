/*
 * Describes the car attached to a sensor device by its MAC, a description and an optional CarType,
 * and can be parceled. The constructor reads fields in the order writeToParcel writes them. The
 * companion object is named CREATOR, which gives Android the static creator it looks up, and it
 * also holds EMPTY, whose description is "-" and whose carType is null.
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable
import app.extensions.readParcelableFromParcel

data class CarDetail(
    val obdMacAddress: String,
    val description: String,
    val carType: CarType?) : Parcelable {

    /**
     * Both strings are required and throw if null. carType may legitimately be null and is read
     * back through readParcelableFromParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: throw IllegalArgumentException("obdMacAddress must not be null"),
            parcel.readString() ?: throw IllegalArgumentException("description must not be null"),
            parcel.readParcelableFromParcel(CarType::class.java)
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(obdMacAddress)
        parcel.writeString(description)
        // Writes the nested CarType Parcelable, which stores only its constant name.
        parcel.writeParcelable(carType, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarDetail> {

        val EMPTY = CarDetail("", "-", null)

        override fun createFromParcel(parcel: Parcel): CarDetail {
            return CarDetail(parcel)
        }

        override fun newArray(size: Int): Array<CarDetail?> {
            return arrayOfNulls(size)
        }

    }

}
