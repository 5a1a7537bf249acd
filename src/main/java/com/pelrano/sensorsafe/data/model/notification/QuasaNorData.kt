/*
 * Parcelable notification payload of nullable text fields plus coordinates, written to and rebuilt
 * from a Parcel. It can build an AddressGps once its location fields are complete.
 */
package com.pelrano.sensorsafe.data.model.notification

import android.os.Parcel
import android.os.Parcelable

data class QuasaNorData(
    val type: String?,
    val childLeftBehindId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val address: String?,
    val carDescription: String?,
    val children: String?,
    val title: String?,
    val body: String?,
    val author: String?,
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them. Coordinates use readValue so
     * that a null Double survives, and as? Double turns any non-Double value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Returns an AddressGps only when latitude, longitude and address are all present; for
     * example, a missing address gives null even when both coordinates are set.
     */
    fun getAddressGps(): AddressGps? =
        if (latitude != null && longitude != null && address != null) {
            AddressGps(latitude, longitude, address)
        } else {
            null
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(childLeftBehindId)
        // writeValue records a type tag with each value, so null coordinates are written and read
        // back as null.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(address)
        parcel.writeString(carDescription)
        parcel.writeString(children)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(author)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuasaNorData> {
        override fun createFromParcel(parcel: Parcel): QuasaNorData = QuasaNorData(parcel)

        override fun newArray(size: Int): Array<QuasaNorData?> = arrayOfNulls(size)
    }
}
