/*
 * Sealed marker interfaces put each feature's state objects into a category, so callers can group
 * states of different features without knowing their types. The Bluetooth, location and
 * notification states here use only Granted, NotAsked and ActionRequired.
 */
package app.permission2

/**
 * Marker interface for permission states to enable type-safe state handling
 */
sealed interface PermissionStateMarker {
    sealed interface Unavailable : PermissionStateMarker
    sealed interface Pending : PermissionStateMarker
    sealed interface NotAsked : PermissionStateMarker
    sealed interface ActionRequired : PermissionStateMarker
    sealed interface Granted : PermissionStateMarker
    sealed interface Passive : PermissionStateMarker
    sealed interface Required : PermissionStateMarker
    sealed interface NotRequired : PermissionStateMarker
    sealed interface Warning : PermissionStateMarker
    sealed interface Reject : PermissionStateMarker
    sealed interface Denied : PermissionStateMarker
    sealed interface Undetermined : PermissionStateMarker
}
