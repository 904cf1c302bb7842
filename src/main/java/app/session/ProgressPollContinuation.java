package app.session;

import suspend.ContinuationImpl;

/**
 * Suspended state of resumeSession, keeping an elapsed time, a count and the owning repository
 * until resume.
 */
public final class ProgressPollContinuation extends ContinuationImpl {
    public long elapsedTime;
    public int count;
    public Object result;
    public int signBits;
    public final ReadingProgressRepository this$0;

    public ProgressPollContinuation(ReadingProgressRepository readingProgressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readingProgressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this call as a resume; the 0L argument is a placeholder, so
        // resumeSession must take its values from this object.
        this.signBits |= Integer.MIN_VALUE;
        return this.this$0.resumeSession(0L, this);
    }
}
