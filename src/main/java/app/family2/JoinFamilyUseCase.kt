/*
 * Runs a join-family GraphQL mutation through Apollo with a stored invitation code, parses the
 * response and returns it as an Rx Single. Call withInvitationCode before buildSingle, because
 * buildSingle reads the lateinit code when it creates the mutation.
 */
package app.family2

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import app.family3.JoinFamilyMutation
import io.reactivex.Single
import app.rx.BaseSingleUseCase
import com.pelrano.sensorsafe.data.model.response.JoinFamilyResponse
import com.pelrano.sensorsafe.data.parser.JoinFamilyParser
import javax.inject.Inject

class JoinFamilyUseCase @Inject constructor(
        private val apolloClient: ApolloClient,
        private val joinFamilyParser: JoinFamilyParser
) : BaseSingleUseCase<JoinFamilyResponse>() {

    private lateinit var invitationCode: String

    override fun buildSingle(): Single<JoinFamilyResponse> =
            Rx2Apollo
                    .from(apolloClient.mutate(JoinFamilyMutation(invitationCode)))
                    .map { joinFamilyParser.from(it) }
                    .singleOrError()

    fun withInvitationCode(invitationCode: String): JoinFamilyUseCase {
        this.invitationCode = invitationCode
        return this
    }
}
