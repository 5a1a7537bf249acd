/*
 * A sticky foreground service that hosts the device connection logic and exposes it to clients
 * through an IPC binder. Every binder call forwards straight to one of two injected presenters,
 * DeviceConnectionPresenter or DashboardPresenter, which do the work. onCreate builds a
 * per-service Dagger component, registers both receivers, enters the foreground with the permanent
 * notification, and attaches the presenters with this service as their view. onDestroy unregisters
 * the receivers, clears both presenters and removes the foreground notification.
 */
package com.pelrano.sensorsafe.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.alert.AlertCode
import app.ble.CommandWrapper
import app.bluetooth.DeviceConnectionPresenter
import app.bluetooth.KeepAliveManager
import app.bluetooth.NotificationActions
import app.dashboard.DashboardPresenter
import app.dashboard.DashboardView
import app.devicestate.Ss2DongleVehicleState
import app.di.DaggerServiceComponent
import app.di.receivers.AutoReconnectReceiver
import app.di.receivers.PowerSaveModeReceiver
import app.family3.InternalBluetoothBinder
import app.family3.ObdBluetoothStore
import app.notification2.ConnectedCarNotificationFactory
import com.pelrano.sensorsafe.data.model.aildwrapper.DeviceTypeWrapper
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.injection.module.ServiceModule
import javax.inject.Inject

class InternalBluetoothService : Service(), NotificationActions, DashboardView {

    @Inject
    lateinit var dontKillMyApp: KeepAliveManager

    @Inject
    lateinit var obdServicePresenter: DeviceConnectionPresenter

    @Inject
    lateinit var permanentNotificationBuilder: ConnectedCarNotificationFactory

    @Inject
    lateinit var powerSavingReceiver: PowerSaveModeReceiver

    @Inject
    lateinit var serviceReceiver: AutoReconnectReceiver

    @Inject
    lateinit var ss3ServicePresenter: DashboardPresenter

    /**
     * The binder methods do no checking of their own; each hands its arguments to the presenter
     * call written in its body. When tracing a client request, follow that call rather than the
     * binder method's name.
     */
    private val binder = object : InternalBluetoothBinder.Stub() {

        override fun clearPairing(carDescription: String) {
            obdServicePresenter.unifyCarDescription(carDescription)
        }

        override fun connectAddress(macAddress: String) {
            obdServicePresenter.connectDeviceByMac(macAddress)
        }

        // Returns whatever tryTemporaryDisconnect returns.
        override fun checkDeviceStatus(obdDevice: SensorDevice, timestamp: Long) = obdServicePresenter.tryTemporaryDisconnect(obdDevice, timestamp)

        override fun connectDevice(obdDevice: SensorDevice) {
            obdServicePresenter.stopDeviceTracking(obdDevice)
        }

        override fun disconnectAddress(macAddress: String) {
            obdServicePresenter.removeDeviceByMac(macAddress)
        }

        override fun disconnectDevice(obdDevice: SensorDevice) {
            obdServicePresenter.unregisterDeviceFully(obdDevice)
        }

        override fun removeDevice(obdDevice: SensorDevice) {
            obdServicePresenter.disconnectDevice(obdDevice)
        }

        override fun registerCallback(stateStoreBridge: Ss2DongleVehicleState) {
            ss3ServicePresenter.unsubscribeStateStore(stateStoreBridge)
        }

        override fun registerCar(macAddress: String, carDescription: String, type: CarType?) {
            // CarDetail is built from the three arguments in order: MAC, description and type,
            // where the type may be null.
            obdServicePresenter.saveCarDetail(CarDetail(macAddress, carDescription, type))
        }

        override fun registerListener(bluetoothStore: ObdBluetoothStore) {
            obdServicePresenter.setBluetoothStore(bluetoothStore)
        }

        override fun sendConfig(command: CommandWrapper) {
            ss3ServicePresenter.sendCommand(command)
        }

        override fun setDeviceMode(macAddress: String, mode: Int) {
            obdServicePresenter.updateFirmwareVersion(macAddress, mode)
        }

        override fun setDeviceTimestamp(obdDevice: SensorDevice, timestamp: Long) {
            obdServicePresenter.temporarilyDisconnectDevice(obdDevice, timestamp)
        }

        override fun setLastSeen(macAddress: String, timestamp: Long) {
            obdServicePresenter.temporarilyDisconnectDeviceByMac(macAddress, timestamp)
        }

        override fun setScanEnabled(enabled: Boolean) {
            obdServicePresenter.setAutoConnectEnabled(enabled)
        }

        override fun startScan() {
            obdServicePresenter.clearBluetoothStore()
        }

        override fun unregisterCallback(stateStoreBridge: Ss2DongleVehicleState) {
            ss3ServicePresenter.subscribeStateStore(stateStoreBridge)
        }

        override fun updateDeviceType(obdDevice: SensorDevice, newType: DeviceTypeWrapper) {
            // The wrapper is unpacked here, so the presenter receives only its deviceType value.
            obdServicePresenter.changeDeviceType(obdDevice, newType.deviceType)
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()

        // Injection must come first, because every lateinit field is used in the lines right after
        // it. ServiceModule is given this service instance.
        DaggerServiceComponent.builder().serviceModule(ServiceModule(this)).build().injectInternalBluetoothService(this)
        dontKillMyApp.start(this)
        // On an auto-reconnect broadcast, the listener passes the device to disconnectDevice. The
        // unbind listener below clears the presenter's Bluetooth store.
        serviceReceiver.setAutoReconnectListener { obdDevice -> obdServicePresenter.disconnectDevice(obdDevice) }
        serviceReceiver.setUnbindStoreListener { obdServicePresenter.clearBluetoothStore() }
        serviceReceiver.register(this)
        powerSavingReceiver.register(this)

        // Done in onCreate so that a start through startForegroundService, as from BootReceiver,
        // meets the startForeground deadline. The PERMANENT alert code serves as the notification
        // id, and the notification is built with false.
        startForeground(AlertCode.PERMANENT.code, permanentNotificationBuilder.buildConnectedNotification(false))

        obdServicePresenter.attachView(this)
        ss3ServicePresenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both receivers are unregistered with the same context they were registered with in
        // onCreate.
        serviceReceiver.unregister(this)
        powerSavingReceiver.unregister(this)

        obdServicePresenter.clear()
        ss3ServicePresenter.clear()

        stopForeground(STOP_FOREGROUND_REMOVE)
        System.exit(0)
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The intent may then
     * be null, and it is not read here in any case.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    companion object {

        /**
         * Builds an explicit intent with no extras; BootReceiver starts the service with it.
         */
        fun createIntent(context: Context) = Intent(context, InternalBluetoothService::class.java)
    }
}
