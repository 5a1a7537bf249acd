/*
 * Runs the app's own Dagger graph against servers owned by an AccountStack, with real Rx threads
 * once an account exists. signUp registers through the stack's user manager on trampoline
 * schedulers, then rebuild() installs a fresh AppComponent on App. Later steps go through that
 * graph, the raw GraphQL helpers or a Bluetooth service built here. graphql always names the
 * current GraphQL server, which graphqlDown replaces. close() tears down in order: service
 * presenters, the chooser property, the restarted server, then the stack.
 */
package testsupport

import android.content.ComponentName
import android.content.Context
import com.pelrano.sensorsafe.service.InternalBluetoothService
import org.robolectric.Robolectric
import standin.ble.BleClientChooser
import standin.graphql.GraphqlServer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import app.callbacks.FetchView
import app.callbacks.UpdateView
import app.di.DaggerAppComponent
import app.model2.Account
import app.model2.Agreements
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.airbnb.lottie.LottieCompositionFactory
import java.io.File
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.injection.module.ApplicationModule
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app's own graph against the stand-in servers: [signUp] makes a signed-in account at the
 * stand-in account server, and the graph is then rebuilt so its server URLs point at the stand-ins.
 * Rx runs on its real threads; [await] idles the main looper until a condition holds.
 */
class StandInApp : AutoCloseable {
    /**
     * Built with no shared servers, so the stack owns them and its close() stops them.
     */
    private val stack = AccountStack()
    val app = stack.app
    /**
     * Set by graphqlDown; once set, graphql returns it instead of the stack's first server.
     */
    private var restarted: GraphqlServer? = null
    val graphql get() = restarted ?: stack.servers.graphql

    init {
        // Starts with the active network reported as Wi-Fi.
        online(true)
        // scripts/res.sh packs no assets into resources.ap_, so the app's Lottie asset is handed to
        // Lottie's cache under the key its asset loader looks up.
        LottieCompositionFactory.fromJsonStringSync(File("src/main/assets/progress_bar.json").readText(), "asset_progress_bar.json")
    }

