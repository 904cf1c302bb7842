/*
 * Continuation that, when resumed, stores the result, sets the top bit of labelState and calls
 * BookViewModel.fetchGrantSnapshot again with its view model and itself.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.pro.ServerPremiumAccessCodeRepository;

public final class PremiumAccessContinuation extends yg.c_2 {
    public ServerPremiumAccessCodeRepository.GrantSnapshot grantSnapshot;
    public Object result;
    public int labelState;
    public final BookViewModel repository;

    /**
     * The parent continuation goes to the superclass, and the view model is kept for the repeated
     * call.
     */
    public PremiumAccessContinuation(BookViewModel bookViewModel, yg.c_2 continuation) {
        super(continuation);
        this.repository = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= 0x80000000;
        return BookViewModel.fetchGrantSnapshot(this.repository, this);
    }
}
