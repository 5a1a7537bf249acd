/*
 * Private enum of three activation states, visible only inside this file.
 */
package app.devicestate

private enum class ActivationState {
    DISABLED, ACTIVE, INACTIVE
}
