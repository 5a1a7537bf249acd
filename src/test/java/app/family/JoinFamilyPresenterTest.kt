/*
 * Drives JoinFamilyPresenter with a real JoinFamilyUseCase and parser over an Apollo client whose
 * interceptor returns the reply string. Each view call is recorded as a short tag in calls, so a
 * whole flow is checked as one list. Robolectric's ConnectivityManager shadow decides whether the
 * device counts as online. The Rx io and main schedulers are trampolined, but Apollo still answers
 * on OkHttp's thread, so joins go through joinAndWait. The state string given to the presenter
 * selects the flow.
 */
package app.family

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.connectivity.ConnectivityObservable
import app.family2.JoinFamilyUseCase
import app.tracking.TrackingDispatcher
import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.data.parser.JoinFamilyParser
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import resources.ResourceProvider

/** Joining a family with an invitation code: what the join screen is told on each outcome. */
@RunWith(RobolectricTestRunner::class)
class JoinFamilyPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private var reply = ""
    private val apollo = ApolloClient.builder()
        .serverUrl("https://front.example/graphql")
        .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(reply.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .build()
    /**
     * Synchronized because callbacks for network answers add tags on OkHttp's thread while the
     * test thread polls the size.
     */
    private val calls = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** Apollo answers on OkHttp's thread: runs a join and waits for its progress and outcome. */
    private fun joinAndWait(join: () -> Unit) {
        // Each join adds two tags: progress first, then one outcome tag.
        val expected = calls.size + 2
        join()
        // The wait is capped at five seconds, so a lost answer shows up as a failed list
        // comparison instead of a hung test.
        val until = System.currentTimeMillis() + 5000
        while (calls.size < expected && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    private val view = object : JoinFamilyView {
        override fun showLeaveCurrentFamily() { calls.add("leave") }
        override fun showExpiredCode() { calls.add("expired") }
        // Only the message is recorded, so the tests compare it with the join_family_enter_code
        // string without depending on the title.
        override fun showPairingPrompt(title: String, message: String) { calls.add("prompt:$message") }
        override fun showProgress() { calls.add("progress") }
        override fun showConnectionError() { calls.add("offline") }
        override fun showJoinOptional() { calls.add("optional") }
        // In these flows a successful join ends with hideProgress, so it is tagged "joined".
        override fun hideProgress() { calls.add("joined") }
        override fun showJoinError() { calls.add("error") }
        override fun navigateToSignUpFamily() { calls.add("sign-up") }
        override fun showInvalidCode() { calls.add("invalid") }
        override fun showAlreadyMember() { calls.add("member") }
    }

    @Before fun runOnTheCallingThread() {
        // Trampoline runs the presenter's scheduled Rx steps inline on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun reset() {
        // Restores the default schedulers so the overrides do not leak into other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Gives the active network Wi-Fi capabilities, which the presenter's ConnectivityObservable
     * then sees as connected.
     */
    private fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun presenter(state: String): JoinFamilyPresenter {
        val res = ResourceProvider(app)
        return JoinFamilyPresenter(state, JoinFamilyUseCase(apollo, JoinFamilyParser(res)), ConnectivityObservable(app), res,
            TrackingDispatcher(emptyList()))
            .also { it.attachView(view) }
    }

    @Test fun aValidCodeJoinsAndEachRefusalHasItsMessage() {
        online()
        val presenter = presenter("join_family")
        reply = """{"data":{"joinFamily":{"__typename":"Family","id":"fam-1"}}}"""
        // The first join goes through the connectivity check. The loop then calls joinFamily
        // directly, and each round expects progress plus one outcome.
        joinAndWait { presenter.checkConnectionAndJoin("ABC123") }
        // Each error type maps to its own view call: invalid, member, expired. A type outside
        // these, such as "other", falls back to showJoinError.
        for (type in listOf("invalid_invitation_code", "already_member", "expired_but_not_used_invitation_code", "other")) {
            reply = """{"data":null,"errors":[{"message":"no","type":"$type"}]}"""
            joinAndWait { presenter.joinFamily("ABC123") }
        }
        assertEquals(listOf("prompt:" + app.getString(com.ralnetra.sensorsafe.R.string.join_family_enter_code),
            "progress", "joined", "progress", "invalid", "progress", "member", "progress", "expired", "progress", "error"), calls)
    }

    @Test fun switchingFamilyAsksFirstAndOfflineJoinsNothing() {
        online()
        // In the join_another_family state the last view call is the prompt to leave the current
        // family.
        presenter("join_another_family").checkConnectionAndJoin("ABC123")
        assertEquals("leave", calls.last())

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the capabilities leaves no usable network, so the join ends in
        // showConnectionError.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        presenter("join_family").checkConnectionAndJoin("ABC123")
        assertEquals("offline", calls.last())
    }

    @Test fun skipLeadsBackToSignUpOnlyInTheSignUpFlow() {
        presenter("sign_up_join_family").onSkipClicked()
        // A new user has no family to leave, so sign-up gets the plain prompt.
        assertEquals("prompt:" + app.getString(com.ralnetra.sensorsafe.R.string.join_family_enter_code), calls.first())
        presenter("join_family").onSkipClicked()
        // Prompt tags are filtered out because every attach adds one. Skip in the sign-up flow
        // goes to sign-up; in the plain join flow it shows the optional message.
        assertEquals(listOf("sign-up", "optional"), calls.filter { !it.startsWith("prompt") })
    }
}
