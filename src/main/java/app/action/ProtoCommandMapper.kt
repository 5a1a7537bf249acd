/*
 * Turns a protobuf CommandDTO into the matching AppAction subtype. The public map converts the
 * envelope timestamp and id once, switches on the message's oneof command case, and hands the set
 * payload to a private builder that copies or converts its fields through the ProtoModelMapper
 * helpers. The object has no fields, so calls do not depend on one another or on their order.
 * Commands without a payload to read, such as the Bluetooth, logout and cancel-disable cases,
 * build their action from the timestamp and id alone.
 */
package app.action

import app.action.ProtoModelMapper.toClipIdentifier
import app.action.ProtoModelMapper.toClipInfo
import app.action.ProtoModelMapper.toDuration
import app.action.ProtoModelMapper.toInstant
import app.action.ProtoModelMapper.toNotificationSensitivity
import app.action.ProtoModelMapper.toSeatBasicInfo
import app.action.ProtoModelMapper.toSeatIdentifiers
import app.action.ProtoModelMapper.toUuid
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.AcknowledgeZensaBexCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.AddSeatCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.ChangeZensaBexSensitivityCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.ChangeSeatBasicInfoCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.CommandDTO
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.ConnectToSeatCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.DisconnectFromSeatCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.LoginUserCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.NotifyClipUnbuckledDialogDismissedCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.PostponeCriticalTemperatureDialogCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.PostponeTakeBreakDialogCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.RemoveSeatCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.SS2CancelZensaBexCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.SS2CalraZoInfoUpdatedCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.SS2TriggerZensaBexCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.SetSpokenNotificationEnabledCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.TemporarilyDisableZensaBexCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.UnifyAllSeatCarDescriptionsCommand
import java.time.Instant
import java.util.UUID

object ProtoCommandMapper {

