/*
 * The three car states, MOVING, STOPPED and STARTED, that CarView may carry.
 */
package app.devicestate

enum class CarState {
    MOVING, STOPPED, STARTED
}
