/*
 * Lets a DeviceType travel through a Parcel by wrapping it in a Parcelable. writeToParcel stores
 * it with Java serialization, and the Parcel constructor reads back that single value. CREATOR is
 * the static entry point Android uses to rebuild instances and arrays.
 */
package com.pelrano.sensorsafe.data.model.aildwrapper

import android.os.Parcel
import android.os.Parcelable
import app.extensions.requireParcelSerializable
import com.pelrano.sensorsafe.data.model.db.DeviceType

data class DeviceTypeWrapper(val deviceType: DeviceType) : Parcelable {

    /**
     * Reads exactly the one serializable that writeToParcel writes; nothing else is in this
     * wrapper's parcel.
     */
    constructor(source: Parcel) : this(
            source.requireParcelSerializable(DeviceType::class.java)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(deviceType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceTypeWrapper> = object : Parcelable.Creator<DeviceTypeWrapper> {
            override fun createFromParcel(source: Parcel): DeviceTypeWrapper = DeviceTypeWrapper(source)
            override fun newArray(size: Int): Array<DeviceTypeWrapper?> = arrayOfNulls(size)
        }
    }
}
