package app.inject.screen

import cg.a0_2
import com.pelrano.sensorsafe.data.model.response.FamilyInvitationResponse
import com.pelrano.sensorsafe.data.parser.InviteToFamilyParser
import app.family3.InviteToExistingFamilyMutation
import javax.inject.Inject
import app.model.Guardian
import app.rx.BaseSingleUseCase

class ExistingMemberInviteTask @Inject constructor(
    private val apolloClient: q1.b_2,
    private val inviteToFamilyParser: InviteToFamilyParser
) : BaseSingleUseCase<FamilyInvitationResponse>() {
    /**
     * Both fields must be set through setFamilyAndInvite before buildSingle runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var familyId: String
    private lateinit var invite: Guardian

    override fun buildSingle(): a0_2<FamilyInvitationResponse> {
        return l2.b_2.c(
            apolloClient.b(
                InviteToExistingFamilyMutation(
                    familyId,
                    invite
                )
            )
        )
            .F0 { response ->
                inviteToFamilyParser.fromExisting(
                    response
                )
            }
            .c1()
    }

    /**
     * Returns this so the setter can be chained with the call that runs the task.
     */
    fun setFamilyAndInvite(familyId: String, invite: Guardian): ExistingMemberInviteTask {
        this.familyId = familyId
        this.invite = invite
        return this
    }
}
