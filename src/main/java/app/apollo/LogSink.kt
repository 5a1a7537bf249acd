/*
 * Logging target taking a priority, an optional tag, an optional throwable and varargs.
 */
package app.apollo

interface LogSink {
    fun log(priority: Int, tag: String?, t: Throwable?, vararg args: Any?)
}
