/*
 * Reads the app's version code from the package manager as a string, logging and returning an
 * empty string when the lookup fails.
 */
package mlkit.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.internal.n;

public abstract class CommonUtils {
    public static final n LOGGER = new n("CommonUtils", "");

    public static String getAppVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String concat = "Exception thrown when trying to get app version ".concat(String.valueOf(e.toString()));
            n logger = LOGGER;
            // Level 6 is Log.ERROR, so the message is written only when Log.isLoggable allows that
            // level for logger.a.
            if (Log.isLoggable(logger.a, 6)) {
                Log.e("CommonUtils", logger.b(concat));
            }
            // Callers get an empty string rather than an exception, so they must treat it as an
            // unknown version.
            return "";
        }
    }
}
