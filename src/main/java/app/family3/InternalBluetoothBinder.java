/*
 * Defines the Bluetooth service's call contract and the code that carries each call across a
 * binder in both directions. A client gets an implementation from Stub.asInterface: a binder in
 * this process gets a reflective proxy that runs calls on pool threads, and any other binder gets
 * a Proxy. Each Proxy method writes its arguments into a Parcel in a fixed order and transacts
 * with a code; Stub.onTransact reads them back in that order and calls the service's own override.
 * The write order, the read order and the transaction codes must change together, or the other
 * side reads the wrong values. A RuntimeException from the service goes into the reply through
 * writeException, and Proxy.call rethrows it through readException.
 */
package app.family3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ble.CommandWrapper;
import app.devicestate.Ss2DongleVehicleState;
import com.pelrano.sensorsafe.data.model.aildwrapper.DeviceTypeWrapper;
import com.pelrano.sensorsafe.data.model.db.CarType;
import com.pelrano.sensorsafe.data.model.db.SensorDevice;

/**
 * The binder InternalBluetoothService hands to its clients (BluetoothServiceDelegate), in the form
 * of an aidl-generated interface, with the calls the service overrides. The service runs in its own
 * process: {@link Stub#asInterface} wraps its binder in a {@link Stub.Proxy} that writes each call
 * into a Parcel for {@link Stub#onTransact}. Inside one process it hands back a proxy that runs each
 * call on a binder thread while the caller waits for its result, as a call to the service's process
 * would run.
 */
public interface InternalBluetoothBinder extends IInterface {

  void clearPairing(String carDescription) throws RemoteException;

  void connectAddress(String macAddress) throws RemoteException;

  /**
   * This is the only call with a result; the boolean crosses as an int, and any nonzero value
   * means true.
   */
  boolean checkDeviceStatus(SensorDevice obdDevice, long timestamp) throws RemoteException;

  void connectDevice(SensorDevice obdDevice) throws RemoteException;

  void disconnectAddress(String macAddress) throws RemoteException;

  void disconnectDevice(SensorDevice obdDevice) throws RemoteException;

  void removeDevice(SensorDevice obdDevice) throws RemoteException;

  /**
   * The callback crosses as a binder, and the service rebuilds an interface from it with
   * Ss2DongleVehicleState.Stub.asInterface.
   */
  void registerCallback(Ss2DongleVehicleState stateStoreBridge) throws RemoteException;

  void registerCar(String macAddress, String carDescription, CarType type) throws RemoteException;

  /**
   * Like registerCallback, the listener crosses as a strong binder and is rebuilt with
   * ObdBluetoothStore.Stub.asInterface.
   */
  void registerListener(ObdBluetoothStore bluetoothStore) throws RemoteException;

  void sendConfig(CommandWrapper command) throws RemoteException;

  void setDeviceMode(String macAddress, int mode) throws RemoteException;

  void setDeviceTimestamp(SensorDevice obdDevice, long timestamp) throws RemoteException;

  void setLastSeen(String macAddress, long timestamp) throws RemoteException;

  /**
   * The flag crosses as 1 or 0.
   */
  void setScanEnabled(boolean enabled) throws RemoteException;

  void startScan() throws RemoteException;

  void unregisterCallback(Ss2DongleVehicleState stateStoreBridge) throws RemoteException;

  void updateDeviceType(SensorDevice obdDevice, DeviceTypeWrapper newType) throws RemoteException;

  /** The service side: a Binder that carries the implementation as its local interface. */
  abstract class Stub extends Binder implements InternalBluetoothBinder {

    /**
     * The interface token. attachInterface registers the Stub under it, queryLocalInterface looks
     * it up, obtain writes it first in every call, onTransact enforces it and answers
     * INTERFACE_TRANSACTION with it, so both processes must use the same value.
     */
    private static final String DESCRIPTOR = "com.pelrano.sensorsafe.InternalBluetoothBinder";

    /** Transaction codes are the wire contract with the other process; each call keeps its own. */
    static final int TRANSACTION_clearPairing = 1;

    static final int TRANSACTION_connectAddress = 2;

    static final int TRANSACTION_checkDeviceStatus = 3;

    static final int TRANSACTION_connectDevice = 4;

    static final int TRANSACTION_disconnectAddress = 5;

    static final int TRANSACTION_disconnectDevice = 6;

    static final int TRANSACTION_removeDevice = 7;

    static final int TRANSACTION_registerCallback = 8;

    static final int TRANSACTION_registerCar = 9;

    static final int TRANSACTION_registerListener = 10;

    static final int TRANSACTION_sendConfig = 11;

