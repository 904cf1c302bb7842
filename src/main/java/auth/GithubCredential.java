/*
 * Credential holding a single token string, reporting "github.com" as its provider id. The token
 * passes through p0_2.d at construction, copy builds a fresh instance from it, and writeToParcel
 * writes it at position 1.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.NeverNull;

import com.google.android.gms.common.internal.p0_2;

import creators.ParcelCreator;

import org.jsoup.helper.j_2;

public final class GithubCredential extends AuthCredential {
    @NeverNull
    public static final Parcelable.Creator<GithubCredential> CREATOR = new ParcelCreator(12);
    public final String token;

    public GithubCredential(String token) {
        p0_2.d(token);
        this.token = token;
    }

    @Override
    public final String getProviderId() {
        return "github.com";
    }

    @Override
    public final AuthCredential copy() {
        // Copying goes through the constructor again, so the p0_2.d call runs on every copy.
        return new GithubCredential(this.token);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = j_2.r0(20293, parcel);
        j_2.k0(parcel, 1, this.token, false);
        j_2.s0(start, parcel);
    }
}
