/*
 * Flattens each family membership's nested account names and email, plus the membership id, admin
 * flag and relationship, into a flat UI Member.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.ui.Member
import javax.inject.Inject
import javax.inject.Singleton
import app.family3.MyFamilyMembershipsQuery

@Singleton
class MemberParser @Inject constructor() {
    fun from(member: MyFamilyMembershipsQuery.Member) = member.let { mem ->
        Member(
            givenName = mem.account.givenName,
            familyName = mem.account.familyName,
            email = mem.account.email,
            memberId = mem.id,
            admin = mem.admin,
            relationshipToDependant = mem.relationshipToDependant
        )
    }


    /**
     * Keeps list order, and an empty input gives an empty list.
     */
    fun from(member: List<MyFamilyMembershipsQuery.Member>): List<Member> = member.map { from(it) }
}
