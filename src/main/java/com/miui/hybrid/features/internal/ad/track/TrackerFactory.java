/*
 * Creates a new tracker for a name; the two accepted names match what MultipleSourcesRequest and
 * SupplementRequest pass and what each tracker returns from getName.
 */
package com.miui.hybrid.features.internal.ad.track;

import android.text.TextUtils;

public class TrackerFactory {
   public static AdTracker createTracker(String name) {
      // A null or empty name returns null, as does any unrecognised name, so callers can be left
      // holding a null tracker.
      if (TextUtils.isEmpty(name)) {
         return null;
      } else {
         byte index = -1;
         // The hash only narrows the choice; equals confirms it because different strings can
         // share a hash, and an unmatched name leaves index at -1 and returns null.
         switch(name.hashCode()) {
         case -1032105112:
            if (name.equals("MultipleSources")) {
               index = 1;
            }
            break;
         case 1281471705:
            if (name.equals("Supplement")) {
               index = 0;
            }
         }

         AdTracker tracker;
         switch(index) {
         case 0:
            tracker = new SupplementTracker();
            break;
         case 1:
            tracker = new MultipleSourcesTracker();
            break;
         default:
            tracker = null;
         }

         return tracker;
      }
   }
}
