/*
 * Resumes BookViewModel.syncCards for the stored view model: it records the resumed value, sets
 * bit 31 of stateFlags and re-enters syncCards with null, null, false, 0L and itself.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookDatabase;
import com.zalnelor.fireflybookdiary.data.UnlockedCardDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import continuations.ContinuationImpl;

/**
 * Fields other than service, stateFlags and result are public and are not written in this class,
 * so their values come from whatever code holds this object.
 */
public final class UnlockCardsContinuation extends ContinuationImpl {
    public final BookViewModel service;
    public BookDatabase database;
    public UnlockedCardDao dao;
    public long timestamp;
    public List cards;
    public Map cardsByBook;
    public Iterator iterator;
    public int index;
    public boolean isUnlocked;
    public int stateFlags;
    public Object result;

    public UnlockCardsContinuation(BookViewModel bookViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.service = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // syncCards receives this object as its last argument, along with fixed null, false and
        // zero values for the others.
        return this.service.syncCards(null, null, false, 0L, this);
    }
}
