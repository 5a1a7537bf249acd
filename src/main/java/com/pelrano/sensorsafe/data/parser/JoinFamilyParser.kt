/*
 * Maps the join mutation's response to OK with the joined family's id, or to ERROR with a code or
 * a localized fallback message.
 */
package com.pelrano.sensorsafe.data.parser

import com.apollographql.apollo.api.Response as OperationResponse
import com.pelrano.sensorsafe.data.model.response.JoinFamilyResponse
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton
import app.family3.JoinFamilyMutation
import resources.ResourceProvider

@Singleton
class JoinFamilyParser @Inject constructor(private val res: ResourceProvider) {
    fun from(joinFamily: OperationResponse<JoinFamilyMutation.Data>): JoinFamilyResponse =
        if (joinFamily.hasErrors()) {
            // The error's "type" attribute value becomes the message, rather than the
            // human-readable message text.
            val error = joinFamily.errors?.firstOrNull()?.customAttributes?.entries?.firstOrNull {
                // The search stops at the first custom attribute whose key is exactly "type", and
                // its value is turned into text with toString.
                it.key == "type"
            }?.value

            if (error != null) {
                JoinFamilyResponse.ERROR(error.toString())
            } else {
                // Errors without a "type" attribute, or with no errors listed, all collapse into
                // the generic unknown_error text.
                JoinFamilyResponse.ERROR(res.getString(R.string.unknown_error))
            }
        } else {
            val familyId = joinFamily.data?.joinFamily?.id

            // Success still requires an id, so a response without errors but with null data or a
            // null id becomes ERROR.
            if (familyId == null) {
                JoinFamilyResponse.ERROR(res.getString(R.string.unknown_error))
            } else {
                JoinFamilyResponse.OK(familyId)
            }
        }
}
