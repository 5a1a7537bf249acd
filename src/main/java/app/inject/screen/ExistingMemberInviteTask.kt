/*
 * Sends the invite-to-existing-family GraphQL mutation through Apollo's RxJava 2 bridge and maps
 * the response with InviteToFamilyParser.fromExisting into a FamilyInvitationResponse.
 * setFamilyAndInvite must run first, because buildSingle reads both lateinit fields while it
 * builds the mutation, and an earlier call throws UninitializedPropertyAccessException.
 */
package app.inject.screen

import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.response.FamilyInvitationResponse
import com.pelrano.sensorsafe.data.parser.InviteToFamilyParser
import app.family3.InviteToExistingFamilyMutation
import javax.inject.Inject
import app.model.Guardian
import app.rx.BaseSingleUseCase

class ExistingMemberInviteTask @Inject constructor(
    private val apolloClient: com.apollographql.apollo.ApolloClient,
    private val inviteToFamilyParser: InviteToFamilyParser
) : BaseSingleUseCase<FamilyInvitationResponse>() {
    private lateinit var familyId: String
    private lateinit var invite: Guardian

    override fun buildSingle(): Single<FamilyInvitationResponse> {
        // Rx2Apollo.from yields an Observable, and the trailing singleOrError makes the Single
        // fail if no response or more than one arrives.
        return com.apollographql.apollo.rx2.Rx2Apollo.from(
            apolloClient.mutate(
                InviteToExistingFamilyMutation(
                    familyId,
                    invite
                )
            )
        )
            .map { response ->
                inviteToFamilyParser.fromExisting(
                    response
                )
            }
            .singleOrError()
    }

    fun setFamilyAndInvite(familyId: String, invite: Guardian): ExistingMemberInviteTask {
        this.familyId = familyId
        this.invite = invite
        return this
    }
}
