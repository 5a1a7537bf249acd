/*
 * Sends the dismiss-child-left-behind GraphQL mutation through Apollo and parses the response into
 * a single result. singleOrError fails if the response stream ends without an item or emits more
 * than one.
 */
package app.usecase2

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import app.family3.DismissChildLeftBehindMutation
import io.reactivex.Single
import app.rx.BaseSingleUseCase
import com.pelrano.sensorsafe.data.model.response.DismissChildLeftBehindResponse
import com.pelrano.sensorsafe.data.parser.DismissChildLeftBehindParser
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DismissChildLeftBehindUseCase @Inject constructor(private val apolloClient: ApolloClient, private val dismissChildLeftBehindParser: DismissChildLeftBehindParser) : BaseSingleUseCase<DismissChildLeftBehindResponse>() {

    /**
     * setDismissId must run before buildSingle, which reads this property. Because the class is a
     * singleton, the id stays shared by all callers until it is replaced.
     */
    private lateinit var dismissId: String

    override fun buildSingle(): Single<DismissChildLeftBehindResponse> =
        Rx2Apollo.from(apolloClient.mutate(DismissChildLeftBehindMutation(dismissId)))
            .map(dismissChildLeftBehindParser::from)
            .singleOrError()

    fun setDismissId(dismissId: String): DismissChildLeftBehindUseCase = apply { this.dismissId = dismissId }

}
