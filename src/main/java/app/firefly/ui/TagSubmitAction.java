/*
 * Defines two submit actions, selected by constructor, that share four fields whose roles differ
 * per kind. Kind 0 trims the entered text, sends it to onSubmit and calls onChange with null when
 * it is not blank, then sets selectedState to false in every case. Kind 1 passes the current text
 * to onChange when both exist, then submits the selected items sorted with BookSortComparator(21).
 */
package app.firefly.ui;

import compose.ObservableState;
import core.Unit;
import functions.NoArgFunction;
import functions.OneArgFunction;
import kotlin.collections.CollectionSorts;
import kotlin.text.StringsKt;

import java.util.List;

public final class TagSubmitAction implements NoArgFunction {
    public final int kind;

    public final OneArgFunction onSubmit;

    public final OneArgFunction onChange;

    public final ObservableState textState;

    public final ObservableState selectedState;

    /**
     * The two constructors differ only in where onChange and textState sit in the parameter list,
     * and that alone decides the kind. Calling the wrong one swaps the behaviour.
     */
    public TagSubmitAction(OneArgFunction onSubmit, OneArgFunction onChange, ObservableState textState, ObservableState selectedState) {
        this.kind = 0;
        this.onSubmit = onSubmit;
        this.onChange = onChange;
        this.textState = textState;
        this.selectedState = selectedState;
    }

    public TagSubmitAction(OneArgFunction onSubmit, ObservableState textState, OneArgFunction onChange, ObservableState selectedState) {
        this.kind = 1;
        this.onSubmit = onSubmit;
        this.textState = textState;
        this.onChange = onChange;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, "  sci-fi  " becomes "sci-fi" and is submitted. Text of only spaces
                // trims to empty, so nothing is submitted, but selectedState is still set to
                // false.
                String text = StringsKt.trim((String) this.textState.getValue()).toString();
                if (text.length() > 0) {
                    this.onSubmit.invoke(text);
                    this.onChange.invoke(null);
                }
                this.selectedState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String value = (String) this.textState.getValue();
                // Unlike kind 0, this branch checks that both the text and onChange are non-null
                // before calling.
                if (value != null && this.onChange != null) {
                    this.onChange.invoke(value);
                }

                // selectedState must hold an Iterable. The sorted result is what gets submitted,
                // and selectedState is not written in this branch.
                List list = CollectionSorts.sortedWithList(new BookSortComparator(21), (Iterable) this.selectedState.getValue());
                this.onSubmit.invoke(list);
                return Unit.INSTANCE;
        }
    }
}
