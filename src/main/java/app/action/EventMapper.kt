/*
 * Turns protobuf EventDTO messages into DeviceEvent domain objects. map converts the envelope
 * timestamp once, switches on which payload case is set, and passes that payload and the shared
 * timestamp to a private extension function that builds the matching DeviceEvent subtype. Cases
 * with no payload data are built inline. Identifiers, instants, durations, infos and coordinates
 * are converted by ProtoMapper, while the initialization enums, the string-to-UUID parsing and the
 * empty-string handling are done here. EventMapper itself keeps no state between calls.
 */
package app.action

import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import java.time.Instant
import java.util.UUID

/**
 * A module-internal singleton whose members, apart from map, are all private, so map is the only
 * way in from other code.
 */
internal object EventMapper {
    /**
     * Which DeviceEvent subtype comes out depends only on payloadCase. Each branch reads only the
     * payload getter for its own case, and every event gets the envelope timestamp rather than any
     * time found inside the payload.
     */
    fun map(protoEvent: DTOs.EventDTO): DeviceEvent {
        // This is converted before the payload is inspected, so every branch shares this one
        // value, including the branches that build events from the timestamp alone.
        val timestamp = ProtoMapper.toInstant(protoEvent.timestamp)
        // The when is used as an expression with no else branch, so the compiler requires a branch
        // for every PayloadCase constant. Adding a payload case to the proto stops this from
        // compiling until a branch is added here.
        return when (protoEvent.payloadCase) {
            DTOs.EventDTO.PayloadCase.PAYLOAD_NOT_SET -> throw NotImplementedError("The event without payload is not implemented")
            // Initialization is the only case that carries a full snapshot: registered seats,
            // dongles and clips, configuration, Bluetooth state, antenna gain and system
            // environment.
            DTOs.EventDTO.PayloadCase.INITIALIZATION -> protoEvent.initialization.toInitializationEvent(timestamp)
            // This Bluetooth case and the scan cases below carry no payload data. Their payload
            // getters are never read, and the event is built from the timestamp alone.
            DTOs.EventDTO.PayloadCase.BLUETOOTH_ON -> DeviceEvent.BluetoothOnEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.BLUETOOTH_OFF -> DeviceEvent.BluetoothOffEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.BLUETOOTH_UNAVAILABLE -> DeviceEvent.BluetoothUnavailableEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.BLUETOOTH_UNAUTHORIZED -> DeviceEvent.BluetoothUnauthorizedEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.BLUETOOTH_SEAT_SCAN_STARTED -> DeviceEvent.ScanStartedEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.BLUETOOTH_SEAT_SCAN_STOPPED -> DeviceEvent.ScanStoppedEvent(timestamp = timestamp)
            // Each seat case hands its payload to a same-named to...Event extension further down,
            // and those extensions convert the seat identifiers through
            // ProtoMapper.toSeatIdentifiers.
            DTOs.EventDTO.PayloadCase.SEAT_ADDED -> protoEvent.seatAdded.toSeatAddedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SEAT_REMOVED -> protoEvent.seatRemoved.toSeatRemovedEvent(timestamp)
            // Discovery, ready and state-updated each return a sealed family. The supported or
            // unsupported variant is chosen by whether calraZo data is present, not by the case
            // itself.
            DTOs.EventDTO.PayloadCase.SEAT_DISCOVERED -> protoEvent.seatDiscovered.toSeatDiscoveredEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SEAT_CONNECTING -> protoEvent.seatConnecting.toSeatConnectingEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SEAT_CONNECTED -> protoEvent.seatConnected.toSeatConnectedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SEAT_DISCONNECTED -> protoEvent.seatDisconnected.toSeatDisconnectedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SEAT_READY -> protoEvent.seatReady.toSeatReadyEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SEAT_STATE_UPDATED -> protoEvent.seatStateUpdated.toSeatStateUpdatedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SEAT_BASIC_INFO_CHANGED -> protoEvent.seatBasicInfoChanged.toSeatBasicInfoChangedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SEAT_CONNECTING_FAILED -> throw NotImplementedError("The event SEAT_CONNECTING_FAILED is not implemented")
            DTOs.EventDTO.PayloadCase.SEAT_SEARCHING -> protoEvent.seatSearching.toSeatSearchingEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_ADDED -> protoEvent.ss2DongleAdded.toDongleAddedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_REMOVED -> protoEvent.ss2DongleRemoved.toDongleRemovedEvent(timestamp)
            // SS2_DONGLE_UPDATED produces an SS2DongleInfoUpdatedEvent with the identifier and the
            // converted info.
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_UPDATED -> protoEvent.ss2DongleUpdated.toDongleInfoUpdatedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_CONNECTED -> protoEvent.ss2DongleConnected.toDongleConnectedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_DISCONNECTED -> protoEvent.ss2DongleDisconnected.toDongleDisconnectedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_CONNECTING -> protoEvent.ss2DongleConnecting.toDongleConnectingEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_CONNECTING_FAILED -> protoEvent.ss2DongleConnectingFailed.toDongleConnectingFailedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_READY -> protoEvent.ss2DongleReady.toDongleReadyEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_SUMMARY_UPDATED -> protoEvent.ss2DongleSummaryUpdated.toDongleSummaryUpdatedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_VEHICLE_TYPE_UPDATED -> protoEvent.ss2DongleVehicleTypeUpdated.toDongleVehicleTypeUpdatedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.CHILD_ALONE_GEOLOCALIZED -> throw NotImplementedError("The event CHILD_ALONE_GEOLOCALIZED is not implemented")
            DTOs.EventDTO.PayloadCase.APP_WILL_BE_TERMINATED -> throw NotImplementedError("The event APP_WILL_BE_TERMINATED is not implemented")
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_DISCOVERED -> protoEvent.ss2DongleDiscovered.toDongleDiscoveredEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_DONGLE_SEARCHING -> protoEvent.ss2DongleSearching.toDongleSearchingEvent(timestamp)
            // The clip cases mirror the dongle ones but use ProtoMapper.toClipIdentifier and
            // toClipInfo.
            DTOs.EventDTO.PayloadCase.SS2_CLIP_ADDED -> protoEvent.ss2ClipAdded.toClipAddedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_CLIP_REMOVED -> protoEvent.ss2ClipRemoved.toClipRemovedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_CLIP_INFO_UPDATED -> protoEvent.ss2ClipInfoUpdated.toClipInfoUpdatedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_CLIP_DISCOVERED -> protoEvent.ss2ClipDiscovered.toClipDiscoveredEvent(timestamp)
            DTOs.EventDTO.PayloadCase.USER_CONFIGURATION_CHANGED -> protoEvent.userConfigurationChanged.toUserConfigurationChangedEvent(timestamp)
            // The acknowledged event keeps its id as a string, while the four family cases further
            // down turn theirs into UUID values. The same id can therefore show up in two
            // different types.
            DTOs.EventDTO.PayloadCase.ZENSA_BEX_ACKNOWLEDGED -> protoEvent.zensaBexAcknowledged.toZensaBexAcknowledgeEvent(timestamp)
            DTOs.EventDTO.PayloadCase.SS2_ZENSA_BEX_TRIGGERED -> protoEvent.ss2ZensaBexTriggered.toZensaBexTriggeredEvent(timestamp)
            // Cancellation, like the user-cancelled, postponed, login and logout cases, has no
            // payload to read.
            DTOs.EventDTO.PayloadCase.SS2_ZENSA_BEX_CANCELLED -> DeviceEvent.SS2ZensaBexCancelledEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.USER_TEMPORARILY_DISABLED_ZENSA_BEX -> protoEvent.userTemporarilyDisabledZensaBex.toTemporarilyDisabledZensaBexEvent(timestamp)
            DTOs.EventDTO.PayloadCase.USER_CANCELLED_TEMPORARILY_DISABLED_ZENSA_BEX -> DeviceEvent.UserCancelledTemporarilyDisabledZensaBexEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.TAKE_BREAK_DIALOG_POSTPONED -> DeviceEvent.TakeBreakDialogPostponedEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.CRITICAL_TEMPERATURE_DIALOG_POSTPONED -> DeviceEvent.CriticalTemperatureDialogPostponedEvent(timestamp = timestamp)
            // The dismissed dialog can refer to either an SS2 clip or an SS3 seat, so this branch
            // returns a DeviceKey rather than one fixed identifier type.
            DTOs.EventDTO.PayloadCase.CLIP_UNBUCKLED_DIALOG_DISMISSED -> protoEvent.clipUnbuckledDialogDismissed.toClipUnbuckledDialogDismissedEvent(timestamp)
            // These four family branches all go through UUID.fromString, so all four accept and
            // reject exactly the same id strings.
            DTOs.EventDTO.PayloadCase.ZENSA_BEX_NOTIFY_FAMILY_FAILED -> protoEvent.zensaBexNotifyFamilyFailed.toNotifyFamilyFailedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.ZENSA_BEX_FAMILY_NOTIFIED -> protoEvent.zensaBexFamilyNotified.toFamilyNotifiedEvent(timestamp)
            DTOs.EventDTO.PayloadCase.ZENSA_BEX_FAMILY_WARNING -> protoEvent.zensaBexFamilyWarning.toFamilyWarningEvent(timestamp)
            DTOs.EventDTO.PayloadCase.ZENSA_BEX_FAMILY_HIDE_WARNING -> protoEvent.zensaBexFamilyHideWarning.toFamilyHideWarningEvent(timestamp)
            // Location and timer results carry the requestId of the request they answer, converted
            // by ProtoMapper.toUuid.
            DTOs.EventDTO.PayloadCase.LOCATION_ACQUIRED -> protoEvent.locationAcquired.toLocationAcquiredEvent(timestamp)
            DTOs.EventDTO.PayloadCase.LOCATION_REQUEST_TIMED_OUT -> protoEvent.locationRequestTimedOut.toLocationRequestTimedOutEvent(timestamp)
            DTOs.EventDTO.PayloadCase.TIMER_TIMED_OUT -> protoEvent.timerTimedOut.toTimerTimedOutEvent(timestamp)
            DTOs.EventDTO.PayloadCase.USER_LOGGED_IN -> DeviceEvent.UserLoggedInEvent(timestamp = timestamp)
            DTOs.EventDTO.PayloadCase.USER_LOGGED_OUT -> DeviceEvent.UserLoggedOutEvent(timestamp = timestamp)
            null -> throw NotImplementedError("The event without payload is not implemented")
        }
    }

