/*
 * Builds a UI Family from a membership query family, passing members and invitations to their own
 * parsers, and maps null to Family.UNSPECIFIED.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.ui.Family
import javax.inject.Inject
import javax.inject.Singleton
import app.family3.MyFamilyMembershipsQuery

@Singleton
class FamilyParser @Inject constructor(
    private val memberParser: MemberParser,
    private val invitationParser: InvitationParser
) {
    /**
     * The id is copied as is, and members and invitations keep the order of the query lists.
     */
    fun from(family: MyFamilyMembershipsQuery.Family?): Family =
        if (family == null) Family.UNSPECIFIED
        else Family(
            members = memberParser.from(family.members),
            invitations = invitationParser.from(family.invitations),
            id = family.id
        )
}
