/*
 * Defines the closed set of actions as immutable data classes, and every action carries a
 * timestamp and a UUID. Each subclass redeclares both values as its own constructor properties and
 * passes them up to the sealed base. Because AppAction is sealed, a `when` over it can list every
 * subtype without an else branch. Data-class equality includes timestamp and uuid, so two actions
 * with the same payload but different UUIDs are never equal.
 */
package app.action

import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * timestamp and uuid are open so that each data subclass can override them. This makes them part
 * of that subclass's generated equals, hashCode, toString and copy.
 */
sealed class AppAction(
    open val timestamp: Instant,
    open val uuid: UUID,
) {
    /**
     * Payload-free actions like this one differ from each other only by type, timestamp and uuid.
     */
    data class BluetoothEnable(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : AppAction(timestamp, uuid)

    data class BluetoothStartScan(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : AppAction(timestamp, uuid)

    data class BluetoothStopScan(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : AppAction(timestamp, uuid)

    /**
     * AddSeat and ChangeBasicSeatInfo have identical fields, so handlers have to tell them apart
     * by class rather than by shape.
     */
    data class AddSeat(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
        val seat: SeatInfo,
    ) : AppAction(timestamp, uuid)

    data class RemoveSeat(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
    ) : AppAction(timestamp, uuid)

    data class ChangeBasicSeatInfo(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
        val seat: SeatInfo,
    ) : AppAction(timestamp, uuid)

    data class UnifyAllSeatCarDescriptions(
        override val timestamp: Instant,
        override val uuid: UUID,
        val carDescription: String,
    ) : AppAction(timestamp, uuid)


    data class DisconnectFromSeat(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
    ) : AppAction(timestamp, uuid)


    data class ConnectToSeat(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
    ) : AppAction(timestamp, uuid)

    data class ChangeZensaBexSensitivity(
        override val timestamp: Instant,
        override val uuid: UUID,
        val level: NotificationSensitivity,
    ) : AppAction(timestamp, uuid)

    data class SetSpokenNotificationEnabled(
        override val timestamp: Instant,
        override val uuid: UUID,
        val isEnabled: Boolean
    ) : AppAction(timestamp, uuid)

    data class AcknowledgeZensaBex(
        override val timestamp: Instant,
        override val uuid: UUID,
        val zensaBexId: String
    ) : AppAction(timestamp, uuid)

    /**
     * The generated equality compares clipsMacAddress element by element in order. The same
     * addresses listed in a different order give unequal actions.
     */
    data class SS2TriggerZensaBex(
        override val timestamp: Instant,
        override val uuid: UUID,
        val triggeredByDongleMacAddress: String,
        val clipsMacAddress: List<String>
    ) : AppAction(timestamp, uuid)

    data class SS2CancelZensaBex(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : AppAction(timestamp, uuid)

    data class SS2ClipInfoUpdated(
        override val timestamp: Instant,
        override val uuid: UUID,
        val clipIdentifier: ClipIdentifier,
        val clipInfo: SS2ClipInfo
    ) : AppAction(timestamp, uuid)

    data class PostponeTakeBreakDialogCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : AppAction(timestamp, uuid)

    data class PostponeCriticalTemperatureDialogCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : AppAction(timestamp, uuid)

    /**
     * Although the field is named clipIdentifier, it is typed DeviceKey, not the ClipIdentifier
     * used by SS2ClipInfoUpdated.
     */
    data class NotifyClipUnbuckledDialogDismissedCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
        val clipIdentifier: DeviceKey
    ) : AppAction(timestamp, uuid)

    data class LoginUserCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
        val isDifferentUserThanLastLogin: Boolean,
    ) : AppAction(timestamp, uuid)

    data class LogoutUserCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : AppAction(timestamp, uuid)

    /**
     * Nothing here restricts duration, so zero or negative Durations are stored as given.
     */
    data class TemporarilyDisableZensaBexCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
        val duration: Duration,
    ): AppAction(timestamp, uuid)

    data class CancelTemporarilyDisabledZensaBexCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : AppAction(timestamp, uuid)
}
