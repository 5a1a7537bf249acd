/*
 * Carries an identifier, connection state, product info, and an optional child name, image,
 * CalraZoState and dongle identifier, and writes them to a Parcel in one fixed order that the
 * Parcel constructor reads back.
 */
package app.devicestate

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.factories.ProductInfo
import app.extensions.readParcelableFromParcel
import app.extensions.requireParcelableFromParcel

data class SS2CalraZoView(
    override val identifier: String,
    override val connectionState: ConnectionState,
    val childName: String?,
    val image: Uri?,
    val productInfo: ProductInfo,
    val calraZoState: CalraZoState?,
    val connectedToDongleIdentifier: String?
) : StatefulView {
    /**
     * Reads must follow writeToParcel's order exactly; the identifier must be non-null and
     * connectionState must be a valid ConnectionState name, or construction throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ConnectionState.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readParcelableFromParcel(Uri::class.java),
        parcel.requireParcelableFromParcel(ProductInfo::class.java),
        parcel.readParcelableFromParcel(CalraZoState::class.java),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(connectionState.name)
        parcel.writeString(childName)
        // writeParcelable also records a null value, so an absent image or CalraZoState still
        // occupies its slot and keeps the following fields aligned.
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(productInfo, flags)
        parcel.writeParcelable(calraZoState, flags)
        parcel.writeString(connectedToDongleIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SS2CalraZoView> {
        override fun createFromParcel(parcel: Parcel): SS2CalraZoView {
            return SS2CalraZoView(parcel)
        }

        override fun newArray(size: Int): Array<SS2CalraZoView?> {
            return arrayOfNulls(size)
        }
    }
}
