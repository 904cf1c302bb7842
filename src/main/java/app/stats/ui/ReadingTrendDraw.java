/*
 * Draw callback that plots $values as a smooth curve scaled against $maxMinutes, with 14 units of
 * top padding and 6 units of bottom padding. Only the first progress fraction of the curve's
 * length is stroked. The region under the whole curve gets a gradient whose strength follows
 * progress, and a faint baseline runs along the bottom. Once progress passes 0.92, the highest
 * value is marked with a glow and a two-tone dot.
 */
package app.stats.ui;

import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.compose.q4_2;

public final class ReadingTrendDraw implements kh.l_2 {
    public final ArrayList $values;
    public final long $color;
    public final u1.t1_2 $theme;
    public final int $maxMinutes;
    public final q4_2 $progress;

    public ReadingTrendDraw(ArrayList arrayList, long j, u1.t1_2 colorScheme, int i, q4_2 state) {
        this.$values = arrayList;
        this.$color = j;
        this.$theme = colorScheme;
        this.$maxMinutes = i;
        this.$progress = state;
    }

    @Override
    public final Object invoke(Object obj) {
        k3.f_2 drawScope = (k3.f_2) obj;
        drawScope.getClass();
        ArrayList values = this.$values;
        int size = values.size();
        // With fewer than two values there is no line to draw. This also keeps size − 1 below from
        // being zero.
        if (size < 2) {
            return qg.m0_2.a;
        }
        float px = drawScope.g1(14);
        float px2 = drawScope.g1(6);
        // The low 32 bits of drawScope.c() hold the area height. The padding is taken off it, and
        // the result is kept at least 1.
        float chartHeight = (Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - px) - px2;
        if (chartHeight < 1.0f) {
            chartHeight = 1.0f;
        }
        // Points are spread over the full width. For example, 5 values on a width of 400 are
        // placed 100 apart, at x = 0 and x = 400 at the ends.
        float stepX = Float.intBitsToFloat((int) (drawScope.c() >> 32)) / (size - 1);
        int maxMinutes = this.$maxMinutes;
        q4_2 progress = this.$progress;
        ArrayList arrayList = new ArrayList(kotlin.collections.q_2.W(values, 10));
        int i = 0;
        for (Object obj2 : values) {
            int i2 = i + 1;
            if (i < 0) {
                android.support.v4.media.session.h_2.S();
                throw null;
            }
            // A value equal to $maxMinutes lands on the top padding, and 0 lands on chartHeight +
            // top padding. For example, with max 60, value 30, height 100 and padding 14, y =
            // 0.5·100 + 14 = 64.
            float fraction = (float) ((Number) obj2).intValue() / maxMinutes;
            long x = Float.floatToRawIntBits(i * stepX);
            int y = Float.floatToRawIntBits((1.0f - fraction) * chartHeight + px);
            arrayList.add(new h3.a_2(x << 32 | y & 0xffffffffL));
            i = i2;
        }
        i3.h_2 create = i3.j_2.a();
        // The path starts from the first point's coordinates.
        create.k(Float.intBitsToFloat((int) (((h3.a_2) arrayList.get(0)).a >> 32)), Float.intBitsToFloat((int) (((h3.a_2) arrayList.get(0)).a & 0xffffffffL)));
        int size2 = arrayList.size();
        // Smooth curve: control points sit at the horizontal midpoint between neighbouring samples
        for (int index = 1; index < size2; index++) {
            long previous = ((h3.a_2) arrayList.get(index - 1)).a;
            long current = ((h3.a_2) arrayList.get(index)).a;
            float midX = (Float.intBitsToFloat((int) (current >> 32)) + Float.intBitsToFloat((int) (previous >> 32))) / 2.0f;
            // Both control points share the midpoint x: the first keeps the previous y and the
            // second takes the current y, so the curve changes height between samples rather than
            // at them.
            create.l(midX, Float.intBitsToFloat((int) (previous & 0xffffffffL)), midX, Float.intBitsToFloat((int) (current & 0xffffffffL)), Float.intBitsToFloat((int) (current >> 32)), Float.intBitsToFloat((int) (current & 0xffffffffL)));
        }
        PathMeasure pathMeasure = new PathMeasure();
        // PathMeasure measures the full curve. getSegment then copies the part from 0 to progress
        // × length into create2, starting with a move, so the stroke grows left to right as
        // progress goes from 0 to 1.
        pathMeasure.setPath(create.a, false);
        i3.h_2 create2 = i3.j_2.a();
        float length = pathMeasure.getLength();
        pathMeasure.getSegment(0.0f, ((Number) progress.getValue()).floatValue() * length, create2.a, true);
        i3.h_2 create3 = i3.j_2.a();
        // create3 takes the curve and then runs down to the baseline at the x of two end points
        // before close(), giving the region below the curve. That region is filled in full at
        // every progress value.
        i3.i0_2.j(create3, create);
        create3.o(Float.intBitsToFloat((int) (((h3.a_2) kotlin.collections.p_2.v0(arrayList)).a >> 32)), Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - px2);
        create3.o(Float.intBitsToFloat((int) (((h3.a_2) kotlin.collections.p_2.n0(arrayList)).a >> 32)), Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - px2);
        create3.close();
        long color = this.$color;
        i3.q_2[] fillColors = new i3.q_2[2];
        // The fill fades from the series colour, at strength 0.32 × progress, into i3.q_2.h.
        fillColors[0] = new i3.q_2(i3.q_2.c(((Number) progress.getValue()).floatValue() * 0.32f, color));
        fillColors[1] = new i3.q_2(i3.q_2.h);
        k3.f_2.t0(drawScope, create3, hd.a_2.p(android.support.v4.media.session.h_2.J(fillColors), 0.0f, 0.0f, 14), 0.0f, null, 60);
        u1.t1_2 colorScheme = this.$theme;
        // A baseline across the full width at the bottom-padding height, drawn with colorScheme.B
        // at 0.3 and a stroke width of 1 unit.
        long withAlpha = i3.q_2.c(0.3f, colorScheme.B);
        float baselineY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - px2;
        long start = (Float.floatToRawIntBits(baselineY) & 0xffffffffL) | ((long) Float.floatToRawIntBits(0.0f) << 32);
        float width = Float.intBitsToFloat((int) (drawScope.c() >> 32));
        float endY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - px2;
        k3.f_2.a1(drawScope, withAlpha, start, ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(endY) & 0xffffffffL), drawScope.g1(1), 0, 496);
        // Only the partial path create2 is stroked, in $color with a width of 2.6 units.
        k3.f_2.B0(drawScope, create2, color, new k3.l_2(drawScope.g1((float) 2.6), 0.0f, 1, 0, 26), 52);
        // Scans the indices of values and keeps the one with the largest value. The strict < means
        // ties keep the earliest index; for example, [10, 40, 40] gives 1. With a null result the
        // fallback is 0.
        Iterator it = android.support.v4.media.session.h_2.z(values).iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                int intValue2 = ((Number) values.get(((Number) next).intValue())).intValue();
                do {
                    Object next2 = it.next();
                    int intValue3 = ((Number) values.get(((Number) next2).intValue())).intValue();
                    if (intValue2 < intValue3) {
                        next = next2;
                        intValue2 = intValue3;
                    }
                } while (it.hasNext());
            }
        }
        Integer num = (Integer) next;
        int peakIndex = num != null ? num.intValue() : 0;
        // Highlight the peak once the reveal animation is nearly done
        if (((Number) progress.getValue()).floatValue() > 0.92f) {
            long j2 = ((h3.a_2) arrayList.get(peakIndex)).a;
            i3.q_2[] glowColors = new i3.q_2[2];
            glowColors[0] = new i3.q_2(i3.q_2.c(0.35f, color));
            glowColors[1] = new i3.q_2(i3.q_2.h);
            List glowList = android.support.v4.media.session.h_2.J(glowColors);
            // The glow has size 14 units. It is followed by a 4-unit dot in $color and a 1.8-unit
            // dot in colorScheme.p, all centred on the peak point.
            k3.f_2.P1(drawScope, new i3.m0_2(glowList, 9205357640488583168L, Float.POSITIVE_INFINITY), drawScope.g1(14), j2, 120);
            k3.f_2.a0(drawScope, color, drawScope.g1(4), j2, null, 120);
            k3.f_2.a0(drawScope, colorScheme.p, drawScope.g1((float) 1.8), j2, null, 120);
        }
        return qg.m0_2.a;
    }
}
