/*
 * Wraps one int in a mutable object so anyone holding the reference can change its value in place.
 */
package com.miui.hybrid.game.model;

public class IntHolder {
   public int value;

   public IntHolder(int value) {
      this.value = value;
   }
}
