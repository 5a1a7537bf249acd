/*
 * Converts each app-level DeviceEvent into the generated protobuf EventDTO that carries it
 * outward. convert picks a private converter by the event's subtype. Each converter starts from
 * newEventBuilder, which stamps the event's timestamp, then fills one payload message and builds
 * the result. Field-level conversions of identifiers, infos, temperatures, timestamps, durations
 * and UUIDs go through DtoMapper, and the ready and updated seat events share convertSeatState.
 * The object keeps no fields, so calls need no order and share no state, and the few seat subtypes
 * it rejects with NotImplementedError pass that error to the caller of convert.
 */
package app.action

import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.*

object EventDtoConverter {

    // Single public entry point. The result is a fully built EventDTO with the event's timestamp
    // and one payload field set, and nothing is cached. Some subtypes of CalraZoDiscovery,
    // CalraZoStateEvent or CalraZoUpdateEvent are not the chest clip variant. For those the call
    // throws NotImplementedError instead of returning a partial message, so callers that handle
    // arbitrary events must be ready for it.
    fun convert(event: DeviceEvent): EventDTO {
        // This when is the return value and has no else branch, so the compiler requires every
        // DeviceEvent subtype to be listed. A new subtype fails to compile until it gets a branch
        // and a converter here. Each branch passes the smart-cast event on, so every converter
        // sees the concrete type and its fields.
        return when (event) {
            is DeviceEvent.InitializationEvent -> convertInitialization(event)
            is DeviceEvent.BluetoothOnEvent -> convertBluetoothOn(event)
            is DeviceEvent.BluetoothOffEvent -> convertBluetoothOff(event)
            is DeviceEvent.BluetoothUnavailableEvent -> convertBluetoothUnavailable(event)
            is DeviceEvent.BluetoothUnauthorizedEvent -> convertBluetoothUnauthorized(event)
            is DeviceEvent.ScanStartedEvent -> convertBluetoothSeatScanStarted(event)
            is DeviceEvent.ScanStoppedEvent -> convertBluetoothSeatScanStopped(event)
            is DeviceEvent.SeatAddedEvent -> convertSeatAdded(event)
            is DeviceEvent.SeatRemovedEvent -> convertSeatRemoved(event)
            is DeviceEvent.CalraZoDiscovery -> convertSeatDiscovered(event)
            is DeviceEvent.SeatSearchingEvent -> convertSeatSearching(event)
            is DeviceEvent.SeatConnectingEvent -> convertSeatConnecting(event)
            is DeviceEvent.SeatConnectedEvent -> convertSeatConnected(event)
            is DeviceEvent.SeatDisconnectedEvent -> convertSeatDisconnected(event)
            is DeviceEvent.CalraZoStateEvent -> convertSeatReady(event)
            is DeviceEvent.CalraZoUpdateEvent -> convertSeatStateUpdated(event)
            is DeviceEvent.SeatBasicInfoChangedEvent -> convertSeatBasicInfoChanged(event)
            is DeviceEvent.SS2DongleDiscoveredEvent -> convertSs2DongleDiscovered(event)
            is DeviceEvent.SS2DongleSearchingEvent -> convertSs2DongleSearching(event)
            is DeviceEvent.SS2DongleAddedEvent -> convertSs2DongleAdded(event)
            is DeviceEvent.SS2DongleRemovedEvent -> convertSs2DongleRemoved(event)
            is DeviceEvent.SS2DongleInfoUpdatedEvent -> convertSs2DongleInfoUpdated(event)
            is DeviceEvent.SS2DongleConnectedEvent -> convertSs2DongleConnected(event)
            is DeviceEvent.SS2DongleDisconnectedEvent -> convertSs2DongleDisconnected(event)
            is DeviceEvent.SS2DongleConnectingEvent -> convertSs2DongleConnecting(event)
            is DeviceEvent.SS2DongleConnectingFailedEvent -> convertSs2DongleConnectingFailed(event)
            is DeviceEvent.SS2DongleReadyEvent -> convertSs2DongleReady(event)
            is DeviceEvent.SS2DongleSummaryUpdatedEvent -> convertSs2DongleSummaryUpdated(event)
            is DeviceEvent.SS2DongleVehicleTypeUpdatedEvent -> convertSs2DongleVehicleTypeUpdated(event)
            is DeviceEvent.SS2ClipAddedEvent -> convertSs2ClipAdded(event)
            is DeviceEvent.SS2ClipRemovedEvent -> convertSs2ClipRemoved(event)
            is DeviceEvent.SS2ClipInfoUpdatedEvent -> convertSs2ClipInfoUpdated(event)
            is DeviceEvent.SS2ClipDiscoveredEvent -> convertSs2ClipDiscovered(event)
            is DeviceEvent.UserConfigurationChangedEvent -> convertUserConfigurationChanged(
                event
            )
            is DeviceEvent.ZensaBexAcknowledgeEvent -> convertZensaBexAcknowledged(event)
            is DeviceEvent.SS2ZensaBexTriggeredEvent -> convertSs2ZensaBexTriggered(event)
            is DeviceEvent.SS2ZensaBexCancelledEvent -> convertSs2ZensaBexCancelled(event)
            is DeviceEvent.TakeBreakDialogPostponedEvent -> convertTakeBreakDialogPostponed(event)
            is DeviceEvent.CriticalTemperatureDialogPostponedEvent -> convertCriticalTemperatureDialogPostponed(
                event
            )
            is DeviceEvent.ClipUnbuckledDialogDismissedEvent -> convertClipUnbuckledDialogDismissed(
                event
            )
            is DeviceEvent.ZensaBexNotifyFamilyFailedEvent -> convertZensaBexNotifyFamilyFailed(
                event
            )
            is DeviceEvent.ZensaBexFamilyHideWarningEvent -> convertZensaBexFamilyHideWarning(
                event
            )
            is DeviceEvent.ZensaBexFamilyWarningEvent -> convertZensaBexFamilyWarning(
                event
            )
            is DeviceEvent.ZensaBexFamilyNotifiedEvent -> convertZensaBexFamilyNotified(
                event
            )
            is DeviceEvent.LocationAcquiredEvent -> convertLocationAcquired(event)
            is DeviceEvent.LocationRequestTimedOutEvent -> convertLocationRequestTimedOut(event)
            is DeviceEvent.UserLoggedInEvent -> convertUserLoggedIn(event)
            is DeviceEvent.UserLoggedOutEvent -> convertUserLoggedOut(event)
            is DeviceEvent.UserCancelledTemporarilyDisabledZensaBexEvent -> convertUserCancelledTemporarilyDisabledZensaBex(
                event
            )
            is DeviceEvent.UserTemporarilyDisabledZensaBexEvent -> convertUserTemporarilyDisabledZensaBex(
                event
            )
            is DeviceEvent.TimerTimedOutEvent -> convertTimerTimedOut(event)
        }
    }

