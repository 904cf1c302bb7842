/*
 * Listener whose kind value picks one of two behaviours for user updates and failures. On an
 * update, kind 0 first passes both values to p0_2.g and stores the token response on the user;
 * then either kind hands the user and response to FirebaseAuth.h with two true flags. On failure,
 * both kinds call auth.e() for a small set of status codes, and kind 0 includes one more code.
 */
package auth;

import authcore.DefaultUser;
import authcore.FailureListener;
import authcore.UserUpdateListener;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.p0_2;
import com.google.android.gms.internal.firebase_auth_api.zzahv;
import com.google.firebase.auth.FirebaseAuth;

public final class SignInCallback implements UserUpdateListener, FailureListener {
    /**
     * Any value other than 0 takes the default branch in both methods, so 1 and -5 behave alike.
     */
    public final int kind;
    public final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth auth, int kind) {
        this.kind = kind;
        this.auth = auth;
    }

    @Override
    public final void onUserUpdated(zzahv zzahv, AbstractUser abstractUser) {
        switch (this.kind) {
            case 0:
                p0_2.g(zzahv);
                p0_2.g(abstractUser);
                ((DefaultUser) abstractUser).tokenResponse = zzahv;
                FirebaseAuth.h(this.auth, abstractUser, zzahv, true, true);
                return;
            default:
                FirebaseAuth.h(this.auth, abstractUser, zzahv, true, true);
                return;
        }
    }

    @Override
    public final void onFailure(Status status) {
        // Reset the auth state for these status codes.
        switch (this.kind) {
            case 0: {
                int i = status.a;
                if (i == 17011 || i == 17021 || i == 17005 || i == 17091) {
                    this.auth.e();
                }
                return;
            }
            default: {
                int i2 = status.a;
                if (i2 == 17011 || i2 == 17021 || i2 == 17005) {
                    this.auth.e();
                }
                return;
            }
        }
    }
}
