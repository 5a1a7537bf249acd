/*
 * A named lock that can span processes, built on binding an Android LocalServerSocket name.
 * withLock polls every 10 ms to bind the name until the timeout and throws IllegalStateException
 * if the name stays taken. It then runs the computation and closes the socket in finally. All
 * entry points are synchronized on the instance, so a second withLock on the same object waits for
 * the first. release closes a held socket from outside a computation.
 */
package app.support

import android.net.LocalServerSocket
import java.io.IOException

class InterProcessLock(private val name: String) {

    @Volatile private var socket: LocalServerSocket? = null

    @Synchronized
    fun release() {
        socket?.close()
        socket = null
    }

    @Synchronized
    @Throws(IOException::class, IllegalStateException::class)
    fun <ResultT> withLock(timeoutMillis: Long, computation: () -> ResultT): ResultT {
        val currentSocket = acquireSocket(timeoutMillis)
            ?: throw IllegalStateException("Socked lock wasn't freed after " + timeoutMillis + "ms")
        return runAndRelease(currentSocket, computation)
    }

    @Synchronized
    private fun acquireSocket(timeoutMillis: Long): LocalServerSocket? {
        // A timeout of zero or less skips the loop and returns null at once.
        val end = System.currentTimeMillis() + timeoutMillis

        while (System.currentTimeMillis() < end) {
            try {
                return openSocket()
            } catch (e: IOException) {
                try {
                    // Interrupts are swallowed and polling continues until the deadline.
                    Thread.sleep(10)
                } catch (e: InterruptedException) {
                    //ignore
                }
            }
        }

        return null
    }

    // Binding the socket name fails while another holder still owns it, which makes it usable as a lock.
    @Synchronized
    @Throws(IOException::class)
    private fun openSocket(): LocalServerSocket {
        // An IllegalStateException is not caught by the IOException retry in acquireSocket, so it
        // leaves withLock at once.
        if (socket != null) throw IllegalStateException("Lock is already locked.")
        val result = LocalServerSocket(name)
        socket = result
        return result
    }


    @Throws(IOException::class)
    private fun closeSocket(socket: LocalServerSocket, e: Throwable?) {
        if (e == null) {
            socket.close()
        } else {
            try {
                socket.close()
            } catch (closingException: Throwable) {
                // A failure while closing is attached as suppressed, so the computation's own
                // exception stays the one rethrown.
                e.addSuppressed(closingException)
            }
        }
    }

    @Throws(IOException::class)
    private fun <ResultT> runAndRelease(
        currentSocket: LocalServerSocket,
        computation: () -> ResultT
    ): ResultT {
        var error: Throwable? = null
        try {
            return computation()
        } catch (t: Throwable) {
            error = t
            throw t
        } finally {
            closeSocket(currentSocket, error)
            // Cleared even when closing fails, so the next openSocket does not report the lock as
            // already held.
            socket = null
        }
    }
}
