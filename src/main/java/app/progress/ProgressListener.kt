/*
 * Receives a progress value reported as a response body is read.
 */
package app.progress

interface ProgressListener {
    fun onBytesRead(percentOfBytes: Long)
}
