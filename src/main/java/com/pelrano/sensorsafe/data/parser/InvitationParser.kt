/*
 * Copies each invitation's names, id, email and relationship from the membership query into a UI
 * Invitation, either one at a time or for a whole list.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.ui.Invitation
import javax.inject.Inject
import javax.inject.Singleton
import app.family3.MyFamilyMembershipsQuery

@Singleton
class InvitationParser @Inject constructor() {
    fun from(invitation: MyFamilyMembershipsQuery.Invitation) = invitation.let { inv ->
        Invitation(
            familyName = inv.familyName,
            givenName = inv.givenName,
            id = inv.id,
            email = inv.email,
            relationshipToDependant = inv.relationshipToDependant
        )
    }


    /**
     * Keeps order and size, so an empty list gives an empty list.
     */
    fun from(invitations: List<MyFamilyMembershipsQuery.Invitation>): List<Invitation> =
        invitations.map { from(it) }
}
