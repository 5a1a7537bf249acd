/*
 * Declares a remote interface of ten calls about sensor devices, cars and related records, along
 * with the Binder plumbing that carries each call between processes. On the calling side,
 * asInterface returns the local object when the binder lives in the same process; otherwise it
 * wraps the binder in Proxy. Proxy writes the interface token and then the arguments into a Parcel
 * and sends them under a numbered transaction code. On the receiving side, Stub.onTransact checks
 * the token, rebuilds the arguments in the same order and calls the abstract method that a
 * subclass implements. Both sides must agree on the codes, on argument order and on the null
 * markers.
 */
package app.family3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelrano.sensorsafe.data.model.db.Car;
import com.pelrano.sensorsafe.data.model.db.CarDetail;
import com.pelrano.sensorsafe.data.model.db.CalraZo;
import com.pelrano.sensorsafe.data.model.db.ClipDevice;
import com.pelrano.sensorsafe.data.model.db.DeviceConnectionStatus;
import com.pelrano.sensorsafe.data.model.db.SensorDevice;

import java.util.List;

public interface ObdBluetoothStore extends IInterface {
  /**
   * When reached through a Proxy, each implementation runs inside onTransact in the receiving
   * process; a same-process caller that got the object from asInterface calls it directly, with no
   * parceling.
   */
  void onClipDevice(ClipDevice device) throws RemoteException;

  void pairDeviceWithCar(SensorDevice device, Car car) throws RemoteException;

  void setDeviceEnabled(SensorDevice device, boolean enabled) throws RemoteException;

  void saveChestClips(SensorDevice device, List<CalraZo> newClips) throws RemoteException;

  void onConnectionStatuses(List<DeviceConnectionStatus> connectionStatuses) throws RemoteException;

  void onDevices(List<SensorDevice> devices) throws RemoteException;

  void removeDevice(SensorDevice device) throws RemoteException;

  void onCarDetails(List<CarDetail> carDetails) throws RemoteException;

  void connectDevice(SensorDevice device) throws RemoteException;

  void onClipDevices(List<ClipDevice> devices) throws RemoteException;

  /**
   * Subclasses supply the ten methods. The Stub is itself the Binder, so asBinder returns this and
   * incoming transactions land in onTransact.
   */
  public static abstract class Stub extends Binder implements ObdBluetoothStore {
    /**
     * Interface token written first by every Proxy call and checked by enforceInterface in
     * onTransact, which throws SecurityException on a mismatch. It is also the key under which the
     * constructor registers the local interface.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelrano.sensorsafe.IObdBluetoothStore";

    /**
     * Wire codes 1 to 10, one per method, listed alphabetically rather than by value. Proxy and
     * onTransact must use the same number for the same method, or a call runs the wrong method.
     */
    static final int TRANSACTION_connectDevice = 7;

    static final int TRANSACTION_onCarDetails = 10;

    static final int TRANSACTION_onClipDevice = 9;

    static final int TRANSACTION_onClipDevices = 8;

    static final int TRANSACTION_onConnectionStatuses = 4;

    static final int TRANSACTION_onDevices = 5;

    static final int TRANSACTION_pairDeviceWithCar = 1;

    static final int TRANSACTION_removeDevice = 6;

    static final int TRANSACTION_saveChestClips = 2;

    static final int TRANSACTION_setDeviceEnabled = 3;

