/*
 * Same layout as CountFlagParcelable with the order swapped. The flag, written as int 1 or 0, goes
 * under number 1 and the count under number 2, between the j_2.r0 and j_2.s0 calls. The CREATOR
 * must read them back in that order.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.NonNull;

import com.google.android.gms.common.server.response.k_2;

import org.jsoup.helper.j_2;

public final class FlagCountParcelable extends parcelbase.BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<FlagCountParcelable> CREATOR = new k_2(18);
    public final boolean flag;
    public final int count;

    public FlagCountParcelable(boolean z, int i) {
        this.flag = z;
        this.count = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r0 = j_2.r0(20293, parcel);
        j_2.q0(parcel, 1, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        j_2.q0(parcel, 2, 4);
        parcel.writeInt(this.count);
        j_2.s0(r0, parcel);
    }
}
