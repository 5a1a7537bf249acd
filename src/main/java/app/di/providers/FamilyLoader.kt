/*
 * Runs one GraphQL query through Apollo's Rx2 bridge and maps the response with FamilyParser.
 * execute and clear adapt the inherited executeWithError and dispose for the presenters.
 */
package app.di.providers

import app.family3.MyFamilyMembershipsQuery
import app.rx.BaseSingleUseCase
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.data.parser.FamilyParser
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the signed-in user's family with its members and invitations (GraphQL MyFamilyMemberships);
 * a user with no membership gets Family.UNSPECIFIED. Only the first membership counts.
 */
class FamilyLoader @Inject constructor(
    private val parser: FamilyParser,
    private val client: ApolloClient
) : BaseSingleUseCase<Family>() {

    /**
     * firstOrError keeps only the first response, and a null data field becomes an
     * IllegalStateException, which reaches the error callback.
     */
    override fun buildSingle(): Single<Family> =
        Rx2Apollo.from(client.query(MyFamilyMembershipsQuery.newBuilder().build()))
            .firstOrError()
            .map { response ->
                val memberships = response.data?.myFamilyMemberships
                    ?: throw IllegalStateException("MyFamilyMemberships returned no data")
                // Memberships beyond index 0 are ignored; an empty list is not an error.
                if (memberships.isEmpty()) Family.UNSPECIFIED else parser.from(memberships[0].family)
            }

    /** Same as executeWithError: the presenters pass a success and an error callback. */
    fun execute(onSuccess: (Family) -> Unit, onError: (Throwable) -> Unit) =
        executeWithError(onSuccess, onError)

    /** Cancels a running load, so no result reaches a screen that has gone. */
    fun clear() = dispose()
}
