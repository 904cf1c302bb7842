/*
 * Holds the resume state for BookViewModel.loadCards. Its many mutable fields are left for
 * loadCards to fill in and read back. This class itself only sets result and label. On resume it
 * calls loadCards again with false and itself as the continuation.
 */
package app.firefly.ui;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.BookDatabase;
import com.zalnelor.fireflybookdiary.data.UnlockedCard;
import com.zalnelor.fireflybookdiary.data.UnlockedCardDao;
import com.zalnelor.fireflybookdiary.data.cards.CardDefinitionsRepository;

import java.util.Iterator;
import java.util.List;

import app.coroutines.internal.ContinuationBase;

public final class LoadCardsContinuation extends ContinuationBase {
    public boolean flag;
    public int total;
    public int index;
    public int count;
    public Context context;
    public List cards;
    public String cardKey;
    public UnlockedCard currentCard;
    public Iterator cardIterator;
    public CardDefinitionsRepository definitions;
    public UnlockedCardDao cardDao;
    public BookDatabase database;
    public long elapsedMillis;
    /**
     * The view model that loadCards is called on when this continuation resumes.
     */
    public final BookViewModel owner;
    public Object result;
    public int label;

    public LoadCardsContinuation(BookViewModel bookViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set. The other bits are kept.
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is always false when loadCards is re-entered from here.
        return this.owner.loadCards(false, this);
    }
}
