package app.session;

import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService;

import suspend.ContinuationImpl;

/**
 * Suspended state of the service's static loadBookData, holding only the resumed result and the
 * service instance.
 */
public final class ServiceStopContinuation extends ContinuationImpl {
    public Object result;
    public int signBits;
    public final ReadingSessionForegroundService this$0;

    public ServiceStopContinuation(ReadingSessionForegroundService readingSessionForegroundService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readingSessionForegroundService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resume before loadBookData is re-entered for this$0; the 0
        // argument is a placeholder, not real input.
        this.signBits |= Integer.MIN_VALUE;
        return ReadingSessionForegroundService.loadBookData(this.this$0, 0, this);
    }
}
