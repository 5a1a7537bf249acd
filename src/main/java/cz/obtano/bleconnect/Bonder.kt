/*
 * Removes a device's bond through reflection. It returns false without trying when no bond exists,
 * and false when the reflective call fails.
 */
package cz.obtano.bleconnect

import android.bluetooth.BluetoothDevice
import timber.log.Timber

/**
 * Removes the system pairing (bond) of a device, so the next connection pairs afresh. Android
 * offers no public call for it: the hidden BluetoothDevice.removeBond is called by reflection.
 */
object Bonder {

    /** Returns true when the system accepted the removal; a device that is not bonded is left as is. */
    fun removeBond(device: BluetoothDevice): Boolean {
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            return false
        }
        return try {
            // The hidden method's Boolean result is returned as the system's answer.
            device.javaClass.getMethod("removeBond").invoke(device) as Boolean
        } catch (e: ReflectiveOperationException) {
            Timber.w(e, "removeBond failed for %s", device.address)
            false
        }
    }
}
