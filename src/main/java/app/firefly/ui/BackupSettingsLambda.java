/*
 * Acts as one of four callbacks, chosen by mode. Modes 1 and 0 take three values from a dialog,
 * hand them to the BookViewModel (mode 1 saves directly, mode 0 first normalizes the key and
 * starts a background ViewModelTask) and then set the shared state to false. Mode 2 and every
 * other mode draw one menu item per GoogleDriveAutoBackupMode or GoogleDriveAutoBackupTime
 * constant inside a column. Each item gets a click handler that is cached in the Composer and
 * receives the same state.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.lifecycle.ViewModelKt;
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode;
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupTime;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarActionTask2;
import composables.ComposableLambda;
import composables.ComposableLambdas;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableStateValue;
import core.Unit;
import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import app.functions.Function0;
import app.functions.Function3;
import app.material.AppSection;
import scheduling.DefaultLoggers;
import scheduling.DispatcherHolder;
import tasks.ViewModelTask;

public final class BackupSettingsLambda implements Function3 {
    /**
     * Mode 1 saves an entry, 0 launches a keyed task, 2 builds the backup-mode menu, and any other
     * value builds the backup-time menu.
     */
    public final int mode;
    public final BookViewModel viewModel;
    /**
     * Set to Boolean.FALSE at the end of modes 0 and 1, and passed to each menu item's click
     * handler in the other modes.
     */
    public final MutableStateValue state;
    public BackupSettingsLambda(BookViewModel bookViewModel, int mode, MutableStateValue mutableStateValue) {
        this.mode = mode;
        this.viewModel = bookViewModel;
        this.state = mutableStateValue;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit;
        int i;
        // The mode selects which dialog or menu callback this instance implements.
        switch (this.mode) {
            case 1:
                String name = (String) first;
                Long amount = (Long) second;
                // The getClass calls here and on the two strings throw NullPointerException for a
                // null argument, so saveEntry is never reached with nulls.
                amount.getClass();
                String value = (String) third;
                name.getClass();
                value.getClass();
                this.viewModel.saveEntry(name, value, amount);
                // Runs only after saveEntry returns; if saveEntry throws, the state keeps its old
                // value.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 0:
                String input = (String) first;
                String detail = (String) second;
                String extra = (String) third;
                input.getClass();
                String key = BookViewModel.normalizeKey(input);
                // When normalizeKey gives null, nothing is launched, but the state is still set to
                // false below.
                if (key != null) {
                    BookViewModel bookViewModel = this.viewModel;
                    DispatcherHolder dispatchers = Dispatchers.DEFAULT;
                    // The task runs in the view model's scope with DefaultLoggers.IO as context,
                    // and launch returns at once, so the state is reset without waiting for the
                    // task.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(bookViewModel), DefaultLoggers.IO, new ViewModelTask(bookViewModel, key, detail, extra, null, 8), 2);
                }
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ColumnScope modeScope = (ColumnScope) first;
                Composer modeComposer = (Composer) second;
                int modeFlags = ((Integer) third).intValue();
                modeScope.getClass();
                // The low flag bit and a check that bits 0 and 4 (mask 17) are not exactly 16
                // decide whether to emit; for example flags 16 gives false as the second argument.
                // When emission is declined the whole group is skipped.
                if (modeComposer.shouldExecute(modeFlags & 1, (modeFlags & 17) != 16)) {
                    GoogleDriveAutoBackupMode[] modes = GoogleDriveAutoBackupMode.values();
                    int length = modes.length;
                    for (i = 0; i < length; i++) {
                        GoogleDriveAutoBackupMode googleDriveAutoBackupMode = modes[i];
                        int ordinal = googleDriveAutoBackupMode.ordinal();
                        BookViewModel model = this.viewModel;
                        ComposableLambda content = ComposableLambdas.rememberLambda(1732264564, new UiContentLambda(googleDriveAutoBackupMode, 6), modeComposer);
                        // The non-short-circuit | makes both changed checks run on every pass,
                        // even when the first already reports a change.
                        boolean changed = modeComposer.changedInstance(model) | modeComposer.changed(ordinal);
                        Object remembered = modeComposer.rememberedValue();
                        // A new handler is built only when the model or the constant's ordinal
                        // differs from last time, or nothing is stored yet; otherwise the stored
                        // handler is reused.
                        if (changed || remembered == ComposerEmpty.EMPTY) {
                            // Variant 18 receives the model, the chosen mode constant and the
                            // shared state.
                            remembered = new CalendarActionTask2(18, model, googleDriveAutoBackupMode, this.state);
                            modeComposer.updateRememberedValue(remembered);
                        }
                        // One menu item per constant, in declaration order, using the remembered
                        // content lambda and the cached handler.
                        AppSection.menuItem(content, (Function0) remembered, null, null, false, null, null, modeComposer, 6, 508);
                    }
                } else {
                    modeComposer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                // Mirrors mode 2 for backup times, with content variant 7, handler variant 19 and
                // its own lambda key.
                ColumnScope timeScope = (ColumnScope) first;
                Composer timeComposer = (Composer) second;
                int timeFlags = ((Integer) third).intValue();
                timeScope.getClass();
                if (timeComposer.shouldExecute(timeFlags & 1, (timeFlags & 17) != 16)) {
                    for (GoogleDriveAutoBackupTime googleDriveAutoBackupTime : GoogleDriveAutoBackupTime.values()) {
                        int ordinal = googleDriveAutoBackupTime.ordinal();
                        BookViewModel model = this.viewModel;
                        ComposableLambda content = ComposableLambdas.rememberLambda(-634100985, new UiContentLambda(googleDriveAutoBackupTime, 7), timeComposer);
                        boolean changed = timeComposer.changedInstance(model) | timeComposer.changed(ordinal);
                        Object remembered = timeComposer.rememberedValue();
                        // Same caching rule as the mode menu: rebuild on a model or ordinal
                        // change, or when the slot is empty.
                        if (changed || remembered == ComposerEmpty.EMPTY) {
                            remembered = new CalendarActionTask2(19, model, googleDriveAutoBackupTime, this.state);
                            timeComposer.updateRememberedValue(remembered);
                        }
                        AppSection.menuItem(content, (Function0) remembered, null, null, false, null, null, timeComposer, 6, 508);
                    }
                } else {
                    timeComposer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
