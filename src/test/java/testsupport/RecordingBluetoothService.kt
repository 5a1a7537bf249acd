/*
 * Implements the app's InternalBluetoothBinder stub, so screens bind to it in place of the real
 * service. A test builds it and calls bindFor, then lets screens bind. Afterwards it reads calls
 * and commands, or pushes devices through store and states through sendState. Binder calls may
 * arrive on threads other than the test's, so the lists are copy-on-write and store is volatile.
 */
package testsupport

import android.app.Application
import android.content.ComponentName
import app.ble.CommandWrapper
import app.devicestate.Ss2DongleVehicleState
import app.devicestate.StateView
import app.family3.InternalBluetoothBinder
import app.family3.ObdBluetoothStore
import com.pelrano.sensorsafe.data.model.aildwrapper.DeviceTypeWrapper
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.service.InternalBluetoothService
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs.CommandDTO
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf

/**
 * The Bluetooth service's binder as screens see it once bound: it records what the screens ask of
 * the service (under what the service does with each binder call, see InternalBluetoothService)
 * and keeps the store callbacks screens hand it, so a test can report devices as the service would.
 */
class RecordingBluetoothService : InternalBluetoothBinder.Stub() {
    /**
     * One text line per recorded call: a word, the MAC and, for setLastSeen, the timestamp, e.g.
     * "pause <mac> 1000".
     */
    val calls = CopyOnWriteArrayList<String>()
    /**
     * The CommandDTO held by each CommandWrapper passed to sendConfig, in arrival order.
     */
    val commands = CopyOnWriteArrayList<CommandDTO>()
    /**
     * The last ObdBluetoothStore registered; null until a screen registers one.
     */
    @Volatile var store: ObdBluetoothStore? = null
    val stateListeners = CopyOnWriteArrayList<Ss2DongleVehicleState>()

    /** Sends a device state to every bound screen, as the service does. */
    fun sendState(state: StateView) = stateListeners.forEach { it.sendState(state) }

    /** Makes every bindService to InternalBluetoothService connect to this binder. */
    fun bindFor(app: Application) = apply {
        // Matching is by intent, so only bindService calls whose intent equals
        // InternalBluetoothService.createIntent(app) reach this binder; the ComponentName is what
        // the connection reports.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(InternalBluetoothService.createIntent(app),
            ComponentName(app, InternalBluetoothService::class.java), this)
    }

    override fun registerListener(bluetoothStore: ObdBluetoothStore) { store = bluetoothStore }
    override fun unregisterCallback(stateStoreBridge: Ss2DongleVehicleState) { stateListeners += stateStoreBridge }
    override fun removeDevice(obdDevice: SensorDevice) { calls += "reconnect ${obdDevice.macAddress}" }
    override fun setLastSeen(macAddress: String, timestamp: Long) { calls += "pause $macAddress $timestamp" }
    override fun disconnectDevice(obdDevice: SensorDevice) { calls += "unregister ${obdDevice.macAddress}" }
    override fun sendConfig(command: CommandWrapper) { commands += command.holder }
    /**
     * The calls below are not recorded and are accepted without effect; checkDeviceStatus always
     * answers false.
     */
    override fun clearPairing(carDescription: String) = Unit
    override fun connectAddress(macAddress: String) = Unit
    override fun checkDeviceStatus(obdDevice: SensorDevice, timestamp: Long) = false
    override fun connectDevice(obdDevice: SensorDevice) = Unit
    override fun disconnectAddress(macAddress: String) = Unit
    override fun registerCallback(stateStoreBridge: Ss2DongleVehicleState) = Unit
    override fun registerCar(macAddress: String, carDescription: String, type: CarType?) = Unit
    override fun setDeviceMode(macAddress: String, mode: Int) = Unit
    override fun setDeviceTimestamp(obdDevice: SensorDevice, timestamp: Long) = Unit
    override fun setScanEnabled(enabled: Boolean) = Unit
    override fun startScan() = Unit
    override fun updateDeviceType(obdDevice: SensorDevice, newType: DeviceTypeWrapper) = Unit
}
