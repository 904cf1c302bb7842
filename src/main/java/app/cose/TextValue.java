/*
 * Holds one string and writes it to a Parcel as field number 1. Equality is plain String equality
 * on that text.
 */
package app.cose;

import android.os.Parcel;
import android.os.Parcelable;

import auth.parcel.TypedParcelCreator;

import java.util.Arrays;

public final class TextValue extends parcelable.BackgroundCoverCheck {
    public static final Parcelable.Creator<TextValue> CREATOR = new TypedParcelCreator(22);
    public final String text;

    public TextValue(String text) {
        com.google.android.gms.common.internal.p0_2.g(text);
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TextValue)) {
            return false;
        }
        // Two TextValue objects are equal only when their strings match character for character,
        // case included.
        return this.text.equals(((TextValue) obj).text);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + text.hashCode(), which stays consistent with
        // equals comparing the same string.
        return Arrays.hashCode(new Object[]{this.text});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = org.jsoup.helper.j_2.r0(20293, parcel);
        org.jsoup.helper.j_2.k0(parcel, 1, this.text, false);
        org.jsoup.helper.j_2.s0(start, parcel);
    }
}
