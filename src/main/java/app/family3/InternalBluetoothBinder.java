package app.family3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.ble.CommandWrapper;
import app.devicestate.Ss2DongleVehicleState;
import com.pelrano.sensorsafe.data.model.aildwrapper.DeviceTypeWrapper;
import com.pelrano.sensorsafe.data.model.db.CarType;
import com.pelrano.sensorsafe.data.model.db.SensorDevice;

/**
 * The binder InternalBluetoothService hands to its clients (BluetoothServiceDelegate). Written in
 * place of the aidl-generated interface, with the calls the service overrides. The service runs in
 * the app's own process, so {@link Stub#asInterface} hands back the service's own binder object and
 * every call is a direct call.
 */
public interface InternalBluetoothBinder extends IInterface {

  void clearPairing(String carDescription);

  void connectAddress(String macAddress);

  boolean checkDeviceStatus(SensorDevice obdDevice, long timestamp);

  void connectDevice(SensorDevice obdDevice);

  void disconnectAddress(String macAddress);

  void disconnectDevice(SensorDevice obdDevice);

  void removeDevice(SensorDevice obdDevice);

  void registerCallback(Ss2DongleVehicleState stateStoreBridge);

  void registerCar(String macAddress, String carDescription, CarType type);

  void registerListener(ObdBluetoothStore bluetoothStore);

  void sendConfig(CommandWrapper command);

  void setDeviceMode(String macAddress, int mode);

  void setDeviceTimestamp(SensorDevice obdDevice, long timestamp);

  void setLastSeen(String macAddress, long timestamp);

  void setScanEnabled(boolean enabled);

  void startScan();

  void unregisterCallback(Ss2DongleVehicleState stateStoreBridge);

  void updateDeviceType(SensorDevice obdDevice, DeviceTypeWrapper newType);

  /** The service side: a Binder that carries the implementation as its local interface. */
  abstract class Stub extends Binder implements InternalBluetoothBinder {

    private static final String DESCRIPTOR = "com.pelrano.sensorsafe.InternalBluetoothBinder";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /** The implementation behind a binder handed over by onServiceConnected, or null. */
    public static InternalBluetoothBinder asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof InternalBluetoothBinder) {
        return (InternalBluetoothBinder) local;
      }
      throw new IllegalStateException("InternalBluetoothBinder is only served inside the app's process");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
