/*
 * Pairs a temperature level with a whole-degree Celsius reading and parcels both, the level as its
 * enum name followed by the number.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable

data class Temperature(val temperatureLevel: TemperatureLevel, val temperatureCelsius: Int) : Parcelable {

    /**
     * Reads the name, then the Int, in write order; a name that is not a TemperatureLevel constant
     * makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        TemperatureLevel.valueOf(parcel.readString() as String),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(temperatureLevel.name)
        writeInt(temperatureCelsius)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Temperature> {

        override fun createFromParcel(parcel: Parcel): Temperature = Temperature(parcel)

        override fun newArray(size: Int): Array<Temperature?> = arrayOfNulls(size)
    }
}
