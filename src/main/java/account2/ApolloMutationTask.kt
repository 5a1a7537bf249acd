/*
 * Cancels an invitation by its code through a GraphQL mutation sent with the Apollo client, after
 * checking that an account is signed in. doInBackground builds the mutation and runs it with
 * executeBlocking, and the two callback overrides pass a result or a thrown error on to the
 * VendorListListener.
 */
package account2

import app.callbacks.VendorListListener
import graphql.CancelInvitationMutation
import app.store.AccountStore
import app.support.BlockingApiTask
import app.support.Result
import com.apollographql.apollo.ApolloClient
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import javax.inject.Inject

class ApolloMutationTask @Inject
constructor(private val accountStore: AccountStore,
            private val apolloClient: ApolloClient) : BlockingApiTask<VendorListListener, CancelInvitationMutation.CancelInvitationData, String>() {

    override fun doInBackground(data: String): Result<CancelInvitationMutation.CancelInvitationData> {
        // Only whether an account exists matters here; its value is unused, and a missing account
        // throws before any network call is made.
        accountStore.getCurrentAccount() ?: throw UserNotLoggedInException()

        val mutation = CancelInvitationMutation.builder()
            .invitationCode(data)
            .build()
        val call = apolloClient.mutate(mutation)
        return executeBlocking(call)
    }

    override fun onBackgroundError(callback: VendorListListener, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: VendorListListener, result: Result<CancelInvitationMutation.CancelInvitationData>) {
        // A Result without a value produces no callback at all.
        result.value?.let {
            callback.onSuccess(it)
        }
    }
}
