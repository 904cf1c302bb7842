/*
 * A zero-argument callback whose result depends on variant: the string itself, a language code, an
 * emptiness test, or a call built from the string. Every variant of 3 and above takes the last
 * path.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.MainActivity;

/** Small actions on a single string value; {@link #variant} selects which one runs. */
public final class UiActionFunction implements kh.a_2 {
   public final int variant;
   public final String value;

   public UiActionFunction(String value, int variant) {
      this.variant = variant;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      boolean isBlank = false;
      String language = "uk";
      switch (this.variant) {
         case 0:
            return n2.b_2.m(this.value);
         // Traced cases: a null value gives "uk", a value for which h0 holds also gives "uk", and
         // any other value, such as "en", is returned as is.
         case 1:
            String current = this.value;
            if (current != null) {
               if (!kotlin.text.o_2.h0(current)) {
                  language = this.value;
               } else {
                  language = null;
               }

               if (language == null) {
                  language = "uk";
               }
            }

            return n2.b_2.m(language);
         // The result is true for a null value or one for which h0 holds, and false otherwise.
         case 2:
            String text = this.value;
            if (text == null || kotlin.text.o_2.h0(text)) {
               isBlank = true;
            }

            return n2.b_2.m(isBlank);
         // The string is passed to androidx.core.os.f_2.a and the result to
         // androidx.appcompat.app.y_2.j; the branch then returns qg.m0_2.a.
         default:
            int defaultFlag = MainActivity.DEFAULT_FLAG;
            androidx.appcompat.app.y_2.j(androidx.core.os.f_2.a(this.value));
            return qg.m0_2.a;
      }
   }
}
