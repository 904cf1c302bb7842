/*
 * Composable helpers that keep transition holders, child animations and deferred animations alive
 * across recompositions. Each helper reads a slot with rememberedValue, rebuilds the object when
 * its key instance changed or the slot holds ComposerEmpty.EMPTY, and stores it with
 * updateRememberedValue. It then binds a remembered callback to the object through ComposeRunner.
 * rememberTransition and rememberTransitionTarget produce the StateFlowHolder that
 * rememberTransitionChild and rememberDeferredAnimation depend on. Each block reads the next slot
 * in turn, so the casts are only correct while the blocks run in the same order on every pass.
 */
package app.animation;

import android.support.v4.media.session.h_2;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.ComposeRunner;
import app.compose.EqualityPolicy;
import app.compose.ScopeUpdateRecord;
import app.firefly.coroutines.BackgroundTaskCoroutine;
import app.firefly.ui.ActionFunction;
import app.firefly.ui.DefaultValueProvider2;
import app.firefly.ui.MultiCaseLambda;
import app.functions.Function2;
import app.functions.OneArgFunction;
import app.services.AppHelper;
import app.snapshot.Snapshot;
import app.support.Lifecycle;
import kotlin.LazyThreadSafetyMode;

public abstract class AnimationComposables {
    public static final IntMapper zeroEasing = new IntMapper(0);
    public static final Object lazyState = h_2.G(LazyThreadSafetyMode.NONE, new DefaultValueProvider2(27));

    /**
     * Bit 2 of i2 tells the method to ignore str and use the label "DeferredAnimation"; i is not
     * read.
     */
    public static final DeferredAnimation rememberDeferredAnimation(StateFlowHolder stateFlowHolder, TwoWayConverter twoWayConverter, String str, Composer composer, int i, int i2) {
        String str2 = str;
        if ((i2 & 2) != 0) {
            str2 = "DeferredAnimation";
        }
        // A new holder instance discards the old animation, so it never keeps following a
        // transition it no longer belongs to.
        boolean changedInstance = composer.changedInstance(stateFlowHolder);
        Object remembered = composer.rememberedValue();
        if (changedInstance || remembered == ComposerEmpty.EMPTY) {
            remembered = new DeferredAnimation(stateFlowHolder, twoWayConverter, str2);
            composer.updateRememberedValue(remembered);
        }
        DeferredAnimation deferredAnimation = (DeferredAnimation) remembered;
        // The callback is rebuilt when either the holder or the animation differs from the last
        // pass, so it always captures the current pair.
        boolean changed = composer.changedInstance(stateFlowHolder) | composer.changed(deferredAnimation);
        Object obj = composer.rememberedValue();
        if (changed || obj == ComposerEmpty.EMPTY) {
            obj = new ActionFunction(10, stateFlowHolder, deferredAnimation);
            composer.updateRememberedValue(obj);
        }
        ComposeRunner.bind(deferredAnimation, (OneArgFunction) obj, composer);
        // This only runs while the holder is mid-transition. The transform maps the current and
        // target states to animated values, and specFactory chooses the spec from the transition.
        // A null updater in the state skips the update.
        if (stateFlowHolder.isInTransition()) {
            DeferredUpdater deferredUpdater = (DeferredUpdater) deferredAnimation.state.getValue();
            if (deferredUpdater != null) {
                StateFlowHolder stateFlowHolder2 = deferredAnimation.owner;
                deferredUpdater.animation.updateWithTarget(((OneArgFunction) deferredUpdater.transform).invoke(stateFlowHolder2.getTransition().getCurrentState()), ((OneArgFunction) deferredUpdater.transform).invoke(stateFlowHolder2.getTransition().getTargetState()), (SpecLambda) deferredUpdater.specFactory.invoke(stateFlowHolder2.getTransition()));
            }
        }
        return deferredAnimation;
    }

