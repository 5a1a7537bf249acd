/*
 * Loads the account's country code and the family together. The family comes from a GraphQL
 * membership query and the account comes from GetAccountUseCase, and zip combines them into one
 * pair.
 */
package account4

import app.family3.MyFamilyMembershipsQuery
import app.task.SingleTask
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.data.parser.FamilyParser
import io.reactivex.Single
import javax.inject.Inject

class GetFamilyUseCase @Inject constructor(
        private val familyParser: FamilyParser,
        private val apolloClient: ApolloClient,
        private val getAccountSingler: GetAccountUseCase
) : SingleTask<Pair<String, Family>>() {

    fun self() = this

    /**
     * The !! throws when data or myFamilyMemberships is null, which fails the Single. An empty
     * list maps to Family.UNSPECIFIED, and otherwise only the first membership's family is parsed.
     */
    private fun Response<MyFamilyMembershipsQuery.Data>.toFamily() = data?.myFamilyMemberships!!.let { memberships ->
        when (memberships.isEmpty()) {
            true -> Family.UNSPECIFIED
            false -> familyParser.from(memberships[0].family)
        }
    }

    private fun zipAccountAndFamily(account: Account, family: Family): Pair<String, Family> =
            account.countryCode to family

    override fun prepare(): Single<Pair<String, Family>> {
        val family = Rx2Apollo.from(apolloClient.query(MyFamilyMembershipsQuery.newBuilder().build()))
                .firstOrError().map { it.toFamily() }
        // zip subscribes to both Singles. If either fails the result fails, and otherwise it pairs
        // the account's countryCode with the family.
        return Single.zip(getAccountSingler.execute(), family, ::zipAccountAndFamily)
    }


}
