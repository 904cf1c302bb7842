/*
 * Keeps the suspended state of AwardsViewModel.loadAwards. The public fields hold values across a
 * suspension. invokeSuspend stores the resumed value, marks suspendState and calls loadAwards
 * again with this object, passing null and false.
 */
package app.awards.ui;

import com.zalnelor.fireflybookdiary.data.awards.AwardsCatalog;

public final class LoadAwardsContinuation extends yg.c_2 {
    public String seasonId;
    public boolean forceRefresh;
    public int page;
    public AwardsCatalog catalog;

    public Object result;
    public int suspendState;

    public LoadAwardsContinuation(AwardsViewModel host, yg.c_2 completion) {
        super(completion);
        this.host = host;
    }

    public final AwardsViewModel host;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // suspendState unchanged.
        this.suspendState |= Integer.MIN_VALUE;
        return AwardsViewModel.loadAwards(this.host, (String) null, false, this);
    }
}