    static final int TRANSACTION_setDeviceMode = 12;

    static final int TRANSACTION_setDeviceTimestamp = 13;

    static final int TRANSACTION_setLastSeen = 14;

    static final int TRANSACTION_setScanEnabled = 15;

    static final int TRANSACTION_startScan = 16;

    static final int TRANSACTION_unregisterCallback = 17;

    /**
     * onTransact treats the range from TRANSACTION_clearPairing to this code as its own, so a new
     * call needs the next code and that upper bound moved to it.
     */
    static final int TRANSACTION_updateDeviceType = 18;

    public Stub() {
      // Registering under DESCRIPTOR lets asInterface, in the same process, find this Stub through
      // queryLocalInterface instead of wrapping it in a Proxy.
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * The service behind a binder handed over by onServiceConnected; or null. The service's binder
     * in this process is called on binder threads, any other binder through a {@link Proxy}.
     */
    public static InternalBluetoothBinder asInterface(IBinder binder) {
      // A null binder gives null rather than a proxy, so callers must check the result.
      if (binder == null) {
        return null;
      }
      // Non-null only for a binder in this process that attached an interface under DESCRIPTOR,
      // which is a Stub.
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof InternalBluetoothBinder) {
        // The dynamic proxy implements only InternalBluetoothBinder, and every call on it,
        // asBinder included, is routed to transact with the local service.
        return (InternalBluetoothBinder) java.lang.reflect.Proxy.newProxyInstance(InternalBluetoothBinder.class.getClassLoader(),
            new Class<?>[] {InternalBluetoothBinder.class}, (proxy, method, args) -> transact(local, method, args));
      }
      // Any other binder, such as one from the service's own process, is wrapped so that each call
      // is marshalled.
      return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /**
     * In a cached pool, idle threads are reused and new ones are made when all are busy, so
     * concurrent calls never queue behind each other. Daemon threads do not keep the process's JVM
     * alive.
     */
    private static final ExecutorService BINDER_THREADS = Executors.newCachedThreadPool(call -> {
      Thread thread = new Thread(call, "binder:InternalBluetoothBinder");
      thread.setDaemon(true);
      return thread;
    });

    /** One call, run on a binder thread; the caller is blocked until it returns or throws. */
    private static Object transact(Object service, Method method, Object[] args) throws Throwable {
      // equals, hashCode and toString on the proxy run at once on the calling thread against the
      // service object, without a thread switch.
      if (method.getDeclaringClass() == Object.class) {
        return method.invoke(service, args);
      }
      try {
        // submit then get blocks the caller until the pool thread finishes, so the call stays
        // synchronous, as a cross-process transact is.
        return BINDER_THREADS.submit(() -> method.invoke(service, args)).get();
      } catch (ExecutionException e) {
        // Method.invoke wraps what the service threw in InvocationTargetException, and the
        // executor wraps that in ExecutionException. Unwrapping both hands the caller the
        // service's own exception; any other cause is rethrown as it is.
        Throwable cause = e.getCause();
        throw cause instanceof InvocationTargetException ? cause.getCause() : cause;
      }
    }

    /**
     * Reads each call's arguments in the order its Proxy method writes them, and writes its result,
     * or the exception it threw, into the reply.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // INTERFACE_TRANSACTION is answered before the range check because its code lies outside
      // this interface's range.
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      // Codes outside this interface's range go to Binder's default handling.
      if (code < TRANSACTION_clearPairing || code > TRANSACTION_updateDeviceType) {
        return super.onTransact(code, data, reply, flags);
      }
      // Throws SecurityException, before any argument is read, when the parcel does not start with
      // the DESCRIPTOR token that Proxy.obtain writes; the throw happens outside the try.
      data.enforceInterface(DESCRIPTOR);
      try {
        // Each case reads in exactly the order the matching Proxy method wrote. For example,
        // registerCar reads two strings and then a flagged CarType, to match writeString,
        // writeString and writeNullable.
        switch (code) {
          case TRANSACTION_clearPairing:
            clearPairing(data.readString());
            break;
          case TRANSACTION_connectAddress:
            connectAddress(data.readString());
            break;
          // The result case writes the no-exception header and then the boolean as 1 or 0. It
          // returns early so that the shared header below is not written a second time.
          case TRANSACTION_checkDeviceStatus: {
            boolean _result = checkDeviceStatus(readNullable(data, SensorDevice.CREATOR), data.readLong());
            reply.writeNoException();
            reply.writeInt(_result ? 1 : 0);
            return true;
          }
          case TRANSACTION_connectDevice:
            connectDevice(readNullable(data, SensorDevice.CREATOR));
            break;
          case TRANSACTION_disconnectAddress:
            disconnectAddress(data.readString());
            break;
          case TRANSACTION_disconnectDevice:
            disconnectDevice(readNullable(data, SensorDevice.CREATOR));
            break;
          case TRANSACTION_removeDevice:
            removeDevice(readNullable(data, SensorDevice.CREATOR));
            break;
          case TRANSACTION_registerCallback:
            registerCallback(Ss2DongleVehicleState.Stub.asInterface(data.readStrongBinder()));
            break;
          case TRANSACTION_registerCar:
            registerCar(data.readString(), data.readString(), readNullable(data, CarType.CREATOR));
            break;
          case TRANSACTION_registerListener:
            registerListener(ObdBluetoothStore.Stub.asInterface(data.readStrongBinder()));
            break;
          case TRANSACTION_sendConfig:
            sendConfig(readNullable(data, CommandWrapper.CREATOR));
            break;
          case TRANSACTION_setDeviceMode:
            setDeviceMode(data.readString(), data.readInt());
            break;
          case TRANSACTION_setDeviceTimestamp:
            setDeviceTimestamp(readNullable(data, SensorDevice.CREATOR), data.readLong());
            break;
          case TRANSACTION_setLastSeen:
            setLastSeen(data.readString(), data.readLong());
            break;
          case TRANSACTION_setScanEnabled:
            // Any nonzero int is true, to match the 1 or 0 that Proxy.setScanEnabled writes.
            setScanEnabled(0 != data.readInt());
            break;
          case TRANSACTION_startScan:
            startScan();
            break;
          case TRANSACTION_unregisterCallback:
            unregisterCallback(Ss2DongleVehicleState.Stub.asInterface(data.readStrongBinder()));
            break;
          case TRANSACTION_updateDeviceType:
            updateDeviceType(readNullable(data, SensorDevice.CREATOR), readNullable(data, DeviceTypeWrapper.CREATOR));
            break;
        }
      } catch (RuntimeException e) {
        // The RuntimeException goes into the reply for Proxy.call to rethrow in the caller.
        // Checked exceptions are not caught here and leave onTransact.
        reply.writeException(e);
        return true;
      }
      // Every void call ends here, and its reply holds only the header that Proxy.call consumes
      // with readException.
      reply.writeNoException();
      return true;
    }

    /** A nullable parcelable is a flag, 0 for null, then the object itself. */
    private static <T> T readNullable(Parcel data, Parcelable.Creator<T> creator) {
      // A flag of 0 gives null and uses up only the int. Any other value makes the creator read
      // the object from the bytes that follow, for example a flag of 1 and then the SensorDevice
      // fields.
      return 0 != data.readInt() ? creator.createFromParcel(data) : null;
    }

    /**
     * The mirror of readNullable: 1 followed by the object's writeToParcel output, or a lone 0 for
     * null. This keeps both sides in step when an argument is missing.
     */
    private static void writeNullable(Parcel data, Parcelable value) {
      if (value != null) {
        data.writeInt(1);
        value.writeToParcel(data, 0);
      } else {
        data.writeInt(0);
      }
    }

    /** The client side in the app's process: each call becomes a blocking transact on the service's binder. */
    private static class Proxy implements InternalBluetoothBinder {
      /**
       * The binder every call transacts on; asBinder returns it.
       */
      private final IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      /** A call's parcel, with the interface token that onTransact enforces. */
      private static Parcel obtain() {
        // The Parcel comes from the system pool, and call recycles it in every case, so nothing
        // may use it after it is handed to call.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
      }

      /** Sends the call and rethrows what the service threw; the reply is left for its result. */
      private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
          // A flags value of 0 makes the transact synchronous: it returns only after the service
          // has written the reply.
          mRemote.transact(code, data, reply, 0);
          // Rethrows the exception that onTransact wrote. Otherwise the read position is left
          // after the header, at any result.
          reply.readException();
          return reply;
        } catch (RemoteException | RuntimeException e) {
          // A failed reply is recycled before rethrowing, so only a successful reply reaches the
          // caller, who must then recycle it.
          reply.recycle();
          throw e;
        } finally {
          // The request parcel is recycled whether the transact succeeds or fails.
          data.recycle();
        }
      }

