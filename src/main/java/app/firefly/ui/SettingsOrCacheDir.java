/*
 * A no-argument action whose kind picks the work to do. Kind 0 opens the app's notification
 * settings and returns the unit value. Any other kind returns the app's cache directory, creating
 * it first if needed. Kind 1 and the default branch run the same code.
 */
package app.firefly.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public final class SettingsOrCacheDir implements kh.a_2 {

    public final int kind;
    public final Context context;

    public SettingsOrCacheDir(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        File file;
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0: {
                // Open the app's notification settings, falling back to the app details screen
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    // Any Exception from this first attempt, such as a missing settings screen,
                    // leads to the app details screen instead. An exception from that second
                    // attempt is not caught.
                    context.startActivity(intent);
                } catch (Exception e) {
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent2.setData(uri);
                    context.startActivity(intent2);
                }

                return qg.m0_2.a;
            }

            case 1: {

                Bitmap.Config[] configArr = v8.f_2.a;
                File file2 = context.getCacheDir();
                if (file2 != null) {
                    // The result of mkdirs is ignored, so an existing directory is returned
                    // unchanged.
                    file2.mkdirs();
                    file = file2;
                } else {
                    file = null;

                    // When getCacheDir returns null, the message is reported and the returned file
                    // stays null.
                    l4.q0_2.z("cacheDir == null");
                }

                return file;

            }

            default: {
                file = null;
                Bitmap.Config[] configArr = v8.f_2.a;
                // Same lookup as kind 1. The directory is created if needed, or null is returned
                // after the report below.
                File file2 = context.getCacheDir();
                if (file2 != null) {
                    file2.mkdirs();
                    file = file2;
                } else {

                    l4.q0_2.z("cacheDir == null");
                }

                return file;

            }
        }
    }
}
