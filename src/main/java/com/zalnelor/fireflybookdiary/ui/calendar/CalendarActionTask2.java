/*
 * Packs many small UI callbacks into one Function0: a constructor records an integer kind plus up
 * to three captured objects, and invoke() switches on kind to cast those objects and run the
 * matching action. Most kinds write to a MutableStateValue held in second, usually setting a
 * dialog or menu flag to FALSE, and often forward a chosen value to a callback. Others touch
 * SharedPreferences, the clipboard, view-model coroutines, or composer and scroll internals. Kinds
 * 0 to 28 each have a case, any other value runs the default branch, and every throwable leaves
 * invoke() through rethrow unchanged.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.checks.Checks;
import app.collection.IntMap;
import app.compose.Anchor;
import app.compose.ComposerImpl;
import app.compose.DerivedState;
import app.compose.MovableContentReference;
import app.compose.MutableStateValue;
import app.compose.SlotReader;
import app.compose.SlotWriter;
import app.compose.State;
import app.compose.UriHandler;
import app.compose.changes.ChangeList;
import app.compose.changes.ChangeListWriter;
import app.compose.changes.StackTraceSource;
import app.compose.collection.MutableVector;
import app.core.Unit;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.firefly.ui.BookDetailComposables;
import app.firefly.ui.BookLanguage;
import app.firefly.ui.BookViewModel;
import app.firefly.ui.DashboardRefreshJob;
import app.firefly.ui.StateUpdater;
import app.foundation.BringIntoViewNode;
import app.foundation.BringIntoViewRequest;
import app.foundation.RequestQueue;
import app.foundation.ScrollAnimation;
import app.foundation.ScrollAnimationScope;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.geometry.Rect;
import app.intrinsics.Unreachable;
import app.lazy.ItemContent;
import app.lazy.ItemProvider;
import app.lazy.ListState;
import app.material.DismissibleDialog;
import app.material.ExpandSheetTask;
import app.material.OptionItem;
import app.material.SheetState;
import app.material.SheetValue;
import app.message.FireflyMessagesViewModel;
import app.notification.AppUpdateUiState;
import app.notification.UpdateAvailability;
import app.ranges.IntRange;
import app.resources.AppHelpers;
import app.stats.ui.StatsPeriod;
import app.support.ComposeStackTraceFrame;
import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode;
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupTime;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptResult;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptStore;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * A small callback whose action is chosen by {@code kind}; the three objects are its captured values.
 */
public final class CalendarActionTask2 implements Function0 {

    /**
     * Selects the branch in invoke(); the casts applied to first, second and third depend on it,
     * so an object of the wrong type for the kind fails with ClassCastException only when invoke()
     * runs.
     */
    public final int kind;

    public final Object first;

    public final Object third;

    /**
     * Mostly the MutableStateValue a branch writes to, but kind 13 reads an Integer year here,
     * kind 16 a Function0 and kind 21 a ChangeList, so its meaning follows the kind.
     */
    public final Object second;

