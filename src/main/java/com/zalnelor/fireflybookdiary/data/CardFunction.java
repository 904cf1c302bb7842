/*
 * Adapts a stored int and long to the single invoke(Object) method, picked by the variant.
 * Variants 0 to 2 pass the pair and the input, cast to r7.b_2, to a DAO method. Any other variant
 * treats the input as a k3.f_2 drawing scope and draws with v7_2.a, mirrored for right-to-left
 * layouts.
 */
package com.zalnelor.fireflybookdiary.data;

import com.zalnelor.fireflybookdiary.data.cards.PlayerProfileDao_Impl;

import app.core.h_2;

import animation.f0_2;

import app.functions.l_2;

import qg.m0_2;

import app.material.c8_2;
import app.material.v7_2;

public final class CardFunction implements l_2 {
   public final int variant;
   public final long longValue;
   public final int intValue;

   public CardFunction(int intValue, int variant, long longValue) {
      this.variant = variant;
      this.longValue = longValue;
      this.intValue = intValue;
   }

   /**
    * Fixes the variant at 2, so objects built here always go to buyPackWithDustInTransaction.
    */
   public CardFunction(int intValue, long longValue) {
      this.variant = 2;
      this.intValue = intValue;
      this.longValue = longValue;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0:
         return BookDao_Impl.setServerSyncedAt(this.intValue, this.longValue, (r7.b_2)input);
      case 1:
         return BookDao_Impl.setLastReadAt(this.intValue, this.longValue, (r7.b_2)input);
      case 2:
         return PlayerProfileDao_Impl.buyPackWithDustInTransaction(this.intValue, this.longValue, (r7.b_2)input);
      default:
         k3.f_2 scope = (k3.f_2)input;
         // The float packed in the low 32 bits of scope.c() caps the extent: if g1(v7_2.d) gives
         // 24 and that float is 40, the extent is 24.
         float extent = Math.min(scope.g1(v7_2.d), Float.intBitsToFloat((int)(scope.c() & 0xffffffffL)));
         float offset = scope.g1(c8_2.c);
         // Half the space the extent leaves over, for example (40 - 24) / 2 = 8.
         float centerOffset = (Float.intBitsToFloat((int)(scope.c() & 0xffffffffL)) - extent) / 2;
         // Keeps the smaller of the two offsets: with g1(c8_2.c) at 10 the offset becomes 8, and
         // at 4 it stays 4. A NaN centre offset fails the test and replaces the offset.
         if (!(centerOffset > offset)) {
            offset = centerOffset;
         }

         long longValue = this.longValue;
         int intValue = this.intValue;
         if (scope.getLayoutDirection() == c5.p_2.Rtl) {
            // Mirror horizontally for right-to-left layouts.
            long pivot = scope.y1();
            h_2 drawContext = scope.j1();
            long previousSize = drawContext.j();
            drawContext.f().h();

            // The finally block hands the saved size back through f0_2.x even when the drawing
            // throws, so the mirror transform does not outlive this call.
            try {
               ((j7.e_2)drawContext.b).r(-1.0F, 1.0F, pivot);
               v7_2.a(scope, intValue, longValue, extent, offset);
            } finally {
               f0_2.x(drawContext, previousSize);
            }
         } else {
            v7_2.a(scope, intValue, longValue, extent, offset);
         }

         return m0_2.a;
      }
   }
}
