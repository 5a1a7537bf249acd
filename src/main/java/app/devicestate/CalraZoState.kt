/*
 * Parcelable snapshot of a CalraZo's buckle, battery and temperature state, written and read back
 * field by field in one fixed order.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable
import app.extensions.requireParcelableFromParcel

data class CalraZoState(
    val isBuckled: Boolean,
    val isBuckledTooLong: Boolean,
    val batteryLevel: BatteryLevel,
    val temperature: Temperature
) : Parcelable {

    /**
     * Must mirror writeToParcel's order: two flag bytes, then the battery level name (a null or
     * unknown name fails in the cast or in valueOf), then the nested Temperature.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBoolean(),
        parcel.readBoolean(),
        BatteryLevel.valueOf(parcel.readString() as String),
        parcel.requireParcelableFromParcel(Temperature::class.java)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeBoolean(isBuckled)
        writeBoolean(isBuckledTooLong)
        writeString(batteryLevel.name)
        writeParcelable(this@CalraZoState.temperature, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalraZoState> {

        override fun createFromParcel(parcel: Parcel): CalraZoState = CalraZoState(parcel)

        override fun newArray(size: Int): Array<CalraZoState?> = arrayOfNulls(size)
    }
}
