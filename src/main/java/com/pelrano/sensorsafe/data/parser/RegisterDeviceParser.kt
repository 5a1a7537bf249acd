/*
 * Turns an Apollo registration mutation response into RegisterDeviceResponse: ERROR when the
 * response reports errors, OK otherwise.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.response.RegisterDeviceResponse
import com.ralnetra.sensorsafe.R
import com.apollographql.apollo.api.Response
import app.family3.RegisterDeviceMutation
import resources.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegisterDeviceParser @Inject constructor(
    private val res: ResourceProvider
) {
    fun from(response: Response<RegisterDeviceMutation.RegisterDeviceData>): RegisterDeviceResponse {
        return if (response.hasErrors()) {
            // Keeps only the first error's message, else the localized unknown-error string.
            RegisterDeviceResponse.ERROR(
                response.errors?.first()?.message ?: res.getString(R.string.unknown_error)
            )
        } else {
            // Missing data or a null registerDevice field becomes OK(false), not an error.
            RegisterDeviceResponse.OK(response.data?.registerDevice ?: false)
        }
    }
}
