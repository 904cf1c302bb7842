/*
 * Holds eight untyped arguments and a selector. Selector 0 casts all eight to String and forwards
 * them with an r7.b_2 argument to UnlockedCardDao_Impl.executeUpdateMetadata. Any other selector
 * reads the eight as q4_2 states, k3.l_2 specs and a z0_2, takes the argument as a k3.f_2, and
 * makes one or two Y0 calls followed by a B0 call with a path built from the states.
 */
package com.zalnelor.fireflybookdiary.data;

import i3.h_2;
import app.functions.l_2;
import app.compose.q4_2;
import qg.m0_2;
import app.material.c1_2;
import app.material.z0_2;

public final class UnlockedCardDrawAction implements l_2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final int selector;

    public UnlockedCardDrawAction(Object o, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, int i) {
        this.selector = i;
        this.arg1 = o;
        this.arg2 = o2;
        this.arg3 = o3;
        this.arg4 = o4;
        this.arg5 = o5;
        this.arg6 = o6;
        this.arg7 = o7;
        this.arg8 = o8;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return UnlockedCardDao_Impl.executeUpdateMetadata((String) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (String) this.arg5, (String) this.arg6, (String) this.arg7, (String) this.arg8, (r7.b_2) obj);
            default:
                final q4_2 state = (q4_2) this.arg1;
                final q4_2 state2 = (q4_2) this.arg2;
                final k3.l_2 shadowSpec = (k3.l_2) this.arg3;
                final q4_2 state3 = (q4_2) this.arg4;
                final q4_2 state4 = (q4_2) this.arg5;
                final q4_2 state5 = (q4_2) this.arg6;
                final k3.l_2 shadowSpec2 = (k3.l_2) this.arg7;
                final z0_2 templateStyle = (z0_2) this.arg8;
                final k3.f_2 drawContext = (k3.f_2) obj;
                long j = ((i3.q_2) state.getValue()).a;
                long j2 = ((i3.q_2) state2.getValue()).a;
                float px = drawContext.g1(c1_2.c);
                float strokeWidth = shadowSpec.a;
                float f = strokeWidth / 2;
                // Several longs here pack two floats, with the raw bits of the first in the high
                // 32 bits and of the second in the low 32; this line reads back the float in the
                // high half of drawContext.c(), called w below.
                float fIntBitsToFloat = Float.intBitsToFloat((int) (drawContext.c() >> 32));
                if (i3.q_2.d(j, j2)) {
                    // When q_2.d(j, j2) holds, a single call uses j, a zero offset, w in both
                    // halves of the third long and px in both halves of the fourth.
                    k3.f_2.Y0(drawContext, j, 0L, ((long) Float.floatToRawIntBits(fIntBitsToFloat) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat) & 4294967295L), ((long) Float.floatToRawIntBits(px) << 32) | (Float.floatToRawIntBits(px) & 4294967295L), k3.k_2.a, 226);
                } else {
                    long jFloatToRawIntBits = Float.floatToRawIntBits(strokeWidth);
                    long jFloatToRawIntBits2 = Float.floatToRawIntBits(strokeWidth);
                    long jFloatToRawIntBits3 = Float.floatToRawIntBits(fIntBitsToFloat - (strokeWidth * 2));
                    // The value is clamped at zero so that a stroke wider than px cannot yield a
                    // negative value; with w 100, stroke 4 and px 10, this call gets offset 4,4,
                    // then 92 and 6.
                    long jFloatToRawIntBits4 = Float.floatToRawIntBits((float) Math.max(0.0f, px - strokeWidth));
                    k3.f_2.Y0(drawContext, j, (jFloatToRawIntBits << 32) | (jFloatToRawIntBits2 & 4294967295L), (jFloatToRawIntBits3 << 32) | (jFloatToRawIntBits3 & 4294967295L), (jFloatToRawIntBits4 << 32) | (jFloatToRawIntBits4 & 4294967295L), k3.k_2.a, 224);
                    long jFloatToRawIntBits5 = Float.floatToRawIntBits(f);
                    long jFloatToRawIntBits6 = Float.floatToRawIntBits(f);
                    long jFloatToRawIntBits7 = Float.floatToRawIntBits(fIntBitsToFloat - strokeWidth);
                    long jFloatToRawIntBits8 = Float.floatToRawIntBits(px - f);
                    // The second call is inset by half the stroke and passes shadowSpec; with the
                    // same numbers it gets offset 2,2, then 96 and 8.
                    k3.f_2.Y0(drawContext, j2, (jFloatToRawIntBits5 << 32) | (jFloatToRawIntBits6 & 4294967295L), (jFloatToRawIntBits7 << 32) | (jFloatToRawIntBits7 & 4294967295L), (jFloatToRawIntBits8 << 32) | (4294967295L & jFloatToRawIntBits8), shadowSpec, 224);
                }
                long j3 = ((i3.q_2) state3.getValue()).a;
                float fFloatValue = ((Number) state4.getValue()).floatValue();
                float fFloatValue2 = ((Number) state5.getValue()).floatValue();
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (drawContext.c() >> 32));
                // Each z call takes a fixed pair and state5's float, and the three path points
                // become (0.2w, fLerp3·w), (fLerp·w, fLerp2·w) and (0.8w, fLerp4·w), with w read
                // again from c().
                float fLerp = kotlin.text.p_2.z(0.4f, 0.5f, fFloatValue2);
                float fLerp2 = kotlin.text.p_2.z(0.7f, 0.5f, fFloatValue2);
                float fLerp3 = kotlin.text.p_2.z(0.5f, 0.5f, fFloatValue2);
                float fLerp4 = kotlin.text.p_2.z(0.3f, 0.5f, fFloatValue2);
                // templateStyle's path objects are reused on every draw, so m() is called on them
                // before new points or a new segment are added.
                templateStyle.a.m();
                h_2 path2 = templateStyle.a;
                path2.k(fIntBitsToFloat2 * 0.2f, fIntBitsToFloat2 * fLerp3);
                path2.o(fLerp * fIntBitsToFloat2, fLerp2 * fIntBitsToFloat2);
                path2.o(fIntBitsToFloat2 * 0.8f, fIntBitsToFloat2 * fLerp4);
                i3.i_2 pathMeasure = templateStyle.b;
                pathMeasure.a(path2);
                h_2 path22 = templateStyle.c;
                path22.m();
                // The copied span starts at 0 and ends at the measured length times state4's
                // float, so a length of 200 and a value of 0.25 take the first 50 units.
                pathMeasure.b(0.0f, pathMeasure.a.getLength() * fFloatValue, path22);
                k3.f_2.B0(drawContext, templateStyle.c, j3, shadowSpec2, 52);
                return m0_2.a;
        }
    }
}
