package com.pelrano.sensorsafe.data.model.response

sealed class FamilyInvitationResponse {

    object OK : FamilyInvitationResponse()
    /**
     * Only OK versus ERROR can be told apart; the error text is private.
     */
    data class ERROR(private val error: String?) : FamilyInvitationResponse()
}
