/*
 * Holds the state of FitResult.resolveWithPreferences across a suspension: saved preferences,
 * three time values and the resumed result.
 */
package app.session;

import app.belvadex.FitResult;

import com.zalnelor.fireflybookdiary.data.UserPreferences;

import coroutines.Continuation2;

import suspend.ContinuationImpl;

public final class PreferencesContinuation extends ContinuationImpl {
    public UserPreferences preferences;
    public long timeA;
    public long timeB;
    public long timeC;
    public Object result;
    public int signBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of signBits is set before re-entry, and the null and 0 arguments below are
        // placeholders, so the method must read its data from this object.
        this.signBits |= Integer.MIN_VALUE;
        return FitResult.resolveWithPreferences(null, 0L, this);
    }

    public PreferencesContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
