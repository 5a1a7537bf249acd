/*
 * Turns device events into critical-temperature requests. Seat and dongle events feed per-seat and
 * per-clip trend projectors, and their latest results sit in trendStatesByClip, keyed by the
 * shared ClipIdentifier. After every event, including ones it ignores, onEvent picks the
 * non-comfort, non-rising temperature farthest from 21 °C. decideActions then gates that
 * temperature through a five-minute RepeatTimer and the popupShown flag. The outcome becomes an
 * optional alarm view plus notification and tracking requests; the notification carries the
 * spoken-notification setting.
 */
package seat.temperature

import app.action.ChildPresence
import app.action.DeviceEvent
import app.action.DeviceEvent.CalraZoStateEvent
import app.action.DeviceEvent.CriticalTemperatureDialogPostponedEvent
import app.action.DeviceEvent.InitializationEvent
import app.action.DeviceEvent.SS2DongleDisconnectedEvent
import app.action.DeviceEvent.SS2DongleReadyEvent
import app.action.DeviceEvent.SS2DongleSummaryUpdatedEvent
import app.action.DeviceEvent.SeatDisconnectedEvent
import app.action.DeviceEvent.CalraZoUpdateEvent
import app.action.DeviceEvent.UserConfigurationChangedEvent
import app.action.DongleIdentifier
import app.action.SS2ConnectedClipState
import app.action.SeatIdentifier
import app.action.SeatState
import app.device.DeviceType2
import app.devicestate.CriticalTemperatureAlarmView
import app.devicestate.Temperature
import app.devicestate.TemperatureLevel
import app.projection2.ProjectionRequests
import app.projection2.RepeatTimer
import app.schedule.TemperatureSchedule
import app.schedule.TrackingRequest
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

