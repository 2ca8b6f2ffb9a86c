/*
 * Receiving side of a Binder interface. The constructor registers the object under a descriptor.
 * onTransact checks each incoming parcel against that descriptor, then passes the code and data to
 * dispatchTransaction, which subclasses override to decode the call.
 */
package appupdate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for Stub implementations of AIDL .aidl files. */
public class BaseStub extends Binder implements IInterface {

  public BaseStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are system transactions, so Binder gets the first chance
    // to handle them. User codes must carry a matching interface token, or enforceInterface
    // rejects the parcel.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    return dispatchTransaction(code, data);
  }

  public boolean dispatchTransaction(int code, final Parcel data) {
    throw null;
  }
}
