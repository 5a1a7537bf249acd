/*
 * Alarm view that carries one required Temperature, stored in the Parcel as that nested Parcelable
 * and rebuilt through requireParcelableFromParcel.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable
import app.extensions.requireParcelableFromParcel

data class CriticalTemperatureAlarmView(val temperature: Temperature) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.requireParcelableFromParcel(Temperature::class.java)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // This is the only field written, so the Parcel constructor reads just this one value
        // back.
        writeParcelable(this@CriticalTemperatureAlarmView.temperature, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CriticalTemperatureAlarmView> {

        override fun createFromParcel(parcel: Parcel): CriticalTemperatureAlarmView = CriticalTemperatureAlarmView(parcel)

        override fun newArray(size: Int): Array<CriticalTemperatureAlarmView?> = arrayOfNulls(size)
    }
}
