/*
 * Packs one of several deferred UI actions into a single no-argument callback, with the kind fixed
 * when the object is built and run later by invoke. Kind 0 saves a reading log entry through the
 * book view model on a coroutine, then refreshes yearly and monthly statistics. Kind 1 clears a
 * book dialog's states and, unless flag is set, updates the book. Kinds 2 to 5 store a chosen
 * export format, layout, scale or text alignment into resultState. The generic Object fields are
 * read back with different casts in each branch, so each constructor only works with its matching
 * branch.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.MutableStateValue;
import kotlin.jvm.functions.Function0;
import app.stats.ui.StatisticsViewModel;
import export.ExportFormat;
import export.ExportLayout;
import export.ExportScale;
import app.firefly.ui.BookDetailComposables;
import books.BookViewModel;
import app.firefly.ui.QuoteShareComposables;
import app.material.ExportUseCase;
import app.firefly.ui.UpdateReadingLog;
import scheduling.DefaultLoggers;
import scheduling.DispatcherHolder;
import com.zalnelor.fireflybookdiary.data.Book;
import sharing.TextAlignment;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import viewmodel.ViewModelScope;

public final class CalendarActionTask implements Function0 {
    /**
     * Picks the branch in invoke. The first two constructors fix it at 0 and 1, and the third
     * takes it from the caller. Any value other than 0 to 4 reaches the text alignment branch, so
     * that branch casts target to TextAlignment.
     */
    public final int kind;
    /**
     * Its type depends on kind: a BookViewModel for kinds 0 and 1, and the option enum for kinds 2
     * to 5.
     */
    public final Object target;
    public final Object payload;
    public final boolean flag;
    public final Object stateOne;
    public final Object stateTwo;
    public final Object stateThree;
    /**
     * Every branch may write it. Kind 0 clears it to null after the save, kind 1 sets it false
     * through BookDetailComposables.setBooleanState, and kinds 2 to 5 set it to the chosen option
     * when the selection is allowed.
     */
    public final MutableStateValue resultState;

    // case 0: saves the edited reading log
    public CalendarActionTask(BookViewModel target, CalendarSessionUi payload, boolean flag,
            Integer stateOne, Long stateTwo, StatisticsViewModel stateThree, MutableStateValue resultState) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.resultState = resultState;
    }

    // case 1: closes the book dialog and clears its states
    public CalendarActionTask(boolean flag, BookViewModel target, Book payload,
            MutableStateValue resultState, MutableStateValue stateOne, MutableStateValue stateTwo,
            MutableStateValue stateThree) {
        this.kind = 1;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
        this.resultState = resultState;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
    }

    // cases 2-5: selects an export option
    public CalendarActionTask(Enum target, MutableStateValue resultState, boolean flag,
            Function0 payload, CoroutineScope stateOne, ExportUseCase stateTwo,
            String stateThree, int kind) {
        this.kind = kind;
        this.target = target;
        this.resultState = resultState;
        this.flag = flag;
        this.payload = payload;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BookViewModel viewModel = (BookViewModel)this.target;
                CalendarSessionUi session = (CalendarSessionUi)this.payload;
                Integer pagesOverride = (Integer)this.stateOne;
                Long minutes = (Long)this.stateTwo;
                StatisticsViewModel statistics = (StatisticsViewModel)this.stateThree;
                int logId = session.logId;
                // With flag set, the override is used, or 0 when it is null; without flag, the
                // session's own pagesRead is kept. Example: flag true with a null override saves 0
                // pages.
                int pages = 0;
                if (this.flag) {
                    if (pagesOverride != null) {
                        pages = pagesOverride;
                    }
                } else {
                    pages = session.pagesRead;
                }
                // Converts minutes to seconds and treats null as zero: 25 minutes gives 1500
                // seconds.
                long durationSeconds = 60L * (minutes != null ? (long)minutes : 0L);
                ViewModelScope scope = ViewModelKt.getViewModelScope(viewModel);
                DispatcherHolder dispatcher = Dispatchers.INSTANCE;
                // Passes log id, pages and seconds to CoroutineLauncher.launch in the view model's
                // scope. The statistics refresh and the reset of resultState follow in this same
                // call.
                CoroutineLauncher.launch(scope, DefaultLoggers.scheduler, new UpdateReadingLog(viewModel, logId, pages, durationSeconds, null), 2);
                statistics.refreshYearly();
                statistics.refreshMonthly();
                this.resultState.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                BookViewModel viewModel = (BookViewModel)this.target;
                Book book = (Book)this.payload;
                MutableStateValue stateOneValue = (MutableStateValue)this.stateOne;
                MutableStateValue stateTwoValue = (MutableStateValue)this.stateTwo;
                MutableStateValue stateThreeValue = (MutableStateValue)this.stateThree;
                // Marks the dialog closed and nulls the three companion states before any book
                // update runs.
                BookDetailComposables.setBooleanState(this.resultState, false);
                stateOneValue.setValue(null);
                stateTwoValue.setValue(null);
                stateThreeValue.setValue(null);
                // Without flag, the book is updated by its id with a null value; with flag set,
                // only the states are cleared.
                if (!this.flag) {
                    viewModel.updateBook(book.getId(), null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ExportFormat format = (ExportFormat)this.target;
                Function0 action = (Function0)this.payload;
                CoroutineScope scope = (CoroutineScope)this.stateOne;
                ExportUseCase exportUseCase = (ExportUseCase)this.stateTwo;
                String text = (String)this.stateThree;
                // The format is stored when it is already the current value or when
                // guardShareAction returns true. The equality test comes first, so reselecting the
                // current format never calls the guard.
                if ((ExportFormat)this.resultState.getValue() == format || QuoteShareComposables.guardShareAction(this.flag, action, scope, exportUseCase, text)) {
                    this.resultState.setValue(format);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ExportLayout layout = (ExportLayout)this.target;
                Function0 action = (Function0)this.payload;
                CoroutineScope scope = (CoroutineScope)this.stateOne;
                ExportUseCase exportUseCase = (ExportUseCase)this.stateTwo;
                String text = (String)this.stateThree;
                // Same rule as the format branch, applied to the layout.
                if ((ExportLayout)this.resultState.getValue() == layout || QuoteShareComposables.guardShareAction(this.flag, action, scope, exportUseCase, text)) {
                    this.resultState.setValue(layout);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ExportScale scale = (ExportScale)this.target;
                Function0 action = (Function0)this.payload;
                CoroutineScope scope = (CoroutineScope)this.stateOne;
                ExportUseCase exportUseCase = (ExportUseCase)this.stateTwo;
                String text = (String)this.stateThree;
                // Same rule as the format branch, applied to the scale.
                if ((ExportScale)this.resultState.getValue() == scale || QuoteShareComposables.guardShareAction(this.flag, action, scope, exportUseCase, text)) {
                    this.resultState.setValue(scale);
                }
                return Unit.INSTANCE;
            }
            default: {
                TextAlignment alignment = (TextAlignment)this.target;
                Function0 action = (Function0)this.payload;
                CoroutineScope scope = (CoroutineScope)this.stateOne;
                ExportUseCase exportUseCase = (ExportUseCase)this.stateTwo;
                String text = (String)this.stateThree;
                // Same rule as the format branch, applied to the text alignment.
                if ((TextAlignment)this.resultState.getValue() == alignment || QuoteShareComposables.guardShareAction(this.flag, action, scope, exportUseCase, text)) {
                    this.resultState.setValue(alignment);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
