/*
 * A placement callback with three modes chosen by tag a, run over the placeables or item records
 * in list b. Tags 0 and 1 place each placeable at (0, 0) through two different placement calls.
 * Any other tag walks item records, whose placeables each have an x,y pair in an offsets array.
 * That pair is shifted by the record's base offset before placement.
 */
package androidx.compose.foundation.text.selection;

import java.util.ArrayList;
import java.util.List;

import base.UnitValue;
import checks.StateChecks;
import functions.Fn1;
import grid.ItemInfo;
import units.IntOffsets;

public final class d1_2 implements Fn1 {
    public final int a;
    public final ArrayList b;

    public d1_2(int i, ArrayList arrayList) {
        this.a = i;
        this.b = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.a) {
            case 0:
                androidx.compose.ui.layout.w1_2 placementScope = (androidx.compose.ui.layout.w1_2) obj;
                ArrayList arrayList = this.b;
                int size = arrayList.size();
                // The size is read once before the loop, so the list must not change while
                // placement runs.
                for (int i = 0; i < size; i++) {
                    androidx.compose.ui.layout.w1_2.q(placementScope, (androidx.compose.ui.layout.x1_2) arrayList.get(i), 0, 0);
                }
                return unit;
            case 1:
                androidx.compose.ui.layout.w1_2 placementScope2 = (androidx.compose.ui.layout.w1_2) obj;
                ArrayList arrayList2 = this.b;
                int size2 = arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    androidx.compose.ui.layout.w1_2.w(placementScope2, (androidx.compose.ui.layout.x1_2) arrayList2.get(i2), 0, 0);
                }
                return unit;
            default:
                androidx.compose.ui.layout.w1_2 placementScope3 = (androidx.compose.ui.layout.w1_2) obj;
                ArrayList arrayList3 = this.b;
                int size3 = arrayList3.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    ItemInfo itemInfo = (ItemInfo) arrayList3.get(i3);
                    List items = itemInfo.items;
                    boolean isRelative = itemInfo.isRelative;
                    // A layoutOffset still at Integer.MIN_VALUE means the record has not been
                    // positioned, and the check fails with the given message.
                    if (itemInfo.layoutOffset == Integer.MIN_VALUE) {
                        StateChecks.fail("position() should be called first");
                    }
                    int size4 = items.size();
                    for (int i5 = 0; i5 < size4; i5++) {
                        androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) items.get(i5);
                        int[] offsets = itemInfo.offsets;
                        // Offsets are stored as flat pairs, so placeable i5 uses offsets[2*i5] for
                        // x and offsets[2*i5+1] for y. Item 1, for example, reads indexes 2 and 3.
                        int index = i5 * 2;
                        int x = offsets[index];
                        // x in the high 32 bits, y in the low 32 bits
                        long value = IntOffsets.plus(offsets[index + 1] & 0xffffffffL | (long) x << 32, itemInfo.baseOffset);
                        // isRelative picks one of two placement calls for the same packed
                        // position.
                        if (isRelative) {
                            androidx.compose.ui.layout.w1_2.C(placementScope3, placeable, value);
                        } else {
                            androidx.compose.ui.layout.w1_2.z(placementScope3, placeable, value);
                        }
                    }
                }
                return unit;
        }
    }
}