    fun signUp(email: String, given: String = "Ann", family: String = "Lee", country: String = "CZ") {
        // Trampoline is set again because an earlier rebuild() cleared the hooks; registration
        // then finishes before registerUser returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        stack.userManager.registerUser(email, "secret123", given, family, country, Agreements(true), object : FetchView {
            override fun onLoaded(loaded: Account) {}
            // Rethrowing makes a failed registration fail signUp itself.
            override fun onError(throwable: Throwable) = throw throwable
        })
        // The graph is rebuilt only after the account is stored.
        rebuild()
    }

    /** Signs [email] in again (after another account was made); waits for the stand-in's answer. */
    fun signIn(email: String) {
        // The callback arrives through the real schedulers, so await keeps idling the main looper
        // until one of these flags is set.
        var done: Throwable? = null
        var signedIn = false
        stack.userManager.login(email, "secret123", object : UpdateView {
            override fun onLoaded(account: Account) { signedIn = true }
            override fun onError(throwable: Throwable) { done = throwable }
        })
        await("signing in") { signedIn || done != null }
        // A reported error is rethrown, so the test fails with the server's cause.
        done?.let { throw it }
    }

    /** Real Rx threads again, and a fresh graph that reads the stand-ins' URLs. */
    fun rebuild() {
        // Passing null restores RxJava's own io and computation schedulers.
        RxJavaPlugins.setIoSchedulerHandler(null)
        RxJavaPlugins.setComputationSchedulerHandler(null)
        RxAndroidPlugins.reset()
        // Code that reads App.applicationComponent after this gets the new graph.
        App.applicationComponent = DaggerAppComponent.builder().applicationModule(ApplicationModule(app)).build()
    }

    /** Sends a GraphQL request body to the stand-in as the signed-in user; returns the answer. */
    fun post(body: String): String {
        // The !! fails unless some account is signed in.
        val token = stack.store.getCurrentAccount()!!.token.accessToken
        // A plain OkHttpClient without the app's interceptors, so only the Bearer header set here
        // authenticates the request; use closes the response.
        return OkHttpClient().newCall(Request.Builder().url(graphql.url()).header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
    }

    /** The signed-in user invites [email] into a new family at the stand-in; returns the mailed code. */
    fun invite(email: String): String {
        // Only operationName and variables are sent, with no query text.
        val answer = post("""{"operationName":"InviteToNewFamily","variables":{"invite":{"givenName":"Jana","familyName":"Nova",
            "email":"$email","relationshipToDependant":"AUNT","admin":true}}}""")
        // The newest outbox message to that address gives the code; when there is none, the
        // AssertionError carries the server's answer.
        return graphql.outbox().lastOrNull { it["to"] == email }?.get("invitationCode") ?: throw AssertionError(answer)
    }

    /**
     * Kept for close(), which clears its presenters.
     */
    private var service: InternalBluetoothService? = null

    /**
     * The app's Bluetooth service on the stand-in radio, bound by the screens that ask for it; with
     * [acrossProcesses], they reach it as from the app's process on a phone, through [AcrossProcesses].
     */
    fun bluetoothService(acrossProcesses: Boolean = false): InternalBluetoothService {
        // Set before the service is built, so it is in place while create() runs; close() clears
        // it.
        System.setProperty(BleClientChooser.PROPERTY, "standin")
        val service = Robolectric.buildService(InternalBluetoothService::class.java).create().get().also { service = it }
        // The binder is taken once and handed to every later bindService for that component.
        val binder = service.onBind(InternalBluetoothService.createIntent(app))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, InternalBluetoothService::class.java),
            if (acrossProcesses) AcrossProcesses(binder) else binder)
        // Returns only once the service takes commands, so commands that screens send at once are
        // kept.
        awaitTakingCommands(service)
        return service
    }

    /**
     * A binder of another process as this one holds it: no local interface, and each call only
     * forwarded, as a Parcel, to [target]'s onTransact on a binder thread of its own.
     */
    class AcrossProcesses(private val target: IBinder) : Binder() {
        /**
         * A plain Binder with no attached interface, so an AIDL asInterface on it finds no local
         * object and uses a proxy that marshals every call into transact.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
            Executors.newSingleThreadExecutor().run {
                // Each call gets a new single-thread executor; get() blocks the caller until
                // target has answered, and shutdown() ends the thread afterwards. A failure inside
                // target reaches the caller wrapped in ExecutionException.
                try { submit(Callable { target.transact(code, data, reply, flags) }).get() } finally { shutdown() }
            }
    }

    fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities with the Wi-Fi transport only.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Offline means no capabilities at all for the active network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, if (on) caps else null)
    }

    /** The GraphQL stand-in is down (its address refuses connections) while [outage] runs, then a fresh one answers there. */
    fun graphqlDown(outage: () -> Unit) {
        val port = java.net.URI(graphql.url()).port
        graphql.close()
        outage()
        // Built only after outage returns, it is linked to the stack's account server and is what
        // graphql returns from now on.
        restarted = GraphqlServer(port, stack.servers.account)
    }

    fun await(what: String, seconds: Int = 8, condition: () -> Boolean) = awaitOnMainLooper(what, seconds, condition)

    override fun close() {
        // What the service's onDestroy does, short of ending the process.
        service?.run { obdServicePresenter.clear(); ss3ServicePresenter.clear() }
        System.clearProperty(BleClientChooser.PROPERTY)
        // The restarted server is unknown to the stack, so it is closed here.
        restarted?.close()
        // Last step: restores the Rx hooks, stops the servers and clears their URL properties.
        stack.close()
    }
}

/**
 * The service takes commands once it has recovered its stored seats (commands sent before are not
 * kept); on a phone the screens come much later than that.
 */
fun awaitTakingCommands(service: InternalBluetoothService) {
    // Reflection reaches private fields, but getDeclaredField finds only fields declared on the
    // object's own class.
    val aggregate = field(service.ss3ServicePresenter, "aggregate")
    val commands = field(aggregate, "commandSubject") as Subject<*>
    // hasObservers turns true once something has subscribed to the command subject.
    awaitOnMainLooper("the Bluetooth service to take commands") { commands.hasObservers() }
}

/**
 * Throws NoSuchFieldException for a name not declared on that exact class, and
 * NullPointerException when the field holds null.
 */
private fun field(owner: Any, name: String): Any =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

/** Idles the main looper until [condition] holds, for at most [seconds]. */
fun awaitOnMainLooper(what: String, seconds: Int = 8, condition: () -> Boolean) {
    // For example, seconds = 8 puts the deadline 8000 ms ahead.
    val until = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < until) {
        // The condition is checked only after each idle, so posted main-looper work has run first;
        // with seconds 0 the loop never runs and the wait fails at once.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
