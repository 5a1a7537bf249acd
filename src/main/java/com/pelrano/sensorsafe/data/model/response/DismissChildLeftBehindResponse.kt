/*
 * Outcome of dismissing a child-left-behind alert: success, or an error with an optional message.
 */
package com.pelrano.sensorsafe.data.model.response

sealed class DismissChildLeftBehindResponse {

    object OK : DismissChildLeftBehindResponse()
    data class ERROR(private val error: String?) : DismissChildLeftBehindResponse()
}
