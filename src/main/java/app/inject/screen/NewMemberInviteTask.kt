package app.inject.screen

import cg.a0_2
import com.pelrano.sensorsafe.data.model.response.FamilyInvitationResponse
import com.pelrano.sensorsafe.data.parser.InviteToFamilyParser
import app.family3.InviteToNewFamilyMutation
import javax.inject.Inject
import app.model.Guardian
import app.rx.BaseSingleUseCase

class NewMemberInviteTask @Inject constructor(
    private val apolloClient: q1.b_2,
    private val inviteToFamilyParser: InviteToFamilyParser
) : BaseSingleUseCase<FamilyInvitationResponse>() {
    /**
     * Must be set through setInvite before buildSingle runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var invite: Guardian

    override fun buildSingle(): a0_2<FamilyInvitationResponse> {
        return l2.b_2.c(
            apolloClient.b(
                InviteToNewFamilyMutation(
                    invite
                )
            )
        )
            .F0 { response ->
                inviteToFamilyParser.fromNew(
                    response
                )
            }
            .c1()
    }

    fun setInvite(invite: Guardian): NewMemberInviteTask {
        this.invite = invite
        return this
    }
}
