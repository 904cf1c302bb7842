/*
 * Pairs a library name with a version under value equality: equals compares both strings and
 * hashCode mixes both of their hashes.
 */
package app.version;

import androidx.camera.camera2.internal.i_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        // A null version never yields an object: a_2.t is called with the message, and if it
        // returns, throw null raises a NullPointerException.
        if (str2 != null) {
            this.version = str2;
        } else {
            com.google.gson.a_2.t("Null version");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof LibraryVersion) {
                LibraryVersion libraryVersion = (LibraryVersion) obj;
                // Both equals and hashCode call methods on libraryName, so they expect it to be
                // non-null.
                if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Int arithmetic wraps: with both string hashes 0, the result is 1000003 * 1000003 =
        // 1000006000009 cut to 32 bits, which is -721379959.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return i_2.m(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
