/*
 * Adapts an already open InputStream to the e interface, and a() hands back that same instance on
 * each call without reopening anything.
 */
package com.miui.hybrid.game.stream;

import java.io.IOException;
import java.io.InputStream;

import org.hapjs.e.e;

public class InputStreamWrapper implements e {
   private final InputStream stream;

   public InputStreamWrapper(InputStream stream) {
      this.stream = stream;
   }

   @Override
   public InputStream a() throws IOException {
      return this.stream;
   }
}
