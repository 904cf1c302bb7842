/*
 * Parcelable holding an int count and a boolean flag. writeToParcel places the two values between
 * the j_2.r0 and j_2.s0 calls, tagging count with 1 and flag with 2 and writing the flag as int 1
 * or 0. The CREATOR must read them back in the same order.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.NonNull;

import com.google.android.gms.common.server.response.k_2;

import org.jsoup.helper.j_2;

public final class CountFlagParcelable extends parcelbase.BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<CountFlagParcelable> CREATOR = new k_2(20);
    public final int count;
    public final boolean flag;

    public CountFlagParcelable(int i, boolean z) {
        this.count = i;
        this.flag = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r0 = j_2.r0(20293, parcel);
        j_2.q0(parcel, 1, 4);
        parcel.writeInt(this.count);
        j_2.q0(parcel, 2, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        j_2.s0(r0, parcel);
    }
}
