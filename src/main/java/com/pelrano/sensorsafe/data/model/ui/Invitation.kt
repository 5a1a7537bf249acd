/*
 * A Parcelable invitation that carries the invitee's names, id, email and relationship to the
 * dependant, plus initials and a full name built from the names. Writing and reading use the same
 * five-string order, and the relationship is stored in its string form. Note that familyName comes
 * first in this constructor.
 */
package com.pelrano.sensorsafe.data.model.ui

import android.os.Parcel
import android.os.Parcelable
import app.extensions.firstCharacter
import app.model.RelationshipType

data class Invitation(
    val familyName: String,
    val givenName: String,
    val id: String,
    val email: String,
    val relationshipToDependant: RelationshipType): Parcelable
{
    // Evaluated once at construction: the firstCharacter of givenName is joined to that of
    // familyName, and the result is upper-cased.
    val initials = (givenName.firstCharacter() + familyName.firstCharacter()).uppercase()

    // Given name first, then a space, then family name; for givenName Ana and familyName Lee this
    // is "Ana Lee".
    val fullName: String = "$givenName $familyName"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Invitation> {
            override fun createFromParcel(parcel: Parcel): Invitation {
                return Invitation(parcel)
            }

            override fun newArray(size: Int): Array<Invitation?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Any null string throws IllegalArgumentException, and the relationship text must be a name
    // that RelationshipType.valueOf accepts.
    constructor(source: Parcel) : this(
        source.readString() ?: throw IllegalArgumentException("familyName must not be null"),
        source.readString() ?: throw IllegalArgumentException("givenName must not be null"),
        source.readString() ?: throw IllegalArgumentException("id must not be null"),
        source.readString() ?: throw IllegalArgumentException("email must not be null"),
        RelationshipType.valueOf(source.readString() ?: throw IllegalArgumentException("relationshipToDependant must not be null"))
        )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(familyName)
        writeString(givenName)
        writeString(id)
        writeString(email)
        // Stored through toString() and read back with valueOf, so the two must produce and accept
        // the same text.
        writeString((relationshipToDependant.toString()))
    }

    override fun describeContents() = 0
}
