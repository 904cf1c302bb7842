/*
 * Parcelable carrying one PendingIntent. It is written by j_2.j0 under number 1, with the caller's
 * flags and false, between the j_2.r0 and j_2.s0 calls. Its CREATOR is a k_2 built with 19.
 */
package parcelable;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import annotations.NonNull;

import com.google.android.gms.common.server.response.k_2;

import org.jsoup.helper.j_2;

public final class IntentParcelable extends parcelbase.BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new k_2(19);
    public final PendingIntent pendingIntent;

    public IntentParcelable(PendingIntent pendingIntent2) {
        this.pendingIntent = pendingIntent2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r0 = j_2.r0(20293, parcel);
        j_2.j0(parcel, 1, this.pendingIntent, i, false);
        j_2.s0(r0, parcel);
    }
}