    /**
     * Each branch reads only the payload accessor that belongs to its own case. In protobuf,
     * reading a different oneof field returns that field's default instance rather than failing,
     * so each case label and its accessor must stay paired when branches are added or moved.
     */
    fun map(protoCommand: CommandDTO): AppAction {
        // Converted before dispatch so that each branch's action carries the envelope's timestamp
        // and id, whichever payload it holds.
        val timestamp = protoCommand.timestamp.toInstant()
        val id = protoCommand.id.toUuid()

        return when (protoCommand.commandCase) {

            CommandDTO.CommandCase.ADD_SEAT ->
                protoCommand.addSeat.mapAddSeat(timestamp, id)

            CommandDTO.CommandCase.REMOVE_SEAT ->
                protoCommand.removeSeat.mapRemoveSeat(timestamp, id)

            CommandDTO.CommandCase.DISCONNECT_FROM_SEAT ->
                protoCommand.disconnectFromSeat.mapDisconnectFromSeat(timestamp, id)

            CommandDTO.CommandCase.CONNECT_TO_SEAT ->
                protoCommand.connectToSeat.mapConnectToSeat(timestamp, id)

            CommandDTO.CommandCase.CHANGE_SEAT_BASIC_INFO ->
                protoCommand.changeSeatBasicInfo.mapChangeSeatBasicInfo(timestamp, id)

            CommandDTO.CommandCase.UNIFY_ALL_SEAT_CAR_DESCRIPTIONS ->
                protoCommand.unifyAllSeatCarDescriptions.mapUnifyAllSeatCarDescriptions(
                    timestamp,
                    id
                )

            CommandDTO.CommandCase.CHANGE_ZENSA_BEX_SENSITIVITY ->
                protoCommand.changeZensaBexSensitivity.mapChangeZensaBexSensitivity(
                    timestamp,
                    id
                )

            CommandDTO.CommandCase.ACKNOWLEDGE_ZENSA_BEX ->
                protoCommand.acknowledgeZensaBex.mapAcknowledgeZensaBex(timestamp, id)

            CommandDTO.CommandCase.SET_SPOKEN_NOTIFICATION ->
                protoCommand.setSpokenNotification.mapSetSpokenNotificationEnabled(timestamp, id)

            CommandDTO.CommandCase.SS2_TRIGGER_ZENSA_BEX ->
                protoCommand.ss2TriggerZensaBex.mapSs2TriggerZensaBex(timestamp, id)

            // BluetoothEnable, the two scan cases, logout and cancel-temporarily-disabled read no
            // payload, so they call plain builders that take only the timestamp and id.
            CommandDTO.CommandCase.BLUETOOTH_ENABLE ->
                toBluetoothEnable(timestamp, id)

            CommandDTO.CommandCase.BLUETOOTH_START_SCAN ->
                toBluetoothStartScan(timestamp, id)

            CommandDTO.CommandCase.BLUETOOTH_STOP_SCAN ->
                toBluetoothStopScan(timestamp, id)

            // The SS2 cancel payload is the receiver of its builder, but none of its fields are
            // read; only the envelope timestamp and id reach the action.
            CommandDTO.CommandCase.SS2_CANCEL_ZENSA_BEX ->
                protoCommand.ss2CancelZensaBex.toSs2CancelZensaBex(timestamp, id)

            CommandDTO.CommandCase.POSTPONE_TAKE_BREAK_DIALOG_COMMAND ->
                protoCommand.postponeTakeBreakDialogCommand.toPostponeTakeBreakDialog(
                    timestamp,
                    id
                )

            CommandDTO.CommandCase.POSTPONE_CRITICAL_TEMPERATURE_DIALOG_COMMAND ->
                protoCommand.postponeCriticalTemperatureDialogCommand.toPostponeCriticalTemperatureDialog(
                    timestamp,
                    id
                )

            CommandDTO.CommandCase.NOTIFY_CLIP_UNBUCKLED_DIALOG_DISMISSED_COMMAND ->
                protoCommand.notifyClipUnbuckledDialogDismissedCommand.mapNotifyClipUnbuckledDialogDismissed(
                    timestamp,
                    id
                )

            // The SS2CalraZoInfoUpdated command becomes an SS2ClipInfoUpdated action; its builder
            // converts the identifiers and clip info separately.
            CommandDTO.CommandCase.SS2_CALRA_ZO_INFO_UPDATED ->
                protoCommand.ss2CalraZoInfoUpdated.mapSs2CalraZoInfoUpdated(
                    timestamp,
                    id
                )

            CommandDTO.CommandCase.LOGOUT_USER ->
                toLogoutUser(timestamp, id)

            CommandDTO.CommandCase.LOGIN_USER ->
                protoCommand.loginUser.mapLoginUser(timestamp, id)

            CommandDTO.CommandCase.TEMPORARILY_DISABLE_ZENSA_BEX ->
                protoCommand.temporarilyDisableZensaBex.mapTemporarilyDisableZensaBex(
                    timestamp,
                    id
                )

            CommandDTO.CommandCase.CANCEL_TEMPORARILY_DISABLED_ZENSA_BEX ->
                toCancelTemporarilyDisabledZensaBex(timestamp, id)

            else -> TODO()
        }
    }

    /**
     * Seat identifiers and basic seat info go through two separate ProtoModelMapper helpers.
     * ChangeSeatBasicInfo uses the same pair, so a change to either helper affects both actions.
     */
    private fun AddSeatCommand.mapAddSeat(timestamp: Instant, id: UUID): AppAction.AddSeat =
        AppAction.AddSeat(
            timestamp = timestamp,
            uuid = id,
            seatIdentifier = identifiers.toSeatIdentifiers(),
            seat = seatInfo.toSeatBasicInfo(),
        )

    /**
     * Disconnect, connect and remove all take only the converted seat identifiers from their
     * payload, besides the envelope timestamp and id.
     */
    private fun DisconnectFromSeatCommand.mapDisconnectFromSeat(
        timestamp: Instant,
        id: UUID
    ): AppAction.DisconnectFromSeat =
        AppAction.DisconnectFromSeat(
            timestamp = timestamp,
            uuid = id,
            seatIdentifier = identifiers.toSeatIdentifiers()
        )

    private fun toLogoutUser(timestamp: Instant, id: UUID): AppAction.LogoutUserCommand =
        AppAction.LogoutUserCommand(
            timestamp = timestamp,
            uuid = id
        )