    /**
     * Each registered list is mapped element by element in its original order, so an empty list on
     * the wire becomes an empty list here. Dongles and clips are each turned into a pair of
     * identifier and info. If either enum conversion below throws, the whole initialization event
     * fails to map.
     */
    private fun DTOs.InitializationEventDTO.toInitializationEvent(timestamp: Instant): DeviceEvent.InitializationEvent {
        // The two enum fields are converted by the local helpers below. Every other field goes
        // through ProtoMapper.
        return DeviceEvent.InitializationEvent(
            timestamp = timestamp,
            registeredSeats = registeredSeatsList.map { ProtoMapper.toRegisteredSeat(it) },
            userConfiguration = ProtoMapper.toUserConfiguration(configuration),
            bluetoothState = bluetoothState.toBluetoothState(),
            registeredSS2Dongles = registeredSs2DonglesList.map { SS2IdentifiedDongleInfo(identifier = ProtoMapper.toDongleIdentifier(it.identifier), info = ProtoMapper.toDongleInfo(it.info)) },
            registeredSS2Clips = registeredSs2ClipsList.map { SS2IdentifiedClipInfo(identifier = ProtoMapper.toClipIdentifier(it.identifier), info = ProtoMapper.toClipInfo(it.info)) },
            bluetoothAntennaGain = bluetoothAntennaGain.toBluetoothAntennaGain(),
            systemEnvironment = ProtoMapper.toSystemEnvironment(systemEnvironment)
        )
    }