    /**
     * Returns one StateFlowHolder per lifecycle instance and drives it from that lifecycle on
     * every composition.
     */
    public static final StateFlowHolder rememberTransition(Lifecycle lifecycle, String str, Composer composer, int i) {
        Object value;
        // Bits 1 to 3 of i carry the caller's change report for lifecycle. With i = 4, (i & 6) ==
        // 4 marks it changed and the holder is rebuilt without asking the composer. With i = 2, i2
        // is 4, so no check runs and the remembered holder is reused. With i = 0, i2 is 6 and
        // composer.changedInstance decides.
        int i2 = (i & 14) ^ 6;
        boolean z = (i2 > 4 && composer.changedInstance(lifecycle)) || (i & 6) == 4;
        Object remembered = composer.rememberedValue();
        EqualityPolicy equalityPolicy = ComposerEmpty.EMPTY;
        if (z || remembered == equalityPolicy) {
            Snapshot currentSnapshot = AppHelper.currentSnapshot();
            OneArgFunction readObserver = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
            Snapshot unwrapSnapshot = AppHelper.unwrapSnapshot(currentSnapshot);
            StateFlowHolder stateFlowHolder2;
            // The constructor runs between unwrapSnapshot and restoreSnapshot. The finally block
            // makes the restore happen even if the constructor throws.
            try {
                stateFlowHolder2 = new StateFlowHolder(lifecycle, null, str);
            } finally {
                AppHelper.restoreSnapshot(currentSnapshot, unwrapSnapshot, readObserver);
            }
            composer.updateRememberedValue(stateFlowHolder2);
            remembered = stateFlowHolder2;
        }
        StateFlowHolder stateFlowHolder = (StateFlowHolder) remembered;
        // A SearchState is followed through its query and results values. Any other lifecycle is
        // animated to getState() directly.
        if (lifecycle instanceof SearchState) {
            // The two branches use different replaceable group keys, so switching lifecycle type
            // does not reuse the other branch's slots.
            composer.startReplaceable(-1357588631);
            value = ((SearchState) lifecycle).query.getValue();
            Object value2 = ((SearchState) lifecycle).results.getValue();
            boolean changedInstance = (i2 > 4 && composer.changedInstance(lifecycle)) || (i & 6) == 4;
            Object obj = composer.rememberedValue();
            if (changedInstance || obj == equalityPolicy) {
                obj = new BackgroundTaskCoroutine(lifecycle, null, 25);
                composer.updateRememberedValue(obj);
            }
            // Both current values are handed to bindPair with the remembered coroutine. The
            // coroutine is only rebuilt when the lifecycle itself changes.
            ComposeRunner.bindPair(value, value2, (Function2) obj, composer);
            composer.endReplaceable();
        } else {
            composer.startReplaceable(-1357127072);
            stateFlowHolder.animateTo(lifecycle.getState(), composer, 0);
            composer.endReplaceable();
        }
        // DeferredFactory kind 0 yields a StateUpdater that disposes the holder and cancels its
        // mutable state once it is forgotten.
        boolean changedInstance2 = composer.changedInstance(stateFlowHolder);
        Object obj2 = composer.rememberedValue();
        if (changedInstance2 || obj2 == equalityPolicy) {
            obj2 = new DeferredFactory(stateFlowHolder, 0);
            composer.updateRememberedValue(obj2);
        }
        ComposeRunner.bind(stateFlowHolder, (OneArgFunction) obj2, composer);
        return stateFlowHolder;
    }

    /**
     * Bit 2 of i2 replaces str with a null label. The holder is created only once, seeded with a
     * ConstantState of the first obj. Later values of obj reach it only through animateTo.
     */
    public static final StateFlowHolder rememberTransitionTarget(Object obj, String str, Composer composer, int i, int i2) {
        String str2 = (i2 & 2) != 0 ? null : str;
        Object obj2 = composer.rememberedValue();
        EqualityPolicy equalityPolicy = ComposerEmpty.EMPTY;
        // No key is checked here, so a holder created on the first pass is kept for the life of
        // this slot.
        if (obj2 == equalityPolicy) {
            obj2 = new StateFlowHolder(new ConstantState(obj), null, str2);
            composer.updateRememberedValue(obj2);
        }
        ((StateFlowHolder) obj2).animateTo(obj, composer, (i & 14) | 48 | (i & 8));
        Object obj3 = composer.rememberedValue();
        if (obj3 == equalityPolicy) {
            obj3 = new DeferredFactory((StateFlowHolder) obj2, 1);
            composer.updateRememberedValue(obj3);
        }
        ComposeRunner.bind((StateFlowHolder) obj2, (OneArgFunction) obj3, composer);
        return (StateFlowHolder) obj2;
    }

