/*
 * Sends the two update requests over the Binder given to the constructor, as one-way calls. Each
 * method fills a parcel with the package name, a 1 marker followed by the Bundle's contents, and
 * the callback as a strong binder, then transacts with its own code. The receiving side must read
 * the fields in this same order.
 */
package appupdate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.play.core.internal.q;

/** Proxy that forwards calls to AppUpdateService to a backing implementation. */
public final class AppUpdateServiceProxy extends BinderProxy implements AppUpdateService {
  @Override
  public final void requestUpdateInfo(
      final String packageName, final Bundle extras, final q callback) {
    final Parcel parcel = newParcel();
    parcel.writeString(packageName);
    // The 1 says that a Bundle follows; ParcelUtils.readBundle returns null when it reads 0 here
    // instead.
    parcel.writeInt(1);
    extras.writeToParcel(parcel, ParcelUtils.NO_FLAGS);
    // The callback is cast to IBinder, so whatever is passed must be a Binder object, or the cast
    // throws ClassCastException.
    parcel.writeStrongBinder((IBinder) callback);
    // Code 3 marks this as the info request and code 2 marks the flow request; the code and the
    // field order together form the wire contract.
    transactOneway(3, parcel);
  }

  @Override
  public final void requestUpdateFlow(
      final String packageName, final Bundle extras, final q callback) {
    final Parcel parcel = newParcel();
    parcel.writeString(packageName);
    parcel.writeInt(1);
    extras.writeToParcel(parcel, ParcelUtils.NO_FLAGS);
    parcel.writeStrongBinder((IBinder) callback);
    transactOneway(2, parcel);
  }

  public AppUpdateServiceProxy(IBinder binder) {
    // newParcel writes this descriptor as the interface token at the start of each parcel.
    super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
  }
}
