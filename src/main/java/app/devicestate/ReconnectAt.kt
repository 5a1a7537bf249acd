/*
 * Wraps a point in time and parcels it as epoch milliseconds.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class ReconnectAt(val instant: Instant) : Parcelable {
    /**
     * Only millisecond precision survives: an instant 1.5 ms after the epoch is written as 1 and
     * reads back as exactly 1 ms.
     */
    constructor(parcel: Parcel) : this(Instant.ofEpochMilli(parcel.readLong()))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(instant.toEpochMilli())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReconnectAt> {
        override fun createFromParcel(parcel: Parcel): ReconnectAt {
            return ReconnectAt(parcel)
        }

        override fun newArray(size: Int): Array<ReconnectAt?> {
            return arrayOfNulls(size)
        }
    }
}
