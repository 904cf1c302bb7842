/*
 * Resumption frame for BookViewModel.checkPremiumPolicy: target keeps a policy target across
 * suspension. invokeSuspend saves the resumed value, sets the sign bit of label and re-enters
 * checkPremiumPolicy with null arguments and itself.
 */
package app.firefly.ui;

import app.suspend.ContinuationImpl;
import com.zalnelor.fireflybookdiary.data.pro.PremiumAccessCodePolicy;

public final class PremiumPolicyContinuation extends ContinuationImpl {
    public PremiumAccessCodePolicy.Target target;
    public Object result;
    public int label;
    public final BookViewModel viewModel;

    public PremiumPolicyContinuation(BookViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkPremiumPolicy(null, null, this);
    }
}
