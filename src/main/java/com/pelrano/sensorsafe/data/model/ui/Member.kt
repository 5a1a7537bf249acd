/*
 * A Parcelable family member with names, email, id, an admin flag and a relationship to the
 * dependant, plus initials and a full name built from the names. The parcel constructor reads four
 * strings, an int and a string in exactly the order writeToParcel writes them. Unlike Invitation,
 * givenName comes first here.
 */
package com.pelrano.sensorsafe.data.model.ui

import android.os.Parcel
import android.os.Parcelable
import app.extensions.firstCharacter
import app.model.RelationshipType

data class Member(
    val givenName: String,
    val familyName: String,
    val email: String,
    val memberId: String,
    val admin: Boolean,
    val relationshipToDependant: RelationshipType)
    : Parcelable
{

    // Computed once at construction: the firstCharacter of givenName is joined to that of
    // familyName, then upper-cased.
    val initials = (givenName.firstCharacter() + familyName.firstCharacter()).uppercase()

    val fullName = "$givenName $familyName"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(parcel)
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Null strings throw IllegalArgumentException, and the relationship string is resolved with
    // RelationshipType.valueOf.
    constructor(source: Parcel) : this(
        source.readString() ?: throw IllegalArgumentException("givenName must not be null"),
        source.readString() ?: throw IllegalArgumentException("familyName must not be null"),
        source.readString() ?: throw IllegalArgumentException("email must not be null"),
        source.readString() ?: throw IllegalArgumentException("memberId must not be null"),
        1 == source.readInt(),
        RelationshipType.valueOf(source.readString() ?: throw IllegalArgumentException("relationshipToDependant must not be null"))
        )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(givenName)
        writeString(familyName)
        writeString(email)
        writeString(memberId)
        // Admin travels as an int, and the reader treats only 1 as true.
        writeInt((if (admin) 1 else 0))
        // Written with toString(), so it must match a name that valueOf accepts when the parcel is
        // read.
        writeString((relationshipToDependant.toString()))
    }

    override fun describeContents() = 0
}
