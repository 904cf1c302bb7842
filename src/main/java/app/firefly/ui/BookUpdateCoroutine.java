/*
 * Suspend lambda that runs with a captured BookViewModel and Book; kind selects the body. create
 * copies the captured values into a fresh instance bound to the given continuation. invoke builds
 * that copy and runs its invokeSuspend directly. Only kind 0 does visible work, saving the book
 * through the view model. Kinds 1 and 2 only dereference the view model, so a null one throws
 * there.
 */
package app.firefly.ui;

import base.Unit;
import com.zalnelor.fireflybookdiary.data.Book;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.Function2;
import suspend.SuspendLambda;

public final class BookUpdateCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final BookViewModel viewModel;
    public final Book book;

    public BookUpdateCoroutine(BookViewModel viewModel, Book book, Continuation2 completion, int kind) {
        // The arity of 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
        this.book = book;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                return new BookUpdateCoroutine(viewModel, book, continuation, 0);
            case 1:
                return new BookUpdateCoroutine(viewModel, book, continuation, 1);
            default:
                return new BookUpdateCoroutine(viewModel, book, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation2 continuation = (Continuation2) obj2;
                Unit unit = Unit.INSTANCE;
                ((BookUpdateCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation2 continuation = (Continuation2) obj2;
                Unit unit = Unit.INSTANCE;
                ((BookUpdateCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation2 continuation = (Continuation2) obj2;
                Unit unit = Unit.INSTANCE;
                ((BookUpdateCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                androidx.camera.core.impl.utils.f_2.M(obj);
                BookViewModel bookViewModel = this.viewModel;
                // Only the view model is null-checked. A null book would throw at getId.
                if (bookViewModel != null) {
                    Book book = this.book;
                    // The id passed is taken from the same book being saved, with false as the
                    // third argument.
                    bookViewModel.saveBook(book.getId(), book, false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.camera.core.impl.utils.f_2.M(obj);
                this.viewModel.getClass();
                return Unit.INSTANCE;
            }
            default: {
                androidx.camera.core.impl.utils.f_2.M(obj);
                this.viewModel.getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
