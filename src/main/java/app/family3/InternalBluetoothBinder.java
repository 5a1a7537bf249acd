package app.family3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ble.CommandWrapper;
import app.devicestate.Ss2DongleVehicleState;
import com.pelrano.sensorsafe.data.model.aildwrapper.DeviceTypeWrapper;
import com.pelrano.sensorsafe.data.model.db.CarType;
import com.pelrano.sensorsafe.data.model.db.SensorDevice;

/**
 * The binder InternalBluetoothService hands to its clients (BluetoothServiceDelegate). Written in
 * place of the aidl-generated interface, with the calls the service overrides. Only the service's
 * binder object inside the app's own process is served: {@link Stub#asInterface} hands back a proxy
 * that runs each call on a binder thread while the caller waits for its result, as a call to the
 * service in its own process would run.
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

    /** The service behind a binder handed over by onServiceConnected, called on binder threads; or null. */
    public static InternalBluetoothBinder asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof InternalBluetoothBinder) {
        return (InternalBluetoothBinder) Proxy.newProxyInstance(InternalBluetoothBinder.class.getClassLoader(),
            new Class<?>[] {InternalBluetoothBinder.class}, (proxy, method, args) -> transact(local, method, args));
      }
      throw new IllegalStateException("InternalBluetoothBinder is only served inside the app's process");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static final ExecutorService BINDER_THREADS = Executors.newCachedThreadPool(call -> {
      Thread thread = new Thread(call, "binder:InternalBluetoothBinder");
      thread.setDaemon(true);
      return thread;
    });

    /** One call, run on a binder thread; the caller is blocked until it returns or throws. */
    private static Object transact(Object service, Method method, Object[] args) throws Throwable {
      if (method.getDeclaringClass() == Object.class) {
        return method.invoke(service, args);
      }
      try {
        return BINDER_THREADS.submit(() -> method.invoke(service, args)).get();
      } catch (ExecutionException e) {
        Throwable cause = e.getCause();
        throw cause instanceof InvocationTargetException ? cause.getCause() : cause;
      }
    }
  }
}