class ClipTrendTracker
@Inject
constructor(private val temperatureTrendProjectorFactory: TrendProjectorSubcomponent.Factory) {

  // Mirrors areSpokenNotificationsOn from the latest initialization or configuration event; false
  // until one arrives.
  private var engaged: Boolean = false
  // One trend projector per seat, created on the first seat temperature and dropped when the seat
  // disconnects.
  private val projectorsBySeat = mutableMapOf<SeatIdentifier, TemperatureTrendProjector>()
  // For each dongle, the set of clip projectors, kept in step with that dongle's connected-clip
  // list by updateDeviceClips.
  private val clipTrendsByDevice = mutableMapOf<DongleIdentifier, MutableSet<SS2ClipTrendProjector>>()
  // Latest state per seat or clip. It is Ready only while a child is present or the clip is
  // buckled, otherwise Empty, and entries are removed with their seat, clip or dongle.
  private val trendStatesByClip = mutableMapOf<ClipIdentifier, ProjectionState>()
  private val sampleWindow = RepeatTimer(Duration.ofMinutes(5))
  // Set when a trigger fires with a temperature; lets the popup keep showing between triggers
  // until the timer resets or the dialog is postponed.
  private var popupShown = false

  // There are three outcomes. If the timer is not due, there is no notification, and a popup
  // appears only if one was already shown. If it is due with a temperature, both fire and
  // popupShown is set. If it is due with no temperature, the timer resets and everything clears.
  // E.g. 3 °C while due gives Show(3 °C) for both.
  private fun decideActions(instant: Instant, temperature: Temperature?): Result {
    // Any candidate temperature marks the window started before the due check below.
    if (temperature != null) {
      sampleWindow.markStarted(instant)
    }

    val shouldTrigger = sampleWindow.isDue(instant)
    return if (!shouldTrigger) {
      val presentationAction =
          if (temperature != null && popupShown) PresentationAction.Show(temperature)
          else PresentationAction.NoAction
      Result(
          showNotification = PresentationAction.NoAction,
          showPopup = presentationAction,
      )
    } else {
      if (temperature != null) {
        sampleWindow.markTriggered(instant)
        popupShown = true
        Result(
            showNotification = PresentationAction.Show(temperature),
            showPopup = PresentationAction.Show(temperature),
        )
      } else {
        sampleWindow.reset()
        popupShown = false
        Result(
            showNotification = PresentationAction.NoAction,
            showPopup = PresentationAction.NoAction,
        )
      }
    }
  }

  private fun updateTrendState(
      instant: Instant,
      clip: app.action.ClipIdentifier,
      connectedClip: SS2ConnectedClipState,
      projector: TemperatureTrendProjector
  ) {
    // The reading is recorded even when unbuckled, so the projector's history keeps advancing.
    val temperatureWithTrend = projector.recordTemperature(connectedClip.temperature, instant)
    val identifier = ClipIdentifier(clip)
    if (connectedClip.isBuckled) {
      trendStatesByClip[identifier] = ProjectionState.Ready(temperatureWithTrend)
    } else {
      trendStatesByClip[identifier] = ProjectionState.Empty
    }
  }

  // Each call builds a fresh subcomponent, so every seat and clip gets its own projector and
  // reading history.
  private fun newProjector() =
      temperatureTrendProjectorFactory
          .create(TemperatureTrendConfig.default)
          .getTrendProjector()

  // Uses the same filter as pickClosestTemperature but returns the device type name of each
  // alerting entry rather than its MAC, so a name repeats when several clips of one type alert.
  private fun collectAlertClipIds(): List<String> {
    val criticalTemperatures =
        trendStatesByClip
            .filter { (_, projectionState) ->
              projectionState is ProjectionState.Ready &&
                  projectionState.temperatureWithTrend.trend != Trend.POSITIVE &&
                  projectionState.temperatureWithTrend.temperature.temperatureLevel !=
                      TemperatureLevel.COMFORT
            }

    return criticalTemperatures.keys.map { it.deviceType.deviceTypeName }
  }

  // Candidates are Ready states whose trend is not POSITIVE (NOT_ENOUGH_DATA passes) and whose
  // level is not COMFORT. E.g. 38 °C and 3 °C differ from 21 by 17 and 18, so 3 °C is returned;
  // with no candidates the result is null.
  private fun pickClosestTemperature(): Temperature? =
      trendStatesByClip.values
          .filterIsInstance<ProjectionState.Ready>()
          .filter { it.temperatureWithTrend.trend != Trend.POSITIVE }
          .filter {
            it.temperatureWithTrend.temperature.temperatureLevel != TemperatureLevel.COMFORT
          }
          .map { it.temperatureWithTrend.temperature }
          .farthestFromComfort()

  private fun removeSeat(seat: SeatIdentifier) {
    projectorsBySeat.remove(seat)
    trendStatesByClip.remove(ClipIdentifier(seat))
  }

  private fun onSeatTemperature(
      instant: Instant,
      seat: SeatIdentifier,
      seatState: SeatState,
  ) {
    // getOrPut creates the projector on first contact, so ready and update events are handled
    // alike.
    val projector = projectorsBySeat.getOrPut(seat) { newProjector() }
    val temperatureWithTrend = projector.recordTemperature(seatState.temperature, instant)
    val clipIdentifier = ClipIdentifier(seat)
    // Only a Present child makes the seat a candidate; any other presence value stores Empty.
    if (seatState.childIsPresent is ChildPresence.Present) {
      trendStatesByClip[clipIdentifier] = ProjectionState.Ready(temperatureWithTrend)
    } else {
      trendStatesByClip[clipIdentifier] = ProjectionState.Empty
    }
  }

  private fun updateDeviceClips(
      instant: Instant,
      dongle: DongleIdentifier,
      connectedClips: List<SS2ConnectedClipState>
  ) {
    val clipTrends = clipTrendsByDevice.getOrPut(dongle) { mutableSetOf() }
    // Diffing stored clip identifiers against the incoming list decides which projectors to add
    // and which to drop.
    val previousClips = clipTrends.map { it.ss2Identifier }.toSet()
    val connectedClipIdentifiers = connectedClips.map { it.identifier }
    val newClips = connectedClipIdentifiers - previousClips
    val lostClips = previousClips - connectedClipIdentifiers
    newClips.forEach { clip ->
      clipTrends.add(SS2ClipTrendProjector(clip, newProjector()))
    }
    // Dropping a lost clip also clears its state, so it stops counting toward alerts.
    lostClips.forEach { clip ->
      clipTrends.removeAll { it.ss2Identifier == clip }
      trendStatesByClip.remove(ClipIdentifier(clip))
    }
    // The map entry exists thanks to getOrPut above, and after the add/remove pass every
    // projector's clip is in connectedClips, so first finds a match for each.
    clipTrendsByDevice[dongle]!!.forEach { projector ->
      val clip = projector.clipIdentifier
      val trendProjector = projector.trendProjector
      connectedClips.first { it.identifier == clip }.let { connectedClip ->
        updateTrendState(instant, clip, connectedClip, trendProjector)
      }
    }
  }

  private fun removeDevice(dongle: DongleIdentifier) {
    // Clears states keyed by the clip MAC with SS2 type, the same key the SS2 ClipIdentifier
    // constructor produces.
    clipTrendsByDevice[dongle]?.forEach { trendProjector ->
      trendStatesByClip.remove(
          ClipIdentifier(trendProjector.ss2Identifier.macAddress, DeviceType2.SS2_DEVICE_TYPE))
    }
    clipTrendsByDevice.remove(dongle)
  }

  // Updates state only for the handled event types, then always recomputes the presentation from
  // the current state using the event's timestamp.
  fun onEvent(event: DeviceEvent): ProjectionRequests<CriticalTemperatureAlarmView?> {
    when (event) {
      is InitializationEvent -> {
        engaged = event.userConfiguration.areSpokenNotificationsOn
      }
      is UserConfigurationChangedEvent -> {
        engaged = event.userConfiguration.areSpokenNotificationsOn
      }
      is CalraZoStateEvent.CalraZoReadyEvent -> {
        onSeatTemperature(event.timestamp, event.identifier, event.state)
      }
      is CalraZoUpdateEvent.CalraZoUpdatedEvent -> {
        onSeatTemperature(event.timestamp, event.identifier, event.state)
      }
      is SeatDisconnectedEvent -> {
        removeSeat(event.identifier)
      }
      is SS2DongleReadyEvent -> {
        updateDeviceClips(event.timestamp, event.identifier, event.summary.connectedClips)
      }
      is SS2DongleSummaryUpdatedEvent -> {
        updateDeviceClips(event.timestamp, event.identifier, event.summary.connectedClips)
      }
      is SS2DongleDisconnectedEvent -> {
        removeDevice(event.identifier)
      }
      is CriticalTemperatureDialogPostponedEvent -> {
        // Clearing the flag suppresses the popup until the timer next triggers with a temperature.
        popupShown = false
      }
      else -> {}
    }
    val closestTemperature = pickClosestTemperature()
    val result = decideActions(event.timestamp, closestTemperature)

    // The popup decision drives the view state; notification and tracking requests both follow
    // showNotification, so they are emitted together or not at all.
    return ProjectionRequests(
        state =
            when (val presentationAction = result.showPopup) {
              is PresentationAction.Show ->
                  CriticalTemperatureAlarmView(
                      temperature = presentationAction.temperature,
                  )
              PresentationAction.NoAction -> null
            },
        notificationRequests =
            when (val presentationAction = result.showNotification) {
              is PresentationAction.Show ->
                  listOf(
                      TemperatureSchedule.TemperatureSettings(
                          temperature = presentationAction.temperature,
                          spokenNotificationEnabled = engaged,
                      ),
                  )
              PresentationAction.NoAction -> emptyList()
            },
        trackingRequests =
            when (val presentationAction = result.showNotification) {
              is PresentationAction.Show ->
                  listOf(
                      TrackingRequest.CriticalTemperatureRequest(
                          belowRegularTemperatures = presentationAction.temperature.temperatureCelsius.toFloat(),
                          alertClipIds = collectAlertClipIds(),
                      ),
                  )
              PresentationAction.NoAction -> emptyList()
            },
    )
  }
}
