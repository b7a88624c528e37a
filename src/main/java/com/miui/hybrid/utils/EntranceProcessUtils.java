/*
 * Tells whether the current process is this app's ":entrance" process by comparing the process
 * name from the inherited a() with "<package>:entrance". The answer is cached statically on the
 * first call, so later context arguments are ignored.
 */
package com.miui.hybrid.utils;

import android.content.Context;

import org.hapjs.common.utils.u;

public class EntranceProcessUtils extends u {

  private static Boolean isEntrance;

  protected EntranceProcessUtils() throws InstantiationException {
  }

  public static boolean isEntranceProcess(Context context) {
    if (isEntrance == null) {
      String name = a();
      isEntrance = (context.getPackageName() + ":entrance").equals(name);
    }
    return isEntrance.booleanValue();
  }
}
