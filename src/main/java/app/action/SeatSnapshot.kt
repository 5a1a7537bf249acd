/*
 * Timestamped snapshots of the logged user, the registered seats or the user configuration, with
 * NoSnapshot standing for no data.
 */
package app.action

import java.time.Instant

sealed class SeatSnapshot {
    data class LoggedUserSnapshot(val timestamp: Instant, val loggedUser: LoggedUser?) : SeatSnapshot()
    data class RegisteredSeatsSnapshot(val timestamp: Instant, val registeredDevices: List<IdentifiedSeatInfo>) : SeatSnapshot()

    /**
     * Both fields are lateinit with private setters, so only this class can assign them; equals,
     * hashCode and toString read both and throw UninitializedPropertyAccessException if either is
     * unset.
     */
    class UserConfigurationSnapshot protected constructor() : SeatSnapshot(){
        lateinit var timestamp: Instant
            private set
        lateinit var userConfiguration: UserConfiguration
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserConfigurationSnapshot) return false

            if (timestamp != other.timestamp) return false
            if (userConfiguration != other.userConfiguration) return false

            return true
        }

        /**
         * Combines the same two fields that equals compares, with multiplier 31, so hashCode stays
         * consistent with equals.
         */
        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            result = 31 * result + userConfiguration.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserConfigurationSnapshot(timestamp=$timestamp, userConfiguration=$userConfiguration)"
        }
    }

    object NoSnapshot : SeatSnapshot()
}
