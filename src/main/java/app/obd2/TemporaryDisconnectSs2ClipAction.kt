/*
 * Wraps setLastSeen on the bound bluetooth service for one clip in a Completable, using the MAC
 * address and timeout given to configure.
 */
package app.obd2

import app.task.CompletableTask
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Temporarily disconnects an SS2 chest clip through the bound bluetooth service.
 */
class TemporaryDisconnectSs2ClipAction @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : CompletableTask() {

    private var timeoutMs: Long = 0L
    private lateinit var macAddress: String

    /**
     * Must run before subscription, because the action reads both values only when the Completable
     * executes.
     */
    fun configure(macAddress: String, timeoutMs: Long): TemporaryDisconnectSs2ClipAction {
        this.macAddress = macAddress
        this.timeoutMs = timeoutMs
        return this
    }

    override fun prepare(): Completable {
        return Completable.fromAction {
            disconnectTemporarily()
        }
    }

    private fun disconnectTemporarily() {
        // A null result throws IllegalStateException, failing the Completable.
        this.bluetoothServiceDelegate.getService()?.setLastSeen(macAddress, timeoutMs)
            ?: throw IllegalStateException("Failed to temporary disconnect SS2 chest clip")
    }
}
