/*
 * Runs once as a coroutine body to auto-start reading for a book. It goes on only if auto-start is
 * on, the timer is idle, no save is in progress and the screen is not paused, and then starts the
 * view model's timer. When no session exists yet and hasStarted is still false, it first sets
 * hasStarted, and for a positive bookId it launches a ReadingSessionStarter through a scope
 * obtained from the view model. The g2_2 holders are shared with the caller and read when the body
 * runs, so their values at that moment, not at construction, decide the outcome.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ReadingSession;
import app.functions.Function2;
import app.compose.g2_2;
import qg.Unit;
import vh.CoroutineScope;
import vh.Dispatchers;
import wg.Continuation;
import yg.SuspendLambda;

public final class AutoStartSessionJob extends SuspendLambda implements Function2 {
    /**
     * Checked first; when false the body returns without touching any holder.
     */
    public final boolean autoStart;
    public final boolean paused;
    public final BookViewModel viewModel;
    public final int bookId;
    public final g2_2 isTimerRunning;
    public final g2_2 isSaving;
    public final g2_2 session;
    public final g2_2 hasStarted;
    public final g2_2 bookTitle;

    public AutoStartSessionJob(boolean autoStart, boolean paused, BookViewModel viewModel, int bookId, g2_2 isTimerRunning, g2_2 isSaving, g2_2 session, g2_2 hasStarted, g2_2 bookTitle, Continuation continuation) {
        super(2, continuation);
        this.autoStart = autoStart;
        this.paused = paused;
        this.viewModel = viewModel;
        this.bookId = bookId;
        this.isTimerRunning = isTimerRunning;
        this.isSaving = isSaving;
        this.session = session;
        this.hasStarted = hasStarted;
        this.bookTitle = bookTitle;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        g2_2 hasStarted = this.hasStarted;
        g2_2 bookTitle = this.bookTitle;
        return new AutoStartSessionJob(
                this.autoStart,
                this.paused,
                this.viewModel,
                this.bookId,
                this.isTimerRunning,
                this.isSaving,
                this.session,
                hasStarted,
                bookTitle,
                continuation
        );
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // invoke hands back Unit directly, which matches invokeSuspend, since every path there
        // returns Unit.
        AutoStartSessionJob job = (AutoStartSessionJob) this.create((CoroutineScope) input, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        androidx.camera.core.impl.utils.f_2.M(input);
        boolean autoStart = this.autoStart;
        Unit result = Unit.INSTANCE;

        // Each guard below must pass in turn, and if any fails the job ends with no state change.
        // The Boolean holders must hold non-null values, because unboxing a null throws.
        if (autoStart) {
            boolean isTimerRunning = ((Boolean) this.isTimerRunning.getValue()).booleanValue();
            if (!isTimerRunning) {
                boolean isSaving = ((Boolean) this.isSaving.getValue()).booleanValue();
                if (!isSaving) {
                    boolean paused = this.paused;
                    if (!paused) {
                        ReadingSession currentSession = (ReadingSession) this.session.getValue();
                        g2_2 hasStarted = this.hasStarted;
                        int bookId = this.bookId;
                        BookViewModel viewModel = this.viewModel;

                        // With a session already present, only the timer is started; hasStarted is
                        // still set so later runs see it.
                        if (currentSession != null) {
                            hasStarted.setValue(Boolean.TRUE);
                            viewModel.startTimer(bookId);
                        } else {
                            boolean started = ((Boolean) hasStarted.getValue()).booleanValue();
                            // Setting hasStarted before the launch stops a second run, with the
                            // session still null, from launching another ReadingSessionStarter.
                            if (!started) {
                                hasStarted.setValue(Boolean.TRUE);
                                String bookTitleStr = (String) this.bookTitle.getValue();
                                // A bookId of 0 or below skips creating the session but still
                                // reaches startTimer below.
                                if (bookId > 0) {
                                    w6.a_2 scope = androidx.lifecycle.x0_2.i(viewModel);
                                    ci.e_2 defaultDispatcher = Dispatchers.a;
                                    vh.k0_2.r(scope, ci.d_2.c, new ReadingSessionStarter(bookId, viewModel, bookTitleStr, null), 2);
                                }
                                viewModel.startTimer(bookId);
                            }
                        }
                    }
                }
            }
            return result;
        }
        return result;
    }
}
