/*
 * Lists the permission kinds, each with a distinct integer code from 0 to 6.
 */
package app.permission.card

enum class PermissionType(val code: Int) {
    BATTERY_OPTIMISATION(0),
    BLUETOOTH(1),
    NOTIFICATIONS(2),
    LOCATION(3),
    BACKGROUND_LOCATION(4),
    NEARBY_DEVICES(5),
    SCHEDULE_EXACT_ALARM(6)
}
