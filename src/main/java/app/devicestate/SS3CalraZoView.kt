/*
 * Carries an identifier, connection state, a required child name and product info, an optional car
 * description, image, CalraZoState and reconnect time, plus a connectable state, and round-trips
 * all nine fields through a Parcel in one fixed order.
 */
package app.devicestate

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.factories.ProductInfo
import app.extensions.readParcelableFromParcel
import app.extensions.requireParcelableFromParcel

data class SS3CalraZoView(
    override val identifier: String,
    override val connectionState: ConnectionState,
    val childName: String,
    val carDescription: String?,
    val image: Uri?,
    val productInfo: ProductInfo,
    val calraZoState: CalraZoState?,
    val reconnectAt: ReconnectAt?,
    override val connectable: ConnectableState
) : StatefulView, ConnectionStateHolder {
    /**
     * Each read must match writeToParcel's order; unlike SS2CalraZoView, childName is required
     * here, so a null in that slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ConnectionState.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelableFromParcel(Uri::class.java),
        parcel.requireParcelableFromParcel(ProductInfo::class.java),
        parcel.readParcelableFromParcel(CalraZoState::class.java),
        parcel.readParcelableFromParcel(ReconnectAt::class.java),
        ConnectableState.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(connectionState.name)
        parcel.writeString(childName)
        parcel.writeString(carDescription)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(productInfo, flags)
        parcel.writeParcelable(calraZoState, flags)
        // reconnectAt may be null; writeParcelable still writes a marker, so the trailing
        // connectable name is read from the right position.
        parcel.writeParcelable(reconnectAt, flags)
        parcel.writeString(connectable.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SS3CalraZoView> {
        override fun createFromParcel(parcel: Parcel): SS3CalraZoView {
            return SS3CalraZoView(parcel)
        }

        override fun newArray(size: Int): Array<SS3CalraZoView?> {
            return arrayOfNulls(size)
        }
    }
}
