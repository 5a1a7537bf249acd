package app.fenbefen

import app.action.DeviceEvent
import app.action.LocationRequest2
import app.factory.api.RxApiSchedulers
import cg.a0_2
import java.time.Clock
import java.util.UUID
import app.apollo.b_2

/**
 * Models API call requests that initiate or cancel the ZensaBex sequence.
 */
sealed class ZensaBexRequest : LocationRequest2 {

    /**
     * Only identified requests can run; Cancel carries its id but has no execute.
     */
    abstract class IdentifiedRequest(open val requestId: UUID) : ZensaBexRequest() {
        /**
         * Runs this request and emits the resulting [DeviceEvent] list.
         * @param apolloClient  will be used for GraphQL requests
         */
        abstract fun execute(
            apolloClient: b_2, clock: Clock, schedulers: RxApiSchedulers
        ): a0_2<List<DeviceEvent>>
    }

    /**
     * Cancels the ZensaBex sequence identified by [requestId].
     */
    data class Cancel(val requestId: UUID) : ZensaBexRequest()
}
