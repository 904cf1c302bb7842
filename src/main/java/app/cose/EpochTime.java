/*
 * Holds one millisecond timestamp as a long and writes it to a Parcel as field number 1. Equality
 * and hash follow the long value.
 */
package app.cose;

import android.os.Parcel;
import android.os.Parcelable;

import auth.parcel.TypedParcelCreator;

import java.util.Arrays;

public final class EpochTime extends parcelable.BackgroundCoverCheck {
    public static final Parcelable.Creator<EpochTime> CREATOR = new TypedParcelCreator(19);
    public final long epochMillis;

    public EpochTime(long epochMillis) {
        // Long.valueOf boxes the argument and the assignment unboxes it again, so the field
        // receives the same long.
        this.epochMillis = Long.valueOf(epochMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof EpochTime)) {
            return false;
        }
        // Wrapping each value in a one-element array makes this the same as comparing the two
        // longs.
        return Arrays.equals(new Long[]{Long.valueOf(this.epochMillis)}, new Long[]{Long.valueOf(((EpochTime) obj).epochMillis)});
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.epochMillis)});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = org.jsoup.helper.j_2.r0(20293, parcel);
        org.jsoup.helper.j_2.q0(parcel, 1, 8);
        parcel.writeLong(this.epochMillis);
        org.jsoup.helper.j_2.s0(start, parcel);
    }
}
