/*
 * A measure policy that stacks every child at the origin and sizes the layout to the largest
 * child.
 */
package androidx.compose.foundation.text.selection;

import java.util.ArrayList;
import java.util.List;

public final class e1_2 implements androidx.compose.ui.layout.c1_2 {
    public static final e1_2 a = new e1_2();

    @Override
    public final androidx.compose.ui.layout.d1_2 b(androidx.compose.ui.layout.f1_2 measureScope, List list, long j) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i = 0;
        int i2 = 0;
        // Each child is measured with the same constraints j. Width and height keep separate
        // maxima, so children of 10x40 and 30x20 give a 30x40 layout.
        for (int i3 = 0; i3 < size; i3++) {
            androidx.compose.ui.layout.x1_2 measure = ((androidx.compose.ui.layout.b1_2) list.get(i3)).J(j);
            i = Math.max(i, measure.a);
            i2 = Math.max(i2, measure.b);
            arrayList.add(measure);
        }
        // The empty collection kotlin.collections.x_2.a is passed with the size, and a tag-0 d1_2
        // places the measured children at (0, 0) in list order.
        return measureScope.G(i, i2, kotlin.collections.x_2.a, new d1_2(0, arrayList));
    }
}
