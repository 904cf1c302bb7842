/*
 * Single-method callback interface taking one object through onAuthResult.
 */
package app.authcallback;

public interface AuthCallback {
    void onAuthResult(com.google.android.gms.internal.auth.a_2 authDispatcher);
}
