/*
 * Carries a dongle's identifier, connection state, optional car description and connectable state,
 * and parcels both enums by constant name.
 */
package app.devicestate

import android.os.Parcel
import android.os.Parcelable

data class SS2DongleView(
    override val identifier: String,
    override val connectionState: ConnectionState,
    val carDescription: String?,
    override val connectable: ConnectableState
) : StatefulView, ConnectionStateHolder {
    /**
     * The order mirrors writeToParcel; both enum reads throw if the stored name matches no
     * constant, and a null identifier or enum name fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ConnectionState.valueOf(parcel.readString()!!),
        parcel.readString(),
        ConnectableState.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(connectionState.name)
        // A null description is written as null and read back as null.
        parcel.writeString(carDescription)
        parcel.writeString(connectable.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SS2DongleView> {
        override fun createFromParcel(parcel: Parcel): SS2DongleView {
            return SS2DongleView(parcel)
        }

        override fun newArray(size: Int): Array<SS2DongleView?> {
            return arrayOfNulls(size)
        }
    }
}
