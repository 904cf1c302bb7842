/*
 * A no-argument callback that performs one small action on a single g2_2 holder, chosen by kind.
 * Kinds 0–2 and 10–12 write true. Kinds 3–4, 7–9, 13–14, 18–19 and 26–28 write false. Kind 15
 * writes null, and kinds 16 and 17 flip the stored Boolean. Kinds 21–25 write export enum values,
 * and any other kind writes DrawerDestination.START. Every kind returns m0_2.a except 5, 6 and 20,
 * which read the holder and return its value as an androidx layout g0_2.
 */
package app.awards.ui;

import app.export.ExportDestination;
import app.export.ExportPeriod;
import app.export.ExportScope;

import app.menu.DrawerDestination;

import app.compose.g2_2;

import qg.m0_2;

public final class StateSetter implements kh.a_2 {
    public final int kind;
    /**
     * The value type the holder must carry depends on kind: Boolean for the toggle kinds, g0_2 for
     * the read kinds and an enum for kinds 21 and up. The casts in the read and toggle kinds throw
     * if the holder carries the wrong type.
     */
    public final g2_2 stateHolder;

    public StateSetter(int kind, g2_2 stateHolder) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                stateHolder.setValue(true);
                result = m0_2.a;
                break;
            case 1:
                stateHolder.setValue(true);
                result = m0_2.a;
                break;
            case 2:
                stateHolder.setValue(true);
                result = m0_2.a;
                break;
            case 3:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 4:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 5:
                // A read kind returns the held value itself. On null it calls s0.a_2.d with the
                // message and then ti.e_2.f, and it returns null only if both calls return.
                result = (androidx.compose.ui.layout.g0_2) stateHolder.getValue();
                if (result == null) {
                    s0.a_2.d("Required value was null.");
                    ti.e_2.f();
                    result = null;
                }
                break;
            case 6:
                result = (androidx.compose.ui.layout.g0_2) stateHolder.getValue();
                if (result == null) {
                    s0.a_2.d("Required value was null.");
                    ti.e_2.f();
                    result = null;
                }
                break;
            case 7:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 8:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 9:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 10:
                stateHolder.setValue(true);
                result = m0_2.a;
                break;
            case 11:
                stateHolder.setValue(true);
                result = m0_2.a;
                break;
            case 12:
                stateHolder.setValue(true);
                result = m0_2.a;
                break;
            case 13:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 14:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 15:
                // This is the only kind that writes null. A toggle kind run afterwards on the same
                // holder would throw NullPointerException when unboxing.
                stateHolder.setValue(null);
                result = m0_2.a;
                break;
            case 16:
                // For example, true becomes false and false becomes true; a null value throws
                // NullPointerException on unboxing.
                stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                result = m0_2.a;
                break;
            case 17:
                stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                result = m0_2.a;
                break;
            case 18:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 19:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 20:
                result = (androidx.compose.ui.layout.g0_2) stateHolder.getValue();
                if (result == null) {
                    s0.a_2.d("Required value was null.");
                    ti.e_2.f();
                    result = null;
                }
                break;
            case 21:
                // Kind 21 writes a destination, kinds 22, 23 and 25 write periods, and kind 24
                // writes a scope.
                stateHolder.setValue(ExportDestination.OTHER_EXPORTS);
                result = m0_2.a;
                break;
            case 22:
                stateHolder.setValue(ExportPeriod.ALL_TIME);
                result = m0_2.a;
                break;
            case 23:
                stateHolder.setValue(ExportPeriod.LAST_30_DAYS);
                result = m0_2.a;
                break;
            case 24:
                stateHolder.setValue(ExportScope.ALL);
                result = m0_2.a;
                break;
            case 25:
                stateHolder.setValue(ExportPeriod.THIS_YEAR);
                result = m0_2.a;
                break;
            case 26:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 27:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            case 28:
                stateHolder.setValue(false);
                result = m0_2.a;
                break;
            default:
                // Negative kinds and kinds above 28 all land here.
                stateHolder.setValue(DrawerDestination.START);
                result = m0_2.a;
                break;
        }
        return result;
    }
}