    // Builds the start-up snapshot: registered seats, SS2 dongles and clips, Bluetooth state and
    // antenna gain, user configuration and system environment. Empty registration lists just
    // produce no repeated entries. The configuration is built here field by field, while
    // convertUserConfigurationChanged goes through DtoMapper.mapUserConfiguration. The two paths
    // must therefore be kept in step by hand when the configuration gains a field.
    private fun convertInitialization(event: DeviceEvent.InitializationEvent): EventDTO {
        // The InitializationEventDTO builder is handed to setInitialization unbuilt; the generated
        // setter accepts a builder as well as a built message.
        return event.newEventBuilder()
            .setInitialization(
                InitializationEventDTO.newBuilder()
                    .addAllRegisteredSeats(event.registeredSeats.map(DtoMapper::mapIdentifiedSeatInfo))
                    .setBluetoothState(
                        when (event.bluetoothState) {
                            // The when is an argument expression, so every AvailabilityState value
                            // must be mapped; for example AvailabilityState.OFF becomes
                            // BLUETOOTH_STATE_OFF. A new AvailabilityState constant breaks
                            // compilation here until it gets a DTO value.
                            AvailabilityState.ON -> InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_ON
                            AvailabilityState.OFF -> InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_OFF
                            AvailabilityState.UNAVAILABLE -> InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNAVAILABLE
                            AvailabilityState.UNAUTHORIZED -> InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNAUTHORIZED
                        }
                    )
                    .setConfiguration(
                        UserConfigurationDTO.newBuilder()
                            .setAreSpokenNotificationsOn(event.userConfiguration.areSpokenNotificationsOn)
                            .setZensaBexSensitivityLevel(
                                DtoMapper.mapZensaBexSensitivity(
                                    event.userConfiguration.zensaBexSensitivityLevel
                                )
                            )
                    )
                    .addAllRegisteredSs2Dongles(
                        event.registeredSS2Dongles.map {
                            // One DTO entry per registered dongle, pairing its mapped identifier
                            // with its mapped info. map keeps list order, so the repeated field
                            // lists dongles in the same order as event.registeredSS2Dongles.
                            Ss2IdentifiedDongleInfoDTO.newBuilder()
                                .setIdentifier(DtoMapper.mapSs2DongleIdentifier(it.identifier))
                                .setInfo(DtoMapper.mapSs2DongleInfo(it.info))
                                .build()
                        }
                    )
                    .addAllRegisteredSs2Clips(
                        event.registeredSS2Clips.map {
                            // Same pairing as for dongles, but using the clip identifier and clip
                            // info mappers; entries follow the order of event.registeredSS2Clips.
                            Ss2IdentifiedClipInfoDTO.newBuilder()
                                .setIdentifier(
                                    DtoMapper.mapSs2ClipIdentifier(it.identifier)
                                )
                                .setInfo(DtoMapper.mapSs2ClipInfo(it.info))
                                .build()
                        }
                    )
                    .setBluetoothAntennaGain(
                        when (event.bluetoothAntennaGain) {
                            // Each side has two gain levels: PowerLevel.NORMAL maps to
                            // BLUETOOTH_ANTENNA_GAIN_NORMAL and LOW maps to
                            // BLUETOOTH_ANTENNA_GAIN_LOW. As with the Bluetooth state, a new
                            // PowerLevel value must be added here before the code compiles.
                            PowerLevel.NORMAL -> InitializationEventDTO.BluetoothAntennaGain.BLUETOOTH_ANTENNA_GAIN_NORMAL
                            PowerLevel.LOW -> InitializationEventDTO.BluetoothAntennaGain.BLUETOOTH_ANTENNA_GAIN_LOW
                        }
                    )
                    .setSystemEnvironment(DtoMapper.mapSystemEnvironment(event.systemEnvironment))
            )
            .build()
    }

