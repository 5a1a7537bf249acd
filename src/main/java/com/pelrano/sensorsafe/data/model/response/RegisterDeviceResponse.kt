/*
 * Reports device registration as OK with a success flag, SKIPPED, or ERROR with a message.
 */
package com.pelrano.sensorsafe.data.model.response

sealed class RegisterDeviceResponse {
    data class OK(val success: Boolean) : RegisterDeviceResponse()

    object SKIPPED : RegisterDeviceResponse()

    data class ERROR(val error: String) : RegisterDeviceResponse()
}
