package app.session;

import com.zalnelor.fireflybookdiary.data.ReadingSession;

import suspend.ContinuationImpl;

/**
 * Suspended state of pauseSession, keeping the session, a minute value and a count across
 * suspension.
 */
public final class SessionTimeContinuation extends ContinuationImpl {
    public long minutes;
    public int count;
    public ReadingSession session;
    public Object result;
    public int signBits;
    public final ReadingProgressRepository this$0;

    public SessionTimeContinuation(ReadingProgressRepository readingProgressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readingProgressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signBits |= Integer.MIN_VALUE;
        // After setting the top bit, pauseSession is re-entered with a placeholder 0L, so it must
        // read its minutes and session from this object, not from that argument.
        return this.this$0.pauseSession(0L, this);
    }
}
