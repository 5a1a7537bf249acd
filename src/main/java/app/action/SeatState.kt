/*
 * One seat reading: status, child presence, temperature, battery, communication countdown in
 * seconds and connected device count.
 */
package app.action

data class SeatState(val status: SeatStatus,
                     val childIsPresent: ChildPresence,
                     val temperature: Temperature,
                     val battery: Battery,
                     val communicationCountdownInSeconds: Int,
                     val connectedDevicesCount: Int)
