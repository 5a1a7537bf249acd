/*
 * Holds one clip's reported state and passes it between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. isRegistered
 * travels last because it sits outside the primary constructor. Equality and hashing both use
 * ownMac alone, so readings from the same clip match in sets and maps.
 */
package com.pelrano.sensorsafe.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class CalraZo(
    val isBuckled: Boolean,
    val temperature: Int,
    val buckledFromMillis: Long?,
    val isLowBattery: Boolean,
    val ownMac: String,
    val deviceMac: String,
    val rssi: Int = 0,
    val versionType: Int = SeatTypeVersion.SS2_0.value
) : Parcelable {

    /**
     * Declared in the body, so the data class copy(), toString() and componentN functions leave it
     * out, and copy() yields false here.
     */
    var isRegistered: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalraZo> = object : Parcelable.Creator<CalraZo> {
            override fun createFromParcel(source: Parcel): CalraZo {
                val clip = CalraZo(source)
                return clip
            }

            override fun newArray(size: Int): Array<CalraZo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Primary arguments are read first, then the body reads isRegistered. buckledFromMillis uses
     * readValue, so a null written by writeValue comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readInt() == 1,
        source.readInt(),
        source.readValue(Long::class.java.classLoader) as? Long,
        source.readInt() == 1,
        source.readString() ?: throw IllegalArgumentException("ownMac must not be null"),
        source.readString() ?: throw IllegalArgumentException("deviceMac must not be null"),
        source.readInt(),
        source.readInt()
    ) {
        isRegistered = source.readInt() == 1
    }

    // A clip is identified by its own MAC address only
    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (this === other) return true
        if (this::class != other::class) return false
        return ownMac == (other as CalraZo).ownMac
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBuckled) 1 else 0)
        dest.writeInt(temperature)
        dest.writeValue(buckledFromMillis)
        dest.writeInt(if (isLowBattery) 1 else 0)
        dest.writeString(ownMac)
        dest.writeString(deviceMac)
        dest.writeInt(rssi)
        dest.writeInt(versionType)
        dest.writeInt(if (isRegistered) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return ownMac.hashCode()
    }

    @Suppress("EnumEntryName")
    enum class SeatTypeVersion(val value: Int) {
        SS2_DEBUG(0),
        SS2_0(1),
        SS2_1(2),
        SS2_5(3),
        SS3_0(4);

        companion object {
            /**
             * Throws NoSuchElementException when no constant has the given value.
             */
            fun fromInt(value: Int) = SeatTypeVersion.values().first { it.value == value }
        }

        /**
         * True for every constant except SS3_0.
         */
        val isSS2: Boolean
            get() = when (this) {
                SS2_DEBUG,
                SS2_0,
                SS2_1,
                SS2_5-> true
                SS3_0 -> false
            }
        }
}
