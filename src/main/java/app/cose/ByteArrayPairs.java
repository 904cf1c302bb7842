/*
 * Holds a flat array of byte arrays read as key/value pairs, checks its shape on construction, and
 * writes it to a Parcel. Equality compares every entry in order, while the hash XORs the per-entry
 * hashes.
 */
package app.cose;

import android.os.Parcel;
import android.os.Parcelable;

import auth.parcel.TypedParcelCreator;

import java.util.Arrays;

public final class ByteArrayPairs extends parcelable.BackgroundCoverCheck {
    public static final Parcelable.Creator<ByteArrayPairs> CREATOR = new TypedParcelCreator(23);
    public final byte[][] entries;

    public ByteArrayPairs(byte[][] pairs) {
        com.google.android.gms.common.internal.p0_2.b(pairs != null);
        boolean evenLength = true;
        // Evenness test: (length & 1) ^ 1 is 1 only for an even length. For example, 4 gives 0 ^ 1
        // = 1 and keeps evenLength true, while 3 gives 1 ^ 1 = 0.
        if (1 != ((pairs.length & 1) ^ 1)) {
            evenLength = false;
        }
        com.google.android.gms.common.internal.p0_2.b(evenLength);
        // Only the first entry may be null; every second entry must be 32 or 64 bytes long
        for (int index = 0; index < pairs.length; index += 2) {
            com.google.android.gms.common.internal.p0_2.b(index == 0 || pairs[index] != null);
            int valueIndex = index + 1;
            com.google.android.gms.common.internal.p0_2.b(pairs[valueIndex] != null);
            int length = pairs[valueIndex].length;
            com.google.android.gms.common.internal.p0_2.b(length == 32 || length == 64);
        }
        this.entries = pairs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ByteArrayPairs) {
            return Arrays.deepEquals(this.entries, ((ByteArrayPairs) obj).entries);
        }
        return false;
    }

    public final int hashCode() {
        byte[][] entries = this.entries;
        int hash = 0;
        // XOR ignores order, so swapped pairs hash alike though deepEquals tells them apart; equal
        // objects still share a hash. A null entry adds Arrays.hashCode(null), which is 0.
        for (byte[] entry : entries) {
            hash ^= Arrays.hashCode(entry);
        }
        return hash;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = org.jsoup.helper.j_2.r0(20293, parcel);
        byte[][] entries = this.entries;
        if (entries != null) {
            int arrayStart = org.jsoup.helper.j_2.r0(1, parcel);
            int length = entries.length;
            // The entry count goes out before the arrays, and each array follows in index order.
            parcel.writeInt(length);
            for (int index = 0; index < length; index++) {
                parcel.writeByteArray(entries[index]);
            }
            org.jsoup.helper.j_2.s0(arrayStart, parcel);
        }
        org.jsoup.helper.j_2.s0(start, parcel);
    }
}
