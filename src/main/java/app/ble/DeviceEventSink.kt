/*
 * Receives the device events BleDeviceManager emits, plus app actions; also disposable.
 */
package app.ble

import app.action.AppAction
import app.action.DeviceEvent
import io.reactivex.disposables.Disposable

interface DeviceEventSink : Disposable {
    fun emit(event: DeviceEvent)
    fun dispatch(action: AppAction)
    fun initialize()
}
