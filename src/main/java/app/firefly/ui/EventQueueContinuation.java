/*
 * Resume object for the suspending BookViewModel.flushEventQueue. On resumption it records the
 * outcome, sets the top bit of its state and calls flushEventQueue again, passing itself.
 */
package app.firefly.ui;

import app.continuation.ContinuationImpl;
import com.zalnelor.fireflybookdiary.data.EventQueueRepository;

import java.util.List;

public final class EventQueueContinuation extends ContinuationImpl {

    public EventQueueRepository repository;
    public List pending;
    public Object result;
    public int continuationState;
    public final BookViewModel viewModel;

    public EventQueueContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so state 1
        // becomes 0x80000001.
        this.continuationState |= Integer.MIN_VALUE;
        return this.viewModel.flushEventQueue(this);
    }
}
