/*
 * Holds a vendor's optional slug and its logo image. It has copy and Parcel constructors, and the
 * Parcel one mirrors writeToParcel.
 */
package app.factories

import android.os.Parcel
import android.os.Parcelable
import app.extensions.requireParcelableFromParcel
import image.model.ImageResource

data class ProductVendor(
    val slug: String?,
    val logo: ImageResource,
) : Parcelable {

    /**
     * The copy gets a new ImageResource built from the source logo, and the slug string is reused.
     */
    constructor(productVendor: ProductVendor) : this(
        slug = productVendor.slug,
        logo = ImageResource(productVendor.logo)
    )

    /**
     * Reads slug, then logo, the order writeToParcel uses. Unlike ProductInfo, a null slug is
     * accepted and kept.
     */
    constructor(parcel: Parcel) : this(
        slug = parcel.readString(),
        logo = parcel.requireParcelableFromParcel(ImageResource::class.java)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeParcelable(logo, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductVendor> {
        override fun createFromParcel(parcel: Parcel): ProductVendor = ProductVendor(parcel)

        override fun newArray(size: Int): Array<ProductVendor?> = arrayOfNulls(size)
    }
}
