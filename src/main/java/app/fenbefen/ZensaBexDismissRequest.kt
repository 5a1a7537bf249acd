/*
 * Sends a GraphQL mutation that dismisses the child-left-behind alert, passing this request's id
 * as a string. It always resolves to an empty event list.
 */
package app.fenbefen

import app.action.DeviceEvent
import app.factory.api.RxApiSchedulers
import app.family3.DismissChildLeftBehindMutation
import io.reactivex.Single
import java.time.Clock
import java.util.UUID
import java.util.concurrent.TimeUnit
import com.apollographql.apollo.ApolloClient

/**
 * Sends the dismiss child-left-behind GraphQL mutation; emits no events.
 */
data class ZensaBexDismissRequest(override val requestId: UUID) : ZensaBexRequest.IdentifiedRequest(requestId) {

    override fun execute(
        apolloClient: ApolloClient, clock: Clock, schedulers: RxApiSchedulers
    ): Single<List<DeviceEvent>> {
        // Only the first response is taken and its content is ignored. A 20-second timeout or any
        // error becomes the same empty list, so the result looks the same either way.
        return com.apollographql.apollo.rx2.Rx2Apollo.from(
            apolloClient.mutate(DismissChildLeftBehindMutation(requestId.toString()))
        )
            .firstOrError()
            .map { emptyList<DeviceEvent>() }
            .timeout(20, TimeUnit.SECONDS, schedulers.computation)
            .onErrorReturnItem(emptyList())
            .subscribeOn(schedulers.io)
    }
}
