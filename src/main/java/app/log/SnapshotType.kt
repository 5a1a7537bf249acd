/*
 * Gives each snapshot kind a fixed integer code, from 1 to 3.
 */
package app.log

enum class SnapshotType(val code: Int) {
    REGISTERED_SEATS(code = 1), USER_CONFIGURATION(code = 2), LOGGED_USER(code = 3)
}
