/*
 * Resends an invitation through a GraphQL mutation on the Apollo client, blocking the worker
 * thread until the server answers. doInBackground checks for a signed-in account, builds the
 * mutation from the invitation code and runs it. The hooks then forward the error or the returned
 * data to a DeviceListListener.
 */
package account2

import app.callbacks.DeviceListListener
import graphql.ResendInvitationMutation
import app.store.AccountStore
import app.support.BlockingApiTask
import app.support.Result
import com.apollographql.apollo.ApolloClient
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import javax.inject.Inject

class ApolloMutationTask2 @Inject internal constructor(private val accountStore: AccountStore, private val apolloClient: ApolloClient) :
        BlockingApiTask<DeviceListListener, ResendInvitationMutation.ResendInvitationData, String>() {

    override fun doInBackground(data: String): Result<ResendInvitationMutation.ResendInvitationData> {

        // Fails before any network call when no account is stored, so a signed-out user never
        // sends the mutation.
        if (accountStore.getCurrentAccount() == null) throw UserNotLoggedInException()

        val mutation = ResendInvitationMutation.builder().invitationCode(data).build()

        val call = apolloClient.mutate(mutation)

        return executeBlocking(call)

    }

    override fun onBackgroundError(callback: DeviceListListener, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: DeviceListListener, result: Result<ResendInvitationMutation.ResendInvitationData>) {
        // A null value skips the callback, so the listener hears neither onSuccess nor onError.
        result.value?.let { callback.onSuccess(it) }
    }
}
