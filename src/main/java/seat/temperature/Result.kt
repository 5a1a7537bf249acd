/*
 * Separate notification and popup decisions from one decideActions call.
 */
package seat.temperature

data class Result(
    val showNotification: PresentationAction,
    val showPopup: PresentationAction
)
