/*
 * Reports device unregistration as OK with a success flag, SKIPPED, or ERROR with a message.
 */
package com.pelrano.sensorsafe.data.model.response

sealed class UnregisterDeviceResponse {
    data class OK(val success: Boolean) : UnregisterDeviceResponse()

    object SKIPPED : UnregisterDeviceResponse()

    data class ERROR(val error: String) : UnregisterDeviceResponse()
}
