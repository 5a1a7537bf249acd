/*
 * A stored snapshot with an id, a timestamp, an integer type and a byte payload that defaults to
 * empty.
 */
package app.log

data class Snapshot(
    var id: Long = 0L,
    val timestamp: Long,
    val type: Int,
    val snapshot: ByteArray = byteArrayOf()
)
