/*
 * Holds a major, minor and patch number and writes them to a Parcel as fields 1, 2 and 3 in that
 * order. Two triples are equal only when all three numbers match.
 */
package app.cose;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionTriple extends parcelable.BackgroundCoverCheck {
    @annotation.NonNull
    public static final Parcelable.Creator<VersionTriple> CREATOR = new ParcelCreator(9);
    public final int major;
    /**
     * minor and patch are shorts, so each holds -32768 to 32767. Callers passing an int must cast
     * it, which keeps only the low 16 bits.
     */
    public final short minor;
    public final short patch;

    public VersionTriple(int major, short minor, short patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof VersionTriple) {
            VersionTriple versionTriple = (VersionTriple) obj;
            if (this.major == versionTriple.major && this.minor == versionTriple.minor && this.patch == versionTriple.patch) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Integer majorValue = Integer.valueOf(this.major);
        Short minorValue = Short.valueOf(this.minor);
        Short patchValue = Short.valueOf(this.patch);
        return Arrays.hashCode(new Object[]{majorValue, minorValue, patchValue});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = org.jsoup.helper.j_2.r0(20293, parcel);
        org.jsoup.helper.j_2.q0(parcel, 1, 4);
        parcel.writeInt(this.major);
        org.jsoup.helper.j_2.q0(parcel, 2, 4);
        // The shorts are widened to int on write with their sign kept, so a minor of -1 is written
        // as the int -1.
        parcel.writeInt(this.minor);
        org.jsoup.helper.j_2.q0(parcel, 3, 4);
        parcel.writeInt(this.patch);
        org.jsoup.helper.j_2.s0(start, parcel);
    }
}
