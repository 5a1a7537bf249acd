package app.fenbefen

import app.action.DeviceEvent
import app.action.LocationRequest2
import app.factory.api.RxApiSchedulers
import io.reactivex.Single
import java.time.Clock
import java.util.UUID
import com.apollographql.apollo.ApolloClient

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
            apolloClient: ApolloClient, clock: Clock, schedulers: RxApiSchedulers
        ): Single<List<DeviceEvent>>
    }

    /**
     * Cancels the ZensaBex sequence identified by [requestId].
     */
    data class Cancel(val requestId: UUID) : ZensaBexRequest()
}
