/*
 * Captures a boolean and a selector. With selector 0, invoke passes a String argument and the flag
 * to filterCoverUnlessPublic. Any other selector writes the flag into the argument under key v_2.H
 * and returns m0_2.a.
 */
package com.zalnelor.fireflybookdiary.data;

import i4.v_2;
import i4.y_2;
import i4.z_2;

import app.functions.l_2;

import qg.m0_2;

// Uses the captured flag either for ownership filtering or to store it under a preference key.
public final class OwnershipFlagAction implements l_2 {
    public final int selector;
    public final boolean flag;

    public OwnershipFlagAction(boolean flag, int selector) {
        this.selector = selector;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            default: {
                z_2 preferences = (z_2)object;
                y_2 key = v_2.H;
                preferences.d(key, this.flag);
                return m0_2.a;
            }
            // Only selector 0 reaches the filter below; every other value takes the default
            // branch.
            case 0: 
        }
        return BookMetadataOwnership.filterCoverUnlessPublic((String)object, this.flag);
    }
}
