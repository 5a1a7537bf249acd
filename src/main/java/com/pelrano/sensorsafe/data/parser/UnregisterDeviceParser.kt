/*
 * Maps an Apollo unregister mutation response to UnregisterDeviceResponse, ERROR when it reports
 * errors, OK otherwise.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.response.UnregisterDeviceResponse
import com.ralnetra.sensorsafe.R
import com.apollographql.apollo.api.Response
import app.family3.UnregisterDeviceMutation
import resources.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnregisterDeviceParser @Inject constructor(
    private val res: ResourceProvider
) {
    fun from(response: Response<UnregisterDeviceMutation.Data>): UnregisterDeviceResponse {
        return if (response.hasErrors()) {
            // The first error's message wins; without one, the unknown-error string is read from
            // resources.
            UnregisterDeviceResponse.ERROR(
                response.errors?.first()?.message ?: res.getString(R.string.unknown_error)
            )
        } else {
            // OK(false) results when data or its unregisterDevice field is absent.
            UnregisterDeviceResponse.OK(response.data?.unregisterDevice ?: false)
        }
    }
}
