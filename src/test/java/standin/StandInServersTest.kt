/*
 * Drives the app's account SDK and its GraphQL client, wired by hand from FlavorModule,
 * CareeRestApiModule and AccountStore, against the StandIns servers this class starts as it is
 * constructed. Field initializers run top to bottom, so the OkHttp client's token authenticator
 * reaches restClient only through a Provider read later. The init block assigns restClient before
 * emailAuthenticator is built. Every task reports through the shared callback into outcomes, in
 * call order, and trampoline schedulers make execute() finish before the next line reads them; the
 * @After step undoes the scheduler hooks, stops the servers and clears the URL properties.
 */
package standin

import account2.EmailLoginTask
import account2.EmailRegistrationTask
import account2.GetSessionTask
import apierror.AccountRestClient
import apierror.ApiErrorHandler
import app.auth.EmailAuthenticator
import app.callbacks.ContentView
import app.callbacks.FetchView
import app.callbacks.UpdateView
import app.config.AndroidClientConfig
import app.config.CareeUserManagerOptions
import app.family3.ProductBySlugQuery
import app.model2.Account
import app.model2.Agreements
import app.storage.AppContext
import app.store.AccountStore
import app.support.ResourceStringProvider
import app.support.SystemTimeSource
import app.userdata.AuthEmailUserData
import app.userdata.RegisterEmailUserData
import auth.AuthRepository
import auth.BasicAuthHeaderProvider
import authenticator.CareeSettings
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.injection.module.FlavorModule
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.accountsdk.injection.CareeRestApiModule
import com.ralnetra.sensorsafe.R
import interceptor.CareeConfig
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in servers answer the app's own account SDK and GraphQL operations, reached through
 * the FlavorModule settings.
 */
@RunWith(RobolectricTestRunner::class)
class StandInServersTest {
    /**
     * Declared before the FlavorModule lines below, which read the addresses this points the app
     * at; declaration order is construction order.
     */
    private val servers = StandIns(0, 0).pointAppHere()
    private val app = RuntimeEnvironment.getApplication()
    private val flavor = FlavorModule()
    private val config = AndroidClientConfig(app, flavor.provideAccountApiUrl(), flavor.provideFrontApiUrl(),
        R.string.caree_client_id, R.string.caree_client_secret, R.string.caree_client_name)
    private val module = CareeRestApiModule()
    private val gson = module.provideGson()
    private val store = AccountStore(AppContext(app), gson)
    /**
     * lateinit because okHttp below needs a token authenticator that refers to it; the Provider
     * defers the read until the authenticator asks, by which time init has assigned it.
     */
    private lateinit var restClient: AccountRestClient
    private val okHttp = module.provideOkHttpClient(CareeUserManagerOptions(), CareeConfig(store, BasicAuthHeaderProvider(config)),
        module.provideTokenAuthenticator(CareeSettings(Provider { restClient })))
    private val retrofit = module.provideRetrofit(config, okHttp, gson)
    private val authApi = module.provideAuthRestService(retrofit)
    private val accountApi = module.provideAccountRestService(retrofit)
    /**
     * Every account from onLoaded and every throwable from onError lands here in call order; the
     * test clears it between steps so indices 0 and 1 match the calls made since.
     */
    private val outcomes = mutableListOf<Any>()
    /**
     * One object serves as every callback type the tasks take; each needs only onLoaded(Account)
     * and onError.
     */
    private val callback = object : FetchView, UpdateView, ContentView {
        override fun onLoaded(account: Account) { outcomes.add(account) }
        override fun onError(throwable: Throwable) { outcomes.add(throwable) }
    }

    /**
     * Runs after okHttp, retrofit and authApi exist and before emailAuthenticator, which needs
     * restClient.
     */
    init {
        restClient = AccountRestClient(authApi, ApiErrorHandler(retrofit, ResourceStringProvider(app.resources)), store, SystemTimeSource())
    }

    private val emailAuthenticator = EmailAuthenticator(AuthRepository(authApi, restClient, SystemTimeSource()))

    /**
     * Trampoline runs scheduled work at once on the calling thread, so a task's execute() has
     * reported to outcomes before it returns.
     */
    @Before fun runOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        servers.close()
        // The properties named by FlavorModule's keys are cleared so a later test class starts
        // without this one's server addresses.
        System.clearProperty(FlavorModule.ACCOUNT_API_URL)
        System.clearProperty(FlavorModule.FRONT_API_URL)
    }

    /**
     * Throws ClassCastException, failing the test, when the outcome was an Account rather than an
     * error.
     */
    private fun apiError(outcome: Any) = (outcome as ApiException).apiError.error

    @Test fun accountServerRegistersSignsInAndRefusesAnUnknownToken() {
        EmailRegistrationTask(restClient, emailAuthenticator, store, accountApi)
            .setData(RegisterEmailUserData("ann@example.com", "secret123", "Ann", "Lee", "CZ", Agreements(true)))
            .setCallback(callback).execute()
        // single() fails unless registration reported exactly one outcome.
        val registered = outcomes.single() as Account
        assertEquals("Ann" to "CZ", registered.givenName to registered.countryCode)
        assertTrue(registered.hasPassword && registered.token.accessToken.isNotEmpty())

        outcomes.clear()
        // The wrong password comes first, so its error is outcomes[0].
        EmailLoginTask(emailAuthenticator, restClient, store).setData(AuthEmailUserData("ann@example.com", "wrong-pass"))
            .setCallback(callback).execute()
        // The upper-case address must still find the account made above, so the server matches
        // emails regardless of case, and outcomes[1] carries the same sub.
        EmailLoginTask(emailAuthenticator, restClient, store).setData(AuthEmailUserData("ANN@example.com", "secret123"))
            .setCallback(callback).execute()
        assertEquals("invalid_credentials", apiError(outcomes[0]))
        assertEquals(registered.sub, (outcomes[1] as Account).sub)

        outcomes.clear()
        // The saved access token is swapped for one the server never issued, keeping the rest of
        // the account, so the session request below sends it.
        val signedIn = store.getCurrentAccount()!!
        store.saveAccount(signedIn.copy(token = signedIn.token.copy(accessToken = "made-up")))
        GetSessionTask(restClient).setData(Unit).setCallback(callback).execute()
        assertEquals("invalid_token", apiError(outcomes.single()))
    }

    @Test fun graphqlServerAnswersAProductQueryThroughTheAppsParser() {
        // The Apollo client is given the same okHttp, so its requests pass through the same client
        // as the account calls.
        val apollo = module.provideApolloClient(config, okHttp)
        val product = Rx2Apollo.from(apollo.query(ProductBySlugQuery("sensor-safe-eu"))).blockingFirst().data!!.product!!
        assertEquals("12", product.firmware!!.lastVersion)
        val manual = okHttp.newCall(Request.Builder().url(product.manual!!.url).build()).execute()
        // A PDF body begins with %PDF-, so this checks that a PDF document is served at the
        // manual's URL.
        assertTrue(manual.body!!.string().startsWith("%PDF-"))
    }
}
