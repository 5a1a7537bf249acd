package app.permission2

/**
 * Represents the authorization status of a permission
 */
enum class PermissionStatus {
    /**
     * NOT_ASKED means the permission has not yet been marked as requested.
     */
    NOT_ASKED,
    ASKED_NEED_EXPLAIN,
    /**
     * DENIED_PERMANENTLY means the system will no longer show the dialog.
     */
    DENIED_PERMANENTLY,
    GRANTED
}
