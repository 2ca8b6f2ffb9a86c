package com.google.android.gms.internal.cloudmessaging;

import app.support.BrowserUtils;

public final class zze {
   public static final BrowserUtils a = new BrowserUtils(null);
   /**
    * Starts as the default in a and may be swapped later.
    */
   public static volatile BrowserUtils b;

   static {
      b = a;
   }
}
