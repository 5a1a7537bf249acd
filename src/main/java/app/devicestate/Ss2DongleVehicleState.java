/*
 * Binder plumbing for one call. The Proxy writes the interface token, a presence flag (1 or 0)
 * and, when present, the StateView into a parcel, then transacts; the Stub checks the token,
 * rebuilds the StateView and calls sendState. Both sides must agree on DESCRIPTOR, the transaction
 * code and that parcel layout.
 */
package app.devicestate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiver of the service's device state: InternalBluetoothService's binder takes it in
 * registerCallback/unregisterCallback and DashboardPresenter sends every new StateView to it. A
 * screen's listener is a {@link Stub}, so it reaches the service in its own process as a binder.
 */
public interface Ss2DongleVehicleState extends IInterface {

  void sendState(StateView state) throws RemoteException;

  /** The screen's side: onTransact unpacks each state sent from the service's process. */
  abstract class Stub extends Binder implements Ss2DongleVehicleState {
    /**
     * The proxy writes this as the interface token and enforceInterface checks it;
     * queryLocalInterface also finds a same-process listener by it.
     */
    private static final String DESCRIPTOR = "com.pelrano.sensorsafe.Ss2DongleVehicleState";

    /**
     * Equal to IBinder.FIRST_CALL_TRANSACTION, the first code open to user calls.
     */
    static final int TRANSACTION_sendState = 1;

    public Stub() {
      // Registers this object under DESCRIPTOR, so asInterface in the same process returns it
      // directly and no parcel is used.
      attachInterface(this, DESCRIPTOR);
    }

    /** The listener itself for a binder of this process, else a proxy over the remote binder. */
    public static Ss2DongleVehicleState asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof Ss2DongleVehicleState) {
        return (Ss2DongleVehicleState) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_sendState: {
          // A caller whose token differs gets a SecurityException instead of reaching sendState.
          data.enforceInterface(DESCRIPTOR);
          StateView _arg0 = null;
          // Flag 0 means the proxy sent no state, and null is passed on.
          if (0 != data.readInt()) {
            _arg0 = StateView.CREATOR.createFromParcel(data);
          }
          sendState(_arg0);
          // Lets the proxy's readException return normally.
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * The service's side of a screen's listener. Two proxies over one binder are equal, so the
     * listener a screen unregisters finds the subscription it registered.
     */
    private static class Proxy implements Ss2DongleVehicleState {
      private final IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public void sendState(StateView state) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if (state != null) {
            _data.writeInt(1);
            state.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // Flags 0 make the call synchronous: the calling thread waits until the screen's
          // sendState has returned.
          mRemote.transact(TRANSACTION_sendState, _data, _reply, 0);
          _reply.readException();
        } finally {
          // Both parcels come from Parcel.obtain's pool and go back to it even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public boolean equals(Object other) {
        return other instanceof Proxy && ((Proxy) other).mRemote == mRemote;
      }

      @Override
      public int hashCode() {
        return mRemote.hashCode();
      }
    }
  }
}
