/*
 * Receives the result of a cover-image request. Mode 0 takes a Bitmap and writes it with
 * CoverFiles.saveBitmap; any other mode takes a Uri and copies it with CoverFiles.saveFromUri. A
 * non-blank saved path is passed to onSaved.
 */
package app.firefly.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;
import androidx.camera.core.impl.utils.executor.CoverFiles;
import com.zalnelor.fireflybookdiary.R;
import core.Unit;
import app.functions.Function1;
import kotlin.text.StringsKt;
import tracking.PermissionTracker;

public final class CoverImageSaver implements Function1 {
    public final int mode;
    public final Function1 onSaved;
    public final Context context;

    public CoverImageSaver(Context context, Function1 onSaved, int mode) {
        this.mode = mode;
        this.onSaved = onSaved;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        PermissionTracker permissionTracker = PermissionTracker.INSTANCE;
        Function1 function1 = this.onSaved;
        Context context = this.context;
        int i = this.mode;
        // Mode 0 stores a captured bitmap, any other mode stores an image picked from the gallery.
        if (i != 0) {
            Uri uri = (Uri) input;
            try {
                // A null Uri saves nothing and only finishes the tracker.
                if (uri != null) {
                    String path = CoverFiles.saveFromUri(context, uri, null);
                    if (path != null && !StringsKt.isBlank(path)) {
                        function1.invoke(path);
                    } else {
                        // Only the Uri branch shows a long toast for a null or blank path; a
                        // failed bitmap save is silent.
                        Toast.makeText(context, context.getString(R.string.cover_pick_gallery_save_error), 1).show();
                    }
                }
            } finally {
                // In a finally block, so the tracker is finished even when saving or the callback
                // throws.
                permissionTracker.finish();
            }
        } else {
            Bitmap bitmap = (Bitmap) input;
            try {
                if (bitmap != null) {
                    String path = CoverFiles.saveBitmap(context, bitmap, null);
                    if (path != null && !StringsKt.isBlank(path)) {
                        function1.invoke(path);
                    }
                }
            } finally {
                permissionTracker.finish();
            }
        }
        return unit;
    }
}
