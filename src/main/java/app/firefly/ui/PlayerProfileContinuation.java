/*
 * Holds the resume point of BookViewModel.loadPlayerProfile, with fields for a PlayerProfileDao
 * and a count kept between calls. invokeSuspend stores the resumed result, sets the resumption
 * bit, and re-enters the static loadPlayerProfile with the owner, null and itself.
 */
package app.firefly.ui;

import app.continuations.Continuation2;

import com.zalnelor.fireflybookdiary.data.cards.PlayerProfileDao;

public final class PlayerProfileContinuation extends Continuation2 {
    public final BookViewModel owner;

    public Object value;
    public int state;
    public PlayerProfileDao dao;
    public int count;

    public PlayerProfileContinuation(BookViewModel viewModel, Continuation2 completion) { super(completion); this.owner = viewModel; }

@Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return BookViewModel.loadPlayerProfile(this.owner, null, this);
    }
}
