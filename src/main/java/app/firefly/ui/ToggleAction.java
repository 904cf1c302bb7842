/*
 * Handles an expandable input toggle in one of two variants. Variant 0 flips the expanded state.
 * When this opens the input, it also clears the view model's pending data and puts "1" into the
 * text state if that text is blank. Any other variant closes the input and hides the related flag,
 * then clears pending data and notifies the view model, in that order.
 */
package app.firefly.ui;

import core.Unit;
import app.functions.Function0;
import kotlin.text.StringsKt;
import app.compose.MutableStateValue;

public final class ToggleAction implements Function0 {
    public final int variant;
    public final BookViewModel viewModel;
    public final MutableStateValue expandedState;
    public final MutableStateValue textState;

    public ToggleAction(BookViewModel bookViewModel, MutableStateValue mutableStateValue, MutableStateValue mutableStateValue2, int i) {
        this.variant = i;
        this.viewModel = bookViewModel;
        this.expandedState = mutableStateValue;
        this.textState = mutableStateValue2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The value read before the flip decides the rest. A false here means the input is
                // now opening.
                boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
                this.expandedState.setValue(Boolean.valueOf(!expanded));
                if (!expanded) {
                    this.viewModel.clearPending();
                    // Expanded false with text "  " gives expanded true, a clearPending call and
                    // text "1". Text "5" stays "5".
                    if (StringsKt.isBlank((String) this.textState.getValue())) {
                        this.textState.setValue("1");
                    }
                }
                return Unit.INSTANCE;
            default:
                // Closing happens unconditionally, even if the state was already false.
                this.expandedState.setValue(Boolean.FALSE);
                CalendarScreensKt.setVisibleFlag(this.textState, false);
                this.viewModel.clearPending();
                this.viewModel.notifyChanged();
                return Unit.INSTANCE;
        }
    }
}
