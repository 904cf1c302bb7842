/*
 * Two-argument composable callback that holds fourteen captured settings. When invoked, it
 * forwards all of them unchanged and in the same order to
 * QuotesComposables.access$QuotesFilterBar, together with the composer and a value from b_2.t.
 */
package app.firefly.ui;

import java.util.List;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.compose.Composer;
import app.compose.b_2;
import qg.Unit;

public final class FormFieldContent implements Function2 {
    public final String title;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Function0 onDone;
    public final int maxLines;
    public final List options;
    public final boolean singleLine;
    public final Function1 onSelect;
    public final boolean required;
    public final Function1 onError;
    public final EntryKind config;
    public final Function1 onRefresh;
    public final int minLength;
    public final String hint;

    /**
     * Arguments are stored exactly as given with no checks, so whatever is passed reaches the
     * filter bar unchanged.
     */
    public FormFieldContent(String title, Function1 onValueChange, boolean enabled, Function0 onDone, int maxLines, List options, boolean singleLine, Function1 onSelect, boolean required, Function1 onError, EntryKind config, Function1 onRefresh, int minLength, String hint, int flags) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.onDone = onDone;
        this.maxLines = maxLines;
        this.options = options;
        this.singleLine = singleLine;
        this.onSelect = onSelect;
        this.required = required;
        this.onError = onError;
        this.config = config;
        this.onRefresh = onRefresh;
        this.minLength = minLength;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object input, Object input2) {
        Composer composer = (Composer) input;
        ((Integer) input2).getClass();
        // The incoming Integer is only null-checked by the getClass call above it. The last value
        // handed on comes from the fixed constant given to b_2.t, not from that argument.
        int t = b_2.t(817892401);
        // Argument order must match the filter bar's parameter list exactly. Several neighbours
        // share a type, such as the booleans enabled, singleLine and required or the ints maxLines
        // and minLength, so a swap would still compile.
        QuotesComposables.access$QuotesFilterBar(
                this.title,
                this.onValueChange,
                this.enabled,
                this.onDone,
                this.maxLines,
                this.options,
                this.singleLine,
                this.onSelect,
                this.required,
                this.onError,
                this.config,
                this.onRefresh,
                this.minLength,
                this.hint,
                composer,
                t
        );
        
        Unit result;
        result = Unit.INSTANCE;
        return result;
    }
}
