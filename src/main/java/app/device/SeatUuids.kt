package app.device

import java.util.UUID

/**
 * UUIDs of the seat.
 */
object SeatUuids {
    // Same as seatPUuid, with the digit before the dash replaced by (index + 3) in hex
    fun seatUuid(index: Int): UUID =
            UUID.fromString("299F000${(index + 3).toString(16)}-5CD8-6BB0-D34C-3E86DCB072E4")

    /**
     * Comments on this object do not identify which characteristic or service each UUID names.
     */
    val firstUuid: UUID = UUID.fromString("7ADA0002-0633-6BBF-B447-434B6BD5E10A")

    val secondUuid: UUID = UUID.fromString("6B880002-7A7E-678A-CE40-8A0AB472E2B0")

    val seatPUuid: UUID = UUID.fromString("299F0002-5CD8-6BB0-D34C-3E86DCB072E4")
}
