/*
 * Defines every event the device layer can emit, as one closed hierarchy rooted at DeviceEvent,
 * where each event carries the Instant it occurred plus its own payload. Because the root is
 * sealed, a `when` over DeviceEvent can be exhaustive, and adding a subclass forces every
 * exhaustive `when` to handle it. Three nested sealed groups (CalraZoDiscovery, CalraZoStateEvent,
 * CalraZoUpdateEvent) each pair a decoded variant with an Unsupported variant. A handler can
 * therefore match either the whole group or a single leaf. Seats, SS2 dongles and SS2 clips are
 * keyed by separate identifier types, so their events cannot be mixed up by type.
 */
package app.action

import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * Each subclass overrides timestamp and also passes the same value to this constructor, so the
 * property and the base field agree. Since every subclass is a data class with timestamp in its
 * constructor, two events with identical payloads but different instants are not equal.
 */
sealed class DeviceEvent(open val timestamp: Instant) {

    /**
     * A snapshot of registered devices, settings and environment, as opposed to the incremental
     * events below. Equality and hashing compare the three lists by content.
     */
    data class InitializationEvent(
        override val timestamp: Instant,
        val registeredSeats: List<IdentifiedSeatInfo>,
        val userConfiguration: UserConfiguration,
        val bluetoothState: AvailabilityState,
        val registeredSS2Dongles: List<SS2IdentifiedDongleInfo>,
        val registeredSS2Clips: List<SS2IdentifiedClipInfo>,
        val bluetoothAntennaGain: PowerLevel,
        val systemEnvironment: SystemEnvironment,
    ) : DeviceEvent(timestamp)

    //Bluetooth
    data class BluetoothOnEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    /**
     * The four Bluetooth availability events carry no payload, so only their type and timestamp
     * tell them apart.
     */
    data class BluetoothOffEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    data class BluetoothUnavailableEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    data class BluetoothUnauthorizedEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    //Scan
    data class ScanStartedEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    /**
     * ScanStartedEvent and ScanStoppedEvent carry no payload, so only type and timestamp tell them
     * apart.
     */
    data class ScanStoppedEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    //Seat
    data class SeatAddedEvent(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
        val seatInfo: SeatInfo,
    ) : DeviceEvent(timestamp)

    /**
     * Carries only the identifier because the seat is gone; any SeatInfo has to come from an
     * earlier SeatAddedEvent or SeatBasicInfoChangedEvent.
     */
    data class SeatRemovedEvent(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
    ) : DeviceEvent(timestamp)

    /**
     * Nested sealed group: each discovery is either a CalraZoEvent with decoded readings or
     * UnsupportedCalraZoEvent, and both keep identifier, isConnectable and rssi in the parent so handlers can
     * read them without matching the subtype.
     */
    sealed class CalraZoDiscovery(
        override val timestamp: Instant,
        open val identifier: SeatIdentifier,
        open val isConnectable: Boolean,
        open val rssi: Int,
    ) : DeviceEvent(timestamp) {

        // The decoded discovery variant: firmwareVersion, temperature and the buckle and battery
        // flags are present only here, so reading them requires matching this leaf.
        data class CalraZoEvent(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val isConnectable: Boolean,
            override val rssi: Int,
            val firmwareVersion: Int,
            val temperature: Temperature,
            val isBuckled: Boolean,
            val isLowBattery: Boolean,
        ) : CalraZoDiscovery(timestamp, identifier, isConnectable, rssi)

        // Same shape as a CalraZo discovery minus the readings, so a consumer can still track or
        // list the seat when its readings are absent.
        data class UnsupportedCalraZoEvent(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val isConnectable: Boolean,
            override val rssi: Int,
        ) : CalraZoDiscovery(timestamp, identifier, isConnectable, rssi)
    }

    // Seat Connection Event
    data class SeatSearchingEvent(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
    ) : DeviceEvent(timestamp)

    /**
     * Searching, connecting, connected and disconnected are separate types rather than one event
     * with a state field, so each `when` branch selects a single transition.
     */
    data class SeatConnectingEvent(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
    ) : DeviceEvent(timestamp)

    data class SeatConnectedEvent(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
    ) : DeviceEvent(timestamp)

    /**
     * Only the disconnect event carries a reason, typed as ConnectionState.
     */
    data class SeatDisconnectedEvent(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
        val disconnectReason: ConnectionState,
    ) : DeviceEvent(timestamp)

    //Seat State

