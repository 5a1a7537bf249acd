/*
 * Notification progress of a ZensaBexAlarmView, parcelled by its constant name.
 */
package app.devicestate

enum class NotificationState {
    WAITING, USER_NOTIFIED, FAMILY_NOTIFIED
}
