/*
 * Builds a TransitionSet of enter, exit and size animation results from optional
 * TransitionAnimation pieces and shared slide and fade data. A missing animation yields a null
 * result rather than an error. The size animation's timing comes from the slide or the fade data,
 * depending on the current EnterExitState.
 */
package animation;

import motion.AnimationResult;
import app.animation.StateFlowHolder;
import motion.TransitionAnimation;
import navigation.TransitionSet;
import graphics.TimeSpan;

public final class EnterExitTransition implements TransitionBuilder {
    public final TransitionAnimation enterAnimation;

    public final QuoteConfig slideData;
    public final CalendarContentLambda fadeData;
    public final TransitionAnimation sizeAnimation;
    public final StateFlowHolder stateHolder;

    public final TransitionAnimation exitAnimation;

    public EnterExitTransition(TransitionAnimation enter, TransitionAnimation exit, StateFlowHolder stateHolder, QuoteConfig slideData, CalendarContentLambda fade, TransitionAnimation size) {
        this.enterAnimation = enter;
        this.exitAnimation = exit;
        this.stateHolder = stateHolder;
        this.slideData = slideData;
        this.fadeData = fade;
        this.sizeAnimation = size;
    }

    /**
     * Reads slideData.data and fadeData.data unconditionally, so both must be non-null even when
     * every animation is absent.
     */
    @Override
    public final TransitionSet buildAnimation() {
        QuoteConfig slideData = this.slideData;
        TransitionData slideTransition = slideData.data;
        TransitionAnimation enterAnimation = this.enterAnimation;
        CalendarContentLambda fadeData = this.fadeData;
        // Enter gets lambda variants 0 and 1 and exit gets 2 and 3; all four share the same slide
        // and fade data.
        AnimationResult enterResult = enterAnimation != null
                ? enterAnimation.create(new EnterExitSpecLambda(slideData, fadeData, 0), new EnterExitSpecLambda(slideData, fadeData, 1))
                : null;
        TransitionAnimation exitAnimation = this.exitAnimation;
        AnimationResult exitResult = exitAnimation != null
                ? exitAnimation.create(new EnterExitSpecLambda(slideData, fadeData, 2), new EnterExitSpecLambda(slideData, fadeData, 3))
                : null;
        // Example: during PreEnter, with slide timing 300 and fade timing 200, the span uses 300;
        // in Visible or PostExit the same data gives 200. When neither timing is set, the span is
        // null.
        TimeSpan timeSpan;
        // Entering prefers the enter timing, otherwise the exit timing is preferred
        if (stateHolder.state.getValue() == EnterExitState.PreEnter) {
            Timing slideTiming = slideTransition.timing;
            if (slideTiming != null) {
                timeSpan = new TimeSpan(slideTiming.duration);
            } else {
                Timing fadeTiming = fadeData.data.timing;
                if (fadeTiming != null) {
                    timeSpan = new TimeSpan(fadeTiming.duration);
                } else {
                    timeSpan = null;
                }
            }
        } else {
            Timing fadeTiming = fadeData.data.timing;
            if (fadeTiming != null) {
                timeSpan = new TimeSpan(fadeTiming.duration);
            } else {
                Timing slideTiming = slideTransition.timing;
                if (slideTiming != null) {
                    timeSpan = new TimeSpan(slideTiming.duration);
                } else {
                    timeSpan = null;
                }
            }
        }
        TransitionAnimation sizeAnimation = this.sizeAnimation;
        // The size animation uses Converters.VECTOR and a TransitionSet carrying the chosen span
        // with variant 6, whereas the returned set uses variant 5.
        AnimationResult sizeResult = sizeAnimation != null
                ? sizeAnimation.create(Converters.VECTOR, new TransitionSet(timeSpan, slideData, fadeData, 6))
                : null;
        return new TransitionSet(enterResult, exitResult, sizeResult, 5);
    }
}
