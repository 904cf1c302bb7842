/*
 * May reset the quote-share style states to the defaults of a preset when run. It acts only when
 * dark is false, the theme state holds true and QuoteShareComposables.hasCustomLayout returns true
 * for the current states; otherwise nothing changes. create copies the captured fields into a
 * fresh instance for each run. invoke runs invokeSuspend on that instance directly with Unit.
 */
package app.firefly.ui;

import java.util.Set;

import app.export.AlignmentOption;
import app.export.PositionChoice;
import app.export.StyleDefaults;
import app.export.ThemeDefaults;
import app.export.ThemePreset;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeDefaultsCoroutine extends SuspendLambda implements Function2 {
   public final boolean dark;
   public final n2.g2_2 themeState;
   public final n2.g2_2 colorState;
   public final n2.g2_2 backgroundState;
   public final n2.g2_2 alignState;
   public final n2.g2_2 fontState;
   public final n2.g2_2 positionState;

   public ThemeDefaultsCoroutine(boolean dark, n2.g2_2 themeState, n2.g2_2 colorState, n2.g2_2 backgroundState, n2.g2_2 alignState, n2.g2_2 fontState, n2.g2_2 positionState, Continuation completion) {
      super(2, completion);
      this.dark = dark;
      this.themeState = themeState;
      this.colorState = colorState;
      this.backgroundState = backgroundState;
      this.alignState = alignState;
      this.fontState = fontState;
      this.positionState = positionState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      boolean dark = this.dark;
      n2.g2_2 themeState = this.themeState;
      n2.g2_2 colorState = this.colorState;
      n2.g2_2 backgroundState = this.backgroundState;
      n2.g2_2 alignState = this.alignState;
      n2.g2_2 fontState = this.fontState;
      n2.g2_2 positionState = this.positionState;
      return new ThemeDefaultsCoroutine(dark, themeState, colorState, backgroundState, alignState, fontState, positionState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ThemeDefaultsCoroutine coroutine = (ThemeDefaultsCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      androidx.camera.core.impl.utils.f_2.M(result);
      // When dark is false, themeState must hold a non-null Boolean because it is unboxed; when
      // dark is true, short-circuit evaluation means it is never read.
      if(!this.dark && ((Boolean)this.themeState.getValue()).booleanValue()) {
         n2.g2_2 preset = this.colorState;
         n2.g2_2 background = this.backgroundState;
         n2.g2_2 align = this.alignState;
         n2.g2_2 font = this.fontState;
         n2.g2_2 position = this.positionState;
         if(QuoteShareComposables.hasCustomLayout(preset, background, align, font, position)) {
            Set minimalThemes = ThemeDefaults.minimalThemes;
            ThemePreset current = (ThemePreset)preset.getValue();
            // getClass makes a null preset fail here, before the set lookup.
            current.getClass();
            // keep the current preset only if it is in the set, otherwise fall back to the default one
            if(ThemeDefaults.minimalThemes.contains(current)) {
               current = (ThemePreset)preset.getValue();
            } else {
               // A preset already in minimalThemes is written back unchanged, and any other
               // becomes LUMI_FOREST; the defaults for that resulting preset feed the writes that
               // follow.
               current = ThemePreset.LUMI_FOREST;
            }

            preset.setValue(current);
            // Background and font take values from the chosen preset's defaults, while align and
            // position are always set to CENTER and RIGHT whatever the preset.
            StyleDefaults defaults = ThemeDefaults.defaultsFor(current);
            background.setValue(defaults.textAlignment);
            align.setValue(AlignmentOption.CENTER);
            font.setValue(defaults.frameStyle);
            position.setValue(PositionChoice.RIGHT);
         }
      }

      return Unit.INSTANCE;
   }
}
