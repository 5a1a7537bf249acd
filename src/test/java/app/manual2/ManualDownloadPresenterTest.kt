/*
 * Runs ManualDownloadPresenter with a real download pipeline from DownloadModule, against the file
 * server that `app` hosts beside its GraphQL endpoint. A manual row is inserted lazily with a
 * document URL on that server, and the presenter loads it by its database id. The presenter then
 * downloads the PDF, reports loading and completion, and hands the file to showPdf. The same test
 * then goes offline and expects only the loading and error callbacks.
 */
package app.manual2

import app.connectivity.ConnectivityObservable
import app.database2.DatabaseProvider
import app.download.FileDownloader
import app.download2.FileDownloadTask
import app.download2.ProgressTrackingTask
import app.storage.CacheFileProvider
import app.storage.FileDeleter
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import com.pelrano.sensorsafe.data.model.response.ProductImage
import com.pelrano.sensorsafe.injection.module.download.DownloadModule
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StandInApp

/** Downloading a manual's PDF from the stand-in's file server, and the offline failure. */
@RunWith(RobolectricTestRunner::class)
class ManualDownloadPresenterTest {
    private val app = StandInApp()
    private val calls = java.util.Collections.synchronizedList(mutableListOf<String>())

    /**
     * Holds the file passed to showPdf so the test can read its contents and delete it before the
     * offline run.
     */
    private var shown: File? = null
    private val view = object : ManualDownloadView {
        override fun showDownloadError() { calls += "error" }
        override fun showPdf(file: File) { calls += "pdf"; shown = file }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "loaded" }
        override fun updateProgress(progress: Long) {}
    }

    @After fun stop() = app.close()

    private val db by lazy { DatabaseProvider(app.app) }
    /**
     * Lazy, so the URL is built from the running server when first needed; the insert runs on the
     * io scheduler, and blockingGet waits for the id.
     */
    private val manualId by lazy {
        // Swaps the GraphQL path for the manuals file path, so the download goes to the same host.
        val url = app.graphql.url().replace("/graphql", "/files/manuals/kestrel-rise.pdf")
        val product = Product("kestrel-rise", "Kestrel Rise", ProductImage("a", "b", "c", "d", "e", "h"), ProductDocument(url, "m1"),
            null, null, null, null, null, null, "PLATINUM", true, listOf("CZ"))
        // Reads back the only stored manual to learn the id the database assigned; single() throws
        // if there is not exactly one.
        Single.fromCallable { db.database.manualDao().run { insertManual(Manual(product = product)); getManuals().single().id } }
            .subscribeOn(Schedulers.io()).blockingGet()
    }

    private fun presenter(): ManualDownloadPresenter {
        val module = DownloadModule()
        // The same registry goes to the OkHttp client, the download task and the progress task, so
        // all three work with one cache instance.
        val registry = module.provideCache()
        return ManualDownloadPresenter(di.providers.ManualByIdLoader(db), FileDownloadTask(FileDownloader(module.provideOkHttpClient(registry)), registry),
            ProgressTrackingTask(registry), ConnectivityObservable(app.app), FileDeleter(), CacheFileProvider(app.app), manualId)
    }

    @Test fun thePdfIsDownloadedWithProgressAndOfflineTheErrorIsShown() {
        app.rebuild()
        presenter().attach(view)
        app.await("the PDF") { "pdf" in calls }
        assertEquals(listOf("loading", "loaded", "pdf"), calls)
        // Checking for the PDF signature proves the file holds downloaded content, not just a
        // valid path.
        assertTrue(shown!!.readText().startsWith("%PDF-"))


        calls.clear()
        // Deleted before the offline run so no earlier download remains on disk.
        shown!!.delete()
        app.online(false)
        presenter().attach(view)
        app.await("the error") { "error" in calls }
        // Offline, the error follows loading with no loaded callback in between.
        assertEquals(listOf("loading", "error"), calls)
    }
}
