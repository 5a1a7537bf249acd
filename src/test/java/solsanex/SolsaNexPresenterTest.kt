/*
 * Runs SolsaNexPresenter over a real ApolloClient whose OkHttp interceptor records each request
 * body and answers with the JSON held in reply. Every SolsaNexView call is recorded by method
 * name. The presenter gets real tasks and parsers, while CareeUserManager gets working Apollo
 * mutation tasks only in the two slots these flows use. Schedulers are trampolined and an account
 * is saved before each test, so each outcome is read from the order of view calls once the
 * expected last call appears.
 */
package solsanex

import account2.ApolloMutationTask
import account2.ApolloMutationTask2
import account4.GetAccountUseCase
import account4.GetFamilyUseCase
import app.account.AccountStore as UserAccountStore
import app.database2.DatabaseProvider
import app.defaults.FamilyLimitChecker
import app.persistence.StorageCache
import com.pelrano.sensorsafe.data.parser.AccountParser
import preferences.PreferencesSource
import app.di.core3.DelayedTimer
import app.di.providers.FamilyLoader
import app.di.providers.FamilyMemberRemover
import app.di.providers.RelationshipTypeLoader
import app.inject.screen.CancelFamilyInvitationTask
import app.inject.screen.ExistingMemberInviteTask
import app.inject.screen.NewMemberInviteTask
import app.model.RelationshipType
import app.model2.Account
import app.model2.OpenIdToken
import app.model2.Relationship
import app.storage.AppContext
import app.store.AccountStore
import app.tracking.TrackingDispatcher
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import com.pelrano.sensorsafe.data.parser.FamilyParser
import com.pelrano.sensorsafe.data.parser.InvitationParser
import com.pelrano.sensorsafe.data.parser.InviteToFamilyParser
import com.pelrano.sensorsafe.data.parser.MemberParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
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
import resources.ResourceProvider
import user.CareeUserManager
import validation.EmailValidator

