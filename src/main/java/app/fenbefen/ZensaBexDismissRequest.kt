package app.fenbefen

import app.action.DeviceEvent
import app.factory.api.RxApiSchedulers
import app.family3.DismissChildLeftBehindMutation
import cg.a0_2
import java.time.Clock
import java.util.UUID
import java.util.concurrent.TimeUnit
import app.apollo.b_2

/**
 * Sends the dismiss child-left-behind GraphQL mutation; emits no events.
 */
data class ZensaBexDismissRequest(override val requestId: UUID) : ZensaBexRequest.IdentifiedRequest(requestId) {

    /**
     * Emits an empty list on success and also when the call fails or takes longer than 20 seconds,
     * so a dismiss never ends in an error.
     */
    override fun execute(
        apolloClient: b_2, clock: Clock, schedulers: RxApiSchedulers
    ): a0_2<List<DeviceEvent>> {
        return l2.b_2.c(
            apolloClient.b(DismissChildLeftBehindMutation(requestId.toString()))
        )
            .i0()
            .D { emptyList<DeviceEvent>() }
            .U(20, TimeUnit.SECONDS, schedulers.computation)
            .M(emptyList())
            .R(schedulers.io)
    }
}
