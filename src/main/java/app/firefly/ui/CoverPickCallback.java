/*
 * Result handler for a cover pick: variant 0 takes a Uri and any other variant takes a Bitmap.
 * Each passes its input, with the context and maxSize, to a helper that returns a string. A usable
 * string goes into coverPathState and pendingState is cleared. For an existing book, the view
 * model's updateCover also receives it. PermissionTracker.release() runs once on every way out,
 * including a thrown exception.
 */
package app.firefly.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.Book;

import androidx.camera.core.impl.utils.executor.i_2;
import app.compose.MutableStateValue;
import app.core.Unit;
import app.functions.Function1;
import app.permissions.PermissionTracker;
import kotlin.text.o_2;

public final class CoverPickCallback implements Function1 {
    public final int variant;
    public final boolean isNewBook;
    public final BookViewModel viewModel;
    public final Book book;
    public final Context context;
    /**
     * Passed unchanged as the third argument to i_2.L or i_2.K.
     */
    public final int maxSize;
    public final MutableStateValue coverPathState;
    public final MutableStateValue pendingState;

    public CoverPickCallback(boolean z, BookViewModel bookViewModel, Book book, Context context, int i, MutableStateValue mutableStateValue, MutableStateValue mutableStateValue2, int i1) {
        this.variant = i1;
        this.isNewBook = z;
        this.viewModel = bookViewModel;
        this.book = book;
        this.context = context;
        this.maxSize = i;
        this.coverPathState = mutableStateValue;
        this.pendingState = mutableStateValue2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        PermissionTracker permissionTracker = PermissionTracker.INSTANCE;
        MutableStateValue mutableStateValue = this.pendingState;
        MutableStateValue mutableStateValue2 = this.coverPathState;
        int i2 = this.maxSize;
        Context context = this.context;
        Book book = this.book;
        BookViewModel bookViewModel = this.viewModel;
        boolean z = this.isNewBook;
        switch (i) {
            case 0: {
                Uri uri = (Uri) obj;
                // A null Uri skips the save but still reaches the release below.
                if (uri != null) {
                    try {
                        String saveCoverFromUri = i_2.L(context, uri, i2);
                        // The result counts only when it is non-null and o_2.h0 returns false for
                        // it. Otherwise a toast of duration 1 (Toast.LENGTH_LONG) reports the
                        // failure.
                        if (saveCoverFromUri != null && !o_2.h0(saveCoverFromUri)) {
                            mutableStateValue2.setValue(saveCoverFromUri);
                            mutableStateValue.setValue(null);
                            // For a new book only the two states change; no updateCover call is
                            // made here.
                            if (!z) {
                                bookViewModel.updateCover(book.getId(), saveCoverFromUri);
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.cover_pick_gallery_save_error), 1).show();
                        }
                    } catch (Throwable th) {
                        permissionTracker.release();
                        throw th;
                    }
                }
                permissionTracker.release();
                return unit;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    try {
                        String saveCoverFromBitmap = i_2.K(context, bitmap, i2);
                        // Unlike the Uri branch, a rejected Bitmap result shows no toast and
                        // leaves both states unchanged.
                        if (saveCoverFromBitmap != null && !o_2.h0(saveCoverFromBitmap)) {
                            mutableStateValue2.setValue(saveCoverFromBitmap);
                            mutableStateValue.setValue(null);
                            if (!z) {
                                bookViewModel.updateCover(book.getId(), saveCoverFromBitmap);
                            }
                        }
                    } catch (Throwable th) {
                        permissionTracker.release();
                        throw th;
                    }
                }
                permissionTracker.release();
                return unit;
            }
        }
    }
}