    // The four Bluetooth state converters carry no data beyond the timestamp. Which payload field
    // is set is the whole message, so an empty payload is built and attached.
    private fun convertBluetoothOn(event: DeviceEvent.BluetoothOnEvent): EventDTO =
        event.newEventBuilder().setBluetoothOn(BluetoothOnEventDTO.newBuilder().build()).build()

    // Same shape as convertBluetoothOn; only the payload field that is set differs.
    private fun convertBluetoothOff(event: DeviceEvent.BluetoothOffEvent): EventDTO =
        event.newEventBuilder().setBluetoothOff(BluetoothOffEventDTO.newBuilder().build()).build()

    // Empty payload; the setter used is what tells the event kind.
    private fun convertBluetoothUnavailable(event: DeviceEvent.BluetoothUnavailableEvent): EventDTO =
        event.newEventBuilder().setBluetoothUnavailable(BluetoothUnavailableEventDTO.newBuilder().build()).build()

    // Empty payload, like the other Bluetooth state events.
    private fun convertBluetoothUnauthorized(event: DeviceEvent.BluetoothUnauthorizedEvent): EventDTO =
        event.newEventBuilder().setBluetoothUnauthorized(BluetoothUnauthorizedEventDTO.newBuilder().build()).build()

    // ScanStartedEvent is written to the bluetoothSeatScanStarted field with an empty payload.
    private fun convertBluetoothSeatScanStarted(event: DeviceEvent.ScanStartedEvent): EventDTO =
        event.newEventBuilder().setBluetoothSeatScanStarted(BluetoothSeatScanStartedEventDTO.newBuilder().build()).build()

    // Counterpart of the scan-started converter, likewise with an empty payload.
    private fun convertBluetoothSeatScanStopped(event: DeviceEvent.ScanStoppedEvent): EventDTO =
        event.newEventBuilder().setBluetoothSeatScanStopped(BluetoothSeatScanStoppedEventDTO.newBuilder().build()).build()

    // Seat identifiers and basic info both go through DtoMapper. convertSeatBasicInfoChanged uses
    // the same two mappers, so added and changed seats carry the same info shape.
    private fun convertSeatAdded(event: DeviceEvent.SeatAddedEvent): EventDTO =
        event.newEventBuilder()
            .setSeatAdded(
                SeatAddedEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
                    .setSeatInfo(DtoMapper.mapSeatBasicInfo(event.seatInfo))
            )
            .build()


    // Only the identifiers are sent. They are mapped with the same mapper as every other seat
    // event, so they compare equal across events.
    private fun convertSeatRemoved(event: DeviceEvent.SeatRemovedEvent): EventDTO =
        event.newEventBuilder()
            .setSeatRemoved(
                SeatRemovedEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
            )
            .build()


