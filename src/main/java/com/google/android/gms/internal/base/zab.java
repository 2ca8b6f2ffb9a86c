package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side binder stub that registers itself as the local interface for the given descriptor.
 */
public class zab extends Binder implements IInterface {
   public zab(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above 0xFFFFFF, the last user call code, are system transactions handled by Binder
      // first. User codes must carry the matching interface token.
      if(code > 16777215) {
         if(super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.o0(code, data, reply);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   public boolean o0(int code, Parcel data, Parcel reply) {
      throw null;
   }
}
