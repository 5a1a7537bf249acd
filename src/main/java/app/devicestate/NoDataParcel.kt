package app.devicestate

import android.os.Parcel
import android.os.Parcelable

/**
 * This class is intended to be a utility class. When created, its only content is "no content".
 * This class can be used for passing "no data" over intents or bundles.
 */
class NoDataParcel() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // no data to write
    }

    companion object CREATOR : Parcelable.Creator<NoDataParcel> {

        override fun createFromParcel(parcel: Parcel): NoDataParcel = NoDataParcel(parcel)

        /**
         * Slots start null, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<NoDataParcel?> = arrayOfNulls(size)
    }
}
