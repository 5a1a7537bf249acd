package app.schedule

/**
 * What the "child buckled" notification shows for a seat that has just been buckled: the product,
 * and the name the seat was set up with (the child's), which may be missing. The mac address
 * keeps one notification per seat.
 */
data class ScheduleClipBuckledData(
    val macAddress: String,
    val productName: String,
    val configurationName: String?,
)
