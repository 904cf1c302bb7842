/*
 * Binds a text and an int to one of four BookDao_Impl calls, picked by the variant, so the call
 * can later run with the input passed to invoke. That input is cast to r7.b_2 and passed as the
 * last argument, after the stored text and number.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class BookDaoIntFunction implements l_2 {
   public final int variant;
   public final String text;
   public final int number;

   public BookDaoIntFunction(String text, int number, int variant) {
      this.variant = variant;
      this.text = text;
      this.number = number;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0:
         return BookDao_Impl.updateBookCover2(this.text, this.number, (r7.b_2)input);
      case 1:
         return BookDao_Impl.setBookEditionId(this.text, this.number, (r7.b_2)input);
      case 2:
         return BookDao_Impl.queryBookLogs(this.text, this.number, (r7.b_2)input);
      // Variant 3 and any value outside 0 to 2 land here.
      default:
         return BookDao_Impl.updateBookLocalCoverPath2(this.text, this.number, (r7.b_2)input);
      }
   }
}
