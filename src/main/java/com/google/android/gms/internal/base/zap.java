package com.google.android.gms.internal.base;

import result.ResultKt;

public final class zap {
   public static final ResultKt a = new ResultKt(null);
   /**
    * Starts as the default in a and may be swapped later.
    */
   public static volatile ResultKt b;

   static {
      b = a;
   }
}
