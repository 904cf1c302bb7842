/*
 * Three suspend bodies share one class, chosen by $kind, and create rebuilds the same kind with a
 * new completion. invoke builds a fresh instance and runs invokeSuspend once, returning unit
 * whatever that yields. Kind 0 makes sure the view model has a draft flow for the book, filled
 * from saved state or from the book. Kind 1 starts BookEditionsLoader when no draft exists. Kind 2
 * sets a flag holder to true.
 */
package app.firefly.ui;

import android.os.Bundle;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookEditDraft;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarImageKt;

import java.util.LinkedHashMap;

public final class DraftLoadCoroutine extends yg.j_2 implements kh.p_2 {
    public final int $kind;
    public final boolean $saveNotes;
    /**
     * value and book$delegate hold a BookViewModel and a Book for kinds 0 and 1, but an n2.q4_2
     * and an n2.g2_2 for kind 2.
     */
    public final Object value;
    public final Object book$delegate;

    public DraftLoadCoroutine(int kind, Object value, Object book, wg.d_2 completion, boolean saveNotes) {
        super(2, completion);
        $kind = kind;
        $saveNotes = saveNotes;
        this.value = value;
        book$delegate = book;
    }

    @Override
    public final wg.d_2 create(Object obj, wg.d_2 completion) {
        // Each case casts to the types its kind expects, so mismatched objects fail here with
        // ClassCastException.
        switch ($kind) {
            case 0:
                return new DraftLoadCoroutine(0, (BookViewModel) value, (Book) book$delegate, completion, $saveNotes);
            case 1:
                return new DraftLoadCoroutine(1, (BookViewModel) value, (Book) book$delegate, completion, $saveNotes);
            default:
                return new DraftLoadCoroutine(2, (n2.q4_2) value, (n2.g2_2) book$delegate, completion, $saveNotes);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = $kind;
        vh.g0_2 scope = (vh.g0_2) obj;
        wg.d_2 continuation = (wg.d_2) obj2;
        switch (kind) {
            case 0: {
                DraftLoadCoroutine coroutine = (DraftLoadCoroutine) create(scope, continuation);
                qg.m0_2 unit = qg.m0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DraftLoadCoroutine coroutine = (DraftLoadCoroutine) create(scope, continuation);
                qg.m0_2 unit = qg.m0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                DraftLoadCoroutine coroutine = (DraftLoadCoroutine) create(scope, continuation);
                qg.m0_2 unit = qg.m0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = $kind;
        qg.m0_2 unit = qg.m0_2.a;
        Object target = book$delegate;
        Object subject = value;
        boolean saveNotes = $saveNotes;
        switch (kind) {
            case 0:
                androidx.camera.core.impl.utils.f_2.M(result);
                // With saveNotes false, kind 0 does nothing.
                if (saveNotes) {
                    BookViewModel viewModel = (BookViewModel) subject;
                    Book book = (Book) target;
                    int id = book.getId();
                    LinkedHashMap drafts = viewModel.drafts;
                    Integer key = id;
                    Object state = drafts.get(key);
                    // A missing entry gets a new holder from yh.k0_2.c(null) stored under the id,
                    // so later calls for the same book reuse that holder.
                    if (state == null) {
                        state = yh.k0_2.c(null);
                        drafts.put(key, state);
                    }
                    yh.c0_2 draftFlow = (yh.c0_2) state;
                    BookEditDraft bookEditDraft = (BookEditDraft) draftFlow.getValue();
                    // An empty flow falls back to the draft read from savedState under
                    // draftKey(id).
                    if (bookEditDraft == null) {
                        bookEditDraft = BookEditDraft.Companion.fromSavedStateBundle(
                                (Bundle) viewModel.savedState.a(BookViewModel.draftKey(id)));
                    }
                    if (bookEditDraft != null) {
                        draftFlow.setValue(bookEditDraft);
                    } else {
                        // For example, book 7 opened with no flow value and no saved bundle draft
                        // ends here as saveDraft(7, fromBook(book)).
                        viewModel.saveDraft(id, BookEditDraft.Companion.fromBook(book));
                    }
                }
                return unit;
            case 1: {
                Book book = (Book) target;
                androidx.camera.core.impl.utils.f_2.M(result);
                BookViewModel viewModel = (BookViewModel) subject;
                if (!saveNotes) {
                    int id = book.getId();
                    // Editions load only when notes are not saved and the book has no draft yet;
                    // the loader gets ci.d_2.c as its second argument.
                    if (!viewModel.hasDraft(id)) {
                        w6.a_2 scope = androidx.lifecycle.x0_2.i(viewModel);
                        ci.e_2 defaultDispatcher = vh.y0_2.a;
                        vh.k0_2.r(scope, ci.d_2.c, new BookEditionsLoader(id, viewModel, null), 2);
                    }
                } else {
                    book.getId();
                }
                return unit;
            }
            default:
                androidx.camera.core.impl.utils.f_2.M(result);
                // Sets the holder to true only when saveNotes holds and readBoolean on the q4_2
                // value is false.
                if (saveNotes && !CalendarImageKt.readBoolean((n2.q4_2) subject)) {
                    ((n2.g2_2) target).setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
