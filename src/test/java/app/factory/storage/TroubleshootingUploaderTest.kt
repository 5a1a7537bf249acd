/*
 * Runs TroubleshootingUploader against two fakes. A JDK HttpServer on loopback stores each PUT
 * body by its path and answers with putStatus. An Apollo client's interceptor answers every
 * GraphQL call with the reply string, whose URLs point back at that server. putStatus and reply
 * are read when each call is made, so a test can change them between uploads. After each test the
 * HTTP server stops and the account stack closes.
 */
package app.factory.storage

import app.database.DatabaseManager
import app.factory.time.LoggedUserSnapshotWriter
import account4.AccountLoginChecker
import com.apollographql.apollo.ApolloClient
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.zip.ZipInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AccountStack

/**
 * Contact support: the report (metadata JSON + zipped journal database) is PUT to the two URLs the
 * GraphQL server hands out; HTTP refusals give false, a reply without URLs fails before writing.
 */
@RunWith(RobolectricTestRunner::class)
class TroubleshootingUploaderTest {
    private val stack = AccountStack()
    private val app = stack.app
    /**
     * A fixed clock makes the metadata timestamp exact: the first test finds 1700000000000 in the
     * JSON.
     */
    private val clock = Clock.fixed(Instant.ofEpochMilli(1_700_000_000_000), ZoneOffset.UTC)
    /**
     * The HttpServer handler writes from its own thread while the test thread reads, hence a
     * concurrent map.
     */
    private val received = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    private var putStatus = 200
    /**
     * Port 0 lets the OS choose a free port; base reads the chosen port back from the started
     * server.
     */
    private val storage = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            received[ex.requestURI.path] = ex.requestBody.readBytes()
            // A length of -1 sends no body, so the uploader only sees the status code. That status
            // is 200 by default and 403 in the refusal test.
            ex.sendResponseHeaders(putStatus, -1)
            ex.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${storage.address.port}"
    /**
     * The upload field carries two URLs whose paths (/u1/database and /u1/metadata) are the keys
     * the assertions look up in received.
     */
    private var reply = """{"data":{"troubleshootingDataUpload":{"__typename":"TroubleshootingDataUpload",
        "databaseUrl":"$base/u1/database","metadataUrl":"$base/u1/metadata"}}}"""
    /**
     * The interceptor builds the response itself, so the configured server URL is never contacted.
     */
    private val apollo = ApolloClient.builder().serverUrl("https://front.example/graphql")
        .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(reply.toResponseBody("application/json".toMediaType())).build()
        }.build()).build()
    private val database = DatabaseManager(app, LoggedUserSnapshotWriter(AccountLoginChecker(stack.userManager), clock))
    /**
     * Staging directory under filesDir: after a successful upload it must be gone, and after a
     * failed URL request it must hold no metadata.json.
     */
    private val reportDir = File(app.filesDir, "report")

    @After fun close() {
        storage.stop(0)
        stack.close()
    }

    private fun uploader() = TroubleshootingUploader(apollo, database, app.filesDir, clock)

    @Test fun theReportCarriesEmailTextTimeAndTheZippedDatabase() {
        // A fresh Robolectric app may lack the databases directory, so it is created before a
        // short known text is written to compare with the zip entry.
        app.getDatabasePath(DatabaseManager.DATABASE_NAME).apply { parentFile!!.mkdirs(); writeText("journal") }

        val ok = uploader().setReportFields("ann@example.com", "Alarm did not sound").execute().blockingGet()

        assertTrue(ok)
        val metadata = String(received.getValue("/u1/metadata"))
        assertTrue(metadata.contains("\"userEmail\": \"ann@example.com\""))
        assertTrue(metadata.contains("\"userReport\": \"Alarm did not sound\""))
        assertTrue(metadata.contains("\"timestamp\": 1700000000000"))
        // The database PUT body is a zip whose first entry has the database file name and holds
        // the bytes written above.
        val zip = ZipInputStream(received.getValue("/u1/database").inputStream())
        assertEquals(DatabaseManager.DATABASE_NAME, zip.nextEntry!!.name)
        assertEquals("journal", String(zip.readBytes()))
        assertFalse(reportDir.exists())
    }

    @Test fun aRefusedUploadGivesFalseAndAMissingUrlPairFailsBeforeWriting() {
        // Both PUTs now get 403, and the uploader reports this as false rather than as an error.
        putStatus = 403
        assertFalse(uploader().setReportFields("ann@example.com", "x").execute().blockingGet())

        // Cleared so the emptiness check below only reflects the second upload.
        received.clear()
        reply = """{"data":{"troubleshootingDataUpload":null}}"""
        // With a null upload field, blockingGet throws IllegalStateException. Nothing reaches the
        // HTTP server and no metadata file is staged.
        val error = runCatching { uploader().execute().blockingGet() }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertTrue(received.isEmpty())
        assertFalse(File(reportDir, "metadata.json").exists())
    }
}
