/*
 * When invoked, reads the current CalendarShareEditorState, tests whether every editor option
 * still holds its default value, and then either calls CalendarHelpers.invokeOrSetTrue with
 * onDismiss and onFallback or builds a ShareCalendarJob and passes it with the scope to vh.k0_2.r.
 * Of the held values, only scope, settingsState, showDialogState, onDismiss and onFallback are
 * used here directly; the remaining repositories, preferences, flags and state holders are just
 * forwarded to ShareCalendarJob, so adding an input to that job means adding a field and
 * constructor parameter here as well.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;

import calendardata.BookRepository;
import calendardata.CalendarRepository;
import calendardata.LogRepository;
import calendardata.NoteRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import preferences.PreferenceStore;

public final class CalendarStartupCheck implements Function0 {
    /**
     * Used only on the branch that builds the ShareCalendarJob.
     */
    public final vh.g0_2 scope;
    public final n2.g2_2 settingsState;
    public final n2.g2_2 showDialogState;
    public final Function0 onDismiss;
    /**
     * Handed with onDismiss to CalendarHelpers.invokeOrSetTrue when the dialog state is false and
     * at least one option differs from its default.
     */
    public final n2.g2_2 onFallback;
    public final Context context;
    public final PreferenceStore preferenceStore;
    public final CalendarRepository repository;
    public final boolean isPremium;
    public final BookRepository bookRepository;
    public final NoteRepository noteRepository;
    public final DayRepository dayRepository;
    public final ShelfRepository shelfRepository;
    public final CardRepository cardRepository;
    public final String userId;
    public final CalendarPrefs calendarPrefs;
    public final LayoutPrefs layoutPrefs;
    public final LogRepository logRepository;
    public final boolean hasSeenIntro;
    public final boolean showWeekNumbers;
    public final boolean showHolidays;
    public final boolean showMoon;
    public final boolean showStreaks;
    public final ThemeState themeState;
    public final WidgetState widgetState;
    public final n2.g2_2 selectedDayState;
    public final n2.g2_2 visibleMonthState;

    /**
     * Every argument is stored unchanged; the fields from context onward are listed in the same
     * order in which they are later passed to ShareCalendarJob.
     */
    public CalendarStartupCheck(vh.g0_2 scope, n2.g2_2 settingsState, n2.g2_2 showDialogState, Function0 onDismiss,
            n2.g2_2 onFallback, Context context, PreferenceStore preferenceStore, CalendarRepository repository,
            boolean isPremium, BookRepository bookRepository, NoteRepository noteRepository,
            DayRepository dayRepository, ShelfRepository shelfRepository, CardRepository cardRepository,
            String userId, CalendarPrefs calendarPrefs, LayoutPrefs layoutPrefs, LogRepository logRepository,
            boolean hasSeenIntro, boolean showWeekNumbers, boolean showHolidays, boolean showMoon,
            boolean showStreaks, ThemeState themeState, WidgetState widgetState, n2.g2_2 selectedDayState,
            n2.g2_2 visibleMonthState) {
        this.scope = scope;
        this.settingsState = settingsState;
        this.showDialogState = showDialogState;
        this.onDismiss = onDismiss;
        this.onFallback = onFallback;
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.repository = repository;
        this.isPremium = isPremium;
        this.bookRepository = bookRepository;
        this.noteRepository = noteRepository;
        this.dayRepository = dayRepository;
        this.shelfRepository = shelfRepository;
        this.cardRepository = cardRepository;
        this.userId = userId;
        this.calendarPrefs = calendarPrefs;
        this.layoutPrefs = layoutPrefs;
        this.logRepository = logRepository;
        this.hasSeenIntro = hasSeenIntro;
        this.showWeekNumbers = showWeekNumbers;
        this.showHolidays = showHolidays;
        this.showMoon = showMoon;
        this.showStreaks = showStreaks;
        this.themeState = themeState;
        this.widgetState = widgetState;
        this.selectedDayState = selectedDayState;
        this.visibleMonthState = visibleMonthState;
    }

    @Override
    public final Object invoke() {
        // settingsState must hold a non-null CalendarShareEditorState, and each key field must be
        // non-null, because equals is called on the field itself. The && chain stops at the first
        // option that differs, and the boolean options count as default only when true.
        CalendarShareEditorState value = (CalendarShareEditorState) this.settingsState.getValue();
        // true while every editor option still has its default value
        boolean isDefault = value.styleKey.equals("classic") && value.layoutKey.equals("full")
                && value.emptyDayStyleKey.equals("outline") && value.fontStyleKey.equals("modern_accent")
                && value.headerAlignmentKey.equals("center") && value.headerSizeKey.equals("balanced")
                && value.headerBackdropKey.equals("none") && value.headerShadowEnabled
                && value.headerLineSpacingKey.equals("balanced") && value.headerPlacementKey.equals("top")
                && value.statisticsLayoutKey.equals("auto") && value.statisticsVisualStyleKey.equals("soft_surface")
                && value.showStatisticDays && value.showStatisticBooks && value.showStatisticPages
                && value.showStatisticHours && value.paletteKey.equals("warm") && value.backgroundKey.equals("clean")
                && value.backgroundIntensityKey.equals("balanced") && value.photoReadabilityKey.equals("auto")
                && value.showBackgroundDecorations && value.showExportBackground && value.showTitle
                && value.showCalendarGrid && value.showStats && value.showFooter
                && value.shareFormatKey.equals("calendar_default") && value.imageFormatKey.equals("png");
        // showDialogState must hold a non-null Boolean because the cast result is unboxed. The
        // dismiss path runs only when that Boolean is false and an option was changed; for
        // example, with the dialog state false and paletteKey set to anything but warm, isDefault
        // is false and invokeOrSetTrue is called. If the dialog state is true, or every option is
        // default, the job branch runs instead.
        if (!(Boolean) this.showDialogState.getValue() && !isDefault) {
            CalendarHelpers.invokeOrSetTrue(this.onDismiss, this.onFallback);
        } else {
            // A fresh job is built on each invocation, receiving the captured values in field
            // order from context to visibleMonthState, with null as its final argument.
            ShareCalendarJob shareCalendarJob = new ShareCalendarJob(this.context, this.preferenceStore,
                    this.repository, this.isPremium, this.bookRepository, this.noteRepository, this.dayRepository,
                    this.shelfRepository, this.cardRepository, this.userId, this.calendarPrefs, this.layoutPrefs,
                    this.logRepository, this.hasSeenIntro, this.showWeekNumbers, this.showHolidays, this.showMoon,
                    this.showStreaks, this.themeState, this.widgetState, this.selectedDayState,
                    this.visibleMonthState, null);
            // The scope, a null, the job and the value 3 are the arguments vh.k0_2.r receives.
            vh.k0_2.r(this.scope, null, shareCalendarJob, 3);
        }
        return Unit.INSTANCE;
    }
}
