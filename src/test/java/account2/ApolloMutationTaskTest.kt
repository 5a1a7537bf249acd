/*
 * Runs ApolloMutationTask against an Apollo client whose OkHttp interceptor answers every call
 * itself with the current reply and counts it, so nothing goes to the network. Trampoline
 * schedulers make the task's work and callback run on the test thread, so outcomes is filled when
 * execute returns. One test walks through signed out, a typed GraphQL error and success in order,
 * on one shared store.
 */
package account2

import apierror.ApiApolloError
import app.callbacks.VendorListListener
import app.model2.Account
import app.model2.OpenIdToken
import app.storage.AppContext
import app.store.AccountStore
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import com.ralnetra.accountsdk.exception.ApiApolloException
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import graphql.CancelInvitationMutation
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApolloMutationTaskTest {
    /**
     * Body served for the next request; each step sets it before calling cancel.
     */
    private var reply = ""
    /**
     * Counts calls that reached the HTTP layer, which shows that the signed-out case sends none.
     */
    private var requests = 0
    private val store = AccountStore(AppContext(RuntimeEnvironment.getApplication()), Gson())
    private val apollo = ApolloClient.builder()
        .serverUrl("https://front.example/graphql")
        .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
            requests++
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(reply.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .build()

    private val outcomes = mutableListOf<Any>()
    private val listener = object : VendorListListener {
        override fun onSuccess(result: CancelInvitationMutation.CancelInvitationData) { outcomes.add(result) }
        override fun onError(throwable: Throwable) { outcomes.add(throwable) }
    }

    /**
     * Both the io and the main-thread schedulers are replaced; otherwise the callback would arrive
     * on another thread after the assertions.
     */
    @Before fun runOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun cancel() = ApolloMutationTask(store, apollo).setData("c0ffee").setCallback(listener).execute()

    @Test fun cancelsOnlyWhenSignedInAndMapsATypedGraphqlError() {
        cancel()
        assertTrue(outcomes.single() is UserNotLoggedInException)
        assertEquals(0, requests)

        // Saving any account moves the task off the signed-out path, so the next cancel reaches
        // the interceptor.
        store.saveAccount(Account("a@b.c", "A", "B", "CZ", "password", "sub", true,
            OpenIdToken(0L, "Bearer", "r", "a", "i", 3600), null))
        outcomes.clear()
        // A typed GraphQL error arrives on onError as ApiApolloException, not as a success with
        // null data.
        reply = """{"data":null,"errors":[{"message":"nope","type":"invitation_not_found"}]}"""
        cancel()
        val error = (outcomes.single() as ApiApolloException).error as ApiApolloError
        assertEquals("invitation_not_found", error.type)

        outcomes.clear()
        // __typename is part of the reply because Apollo's generated parsing reads it for each
        // object.
        reply = """{"data":{"cancelInvitation":{"__typename":"CancelInvitationPayload","id":"c0ffee"}}}"""
        cancel()
        assertTrue(outcomes.single() is CancelInvitationMutation.CancelInvitationData)
    }
}
