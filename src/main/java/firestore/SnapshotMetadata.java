/*
 * Immutable pair of snapshot flags with value equality, a matching hash and a readable toString.
 */
package firestore;

public final class SnapshotMetadata {

    public final boolean hasPendingWrites;
    public final boolean isFromCache;

    public SnapshotMetadata(final boolean hasPendingWrites, final boolean isFromCache) {
        this.hasPendingWrites = hasPendingWrites;
        this.isFromCache = isFromCache;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SnapshotMetadata)) {
            return false;
        } else {
            SnapshotMetadata other = (SnapshotMetadata)obj;
            return this.hasPendingWrites == other.hasPendingWrites && this.isFromCache == other.isFromCache;
        }
    }

    public final int hashCode() {
        // The four flag pairs map to distinct hashes: (false,false) gives 0, (false,true) 1,
        // (true,false) 31 and (true,true) 32.
        return ((this.hasPendingWrites ? 1 : 0) * 31 + (this.isFromCache ? 1 : 0));
    }

    public final String toString() {
        return "SnapshotMetadata{hasPendingWrites=" + this.hasPendingWrites + ", isFromCache=" + this.isFromCache + "}";
    }
}
