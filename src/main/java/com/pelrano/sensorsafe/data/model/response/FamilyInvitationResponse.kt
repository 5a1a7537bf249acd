package com.pelrano.sensorsafe.data.model.response

sealed class FamilyInvitationResponse {

    object OK : FamilyInvitationResponse()
    /**
     * The server's refusal, with its message.
     */
    data class ERROR(val error: String) : FamilyInvitationResponse()
}
