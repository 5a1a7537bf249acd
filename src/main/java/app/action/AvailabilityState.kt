/*
 * Four availability states, as plain enum values with no attached data.
 */
package app.action

enum class AvailabilityState {
    ON,
    OFF,
    UNAUTHORIZED,
    UNAVAILABLE
}