    /**
     * Four wire values map one to one onto AvailabilityState. The else branch catches any other
     * constant of the generated enum and fails with NotImplementedError instead of guessing a
     * state.
     */
    private fun DTOs.InitializationEventDTO.BluetoothState.toBluetoothState(): AvailabilityState = when (this) {
        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_ON -> AvailabilityState.ON
        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_OFF -> AvailabilityState.OFF
        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNAVAILABLE -> AvailabilityState.UNAVAILABLE
        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNAUTHORIZED -> AvailabilityState.UNAUTHORIZED
        else -> throw NotImplementedError("Unknown bluetooth state")
    }

    /**
     * Only NORMAL and LOW have a PowerLevel counterpart. Any other constant, including one unknown
     * to this code, throws NotImplementedError.
     */
    private fun DTOs.InitializationEventDTO.BluetoothAntennaGain.toBluetoothAntennaGain(): PowerLevel = when (this) {
        DTOs.InitializationEventDTO.BluetoothAntennaGain.BLUETOOTH_ANTENNA_GAIN_NORMAL -> PowerLevel.NORMAL
        DTOs.InitializationEventDTO.BluetoothAntennaGain.BLUETOOTH_ANTENNA_GAIN_LOW -> PowerLevel.LOW
        else -> throw NotImplementedError("Unknown bluetooth antenna gain")
    }