    /**
     * Restartable group that pushes new target values into a child animation. It skips the work
     * when every argument is reported unchanged.
     */
    public static final void updateAnimatedChild(StateFlowHolder stateFlowHolder, AnimationLabel animationLabel, Object obj, Object obj2, SpecLambda specLambda, Composer composer, int i) {
        ComposerImpl composerImpl = composer.startRestartGroup(867041821);
        int i2;
        // Each argument has a field in i. When the field is zero, the composer is asked and a
        // "changed" or "same" bit is set: 4 or 2, 32 or 16, 256 or 128, 2048 or 1024, 16384 or
        // 8192. For the last three arguments, bits 512, 4096 and 32768 choose equality comparison
        // (changed) over identity (changedInstance).
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changedInstance(stateFlowHolder) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(animationLabel) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= ((i & 512) == 0 ? composerImpl.changedInstance(obj) : composerImpl.changed(obj)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= ((i & 4096) == 0 ? composerImpl.changedInstance(obj2) : composerImpl.changed(obj2)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= ((i & 32768) == 0 ? composerImpl.changedInstance(specLambda) : composerImpl.changed(specLambda)) ? 16384 : 8192;
        }
        // 9362 is the sum of the five "same" bits (2 + 16 + 128 + 1024 + 8192). If all five are
        // same and bit 0 is clear, (i2 & 9363) equals 9362 and the body may be skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            // During a transition both the start value obj and the target obj2 are reset.
            // Otherwise only the target and spec are updated.
            if (stateFlowHolder.isInTransition()) {
                animationLabel.updateWithTarget(obj, obj2, specLambda);
            } else {
                animationLabel.updateTarget(obj2, specLambda);
            }
        } else {
            composerImpl.skipRequiredWhenGroup();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The restart block captures the same arguments and flags, so a later recomposition of
            // this scope can rerun the method on its own.
            scopeUpdateRecord.block = new MultiCaseLambda(stateFlowHolder, animationLabel, obj, obj2, specLambda, i, 4);
        }
    }

    /**
     * Builds the child animation only when the holder instance changes. It then updates the
     * child's targets on every pass.
     */
    public static final AnimationLabel rememberTransitionChild(StateFlowHolder stateFlowHolder, Object obj, Object obj2, SpecLambda specLambda, ConverterProvider converterProvider, Composer composer, int i) {
        boolean changedInstance = composer.changedInstance(stateFlowHolder);
        Object animationLabel = composer.rememberedValue();
        if (changedInstance || animationLabel == ComposerEmpty.EMPTY) {
            Snapshot currentSnapshot = AppHelper.currentSnapshot();
            OneArgFunction readObserver = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
            Snapshot unwrapSnapshot = AppHelper.unwrapSnapshot(currentSnapshot);
            try {
                // The converter is applied to the target obj2, and the result is reset before it
                // is handed to AnimationLabel. This runs in the same unwrap and restore pattern as
                // holder creation.
                AnimationVector animationVector = (AnimationVector) converterProvider.getConverter().invoke(obj2);
                animationVector.reset();
                animationLabel = new AnimationLabel(stateFlowHolder, obj, animationVector, converterProvider);
            } finally {
                AppHelper.restoreSnapshot(currentSnapshot, unwrapSnapshot, readObserver);
            }
            composer.updateRememberedValue(animationLabel);
        }
        AnimationLabel animationLabel3 = (AnimationLabel) animationLabel;
        // Flags of 0 leave every argument field empty, so updateAnimatedChild asks the composer
        // about each one.
        updateAnimatedChild(stateFlowHolder, animationLabel3, obj, obj2, specLambda, composer, 0);
        boolean changedInstance2 = composer.changedInstance(stateFlowHolder) | composer.changedInstance(animationLabel3);
        Object obj3 = composer.rememberedValue();
        if (changedInstance2 || obj3 == ComposerEmpty.EMPTY) {
            obj3 = new ActionFunction(8, stateFlowHolder, animationLabel3);
            composer.updateRememberedValue(obj3);
        }
        ComposeRunner.bind(animationLabel3, (OneArgFunction) obj3, composer);
        return animationLabel3;
    }
}
