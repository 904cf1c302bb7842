/*
 * Holds the arguments of one labeled slider and, when invoked with a composer, forwards all of
 * them unchanged to CalendarHelpers.LabeledSlider. The trailing flags constructor argument is not
 * stored.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

/** Composable body that renders {@link CalendarHelpers#LabeledSlider}. */
public final class CalendarContentLambda8 implements kh.p_2 {
   public final String label;
   public final String valueText;
   public final float value;
   public final qh.c_2 range;
   public final boolean enabled;
   public final kh.l_2 onValueChange;

   public CalendarContentLambda8(String label, String valueText, float value, qh.c_2 range, boolean enabled, kh.l_2 onValueChange, int flags) {
      this.label = label;
      this.valueText = valueText;
      this.value = value;
      this.range = range;
      this.enabled = enabled;
      this.onValueChange = onValueChange;
   }

   /**
    * The getClass call on changedArg throws if it is null; the changed value passed on is computed
    * from n2.b_2.t(1), not from changedArg.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      n2.v_2 composer = (n2.v_2)composerArg;
      ((Integer)changedArg).getClass();
      int changed = n2.b_2.t(1);
      CalendarHelpers.LabeledSlider(this.label, this.valueText, this.value, this.range, this.enabled, this.onValueChange, composer, changed);
      return qg.m0_2.a;
   }
}