    /**
     * requestId goes through ProtoMapper.toUuid rather than UUID.fromString, so its wire form may
     * differ from the zensaBexId strings.
     */
    private fun DTOs.TimerTimedOutEventDTO.toTimerTimedOutEvent(timestamp: Instant): DeviceEvent.TimerTimedOutEvent {
        // createdAt and duration come from the payload and are separate from the envelope
        // timestamp, so this event carries two instants plus a length of time.
        return DeviceEvent.TimerTimedOutEvent(
            timestamp = timestamp,
            requestId = ProtoMapper.toUuid(requestId),
            createdAt = ProtoMapper.toInstant(createdAt),
            duration = ProtoMapper.toDuration(duration)
        )
    }

    /**
     * The new configuration is converted with the same ProtoMapper.toUserConfiguration call that
     * initialization uses, so both paths produce the same domain shape.
     */
    private fun DTOs.UserConfigurationChangedEventDTO.toUserConfigurationChangedEvent(timestamp: Instant): DeviceEvent.UserConfigurationChangedEvent {
        return DeviceEvent.UserConfigurationChangedEvent(
            timestamp = timestamp,
            userConfiguration = ProtoMapper.toUserConfiguration(configuration)
        )
    }

    /**
     * triggeredBy is a single dongle identifier. clipsList is mapped in order and may be empty,
     * which gives an empty clips list rather than null.
     */
    private fun DTOs.SS2ZensaBexTriggeredEventDTO.toZensaBexTriggeredEvent(timestamp: Instant): DeviceEvent.SS2ZensaBexTriggeredEvent {
        return DeviceEvent.SS2ZensaBexTriggeredEvent(
            timestamp = timestamp,
            triggeredBy = ProtoMapper.toDongleIdentifier(triggeredBy),
            clips = clipsList.map { ProtoMapper.toClipIdentifier(it) }
        )
    }

    /**
     * Only the duration of the pause is carried. Nothing in the payload says when it started other
     * than the envelope timestamp.
     */
    private fun DTOs.UserTemporarilyDisabledZensaBexEventDTO.toTemporarilyDisabledZensaBexEvent(timestamp: Instant): DeviceEvent.UserTemporarilyDisabledZensaBexEvent {
        return DeviceEvent.UserTemporarilyDisabledZensaBexEvent(
            timestamp = timestamp,
            duration = ProtoMapper.toDuration(duration)
        )
    }

    /**
     * The subtype depends on whether the calraZo sub-message is present, which is checked with
     * hasCalraZo(), not on its field values. Reading calraZo when it is absent would return
     * the default instance, so false flags could not be told apart from missing data.
     */
    private fun DTOs.SeatReadyEventDTO.toSeatReadyEvent(timestamp: Instant): DeviceEvent.CalraZoStateEvent =
        if (seatState.hasCalraZo()) {
            // The buckled and battery flags are copied out beside state so consumers can read
            // them without unpacking the state.
            DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent(
                timestamp = timestamp,
                identifier = ProtoMapper.toSeatIdentifiers(identifiers),
                state = ProtoMapper.toSeatState(seatState),
                isBuckled = seatState.calraZo.isBuckled,
                isLowBattery = seatState.calraZo.isBatteryLow
            )
        } else {
            // A seat without calraZo still produces an event carrying only identifiers and
            // state. The ready notification is therefore never dropped.
            DeviceEvent.CalraZoStateEvent.UnsupportedCalraZoStateEvent(
                timestamp = timestamp,
                identifier = ProtoMapper.toSeatIdentifiers(identifiers),
                state = ProtoMapper.toSeatState(seatState)
            )
        }

