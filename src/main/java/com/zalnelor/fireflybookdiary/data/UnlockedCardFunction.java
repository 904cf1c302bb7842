/*
 * Binds a string and a list to one of two UnlockedCardDao_Impl updates. Variant 0 marks items
 * pending server sync, and any other value marks them seen.
 */
package com.zalnelor.fireflybookdiary.data;

import java.util.List;

import app.functions.l_2;

public final class UnlockedCardFunction implements l_2 {
   public final int variant;
   public final String text;
   public final List items;

   public UnlockedCardFunction(String text, int variant, List items) {
      this.variant = variant;
      this.text = text;
      this.items = items;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0:
         return UnlockedCardDao_Impl.executeMarkPendingServerSync(this.text, this.items, (r7.b_2)input);
      default:
         return UnlockedCardDao_Impl.executeMarkSeen(this.text, this.items, (r7.b_2)input);
      }
   }
}
