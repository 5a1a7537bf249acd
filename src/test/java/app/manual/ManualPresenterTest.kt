/*
 * Exercises ManualPresenter opening a manual by slug, using a real Room database, connectivity set
 * through Robolectric shadows, and an Apollo client that answers every query with the one-product
 * list in PRODUCTS. The presenter looks the slug up among stored manuals. When the slug is unknown
 * and the device is online, it fetches the product list, inserts it through ManualsInsertTask and
 * shows the requested page. Offline, it offers retry, and a slug missing from the answer shows an
 * error. Database work runs on Schedulers.single while main-thread work is trampolined, so
 * callbacks arrive on another thread and the tests poll `calls` with awaitLast.
 */
package app.manual

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.connectivity.ConnectivityObservable
import app.database2.DatabaseProvider
import app.di.data.FaqUpdater
import app.di.data.MainImageUpdater
import app.di.data.ManualUpdater
import app.di.data.VideoUpdater
import app.di.factories.AllProductsQuery
import app.di.factories.SlugProductQuery
import app.manual3.ManualProductUpdater
import app.storage.CacheFileProvider
import app.storage.FileDeleter
import app.tracking.TrackingDispatcher
import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.parser.ProductDocumentParser
import com.pelrano.sensorsafe.data.parser.ProductImageParser
import com.pelrano.sensorsafe.data.parser.ProductParser
import com.pelrano.sensorsafe.data.parser.VendorParser
import di.providers.ManualByIdLoader
import di.providers.ManualIdBySlugLoader
import di.providers.ManualUpdateTask
import di.providers.ManualsInsertTask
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

/** Opening a manual's detail by its slug, from the stored manuals or from the server's list. */
@RunWith(RobolectricTestRunner::class)
class ManualPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = DatabaseProvider(app)
    /**
     * Every request gets PRODUCTS whichever query it carries, so switching between the slug and
     * all-products queries does not change the answer.
     */
    private val apollo = ApolloClient.builder()
        .serverUrl("https://front.example/graphql")
        .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(PRODUCTS.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .build()
    /**
     * Synchronized because view callbacks arrive on the single scheduler's thread while the test
     * thread reads the list.
     */
    private val calls = java.util.Collections.synchronizedList(mutableListOf<String>())

    private val view = object : ManualView {
        override fun showError() { calls.add("error") }
        // Both flags are recorded so the test can tell the initial spinner (true, false) from the
        // retry screen (false, true).
        override fun showLoading(start: Boolean, retry: Boolean) { calls.add("loading:$start:$retry") }
        override fun showDocumentUrl(url: String) { calls.add("document:$url") }
        override fun showManualAvailable() { calls.add("available") }
        override fun close() { calls.add("close") }
        override fun showManualPage(manual: Manual, pageNumber: Int) { calls.add("page:${manual.product.slug}:$pageNumber") }
        override fun showProductName(name: String) { calls.add("name:$name") }
        override fun showNoManual() { calls.add("no-manual") }
    }

    /**
     * io work goes to a real background thread because the database is not queried on the calling
     * thread; main-thread work then runs inline on whichever thread delivers it.
     */
    @Before fun databaseWorkOffTheMainThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.single() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Called before open in each test, so the network state is in place when the presenter is
     * attached.
     */
    private fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Null capabilities make the active network report none, which is how offline is simulated
        // here.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, if (on) caps else null)
    }

    /**
     * Builds the presenter and all its collaborators fresh on every call; slug and page are
     * constructor arguments, and attachView is the only call that starts the load.
     */
    private fun open(slug: String, page: Int) {
        val files = CacheFileProvider(app)
        val updater = ManualProductUpdater(db, ManualUpdater(FileDeleter(), files), FaqUpdater(FileDeleter(), files),
            MainImageUpdater(), VideoUpdater(FileDeleter(), files))
        ManualPresenter(ManualByIdLoader(db), ManualUpdateTask(updater), SlugProductQuery(apollo, ProductParser(ProductImageParser(), ProductDocumentParser(), VendorParser())),
            ConnectivityObservable(app), ManualIdBySlugLoader(db), AllProductsQuery(apollo, ProductParser(ProductImageParser(), ProductDocumentParser(), VendorParser())),
            ManualsInsertTask(db), slug, page, TrackingDispatcher(emptyList())).attachView(view)
    }

    /**
     * Waits up to five seconds for the most recent callback to equal `call`; on timeout it returns
     * silently, and the following assertEquals reports the actual list.
     */
    private fun awaitLast(call: String) {
        val until = System.currentTimeMillis() + 5000
        // Only the last element is checked, so the target must be the final callback of the flow.
        while (calls.lastOrNull() != call && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @Test fun anUnknownSlugIsFetchedSavedAndShownOnTheAskedPage() {
        online(true)
        open("nimbo-nest", 1)
        awaitLast("available")
        // The order is checked too: spinner, then product name, then the requested page, then the
        // availability notice.
        assertEquals(listOf("loading:true:false", "name:Nimbo Nest", "page:nimbo-nest:1", "available"), calls.toList())
    }

    @Test fun offlineAnUnknownSlugOffersTheRetryScreen() {
        online(false)
        open("nimbo-nest", 0)
        awaitLast("loading:false:true")
        // Offline, no name, page or error is shown, only the retry variant of the loading screen.
        assertEquals(listOf("loading:false:true"), calls.toList())
    }

    private companion object {
        /**
         * A single product whose slug matches the first test; its manual document carries a
         * version hash, and the optional fields are null.
         */
        const val PRODUCTS = """{"data":{"products":[{"__typename":"Product","slug":"nimbo-nest","name":"Nimbo Nest",
            "mainImage":{"__typename":"Image","url152":"a","url304":"b","url350":"c","url456":"d","url700":"e","versionHash":"h"},
            "manual":{"__typename":"Document","url":"https://files.example/nimbo-nest.pdf","versionHash":"m1"},
            "faq":null,"placement":null,"video":null,"vendor":null,"promotionDescription":null,"eshopUrl":null,
            "productLine":"GOLD","sensorsafeCompatible":true,"availableInCountryCodes":["DE"]}]}}"""
    }

    @Test fun aSlugTheServerDoesNotListShowsTheLoadErrorOnce() {
        online(true)
        open("other-seat", 0)
        awaitLast("error")
        // The error appears exactly once, with no loading screen before it.
        assertEquals(listOf("error"), calls.toList())
    }
}
