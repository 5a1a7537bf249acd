/*
 * Tests FamilyMemberDetailPresenter against a real FamilyMemberRemover and ApolloClient whose HTTP
 * layer is an OkHttp interceptor. The interceptor returns a fixed JSON body or throws IOException.
 * The view object appends one string per call to the shown list, so each test asserts the exact
 * order of view calls. Rx io and main-thread schedulers are trampolined before each test and reset
 * after. awaitShown polls shown, because the HTTP answer may reach the presenter on another
 * thread.
 */
package com.pelrano.sensorsafe.ui.family.memberdetail

import app.di.providers.FamilyMemberRemover
import app.model.RelationshipType
import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.data.model.ui.Member
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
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

@RunWith(RobolectricTestRunner::class)
class FamilyMemberDetailPresenterTest {
    private val member = Member("Ann", "Lee", "ann@example.com", "m-1", false, RelationshipType.MOTHER)
    /**
     * Synchronized because view callbacks may run on OkHttp's thread while the test thread copies
     * the list in awaitShown.
     */
    private val shown = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val view = object : FamilyMemberDetailView {
        override fun showMember(familyMember: Member) { shown += "member ${familyMember.fullName}" }
        override fun showFieldError() { shown += "fieldError" }
        override fun showDefaultFieldState() { shown += "default" }
        override fun showRemoveConfirmation(fullName: String) { shown += "confirm $fullName" }
        override fun onMemberRemoved() { shown += "removed" }
        override fun showRemovalError(reason: String) { shown += "refused $reason" }
        override fun showUnknownError() { shown += "unknown" }
        override fun showNetworkError() { shown += "network" }
        override fun close() { shown += "close" }
    }

    @Before fun runOnTheCallingThread() {
        // Trampoline runs scheduled work on whichever thread subscribes, so subscribeOn and
        // observeOn add no thread hops of their own.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** A presenter whose GraphQL answers come from [answer] (a JSON body, or null for no connection). */
    private fun presenter(answer: String?): FamilyMemberDetailPresenter {
        // The interceptor never calls proceed, so every call ends in it: a null answer throws
        // IOException, otherwise a 200 response carries the given body.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            if (answer == null) throw IOException("offline")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The dispatcher runs Apollo's work on the calling thread, and the server URL is never
        // contacted because the interceptor answers first.
        val apollo = ApolloClient.builder().serverUrl("http://127.0.0.1/graphql").okHttpClient(http)
            .dispatcher { it.run() }.build()
        // The view is attached at once, and each expected list starts with the member line, so
        // attaching shows the member before any click.
        return FamilyMemberDetailPresenter(member, FamilyMemberRemover(apollo)).also { it.attachView(view) }
    }

    /** OkHttp answers on its own thread, so the outcome is awaited (at most 5 s). */
    private fun awaitShown(count: Int): List<String> {
        val until = System.currentTimeMillis() + 5000
        // Returns whatever is shown once the limit passes, even with fewer than count entries, so
        // a missing callback fails the equality check instead of hanging.
        while (shown.size < count && System.currentTimeMillis() < until) Thread.sleep(10)
        return shown.toList()
    }

    @Test fun confirmingRemovesTheMemberAndClosesTheScreen() {
        val presenter = presenter("""{"data":{"removeFamilyMember":{"__typename":"FamilyMember","id":"m-1"}}}""")
        presenter.onRemoveClicked()
        presenter.onRemoveConfirmed()
        // The confirm entry comes from onRemoveClicked; only onRemoveConfirmed sends the removal,
        // whose success adds removed.
        assertEquals(listOf("member Ann Lee", "confirm Ann Lee", "removed"), awaitShown(3))
    }

    @Test fun aRefusalShowsTheServersReasonAndNoConnectionTheNetworkError() {
        // Data is null and the errors array holds one message, which is expected to reach the view
        // as the refusal reason; no onRemoveClicked precedes it.
        presenter("""{"data":null,"errors":[{"message":"Only the family admin can remove members"}]}""").onRemoveConfirmed()
        // Waits for the first presenter's two entries before the second presenter attaches, so the
        // four-entry order below is fixed.
        awaitShown(2)
        presenter(null).onRemoveConfirmed()
        assertEquals(listOf("member Ann Lee", "refused Only the family admin can remove members",
            "member Ann Lee", "network"), awaitShown(4))
    }
}
