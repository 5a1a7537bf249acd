/*
 * Equality and hash use only macAddress, so two identifiers with the same MAC but different serial
 * numbers are equal and collide as map keys.
 */
package app.action

class SeatIdentifier(val macAddress: String, val serialNumber: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SeatIdentifier
        if (macAddress != other.macAddress) return false
        return true
    }

    override fun hashCode(): Int {
        return macAddress.hashCode()
    }

    override fun toString(): String {
        return "SeatIdentifier(macAddress=$macAddress, serialNumber=$serialNumber)"
    }
}
