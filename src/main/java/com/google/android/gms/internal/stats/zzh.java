package com.google.android.gms.internal.stats;

import internal.StatsProvider;

public final class zzh {
   public static final StatsProvider a = new StatsProvider(null);
   /**
    * Starts as the default in a and may be swapped later.
    */
   public static volatile StatsProvider b;

   static {
      b = a;
   }
}
