/*
 * Downloads a URL into a local file with a blocking OkHttp call, throwing IOException on any
 * unsuccessful response and otherwise streaming the body into the file.
 */
package app.download

import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

class FileDownloader @Inject constructor(
    private val client: OkHttpClient
) {
    @Throws(IOException::class)
    fun download(url: String, file: File) {
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected response code ${response.code}")
        }
        val sink = file.sink().buffer()

        // A null body writes nothing, leaving the file empty.
        response.body?.let { sink.writeAll(it.source()) }
        sink.close()
    }
}
