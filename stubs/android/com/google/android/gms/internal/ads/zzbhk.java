/*
 * Stand-in for Google Mobile Ads' ad manager (com.google.android.gms.internal.ads.zzbhk), which no
 * registry serves. There is no ad service: its calls do nothing, and no ad is ever filled.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

public class zzbhk {
  public void y3(zzbfo listener) throws RemoteException {
  }

  public void U3(zzazo orientation) throws RemoteException {
  }

  public void v3(AdRequest.Builder request) throws RemoteException {
  }
}
