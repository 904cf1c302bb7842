package app.session;

import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService;

import java.util.List;

import suspend.ContinuationImpl;

/**
 * Suspended state of resolveActiveBookId in the foreground reading service, keeping one saved int
 * and the resumed result.
 */
public final class ServiceStartContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int signBits;
    public final ReadingSessionForegroundService this$0;

    public ServiceStartContinuation(ReadingSessionForegroundService readingSessionForegroundService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readingSessionForegroundService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the top bit of signBits set, resolveActiveBookId is re-entered on this same
        // service; the 0 argument is a placeholder and the data comes from this object.
        this.signBits |= Integer.MIN_VALUE;
        List list = ReadingSessionForegroundService.REMINDER_INTERVALS;
        return this.this$0.resolveActiveBookId(0, this);
    }
}
