/*
 * When invoked, calls onSelected with the string from payload.name() and returns Unit.
 */
package app.firefly.ui;

import kotlin.Unit;
import app.functions.Function0;
import app.functions.Function1;

public final class EnumNameCallback implements Function0 {
   public final int variant;
   public final BookStatus payload;
   public final Function1 onSelected;

   /**
    * Parameter order differs from field order. variant is stored, but both switch branches act the
    * same.
    */
   public EnumNameCallback(Function1 onSelected, BookStatus payload, int variant) {
      this.variant = variant;
      this.onSelected = onSelected;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            String name = payload.name();
            onSelected.invoke(name);
            return Unit.INSTANCE;
         }
         default: {
            String name = payload.name();
            onSelected.invoke(name);
            return Unit.INSTANCE;
         }
      }
   }
}
