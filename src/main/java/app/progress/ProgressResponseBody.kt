/*
 * Wraps an OkHttp response body so that every read through its source reports progress to a
 * listener. wrap must be called first to set the delegate body and the listener, because source,
 * contentLength and contentType all delegate to that body. The first call to source wraps the
 * delegate's source in a counting source and buffers it, and later calls return that same buffered
 * source.
 */
package app.progress

import app.units.PercentCalculator
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

class ProgressResponseBody : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    private lateinit var responseBody: ResponseBody

    private val calculator = PercentCalculator()

    private lateinit var progressListener: ProgressListener


    fun wrap(responseBody: ResponseBody, progressListener: ProgressListener): ProgressResponseBody {
        this.responseBody = responseBody
        this.progressListener = progressListener
        return this
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = wrapSource(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source {
        return CountingSource(source)
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    inner class CountingSource : ForwardingSource {

        constructor(delegate: Source) : super(delegate)

        /**
         * Cumulative bytes across all reads of this source.
         */
        private var bytesRead = 0L

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val read = super.read(sink, byteCount)
            // A read of -1 marks end of stream and adds nothing, yet the listener below is still
            // called with the unchanged total.
            bytesRead += if (read != -1L) read else 0L
            // The running total and the delegate's content length, which OkHttp reports as -1 when
            // unknown, go to the calculator on every read; after reads of 300 and 200 against a
            // length of 1000, it receives 500 and 1000.
            progressListener.onBytesRead(
                    calculator.percentOf(bytesRead,
                            responseBody.contentLength())
            )
            return read
        }
    }
}
