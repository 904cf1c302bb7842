/*
 * Holds a shared SelectionSpec built from SpecFactory(5), plus a test of whether a position falls
 * inside an a1_2's hit region.
 */
package androidx.compose.foundation.text.selection;

import compose.SelectionSpec;
import geometry.HitRegion;
import support.SpecFactory;

public abstract class b1_2 {
    public static final SelectionSpec a = new SelectionSpec(new SpecFactory(5));

    public static final boolean a(a1_2 info, long j) {
        HitRegion hitRegion;
        // A null info or a null region both give false instead of throwing.
        if (info != null && (hitRegion = info.i()) != null) {
            return hitRegion.contains(j);
        }
        return false;
    }
}
