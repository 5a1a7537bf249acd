/*
 * Maps the responses of both invite mutations, to an existing family and to a new family, onto the
 * same FamilyInvitationResponse, either OK or ERROR with text.
 */
package com.pelrano.sensorsafe.data.parser

import com.apollographql.apollo.api.Response as OperationResponse
import com.pelrano.sensorsafe.data.model.response.FamilyInvitationResponse
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton
import app.family3.InviteToExistingFamilyMutation
import app.family3.InviteToNewFamilyMutation
import resources.ResourceProvider

@Singleton
class InviteToFamilyParser @Inject constructor(private val res: ResourceProvider) {
    fun fromExisting(inviteToExistingFamily: OperationResponse<InviteToExistingFamilyMutation.ExistingFamilyData>): FamilyInvitationResponse =
        if (inviteToExistingFamily.hasErrors()) {
            // Only the first error's message is kept and later errors are dropped. A null error
            // list or null message falls back to the localized unknown_error string.
            val msg = inviteToExistingFamily.errors?.firstOrNull()?.message ?: res.getString(R.string.unknown_error)
            FamilyInvitationResponse.ERROR(msg)
        } else {
            FamilyInvitationResponse.OK
        }

    /**
     * Follows the same rule for the new-family mutation. The data is never inspected, so a
     * response without errors counts as OK even when its data is null.
     */
    fun fromNew(inviteToExistingFamily: OperationResponse<InviteToNewFamilyMutation.NewFamilyData>): FamilyInvitationResponse =
        if (inviteToExistingFamily.hasErrors()) {
            val msg = inviteToExistingFamily.errors?.firstOrNull()?.message ?: res.getString(R.string.unknown_error)
            FamilyInvitationResponse.ERROR(msg)
        } else {
            FamilyInvitationResponse.OK
        }
}
