/*
 * Turns one DeviceEvent into a ProjectionRequests with Unit state and a list of tracking requests.
 * Each handled event type adds exactly one request. CalraZoReadyEvent adds one only when
 * isLowBattery is true. Any other event type yields an empty list.
 */
package app.event2

import app.action.DeviceEvent
import app.projection2.ProjectionRequests
import app.schedule.TrackingRequest
import javax.inject.Inject

class EventToActionMapper @Inject constructor() {
    /**
     * The list is created anew on each call, so requests never carry over between events, and it
     * ends up with zero or one entry.
     */
    fun mapEvent(event: DeviceEvent): ProjectionRequests<Unit> {
        val trackingRequests = mutableListOf<TrackingRequest>()
        when (event) {
            is DeviceEvent.SeatAddedEvent -> {
                // Added and basic-info-changed events both pass the seat's product name, slug and
                // the event identifier, while a removal passes no event data.
                trackingRequests.add(
                    TrackingRequest.Ss3CalraZoAddedRequest(
                        event.seatInfo.productInfo.name,
                        event.seatInfo.productInfo.slug,
                        event.identifier
                    )
                )
            }
            is DeviceEvent.SeatRemovedEvent -> {
                trackingRequests.add(
                    TrackingRequest.Ss3CalraZoUnknownRequest
                )
            }
            is DeviceEvent.SeatBasicInfoChangedEvent -> {
                trackingRequests.add(
                    TrackingRequest.Ss3CalraZoUpdatedRequest(
                        event.seatInfo.productInfo.name,
                        event.seatInfo.productInfo.slug,
                        event.identifier
                    )
                )
            }
            is DeviceEvent.SeatConnectedEvent -> {
                // Connected and disconnected events share one request type and differ only in the
                // boolean: true here, false in the next branch.
                trackingRequests.add(
                    TrackingRequest.Ss3CalraZoConnectionRequest(
                        event.identifier,
                        true
                    )
                )
            }
            is DeviceEvent.SeatDisconnectedEvent -> {
                trackingRequests.add(
                    TrackingRequest.Ss3CalraZoConnectionRequest(
                        event.identifier,
                        false
                    )
                )
            }
            is DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent -> {
                // A ready event with isLowBattery false adds nothing, so the returned tracking
                // list is empty.
                if (event.isLowBattery) {
                    trackingRequests.add(
                        TrackingRequest.Ss3CalraZoIdleRequest
                    )
                }
            }
            is DeviceEvent.SS2ClipAddedEvent -> {
                // SS2 clip events pass only the product name and slug, with no identifier.
                trackingRequests.add(
                    TrackingRequest.Ss2CalraZoAddedRequest(
                        event.clipInfo.productInfo.name,
                        event.clipInfo.productInfo.slug
                    )
                )
            }
            is DeviceEvent.SS2ClipRemovedEvent -> {
                trackingRequests.add(TrackingRequest.ZensaBexIdleRequest)
            }
            is DeviceEvent.SS2ClipInfoUpdatedEvent -> {
                trackingRequests.add(TrackingRequest.Ss2CalraZoIdleRequest)
            }
            else -> {}
        }
        return ProjectionRequests(
            state = Unit,
            trackingRequests = trackingRequests
        )
    }
}
