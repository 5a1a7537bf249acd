/*
 * Tracks one clip, fixed by its identifier, and turns every event into an SS2CalraZoView. Clip
 * info updates apply only when their identifier matches. Dongle summary and ready events record
 * which dongle last reported the clip, the clip's latest state and when its current buckled run
 * began, and a disconnect from that dongle clears all three. The view is rebuilt after every
 * event, even an unrelated one, so the buckled duration is measured against the timestamp of
 * whatever event arrived last.
 */
package app.calrazo.projector

import app.action.ChildPresence
import app.action.ClipIdentifier
import app.action.DeviceEvent
import app.action.DongleIdentifier
import app.action.SS2DongleSummary
import app.action.SS2ClipInfo
import app.action.SS2ConnectedClipState
import app.devicestate.BatteryLevel
import app.devicestate.CalraZoState
import app.devicestate.ConnectionState
import app.devicestate.SS2CalraZoView
import app.di.service.BreakStatus
import app.di.service.TakeBreakSubProjector
import app.factories.ProductInfo
import seat.temperature.TemperatureLevelProjector
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

class CalraZoProjector @Inject constructor(
    private val identifier: ClipIdentifier,
    private var clipInfo: SS2ClipInfo,
    private val calraZoTakeBreakSubProjector: TakeBreakSubProjector,
    private val calraZoTemperatureLevelSubProjector: TemperatureLevelProjector,
) {
    /**
     * Dongle that last reported this clip; non-null is the only thing that makes the view READY,
     * otherwise it is DISCONNECTED.
     */
    private var dongleIdentifier: DongleIdentifier? = null
    private var activeClipState: SS2ConnectedClipState? = null
    /**
     * Time the clip was first seen buckled in its current buckled run, or null while unbuckled or
     * after a disconnect.
     */
    private var takeBreakStartTime: Instant? = null

    private fun setClipInfo(clip: SS2ClipInfo) {
        clipInfo = clip
    }

    private fun onClipsScanned(now: Instant, dongleIdentifier: DongleIdentifier, dongleSummary: SS2DongleSummary) {
        val scannedClip = dongleSummary.connectedClips
            .find { it.identifier == identifier }

        // A clip missing from the summary only drops the dongle that reported it;
        // the last known clip state is kept.
        if (scannedClip == null) {
            this.dongleIdentifier = if (dongleIdentifier == this.dongleIdentifier) null else this.dongleIdentifier
        } else {
            this.dongleIdentifier = dongleIdentifier
            activeClipState = scannedClip
            // Keeps the earliest start across repeated buckled scans: a first buckled scan at
            // 10:00 sets it, a later buckled scan at 10:10 keeps 10:00, and any unbuckled scan
            // resets it.
            this.takeBreakStartTime = when {
                !scannedClip.isBuckled -> null
                takeBreakStartTime != null -> takeBreakStartTime
                else -> now
            }
        }
    }

    private fun onDongleDisconnected(dongleIdentifier: DongleIdentifier) {
        // A disconnect from any other dongle is ignored, so the clip stays READY through the
        // dongle that still reports it.
        if (this.dongleIdentifier == dongleIdentifier) {
            this.activeClipState = null
            this.dongleIdentifier = null
            takeBreakStartTime = null
        }
    }

    private fun buildClipState(now: Instant, clip: SS2ConnectedClipState): CalraZoState {
        // Example: buckled since 12:00:00 with the event at 12:30:00 gives Present(1800); no start
        // time gives Absent, which the break sub-projector then receives instead of a duration.
        val childPresence = takeBreakStartTime?.let { startTime ->
            ChildPresence.Present(Duration.between(startTime, now).seconds.toInt())
        } ?: ChildPresence.Absent

        val breakStatus = calraZoTakeBreakSubProjector.project(childPresence)
        val batteryLevel = if (clip.isBatteryLow) {
            BatteryLevel.LOW
        } else BatteryLevel.NORMAL

        val temperatureLevel = calraZoTemperatureLevelSubProjector.project(clip.temperature)

        return CalraZoState(
            isBuckled = clip.isBuckled,
            isBuckledTooLong = breakStatus is BreakStatus.TooLong,
            batteryLevel = batteryLevel,
            temperature = temperatureLevel,
        )
    }

    private fun runIfClipMatches(clipIdentifier: ClipIdentifier, block: () -> Unit) {
        if (clipIdentifier == this.identifier) {
            block()
        }
    }

    fun project(event: DeviceEvent): SS2CalraZoView {
        when (event) {
            is DeviceEvent.SS2ClipInfoUpdatedEvent -> runIfClipMatches(event.identifier) {
                setClipInfo(event.clipInfo)
            }

            is DeviceEvent.SS2DongleSummaryUpdatedEvent -> {
                // Summaries are not filtered by dongle identifier here; onClipsScanned searches
                // each summary for this clip itself.
                onClipsScanned(event.timestamp, event.identifier, event.summary)
            }

            is DeviceEvent.SS2DongleReadyEvent -> {
                onClipsScanned(event.timestamp, event.identifier, event.summary)
            }

            is DeviceEvent.SS2DongleDisconnectedEvent -> {
                onDongleDisconnected(event.identifier)
            }

            else -> {}
        }
        // calraZoState is null until a scan has found the clip, and again after its dongle
        // disconnects.
        return SS2CalraZoView(
            identifier = identifier.macAddress,
            connectionState = if (dongleIdentifier != null) {
                ConnectionState.READY
            } else {
                ConnectionState.DISCONNECTED
            },
            childName = clipInfo.name,
            image = clipInfo.image,
            productInfo = ProductInfo(clipInfo.productInfo),
            calraZoState = activeClipState?.let { buildClipState(event.timestamp, it) },
            connectedToDongleIdentifier = dongleIdentifier?.macAddress,

        )
    }
}
