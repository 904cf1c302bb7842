/*
 * Captures the form's texts, states, owning BookViewModel and scope, and on invoke builds a
 * FeedbackSubmitter from them plus the text currently held in textState. It then hands that
 * submitter to vh.k0_2.r along with the scope.
 */
package app.firefly.ui;

public final class ScopedLaunchAction implements kh.a_2 {
    public final vh.g0_2 scope;
    public final n2.g2_2 textState;
    public final String labelText;
    public final String hintText;
    public final String prefixText;
    public final String suffixText;
    public final String placeholderText;
    public final String helperText;
    public final String errorText;
    public final String leadingText;
    public final String trailingText;
    public final String counterText;
    public final String supportText;
    public final u1.oa_2 formState;
    public final n2.g2_2 valueState;
    public final BookViewModel owner;

    public ScopedLaunchAction(BookViewModel owner, String labelText, String hintText, String prefixText, String suffixText, String placeholderText, String helperText,
                              String errorText, String leadingText, String trailingText, String counterText, String supportText,
                              n2.g2_2 textState, n2.g2_2 valueState, u1.oa_2 formState, vh.g0_2 scope) {
        this.scope = scope;
        this.textState = textState;
        this.labelText = labelText;
        this.hintText = hintText;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
        this.placeholderText = placeholderText;
        this.helperText = helperText;
        this.errorText = errorText;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.counterText = counterText;
        this.supportText = supportText;
        this.formState = formState;
        this.valueState = valueState;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        n2.g2_2 textState = this.textState;
        // The text is read at invoke time, so each call uses whatever textState holds at that
        // moment, not its value when this action was built.
        String value = (String) textState.getValue();
        // A new FeedbackSubmitter is made on every invoke. Its arguments follow its own
        // constructor order (formState, valueState, owner, the read text, textState, null), which
        // differs from this class's constructor order, so reordering either side needs care.
        FeedbackSubmitter submitter = new FeedbackSubmitter(labelText, hintText, prefixText, suffixText, placeholderText, helperText, errorText, leadingText, trailingText, counterText, supportText, formState, valueState, owner, value, textState, null);
        vh.k0_2.r(scope, null, submitter, 3);
        return qg.m0_2.a;
    }
}
