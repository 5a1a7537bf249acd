/*
 * Turns each app action into a protobuf CommandDTO. The public convert picks a private helper by
 * the action's subtype. Every helper first calls commandBuilder, which fills the shared envelope
 * with the action's timestamp and UUID through DtoMapper. The helper then sets one typed payload,
 * filled from the action's own fields, and builds the result. Nested identifiers, seat details and
 * clip details are mapped by DtoMapper, while the sensitivity enum and the duration are translated
 * here. The object keeps no state, so conversions need no particular call order.
 */
package app.action

import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.AcknowledgeZensaBexCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.AddSeatCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.ChangeZensaBexSensitivityCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.ChangeSeatBasicInfoCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.ZensaBexSensitivityLevel
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.CommandDTO
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.ConnectToSeatCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.DisconnectFromSeatCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.PostponeCriticalTemperatureDialogCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.PostponeTakeBreakDialogCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.RemoveSeatCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.SS2CancelZensaBexCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.SS2CalraZoInfoUpdatedCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.SS2TriggerZensaBexCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.SetSpokenNotificationEnabledCommand
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.UnifyAllSeatCarDescriptionsCommand
import com.google.protobuf.Duration
import app.action.AppAction as Command

/**
 * A singleton with no fields: each call to convert builds a fresh DTO from its argument alone, and
 * nothing is cached between calls.
 */
internal object CommandConverter {

    /**
     * The when is used as an expression and has no else branch, so it compiles only while every
     * action subtype has a branch. A new action type must get a branch and a helper here before
     * the build succeeds. Each branch passes the action to a helper that returns a fully built
     * CommandDTO.
     */
    fun convert(
        command: Command,
    ): CommandDTO = when (command) {
        is Command.BluetoothEnable -> bluetoothEnable(
            command,
        )
        is Command.BluetoothStartScan -> bluetoothStartScan(
            command,
        )
        is Command.BluetoothStopScan -> bluetoothStopScan(
            command,
        )
        is Command.AddSeat -> addSeat(
            command,
        )
        is Command.RemoveSeat -> removeSeat(
            command,
        )
        is Command.DisconnectFromSeat -> disconnectFromSeat(
            command,
        )
        is Command.ConnectToSeat -> connectToSeat(
            command,
        )
        is Command.ChangeBasicSeatInfo -> changeSeatBasicInfo(
            command,
        )
        is Command.UnifyAllSeatCarDescriptions -> unifyAllSeatCarDescriptions(
            command,
        )
        is Command.ChangeZensaBexSensitivity -> changeZensaBexSensitivity(
            command,
        )
        is Command.SetSpokenNotificationEnabled -> setSpokenNotification(
            command,
        )
        is Command.AcknowledgeZensaBex -> acknowledgeZensaBex(
            command,
        )
        is Command.SS2TriggerZensaBex -> ss2TriggerZensaBex(
            command,
        )
        is Command.SS2CancelZensaBex -> ss2CancelZensaBex(
            command,
        )
        is Command.PostponeTakeBreakDialogCommand -> postponeTakeBreakDialog(
            command,
        )
        is Command.PostponeCriticalTemperatureDialogCommand -> postponeCriticalTemperatureDialog(
            command,
        )
        is Command.SS2ClipInfoUpdated -> ss2CalraZoInfoUpdated(
            command,
        )
        is Command.NotifyClipUnbuckledDialogDismissedCommand -> notifyClipUnbuckledDialogDismissed(
            command,
        )
        is Command.LoginUserCommand -> loginUser(
            command,
        )
        is Command.LogoutUserCommand -> logoutUser(
            command,
        )
        is Command.CancelTemporarilyDisabledZensaBexCommand -> cancelTemporarilyDisabledZensaBex(
            command,
        )
        is Command.TemporarilyDisableZensaBexCommand -> temporarilyDisableZensaBex(
            command,
        )
    }

    // region: bluetoothEnable

    private fun bluetoothEnable(
        command: Command.BluetoothEnable,
    ): CommandDTO =
        commandBuilder(
            command,
        )
            .setBluetoothEnable(
                DTOs.BluetoothEnableCommand.newBuilder().build()
            )
            .build()

    // endregion

    // region: bluetoothStartScan

    private fun bluetoothStartScan(
        command: Command.BluetoothStartScan,
    ): CommandDTO =
        commandBuilder(
            command,
        )
            .setBluetoothStartScan(
                DTOs.BluetoothStartScanCommand.newBuilder().build()
            )
            .build()

    // endregion

    // region: bluetoothStopScan

    private fun bluetoothStopScan(
        command: Command.BluetoothStopScan,
    ): CommandDTO =
        commandBuilder(
            command,
        )
            .setBluetoothStopScan(
                DTOs.BluetoothStopScanCommand.newBuilder().build()
            )
            .build()

    // endregion

    // region: addSeat