    // Copies the raw rssi and connectability values unchanged, then adds manufacturer data for the
    // chest clip subtype. The builder is built inside setSeatDiscovered only after apply has run,
    // so the manufacturer data is already in place when the payload is built.
    private fun convertSeatDiscovered(event: DeviceEvent.CalraZoDiscovery): EventDTO =
        event.newEventBuilder()
            .setSeatDiscovered(
                SeatDiscoveredEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
                    .setRssi(event.rssi)
                    .setIsConnectable(event.isConnectable)
                    .apply {
                        // Only the chest clip variant fills the manufacturer data; any other
                        // CalraZoDiscovery subtype throws NotImplementedError, so the whole
                        // conversion fails instead of producing a discovery event without it.
                        when (event) {
                            is DeviceEvent.CalraZoDiscovery.CalraZoEvent -> {
                                // Firmware version, temperature and the buckled and low-battery
                                // flags come from the discovery event. The manufacturer data's MAC
                                // address field is filled from the identifier's serialNumber.
                                setCalraZo(
                                    CalraZoManufacturerDataDTO.newBuilder()
                                        .setFirmwareVersion(event.firmwareVersion)
                                        .setMacAddress(event.identifier.serialNumber)
                                        .setTemperature(DtoMapper.mapTemperature(event.temperature))
                                        .setFlags(
                                            CalraZoFlagsDTO.newBuilder()
                                                .setIsBuckled(event.isBuckled)
                                                .setIsBatteryLow(event.isLowBattery)
                                        )
                                )
                            }

                            else -> throw NotImplementedError()
                        }
                    }
                    .build()
            )
            .build()

    // The searching, connecting and connected events share this form: a payload holding only the
    // seat identifiers.
    private fun convertSeatSearching(event: DeviceEvent.SeatSearchingEvent): EventDTO =
        event.newEventBuilder()
            .setSeatSearching(
                SeatSearchingEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
            )
            .build()

    // Identifier-only payload, same as convertSeatSearching.
    private fun convertSeatConnecting(event: DeviceEvent.SeatConnectingEvent): EventDTO =
        event.newEventBuilder()
            .setSeatConnecting(
                SeatConnectingEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
            )
            .build()

    // Identifier-only payload; in this group only the disconnect converter below adds more.
    private fun convertSeatConnected(event: DeviceEvent.SeatConnectedEvent): EventDTO =
        event.newEventBuilder()
            .setSeatConnected(
                SeatConnectedEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
            )
            .build()

    // Besides the identifiers, the payload records the cause of the disconnect by setting one
    // reason field, chosen from event.disconnectReason.
    private fun convertSeatDisconnected(event: DeviceEvent.SeatDisconnectedEvent): EventDTO =
        event.newEventBuilder()
            .setSeatDisconnected(
                SeatDisconnectedEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
                    .apply {
                        // Each ConnectionState subtype picks its reason field. ConnectionError
                        // carries its description, IntendedByUser carries an optional reconnect
                        // time, Disconnected sets appTerminated and Connected sets
                        // bluetoothStateChanged. Reconnecting sets nothing, so that event goes out
                        // with identifiers only and no reason field set.
                        when (val reason = event.disconnectReason) {
                            is ConnectionState.ConnectionError -> setConnectionError(
                                DisconnectReasonConnectionErrorDTO.newBuilder()
                                    .setDescription(reason.description)
                            )

                            is ConnectionState.IntendedByUser -> setIntendedByUser(
                                DisconnectReasonIntendedByUserDTO.newBuilder()
                                    .apply {
                                        // reconnectAt is nullable, so it is mapped and set only
                                        // when present. Protobuf setters do not accept null, which
                                        // is why the value cannot be passed straight through. A
                                        // user-intended disconnect with no scheduled reconnect
                                        // leaves the field unset.
                                        reason.reconnectAt?.let { setReconnectAt(DtoMapper.mapTimestamp(it)) }
                                    }
                            )

                            is ConnectionState.Disconnected -> setAppTerminated(
                                DisconnectReasonAppTerminatedDTO.newBuilder()
                            )

                            is ConnectionState.Reconnecting -> {}

                            is ConnectionState.Connected -> setBluetoothStateChanged(
                                DisconnectReasonBluetoothStateChangedDTO.newBuilder()
                            )
                        }

                    }
            )
            .build()

    // The state comes from convertSeatState and is then extended in place with the chest clip
    // flags for this event's subtype. The whole state is set under seatReady next to the
    // identifiers.
    private fun convertSeatReady(event: DeviceEvent.CalraZoStateEvent): EventDTO =
        event.newEventBuilder()
            .setSeatReady(
                SeatReadyEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
                    .setSeatState(
                        event.state.let(::convertSeatState)
                            .apply {
                                // Only CalraZoReadyEvent is converted.
                                // UnsupportedCalraZoStateEvent throws with a message naming
                                // SeatReady, so the error shows which converter rejected the seat.
                                when (event) {
                                    is DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent -> {
                                        // The same buckled and low-battery pair sent in discovery
                                        // manufacturer data, attached here to the seat state
                                        // rather than to the event.
                                        setCalraZo(
                                            CalraZoFlagsDTO.newBuilder()
                                                .setIsBuckled(event.isBuckled)
                                                .setIsBatteryLow(event.isLowBattery)
                                        )
                                    }

                                    is DeviceEvent.CalraZoStateEvent.UnsupportedCalraZoStateEvent -> throw NotImplementedError(
                                        "Unsupported seat in SeatReady"
                                    )
                                }
                            }
                    )
            )
            .build()

