/*
 * Credential that keeps a token, email, password, a zzajb web sign-in credential, tenant, owner
 * and nonce, and reports the token as its provider id. It can be built directly or from a lone web
 * sign-in credential, copied field for field, and written to a Parcel at seven numbered positions.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.p0_2;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzajb;

import creators.ParcelCreator;

import org.jsoup.helper.j_2;

public final class ProviderCredential extends AbstractCredential {
    public static final Parcelable.Creator<ProviderCredential> CREATOR = new ParcelCreator(22);
    public final String token;
    public final String email;
    public final String password;
    public final zzajb webSignInCredential;
    public final String tenantId;
    public final String ownerId;
    public final String nonce;

    public ProviderCredential(String token, String email, String password, zzajb webSignInCredential, String tenantId, String ownerId, String nonce) {
        // Only the token goes through zzac.zzb before it is stored; the other six arguments are
        // kept as given, nulls included.
        this.token = zzac.zzb(token);
        this.email = email;
        this.password = password;
        this.webSignInCredential = webSignInCredential;
        this.tenantId = tenantId;
        this.ownerId = ownerId;
        this.nonce = nonce;
    }

    /**
     * p0_2.h receives the argument with its message first; the other six constructor arguments are
     * null, so the token field holds zzac.zzb(null).
     */
    public static ProviderCredential fromWebSignInCredential(zzajb zzajb) {
        p0_2.h(zzajb, "Must specify a non-null webSignInCredential");
        return new ProviderCredential(null, null, null, zzajb, null, null, null);
    }

    @Override
    public final String getProviderId() {
        // The stored token doubles as the provider id, so two credentials with equal tokens report
        // the same provider.
        return this.token;
    }

    @Override
    public final AuthCredential copy() {
        // The stored token goes back through zzac.zzb in the constructor, so a copy holds zzac.zzb
        // applied twice to the first input.
        return new ProviderCredential(this.token, this.email, this.password, this.webSignInCredential, this.tenantId, this.ownerId, this.nonce);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = j_2.r0(20293, parcel);
        j_2.k0(parcel, 1, this.token, false);
        j_2.k0(parcel, 2, this.email, false);
        j_2.k0(parcel, 3, this.password, false);
        // Unlike the string positions, position 4 uses j0 and passes the incoming flags on.
        j_2.j0(parcel, 4, this.webSignInCredential, i, false);
        j_2.k0(parcel, 5, this.tenantId, false);
        j_2.k0(parcel, 6, this.ownerId, false);
        j_2.k0(parcel, 7, this.nonce, false);
        j_2.s0(start, parcel);
    }
}
