/*
 * Pairs a seat identifier with its seat information in one value.
 */
package app.action

data class IdentifiedSeatInfo(
    val identifier: SeatIdentifier,
    val seatInfo: SeatInfo
)
