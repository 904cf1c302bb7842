/*
 * Suspended state of findLatestLogOfKind, keeping the requested kind and the owning repository
 * between suspension and resume.
 */
package app.session;

import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

import suspend.ContinuationImpl;

public final class ProgressKindContinuation extends ContinuationImpl {
    public ReadingProgressKind kind;
    public Object result;
    public int signBits;
    public final ReadingProgressRepository this$0;

    public ProgressKindContinuation(ReadingProgressRepository readingProgressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readingProgressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit before re-entering lets the method tell a resume from a first call;
        // the 0 and null arguments are placeholders and the real values come from these fields.
        this.signBits |= Integer.MIN_VALUE;
        return this.this$0.findLatestLogOfKind(0, null, this);
    }
}
