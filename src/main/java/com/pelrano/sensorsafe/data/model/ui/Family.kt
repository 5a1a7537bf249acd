/*
 * A Parcelable family that holds its members, its pending invitations and an id. Members and
 * invitations travel as typed lists through their own CREATOR objects. The parcel constructor must
 * read the fields in the same order that writeToParcel writes them.
 */
package com.pelrano.sensorsafe.data.model.ui

import android.os.Parcel
import android.os.Parcelable

data class Family(
    val members: List<Member>,
    val invitations: List<Invitation>,
    val id: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Family> {
            override fun createFromParcel(parcel: Parcel): Family {
                return Family(parcel)
            }

            override fun newArray(size: Int): Array<Family?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A placeholder family with no members or invitations and the fixed id "no_family".
         */
        val UNSPECIFIED = Family(emptyList(), emptyList(), "no_family")
    }

    /**
     * If a list or the id in the parcel is null, construction fails with IllegalArgumentException.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(Member.CREATOR) ?: throw IllegalArgumentException("members must not be null"),
        source.createTypedArrayList(Invitation.CREATOR) ?: throw IllegalArgumentException("invitations must not be null"),
        source.readString() ?: throw IllegalArgumentException("id must not be null")
        )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(members)
        writeTypedList(invitations)
        writeString(id)
    }

    override fun describeContents() = 0
}
