/*
 * Sending side of a Binder interface; it keeps the remote IBinder and the descriptor. newParcel
 * opens each request with the descriptor token, and transactOneway sends the parcel and then
 * recycles it, so callers must not reuse a parcel after sending it.
 */
package appupdate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for proxy implementations of AIDL .aidl files. */
public class BinderProxy implements IInterface {
  public final IBinder proxyee;
  public final String descriptor;

  public BinderProxy(IBinder proxyee, String descriptor) {
    this.proxyee = proxyee;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return proxyee;
  }

  public final Parcel newParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  public final void transactOneway(int command, Parcel params) {
    try {
      // FLAG_ONEWAY returns without waiting for the other side, so no reply parcel is passed.
      proxyee.transact(command, params, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException re) {
      // Passed on unchanged, without being declared.
      throw sneakyThrow(re);
    } finally {
      // Recycling inside finally returns the parcel to the pool even when transact throws.
      params.recycle();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original exception is rethrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