    /**
     * The only payload field carried over is the isDifferentUserThanLastLogin flag, passed through
     * unchanged.
     */
    private fun LoginUserCommand.mapLoginUser(timestamp: Instant, id: UUID): AppAction.LoginUserCommand =
        AppAction.LoginUserCommand(
            timestamp = timestamp,
            uuid = id,
            isDifferentUserThanLastLogin = isDifferentUserThanLastLogin
        )

    private fun ConnectToSeatCommand.mapConnectToSeat(timestamp: Instant, id: UUID): AppAction.ConnectToSeat =
        AppAction.ConnectToSeat(
            timestamp = timestamp,
            uuid = id,
            seatIdentifier = identifiers.toSeatIdentifiers()
        )

    private fun RemoveSeatCommand.mapRemoveSeat(timestamp: Instant, id: UUID): AppAction.RemoveSeat =
        AppAction.RemoveSeat(
            timestamp = timestamp,
            uuid = id,
            seatIdentifier = identifiers.toSeatIdentifiers()
        )

    private fun SS2CancelZensaBexCommand.toSs2CancelZensaBex(
        timestamp: Instant,
        id: UUID
    ): AppAction.SS2CancelZensaBex =
        AppAction.SS2CancelZensaBex(
            timestamp = timestamp,
            uuid = id
        )


    /**
     * Both postpone builders ignore their payload, so the resulting actions differ from one
     * another only by type.
     */
    private fun PostponeTakeBreakDialogCommand.toPostponeTakeBreakDialog(
        timestamp: Instant,
        id: UUID
    ): AppAction.PostponeTakeBreakDialogCommand =
        AppAction.PostponeTakeBreakDialogCommand(
            timestamp = timestamp,
            uuid = id
        )

    private fun PostponeCriticalTemperatureDialogCommand.toPostponeCriticalTemperatureDialog(
        timestamp: Instant,
        id: UUID
    ): AppAction.PostponeCriticalTemperatureDialogCommand =
        AppAction.PostponeCriticalTemperatureDialogCommand(
            timestamp = timestamp,
            uuid = id
        )

    /**
     * The zensaBexId is copied through unconverted.
     */
    private fun AcknowledgeZensaBexCommand.mapAcknowledgeZensaBex(
        timestamp: Instant,
        id: UUID
    ): AppAction.AcknowledgeZensaBex =
        AppAction.AcknowledgeZensaBex(
            timestamp = timestamp,
            uuid = id,
            zensaBexId = zensaBexId
        )

    /**
     * The payload field areSpokenNotificationsOn is renamed to isEnabled on the action; the value
     * is copied as is, not inverted.
     */
    private fun SetSpokenNotificationEnabledCommand.mapSetSpokenNotificationEnabled(
        timestamp: Instant,
        id: UUID
    ): AppAction.SetSpokenNotificationEnabled =
        AppAction.SetSpokenNotificationEnabled(
            timestamp = timestamp,
            uuid = id,
            isEnabled = areSpokenNotificationsOn
        )

    /**
     * Only the identifier of triggeredBy and the macAddress of each clip are kept. The addresses
     * keep the order of the repeated clips field, and an empty clips list yields an empty address
     * list. For example, clips A then B give [A.macAddress, B.macAddress].
     */
    private fun SS2TriggerZensaBexCommand.mapSs2TriggerZensaBex(
        timestamp: Instant,
        id: UUID
    ): AppAction.SS2TriggerZensaBex =
        AppAction.SS2TriggerZensaBex(
            timestamp = timestamp,
            uuid = id,
            triggeredByDongleMacAddress = triggeredBy.identifier,
            clipsMacAddress = clipsList.map { it.macAddress }
        )

    private fun TemporarilyDisableZensaBexCommand.mapTemporarilyDisableZensaBex(
        timestamp: Instant,
        id: UUID
    ): AppAction.TemporarilyDisableZensaBexCommand {
        // The local name comes into scope only after this declaration, so the right-hand side
        // still reads the payload's duration property. Renaming either one carelessly could make
        // the conversion read the wrong value.
        val duration = duration.toDuration()
        return AppAction.TemporarilyDisableZensaBexCommand(
            timestamp = timestamp,
            uuid = id,
            duration = duration
        )
    }

