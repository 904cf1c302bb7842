/*
 * Bundles enter and exit data with an Accent built from the given float and a transition state; of
 * these, only transitionState can be reassigned.
 */
package animation;

import compose.Accent;

public final class TransitionHolder {
    public final QuoteConfig enterData;
    public final CalendarContentLambda exitData;
    public final Accent sizeSpring;
    public IconLabelLambda transitionState;

    public TransitionHolder(QuoteConfig quoteData, CalendarContentLambda quoteLabelData, float dampingRatios, IconLabelLambda stiffnesses) {
        this.enterData = quoteData;
        this.exitData = quoteLabelData;
        this.sizeSpring = new Accent(dampingRatios);
        this.transitionState = stiffnesses;
    }
}
