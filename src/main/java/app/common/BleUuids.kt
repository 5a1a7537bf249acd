/*
 * Holds fixed BLE UUIDs; only primaryUuid is visible outside this object.
 */
package app.common

import java.util.UUID

object BleUuids {
    val primaryUuid: UUID = UUID.fromString("5CDE8415-5DFD-4521-8280-A5F9937CFE3C")
    private val secondaryUuid: UUID = UUID.fromString("5CDE8411-5DFD-4521-8280-A5F9937CFE3C")
}
