/*
 * Converts the dismiss mutation's GraphQL response into OK, or into ERROR carrying a readable
 * message.
 */
package com.pelrano.sensorsafe.data.parser

import com.apollographql.apollo.api.Response as OperationResponse
import com.pelrano.sensorsafe.data.model.response.DismissChildLeftBehindResponse
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton
import app.family3.DismissChildLeftBehindMutation
import resources.ResourceProvider

@Singleton
class DismissChildLeftBehindParser @Inject constructor(private val res: ResourceProvider) {
    fun from(response: OperationResponse<DismissChildLeftBehindMutation.Data>): DismissChildLeftBehindResponse =
        if (response.hasErrors()) {
            // Uses only the first error's message, and falls back to the localized unknown_error
            // text when the list is null or empty or the message is null.
            val msg = response.errors?.firstOrNull()?.message ?: res.getString(R.string.unknown_error)
            DismissChildLeftBehindResponse.ERROR(msg)
        } else {
            DismissChildLeftBehindResponse.OK
        }
}
