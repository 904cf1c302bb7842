/*
 * A one-argument callback whose kind selects one of four handlers, all sharing a view model and
 * one state. Kind 0 takes a ReadingMomentRequest, launches a ReadingProgressSaver built from its
 * fields and sets the state to FALSE. Kind 1 toggles playback of a VoiceNote and keeps the playing
 * note's id in the state. Kind 2 and any other kind launch a task with a ThemeStyle or a
 * CoverStyle and set the state to FALSE.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.VoiceNote;
import com.zalnelor.fireflybookdiary.ui.calendar.CoverStyle;
import com.zalnelor.fireflybookdiary.ui.calendar.ReadingMomentRequest;
import app.compose.MutableStateValue;
import core.Unit;
import coroutine.CoroutineLauncher;
import coroutine.DispatcherProvider;
import app.functions.Function1;
import scheduling.Dispatchers;
import scheduling.SchedulerDispatcher;
import app.theme.ThemeStyle;

public final class VoiceNoteHandler implements Function1 {
    public final int kind;
    public final BookViewModel viewModel;
    public final MutableStateValue selectedState;

    public VoiceNoteHandler(BookViewModel bookViewModel, int i, MutableStateValue mutableStateValue) {
        this.kind = i;
        this.viewModel = bookViewModel;
        this.selectedState = mutableStateValue;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        BookViewModel bookViewModel = viewModel;
        Object obj2 = Unit.INSTANCE;
        MutableStateValue mutableState = selectedState;
        switch (i) {
            case 0: {
                // The event's page values are doubles and its minute-of-day values may be null;
                // all are passed unchanged to ReadingProgressSaver, and bookViewModel2 is the same
                // view model.
                ReadingMomentRequest event = (ReadingMomentRequest) obj;
                String dateString = event.dateString;
                int bookId = event.bookId;
                int minutes = event.minutes;
                BookFormat format = event.format;
                double startPage = event.startPage;
                double endPage = event.endPage;
                Integer startMinuteOfDay = event.startMinuteOfDay;
                Integer endMinuteOfDay = event.endMinuteOfDay;
                BookViewModel bookViewModel2 = viewModel;
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(bookViewModel2), Dispatchers.default_, new ReadingProgressSaver(bookViewModel2, startMinuteOfDay, endMinuteOfDay, minutes, format, dateString, bookId, startPage, endPage, null), 2);
                // The state is set to FALSE as soon as the launch call returns.
                mutableState.setValue(Boolean.FALSE);
                return obj2;
            }
            case 1: {
                VoiceNote note = (VoiceNote) obj;
                Integer selectedId = (Integer) mutableState.getValue();
                int noteId = note.getId();
                // A null selection never matches, and the null check comes first, so the Integer
                // is unboxed only when present. Example: selection 7 with note 7 stops playback
                // and clears the selection, while selection null or 3 starts note 7.
                boolean selected = selectedId != null && selectedId == noteId;
                if (selected) {
                    bookViewModel.stopVoicePlayback();
                    mutableState.setValue(null);
                } else {
                    MutableStateValue mutableState2 = mutableState;
                    VoiceNote note2 = note;
                    // The state takes the note's id only after playVoiceNote returns; the
                    // StateResetAction passed to it holds the same state.
                    bookViewModel.playVoiceNote(note.getFilePath(), new StateResetAction(1, mutableState2));
                    mutableState2.setValue(note2.getId());
                }
                return obj2;
            }
            case 2: {
                ThemeStyle style = (ThemeStyle) obj;
                CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(bookViewModel), null, new androidx.compose.foundation.text.selection.s_2(bookViewModel, style, null, 15), 3);
                mutableState.setValue(Boolean.FALSE);
                return obj2;
            }
            // Any kind other than 0, 1 or 2 takes this branch and casts its argument to
            // CoverStyle, so an argument of any other type throws ClassCastException.
            default: {
                CoverStyle style = (CoverStyle) obj;
                CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(bookViewModel), null, new androidx.compose.foundation.text.selection.s_2(bookViewModel, style, null, 16), 3);
                mutableState.setValue(Boolean.FALSE);
                return obj2;
            }
        }
    }
}
