/*
 * Holds one discovered seat's identifier, connectable flag and buckled flag, and flattens them to
 * and from an Android Parcel in one fixed field order.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable

data class DiscoveredSeatView(
    override val identifier: String,
    val connectable: Boolean,
    val isBuckled: Boolean
): Identifiable, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null identifier string fails
     * the non-null assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readBoolean(),
        parcel.readBoolean()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeBoolean(connectable)
        parcel.writeBoolean(isBuckled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoveredSeatView> {
        override fun createFromParcel(parcel: Parcel): DiscoveredSeatView {
            return DiscoveredSeatView(parcel)
        }

        override fun newArray(size: Int): Array<DiscoveredSeatView?> {
            return arrayOfNulls(size)
        }
    }
}