    sealed class CalraZoStateEvent(
        override val timestamp: Instant,
        open val identifier: SeatIdentifier,
        open val state: SeatState,
    ) : DeviceEvent(timestamp) {

        /**
         * The ready variant adds the buckle and battery flags on top of the identifier and
         * SeatState kept in the parent.
         */
        data class CalraZoReadyEvent(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val state: SeatState,
            val isBuckled: Boolean,
            val isLowBattery: Boolean,
        ) : CalraZoStateEvent(timestamp, identifier, state)

        /**
         * Has the same fields as the parent, so a handler can only tell it apart by its type.
         */
        data class UnsupportedCalraZoStateEvent(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val state: SeatState,
        ) : CalraZoStateEvent(timestamp, identifier, state)
    }

    /**
     * Shaped exactly like CalraZoStateEvent but in its own sealed group, so a branch matching
     * CalraZoStateEvent never receives an update event, and the reverse also holds.
     */
    sealed class CalraZoUpdateEvent(
        override val timestamp: Instant,
        open val identifier: SeatIdentifier,
        open val state: SeatState,
    ) : DeviceEvent(timestamp) {

        /**
         * Holds the same flags as CalraZoReadyEvent; the enclosing group is what separates an
         * initial ready state from a later update.
         */
        data class CalraZoUpdatedEvent(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val state: SeatState,
            val isBuckled: Boolean,
            val isLowBattery: Boolean,
        ) : CalraZoUpdateEvent(timestamp, identifier, state)

        data class UnsupportedCalraZoUpdateEvent(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val state: SeatState,
        ) : CalraZoUpdateEvent(timestamp, identifier, state)
    }

    /**
     * Delivers a full SeatInfo, which replaces the value received in SeatAddedEvent rather than
     * giving only the changed fields.
     */
    data class SeatBasicInfoChangedEvent(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
        val seatInfo: SeatInfo,
    ) : DeviceEvent(timestamp)