    private fun addSeat(command: Command.AddSeat): CommandDTO =
        commandBuilder(command)
            .setAddSeat(
                AddSeatCommand.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(command.seatIdentifier))
                    .setSeatInfo(DtoMapper.mapSeatBasicInfo(command.seat))
            ).build()

    // endregion

    // region: removeSeat

    private fun removeSeat(command: Command.RemoveSeat): CommandDTO =
        commandBuilder(command)
            .setRemoveSeat(
                RemoveSeatCommand.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(command.seatIdentifier))
            ).build()

    // endregion

    // region: disconnectFromSeat

    private fun disconnectFromSeat(command: Command.DisconnectFromSeat): CommandDTO =
        commandBuilder(command)
            .setDisconnectFromSeat(
                DisconnectFromSeatCommand.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(command.seatIdentifier))
            ).build()

    // endregion

    // region: connectToSeat

    private fun connectToSeat(command: Command.ConnectToSeat): CommandDTO =
        commandBuilder(command)
            .setConnectToSeat(
                ConnectToSeatCommand.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(command.seatIdentifier))
            ).build()

    // endregion

    // region: changeSeatBasicInfo

    private fun changeSeatBasicInfo(command: Command.ChangeBasicSeatInfo): CommandDTO =
        commandBuilder(command)
            .setChangeSeatBasicInfo(
                ChangeSeatBasicInfoCommand.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(command.seatIdentifier))
                    .setSeatInfo(DtoMapper.mapSeatBasicInfo(command.seat))
            ).build()

    // endregion

    // region: unifyAllSeatCarDescriptions

    private fun unifyAllSeatCarDescriptions(command: Command.UnifyAllSeatCarDescriptions): CommandDTO =
        commandBuilder(command)
            .setUnifyAllSeatCarDescriptions(
                UnifyAllSeatCarDescriptionsCommand.newBuilder()
                    .setCarDescription(command.carDescription)
            ).build()

    // endregion

    // region: changeZensaBexSensitivity

    private fun changeZensaBexSensitivity(command: Command.ChangeZensaBexSensitivity): CommandDTO =
        commandBuilder(command)
            .setChangeZensaBexSensitivity(
                ChangeZensaBexSensitivityCommand.newBuilder()
                    .setLevel(
                        when (command.level) {
                            // Maps the app's two-step sensitivity onto the protobuf levels:
                            // LESS_SENSITIVE becomes LOW and MORE_SENSITIVE becomes HIGH. This
                            // when has no else either, so a new NotificationSensitivity value
                            // breaks compilation until it is mapped here.
                            NotificationSensitivity.LESS_SENSITIVE -> ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_LOW
                            // The higher sensitivity maps to the HIGH protobuf level, not to a
                            // MEDIUM or default value.
                            NotificationSensitivity.MORE_SENSITIVE -> ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_HIGH
                        }
                    )
            ).build()

    // endregion

    // region: setSpokenNotification

    private fun setSpokenNotification(command: Command.SetSpokenNotificationEnabled): CommandDTO =
        commandBuilder(command)
            .setSetSpokenNotification(
                SetSpokenNotificationEnabledCommand.newBuilder()
                    .setAreSpokenNotificationsOn(command.isEnabled)
            ).build()

    // endregion

    // region: acknowledgeZensaBex

    private fun acknowledgeZensaBex(command: Command.AcknowledgeZensaBex): CommandDTO =
        commandBuilder(command)
            .setAcknowledgeZensaBex(
                AcknowledgeZensaBexCommand.newBuilder()
                    .setZensaBexId(command.zensaBexId)
            ).build()

    // endregion

    private fun postponeTakeBreakDialog(command: Command.PostponeTakeBreakDialogCommand): CommandDTO =
        commandBuilder(command)
            .setPostponeTakeBreakDialogCommand(PostponeTakeBreakDialogCommand.newBuilder().build())
            .build()

    /**
     * Like the take-break postpone above, this payload is an empty message. The action is read
     * only by commandBuilder, for the envelope's id and timestamp.
     */
    private fun postponeCriticalTemperatureDialog(command: Command.PostponeCriticalTemperatureDialogCommand): CommandDTO =
        commandBuilder(command)
            .setPostponeCriticalTemperatureDialogCommand(PostponeCriticalTemperatureDialogCommand.newBuilder().build())
            .build()

    /**
     * The dongle's MAC address string goes into the triggeredBy identifier. Each clip MAC address
     * becomes its own clip identifier, in list order. For example, two addresses give two clip
     * entries, and an empty list gives a trigger with no clips.
     */
    private fun ss2TriggerZensaBex(command: Command.SS2TriggerZensaBex): CommandDTO =
        commandBuilder(command)
            .setSs2TriggerZensaBex(
                SS2TriggerZensaBexCommand.newBuilder()
                    .setTriggeredBy(
                        DTOs.Ss2DongleIdentifierDTO.newBuilder()
                            .setIdentifier(command.triggeredByDongleMacAddress)
                    )
                    .addAllClips(
                        command.clipsMacAddress.map {
                            // Each clip identifier is built on its own because addAllClips takes
                            // finished messages, not builders.
                            DTOs.Ss2ClipIdentifierDTO.newBuilder().setMacAddress(it).build()
                        }
                    )
            )
            .build()

    /**
     * Cancelling carries no payload fields. The target is not named, so only the envelope tells
     * one cancel from another.
     */
    private fun ss2CancelZensaBex(command: Command.SS2CancelZensaBex): CommandDTO =
        commandBuilder(command)
            .setSs2CancelZensaBex(SS2CancelZensaBexCommand.newBuilder().build())
            .build()

    /**
     * Unlike the other helpers, this one calls build on the nested payload itself. The generated
     * protobuf setters also accept a builder and build it, so both forms yield the same message.
     */
    private fun ss2CalraZoInfoUpdated(command: Command.SS2ClipInfoUpdated): CommandDTO =
        commandBuilder(command)
            .setSs2CalraZoInfoUpdated(
                SS2CalraZoInfoUpdatedCommand.newBuilder()
                    .setIdentifiers(DtoMapper.mapSs2ClipIdentifier(command.clipIdentifier))
                    .setClipInfo(DtoMapper.mapSs2ClipInfo(command.clipInfo))
                    .build()
            )
            .build()

    /**
     * Only the flag saying whether this login is by a different user than the last one is passed
     * on. No user details are copied into the DTO.
     */
    private fun loginUser(
        command: Command.LoginUserCommand,
    ): CommandDTO = commandBuilder(command)
        .setLoginUser(
            DTOs.LoginUserCommand.newBuilder()
                .setIsDifferentUserThanLastLogin(command.isDifferentUserThanLastLogin)
        )
        .build()

    /**
     * Logout sends an empty payload; the envelope's id and timestamp are its only data.
     */
    private fun logoutUser(
        command: Command.LogoutUserCommand,
    ): CommandDTO = commandBuilder(command)
        .setLogoutUser(
            DTOs.LogoutUserCommand.newBuilder().build()
        )
        .build()

    /**
     * The dismissed dialog's clip can come from either device family. The builder is returned from
     * also, after one identifier field has been set on it, and then it is wrapped in the outer
     * command.
     */
    private fun notifyClipUnbuckledDialogDismissed(
        command: Command.NotifyClipUnbuckledDialogDismissedCommand,
    ): CommandDTO = commandBuilder(command)
        .setNotifyClipUnbuckledDialogDismissedCommand(
            DTOs.NotifyClipUnbuckledDialogDismissedCommand.newBuilder()
                .also {
                    // An SS3 seat key fills the ss3 clip identifier from its seat identifiers. An
                    // SS2 clip key fills the ss2 clip identifier from its clip identifier. Only
                    // the field for the matching key type is set.
                    when (val key = command.clipIdentifier) {
                        is DeviceKey.Ss3SeatKey -> it.setSs3ClipIdentifier(DtoMapper.mapSeatIdentifiers(key.seatIdentifier))
                        is DeviceKey.Ss2ClipKey -> it.setSs2ClipIdentifier(DtoMapper.mapSs2ClipIdentifier(key.clipIdentifier))
                    }
                }
        )
        .build()

    /**
     * Cancelling the temporary disable sends an empty payload. It does not restate the duration
     * that was set by temporarilyDisableZensaBex.
     */
    private fun cancelTemporarilyDisabledZensaBex(
        command: Command.CancelTemporarilyDisabledZensaBexCommand,
    ): CommandDTO = commandBuilder(command)
        .setCancelTemporarilyDisabledZensaBex(
            DTOs.CancelTemporarilyDisabledZensaBexCommand.newBuilder().build()
        )
        .build()

    /**
     * The java.time duration on the action is converted through toProtoDuration below before it is
     * set on the payload.
     */
    private fun temporarilyDisableZensaBex(
        command: Command.TemporarilyDisableZensaBexCommand,
    ): CommandDTO = commandBuilder(command)
        .setTemporarilyDisableZensaBex(
            DTOs.TemporarilyDisableZensaBexCommand.newBuilder()
                .setDuration(command.duration.toProtoDuration())
        )
        .build()

    // Only whole seconds are carried over.
    private fun java.time.Duration.toProtoDuration(): Duration {
        // The nanos field is left at its default of zero. For example, 1.5 s gives seconds = 1,
        // and because getSeconds rounds down, -1.5 s gives seconds = -2.
        return Duration.newBuilder().setSeconds(seconds).build()
    }

    /**
     * Shared start for every helper. It sets the envelope id from the action's uuid and the
     * timestamp from the action's timestamp, and returns an unbuilt builder. The caller must set
     * one payload and call build; otherwise the payload stays empty.
     */
    private fun commandBuilder(
        command: Command,
    ): CommandDTO.Builder {
        // The two envelope setters touch separate fields, so their order does not affect the
        // result.
        return CommandDTO
            .newBuilder()
            .setTimestamp(DtoMapper.mapTimestamp(command.timestamp))
            .setId(DtoMapper.mapUuid(command.uuid))
    }
}
