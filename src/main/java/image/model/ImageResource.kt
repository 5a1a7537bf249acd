package image.model

import android.os.Parcel
import android.os.Parcelable

data class ImageResource(val url152: String?,
                         val url304: String?,
                         val url350: String?,
                         val url456: String?,
                         val url700: String?) : Parcelable {

    constructor(imageResource: ImageResource) : this(imageResource.url152,
                                                     imageResource.url304,
                                                     imageResource.url350,
                                                     imageResource.url456,
                                                     imageResource.url700)

    /**
     * Fields are read back in the same order writeToParcel writes them; changing one order without
     * the other mixes up sizes. A URL written as null is read back as null, matching the
     * nullable properties.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString(),
                                       parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url152)
        parcel.writeString(url304)
        parcel.writeString(url350)
        parcel.writeString(url456)
        parcel.writeString(url700)
    }

    /**
     * 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageResource> {
        override fun createFromParcel(parcel: Parcel): ImageResource = ImageResource(parcel)

        override fun newArray(size: Int): Array<ImageResource?> = arrayOfNulls(size)
    }
}
