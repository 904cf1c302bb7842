/*
 * Animates a packed color value inside a composition: it picks the spec and label from the default
 * flags, remembers an animatable state holder keyed by the target's color space, and then hands
 * off to AnimateKt.animate.
 */
package animation;

import motion.AnimateKt;
import motion.AnimatableState;
import motion.AnimatableStateHolder;
import app.animation.AnimationFactories;
import motion.AnimationSpec;
import motion.TweenSpec;
import capture.ColorSpaceLambda;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.State;
import transform.ColorSpace;
import graphics.Color2;

public abstract class ColorAnimationKt {
    public static final TweenSpec DEFAULT_SPEC = AnimationFactories.tweenSpec(0.0F, 0.0F, null, 7);

    public static final State animateColor(long targetValue, AnimationSpec spec, String label, Composer composer, int changedFlags, int defaultFlags) {
        String animationLabel;
        // Bit 2 of defaultFlags selects DEFAULT_SPEC in place of spec, and bit 4 makes the label
        // "ColorAnimation".
        AnimationSpec animationSpec2 = (defaultFlags & 2) != 0 ? DEFAULT_SPEC : spec;

        if ((defaultFlags & 4) != 0) {
            animationLabel = "ColorAnimation";
        } else {
            animationLabel = label;
        }

        boolean changed = composer.changed(Color2.toColorSpace(targetValue));
        Object rememberedValue = composer.rememberedValue();
        // A new holder is built only when the target's color space differs from the one recorded
        // last time or nothing is remembered yet, so color changes within one space reuse the same
        // state.
        if (changed || rememberedValue == ComposerEmpty.EMPTY) {
            ColorSpace colorSpace = Color2.toColorSpace(targetValue);
            Converters converters = Converters.COLOR;

            AnimatableStateHolder stateHolder = new AnimatableStateHolder(converters, new ColorSpaceLambda(colorSpace, 23));
            composer.updateRememberedValue(stateHolder);
            rememberedValue = stateHolder;
        }

        AnimatableState animatableStateHolder = (AnimatableState) rememberedValue;

        // Moves caller bits 4-6 up to bits 7-9 (mask 896) and bits 7-9 up to 13-15 (mask 57344);
        // for example, changedFlags 0x10 becomes 0x80.
        return AnimateKt.animate(new Color2(targetValue), animatableStateHolder, animationSpec2, null, animationLabel, composer, ((changedFlags << 3) & 896) | ((changedFlags << 6) & 57344), 8);
    }
}
