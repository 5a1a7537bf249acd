/*
 * Holds a user account's names, email, country code, password flag and optional agreements, and
 * carries them through an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together. The initials are not written to the
 * Parcel; they are recomputed from the names when the account is read back.
 */
package com.pelrano.sensorsafe.data.model.response

import android.os.Parcel
import android.os.Parcelable
import app.extensions.firstCharacter
import app.extensions.readParcelableFromParcel
import java.util.Locale

data class Account(
    val email: String,
    val givenName: String,
    val middleName: String?,
    val familyName: String,
    val countryCode: String,
    val hasPassword: Boolean,
    val agreements: Agreements?,
) : Parcelable {
    /**
     * Throws IllegalArgumentException if any required string comes back null; any nonzero byte
     * reads as having a password.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()) { "email must not be null" },
        requireNotNull(parcel.readString()) { "givenName must not be null" },
        parcel.readString(),
        requireNotNull(parcel.readString()) { "familyName must not be null" },
        requireNotNull(parcel.readString()) { "countryCode must not be null" },
        parcel.readByte() != 0.toByte(),
        parcel.readParcelableFromParcel(Agreements::class.java),
    )

    // Upper-cased first letters of the given, middle and family names
    val initials: String = givenName.firstCharacter().uppercase(Locale.ROOT) +
        middleName.firstCharacter().uppercase(Locale.ROOT) +
        familyName.firstCharacter().uppercase(Locale.ROOT)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(givenName)
        parcel.writeString(middleName)
        parcel.writeString(familyName)
        parcel.writeString(countryCode)
        // Written as 1 or 0 so that the reader's nonzero check restores the flag.
        parcel.writeByte(if (hasPassword) 1 else 0)
        parcel.writeParcelable(agreements, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                return Account(parcel)
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A blank account with no middle name, no password and no agreements.
         */
        val EMPTY = Account("", "", null, "", "", false, null)
    }
}
