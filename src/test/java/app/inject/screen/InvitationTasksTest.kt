/*
 * Drives CancelFamilyInvitationTask and ResendFamilyInvitationTask through a CareeUserManager
 * whose Apollo client never reaches a network. An OkHttp interceptor records each request body
 * into `sent` and answers with whatever JSON `reply` holds at that moment. Each test sets `reply`,
 * runs a task, and then checks two things: what the success and error callbacks pushed into
 * `outcomes`, and what was sent. Setup replaces the io and main schedulers with trampoline so a
 * task finishes before its call returns. It also saves an account into the store that both
 * mutation tasks are built on.
 */
package app.inject.screen

import account2.ApolloMutationTask
import account2.ApolloMutationTask2
import app.model2.Account
import app.model2.OpenIdToken
import app.storage.AppContext
import app.store.AccountStore
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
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
import user.CareeUserManager

/** Cancelling and resending a family invitation, as the invite and family screens run them. */
@RunWith(RobolectricTestRunner::class)
class InvitationTasksTest {
    /**
     * The interceptor reads this on every request, so a test can change the answer between two
     * calls, as anEmptyAnsweredIdFailsBothFlows does.
     */
    private var reply = ""
    private val sent = mutableListOf<String>()
    private val store = AccountStore(AppContext(RuntimeEnvironment.getApplication()), Gson())
    private val apollo = ApolloClient.builder()
        .serverUrl("https://front.example/graphql")
        .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
            val body = okio.Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            // The body is copied into a buffer and read as UTF-8 before it is recorded, so
            // assertions can search the GraphQL JSON for variables and the operation name.
            sent.add(body)
            // Every request gets a 200 carrying `reply`, so a GraphQL failure can only arrive
            // through the JSON's errors array, never as an HTTP error.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(reply.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .build()
    /**
     * Fills constructor slots these flows never reach; calling get() on one throws, so a flow that
     * touches an unexpected dependency fails loudly.
     */
    private fun <T> unused(): Provider<T> = Provider { error("not used by these tests") }
    /**
     * Only the two mutation task providers are real, and positions follow the constructor's
     * parameter order; both tasks share `store` and `apollo`, so they see the saved account and
     * the scripted replies.
     */
    private val userManager = CareeUserManager(
        store, unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        unused(), Provider { ApolloMutationTask(store, apollo) }, Provider { ApolloMutationTask2(store, apollo) },
        unused(), unused()
    )
    /**
     * Receives the string "done" on success or the Throwable from the error callback, in call
     * order, so one list captures several calls.
     */
    private val outcomes = mutableListOf<Any>()

    @Before fun signInAndRunOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Saved before any task runs, so the store the mutation tasks use already holds a
        // signed-in account.
        store.saveAccount(Account("a@b.c", "A", "B", "CZ", "password", "sub", true,
            OpenIdToken(0L, "Bearer", "r", "a", "i", 3600), null))
    }

    /**
     * Restores the default schedulers so the trampoline override does not leak into other test
     * classes.
     */
    @After fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun cancel(id: String) = CancelFamilyInvitationTask(userManager).setInvitationId(id)
        .executeWithError({ outcomes.add("done") }, { outcomes.add(it) })

    private fun resend(id: String) = ResendFamilyInvitationTask(userManager).setInvitationId(id)
        .executeWithError({ outcomes.add("done") }, { outcomes.add(it) })

    @Test fun cancelCompletesWhenTheServerAnswersTheInvitationId() {
        reply = """{"data":{"cancelInvitation":{"__typename":"Invitation","id":"inv-1"}}}"""
        cancel("inv-1")
        assertEquals(listOf("done"), outcomes)
        // The invitation id travels under the variable name invitationCode; passing the whole body
        // as the assertion message prints it on failure.
        assertTrue(sent.single(), sent.single().contains("\"invitationCode\":\"inv-1\""))
    }

    /**
     * An id that is present but empty counts as failure even though the HTTP and GraphQL layers
     * succeed, and each flow reports its own message.
     */
    @Test fun anEmptyAnsweredIdFailsBothFlows() {
        reply = """{"data":{"cancelInvitation":{"__typename":"Invitation","id":""}}}"""
        cancel("inv-1")
        reply = """{"data":{"resendInvitation":{"__typename":"Invitation","id":""}}}"""
        resend("inv-1")
        assertEquals(listOf("Family member invitation canceling request failed", "Family member invitation resending request failed"),
            outcomes.map { (it as Exception).message })
    }

    @Test fun aGraphqlErrorReachesTheResendCaller() {
        reply = """{"data":null,"errors":[{"message":"gone","type":"invitation_not_found"}]}"""
        resend("inv-2")
        // Only checks that some Throwable arrived; its type and message are not pinned.
        assertTrue(outcomes.single() is Throwable)
        assertTrue(sent.single(), sent.single().contains("\"operationName\":\"ResendInvitation\""))
    }
}
