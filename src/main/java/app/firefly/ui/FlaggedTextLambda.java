/*
 * Holds the arguments for one Chips.Chip call and, when invoked with a composer, replays them and
 * returns m0_2.a.
 */
package app.firefly.ui;

import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;

public final class FlaggedTextLambda implements p_2 {
    public final boolean isEnabled;
    public final boolean isSelected;
    public final String label;
    public final int changedFlags;

    public FlaggedTextLambda(int changedFlags, String str, boolean z, boolean z2) {
        this.isEnabled = z;
        this.isSelected = z2;
        this.label = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // OR with 1 sets the lowest bit of the stored flags before b_2.t, so 6 becomes 7 and 7
        // stays 7.
        int changedFlags = b_2.t(this.changedFlags | 1);
        Chips.Chip(this.isEnabled, this.isSelected, this.label, composer, changedFlags);
        return m0_2.a;
    }
}