    // Mirrors convertSeatReady for state updates: the same convertSeatState output extended with
    // chest clip flags, but set under seatStateUpdated.
    private fun convertSeatStateUpdated(event: DeviceEvent.CalraZoUpdateEvent): EventDTO =
        event.newEventBuilder()
            .setSeatStateUpdated(
                SeatStateUpdatedEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
                    .setSeatState(event.state.let(::convertSeatState)
                        .apply {
                            // The unsupported update subtype throws with a message naming
                            // SeatUpdated, which tells it apart from the ready path's error.
                            when (event) {
                                is DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent -> {
                                    // Same two flags as the ready event. Both converters fill the
                                    // same SeatStateDTO shape, so a flag added in one belongs in
                                    // the other.
                                    setCalraZo(
                                        CalraZoFlagsDTO.newBuilder()
                                            .setIsBuckled(event.isBuckled)
                                            .setIsBatteryLow(event.isLowBattery)
                                    )
                                }

                                is DeviceEvent.CalraZoUpdateEvent.UnsupportedCalraZoUpdateEvent -> throw NotImplementedError(
                                    "Unsupported seat in SeatUpdated"
                                )
                            }
                        })
            )
            .build()

    // Sends the identifiers with the whole remapped basic info, not only the changed fields, using
    // the same mapper as convertSeatAdded.
    private fun convertSeatBasicInfoChanged(event: DeviceEvent.SeatBasicInfoChangedEvent): EventDTO =
        event.newEventBuilder()
            .setSeatBasicInfoChanged(
                SeatBasicInfoChangedEventDTO.newBuilder()
                    .setIdentifiers(DtoMapper.mapSeatIdentifiers(event.identifier))
                    .setSeatInfo(
                        DtoMapper.mapSeatBasicInfo(event.seatInfo)
                    )
            )
            .build()