/** Inviting a family member and managing the invitation: where each outcome takes the screen. */
@RunWith(RobolectricTestRunner::class)
class SolsaNexPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The body served for the next request. Null makes the interceptor throw IOException, so the
     * call fails like a network error.
     */
    private var reply: String? = ""
    /**
     * Both lists are synchronized because the interceptor and view calls may run on threads other
     * than the test thread.
     */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val calls = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val store = AccountStore(AppContext(app), Gson())
    /**
     * The interceptor copies each request body into a buffer and keeps its UTF-8 text, which holds
     * the GraphQL operation and its variables.
     */
    private val apollo = ApolloClient.builder()
        .serverUrl("https://front.example/graphql")
        .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
            sent.add(okio.Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8())
            val body = reply ?: throw IOException("offline")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .build()
    /**
     * Providers that throw when asked, for the CareeUserManager slots these flows never reach.
     */
    private fun <T> unused(): Provider<T> = Provider { error("not used by these tests") }
    /**
     * Only two slots get working providers: ApolloMutationTask and ApolloMutationTask2, built over
     * the same store and client.
     */
    private val userManager = CareeUserManager(
        store, unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        unused(), Provider { ApolloMutationTask(store, apollo) }, Provider { ApolloMutationTask2(store, apollo) },
        unused(), unused()
    )

    /**
     * Records each method's name and returns null, so any view call is logged without a
     * hand-written view.
     */
    private val view = java.lang.reflect.Proxy.newProxyInstance(SolsaNexView::class.java.classLoader,
        arrayOf(SolsaNexView::class.java)) { _, method, _ -> calls.add(method.name); null } as SolsaNexView

    @Before fun setUp() {
        // Trampoline schedulers run Rx work on the calling thread, yet the tests still wait with
        // awaitLast for the final view call.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Every test starts with a signed-in account in AccountStore.
        store.saveAccount(Account("a@b.c", "A", "B", "CZ", "password", "sub", true,
            OpenIdToken(0L, "Bearer", "r", "a", "i", 3600), null))
    }

    @After fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Builds a presenter with the given family id, invitation and member and attaches the
     * recording view. A null family id leads to the new-family mutation, and a given one leads to
     * the existing-family mutation.
     */
    private fun presenter(familyId: String? = null, invitation: Invitation? = null, member: Member? = null): SolsaNexPresenter {
        val res = ResourceProvider(app)
        val familyParser = FamilyParser(MemberParser(), InvitationParser())
        return SolsaNexPresenter(familyId, NewMemberInviteTask(apollo, InviteToFamilyParser(res)),
            ExistingMemberInviteTask(apollo, InviteToFamilyParser(res)), RelationshipTypeLoader(app),
            CancelFamilyInvitationTask(userManager), FamilyLoader(familyParser, apollo), DelayedTimer(), EmailValidator(),
            invitation, false, TrackingDispatcher(emptyList()), GetFamilyUseCase(familyParser, apollo, GetAccountUseCase(UserAccountStore(AccountParser(), userManager,
                StorageCache(app), DatabaseProvider(app), PreferencesSource(app)))),
            FamilyLimitChecker(), FamilyMemberRemover(apollo), member).also { it.attachView(view) }
    }

    /**
     * Polls every 10 ms for up to 5 seconds until the given call is the latest one, then asserts
     * it.
     */
    private fun awaitLast(call: String) {
        val until = System.currentTimeMillis() + 5000
        while (calls.lastOrNull() != call && System.currentTimeMillis() < until) Thread.sleep(10)
        assertEquals(call, calls.lastOrNull())
    }

    /**
     * Fills the form with a first name, a last name and the email, then picks the AUNT
     * relationship.
     */
    private fun fill(presenter: SolsaNexPresenter, email: String) {
        presenter.submitNewMember("Jana", "Nova", email)
        presenter.onRelationshipSelected(Relationship(RelationshipType.AUNT, "Aunt"))
    }

    @Test fun aCompleteFormInvitesIntoANewOrTheGivenFamily() {
        reply = """{"data":{"inviteToNewFamily":{"__typename":"Invitation","id":"i-1"}}}"""
        presenter().also { fill(it, "jana@example.com") }.sendInvite()
        awaitLast("showNoFamily")
        // The recorded body is the assertion message, so a failure shows exactly what was sent.
        assertTrue(sent.last(), sent.last().contains("InviteToNewFamily") && sent.last().contains("AUNT"))

        reply = """{"data":{"inviteToExistingFamily":{"__typename":"Invitation","id":"i-2"}}}"""
        presenter("fam-7").also { fill(it, "jana@example.com") }.sendInvite()
        awaitLast("showNoFamily")
        assertTrue(sent.last(), sent.last().contains("InviteToExistingFamily") && sent.last().contains("fam-7"))
    }

    @Test fun aRefusedInviteShowsTheServersMessageAndKeepsTheForm() {
        // A GraphQL reply with null data and an errors entry is a refusal, not a network failure.
        reply = """{"data":null,"errors":[{"message":"You are already in a family"}]}"""
        presenter().also { fill(it, "jana@example.com") }.sendInvite()
        // The refusal ends with the server's message shown, content hidden and the form enabled
        // again for another try.
        awaitLast("enableForm")
        assertEquals(listOf("showErrorMessage", "hideContent", "enableForm"), calls.takeLast(3))
    }

    @Test fun aBadEmailIsRefusedWithoutARequest() {
        // The invalid email is caught before any request. showInvalidInput is already the last
        // call with no wait, and nothing was sent.
        presenter().also { fill(it, "not-an-email") }.sendInvite()
        assertEquals("showInvalidInput", calls.last())
        assertEquals(emptyList<String>(), sent)
    }

    @Test fun cancellingAnInvitationLeavesOnSuccessAndReportsANetworkFailure() {
        val invitation = Invitation("Nova", "Jana", "inv-3", "jana@example.com", RelationshipType.AUNT)
        reply = """{"data":{"cancelInvitation":{"__typename":"Invitation","id":"inv-3"}}}"""
        presenter(invitation = invitation).cancelInviteClicked()
        awaitLast("showNoFamily")

        // With no reply the request throws IOException. Either error call is accepted, followed by
        // hideContent.
        reply = null
        presenter(invitation = invitation).cancelInviteClicked()
        awaitLast("hideContent")
        assertTrue(calls.toString(), calls.takeLast(2) == listOf("showError", "hideContent") ||
            calls.takeLast(2) == listOf("showNetworkError", "hideContent"))
    }
}