    //SS2 SS2Dongle State
    data class SS2DongleAddedEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val info: SS2DongleInfo,
    ) : DeviceEvent(timestamp)

    /**
     * Like SeatRemovedEvent, it carries only the identifier.
     */
    data class SS2DongleRemovedEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : DeviceEvent(timestamp)

    /**
     * Added and InfoUpdated both carry a full SS2DongleInfo; only the event type shows whether the
     * dongle is new.
     */
    data class SS2DongleInfoUpdatedEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val info: SS2DongleInfo,
    ) : DeviceEvent(timestamp)

    /**
     * Dongle discovery has no Unsupported split and no readings, only connectability and rssi,
     * unlike CalraZoDiscovery.
     */
    data class SS2DongleDiscoveredEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val isConnectable: Boolean,
        val rssi: Int,
    ) : DeviceEvent(timestamp)

    // SS2Dongle Connection State
    data class SS2DongleSearchingEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : DeviceEvent(timestamp)

    data class SS2DongleConnectedEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : DeviceEvent(timestamp)

    data class SS2DongleDisconnectedEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : DeviceEvent(timestamp)

    data class SS2DongleConnectingEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : DeviceEvent(timestamp)

    /**
     * Connecting failure has its own type, separate from SS2DongleDisconnectedEvent; neither
     * carries a reason.
     */
    data class SS2DongleConnectingFailedEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : DeviceEvent(timestamp)

    /**
     * Unlike the other dongle events, firmwareVersion here is a String, while CalraZo discovery
     * holds firmwareVersion as an Int.
     */
    data class SS2DongleReadyEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val summary: SS2DongleSummary,
        val firmwareVersion: String,
        val vehicleType: EngineType,
    ) : DeviceEvent(timestamp)

    /**
     * SS2DongleSummary and EngineType both first appear in SS2DongleReadyEvent; each of these two
     * events then replaces one of those values on its own.
     */
    data class SS2DongleSummaryUpdatedEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val summary: SS2DongleSummary,
    ) : DeviceEvent(timestamp)

    data class SS2DongleVehicleTypeUpdatedEvent(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val vehicleType: EngineType,
    ) : DeviceEvent(timestamp)

    /**
     * Clip events are keyed by ClipIdentifier and mirror the added, removed and info-updated
     * dongle events.
     */
    data class SS2ClipAddedEvent(
        override val timestamp: Instant,
        val identifier: ClipIdentifier,
        val clipInfo: SS2ClipInfo,
    ) : DeviceEvent(timestamp)

    data class SS2ClipRemovedEvent(
        override val timestamp: Instant,
        val identifier: ClipIdentifier,
    ) : DeviceEvent(timestamp)

    data class SS2ClipInfoUpdatedEvent(
        override val timestamp: Instant,
        val identifier: ClipIdentifier,
        val clipInfo: SS2ClipInfo,
    ) : DeviceEvent(timestamp)

    /**
     * Same discovery shape as SS2DongleDiscoveredEvent, but keyed by ClipIdentifier.
     */
    data class SS2ClipDiscoveredEvent(
        override val timestamp: Instant,
        val identifier: ClipIdentifier,
        val isConnectable: Boolean,
        val rssi: Int,
    ) : DeviceEvent(timestamp)

    //UserConfiguration
    data class UserConfigurationChangedEvent(
        override val timestamp: Instant,
        val userConfiguration: UserConfiguration,
    ) : DeviceEvent(timestamp)


    // Alerts
    data class ZensaBexAcknowledgeEvent(
        override val timestamp: Instant,
        val zensaBexId: String,
    ) : DeviceEvent(timestamp)

    /**
     * Records which dongle raised the alert and the clips involved; the type allows the list to be
     * empty.
     */
    data class SS2ZensaBexTriggeredEvent(
        override val timestamp: Instant,
        val triggeredBy: DongleIdentifier,
        val clips: List<ClipIdentifier>,
    ) : DeviceEvent(timestamp)

    /**
     * Carries no identifier, so nothing in the event ties it to the dongle named in a trigger
     * event.
     */
    data class SS2ZensaBexCancelledEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    // User event
    data class TakeBreakDialogPostponedEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    data class CriticalTemperatureDialogPostponedEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    /**
     * The clip is named by a DeviceKey, not a ClipIdentifier, so matching it against clip events
     * needs whatever mapping links the two types.
     */
    data class ClipUnbuckledDialogDismissedEvent(
        override val timestamp: Instant,
        val clipIdentifier: DeviceKey,
    ) : DeviceEvent(timestamp)

    /**
     * The acknowledge event keys its alert by a String id, while this one and the family events
     * below use UUID, so correlating them needs a conversion.
     */
    data class ZensaBexNotifyFamilyFailedEvent(
        override val timestamp: Instant,
        val zensaBexId: UUID,
        val errorMessage: String,
    ) : DeviceEvent(timestamp)

    data class ZensaBexFamilyNotifiedEvent(
        override val timestamp: Instant,
        val zensaBexId: UUID,
    ) : DeviceEvent(timestamp)

    /**
     * All payload fields are nullable, so a consumer must handle each one being absent on its own,
     * for example a coordinate with no formattedAddress.
     */
    data class ZensaBexFamilyWarningEvent(
        override val timestamp: Instant,
        val zensaBexId: UUID,
        val title: String?,
        val body: String?,
        val coordinate: GeoPoint?,
        val formattedAddress: String?,
        val carDescription: String?,
        val authorName: String?,
        val children: String?,
    ) : DeviceEvent(timestamp)

    data class ZensaBexFamilyHideWarningEvent(
        override val timestamp: Instant,
        val zensaBexId: UUID,
    ) : DeviceEvent(timestamp)

    /**
     * requestId links this result, or the timeout event below, back to one location request;
     * formattedAddress may be null even when location is set.
     */
    data class LocationAcquiredEvent(
        override val timestamp: Instant,
        val requestId: UUID,
        val location: GeoPoint,
        val formattedAddress: String?,
    ) : DeviceEvent(timestamp)

    /**
     * Either this or LocationAcquiredEvent can arrive for a given requestId; both carry the same
     * id type for matching.
     */
    data class LocationRequestTimedOutEvent(
        override val timestamp: Instant,
        val requestId: UUID,
    ) : DeviceEvent(timestamp)

    data class UserLoggedInEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    data class UserLoggedOutEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    /**
     * No end instant is stored, only the length, so an end time has to be computed from duration
     * and some start point such as timestamp.
     */
    data class UserTemporarilyDisabledZensaBexEvent(
        override val timestamp: Instant,
        val duration: Duration,
    ) : DeviceEvent(timestamp)

    data class UserCancelledTemporarilyDisabledZensaBexEvent(
        override val timestamp: Instant,
    ) : DeviceEvent(timestamp)

    /**
     * createdAt plus duration gives the scheduled expiry, for example a 30 s timer created at
     * 10:00:00 is due at 10:00:30. The timestamp records when the event itself was made, so the
     * two can be compared to measure any delay.
     */
    data class TimerTimedOutEvent(
        override val timestamp: Instant,
        val requestId: UUID,
        val createdAt: Instant,
        val duration: Duration,
    ) : DeviceEvent(timestamp)
}
