/*
 * Re-issues one of three composable calls with arguments captured at construction, each time it is
 * invoked with a composer. Kind 0 draws a quote row, kind 1 draws the date picker's month list,
 * and kind 2 draws the statistics preferences card. The fields are shared by position, so each
 * branch casts them to the types its target expects. The incoming flags are only unboxed. Kinds 1
 * and 2 derive their flags from `changed | 1`, while kind 0 uses a fixed value and forwards
 * `changed` separately.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.material.DateFormatter;
import app.material.DatePickerColors;
import app.material.DatePickerParts;
import app.material.SelectableDates;
import calendar.CalendarModel;
import com.zalnelor.fireflybookdiary.data.Quote;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences;
import core.FunctionType;
import core.Unit;
import lazy.ListState;
import ranges.IntRangeSpec;
import ui.Modifier;

public final class QuoteScreenComposable implements Function2 {
    public final int kind;
    /**
     * Holds the `Quote`, the `ListState` or the statistics preferences, depending on kind.
     */
    public final Object target;
    /**
     * Holds a `Function0` for kind 0, the selected date as `Long` for kind 1, and a `Function1`
     * for kind 2.
     */
    public final Object extra;
    /**
     * Typed as `FunctionType` so it can hold a `Function0` for kind 0 and a `Function1` for kinds
     * 1 and 2. Kind 1 casts it explicitly.
     */
    public final FunctionType onAction;
    public final Function1 onChange;
    /**
     * Holds a `Function0` for kind 0, the `CalendarModel` for kind 1, and a `Function1` for kind
     * 2.
     */
    public final Object onSave;
    /**
     * Holds a `Function0` for kind 0, the year range for kind 1, and a `Function1` for kind 2.
     */
    public final Object valueA;
    /**
     * Holds a `String` for kind 0, the `DateFormatter` for kind 1, and a `Function2` for kind 2.
     */
    public final Object valueB;
    /**
     * Holds a `String` for kind 0, `SelectableDates` for kind 1, and a `Function1` for kind 2.
     */
    public final Object valueC;
    /**
     * Holds a `String` for kind 0, the picker colours for kind 1, and the `Modifier` for kind 2.
     */
    public final Object valueD;
    public final int changed;

    /**
     * ignoredFlags is dropped. changed is forwarded as the final argument of QuoteRow rather
     * than merged into the flags.
     */
    public QuoteScreenComposable(Quote quote, Function0 extra, Function0 onAction, Function1 onChange, Function0 onSave,
                                 Function0 valueA, String valueB, String valueC, String valueD, int ignoredFlags, int changed) {
        this.kind = 0;
        this.target = quote;
        this.extra = extra;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onSave = onSave;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.changed = changed;
    }

    /**
     * The selected date is boxed as `Long` and stored in `extra`, and the calendar model is stored
     * in `onSave`.
     */
    public QuoteScreenComposable(ListState listState, Long selectedDate, Function1 onChange, Function1 onAction, CalendarModel calendarModel, IntRangeSpec yearRange,
                                 DateFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors, int changed) {
        this.kind = 1;
        this.target = listState;
        this.extra = selectedDate;
        this.onChange = onChange;
        this.onAction = onAction;
        this.onSave = calendarModel;
        this.valueA = yearRange;
        this.valueB = dateFormatter;
        this.valueC = selectableDates;
        this.valueD = colors;
        this.changed = changed;
    }

    /**
     * The `Modifier` travels in `valueD`, and `valueB` is the one two-argument callback.
     */
    public QuoteScreenComposable(StatisticsVisualizationPreferences statisticsVisualizationPreferences, Function1 onChange, Function1 extra,
                                 Function1 onAction, Function1 onSave, Function1 valueA, Function2 valueB, Function1 valueC,
                                 Modifier modifier, int changed) {
        this.kind = 2;
        this.target = statisticsVisualizationPreferences;
        this.onChange = onChange;
        this.extra = extra;
        this.onAction = onAction;
        this.onSave = onSave;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        switch (kind) {
            case 0:
                // The input to `updateChangedFlags` is the constant 1, so kind 0 gets the same
                // flags on every call.
                int quoteFlags = ComposerKt.updateChangedFlags(1);
                QuoteScreenKt.QuoteRow((Quote) this.target, (Function0) this.extra, (Function0) this.onAction, this.onChange,
                        (Function0) this.onSave, (Function0) this.valueA, (String) this.valueB, (String) this.valueC,
                        (String) this.valueD, composer, quoteFlags, this.changed);
                return Unit.INSTANCE;
            case 1:
                // Bit 0 is forced on; for example, `changed` 4 becomes 5 before conversion.
                int monthsFlags = ComposerKt.updateChangedFlags(this.changed | 1);
                DatePickerParts.monthsList((ListState) this.target, (Long) this.extra, this.onChange, (Function1) this.onAction, (CalendarModel) this.onSave,
                        (IntRangeSpec) this.valueA, (DateFormatter) this.valueB, (SelectableDates) this.valueC, (DatePickerColors) this.valueD, composer, monthsFlags);
                return Unit.INSTANCE;
            default:
                int preferencesFlags = ComposerKt.updateChangedFlags(this.changed | 1);
                // `this.onChange` needs no cast because the field is already typed `Function1`.
                app.stats.ui.StatisticsPanelsKt.PreferencesCard((StatisticsVisualizationPreferences) this.target, this.onChange,
                        (Function1) this.extra, (Function1) this.onAction, (Function1) this.onSave, (Function1) this.valueA,
                        (Function2) this.valueB, (Function1) this.valueC, (Modifier) this.valueD, composer, preferencesFlags);
                return Unit.INSTANCE;
        }
    }
}
