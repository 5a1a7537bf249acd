/*
 * Checks JoinFamilyUseCase on its own. A code is sent through an Apollo client whose interceptor
 * returns the reply string, and the parsed outcome arrives in one of two callbacks. A data object
 * with a family id becomes OK with that id. An error entry with a type becomes ERROR with that
 * type, and one without a type becomes ERROR with the unknown_error string. Apollo answers on
 * OkHttp's thread, so join waits for each outcome before the next reply is set.
 */
package app.family2

import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.data.model.response.JoinFamilyResponse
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
import resources.ResourceProvider

/** Joining a family with an invitation code: the answer becomes OK(familyId) or ERROR(type). */
@RunWith(RobolectricTestRunner::class)
class JoinFamilyUseCaseTest {
    private var reply = ""
    private val app = RuntimeEnvironment.getApplication()
    private val apollo = ApolloClient.builder()
        .serverUrl("https://front.example/graphql")
        .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(reply.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .build()
    /**
     * Synchronized because both callbacks can run on OkHttp's thread while the test thread polls
     * the size.
     */
    private val results = java.util.Collections.synchronizedList(mutableListOf<Any>())

    @Before fun runOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Apollo answers on OkHttp's thread; each join waits for its own outcome. */
    private fun join(code: String) {
        // Exactly one more entry is expected per join, from either the success or the error
        // callback.
        val expected = results.size + 1
        JoinFamilyUseCase(apollo, JoinFamilyParser(ResourceProvider(app)))
            .withInvitationCode(code).executeWithError({ results.add(it) }, { results.add(it) })
        val until = System.currentTimeMillis() + 5000
        // The wait is capped at five seconds, so a missing answer fails the list comparison
        // instead of hanging the test.
        while (results.size < expected && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @Test fun aValidCodeJoinsTheAnsweredFamily() {
        reply = """{"data":{"joinFamily":{"__typename":"Family","id":"fam-9"}}}"""
        join("ABC123")
        assertEquals(listOf(JoinFamilyResponse.OK("fam-9")), results)
    }

    @Test fun aRefusedCodeGivesTheErrorTypeOrTheGenericMessage() {
        reply = """{"data":null,"errors":[{"message":"expired","type":"expired_but_not_used_invitation_code"}]}"""
        join("OLD")
        // This error has no type, so the result carries the localized unknown_error text, not the
        // server message.
        reply = """{"data":null,"errors":[{"message":"boom"}]}"""
        join("ANY")
        assertEquals(listOf(
            JoinFamilyResponse.ERROR("expired_but_not_used_invitation_code"),
            JoinFamilyResponse.ERROR(app.getString(com.ralnetra.sensorsafe.R.string.unknown_error))
        ), results)
    }
}