    /**
     * Uses the same presence test on seatState.calraZo as toSeatReadyEvent. A seat that reports
     * calraZo in one update but not in the next therefore switches between the two update
     * variants.
     */
    private fun DTOs.SeatStateUpdatedEventDTO.toSeatStateUpdatedEvent(timestamp: Instant): DeviceEvent.CalraZoUpdateEvent =
        if (seatState.hasCalraZo()) {
            DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent(
                timestamp = timestamp,
                identifier = ProtoMapper.toSeatIdentifiers(identifiers),
                state = ProtoMapper.toSeatState(seatState),
                isBuckled = seatState.calraZo.isBuckled,
                isLowBattery = seatState.calraZo.isBatteryLow
            )
        } else {
            // Without calraZo the update keeps identifiers and state but has no buckled or battery
            // fields, so consumers must branch on the subtype before reading them.
            DeviceEvent.CalraZoUpdateEvent.UnsupportedCalraZoUpdateEvent(
                timestamp = timestamp,
                identifier = ProtoMapper.toSeatIdentifiers(identifiers),
                state = ProtoMapper.toSeatState(seatState)
            )
        }

    /**
     * Presence of calraZo on the discovered message itself selects the subtype. Firmware,
     * temperature and flags are read only when it is present.
     */
    private fun DTOs.SeatDiscoveredEventDTO.toSeatDiscoveredEvent(timestamp: Instant): DeviceEvent.CalraZoDiscovery =
        if (hasCalraZo()) {
            // rssi and the firmware version are passed as received, and only the temperature is
            // converted. The flags here are read from calraZo.flags, one level deeper than in
            // seatState.calraZo for ready and update events.
            DeviceEvent.CalraZoDiscovery.CalraZoEvent(
                timestamp = timestamp,
                identifier = ProtoMapper.toSeatIdentifiers(identifiers),
                isConnectable = isConnectable,
                rssi = rssi,
                firmwareVersion = calraZo.firmwareVersion,
                temperature = ProtoMapper.toTemperature(calraZo.temperature),
                isBuckled = calraZo.flags.isBuckled,
                isLowBattery = calraZo.flags.isBatteryLow
            )
        } else {
            // The unsupported variant still keeps connectability and rssi, so a discovered seat
            // without calraZo data is reported with its signal information.
            DeviceEvent.CalraZoDiscovery.UnsupportedCalraZoEvent(
                timestamp = timestamp,
                identifier = ProtoMapper.toSeatIdentifiers(identifiers),
                isConnectable = isConnectable,
                rssi = rssi
            )
        }

    /**
     * Same shape as the seat-added event: the identifiers plus the converted seatInfo.
     */
    private fun DTOs.SeatBasicInfoChangedEventDTO.toSeatBasicInfoChangedEvent(timestamp: Instant) = DeviceEvent.SeatBasicInfoChangedEvent(
        timestamp = timestamp,
        identifier = ProtoMapper.toSeatIdentifiers(identifiers),
        seatInfo = ProtoMapper.toSeatInfo(seatInfo)
    )

    /**
     * This and the next few seat builders use expression bodies, so their return types are
     * inferred from the DeviceEvent constructor they call.
     */
    private fun DTOs.SeatSearchingEventDTO.toSeatSearchingEvent(timestamp: Instant) = DeviceEvent.SeatSearchingEvent(
        timestamp = timestamp,
        identifier = ProtoMapper.toSeatIdentifiers(identifiers)
    )

    private fun DTOs.SeatConnectedEventDTO.toSeatConnectedEvent(timestamp: Instant) = DeviceEvent.SeatConnectedEvent(
        timestamp = timestamp,
        identifier = ProtoMapper.toSeatIdentifiers(identifiers)
    )

    private fun DTOs.SeatAddedEventDTO.toSeatAddedEvent(timestamp: Instant) = DeviceEvent.SeatAddedEvent(
        timestamp = timestamp,
        identifier = ProtoMapper.toSeatIdentifiers(identifiers),
        seatInfo = ProtoMapper.toSeatInfo(seatInfo)
    )

    private fun DTOs.SeatConnectingEventDTO.toSeatConnectingEvent(timestamp: Instant) = DeviceEvent.SeatConnectingEvent(
        timestamp = timestamp,
        identifier = ProtoMapper.toSeatIdentifiers(identifiers)
    )

    private fun DTOs.SeatRemovedEventDTO.toSeatRemovedEvent(timestamp: Instant) = DeviceEvent.SeatRemovedEvent(
        timestamp = timestamp,
        identifier = ProtoMapper.toSeatIdentifiers(identifiers)
    )

