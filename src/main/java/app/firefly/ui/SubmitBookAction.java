/*
 * Starts a cover download for a book. On invoke it reads the book's id, resolves a cover URL from
 * title, and only when a URL is found passes a new CoverDownloadBlock to vh.k0_2.r, together with
 * a scope taken from the view model. Both switch branches are identical, so mode has no effect.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class SubmitBookAction implements kh.a_2 {
    public final Book book;
    public final int mode;
    public final String title;
    public final BookViewModel viewModel;

    public SubmitBookAction(BookViewModel bookViewModel, Book book, String title, int mode) {
        this.mode = mode;
        this.viewModel = bookViewModel;
        this.book = book;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        qg.m0_2 unit = qg.m0_2.a;
        int mode = this.mode;
        String title = this.title;
        Book book = this.book;
        BookViewModel bookViewModel = this.viewModel;
        switch (mode) {
            case 0: {
                // The id is read before title is checked, so a null book fails here first.
                int id = book.getId();
                // A null title throws a NullPointerException before resolveCoverUrl is called.
                title.getClass();
                String coverUrl = BookViewModel.resolveCoverUrl(title);
                // A null URL means nothing is started and unit is returned straight away. For
                // example, if a title resolves to no URL, the book's cover is left untouched.
                if (coverUrl != null) {
                    w6.a_2 scope = androidx.lifecycle.x0_2.i(bookViewModel);
                    ci.e_2 dispatcher = vh.y0_2.a;
                    // The block captures id, the view model and the resolved URL, and its last
                    // argument is null.
                    vh.k0_2.r(scope, ci.d_2.c, new CoverDownloadBlock(id, bookViewModel, coverUrl, null), 2);
                }
                return unit;
            }
            default: {
                int id = book.getId();
                title.getClass();
                String coverUrl = BookViewModel.resolveCoverUrl(title);
                if (coverUrl != null) {
                    w6.a_2 scope = androidx.lifecycle.x0_2.i(bookViewModel);
                    ci.e_2 dispatcher = vh.y0_2.a;
                    vh.k0_2.r(scope, ci.d_2.c, new CoverDownloadBlock(id, bookViewModel, coverUrl, null), 2);
                }
                return unit;
            }
        }
    }
}
