/*
 * Static factories for animation specs, animatables and infinity vectors, plus two composables
 * that remember a ticker and a repeating transition node. Most factories follow one pattern: a
 * trailing int mask whose set bits replace the matching arguments with fixed defaults before a
 * constructor runs. The composables cache their objects in composer slots, rebuild callbacks when
 * keyed inputs change, and bind them to the remembered object through ComposeRunner.
 */
package app.animation;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposeRunner;
import app.compose.EqualityPolicy;
import app.firefly.ui.ActionFunction;
import app.functions.Function0;
import app.functions.OneArgFunction;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarDialogAction;

public abstract class AnimationFactories {
    public static final AnimationVector1D PosInfinityFloat = new AnimationVector1D(Float.POSITIVE_INFINITY);
    public static final AnimationVector2D PosInfinityVector2 = new AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector3D PosInfinityVector3 = new AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector4D PosInfinityVector4 = new AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector1D NegInfinityFloat = new AnimationVector1D(Float.NEGATIVE_INFINITY);
    public static final AnimationVector2D NegInfinityVector2 = new AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector3D NegInfinityVector3 = new AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector4D NegInfinityVector4 = new AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final float[] samples = new float[91];
    public static final TwoWayConverter easingPairTypes2And19 = new TwoWayConverter(new IntMapper(2), new IntMapper(19));
    public static final TwoWayConverter easingPairTypes3And4 = new TwoWayConverter(new IntMapper(3), new IntMapper(4));
    public static final TwoWayConverter easingPairTypes5And6 = new TwoWayConverter(new IntMapper(5), new IntMapper(6));
    public static final TwoWayConverter easingPairTypes7And8 = new TwoWayConverter(new IntMapper(7), new IntMapper(8));
    public static final TwoWayConverter easingPairTypes9And10 = new TwoWayConverter(new IntMapper(9), new IntMapper(10));
    public static final TwoWayConverter easingPairTypes11And12 = new TwoWayConverter(new IntMapper(11), new IntMapper(12));
    public static final TwoWayConverter easingPairTypes13And14 = new TwoWayConverter(new IntMapper(13), new IntMapper(14));
    public static final TwoWayConverter easingPairTypes15And16 = new TwoWayConverter(new IntMapper(15), new IntMapper(16));
    public static final TwoWayConverter easingPairTypes17And18 = new TwoWayConverter(new IntMapper(17), new IntMapper(18));

    public static DecayAnimationSpec createFlingDecay() {
        return new DecayAnimationSpec(new FlingDecay());
    }

    public static SpringSpec createDefaultSpec() {
        return new SpringSpec(0);
    }

    /**
     * The start value is boxed and paired with the easingPairTypes2And19 converter. The constants
     * 0.01f and 8 are passed to Animatable unchanged.
     */
    public static Animatable createFloatSpring(float f) {
        final float f2 = 0.01f;
        return new Animatable(Float.valueOf(f), easingPairTypes2And19, Float.valueOf(f2), 8);
    }

    /**
     * Bit 2 of i replaces repeatMode with RepeatMode.Restart. For example,
     * createTransitionSpec(start, null, 2) builds a Restart spec.
     */
    public static TransitionSpec createTransitionSpec(TransitionStart transitionStart, RepeatMode repeatMode, int i) {
        if ((i & 2) != 0) {
            repeatMode = RepeatMode.Restart;
        }
        return new TransitionSpec(transitionStart, repeatMode, 0);
    }

