/*
 * Runs one of two behaviours on the argument depending on kind, which the constructor fixes. Kinds
 * 0 to 17 and 19 to 28, twenty-eight values in all, cast the argument to a7.a1_2, set its field b
 * to true and return qg.m0_2.a, so they act identically. Kind 18 and every value outside 0 to 28
 * cast it to j0.n instead and return the result of its a or f call, given 0 or 1 and a fresh
 * k0.d_2.k(400, 0, null, 6) value.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.functions.l_2;

/**
 * Option-builder callbacks that set the builder's flag, plus two 400 ms transitions (kind 18 and the default).
 */
public final class SetFlagAction implements l_2 {
    /**
     * Never changed after construction; negatives and values above 28 land in the default branch
     * rather than failing.
     */
    public final int kind;

    public SetFlagAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // This case changes the caller's object in place and returns the constant
                // qg.m0_2.a, not the object, so callers see the effect only through b.
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 1:
                int defaultFlag2 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 2:
                int defaultFlag3 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 3:
                int defaultFlag4 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 4:
                int defaultFlag5 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 5:
                int defaultFlag6 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 6:
                int defaultFlag7 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 7:
                int defaultFlag8 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 8:
                int defaultFlag9 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 9:
                int defaultFlag10 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 10:
                int defaultFlag11 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 11:
                int defaultFlag12 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 12:
                int defaultFlag13 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 13:
                int defaultFlag14 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 14:
                int defaultFlag15 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 15:
                int defaultFlag16 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 16:
                int defaultFlag17 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 17:
                int defaultFlag18 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 18:
                // Kind 18 breaks the flag run: it passes 0 to a, where the default passes 1 to f.
                j0.n animateTo = (j0.n) obj;
                int defaultFlag19 = MainActivity.DEFAULT_FLAG;
                // k0.d_2.k is called anew on each invoke, so no value is shared between calls or
                // between this case and the default.
                return animateTo.a(0, k0.d_2.k(400, 0, null, 6));
            case 19:
                // From case 19 on the flag cases continue, so 18 is the only gap in 0 to 28.
                int defaultFlag20 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 20:
                int defaultFlag21 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 21:
                int defaultFlag22 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 22:
                int defaultFlag23 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 23:
                int defaultFlag24 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 24:
                int defaultFlag25 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 25:
                int defaultFlag26 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 26:
                int defaultFlag27 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 27:
                int defaultFlag28 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            case 28:
                int defaultFlag29 = MainActivity.DEFAULT_FLAG;
                ((a7.a1_2) obj).b = true;
                return qg.m0_2.a;
            default:
                // Reached by every value outside 0 to 28, such as 29 or -1.
                j0.n animateTo2 = (j0.n) obj;
                int defaultFlag30 = MainActivity.DEFAULT_FLAG;
                // Returns f's result directly, unlike the flag cases that return qg.m0_2.a.
                return animateTo2.f(1, k0.d_2.k(400, 0, null, 6));
        }
    }
}
