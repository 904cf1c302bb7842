/*
 * Stores the arguments of one of five composable calls and re-issues that call when invoked with a
 * composer and a boxed int. The mode field picks the target: 0 a dashboard mode option, 1 a
 * library import selectable option, 2 an export scope option, 3 a u1.c1_2 control, and any other
 * value a material3 control. The generic fields first, second, extra, flagOne and flagTwo mean
 * different things in each mode. Each branch casts them back to the types its target expects.
 */
package app.firefly.ui;

import app.calendar.ExportScopeOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingLambda implements Function2 {
   public final int mode;
   public final Object first;
   public final Object second;
   public final boolean flagOne;
   public final boolean flagTwo;
   public final Object extra;
   public final int intA;
   public final int intB;

   /**
    * Fixes mode 0 and takes two strings and a click action; modes 1, 3 and 4 can only come from
    * the last constructor, which takes the mode explicitly.
    */
   public ForwardingLambda(String first, String second, boolean flagOne, boolean flagTwo, Function0 extra, int intA, int intB) {
      this.mode = 0;
      this.first = first;
      this.second = second;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
      this.extra = extra;
      this.intA = intA;
      this.intB = intB;
   }

   /**
    * Fixes mode 2; the modifier goes into second and the click action into extra, matching the
    * casts in the mode 2 branch.
    */
   public ForwardingLambda(String first, Function0 extra, b3.s_2 second, boolean flagOne, boolean flagTwo, int intA, int intB) {
      this.mode = 2;
      this.first = first;
      this.extra = extra;
      this.second = second;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
      this.intA = intA;
      this.intB = intB;
   }

   /**
    * General constructor. The caller must pass first, second and extra of the types the chosen
    * mode's branch casts to, or invoke throws ClassCastException.
    */
   public ForwardingLambda(boolean flagOne, Object first, Object second, boolean flagTwo, Object extra, int intA, int intB, int mode) {
      this.mode = mode;
      this.flagOne = flagOne;
      this.first = first;
      this.second = second;
      this.flagTwo = flagTwo;
      this.extra = extra;
      this.intA = intA;
      this.intB = intB;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.mode) {
         case 0: {
            String text = (String)this.first;
            String secondText = (String)this.second;
            boolean selected = this.flagOne;
            boolean enabled = this.flagTwo;
            Function0 onClick = (Function0)this.extra;
            n2.v_2 composer = (n2.v_2)composerArg;
            ((Integer)changedArg).intValue();
            int changed = n2.b_2.t(this.intA | 1);
            int defaults = this.intB;
            DashboardWidgetsKt.modeOption(text, secondText, selected, enabled, onClick, composer, changed, defaults);
            break;
         }
         case 1: {
            String text = (String)this.first;
            boolean selected = this.flagOne;
            String secondText = (String)this.second;
            boolean enabled = this.flagTwo;
            Function1 onChange = (Function1)this.extra;
            n2.v_2 composer = (n2.v_2)composerArg;
            ((Integer)changedArg).intValue();
            int changed = n2.b_2.t(this.intA | 1);
            int defaults = this.intB;
            // Mode 1 passes selected before text, matching selectableOption's parameter order
            // rather than the order modeOption uses.
            LibraryImportScreens.selectableOption(selected, text, secondText, enabled, onChange, composer, changed, defaults);
            break;
         }
         case 2: {
            String text = (String)this.first;
            Function0 onClick = (Function0)this.extra;
            b3.s_2 modifier = (b3.s_2)this.second;
            boolean selected = this.flagOne;
            boolean enabled = this.flagTwo;
            n2.v_2 composer = (n2.v_2)composerArg;
            ((Integer)changedArg).intValue();
            int changed = n2.b_2.t(this.intA | 1);
            int defaults = this.intB;
            ExportScopeOption.scopeOption(text, onClick, modifier, selected, enabled, composer, changed, defaults);
            break;
         }
         case 3: {
            Function1 onCheckedChange = (Function1)this.first;
            b3.s_2 modifier = (b3.s_2)this.second;
            u1.a1_2 colors = (u1.a1_2)this.extra;
            boolean checked = this.flagOne;
            boolean enabled = this.flagTwo;
            n2.v_2 composer = (n2.v_2)composerArg;
            ((Integer)changedArg).intValue();
            int changed = n2.b_2.t(this.intA | 1);
            int defaults = this.intB;
            // Modes 3 and 4 share one field layout: first is the change callback, second the
            // modifier, extra the colors and flagOne the checked value. Only the colors type and
            // the called target differ.
            u1.c1_2.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
            break;
         }
         default: {
            Function1 onCheckedChange = (Function1)this.first;
            b3.s_2 modifier = (b3.s_2)this.second;
            u1.cb_2 colors = (u1.cb_2)this.extra;
            boolean checked = this.flagOne;
            boolean enabled = this.flagTwo;
            n2.v_2 composer = (n2.v_2)composerArg;
            ((Integer)changedArg).intValue();
            int changed = n2.b_2.t(this.intA | 1);
            int defaults = this.intB;
            androidx.compose.material3.b_2.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
         }
      }

      // Every mode returns Unit, so the forwarded call's result never reaches the caller.
      return Unit.INSTANCE;
   }
}
