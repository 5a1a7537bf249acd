/*
 * Describes a product by name, slug, main image and vendor. It can be built from another
 * ProductInfo, from a Seat, or from a Parcel that writeToParcel filled.
 */
package app.factories

import android.os.Parcel
import android.os.Parcelable
import app.extensions.requireParcelableFromParcel
import app.text.fromText
import com.pelrano.sensorsafe.data.model.db.Seat
import image.model.ImageResource

data class ProductInfo(
    val name: String,
    val slug: String,
    val mainImage: ImageResource,
    val vendor: ProductVendor,
) : Parcelable {

    /**
     * Builds a new image and vendor through their own constructors instead of reusing the source's
     * objects.
     */
    constructor(productInfo: ProductInfo) : this(
        name = productInfo.name,
        slug = productInfo.slug,
        mainImage = ImageResource(productInfo.mainImage),
        vendor = ProductVendor(productInfo.vendor),
    )

    /**
     * The seat's defaultName becomes the name, and both the seat icon and vendor icon texts go
     * through fromText.
     */
    constructor(seat: Seat) : this(
        name = seat.defaultName,
        slug = seat.slug,
        mainImage = seat.seatIconUrl.fromText(),
        vendor = ProductVendor(
            slug = seat.vendorSlug,
            logo = seat.vendorIcon.fromText()
        ),
    )

    /**
     * Reads the fields in the order writeToParcel writes them: name, slug, image, vendor. A null
     * name or slug throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        slug = parcel.readString()!!,
        mainImage = parcel.requireParcelableFromParcel(ImageResource::class.java),
        vendor = parcel.requireParcelableFromParcel(ProductVendor::class.java),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeParcelable(mainImage, flags)
        parcel.writeParcelable(vendor, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo = ProductInfo(parcel)

        override fun newArray(size: Int): Array<ProductInfo?> = arrayOfNulls(size)
    }
}
