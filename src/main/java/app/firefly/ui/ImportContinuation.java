/*
 * Keeps the suspended state of BookViewModel.syncUnlockedCards. The fields hold that method's
 * working values, namely the key set, database, lists, DAO, current card, iterator and index, so
 * that work can continue after a suspension. invokeSuspend records the resumed value, marks the
 * label and re-enters the method with this object.
 */
package app.firefly.ui;

import app.suspend.ContinuationImpl;
import com.zalnelor.fireflybookdiary.data.BookDatabase;
import com.zalnelor.fireflybookdiary.data.UnlockedCard;
import com.zalnelor.fireflybookdiary.data.UnlockedCardDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ImportContinuation extends ContinuationImpl {
    public Set keys;
    public BookDatabase database;
    public List list;
    public String key;
    public ArrayList cards;
    public UnlockedCardDao dao;
    public UnlockedCard unlockedCard;
    public Iterator iterator;
    public int index;
    /**
     * The low bits hold the resume point, and the sign bit is added on each resumption.
     */
    public int labelBits;
    public Object result;
    public final BookViewModel owner;

    public ImportContinuation(BookViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // the sign bit marks this call as a resumption
        this.labelBits |= 0x80000000;
        // Both arguments are null on re-entry; the values they would carry are kept in the fields.
        return this.owner.syncUnlockedCards(null, null, this);
    }
}
