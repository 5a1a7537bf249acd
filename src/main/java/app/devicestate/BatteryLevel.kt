/*
 * Three battery levels, from EMPTY through LOW to NORMAL, parcelled by name.
 */
package app.devicestate

enum class BatteryLevel {
    EMPTY, LOW, NORMAL
}
