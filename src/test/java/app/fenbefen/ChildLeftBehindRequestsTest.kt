/*
 * Runs the child-left-behind notify and dismiss requests end to end against the GraphQL server
 * inside StandInApp. A user is signed up and a second member invited first. The signed-in
 * account's access token is then attached as a bearer header to every Apollo request. Real io and
 * computation schedulers are used, and blockingGet waits for each request before the alarms
 * recorded by phone.graphql are inspected.
 */
package app.fenbefen

import app.factory.api.RxApiSchedulers
import app.storage.AppContext
import app.store.AccountStore
import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import com.ralnetra.accountsdk.injection.CareeRestApiModule
import io.reactivex.schedulers.Schedulers
import java.time.Clock
import java.util.UUID
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StandInApp

/** The driver's phone raises the child-left-behind alarm in its family and dismisses it, at the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner::class)
class ChildLeftBehindRequestsTest {
    private val phone = StandInApp()

    @After fun stop() = phone.close()

    @Test fun theAlarmIsRaisedUnderTheAppsIdAtItsAddressAndDismissedByThatId() {
        phone.signUp("driver@example.com")
        phone.invite("aunt@example.com")
        // The token comes from the account store that signUp filled; the interceptor below adds it
        // to each request.
        val token = AccountStore(AppContext(phone.app), CareeRestApiModule().provideGson()).getCurrentAccount()!!.token.accessToken
        val apollo = ApolloClient.builder().serverUrl(phone.graphql.url()).okHttpClient(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()).build()
        val schedulers = RxApiSchedulers(Schedulers.io(), Schedulers.computation())
        val id = UUID.randomUUID()

        // execute yields a list, expected to be empty when the alarm is accepted.
        val failures = ZensaBexNotifyFamilyRequest(id, AddressGps(50.08, 14.42, "Main St 1, Prague"), listOf("Blue van"), listOf("Mia"))
            .execute(apollo, Clock.systemUTC(), schedulers).blockingGet()
        assertEquals(emptyList<Any>(), failures)
        val alarm = phone.graphql.alarms().single()
        // The alarm is stored under the request's UUID, the same id the dismiss request uses
        // later.
        assertEquals(id.toString(), alarm.id)
        // The address text from AddressGps is sent inside the alarm's info object under the key
        // "address".
        assertEquals("Main St 1, Prague", alarm.info.get("address").asString)

        // The dismiss result itself is not checked; the same single alarm must afterwards be
        // marked dismissed.
        ZensaBexDismissRequest(id).execute(apollo, Clock.systemUTC(), schedulers).blockingGet()
        assertTrue(phone.graphql.alarms().single().dismissed)
    }
}

