/*
 * Joining a family yields its ID, or an error with an optional type.
 */
package com.pelrano.sensorsafe.data.model.response

sealed class JoinFamilyResponse {

    data class OK(val familyId: String) : JoinFamilyResponse()
    data class ERROR(val type: String?) : JoinFamilyResponse()
}