    /**
     * Keeps one AnimationNode per slot, created with the first start value, end value and spec. A
     * recorded side effect carries later changes to those values into the node.
     */
    public static final AnimationNode rememberRepeatingTransition(AnimationTicker animationTicker, float f, float f2, TransitionSpec transitionSpec, String str, Composer composer, int i, int i2) {
        Float initialValue = Float.valueOf(f);
        Float targetValue = Float.valueOf(f2);
        // i4 keeps the caller's low flag bits, adds 32768, and moves i left by 3 into the 458752
        // field. The bit fields tested below are read from i4.
        int i4 = (i & 1022) | 32768 | ((i << 3) & 458752);
        Object remembered = composer.rememberedValue();
        EqualityPolicy equalityPolicy = ComposerEmpty.EMPTY;
        if (remembered == equalityPolicy) {
            remembered = new AnimationNode(animationTicker, initialValue, targetValue, transitionSpec);
            composer.updateRememberedValue(remembered);
        }
        AnimationNode animationNode = (AnimationNode) remembered;
        // For each value, a field equal to 32 means the caller reported it changed. Any field
        // whose XOR with its "same" pattern is above the threshold means unknown, so the composer
        // compares. With i = 0, (0 ^ 48) = 48 > 32, so changed(initialValue) is asked. The spec is
        // always compared.
        boolean z = ((((i4 & 112) ^ 48) > 32 && composer.changed(initialValue)) || (i4 & 48) == 32)
                | ((((i4 & 896) ^ 384) > 256 && composer.changed(targetValue)) || (i4 & 384) == 256)
                | composer.changed(transitionSpec);
        Object sideEffect = composer.rememberedValue();
        // The action captures both values, the node and the spec. It is rebuilt only when one of
        // those changed, but it is recorded on every pass.
        if (z || sideEffect == equalityPolicy) {
            CalendarDialogAction calendarDialogAction = new CalendarDialogAction(initialValue, animationNode, targetValue, transitionSpec, 15);
            composer.updateRememberedValue(calendarDialogAction);
            sideEffect = calendarDialogAction;
        }
        composer.recordSideEffect((Function0) sideEffect);
        boolean changed = composer.changed(animationTicker);
        Object disposer = composer.rememberedValue();
        // A different ticker gives a new binding callback, so the node is bound to the ticker
        // passed on this call.
        if (changed || disposer == equalityPolicy) {
            disposer = new ActionFunction(6, animationTicker, animationNode);
            composer.updateRememberedValue(disposer);
        }
        ComposeRunner.bind(animationNode, (OneArgFunction) disposer, composer);
        return animationNode;
    }

    /**
     * Mask bits 1, 2 and 4 default the arguments to 1.0f, 1500.0f and null. For example,
     * tweenSpec(0, 0, x, 6) yields TweenSpec(0, 1500, null).
     */
    public static TweenSpec tweenSpec(float f, float f2, Object obj, int i) {
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        if ((i & 2) != 0) {
            f2 = 1500.0f;
        }
        if ((i & 4) != 0) {
            obj = null;
        }
        return new TweenSpec(f, f2, obj);
    }

    /**
     * Mask bits 1, 2 and 4 default to 300, 0 and LinearEasing. For example, durationSpec(0, 0,
     * null, 7) yields DurationSpec(300, 0, LinearEasing.INSTANCE).
     */
    public static DurationSpec durationSpec(int i, int i2, Easing easing, int i3) {
        if ((i3 & 1) != 0) {
            i = 300;
        }
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            easing = LinearEasing.INSTANCE;
        }
        return new DurationSpec(i, i2, easing);
    }

    /**
     * Bit 2 of i sets the velocity to 0.
     */
    public static AnimationSpec createAnimatableFloat(float f, float f2, int i) {
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        // Both time fields start at Long.MIN_VALUE and finished starts false.
        return new AnimationSpec(easingPairTypes2And19, Float.valueOf(f), new AnimationVector1D(f2), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Bit 1 keeps the current value and bit 2 keeps the current velocity. Converter, times and
     * finished are copied unchanged.
     */
    public static AnimationSpec copyWithValue(AnimationSpec animationSpec, float f, float f2, int i) {
        float floatValue;
        float f3;
        if ((i & 1) != 0) {
            floatValue = ((Number) animationSpec.valueState.getValue()).floatValue();
        } else {
            floatValue = f;
        }
        if ((i & 2) != 0) {
            // The velocity must be an AnimationVector1D, or this cast throws ClassCastException.
            f3 = ((AnimationVector1D) animationSpec.velocity).value;
        } else {
            f3 = f2;
        }
        return new AnimationSpec(animationSpec.converter, Float.valueOf(floatValue), new AnimationVector1D(f3), animationSpec.startNanos, animationSpec.durationNanos, animationSpec.finished);
    }

    /**
     * The loop runs over the size of the new instance, so the source must have at least that many
     * components.
     */
    public static AnimationVector copyVector(AnimationVector animationVector) {
        AnimationVector newInstance = animationVector.newInstance();
        int size = newInstance.getSize();
        for (int i = 0; i < size; i++) {
            newInstance.set(i, animationVector.get(i));
        }
        return newInstance;
    }

    /**
     * Creates the ticker once per slot and calls update on it during every composition; str is not
     * read.
     */
    public static final AnimationTicker rememberUpdateTransition(String str, Composer composer, int i) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new AnimationTicker();
            composer.updateRememberedValue(remembered);
        }
        AnimationTicker animationTicker = (AnimationTicker) remembered;
        animationTicker.update(0, composer);
        return animationTicker;
    }
}
