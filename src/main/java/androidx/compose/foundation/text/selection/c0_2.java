/*
 * An immutable value of direction, offset and selectable id. It has field-wise equality and a
 * matching hash, so equal anchors compare and hash alike.
 */
package androidx.compose.foundation.text.selection;

import animation.Helpers;
import layout.Direction;

public final class c0_2 {
    public final Direction a;
    public final int b;
    public final long c;

    public c0_2(Direction direction, int i, long j) {
        this.a = direction;
        this.b = i;
        this.c = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof c0_2)) {
            return false;
        }
        c0_2 anchorInfo = (c0_2) obj;
        if (this.a != anchorInfo.a) {
            return false;
        }
        return this.b == anchorInfo.b && this.c == anchorInfo.c;
    }

    @Override
    public final int hashCode() {
        // Mixes the direction hash and the offset with factor 31, then adds the hash of the id.
        // Any two anchors that are equal therefore get the same hash.
        return Long.hashCode(this.c) + Helpers.combineIntHash(this.b, this.a.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.a + ", offset=" + this.b + ", selectableId=" + this.c + ')';
    }
}
