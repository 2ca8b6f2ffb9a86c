package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for a binder interface: every call's parcel starts with the descriptor in b,
 * and o0 sends it over the binder in a.
 */
public class zaa implements IInterface {
   public final IBinder a;
   public final String b;


   /**
    * The caller fills the returned parcel and passes it to o0, which recycles it.
    */
   public final Parcel y() {
      Parcel obtain = Parcel.obtain();
      obtain.writeInterfaceToken(this.b);
      return obtain;
   }

   public zaa(IBinder a, String b) {
      this.a = a;
      this.b = b;
   }

   @Override
   public final IBinder asBinder() {
      return this.a;
   }

   /**
    * Takes ownership of the parcel: it is recycled even if the transaction throws. A remote
    * exception in the reply is rethrown here.
    */
   public final void o0(int code, Parcel parcel) throws RemoteException {
      Parcel obtain = Parcel.obtain();

      try {
         this.a.transact(code, parcel, obtain, 0);
         obtain.readException();
      } finally {
         parcel.recycle();
         obtain.recycle();
      }
   }
}
