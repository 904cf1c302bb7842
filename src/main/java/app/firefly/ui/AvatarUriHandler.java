/*
 * Implements a callback whose behaviour is fixed by `kind`. Kind 0 takes a `Uri`, copies its
 * content into `avatar_profile.jpg` in the app's files directory and stores that file's absolute
 * path in `state`. If any exception occurs, it stores the URI string instead. Every other kind
 * takes a `Boolean`, writes it to `state` and persists it as `cards_enabled` in the
 * `firefly_flags` preferences. Both paths return `Unit`.
 */
package app.firefly.ui;

import android.content.Context;
import android.net.Uri;

import app.compose.MutableStateValue;
import app.functions.Function1;
import closing.ChannelFactory;
import com.zalnelor.fireflybookdiary.MainActivity;
import core.Unit;
import streams.EmptyStateIcons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AvatarUriHandler implements Function1 {
    /**
     * Selects the branch in `invoke`: 0 handles the avatar copy, and any other value handles the
     * cards toggle.
     */
    public final int kind;
    public final Context context;
    /**
     * Receives a `String` path or URI string for kind 0, and a `Boolean` for other kinds.
     */
    public final MutableStateValue state;

    public AvatarUriHandler(Context context, MutableStateValue mutableStateValue, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = mutableStateValue;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableStateValue mutableStateValue = this.state;
        Context context = this.context;
        switch (kind) {
            case 0:
                Uri uri = (Uri) arg;
                // A null `Uri` leaves the state untouched and just returns `Unit`.
                if (uri != null) {
                    String string;
                    // Copy the picked image into app storage; fall back to the original URI on failure.
                    try {
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        // The file name is fixed, so each successful pick overwrites the previous
                        // copy.
                        File file = new File(context.getFilesDir(), "avatar_profile.jpg");
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // With a null stream nothing is copied, yet the empty file is still
                            // closed and its path stored.
                            if (openInputStream != null) {
                                try {
                                    EmptyStateIcons.copy(openInputStream, fileOutputStream);
                                } catch (Throwable copyError) {
                                    // Closes the input with the copy error attached before
                                    // rethrowing, so the outer handler still gets to close the
                                    // output stream.
                                    ChannelFactory.closeFinally(openInputStream, copyError);
                                    throw copyError;
                                }
                                openInputStream.close();
                            }
                        } catch (Throwable writeError) {
                            ChannelFactory.closeFinally(fileOutputStream, writeError);
                            throw writeError;
                        }
                        // The output is closed only after the copy finishes, and the path is read
                        // after that close.
                        fileOutputStream.close();
                        string = file.getAbsolutePath();
                    } catch (Exception unused) {
                        string = uri.toString();
                    }
                    mutableStateValue.setValue(string);
                }
                return unit;
            default:
                // `arg` must be a non-null `Boolean`; unboxing null on the next line throws.
                Boolean cardsEnabled = (Boolean) arg;
                boolean enabledFlag = cardsEnabled;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                mutableStateValue.setValue(cardsEnabled);
                // Mode 0 is `MODE_PRIVATE`. `apply()` writes asynchronously, after the state has
                // already been updated.
                context.getSharedPreferences("firefly_flags", 0).edit().putBoolean("cards_enabled", enabledFlag).apply();
                return unit;
        }
    }
}
