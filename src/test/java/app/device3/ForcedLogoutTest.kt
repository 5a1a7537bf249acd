/*
 * Drives the OkHttp authenticator built by NetworkModule with hand-made 401 responses, on top of a
 * real account stack with one registered user. A refusal of an older token yields a retry that
 * carries the stored token. A refusal of the stored token makes ForcedLogoutHandler log out
 * through LoginKitLogoutUseCase, keep the last user id, broadcast the unbind action and restart
 * through PhoenixProcess towards SplashActivity. After that, further refusals return null and
 * start or send nothing.
 */
package app.device3

import account4.LoginKitLogoutUseCase
import app.account.AccountStore
import app.callbacks.FetchView
import app.database2.DatabaseProvider
import app.model2.Account
import app.model2.Agreements
import app.persistence.StorageCache
import com.pelrano.sensorsafe.data.parser.AccountParser
import com.pelrano.sensorsafe.injection.module.NetworkModule
import com.pelrano.sensorsafe.tools.PhoenixProcess
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import android.content.Intent
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesSource
import testsupport.AccountStack

/** A call refused with 401: retried once with a newer token, else the user is logged out and the app restarts at the splash screen. */
@RunWith(RobolectricTestRunner::class)
class ForcedLogoutTest {

    /**
     * Builds the 401 the authenticator receives, with the token in the Authorization header; prior
     * chains an earlier response the way OkHttp does when a retried call fails again.
     */
    private fun refused(token: String, prior: Response? = null): Response {
        val request = Request.Builder().url("http://127.0.0.1/graphql").header("Authorization", "Bearer $token").build()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
            .priorResponse(prior).build()
    }

    @Test fun aRefusedTokenIsRetriedOnceWithTheNewerOneThenTheUserIsLoggedOutAndTheAppRestarts() {
        AccountStack().use { stack ->
            val app = stack.app
            // Registration stores a current user with an access token, which the authenticator
            // compares with the refused one. onError rethrows so a failed registration fails the
            // test.
            stack.userManager.registerUser("ann@example.com", "secret123", "Ann", "Lee", "CZ", Agreements(true),
                object : FetchView {
                    override fun onLoaded(loaded: Account) {}
                    override fun onError(throwable: Throwable) = throw throwable
                })
            val appStore = AccountStore(AccountParser(), stack.userManager, StorageCache(app), DatabaseProvider(app), PreferencesSource(app))
            val handler = ForcedLogoutHandler(app, stack.userManager, LoginKitLogoutUseCase(stack.userManager, appStore))
            // The authenticate calls below pass a null route; the outcomes differ only by the
            // refused token and the response chain.
            val authenticator = NetworkModule().provideCareeNetworkConfig(stack.userManager, handler)
            val current = stack.userManager.getCurrentUser()!!.token.accessToken

            // Sent with an older token while a newer one is stored: repeated once with the newer one.
            val retry = authenticator.authenticate(null, refused("old-token"))!!
            assertEquals("Bearer $current", retry.header("Authorization"))
            // The retry reuses the stored token without replacing it.
            assertEquals(current, stack.userManager.getCurrentUser()!!.token.accessToken)

            // The stored token itself refused (and a refused retry): logged out, app restarted at the splash screen.
            assertNull(authenticator.authenticate(null, refused(current)))
            assertNull(stack.userManager.getCurrentUser())
            // Logging out clears the current user but keeps its email as the last logged user id.
            assertEquals("ann@example.com", appStore.getLastLoggedUserId())
            // single() requires exactly one broadcast from the logout.
            assertEquals("com.pelrano.sensorsafe.receiver.unbind_store", shadowOf(app).broadcastIntents.single().action)
            val phoenix = shadowOf(app).nextStartedActivity
            assertEquals(PhoenixProcess::class.java.name, phoenix.component!!.className)
            // Reading a parcelable list without a class argument is deprecated on newer Android
            // APIs; the suppression covers only that call.
            @Suppress("DEPRECATION")
            val next = phoenix.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
            assertEquals(SplashActivity::class.java.name, next.component!!.className)

            // Already logged out: further refusals change nothing.
            assertNull(authenticator.authenticate(null, refused(current, prior = refused(current))))
            // nextStartedActivity consumes the started-activity queue, so null here means nothing
            // new was started since the restart checked above.
            assertNull(shadowOf(app).nextStartedActivity)
            assertEquals(1, shadowOf(app).broadcastIntents.size)
        }
    }
}
