/*
 * Selects by number among single-argument conversions: 0 and 1 hand an r7.b_2 to
 * UnlockedCardDao_Impl helpers, and 2 to 5 pass a String, DashboardWidgetConfig or ReadingGoal to
 * UserPreferences static helpers.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class PreferenceConverterAction implements l_2 {
    public final int selector;

    public PreferenceConverterAction(int i) {
        this.selector = i;
    }

    @Override
    public Object invoke(Object obj) {
        // Each case casts the argument to its own type, so the caller must pair the selector with
        // a matching argument or get a ClassCastException.
        switch (this.selector) {
            case 0:
                return UnlockedCardDao_Impl.p((r7.b_2) obj);
            case 1:
                return UnlockedCardDao_Impl.q((r7.b_2) obj);
            case 2:
                return UserPreferences.d((String) obj);
            case 3:
                return UserPreferences.c((DashboardWidgetConfig) obj);
            case 4:
                return UserPreferences.b((DashboardWidgetConfig) obj);
            case 5:
                return UserPreferences.a((ReadingGoal) obj);
            case 6:
                return ((UserPreferences.Companion) null).byteArrayToHex((kotlin.text.i_2) obj);
            default:
                return ((UserPreferences.Companion) null).hexToByteArray((Byte) obj);
        }
    }
}
