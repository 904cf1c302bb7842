/*
 * Exception that carries a message, and optionally a cause, passed up to AppException. Each
 * constructor hands the result of code != Code.OK to AppHelpers.checkArgument with a message
 * saying OK must never be thrown.
 */
package firestore;

import androidx.camera.core.impl.utils.f_2;

import com.google.android.gms.common.internal.p0_2;

import app.resources.AppHelpers;

import errors.AppException;

public final class FirestoreException extends AppException {
    public FirestoreException(String str, Code code) {
        super(str);
        AppHelpers.checkArgument(code != Code.OK, "A FirebaseFirestoreException should never be thrown for OK");
    }

    public FirestoreException(String str, Code code, Exception exc) {
        // The message and cause reach AppException before any argument check below runs.
        super(str, exc);
        p0_2.e(str, "Detail message must not be empty");
        f_2.l(str, "Provided message must not be null.");
        AppHelpers.checkArgument(code != Code.OK, "A FirebaseFirestoreException should never be thrown for OK");
        f_2.l(code, "Provided code must not be null.");
    }
}
