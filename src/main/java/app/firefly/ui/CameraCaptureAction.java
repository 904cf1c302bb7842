/*
 * Runs a camera action when invoked, chosen by mode. Modes 0 and 1 reset a state flag, then call
 * the granted or denied callback depending on the CAMERA permission. Mode 2 builds a cache-file
 * content URI for a photo and hands it to a callback. The first two paths differ only in how the
 * flag is cleared; both call PermissionTracker.end when a callback throws and swallow the
 * throwable. The photo path has no such guard, so exceptions from FileProvider or the callbacks
 * propagate to the caller.
 */
package app.firefly.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.activity.CoroutineScopeHolder;
import app.compose.MutableStateValue;
import app.functions.Function0;
import app.lang.ResultFailure;
import app.lang.Results;
import app.lang.Unit;
import app.tracking.PermissionTracker;

import java.io.File;

public final class CameraCaptureAction implements Function0 {

    public final int mode;

    public final MutableStateValue resultState;
    public final Context context;
    public final CoroutineScopeHolder onGranted;
    public final CoroutineScopeHolder onDenied;

    /**
     * The caller gives the mode for the first two paths; the four-argument overload below fixes
     * mode 2 and takes the state last.
     */
    public CameraCaptureAction(MutableStateValue resultState, Context context, CoroutineScopeHolder onGranted, CoroutineScopeHolder onDenied, int mode) { this.mode = mode; this.resultState = resultState; this.context = context; this.onGranted = onGranted; this.onDenied = onDenied; }
    public CameraCaptureAction(Context context, CoroutineScopeHolder onGranted, CoroutineScopeHolder onDenied, MutableStateValue resultState) { this.mode = 2; this.context = context; this.onGranted = onGranted; this.onDenied = onDenied; this.resultState = resultState; }

@Override

    public final Object invoke() {

        switch (mode) {
            case 0:
                return startCaptureFromState(resultState, context, onGranted, onDenied);
            case 1:
                return startCaptureFromFlag(resultState, context, onGranted, onDenied);
            default:
                return captureQuotePhoto(context, onGranted, onDenied, resultState);
        }

    }

    private static Unit startCaptureFromState(MutableStateValue pendingCameraUri, Context context, CoroutineScopeHolder onCameraGranted, CoroutineScopeHolder onCameraDenied) {

        // The flag is cleared before the permission check, so it ends up false whether the
        // callback runs, fails or is skipped.
        pendingCameraUri.setValue(false);
        Boolean isGranted = androidx.core.content.c_2.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        Unit unit = Unit.INSTANCE;
        PermissionTracker tracker = PermissionTracker.INSTANCE;
        if (isGranted) {
            // begin comes before the callback call, and end is called here only if the callback
            // threw.
            tracker.begin();
            // holds either Unit or a failure wrapping the thrown exception
            Object result;
            try {
                onCameraGranted.invoke(null);
                result = unit;
            } catch (Throwable th) {
                // The throwable is captured rather than rethrown, so this method returns Unit even
                // when the callback fails.
                result = new ResultFailure(th);
            }
            if (Results.exceptionOrNull(result) != null) {
                tracker.end();
            }
        } else {
            tracker.begin();
            Object result;
            try {
                // The denied callback receives the permission name, while the granted callback
                // above receives null.
                onCameraDenied.invoke("android.permission.CAMERA");
                result = unit;
            } catch (Throwable th2) {
                result = new ResultFailure(th2);
            }
            if (Results.exceptionOrNull(result) != null) {
                tracker.end();
            }
        }
        return unit;

    }

    private static Unit startCaptureFromFlag(MutableStateValue pendingCameraUri, Context context, CoroutineScopeHolder onCameraGranted, CoroutineScopeHolder onCameraDenied) {

        // Same flow as startCaptureFromState, except that the flag is cleared through
        // BookDetailComposables.setBooleanState.
        BookDetailComposables.setBooleanState(pendingCameraUri, false);
        Boolean isGranted = androidx.core.content.c_2.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        Unit unit = Unit.INSTANCE;
        PermissionTracker tracker = PermissionTracker.INSTANCE;
        if (isGranted) {
            tracker.begin();
            // holds either Unit or a failure wrapping the thrown exception
            Object result;
            try {
                onCameraGranted.invoke(null);
                result = unit;
            } catch (Throwable th) {
                result = new ResultFailure(th);
            }
            if (Results.exceptionOrNull(result) != null) {
                tracker.end();
            }
        } else {
            tracker.begin();
            Object result;
            try {
                onCameraDenied.invoke("android.permission.CAMERA");
                result = unit;
            } catch (Throwable th2) {
                result = new ResultFailure(th2);
            }
            if (Results.exceptionOrNull(result) != null) {
                tracker.end();
            }
        }
        return unit;

    }

    private static Unit captureQuotePhoto(Context context, CoroutineScopeHolder onReady, CoroutineScopeHolder onPermissionDenied, MutableStateValue pendingPhotoUri) {

        // Compares with 0, the value of PackageManager.PERMISSION_GRANTED.
        if (androidx.core.content.c_2.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            Uri uri;
            // This only builds a path and creates no file on disk. The millisecond suffix gives
            // each call a new name, for example quote_scan_12345.jpg, unless two calls fall in the
            // same millisecond.
            File tmpFile = new File(context.getCacheDir(), "quote_scan_" + System.currentTimeMillis() + ".jpg");
            String str = context.getPackageName() + ".fileprovider";
            // The authority must match a FileProvider declared for this package, and the file must
            // lie under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, str, tmpFile);
            // The URI is stored before onReady runs, so the state already holds it when the
            // callback reads it.
            pendingPhotoUri.setValue(uri);
            onReady.invoke(uri);
        } else {
            onPermissionDenied.invoke("android.permission.CAMERA");
        }
        return Unit.INSTANCE;

    }
}
