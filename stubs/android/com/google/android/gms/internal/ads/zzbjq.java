/*
 * Stand-in for Google Mobile Ads' settings manager (com.google.android.gms.internal.ads.zzbjq),
 * which no registry serves: the state the app's ad-settings block reads and sets. There is no ad
 * service: the settings calls do nothing.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class zzbjq {
  private static zzbjq instance;

  public final Object b = new Object();
  public Settings c;
  public boolean d;
  public boolean e;
  public final RequestConfiguration f = new RequestConfiguration();
  public zzbjj g;

  public static synchronized zzbjq a() {
    if (instance == null) {
      instance = new zzbjq();
    }
    return instance;
  }

  /** The SDK's version string: no SDK stands behind this one. */
  public String b() {
    return "none";
  }

  public void c(Context context) {
    if (c == null) {
      c = new Settings();
    }
  }

  /** The settings the app sends to the ad service: there is none, so they go nowhere. */
  public static class Settings {
    public void i3(zzbxe adapterCreator) throws RemoteException {
    }

    public void i() throws RemoteException {
    }

    public void z1(String appId, IObjectWrapper context) throws RemoteException {
    }

    public void L0(zzbkk configuration) throws RemoteException {
    }

    public void s0(boolean muted) throws RemoteException {
    }
  }
}