    public CalendarActionTask2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the state as second, so callers pass first, third and then the state; cases such as
     * 1, 2 and 4 read second as that state.
     */
    public CalendarActionTask2(int kind, Object first, Object third, MutableStateValue stateValue) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = stateValue;
    }

    /**
     * Builds kind 8 with the calendar as first, the context as third and the state as second,
     * matching the casts in case 8.
     */
    public CalendarActionTask2(MutableStateValue stateValue, Calendar calendar, Context context) {
        this(8, calendar, context, stateValue);
    }

    public CalendarActionTask2(ComposerImpl composerImpl, ChangeList changeList, SlotReader reader,
            MovableContentReference reference) {
        this.kind = 21;
        this.first = composerImpl;
        this.second = changeList;
        this.third = reader;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            Object third = this.third;
            Object first = this.first;
            switch (kind) {
                // Stores the chosen calendar state as the selection and clears the pending one to
                // null within the same invoke().
                case 0: {
                    CalendarState calendarState = (CalendarState) first;
                    MutableStateValue selectedState = (MutableStateValue) second;
                    MutableStateValue pendingState = (MutableStateValue) third;
                    selectedState.setValue(calendarState);
                    pendingState.setValue(null);
                    return unit;
                }
                // Hides the flag, then wipes every entry of that private preferences file (mode 0
                // is MODE_PRIVATE) with apply(), which writes asynchronously, and only then runs
                // the callback.
                case 1: {
                    Context context = (Context) first;
                    Function0 function0 = (Function0) third;
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    context.getClass();
                    context.getSharedPreferences("calendar_share_editor_draft_v3", 0).edit().clear().apply();
                    function0.invoke();
                    return unit;
                }
                // Stores the language's code string rather than the BookLanguage object, then
                // closes the picker flag.
                case 2: {
                    BookLanguage bookLanguage = (BookLanguage) first;
                    ((MutableStateValue) second).setValue(bookLanguage.code);
                    ((MutableStateValue) third).setValue(Boolean.FALSE);
                    return unit;
                }
                // Stores the enum constant's name, so PAPER becomes the String "PAPER" in the
                // state, then closes the flag.
                case 3: {
                    ((MutableStateValue) second).setValue(((BookFormat) first).name());
                    ((MutableStateValue) third).setValue(Boolean.FALSE);
                    return unit;
                }
                // Closes the flag first, then calls both callbacks with null, the one in first
                // before the one in third.
                case 4: {
                    Function1 function1 = (Function1) first;
                    Function1 function12 = (Function1) third;
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    function1.invoke(null);
                    function12.invoke(null);
                    return unit;
                }
                case 5: {
                    ((MutableStateValue) second).setValue(((OptionItem) first).value());
                    ((MutableStateValue) third).setValue(Boolean.FALSE);
                    return unit;
                }
                // Turns the toggle off through BookDetailComposables.setToggleState before handing
                // the book to the callback.
                case 6: {
                    Book book = (Book) first;
                    MutableStateValue stateValue2 = (MutableStateValue) second;
                    Function1 function13 = (Function1) third;
                    BookDetailComposables.setToggleState(stateValue2, false);
                    function13.invoke(book);
                    return unit;
                }
                // Unlike case 3, the format name goes to a callback first and the flag is cleared
                // afterwards.
                case 7: {
                    Function1 function14 = (Function1) first;
                    String name = ((BookFormat) third).name();
                    function14.invoke(name);
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    return unit;
                }
                // Reads the current Long from the state, which may be null, and opens the date
                // picker with it; a StateUpdater built with 15 and the same state is passed along,
                // and nothing is written to the state here.
                case 8: {
                    MutableStateValue dateState = (MutableStateValue) second;
                    Calendar calendar = (Calendar) first;
                    Context context2 = (Context) third;
                    Long l = (Long) dateState.getValue();
                    BookDetailComposables.showDatePicker(calendar, context2, l, new StateUpdater(15, dateState));
                    return unit;
                }
                // Records the flag in preferences with an asynchronous apply(), hides the intro,
                // then runs the callback.
                case 9: {
                    ((SharedPreferences) first).edit().putBoolean("calendar_pro_intro_13856_shown", true).apply();
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    ((Function0) third).invoke();
                    return unit;
                }
                // Marks the yearly summary prompt DISMISSED in ReadingSummaryPromptStore before
                // hiding it; case 11 does the same for a month period.
                case 10: {
                    Context context3 = (Context) first;
                    ReadingSummaryPromptStore.INSTANCE.markHandled(context3, (ReadingSummaryPeriod.Year) third,
                            ReadingSummaryPromptResult.DISMISSED);
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    return unit;
                }
                case 11: {
                    Context context4 = (Context) first;
                    ReadingSummaryPromptStore.INSTANCE.markHandled(context4, (ReadingSummaryPeriod.Month) third,
                            ReadingSummaryPromptResult.DISMISSED);
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    return unit;
                }
                // Dismisses the message by its id and then sets the state to TRUE, the opposite of
                // the FALSE most other cases write.
                case 12: {
                    FireflyMessagesViewModel fireflyMessagesViewModel = (FireflyMessagesViewModel) first;
                    fireflyMessagesViewModel.dismissDialogMessage(((FireflyMessageDto) third).getId());
                    ((MutableStateValue) second).setValue(Boolean.TRUE);
                    return unit;
                }
                // Produces noon on the last day of the given month and passes its epoch
                // milliseconds to the callback; a null year or month throws NullPointerException
                // at getClass().
                case 13: {
                    Function1 function15 = (Function1) first;
                    Integer year = (Integer) second;
                    Integer month = (Integer) third;
                    year.getClass();
                    int intValue = year.intValue();
                    month.getClass();
                    int intValue2 = month.intValue();
                    // getInstance() uses the default time zone and locale, and clear() drops the
                    // current time so only the fields set below count.
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.clear();
                    calendar2.set(1, intValue);
                    // Calendar months start at 0, so month 3 becomes 2 before going through r_2.i
                    // with 0 and 11.
                    calendar2.set(2, androidx.work.impl.r_2.i(intValue2 - 1, 0, 11));
                    // getActualMaximum(DAY_OF_MONTH) gives that month's length in that year, e.g.
                    // 29 for February of a leap year and 31 for January, so the day set is always
                    // the last one.
                    int actualMaximum = calendar2.getActualMaximum(5);
                    calendar2.set(5, actualMaximum);
                    // Hour 12 with minute, second and millisecond at 0 gives exact noon, so
                    // shifting the instant by less than 12 hours keeps it on the same calendar
                    // date.
                    calendar2.set(11, 12);
                    calendar2.set(12, 0);
                    calendar2.set(13, 0);
                    calendar2.set(14, 0);
                    long timeInMillis = calendar2.getTimeInMillis();
                    function15.invoke(Long.valueOf(timeInMillis));
                    return unit;
                }
                // Calls the callback with the candidate's row index and null, then clears the
                // state.
                case 14: {
                    Function2 function2 = (Function2) first;
                    function2.invoke(Integer.valueOf(((LibraryCsvImporter.ImportCandidate) third).getRowIndex()), null);
                    ((MutableStateValue) second).setValue(null);
                    return unit;
                }
                // The selection is read when invoke() runs, so the callback gets the latest
                // selection together with the preview's full candidate list.
                case 15: {
                    Function2 function22 = (Function2) first;
                    State selectionState = (MutableStateValue) second;
                    List<LibraryCsvImporter.ImportCandidate> candidates =
                            ((LibraryImportState.Preview) third).getPreview().getCandidates();
                    LibraryImportSelection libraryImportSelection = (LibraryImportSelection) selectionState.getValue();
                    function22.invoke(candidates, libraryImportSelection);
                    return unit;
                }
                // Steps through a list: when the stored index equals size minus 1 the callback
                // runs, otherwise the index grows by 1; with 3 items, index 2 runs the callback
                // and index 0 becomes 1.
                case 16: {
                    List list = (List) first;
                    Function0 function02 = (Function0) second;
                    UriHandler uriHandler = (UriHandler) third;
                    if (uriHandler.getIntValue() == list.size() - 1) {
                        function02.invoke();
                    } else {
                        uriHandler.setIntValue(uriHandler.getIntValue() + 1);
                    }
                    return unit;
                }
                // Starts DashboardRefreshJob kind 7 through CoroutineLauncher in the scope x0_2.i
                // gives for the view model, without waiting for it, then hides the flag and runs
                // the callback.
                case 17: {
                    BookViewModel bookViewModel = (BookViewModel) first;
                    CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(bookViewModel), null,
                            new DashboardRefreshJob(7, bookViewModel, null), 3);
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    ((Function0) third).invoke();
                    return unit;
                }
                // Hides the flag before asking the view model to switch to the chosen auto-backup
                // mode.
                case 18: {
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    ((BookViewModel) first).updateAutoBackupMode((GoogleDriveAutoBackupMode) third);
                    return unit;
                }
                case 19: {
                    BookViewModel bookViewModel = (BookViewModel) first;
                    ((MutableStateValue) second).setValue(Boolean.FALSE);
                    GoogleDriveAutoBackupTime googleDriveAutoBackupTime = (GoogleDriveAutoBackupTime) third;
                    // The time is null-checked before the job is built, so a null time fails here
                    // rather than inside the coroutine.
                    googleDriveAutoBackupTime.getClass();
                    CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(bookViewModel), null,
                            new androidx.compose.foundation.text.selection.s_2(bookViewModel, googleDriveAutoBackupTime,
                                    null, 23), 3);
                    return unit;
                }
                // Selects the reading log and clears the other state to null.
                case 20: {
                    ((MutableStateValue) second).setValue((ReadingLog) first);
                    ((MutableStateValue) third).setValue(null);
                    return unit;
                }
                case 21: {
                    ComposerImpl composerImpl = (ComposerImpl) first;
                    ChangeList changeList = (ChangeList) second;
                    SlotReader reader = (SlotReader) third;
                    ChangeListWriter writer = composerImpl.changeListWriter;
                    ChangeList previousChangeList = writer.changeList;
                    // Swaps in the change list and reader, restoring the previous ones afterwards.
                    try {
                        writer.changeList = changeList;
                        SlotReader previousReader = composerImpl.reader;
                        // The override array and provider map are nulled for the duration and put
                        // back in the finally below, alongside the previous reader.
                        int[] previousNodeCounts = composerImpl.nodeCountOverrides;
                        IntMap previousProviderUpdates = composerImpl.providerUpdates;
                        composerImpl.nodeCountOverrides = null;
                        composerImpl.providerUpdates = null;
                        try {
                            composerImpl.reader = reader;
                            // rootStartPending is forced to false and restored in the innermost
                            // finally, which runs before the outer restores.
                            boolean previousRootStartPending = writer.rootStartPending;
                            try {
                                writer.rootStartPending = false;
                                throw null;
                            } finally {
                                writer.rootStartPending = previousRootStartPending;
                            }
                        } finally {
                            composerImpl.reader = previousReader;
                            composerImpl.nodeCountOverrides = previousNodeCounts;
                            composerImpl.providerUpdates = previousProviderUpdates;
                        }
                    } finally {
                        writer.changeList = previousChangeList;
                    }
                }
                // Moves the writer to the anchor, if one is given, then joins the slot data from
                // there with the stack frames the source reports for that group's offset.
                case 22: {
                    Anchor anchor = (Anchor) first;
                    SlotWriter slotWriter = (SlotWriter) second;
                    StackTraceSource stackTraceSource = (StackTraceSource) third;
                    if (anchor != null) {
                        // advanceBy takes a relative distance, so the anchor's index minus
                        // currentGroup lands the writer on the anchor; e.g. an anchor at 12 with
                        // currentGroup 5 advances by 7.
                        slotWriter.advanceBy(slotWriter.anchorIndex(anchor) - slotWriter.currentGroup);
                    }
                    List list2 = AppHelpers.collectSlotData(slotWriter, null, slotWriter.currentGroup, null);
                    ComposeStackTraceFrame composeStackTraceFrame =
                            (ComposeStackTraceFrame) kotlin.collections.p_2.w0(list2);
                    // When w0 yields no frame the offset stays null, and framesFor is then asked
                    // with null.
                    Integer num3 = composeStackTraceFrame != null ? composeStackTraceFrame.groupOffset : null;
                    List frames = stackTraceSource.framesFor(num3);
                    // The frame list is rebuilt only when an offset exists and frames came back;
                    // otherwise the source's frames are joined as returned.
                    if (num3 != null && !frames.isEmpty()) {
                        ComposeStackTraceFrame composeStackTraceFrame2 =
                                (ComposeStackTraceFrame) kotlin.collections.p_2.n0(frames);
                        List rest = kotlin.collections.p_2.j0(1, frames);
                        composeStackTraceFrame2.getClass();
                        frames = kotlin.collections.p_2.D0(
                                android.support.v4.media.session.h_2.I(new ComposeStackTraceFrame(null, num3)), rest);
                    }
                    return kotlin.collections.p_2.D0(list2, frames);
                }
                case 23: {
                    BringIntoViewNode node = (BringIntoViewNode) first;
                    ScrollAnimation scrollAnimation = (ScrollAnimation) second;
                    ScrollAnimationScope scope = (ScrollAnimationScope) third;
                    RequestQueue requests = node.requests;
                    // Requests are taken from the end of the queue; each whose bounds are null or
                    // already fully inside the viewport is removed and its continuation resumed
                    // with Unit, and the loop stops at the first one that still needs scrolling or
                    // when the queue is empty.
                    while (true) {
                        MutableVector items = requests.items;
                        int size = items.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            Checks.fail("MutableVector is empty.");
                            return null;
                        }
                        size--;
                        Rect bounds = (Rect) ((BringIntoViewRequest) items.content[size]).currentBounds.invoke();
                        if (bounds != null && !node.isFullyVisible(bounds, node.viewportSize)) {
                            break;
                        }
                        MutableVector pending = requests.items;
                        ((BringIntoViewRequest) pending.removeAt(pending.size - 1)).continuation.resumeWith(unit);
                    }
                    // Focus tracking stops once the focused child's bounds are fully visible; null
                    // bounds leave it on.
                    if (node.trackingFocusedChild) {
                        Rect focusedBounds = node.focusedChildBounds();
                        if (focusedBounds != null && node.isFullyVisible(focusedBounds, node.viewportSize)) {
                            node.trackingFocusedChild = false;
                        }
                    }
                    // Computed only after the loop, so the requests completed above are already
                    // gone from node.requests when computeScrollTarget runs.
                    scrollAnimation.target = BringIntoViewNode.computeScrollTarget(node, scope);
                    return unit;
                }
                case 24: {
                    DerivedState derivedState = (DerivedState) first;
                    ListState listState = (ListState) second;
                    androidx.compose.foundation.lazy.a_2 lazyScope = (androidx.compose.foundation.lazy.a_2) third;
                    // Both the item content and the nearest range are read through getValue() on
                    // each invoke(), so every call builds a new ItemProvider from the current
                    // values.
                    ItemContent itemContent = (ItemContent) derivedState.getValue();
                    androidx.appcompat.widget.e0_2 keyMap = new androidx.appcompat.widget.e0_2(
                            (IntRange) listState.scrollPosition.nearestRange.getValue(), itemContent);
                    return new ItemProvider(listState, itemContent, lazyScope, keyMap);
                }
                case 25: {
                    SheetState sheetState = (SheetState) first;
                    CoroutineScope coroutineScope = (CoroutineScope) second;
                    SheetState targetSheetState = (SheetState) third;
                    // The expand task is launched only when confirmValueChange accepts Expanded,
                    // yet TRUE is returned either way.
                    if ((Boolean) sheetState.anchoredState.confirmValueChange.invoke(SheetValue.Expanded)) {
                        CoroutineLauncher.launch(coroutineScope, null, new ExpandSheetTask(targetSheetState, null, 6), 3);
                    }
                    return Boolean.TRUE;
                }
                case 26: {
                    Function1 function16 = (Function1) first;
                    StatsPeriod statsPeriod = (StatsPeriod) second;
                    LocalDate localDate = (LocalDate) third;
                    localDate.getClass();
                    // Ordinal 0 maps to a month, 1 to a quarter, 2 to a year, 3 to all time and 4
                    // to a custom range from the first of the date's month to the date itself; any
                    // other ordinal reaches Unreachable.fail().
                    int ordinal = statsPeriod.ordinal();
                    // The quarter is (month - 1) / 3 + 1 in integer division, e.g. month 8 gives 7
                    // / 3 + 1 = 3 and month 12 gives 4.
                    StatisticsExportPeriod year = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : new StatisticsExportPeriod.Custom(Objects.requireNonNull(localDate.withDayOfMonth(1)), localDate) : StatisticsExportPeriod.AllTime.INSTANCE : new StatisticsExportPeriod.Year(localDate.getYear()) : new StatisticsExportPeriod.Quarter(localDate.getYear(), ((localDate.getMonthValue() - 1) / 3) + 1) : new StatisticsExportPeriod.Month(localDate.getYear(), localDate.getMonthValue());
                    if (year == null) {
                        Unreachable.fail();
                        return null;
                    }
                    function16.invoke(year);
                    return unit;
                }
                // Copies third as plain text under the label in second, then shows a short toast
                // (0 is Toast.LENGTH_SHORT).
                case 27: {
                    Context context5 = (Context) first;
                    Object systemService = context5.getSystemService("clipboard");
                    // getSystemService can return null, and getClass() turns that into a
                    // NullPointerException before the cast.
                    systemService.getClass();
                    ((ClipboardManager) systemService).setPrimaryClip(
                            ClipData.newPlainText((String) second, (String) third));
                    Toast.makeText(context5, context5.getString(R.string.stats_export_5a_copied), 0).show();
                    return unit;
                }
                // Acts only when the dialog is visible: it launches the t_2 task in the given
                // scope without waiting and clears the flag; a hidden dialog leaves everything
                // unchanged.
                case 28: {
                    DismissibleDialog dismissibleDialog = (DismissibleDialog) first;
                    CoroutineScope coroutineScope = (CoroutineScope) third;
                    MutableStateValue stateValue3 = (MutableStateValue) second;
                    if (dismissibleDialog.isVisible()) {
                        CoroutineLauncher.launch(coroutineScope, null,
                                new androidx.compose.foundation.text.selection.t_2(dismissibleDialog, null, 9), 3);
                        stateValue3.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
                // Every kind above 28 and every negative kind lands here: it clears
                // authenticatedState and starts DashboardRefreshJob kind 10 only when the update
                // state reports UpdateAvailability.AVAILABLE.
                default: {
                    MainActivity mainActivity = (MainActivity) first;
                    BookViewModel bookViewModel = (BookViewModel) third;
                    State updateState = (MutableStateValue) second;
                    mainActivity.authenticatedState.setValue(Boolean.FALSE);
                    if (((AppUpdateUiState) updateState.getValue()).availability == UpdateAvailability.AVAILABLE) {
                        CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(bookViewModel), null,
                                new DashboardRefreshJob(10, bookViewModel, null), 3);
                    }
                    return unit;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
