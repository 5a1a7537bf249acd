/*
 * Builds the account SDK's objects by hand, in the order each needs the others, and exposes a
 * CareeUserManager over them for tests. The servers come first, so the URLs FlavorModule reads
 * below are theirs. restClient is lateinit because the OkHttp token authenticator reaches it
 * through a Provider, and init assigns it before emailAuthenticator and userManager are built. The
 * init block also points RxJava's io and computation schedulers and Android's main thread at
 * trampoline, so every task reaches its callback inside the call that starts it. close() always
 * undoes the scheduler hooks, but stops the servers and clears the URL properties only when this
 * instance started them.
 */
package testsupport

import account2.ChangeEmailTask
import account2.ChangePasswordTask
import account2.ChangeUserInfoTask
import account2.DeleteAccountTask_Factory
import account2.GetSessionTask_Factory
import account2.LogoutTask_Factory
import account2.CountriesTask
import account2.EmailExistsTask
import account2.EmailLoginTask
import account2.EmailRegistrationTask
import account2.FacebookRegistrationTask
import account2.PasswordResetTask
import apierror.AccountRestClient
import apierror.ApiErrorHandler
import app.auth.EmailAuthenticator
import app.auth.FacebookAuthenticator
import app.config.AndroidClientConfig
import app.config.CareeUserManagerOptions
import app.storage.AppContext
import app.store.AccountStore
import app.support.ResourceStringProvider
import app.support.SystemTimeSource
import auth.AuthRepository
import auth.BasicAuthHeaderProvider
import authenticator.CareeSettings
import com.pelrano.sensorsafe.injection.module.FlavorModule
import com.ralnetra.accountsdk.injection.CareeRestApiModule
import com.ralnetra.sensorsafe.R
import interceptor.CareeConfig
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import standin.StandIns
import user.CareeUserManager

/**
 * The app's account SDK wired as the app wires it, against the stand-in account server on this
 * machine, with all Rx work on the calling thread. close() stops the server, unless it was given
 * servers started by the test class (before App.onCreate resolves the app's server addresses, so
 * screens built by the app's graph reach the same servers).
 */
class AccountStack(private val shared: StandIns? = null) : AutoCloseable {
    /**
     * With shared null, StandIns(0, 0) makes servers this instance owns; shared servers go through
     * pointAppHere as well.
     */
    val servers = (shared ?: StandIns(0, 0)).pointAppHere()
    val app = RuntimeEnvironment.getApplication()
    private val flavor = FlavorModule()
    private val config = AndroidClientConfig(app, flavor.provideAccountApiUrl(), flavor.provideFrontApiUrl(),
        R.string.caree_client_id, R.string.caree_client_secret, R.string.caree_client_name)
    private val module = CareeRestApiModule()
    private val gson = module.provideGson()
    val store = AccountStore(AppContext(app), gson)
    lateinit var restClient: AccountRestClient
    private val okHttp = module.provideOkHttpClient(CareeUserManagerOptions(), CareeConfig(store, BasicAuthHeaderProvider(config)),
        module.provideTokenAuthenticator(CareeSettings(Provider { restClient })))
    private val retrofit = module.provideRetrofit(config, okHttp, gson)
    private val authApi = module.provideAuthRestService(retrofit)
    private val accountApi = module.provideAccountRestService(retrofit)
    private val countriesApi = module.provideCountriesRestService(retrofit)

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        restClient = AccountRestClient(authApi, ApiErrorHandler(retrofit, ResourceStringProvider(app.resources)), store, SystemTimeSource())
    }

    private val emailAuthenticator = EmailAuthenticator(AuthRepository(authApi, restClient, SystemTimeSource()))
    /**
     * Fills a slot CareeUserManager requires but these tests never call; asking it for an instance
     * throws IllegalStateException with that message.
     */
    private fun <T> unused(): Provider<T> = Provider { error("not used by these tests") }

    /**
     * Each Provider builds a new task on every get(), so tasks share only the objects above:
     * store, restClient and the Retrofit services.
     */
    val userManager = CareeUserManager(
        store,
        Provider { EmailExistsTask(restClient, accountApi) },
        Provider { EmailRegistrationTask(restClient, emailAuthenticator, store, accountApi) },
        Provider { EmailLoginTask(emailAuthenticator, restClient, store) },
        Provider { PasswordResetTask(restClient, accountApi) },
        unused(),
        Provider { FacebookRegistrationTask(restClient, FacebookAuthenticator(AuthRepository(authApi, restClient, SystemTimeSource())), store, accountApi) },
        Provider { GetSessionTask_Factory.newInstance(restClient) },
        Provider { ChangeUserInfoTask(store, restClient, accountApi) },
        Provider { ChangeEmailTask(restClient, store, accountApi) },
        Provider { ChangePasswordTask(restClient, accountApi, store) },
        Provider { CountriesTask(countriesApi, restClient) },
        unused(), unused(),
        Provider { LogoutTask_Factory.newInstance(store) },
        Provider { DeleteAccountTask_Factory.newInstance(restClient, store, accountApi) }
    )

    /**
     * Scheduler hooks are reset even with shared servers, since this instance set them.
     */
    override fun close() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // Shared servers belong to the test class, which stops them itself.
        if (shared != null) return
        servers.close()
        System.clearProperty(FlavorModule.ACCOUNT_API_URL)
        System.clearProperty(FlavorModule.FRONT_API_URL)
    }
}
