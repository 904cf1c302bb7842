/*
 * Holds one boolean and writes it to a Parcel as field number 1. Equality and hash follow that
 * boolean.
 */
package app.cose;

import android.os.Parcel;
import android.os.Parcelable;

import auth.parcel.TypedParcelCreator;

import java.util.Arrays;

public final class FlagValue2 extends parcelable.BackgroundCoverCheck {
    public static final Parcelable.Creator<FlagValue2> CREATOR = new TypedParcelCreator(20);
    public final boolean enabled;

    public FlagValue2(boolean enabled) {
        // Boxing and unboxing leaves the same boolean in the field.
        this.enabled = Boolean.valueOf(enabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlagValue2)) {
            return false;
        }
        // One-element arrays make this a plain comparison of the two booleans.
        return Arrays.equals(new Boolean[]{Boolean.valueOf(this.enabled)}, new Boolean[]{Boolean.valueOf(((FlagValue2) obj).enabled)});
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = org.jsoup.helper.j_2.r0(20293, parcel);
        org.jsoup.helper.j_2.q0(parcel, 1, 4);
        // The boolean goes out as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        org.jsoup.helper.j_2.s0(start, parcel);
    }
}
