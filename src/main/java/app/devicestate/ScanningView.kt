/*
 * Holds a scanning flag and the discovered seats, both defaulting to empty, and parcels the seats
 * as a typed list.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable

data class ScanningView(
    val isScanning: Boolean = false,
    val discoveredSeats: List<DiscoveredSeatView> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readBoolean(),
        parcel.createTypedArrayList(DiscoveredSeatView.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBoolean(isScanning)
        parcel.writeTypedList(discoveredSeats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanningView> {
        override fun createFromParcel(parcel: Parcel): ScanningView {
            return ScanningView(parcel)
        }

        override fun newArray(size: Int): Array<ScanningView?> {
            return arrayOfNulls(size)
        }
    }
}
