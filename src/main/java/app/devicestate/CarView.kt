/*
 * Parcelable view of a car: its description lines plus a temperature and a state, either of which
 * may be absent across the Parcel.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable
import app.extensions.readParcelableFromParcel

data class CarView(
    val carDescription: List<String>,
    val temperature: Temperature?,
    val carState: CarState?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        readCarDescription(parcel),
        parcel.readParcelableFromParcel(Temperature::class.java),
        parcel.readString()?.let {
            CarState.valueOf(it)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeStringList(carDescription)
        writeParcelable(temperature, flags)
        writeString(carState?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarView> {

        /**
         * Fills a fresh empty list from the Parcel so the constructor gets the description lines
         * in written order.
         */
        private fun readCarDescription(parcel: Parcel): List<String> {
            val carDescription = ArrayList<String>()
            parcel.readStringList(carDescription)
            return carDescription
        }

        override fun createFromParcel(parcel: Parcel): CarView = CarView(parcel)

        override fun newArray(size: Int): Array<CarView?> = arrayOfNulls(size)
    }
}
