/*
 * Sends the invite-to-new-family GraphQL mutation for one Guardian through Apollo's RxJava 2
 * bridge and converts the reply with InviteToFamilyParser.fromNew. Call setInvite before
 * buildSingle, which reads the lateinit invite while it creates the mutation.
 */
package app.inject.screen

import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.response.FamilyInvitationResponse
import com.pelrano.sensorsafe.data.parser.InviteToFamilyParser
import app.family3.InviteToNewFamilyMutation
import javax.inject.Inject
import app.model.Guardian
import app.rx.BaseSingleUseCase

class NewMemberInviteTask @Inject constructor(
    private val apolloClient: com.apollographql.apollo.ApolloClient,
    private val inviteToFamilyParser: InviteToFamilyParser
) : BaseSingleUseCase<FamilyInvitationResponse>() {
    private lateinit var invite: Guardian

    override fun buildSingle(): Single<FamilyInvitationResponse> {
        // The trailing singleOrError turns Apollo's response stream into a Single that errors when
        // no response, or more than one, is emitted.
        return com.apollographql.apollo.rx2.Rx2Apollo.from(
            apolloClient.mutate(
                InviteToNewFamilyMutation(
                    invite
                )
            )
        )
            .map { response ->
                inviteToFamilyParser.fromNew(
                    response
                )
            }
            .singleOrError()
    }

    fun setInvite(invite: Guardian): NewMemberInviteTask {
        this.invite = invite
        return this
    }
}
