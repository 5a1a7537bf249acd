/*
 * An event log record with an id, a timestamp and an optional raw byte payload.
 */
package app.log

data class EventLog(
    var id: Long = 0L,
    val timestamp: Long,
    var data: ByteArray? = null
)