    /**
     * Construct the stub at attach it to the interface.
     */
    public Stub() {
      // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface return this
      // object directly to same-process callers.
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.pelrano.sensorsafe.IObdBluetoothStore
     * interface, generating a proxy if needed.
     */
    public static ObdBluetoothStore asInterface(IBinder obj) {
      // A null binder yields null rather than a Proxy, so callers must check the result.
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test handles a local object registered under the same descriptor that does
      // not implement this interface; such a binder falls through to a new Proxy.
      if (((iin != null) && (iin instanceof ObdBluetoothStore))) {
        return ((ObdBluetoothStore) iin);
      }
      return new ObdBluetoothStore.Stub.Proxy(obj);
    }

    /**
     * Returns the default implementation of ObdBluetoothStore if one was
     * specified.
     */
    public static ObdBluetoothStore getDefaultImpl() {
      // Stays null unless something assigns Proxy.sDefaultImpl; Proxy methods consult it only when
      // transact returns false.
      return ObdBluetoothStore.Stub.Proxy.sDefaultImpl;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply,
        int flags) throws RemoteException {
      switch (code) {
        // Answers the standard descriptor query without a token check, so the other side can learn
        // which interface this binder serves.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_pairDeviceWithCar: {
          // Every case checks the leading token before reading any argument, so a parcel meant for
          // another interface is rejected first.
          data.enforceInterface(DESCRIPTOR);
          SensorDevice _arg0 = null;
          // A leading int of 0 is the null marker written by Proxy; any other value means a full
          // object follows. So pairDeviceWithCar can receive null for either parameter.
          if ((0 != data.readInt())) {
            _arg0 = SensorDevice.CREATOR.createFromParcel(data);
          }
          Car _arg1 = null;
          if ((0 != data.readInt())) {
            _arg1 = Car.CREATOR.createFromParcel(data);
          }
          pairDeviceWithCar(_arg0, _arg1);
          // Marks the reply as successful, so the Proxy's readException returns without throwing.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_saveChestClips: {
          data.enforceInterface(DESCRIPTOR);
          SensorDevice _arg0 = null;
          if ((0 != data.readInt())) {
            _arg0 = SensorDevice.CREATOR.createFromParcel(data);
          }
          // createTypedArrayList reads a length first; a null list sent by writeTypedList comes
          // back as null, and an empty list as an empty list.
          java.util.List<CalraZo> _arg1 = data.createTypedArrayList(CalraZo.CREATOR);
          saveChestClips(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setDeviceEnabled: {
          data.enforceInterface(DESCRIPTOR);
          SensorDevice _arg0 = null;
          if ((0 != data.readInt())) {
            _arg0 = SensorDevice.CREATOR.createFromParcel(data);
          }
          boolean _arg1;
          // The boolean travels as an int: 0 is false and any other value is true, matching the 1
          // or 0 that Proxy writes.
          _arg1 = (0 != data.readInt());
          setDeviceEnabled(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onConnectionStatuses: {
          data.enforceInterface(DESCRIPTOR);
          java.util.List<DeviceConnectionStatus> _arg0 = data.createTypedArrayList(DeviceConnectionStatus.CREATOR);
          onConnectionStatuses(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onDevices: {
          data.enforceInterface(DESCRIPTOR);
          java.util.List<SensorDevice> _arg0 = data.createTypedArrayList(SensorDevice.CREATOR);
          onDevices(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeDevice: {
          data.enforceInterface(DESCRIPTOR);
          SensorDevice _arg0 = null;
          if ((0 != data.readInt())) {
            _arg0 = SensorDevice.CREATOR.createFromParcel(data);
          }
          removeDevice(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_connectDevice: {
          data.enforceInterface(DESCRIPTOR);
          SensorDevice _arg0 = null;
          if ((0 != data.readInt())) {
            _arg0 = SensorDevice.CREATOR.createFromParcel(data);
          }
          connectDevice(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onClipDevices: {
          data.enforceInterface(DESCRIPTOR);
          java.util.List<ClipDevice> _arg0 = data.createTypedArrayList(ClipDevice.CREATOR);
          onClipDevices(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onClipDevice: {
          data.enforceInterface(DESCRIPTOR);
          ClipDevice _arg0 = null;
          if ((0 != data.readInt())) {
            _arg0 = ClipDevice.CREATOR.createFromParcel(data);
          }
          onClipDevice(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCarDetails: {
          data.enforceInterface(DESCRIPTOR);
          java.util.List<CarDetail> _arg0 = data.createTypedArrayList(CarDetail.CREATOR);
          onCarDetails(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          // Unknown codes go to Binder's default handling, which returns false for codes it does
          // not know; the Proxy then turns to the default implementation, if one is set.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * Client side used when the binder belongs to another process. Each method writes its
     * arguments in the exact order onTransact reads them, then calls transact with flags 0, so the
     * call blocks until the reply comes back.
     */
    private static class Proxy implements ObdBluetoothStore {
      /**
       * Static and shared by all proxies; when set, it receives a call whenever transact reports
       * the code as unhandled.
       */
      public static ObdBluetoothStore sDefaultImpl;

      /**
       * The binder of the remote Stub; every transaction goes through it, and asBinder hands it
       * back.
       */
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public void connectDevice(SensorDevice device) throws RemoteException {
        // Both parcels come from the system pool and go back to it in finally, even when transact
        // or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The 1 or 0 presence flag comes before the object; onTransact reads it to decide
          // whether to call SensorDevice.CREATOR.
          if ((device != null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_connectDevice, _data, _reply, 0);
          // A false status means the other side did not handle the code. If a default
          // implementation exists, the call is sent to it instead, and the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().connectDevice(device);
            return;
          }
          // Rethrows on this thread any exception that the receiving side recorded in the reply.
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onCarDetails(java.util.List<CarDetail> carDetails) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeTypedList writes a length marker first, so a null carDetails arrives as null, not
          // as an empty list.
          _data.writeTypedList(carDetails);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCarDetails, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCarDetails(carDetails);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onClipDevice(ClipDevice device) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((device != null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onClipDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onClipDevice(device);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onClipDevices(java.util.List<ClipDevice> devices) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(devices);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onClipDevices, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onClipDevices(devices);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onConnectionStatuses(java.util.List<DeviceConnectionStatus> connectionStatuses) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(connectionStatuses);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConnectionStatuses, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConnectionStatuses(connectionStatuses);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onDevices(java.util.List<SensorDevice> devices) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(devices);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDevices, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDevices(devices);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void pairDeviceWithCar(SensorDevice device, Car car) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((device != null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // Each argument gets its own presence flag, written in parameter order; swapping the
          // device and car blocks would put them out of step with the Stub's reads.
          if ((car != null)) {
            _data.writeInt(1);
            car.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_pairDeviceWithCar, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().pairDeviceWithCar(device, car);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void removeDevice(SensorDevice device) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((device != null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_removeDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().removeDevice(device);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void saveChestClips(SensorDevice device, java.util.List<CalraZo> newClips) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((device != null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // The list follows the device's flag and body, matching the order onTransact uses to
          // read saveChestClips.
          _data.writeTypedList(newClips);
          boolean _status = mRemote.transact(Stub.TRANSACTION_saveChestClips, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().saveChestClips(device, newClips);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setDeviceEnabled(SensorDevice device, boolean enabled) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((device != null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // Encodes the boolean as 1 or 0, since the Stub reads it back with readInt.
          _data.writeInt(((enabled) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setDeviceEnabled, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setDeviceEnabled(device, enabled);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        // Returns the remote binder, not this proxy, so passing it back through asInterface builds
        // a new Proxy over the same binder.
        return mRemote;
      }
    }
  }
}
