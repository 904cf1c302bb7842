/*
 * Immutable record of a credential's id, name and display name that can be built from JSON and
 * written to a Parcel. fromJsonArray turns each array element into a descriptor through fromJson
 * and collects the results with a zzak builder. writeToParcel writes the three strings at
 * positions 1 to 3.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.internal.firebase_auth_api.zzak;

import creators.ParcelCreator;

import org.jsoup.helper.j_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parcel.ParcelableBase;

public final class CredentialDescriptor extends ParcelableBase {
    public static final Parcelable.Creator<CredentialDescriptor> CREATOR = new ParcelCreator(14);
    public final String credentialId;
    public final String name;
    public final String displayName;

    public CredentialDescriptor(String credentialId, String name, String displayName) {
        this.credentialId = credentialId;
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * A null or zero-length array short-circuits to zzah.zzg() and never reaches the builder;
     * otherwise elements are added in index order.
     */
    public static zzah fromJsonArray(JSONArray array) throws JSONException {
        if (array == null || array.length() == 0) {
            return zzah.zzg();
        }

        zzak builder = zzah.zzf();
        for (int i = 0; i < array.length(); ++i) {
            // getJSONObject throws JSONException when an element is not an object, which aborts
            // the whole conversion with no partial result.
            JSONObject jsonObject = array.getJSONObject(i);
            builder.zza(fromJson(jsonObject));
        }
        return builder.zza();
    }

    /**
     * getString throws JSONException when a key is missing, so all three keys are required; for
     * example, one element lacking displayName fails the whole array.
     */
    public static final CredentialDescriptor fromJson(JSONObject jsonObject) throws JSONException {
        return new CredentialDescriptor(jsonObject.getString("credentialId"),
                jsonObject.getString("name"),
                jsonObject.getString("displayName"));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by r0 is handed to s0 after the three strings, so every field write
        // must sit between those two calls.
        int start = j_2.r0(20293, parcel);
        j_2.k0(parcel, 1, this.credentialId, false);
        j_2.k0(parcel, 2, this.name, false);
        j_2.k0(parcel, 3, this.displayName, false);
        j_2.s0(start, parcel);
    }
}
