package appupdate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helper functions. */
public final class ParcelUtils {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
    ParcelUtils.class.getClassLoader();
  }

  /** Reads a {@link Bundle}, or null when the parcel marks it as absent. */
  public static Parcelable readBundle(Parcel p) {
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    // A leading int of 0 means absent; any other value means a Bundle follows.
    return p.readInt() == 0 ? null : creator.createFromParcel(p);
  }
}