    /**
     * The disconnect reason comes from the disconnectReason oneof. Each reason becomes a
     * ConnectionState, and any case not listed, including an unset oneof, falls through to
     * Reconnecting.
     */
    private fun DTOs.SeatDisconnectedEventDTO.toSeatDisconnectedEvent(timestamp: Instant) = DeviceEvent.SeatDisconnectedEvent(
        timestamp = timestamp,
        identifier = ProtoMapper.toSeatIdentifiers(identifiers),
        disconnectReason = when (disconnectReasonCase) {
            // Only the user-intended reason carries a time, the reconnectAt instant, which is
            // converted through ProtoMapper.toInstant.
            DTOs.SeatDisconnectedEventDTO.DisconnectReasonCase.INTENDED_BY_USER -> ConnectionState.IntendedByUser(ProtoMapper.toInstant(intendedByUser.reconnectAt))
            // The error description is copied as a plain string, with no conversion.
            DTOs.SeatDisconnectedEventDTO.DisconnectReasonCase.CONNECTION_ERROR -> ConnectionState.ConnectionError(connectionError.description)
            DTOs.SeatDisconnectedEventDTO.DisconnectReasonCase.APP_TERMINATED -> ConnectionState.Disconnected
            DTOs.SeatDisconnectedEventDTO.DisconnectReasonCase.BLUETOOTH_STATE_CHANGED -> ConnectionState.Connected
            else -> ConnectionState.Reconnecting
        }
    )