      private void send(int code, Parcel data) throws RemoteException {
        // For calls without a result, the reply holds only the header, so it is recycled at once.
        call(code, data).recycle();
      }

      @Override
      public void clearPairing(String carDescription) throws RemoteException {
        Parcel data = obtain();
        data.writeString(carDescription);
        send(TRANSACTION_clearPairing, data);
      }

      @Override
      public void connectAddress(String macAddress) throws RemoteException {
        Parcel data = obtain();
        data.writeString(macAddress);
        send(TRANSACTION_connectAddress, data);
      }

      @Override
      public boolean checkDeviceStatus(SensorDevice obdDevice, long timestamp) throws RemoteException {
        Parcel data = obtain();
        writeNullable(data, obdDevice);
        data.writeLong(timestamp);
        Parcel reply = call(TRANSACTION_checkDeviceStatus, data);
        try {
          // Reads the int written after the header; the finally recycles the reply even if that
          // read fails.
          return 0 != reply.readInt();
        } finally {
          reply.recycle();
        }
      }

      @Override
      public void connectDevice(SensorDevice obdDevice) throws RemoteException {
        Parcel data = obtain();
        writeNullable(data, obdDevice);
        send(TRANSACTION_connectDevice, data);
      }

      @Override
      public void disconnectAddress(String macAddress) throws RemoteException {
        Parcel data = obtain();
        data.writeString(macAddress);
        send(TRANSACTION_disconnectAddress, data);
      }

