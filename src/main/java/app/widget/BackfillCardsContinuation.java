/*
 * Holds the suspended state of the card backfill run in BackfillCardsWorker.doWork in public
 * fields that persist between calls. These fields are book and card iterators, the DAOs, the card
 * repository, preferences, and loop counters. invokeSuspend records the resume value and re-enters
 * doWork with this same object.
 */
package app.widget;

import android.content.SharedPreferences;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.UnlockedCardDao;
import com.zalnelor.fireflybookdiary.data.cards.CardDefinitionsRepository;
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfileDao;
import com.zalnelor.fireflybookdiary.worker.BackfillCardsWorker;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BackfillCardsContinuation extends coroutines.Continuation2 {
    public int label;
    public int index;
    public int tmpIndex;
    public int savedIndex;
    public int count;
    public int tmpCount;
    public Iterator bookIterator;
    public Iterator cardIterator;
    public BookDao bookDao;
    public PlayerProfileDao profileDao;
    public UnlockedCardDao unlockedCardDao;
    public CardDefinitionsRepository definitionsRepository;
    public SharedPreferences prefs;
    public Book currentBook;
    public List cards;
    public Set cardIds;


    /**
     * Only the latest resume value is kept, because each invokeSuspend call overwrites the
     * previous one.
     */
    public Object result;

    public final BackfillCardsWorker worker;

    public BackfillCardsContinuation(BackfillCardsWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this object rather than a new one keeps the saved iterators and counters
        // available, and doWork's return value goes straight back to the resumer.
        return worker.doWork(this);
    }
}
