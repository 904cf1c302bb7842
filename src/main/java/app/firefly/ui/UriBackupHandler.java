/*
 * Result handler whose mode picks one of five actions. Mode 0 starts a background task for a URI,
 * mode 1 hands a URI to handleBackupUri for local storage, and mode 2 toggles weekly backup work.
 * Mode 3 toggles reading-recovery work, and any other mode starts an import preview. The two
 * toggles first launch a SettingToggleLambda carrying the new value, then schedule or cancel
 * WorkManager jobs by unique name.
 */
package app.firefly.ui;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.WorkManagerImpl;
import app.core.Unit;
import app.coroutines.CoroutineLauncher;
import app.coroutines.Dispatchers;
import app.coroutines.JobContextKey;
import app.coroutines.StartMode;
import app.firefly.coroutines.BackgroundTaskCoroutine;
import app.firefly.coroutines.PeriodicRequest;
import app.firefly.coroutines.PeriodicRequestBuilder;
import app.functions.Function1;
import app.scheduling.DefaultDispatcher;
import app.scheduling.IoDispatcher;
import app.widget.ReminderScheduler;
import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.worker.WeeklyBackupWorker;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import viewmodel.ViewModelScope;

public final class UriBackupHandler implements Function1 {

    public final int mode;
    public final BookViewModel viewModel;
    public final Context context;

    public UriBackupHandler(BookViewModel bookViewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = bookViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                final Uri uri = (Uri) value;
                // A null URI is ignored here and in mode 1.
                if (uri != null) {
                    this.context.getClass();
                    ViewModelScope viewModelScopeCoroutineScope = ViewModelKt.getViewModelScope(this.viewModel);
                    DefaultDispatcher defaultDispatcher = Dispatchers.Default;
                    // The task is launched in the view model scope on IoDispatcher; 11 and 2 are
                    // passed through as given.
                    CoroutineLauncher.launch(viewModelScopeCoroutineScope, IoDispatcher.INSTANCE, new BackgroundTaskCoroutine(this.viewModel, this.context, uri, null, 11), 2);
                }
                return Unit.INSTANCE;
            case 1:
                final Uri localUri = (Uri) value;
                if (localUri != null) {
                    this.viewModel.handleBackupUri(this.context, localUri, StorageLocation.LOCAL);
                }
                return Unit.INSTANCE;
            case 2:
                final boolean weeklyBackupEnabled = ((Boolean) value).booleanValue();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, new SettingToggleLambda(this.viewModel, weeklyBackupEnabled, null, 9), 3);
                if (weeklyBackupEnabled) {
                    this.context.getClass();
                    Calendar now = Calendar.getInstance();
                    Calendar nextRun = Calendar.getInstance();
                    // Calendar fields: DAY_OF_WEEK is set to SUNDAY, then HOUR_OF_DAY to 3 and
                    // minute, second and millisecond to 0, giving Sunday 03:00:00.000 within the
                    // current calendar week.
                    nextRun.set(7, 1); // Sunday
                    nextRun.set(11, 3);
                    nextRun.set(12, 0);
                    nextRun.set(13, 0);
                    nextRun.set(14, 0);
                    // If that moment has passed, WEEK_OF_YEAR moves one forward; on Wednesday
                    // 10:00 with weeks starting Sunday, the Sunday just gone is past, so the
                    // coming Sunday is used and the delay is about 4 days 17 hours.
                    if (nextRun.before(now)) {
                        nextRun.add(3, 1); // Next week
                    }
                    long initialDelay = nextRun.getTimeInMillis() - now.getTimeInMillis();
                    // The first run waits initialDelay milliseconds and later runs repeat every 7
                    // days; the fixed name WeeklyBackupWork is what lets the else branch cancel
                    // the same job.
                    PeriodicRequest weeklyRequest = (PeriodicRequest) ((PeriodicRequestBuilder) new PeriodicRequestBuilder(WeeklyBackupWorker.class, 7L, TimeUnit.DAYS).setInitialDelay(initialDelay)).build();
                    WorkManagerImpl.getInstance(this.context).enqueueUniquePeriodicWork("WeeklyBackupWork", weeklyRequest);
                } else {
                    this.context.getClass();
                    WorkManagerImpl.getInstance(this.context).cancelUniqueWork("WeeklyBackupWork");
                }
                return Unit.INSTANCE;
            case 3:
                final boolean recoveryEnabled = ((Boolean) value).booleanValue();
                // Same pattern as mode 2 with toggle code 7, except that scheduling goes through
                // ReminderScheduler while cancelling uses the name reading_recovery_weekly
                // directly.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, new SettingToggleLambda(this.viewModel, recoveryEnabled, null, 7), 3);
                if (recoveryEnabled) {
                    ReminderScheduler.scheduleReadingRecovery(this.context);
                } else {
                    this.context.getClass();
                    WorkManagerImpl.getInstance(this.context).cancelUniqueWork("reading_recovery_weekly");
                }
                return Unit.INSTANCE;
            default:
                final Uri previewUri = (Uri) value;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                BookViewModel viewModel = this.viewModel;
                Context context = this.context;
                // Unlike modes 0 and 1, a null URI or context throws NullPointerException here.
                previewUri.getClass();
                context.getClass();
                JobContextKey previousJob = viewModel.importJob;
                // The previous preview job is cancelled first, so importJob only ever refers to
                // the newest preview.
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                ViewModelScope previewScope = ViewModelKt.getViewModelScope(viewModel);
                // The job is created LAZY on the next statement, so it does nothing until start(),
                // which is called on the value already stored in importJob; a later call can
                // therefore always find and cancel it.
                ImportPreviewJob importPreviewJob = new ImportPreviewJob(viewModel, context, previewUri, null);
                DefaultDispatcher previewDefaultDispatcher = Dispatchers.Default;
                (viewModel.importJob = CoroutineLauncher.async(previewScope, IoDispatcher.INSTANCE, StartMode.LAZY, importPreviewJob)).start();
                return Unit.INSTANCE;
        }
    }
}