    /**
     * Added and info-updated dongle events have the same shape, identifier plus converted info, so
     * a change to one conversion usually needs the same change in the other.
     */
    private fun DTOs.SS2DongleAddedEventDTO.toDongleAddedEvent(timestamp: Instant): DeviceEvent.SS2DongleAddedEvent {
        return DeviceEvent.SS2DongleAddedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier),
            info = ProtoMapper.toDongleInfo(info)
        )
    }

    private fun DTOs.SS2DongleConnectedEventDTO.toDongleConnectedEvent(timestamp: Instant): DeviceEvent.SS2DongleConnectedEvent {
        return DeviceEvent.SS2DongleConnectedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier)
        )
    }

    private fun DTOs.SS2DongleConnectingEventDTO.toDongleConnectingEvent(timestamp: Instant): DeviceEvent.SS2DongleConnectingEvent {
        return DeviceEvent.SS2DongleConnectingEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier)
        )
    }

    private fun DTOs.SS2DongleConnectingFailedEventDTO.toDongleConnectingFailedEvent(timestamp: Instant): DeviceEvent.SS2DongleConnectingFailedEvent {
        return DeviceEvent.SS2DongleConnectingFailedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier)
        )
    }

    private fun DTOs.SS2DongleDiscoveredEventDTO.toDongleDiscoveredEvent(timestamp: Instant): DeviceEvent.SS2DongleDiscoveredEvent {
        return DeviceEvent.SS2DongleDiscoveredEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier),
            isConnectable = isConnectable,
            rssi = rssi
        )
    }

    private fun DTOs.SS2DongleDisconnectedEventDTO.toDongleDisconnectedEvent(timestamp: Instant): DeviceEvent.SS2DongleDisconnectedEvent {
        return DeviceEvent.SS2DongleDisconnectedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier)
        )
    }

    /**
     * Ready is the richest dongle event. It bundles summary, firmware version and vehicle type,
     * which otherwise arrive separately in the summary-updated and vehicle-type-updated events.
     */
    private fun DTOs.SS2DongleReadyEventDTO.toDongleReadyEvent(timestamp: Instant): DeviceEvent.SS2DongleReadyEvent {
        return DeviceEvent.SS2DongleReadyEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier),
            summary = ProtoMapper.toDongleSummary(summary),
            firmwareVersion = firmwareVersion,
            vehicleType = ProtoMapper.toVehicleType(vehicleType)
        )
    }

    private fun DTOs.SS2DongleRemovedEventDTO.toDongleRemovedEvent(timestamp: Instant): DeviceEvent.SS2DongleRemovedEvent {
        return DeviceEvent.SS2DongleRemovedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier)
        )
    }

    private fun DTOs.SS2DongleSearchingEventDTO.toDongleSearchingEvent(timestamp: Instant): DeviceEvent.SS2DongleSearchingEvent {
        return DeviceEvent.SS2DongleSearchingEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier)
        )
    }

    private fun DTOs.SS2DongleInfoUpdatedEventDTO.toDongleInfoUpdatedEvent(timestamp: Instant): DeviceEvent.SS2DongleInfoUpdatedEvent {
        return DeviceEvent.SS2DongleInfoUpdatedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier),
            info = ProtoMapper.toDongleInfo(info)
        )
    }

    private fun DTOs.SS2DongleSummaryUpdatedEventDTO.toDongleSummaryUpdatedEvent(timestamp: Instant): DeviceEvent.SS2DongleSummaryUpdatedEvent {
        return DeviceEvent.SS2DongleSummaryUpdatedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier),
            summary = ProtoMapper.toDongleSummary(summary)
        )
    }

    /**
     * Carries only the vehicle type, converted with the same ProtoMapper.toVehicleType call that
     * the ready event uses.
     */
    private fun DTOs.SS2DongleVehicleTypeUpdatedDTO.toDongleVehicleTypeUpdatedEvent(timestamp: Instant): DeviceEvent.SS2DongleVehicleTypeUpdatedEvent {
        return DeviceEvent.SS2DongleVehicleTypeUpdatedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toDongleIdentifier(identifier),
            vehicleType = ProtoMapper.toVehicleType(vehicleType)
        )
    }

    /**
     * In the clip events the DTO field is named clipInfo, and it maps into the domain clipInfo
     * property.
     */
    private fun DTOs.SS2ClipAddedEventDTO.toClipAddedEvent(timestamp: Instant): DeviceEvent.SS2ClipAddedEvent {
        return DeviceEvent.SS2ClipAddedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toClipIdentifier(identifier),
            clipInfo = ProtoMapper.toClipInfo(clipInfo)
        )
    }

    private fun DTOs.SS2ClipRemovedEventDTO.toClipRemovedEvent(timestamp: Instant): DeviceEvent.SS2ClipRemovedEvent {
        return DeviceEvent.SS2ClipRemovedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toClipIdentifier(identifier)
        )
    }

    private fun DTOs.SS2ClipInfoUpdatedEventDTO.toClipInfoUpdatedEvent(timestamp: Instant): DeviceEvent.SS2ClipInfoUpdatedEvent {
        return DeviceEvent.SS2ClipInfoUpdatedEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toClipIdentifier(identifier),
            clipInfo = ProtoMapper.toClipInfo(clipInfo)
        )
    }

    /**
     * Same discovery shape as the dongle version: identifier, connectability and raw rssi, with no
     * clip info.
     */
    private fun DTOs.SS2ClipDiscoveredEventDTO.toClipDiscoveredEvent(timestamp: Instant): DeviceEvent.SS2ClipDiscoveredEvent {
        return DeviceEvent.SS2ClipDiscoveredEvent(
            timestamp = timestamp,
            identifier = ProtoMapper.toClipIdentifier(identifier),
            isConnectable = isConnectable,
            rssi = rssi
        )
    }

    /**
     * Unlike the family events below, zensaBexId is passed through as received and is not parsed
     * as a UUID.
     */
    private fun DTOs.ZensaBexAcknowledgedEventDTO.toZensaBexAcknowledgeEvent(timestamp: Instant): DeviceEvent.ZensaBexAcknowledgeEvent =
        DeviceEvent.ZensaBexAcknowledgeEvent(
            timestamp = timestamp,
            zensaBexId = zensaBexId
        )

    /**
     * The identifier oneof decides which key type is built. For example, an SS3 identifier is
     * converted to seat identifiers and wrapped in Ss3SeatKey through a constructor reference. Any
     * other case, including an unset oneof, throws NotImplementedError.
     */
    private fun DTOs.ClipUnbuckledDialogDismissedEventDTO.toClipUnbuckledDialogDismissedEvent(timestamp: Instant): DeviceEvent.ClipUnbuckledDialogDismissedEvent {
        val deviceKey = when (identifierCase) {
            DTOs.ClipUnbuckledDialogDismissedEventDTO.IdentifierCase.SS2_CLIP_IDENTIFIER -> ProtoMapper.toClipIdentifier(ss2ClipIdentifier).let(DeviceKey::Ss2ClipKey)
            DTOs.ClipUnbuckledDialogDismissedEventDTO.IdentifierCase.SS3_CLIP_IDENTIFIER -> ProtoMapper.toSeatIdentifiers(ss3ClipIdentifier).let(DeviceKey::Ss3SeatKey)
            else -> throw NotImplementedError("Unknown clip identifier")
        }

        // The field is named clipIdentifier, but it holds the DeviceKey built above, which for the
        // SS3 case wraps seat identifiers.
        return DeviceEvent.ClipUnbuckledDialogDismissedEvent(
            timestamp = timestamp,
            clipIdentifier = deviceKey
        )
    }

    /**
     * zensaBexId arrives as a string. UUID.fromString throws IllegalArgumentException if the
     * string is empty or malformed, and that exception leaves map() uncaught.
     */
    private fun DTOs.ZensaBexNotifyFamilyFailedEventDTO.toNotifyFamilyFailedEvent(timestamp: Instant): DeviceEvent.ZensaBexNotifyFamilyFailedEvent =
        DeviceEvent.ZensaBexNotifyFamilyFailedEvent(
            timestamp = timestamp,
            zensaBexId = UUID.fromString(zensaBexId),
            errorMessage = errorMessage
        )

    /**
     * Carries only the parsed id. A malformed string fails this event in the same way as the other
     * family events.
     */
    private fun DTOs.ZensaBexFamilyNotifiedEventDTO.toFamilyNotifiedEvent(timestamp: Instant): DeviceEvent.ZensaBexFamilyNotifiedEvent =
        DeviceEvent.ZensaBexFamilyNotifiedEvent(
            timestamp = timestamp,
            zensaBexId = UUID.fromString(zensaBexId)
        )

    /**
     * The coordinate is converted only when hasLocationCoordinate() is true; otherwise it is null.
     * This keeps an absent location from turning into a default coordinate. The four optional
     * strings go through nullIfEmpty, while title and body are kept even when empty.
     */
    private fun DTOs.ZensaBexFamilyWarningEventDTO.toFamilyWarningEvent(timestamp: Instant): DeviceEvent.ZensaBexFamilyWarningEvent =
        DeviceEvent.ZensaBexFamilyWarningEvent(
            timestamp = timestamp,
            zensaBexId = UUID.fromString(zensaBexId),
            title = title,
            body = body,
            coordinate = locationCoordinate.takeIf { this.hasLocationCoordinate() }?.let { ProtoMapper.toLocationCoordinate(it) },
            formattedAddress = formattedAddress.nullIfEmpty(),
            carDescription = carDescription.nullIfEmpty(),
            authorName = authorName.nullIfEmpty(),
            children = children.nullIfEmpty()
        )

    /**
     * Only zero-length strings become null. For example, "" becomes null, while " " and "abc" are
     * returned unchanged, because a blank string is not empty.
     */
    private fun String.nullIfEmpty() = takeIf(String::isNotEmpty)

    /**
     * Like the other family events, the id is parsed with UUID.fromString. The return type is
     * inferred from the constructor.
     */
    private fun DTOs.ZensaBexFamilyHideWarningEventDTO.toFamilyHideWarningEvent(timestamp: Instant) =
        DeviceEvent.ZensaBexFamilyHideWarningEvent(
            timestamp = timestamp,
            zensaBexId = UUID.fromString(zensaBexId)
        )

    /**
     * formattedAddress goes through nullIfEmpty, so a missing address arrives as null. The
     * coordinate is passed straight to ProtoMapper.toLocationCoordinate, with no presence check
     * here.
     */
    private fun DTOs.LocationAcquiredEventDTO.toLocationAcquiredEvent(timestamp: Instant): DeviceEvent.LocationAcquiredEvent =
        DeviceEvent.LocationAcquiredEvent(
            timestamp = timestamp,
            requestId = ProtoMapper.toUuid(requestId),
            location = ProtoMapper.toLocationCoordinate(coordinate),
            formattedAddress = formattedAddress.nullIfEmpty()
        )

    /**
     * Carries only the requestId, so a consumer can match this timeout to its pending location
     * request the same way as for LocationAcquiredEvent.
     */
    private fun DTOs.LocationRequestTimedOutEventDTO.toLocationRequestTimedOutEvent(timestamp: Instant): DeviceEvent.LocationRequestTimedOutEvent =
        DeviceEvent.LocationRequestTimedOutEvent(
            timestamp = timestamp,
            requestId = ProtoMapper.toUuid(requestId)
        )
}