    // Copies rssi and connectability as they are. Unlike seat discovery it has no manufacturer
    // data and no branch that throws.
    private fun convertSs2DongleDiscovered(event: DeviceEvent.SS2DongleDiscoveredEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleDiscovered(
                SS2DongleDiscoveredEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
                    .setIsConnectable(event.isConnectable)
                    .setRssi(event.rssi)
            )
            .build()

    // Identifier-only payload; every SS2 dongle converter maps the identifier through
    // DtoMapper.mapSs2DongleIdentifier.
    private fun convertSs2DongleSearching(event: DeviceEvent.SS2DongleSearchingEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleSearching(
                SS2DongleSearchingEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
            )
            .build()

    // Carries the identifier plus the full info, the same pair as convertSs2DongleInfoUpdated.
    private fun convertSs2DongleAdded(event: DeviceEvent.SS2DongleAddedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleAdded(
                SS2DongleAddedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
                    .setInfo(DtoMapper.mapSs2DongleInfo(event.info))
            )
            .build()

    // Identifier-only payload.
    private fun convertSs2DongleRemoved(event: DeviceEvent.SS2DongleRemovedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleRemoved(
                SS2DongleRemovedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
            )
            .build()

    // The payload is the info-updated DTO but is set through setSs2DongleUpdated, so the field
    // name and the message type name differ.
    private fun convertSs2DongleInfoUpdated(event: DeviceEvent.SS2DongleInfoUpdatedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleUpdated(
                SS2DongleInfoUpdatedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
                    .setInfo(DtoMapper.mapSs2DongleInfo(event.info))
            )
            .build()

    // Identifier-only payload, like the other dongle connection-state events.
    private fun convertSs2DongleConnected(event: DeviceEvent.SS2DongleConnectedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleConnected(
                SS2DongleConnectedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
            )
            .build()

    // Identifier-only payload; unlike seat disconnects, no reason is recorded.
    private fun convertSs2DongleDisconnected(event: DeviceEvent.SS2DongleDisconnectedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleDisconnected(
                SS2DongleDisconnectedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
            )
            .build()

    // Identifier-only payload.
    private fun convertSs2DongleConnecting(event: DeviceEvent.SS2DongleConnectingEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleConnecting(
                SS2DongleConnectingEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
            )
            .build()

    // Identifier-only payload; no error detail is carried for the failed connection attempt.
    private fun convertSs2DongleConnectingFailed(event: DeviceEvent.SS2DongleConnectingFailedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleConnectingFailed(
                SS2DongleConnectingFailedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
            )
            .build()

    // The only dongle event that sends summary, firmware version and vehicle type together.
    // Summary and vehicle type each also have their own update event below.
    private fun convertSs2DongleReady(event: DeviceEvent.SS2DongleReadyEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleReady(
                SS2DongleReadyEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
                    .setSummary(DtoMapper.mapSs2DongleSummary(event.summary))
                    .setFirmwareVersion(event.firmwareVersion)
                    .setVehicleType(DtoMapper.mapSs2DongleVehicleType(event.vehicleType))
            )
            .build()

    // Sends only the new summary with the identifier.
    private fun convertSs2DongleSummaryUpdated(event: DeviceEvent.SS2DongleSummaryUpdatedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleSummaryUpdated(
                SS2DongleSummaryUpdatedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
                    .setSummary(DtoMapper.mapSs2DongleSummary(event.summary))
            )
            .build()

    // Vehicle type goes through the same mapper as in the ready event; this DTO's name has no
    // Event suffix.
    private fun convertSs2DongleVehicleTypeUpdated(event: DeviceEvent.SS2DongleVehicleTypeUpdatedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2DongleVehicleTypeUpdated(
                SS2DongleVehicleTypeUpdatedDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2DongleIdentifier(event.identifier))
                    .setVehicleType(DtoMapper.mapSs2DongleVehicleType(event.vehicleType))
            )
            .build()

    // Carries the identifier and clip info, the same pair as the info-updated event.
    private fun convertSs2ClipAdded(event: DeviceEvent.SS2ClipAddedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2ClipAdded(
                SS2ClipAddedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2ClipIdentifier(event.identifier))
                    .setClipInfo(DtoMapper.mapSs2ClipInfo(event.clipInfo))
            )
            .build()

    // Identifier-only payload.
    private fun convertSs2ClipRemoved(event: DeviceEvent.SS2ClipRemovedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2ClipRemoved(
                SS2ClipRemovedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2ClipIdentifier(event.identifier))
            )
            .build()

    // Resends the full clip info, mapped as in convertSs2ClipAdded.
    private fun convertSs2ClipInfoUpdated(event: DeviceEvent.SS2ClipInfoUpdatedEvent): EventDTO =
        event.newEventBuilder()
            .setSs2ClipInfoUpdated(
                SS2ClipInfoUpdatedEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2ClipIdentifier(event.identifier))
                    .setClipInfo(DtoMapper.mapSs2ClipInfo(event.clipInfo))
            )
            .build()

    // Copies rssi and connectability unchanged, matching the dongle discovery payload.
    private fun convertSs2ClipDiscovered(event: DeviceEvent.SS2ClipDiscoveredEvent): EventDTO =
        event.newEventBuilder()
            .setSs2ClipDiscovered(
                SS2ClipDiscoveredEventDTO.newBuilder()
                    .setIdentifier(DtoMapper.mapSs2ClipIdentifier(event.identifier))
                    .setIsConnectable(event.isConnectable)
                    .setRssi(event.rssi)
            )
            .build()

    // Uses DtoMapper.mapUserConfiguration, whereas the initialization event builds the same DTO
    // type inline.
    private fun convertUserConfigurationChanged(event: DeviceEvent.UserConfigurationChangedEvent): EventDTO =
        event.newEventBuilder()
            .setUserConfigurationChanged(
                UserConfigurationChangedEventDTO.newBuilder()
                    .setConfiguration(DtoMapper.mapUserConfiguration(event.userConfiguration))
            )
            .build()

    // Here the zensaBexId is passed as is. The family notification events below convert it with
    // toString first.
    private fun convertZensaBexAcknowledged(event: DeviceEvent.ZensaBexAcknowledgeEvent): EventDTO =
        event.newEventBuilder()
            .setZensaBexAcknowledged(
                ZensaBexAcknowledgedEventDTO.newBuilder().setZensaBexId(event.zensaBexId)
            )
            .build()

    // Carries nothing but the timestamp; unlike the triggered event, it names no dongle or clips.
    private fun convertSs2ZensaBexCancelled(event: DeviceEvent.SS2ZensaBexCancelledEvent): EventDTO =
        event.newEventBuilder()
            .setSs2ZensaBexCancelled(SS2ZensaBexCancelledEventDTO.newBuilder().build())
            .build()

    // Names the dongle that raised the trigger and every clip in event.clips, in list order. An
    // empty list produces an event with no clips.
    private fun convertSs2ZensaBexTriggered(event: DeviceEvent.SS2ZensaBexTriggeredEvent): EventDTO =
        event.newEventBuilder()
            .setSs2ZensaBexTriggered(
                SS2ZensaBexTriggeredEventDTO.newBuilder()
                    .setTriggeredBy(DtoMapper.mapSs2DongleIdentifier(event.triggeredBy))
                    .addAllClips(event.clips.map(DtoMapper::mapSs2ClipIdentifier))
            )
            .build()

    // Empty payload; no duration or other detail is carried.
    private fun convertTakeBreakDialogPostponed(event: DeviceEvent.TakeBreakDialogPostponedEvent): EventDTO =
        event.newEventBuilder()
            .setTakeBreakDialogPostponed(
                TakeBreakDialogPostponedEventDTO.newBuilder().build()
            )
            .build()

    // Empty payload, like the take-break postponement.
    private fun convertCriticalTemperatureDialogPostponed(event: DeviceEvent.CriticalTemperatureDialogPostponedEvent): EventDTO =
        event.newEventBuilder()
            .setCriticalTemperatureDialogPostponed(
                CriticalTemperatureDialogPostponedEventDTO.newBuilder().build()
            )
            .build()

    // The dismissed clip is either an SS2 clip or an SS3 seat, so the payload sets one of two
    // identifier fields depending on the key type.
    private fun convertClipUnbuckledDialogDismissed(event: DeviceEvent.ClipUnbuckledDialogDismissedEvent): EventDTO =
        event.newEventBuilder()
            .setClipUnbuckledDialogDismissed(
                ClipUnbuckledDialogDismissedEventDTO.newBuilder().apply {
                    // Ss2ClipKey fills the SS2 identifier and Ss3SeatKey fills the SS3 one; the
                    // other field stays unset.
                    when (val clipKey = event.clipIdentifier) {
                        is DeviceKey.Ss2ClipKey -> {
                            // The clip identifier is unwrapped from the key before mapping.
                            setSs2ClipIdentifier(DtoMapper.mapSs2ClipIdentifier(clipKey.clipIdentifier))
                        }

                        is DeviceKey.Ss3SeatKey -> {
                            // An SS3 key holds seat identifiers. They are mapped with the same
                            // mapper as the seat events and stored in the ss3ClipIdentifier field.
                            setSs3ClipIdentifier(DtoMapper.mapSeatIdentifiers(clipKey.seatIdentifier))
                        }
                    }
                }
            )
            .build()

    // The id is stringified with toString, and the error message is copied as is.
    private fun convertZensaBexNotifyFamilyFailed(event: DeviceEvent.ZensaBexNotifyFamilyFailedEvent): EventDTO =
        event.newEventBuilder()
            .setZensaBexNotifyFamilyFailed(
                ZensaBexNotifyFamilyFailedEventDTO.newBuilder()
                    .setZensaBexId(event.zensaBexId.toString())
                    .setErrorMessage(event.errorMessage)
            )
            .build()

    // Carries only the stringified id, in the same form as the warning and notified events.
    private fun convertZensaBexFamilyHideWarning(event: DeviceEvent.ZensaBexFamilyHideWarningEvent): EventDTO =
        event.newEventBuilder()
            .setZensaBexFamilyHideWarning(
                ZensaBexFamilyHideWarningEventDTO.newBuilder()
                    .setZensaBexId(event.zensaBexId.toString())
            )
            .build()

    // Title and body are always set; the five optional details after them are set only when
    // non-null.
    private fun convertZensaBexFamilyWarning(event: DeviceEvent.ZensaBexFamilyWarningEvent): EventDTO =
        event.newEventBuilder()
            .setZensaBexFamilyWarning(
                ZensaBexFamilyWarningEventDTO.newBuilder()
                    .setZensaBexId(event.zensaBexId.toString())
                    .setTitle(event.title)
                    .setBody(event.body)
                    .apply {
                        // Each optional value goes through ?.let, so a null leaves the DTO field
                        // unset instead of reaching a protobuf setter, which rejects null.
                        event.authorName?.let(this::setAuthorName)
                        // The coordinate is the only optional value that needs mapping before it
                        // is set.
                        event.coordinate?.let { this.setLocationCoordinate(DtoMapper.mapLocationCoordinate(it)) }
                        event.formattedAddress?.let(this::setFormattedAddress)
                        event.carDescription?.let(this::setCarDescription)
                        // children is passed to setChildren without mapping, so its type must
                        // already match what the setter takes.
                        event.children?.let(this::setChildren)
                    }
            )
            .build()

    // Carries only the stringified id.
    private fun convertZensaBexFamilyNotified(event: DeviceEvent.ZensaBexFamilyNotifiedEvent): EventDTO =
        event.newEventBuilder()
            .setZensaBexFamilyNotified(
                ZensaBexFamilyNotifiedEventDTO.newBuilder()
                    .setZensaBexId(event.zensaBexId.toString())
            )
            .build()

    // Reports the result of the location request named by requestId. The coordinate is always set
    // and the address is optional.
    private fun convertLocationAcquired(event: DeviceEvent.LocationAcquiredEvent): EventDTO =
        event.newEventBuilder()
            .setLocationAcquired(
                LocationAcquiredEventDTO.newBuilder()
                    .setRequestId(DtoMapper.mapUuid(event.requestId))
                    .setCoordinate(DtoMapper.mapLocationCoordinate(event.location))
                    .apply {
                        // A null address leaves the field unset.
                        event.formattedAddress?.let(this::setFormattedAddress)
                    }
            )
            .build()

    // Carries only the request id, mapped with the same UUID mapper as in convertLocationAcquired,
    // so both outcomes of a request carry the same id form.
    private fun convertLocationRequestTimedOut(event: DeviceEvent.LocationRequestTimedOutEvent): EventDTO =
        event.newEventBuilder()
            .setLocationRequestTimedOut(
                LocationRequestTimedOutEventDTO.newBuilder()
                    .setRequestId(DtoMapper.mapUuid(event.requestId))
            )
            .build()

    // The payload builder is passed without build(). The generated setter accepts a builder as
    // well as a message, so the result matches the other empty-payload converters.
    private fun convertUserLoggedIn(event: DeviceEvent.UserLoggedInEvent): EventDTO =
        event.newEventBuilder().setUserLoggedIn(UserLoggedInEventDTO.newBuilder()).build()

    // Empty payload, built explicitly.
    private fun convertUserLoggedOut(event: DeviceEvent.UserLoggedOutEvent): EventDTO =
        event.newEventBuilder().setUserLoggedOut(UserLoggedOutEventDTO.newBuilder().build()).build()

    // Empty payload; cancelling the temporary disable carries no duration.
    private fun convertUserCancelledTemporarilyDisabledZensaBex(event: DeviceEvent.UserCancelledTemporarilyDisabledZensaBexEvent): EventDTO =
        event.newEventBuilder()
            .setUserCancelledTemporarilyDisabledZensaBex(
                UserCancelledTemporarilyDisabledZensaBexEventDTO.newBuilder().build()
            )
            .build()

    // The length of the temporary disable goes through DtoMapper.mapDuration.
    private fun convertUserTemporarilyDisabledZensaBex(event: DeviceEvent.UserTemporarilyDisabledZensaBexEvent): EventDTO =
        event.newEventBuilder()
            .setUserTemporarilyDisabledZensaBex(
                UserTemporarilyDisabledZensaBexEventDTO.newBuilder()
                    .setDuration(DtoMapper.mapDuration(event.duration))
            )
            .build()

    // Carries the request id, duration and creation time. createdAt is separate from the event's
    // own timestamp, which newEventBuilder sets.
    private fun convertTimerTimedOut(event: DeviceEvent.TimerTimedOutEvent): EventDTO =
        event.newEventBuilder()
            .setTimerTimedOut(
                TimerTimedOutEventDTO.newBuilder()
                    .setRequestId(DtoMapper.mapUuid(event.requestId))
                    .setDuration(DtoMapper.mapDuration(event.duration))
                    .setCreatedAt(DtoMapper.mapTimestamp(event.createdAt))
            )
            .build()

    // Returns a builder, not a built message, because the callers still add the chest clip flags
    // through apply before handing it to setSeatState. Both status subtypes copy their code
    // unchanged; only the normal one is typed SEAT_STATUS_NORMAL, and ProtoMapper reads any other
    // type back as OtherSeatStatus. Child presence is flattened to seconds: anything other than
    // ChildPresence.Present becomes 0, so a present child with a time of 0 looks the same as an
    // absent one.
    private fun convertSeatState(seatState: SeatState): SeatStateDTO.Builder =
        SeatStateDTO.newBuilder()
            .setStatus(
                when (val status = seatState.status) {
                    is SeatStatus.NormalSeatStatus -> SeatStatusDTO.newBuilder()
                        .setCode(status.code)
                        .setType(SeatStatusDTO.Type.SEAT_STATUS_NORMAL)

                    is SeatStatus.OtherSeatStatus -> SeatStatusDTO.newBuilder()
                        .setCode(status.code)
                        .setType(SeatStatusDTO.Type.SEAT_STATUS_UNSPECIFIED)
                }
            )
            .setChildPresentInSec(
                (seatState.childIsPresent as? ChildPresence.Present)?.timeInSeconds ?: 0
            )
            .setTemperature(DtoMapper.mapTemperature(seatState.temperature))
            .setBattery(DtoMapper.mapBattery(seatState.battery))
            .setCommunicationCountdownInSec(seatState.communicationCountdownInSeconds)
            .setConnectedDevicesCount(seatState.connectedDevicesCount)


    // Every converter starts here, so every EventDTO carries the source event's timestamp mapped
    // with DtoMapper.mapTimestamp. The caller then sets the payload and calls build. As a private
    // extension it can only be used inside this object.
    private fun DeviceEvent.newEventBuilder(): EventDTO.Builder {
        // A fresh builder is created on each call, so converters never share builder state.
        return EventDTO.newBuilder()
            .setTimestamp(DtoMapper.mapTimestamp(this.timestamp))
    }
}