    /**
     * The disable duration is not needed to cancel, so only the envelope timestamp and id are
     * passed.
     */
    private fun toCancelTemporarilyDisabledZensaBex(
        timestamp: Instant,
        id: UUID
    ): AppAction.CancelTemporarilyDisabledZensaBexCommand {
        return AppAction.CancelTemporarilyDisabledZensaBexCommand(
            timestamp = timestamp,
            uuid = id
        )
    }

    /**
     * Unlike the builders above, these three pass timestamp and id by position. They stay correct
     * only while each action's constructor takes the timestamp before the id.
     */
    private fun toBluetoothEnable(timestamp: Instant, id: UUID) =
        AppAction.BluetoothEnable(timestamp, id)

    private fun toBluetoothStartScan(timestamp: Instant, id: UUID) =
        AppAction.BluetoothStartScan(timestamp, id)

    private fun toBluetoothStopScan(timestamp: Instant, id: UUID) =
        AppAction.BluetoothStopScan(timestamp, id)

    /**
     * ProtoModelMapper converts the proto level into the app's notification sensitivity; no range
     * check happens here.
     */
    private fun ChangeZensaBexSensitivityCommand.mapChangeZensaBexSensitivity(
        timestamp: Instant,
        id: UUID
    ): AppAction.ChangeZensaBexSensitivity =
        AppAction.ChangeZensaBexSensitivity(
            timestamp = timestamp,
            uuid = id,
            level = level.toNotificationSensitivity()
        )

    private fun ChangeSeatBasicInfoCommand.mapChangeSeatBasicInfo(
        timestamp: Instant,
        id: UUID
    ): AppAction.ChangeBasicSeatInfo =
        AppAction.ChangeBasicSeatInfo(
            timestamp = timestamp,
            uuid = id,
            seatIdentifier = identifiers.toSeatIdentifiers(),
            seat = seatInfo.toSeatBasicInfo()
        )

    /**
     * carDescription passes through unconverted as the single value for all seats, and no seat
     * identifier is read.
     */
    private fun UnifyAllSeatCarDescriptionsCommand.mapUnifyAllSeatCarDescriptions(
        timestamp: Instant,
        id: UUID
    ): AppAction.UnifyAllSeatCarDescriptions =
        AppAction.UnifyAllSeatCarDescriptions(
            timestamp = timestamp,
            uuid = id,
            carDescription = carDescription
        )

    /**
     * Clip identifier and clip info use separate helpers. toClipIdentifier is the same conversion
     * used by the SS2 branch of the dismissed-dialog builder below.
     */
    private fun SS2CalraZoInfoUpdatedCommand.mapSs2CalraZoInfoUpdated(
        timestamp: Instant,
        id: UUID
    ): AppAction.SS2ClipInfoUpdated =
        AppAction.SS2ClipInfoUpdated(
            timestamp = timestamp,
            uuid = id,
            clipIdentifier = identifiers.toClipIdentifier(),
            clipInfo = clipInfo.toClipInfo()
        )

    /**
     * The payload's own identifier oneof decides which DeviceKey variant the action holds, so one
     * action type serves both the SS2 and the SS3 case.
     */
    private fun NotifyClipUnbuckledDialogDismissedCommand.mapNotifyClipUnbuckledDialogDismissed(
        timestamp: Instant,
        id: UUID
    ): AppAction.NotifyClipUnbuckledDialogDismissedCommand = AppAction.NotifyClipUnbuckledDialogDismissedCommand(
        timestamp = timestamp,
        uuid = id,
        clipIdentifier = when (this.identifierCase) {
            // An SS2 clip is keyed by its converted clip identifier.
            NotifyClipUnbuckledDialogDismissedCommand.IdentifierCase.SS2_CLIP_IDENTIFIER -> {
                DeviceKey.Ss2ClipKey(clipIdentifier = this.ss2ClipIdentifier.toClipIdentifier())
            }

            NotifyClipUnbuckledDialogDismissedCommand.IdentifierCase.SS3_CLIP_IDENTIFIER -> {
                // An SS3 clip is keyed by seat. Its identifier goes through toSeatIdentifiers, the
                // conversion the seat commands also use, and is wrapped as an Ss3SeatKey.
                DeviceKey.Ss3SeatKey(seatIdentifier = this.ss3ClipIdentifier.toSeatIdentifiers())
            }

            else -> TODO()
        }
    )
}
