/*
 * Runs one of two small coroutine tasks for a book, chosen by $kind. invoke builds a fresh copy
 * through create and runs invokeSuspend on that copy, so the instance that holds the captured
 * values is never run itself. Kind 0 starts a CommunityBooksLoader in the view model's scope with
 * the title and the book's work ID, and returns early only when both are absent. Kind 1 calls
 * updateWorkId on the view model directly. The two constructors take the same values in a
 * different order, and that order alone sets the kind.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookWorkUpdate extends yg.j_2 implements kh.p_2 {
    public final Book $book;
    /**
     * Set to 0 by the first constructor and 1 by the second. Every switch treats any value other
     * than 0 as the default branch.
     */
    public final int $kind;
    public final BookViewModel $viewModel;
    public final int $pageIndex;
    public final String $title;

    public BookWorkUpdate(String title, Book book, BookViewModel bookViewModel, int pageIndex, wg.d_2 continuation) {
        super(2, continuation);
        this.$kind = 0;
        this.$title = title;
        this.$book = book;
        this.$viewModel = bookViewModel;
        this.$pageIndex = pageIndex;
    }

    public BookWorkUpdate(BookViewModel bookViewModel, int pageIndex, String title, Book book, wg.d_2 continuation) {
        super(2, continuation);
        this.$kind = 1;
        this.$viewModel = bookViewModel;
        this.$pageIndex = pageIndex;
        this.$title = title;
        this.$book = book;
    }

    @Override
    public final wg.d_2 create(Object obj, wg.d_2 continuation) {
        switch (this.$kind) {  // $kind selects which task this instance runs
            case 0: {
                final BookViewModel bookViewModel = this.$viewModel;
                final int pageIndex = this.$pageIndex;
                // Each branch must call the constructor of its own kind so the copy keeps that
                // kind. Swapping them would make a kind-0 task call updateWorkId instead of
                // starting the loader.
                return new BookWorkUpdate(this.$title, this.$book, bookViewModel, pageIndex, continuation);
            }
            default: {
                final String title = this.$title;
                final Book book = this.$book;
                return new BookWorkUpdate(this.$viewModel, this.$pageIndex, title, book, continuation);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                // Both branches do the same thing: the value returned by invokeSuspend is dropped
                // and qg.m0_2.a is returned either way.
                BookWorkUpdate update = (BookWorkUpdate) create((vh.g0_2) obj, (wg.d_2) obj2);
                update.invokeSuspend(qg.m0_2.a);
                return qg.m0_2.a;
            }
            default: {
                BookWorkUpdate update = (BookWorkUpdate) create((vh.g0_2) obj, (wg.d_2) obj2);
                update.invokeSuspend(qg.m0_2.a);
                return qg.m0_2.a;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$kind) {
            case 0: {
                androidx.camera.core.impl.utils.f_2.M(obj);
                String title = this.$title;
                Book book = this.$book;

                // Nothing to look up without a title or a work ID
                if (title == null || kotlin.text.o_2.h0(title)) {
                    String workId = book.getWorkId();
                    // The early return happens only when both the title and the work ID fail. A
                    // null title with a work ID that passes both checks carries on below with
                    // title2 set to "".
                    if (workId == null || kotlin.text.o_2.h0(workId)) {
                        return qg.m0_2.a;
                    }
                }
                // Missing title becomes an empty string
                String title2 = title == null ? "" : title;
                // Read again after the check, so when a title is present this can still be null or
                // blank, and it reaches the loader as is. For example, a title "Dune" with a null
                // work ID still starts the loader.
                String workId = book.getWorkId();
                BookViewModel bookViewModel = this.$viewModel;
                int pageIndex = this.$pageIndex;
                w6.a_2 viewModelScope = androidx.lifecycle.x0_2.i(bookViewModel);
                ci.e_2 dispatcher = vh.y0_2.a;
                // Start the loader in the view model's scope
                vh.k0_2.r(viewModelScope, ci.d_2.c, new CommunityBooksLoader(bookViewModel, pageIndex, title2, workId, null), 2);
                return qg.m0_2.a;
            }
            default: {
                androidx.camera.core.impl.utils.f_2.M(obj);
                String workId = this.$book.getWorkId();
                // The work ID is read from the book when the task runs, not captured in advance.
                // The last argument is always false for this kind.
                this.$viewModel.updateWorkId(this.$title, this.$pageIndex, workId, false);
                return qg.m0_2.a;
            }
        }
    }
}
