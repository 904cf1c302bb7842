/*
 * Re-issues CoverUtils.CoverImage with the captured text, font name, size and style when called
 * with a composer and a boxed int.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderLambda implements Function2 {
   public final String text;
   public final String fontName;
   public final float size;
   public final b3.s_2 style;
   public final int flagsA;
   public final int flagsB;

   public TextRenderLambda(String text, String fontName, float size, b3.s_2 style, int flagsA, int flagsB) {
      this.text = text;
      this.fontName = fontName;
      this.size = size;
      this.style = style;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      n2.v_2 composer = (n2.v_2)composerArg;
      ((Integer)changedArg).intValue();
      int changed = n2.b_2.t(this.flagsA | 1);
      CoverUtils.CoverImage(this.text, this.fontName, this.size, this.style, composer, changed, this.flagsB);
      return Unit.INSTANCE;
   }
}
