/*
 * Both variants keep the raw code, so distinct codes stay distinguishable.
 */
package app.action

/**
 * Status reported by an SS3 seat: normal, or any other status, each keeping its raw code.
 */
sealed class SeatStatus {
    data class NormalSeatStatus(val code: Int) : SeatStatus()

    data class OtherSeatStatus(val code: Int) : SeatStatus()
}
