/*
 * Starts a share task for one book: invoke creates a new ShareFileTask from the stored view model,
 * context and bookId and hands it to vh.k0_2.r with the stored scope. Mode only changes the
 * trailing int given to ShareFileTask: 0 for mode 0 and 1 for any other mode.
 */
package app.firefly.ui;

import android.content.Context;

public final class StartSyncAction implements kh.a_2 {
    public final int mode;
    public final vh.g0_2 scope;
    public final BookViewModel repository;
    public final Context appContext;
    public final int bookId;

    public StartSyncAction(vh.g0_2 scope, BookViewModel bookViewModel, Context context, int bookId, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.repository = bookViewModel;
        this.appContext = context;
        this.bookId = bookId;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                vh.k0_2.r(this.scope, null, new ShareFileTask(this.repository, this.appContext, this.bookId, null, 0), 3);
                break;
            default:
                vh.k0_2.r(this.scope, null, new ShareFileTask(this.repository, this.appContext, this.bookId, null, 1), 3);
                break;
        }
        return qg.m0_2.a;
    }
}
