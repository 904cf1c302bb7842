/*
 * Parcelable with no fields: writeToParcel makes only the opening r0 call and the closing s0 call
 * with nothing between them, and CREATOR is a ParcelCreator built with 21.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.NeverNull;

import creators.ParcelCreator;

import org.jsoup.helper.j_2;

import parcel.ParcelableBase;

public final class EmptyParcelable extends ParcelableBase {
    @NeverNull
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator(21);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = j_2.r0(20293, parcel);
        j_2.s0(start, parcel);
    }

}
