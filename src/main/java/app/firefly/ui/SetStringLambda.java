/*
 * Stores the captured text into the target state when invoked; both kind branches do the same
 * assignment.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStringLambda implements Function0 {
   public final int kind;
   public final String text;
   public final n2.g2_2 target;

   public SetStringLambda(String text, n2.g2_2 target, int kind) {
      this.kind = kind;
      this.text = text;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Any int in kind gives the same effect, since the two branches are identical; the method
      // always returns Unit.
      switch(this.kind) {
         case 0:
            n2.g2_2 state = this.target;
            String value = this.text;
            state.setValue(value);
            break;
         default:
            state = this.target;
            value = this.text;
            state.setValue(value);
      }

      return Unit.INSTANCE;
   }
}