      @Override
      public void disconnectDevice(SensorDevice obdDevice) throws RemoteException {
        Parcel data = obtain();
        writeNullable(data, obdDevice);
        send(TRANSACTION_disconnectDevice, data);
      }

      @Override
      public void removeDevice(SensorDevice obdDevice) throws RemoteException {
        Parcel data = obtain();
        writeNullable(data, obdDevice);
        send(TRANSACTION_removeDevice, data);
      }

      @Override
      public void registerCallback(Ss2DongleVehicleState stateStoreBridge) throws RemoteException {
        Parcel data = obtain();
        // A null callback is sent as a null binder; otherwise its binder is sent, and the service
        // side rebuilds an interface from it.
        data.writeStrongBinder(stateStoreBridge != null ? stateStoreBridge.asBinder() : null);
        send(TRANSACTION_registerCallback, data);
      }

      @Override
      public void registerCar(String macAddress, String carDescription, CarType type) throws RemoteException {
        Parcel data = obtain();
        data.writeString(macAddress);
        data.writeString(carDescription);
        writeNullable(data, type);
        send(TRANSACTION_registerCar, data);
      }

      @Override
      public void registerListener(ObdBluetoothStore bluetoothStore) throws RemoteException {
        Parcel data = obtain();
        data.writeStrongBinder(bluetoothStore != null ? bluetoothStore.asBinder() : null);
        send(TRANSACTION_registerListener, data);
      }

      @Override
      public void sendConfig(CommandWrapper command) throws RemoteException {
        Parcel data = obtain();
        writeNullable(data, command);
        send(TRANSACTION_sendConfig, data);
      }

      @Override
      public void setDeviceMode(String macAddress, int mode) throws RemoteException {
        Parcel data = obtain();
        data.writeString(macAddress);
        data.writeInt(mode);
        send(TRANSACTION_setDeviceMode, data);
      }

      @Override
      public void setDeviceTimestamp(SensorDevice obdDevice, long timestamp) throws RemoteException {
        Parcel data = obtain();
        writeNullable(data, obdDevice);
        data.writeLong(timestamp);
        send(TRANSACTION_setDeviceTimestamp, data);
      }

      @Override
      public void setLastSeen(String macAddress, long timestamp) throws RemoteException {
        Parcel data = obtain();
        data.writeString(macAddress);
        data.writeLong(timestamp);
        send(TRANSACTION_setLastSeen, data);
      }

      @Override
      public void setScanEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtain();
        data.writeInt(enabled ? 1 : 0);
        send(TRANSACTION_setScanEnabled, data);
      }

      @Override
      public void startScan() throws RemoteException {
        // Only the interface token is sent, and onTransact reads no arguments for this code.
        send(TRANSACTION_startScan, obtain());
      }

      @Override
      public void unregisterCallback(Ss2DongleVehicleState stateStoreBridge) throws RemoteException {
        Parcel data = obtain();
        data.writeStrongBinder(stateStoreBridge != null ? stateStoreBridge.asBinder() : null);
        send(TRANSACTION_unregisterCallback, data);
      }

      @Override
      public void updateDeviceType(SensorDevice obdDevice, DeviceTypeWrapper newType) throws RemoteException {
        Parcel data = obtain();
        writeNullable(data, obdDevice);
        writeNullable(data, newType);
        send(TRANSACTION_updateDeviceType, data);
      }

      @Override
      public IBinder asBinder() {
        // Returns the remote binder, not this Proxy, so passing it on hands over the service's
        // binder itself.
        return mRemote;
      }
    }
  }
}
