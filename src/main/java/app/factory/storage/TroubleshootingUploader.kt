package app.factory.storage

import android.os.Build
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response as ApolloResponse
import com.apollographql.apollo.rx2.Rx2Apollo
import app.database.DatabaseManager
import app.family3.TroubleshootingUrlsQuery
import app.task.SingleTask
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import timber.log.Timber

/**
 * Class for uploading troubleshooting data to remote storage using GraphQL for URL
 * retrieval and HTTP for file upload.
 *
 * This class handles the following workflow:
 * 1. Queries a GraphQL endpoint to retrieve the upload URLs
 * 2. Uploads metadata using the retrieved URL
 * 3. Uploads the journal database using the retrieved URL
 *
 * Uploads are executed using SingleTask.
 */
class TroubleshootingUploader @Inject constructor(
        private val apolloClient: ApolloClient,
        private val database: DatabaseManager,
        private val filesDir: File,
        private val clock: Clock
) : SingleTask<Boolean>() {
    /**
     * Both fields stay null unless setReportFields is called; Gson leaves null fields out of the
     * metadata by default.
     */
    private var userEmail: String? = null
    private var userReport: String? = null
    /**
     * Resolved on first use, so filesDir must be set by then; all temporary report files live
     * here.
     */
    private val reportDir by lazy { File("$filesDir/report/") }

    private fun deleteReportDir(): Boolean {
        // A missing directory counts as deleted and returns true.
        return if (reportDir.exists() && reportDir.isDirectory) {
            reportDir.deleteRecursively()
        } else {
            true
        }
    }

    /**
     * Sends the file as an HTTP PUT body with no content type. A new client is built for each
     * call, and execute() blocks the calling thread.
     */
    private fun downloadFile(url: String, file: File): Response = OkHttpClient.Builder()
            .build()
            .newCall(
                    Request.Builder()
                            .url(url)
                            .put(file.asRequestBody(null))
                            .build()
            )
            .execute()

    /**
     * Archives all database journal files into a zip file.
     *
     * This function:
     * - Copies all journal files from the database into the report directory
     * - Creates a zip output stream with buffered writing
     * - Adds each journal file to the archive as an individual entry
     * - Logs the name and path of each processed file
     *
     * @param file The destination file for the zip archive.
     * @return The same file that was provided as input, now containing the zipped journals
     * @throws IOException If there is an error reading journal files or writing the zip file
     */
    private fun zipJournals(file: File): File {
        // The copies go into reportDir, the same directory that holds the zip and is removed by
        // cleanup.
        val journals = database.copyDatabaseFiles(reportDir)

        // use closes the zip stream even on failure, which also writes the zip's central
        // directory.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(file), BUFFER_SIZE)).use { zipStream ->
            journals.forEach { file ->
                zipStream.putNextEntry(ZipEntry(file.name))

                // Each entry holds the whole file, copied in 1024-byte chunks from an 8 KiB
                // buffered input.
                BufferedInputStream(file.inputStream(), BUFFER_SIZE).use { bufferedInput ->
                    bufferedInput.copyTo(zipStream, 1024)
                }
                Timber.i("$LOG_TAG: " + file.name + " path = " + file.path)
            }
        }

        return file
    }

    /**
     * Extracts the upload URLs from the GraphQL response.
     *
     * This method safely extracts the URLs needed for uploading troubleshooting data.
     *
     * @param response The GraphQL response containing the upload URLs
     * @return The extracted URLs for uploading metadata and journal data
     * @throws IllegalStateException If the URLs cannot be extracted from the response
     */
    private fun extractUrls(
            response: ApolloResponse<TroubleshootingUrlsQuery.Data>
    ): TroubleshootingUrlsQuery.UploadUrls {
        // A response with no data or no uploadUrls throws, and the Single fails before any file is
        // written.
        return response.data?.uploadUrls() ?: throw IllegalStateException(
                "$LOG_TAG: failed to retrieve URLs"
        )
    }

    private fun writeMetadata(): File {
        val gson = GsonBuilder()
                .setPrettyPrinting()
                .create()

        // The timestamp comes from the injected clock, but the dateTime default uses the system
        // clock, so the two fields can differ.
        val json = gson.toJson(
                TroubleshootingMetadata(userEmail, userReport, clock.millis())
        )
        // The logged json includes the user's email and report text.
        Timber.i("$LOG_TAG: json = $json")

        val metadataFile = File(reportDir, METADATA_FILENAME)
        metadataFile.writeText(json)

        return metadataFile
    }

    private fun zipDatabase(): File {
        return zipJournals(File(reportDir, ZIP_FILENAME))
    }

    private fun downloadMetadata(urls: TroubleshootingUrlsQuery.UploadUrls, metadataFile: File): Response {
        return downloadFile(urls.metadataUrl(), metadataFile)
    }

    private fun downloadDatabase(urls: TroubleshootingUrlsQuery.UploadUrls, databaseFile: File): Response {
        return downloadFile(urls.databaseUrl(), databaseFile)
    }

    /**
     * Creates a combined upload operation for metadata and database files.
     *
     * This function:
     * - Creates directories on disk needed by input files
     * - Combines the metadata and database file creation operations
     * - Uploads both files to the given URLs
     * - Returns whether upload to the URL was successful
     *
     * @param createMetadata The task to create the metadata file
     * @param createDataZip The task to create the zip file
     * @param urls The URLs for uploading to the backend
     * @return A single that emits true if both metadata and data were successfully uploaded
     */
    private fun createUploadRequests(
            createMetadata: Single<File>,
            createDataZip: Single<File>,
            urls: TroubleshootingUrlsQuery.UploadUrls
    ): Single<Boolean> {
        // Make sure the report directory exists
        reportDir.mkdirs()

        // Both uploads must emit before the results are combined; if either throws, the whole
        // Single fails.
        return Single.zip(
                createMetadata.map { downloadMetadata(urls, it) },
                createDataZip.map { downloadDatabase(urls, it) },
                ::combineResults
        )
    }

    private fun combineResults(metadataRequest: Response, databaseRequest: Response): Boolean {
        // An HTTP error such as 4xx or 5xx gives false, not a failure.
        return metadataRequest.isSuccessful && databaseRequest.isSuccessful
    }

    /**
     * Executes the troubleshooting upload workflow.
     *
     * This function performs the following steps:
     * 1. Requests the upload URLs from the GraphQL endpoint
     * 2. Creates the metadata file and the database zip file
     * 3. Uploads both files to the provided URLs
     * 4. Deletes the report directory
     * 5. Returns whether the upload was successful
     *
     * @return A [Single] that emits `true` if all uploads succeeded, `false` otherwise
     */
    override fun prepare(): Single<Boolean> {
        // Only the first response from the query is used; an empty stream fails with
        // NoSuchElementException.
        val requestUrls = Rx2Apollo.from(
                apolloClient.query(TroubleshootingUrlsQuery.builder().build())
        )
                .firstOrError()
                .map { extractUrls(it) }

        // Note that these single tasks don't execute right now, but instead are
        // effectively a callback that will execute later.
        val createMetadata = Single.fromCallable { writeMetadata() }
        // Writing the files is deferred until after the URLs are known, so a failed URL query
        // leaves nothing on disk.
        val createDataZip = Single.fromCallable { zipDatabase() }

        // Creates both files and uploads them once the URLs are known
        val requestAndProvideData = requestUrls
                .flatMap { urls ->
                    createUploadRequests(createMetadata, createDataZip, urls)
                }

        // The cleanup deletes the report directory after the upload; the upload result is kept.
        val cleanup = Single.fromCallable {
            // This only runs after the upload emits; on any error the report directory is left in
            // place.
            deleteReportDir()
        }
        // The upload result is passed through unchanged, and the cleanup's own result is ignored.
        return requestAndProvideData.flatMap { uploadResponse ->
            cleanup
                    .map { uploadResponse }
        }
    }

    /**
     * Set the fields required to generate the metadata report.
     *
     * @param userEmail is the user's email
     * @param userReport describes the problem that the user experienced.
     */
    fun setReportFields(userEmail: String?, userReport: String?) = apply {
        this.userEmail = userEmail
        this.userReport = userReport
    }

    /**
     * The JSON field names come from SerializedName, so renaming a property leaves the uploaded
     * format unchanged.
     */
    private class TroubleshootingMetadata(
            @SerializedName("userEmail") private val userEmail: String?,
            @SerializedName("userReport") private val userReport: String?,
            @SerializedName("timestamp") private val timestamp: Long,
            @SerializedName("dateTime") private val dateTime: String =
                    ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            @SerializedName("appVersionCode") private val appVersionCode: Int =
                    132337,
            @SerializedName("appVersionName") private val appVersionName: String =
                    "4.1.10",
            @SerializedName("deviceManufacturer") private val deviceManufacturer: String =
                    Build.MANUFACTURER,
            @SerializedName("deviceModel") private val deviceModel: String =
                    Build.MODEL,
            @SerializedName("osName") private val osName: String = "Android",
            @SerializedName("osVersion") private val osVersion: String =
                    Build.VERSION.RELEASE
    )

    /**
     * Both files are created inside reportDir and are deleted with it.
     */
    companion object {
        // File paths
        private const val METADATA_FILENAME = "metadata.json"

        private const val ZIP_FILENAME = "journals.zip"

        // Buffer sizes
        private const val BUFFER_SIZE = 8 * 1024

        // Logging tags
        private const val LOG_TAG = "Troubleshooting"
    }
}
