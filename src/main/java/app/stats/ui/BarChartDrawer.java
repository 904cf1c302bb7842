/*
 * Draws one of three statistics charts on a k3.f_2 scope each time it is invoked, returning Unit.
 * Mode 0 draws four grid lines and PremiumChartBar bars, giving the highest ones a glow and
 * palette.a. Mode 1 draws PremiumActivityPoint bars colored by whether the value is positive, and
 * any other mode draws a path through PremiumActivityPoint values with a dot per positive value.
 * Every branch divides values by the stored maxValue rather than the data's own maximum and places
 * items by list index. Each pair of floats is packed into one long, the first float's raw bits
 * high and the second's low.
 */
package app.stats.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The element type of bars must match the mode, because invoke casts each element unchecked:
 * PremiumChartBar in mode 0, PremiumActivityPoint in every other mode, and a mismatch fails with
 * ClassCastException.
 */
public final class BarChartDrawer implements Function1 {
    public final int mode;
    public final ArrayList bars;
    public final u1.t1_2 palette;
    /**
     * Divisor for every height and y position; it is a float division, so a maxValue of 0 gives
     * Infinity for positive values and NaN for zero instead of throwing.
     */
    public final int maxValue;

    public BarChartDrawer(ArrayList arrayList, u1.t1_2 colorScheme, int maxValue, int mode) {
        this.mode = mode;
        this.bars = arrayList;
        this.palette = colorScheme;
        this.maxValue = maxValue;
    }

    /**
     * Fixes mode at 1, so instances built here always take the plain-bar branch; maxValue and
     * palette arrive in the opposite order from the four-argument constructor.
     */
    public BarChartDrawer(ArrayList arrayList, int maxValue, u1.t1_2 colorScheme) {
        this.mode = 1;
        this.bars = arrayList;
        this.maxValue = maxValue;
        this.palette = colorScheme;
    }

    @Override
    public final Object invoke(Object obj) {
        k3.f_2 drawScope = (k3.f_2) obj;
        switch (this.mode) {
            case 0: {
                drawScope.getClass();
                // The low 32 bits of drawScope.c() are read as a float and g1(24.0F) is taken off,
                // giving the baseline every bar stands on.
                float chartBottom = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - drawScope.g1(24.0F);
                float chartTop = drawScope.g1(8.0F);
                float chartHeight = chartBottom - chartTop;
                // Keeps chartHeight at least 1 so grid spacing and bar scaling stay positive when
                // the area is shorter than the two offsets.
                if (chartHeight < 1.0F) {
                    chartHeight = 1.0F;
                }
                ArrayList bars = this.bars;
                int barCount = bars.size();
                // With an empty list barCount becomes 1, so the width division never divides by
                // zero; only the grid lines are drawn then.
                if (barCount < 1) {
                    barCount = 1;
                }
                float gap = drawScope.g1(6.0F);
                // Shares the width (high 32 bits of c()) among the bars after removing barCount -
                // 1 gaps: for width 300, seven bars and a gap of 6 this is (300 - 36) / 7, about
                // 37.7.
                float fittedWidth = (Float.intBitsToFloat((int) (drawScope.c() >> 32)) - (barCount - 1) * gap) / barCount;
                float minBarDp = 4;
                float barWidth = drawScope.g1(minBarDp);
                // Keeps the larger of the fitted width and g1(4), so with very many bars the row
                // grows wider than the area instead of shrinking further.
                if (!(fittedWidth < barWidth)) {
                    barWidth = fittedWidth;
                }
                u1.t1_2 palette = this.palette;
                // Four horizontal grid lines spread over the chart area.
                for (int line = 0; line < 4; line++) {
                    float y = line * chartHeight / 3.0F + chartTop;
                    long gridColor = i3.q_2.c(0.3F, palette.B);
                    long startX = Float.floatToRawIntBits(0.0F);
                    // Masking the low half with 0xffffffffL stops sign extension, since a float
                    // with its sign bit set would otherwise turn on every high bit and overwrite
                    // the x value.
                    long start = Float.floatToRawIntBits(y) & 0xffffffffL | startX << 32;
                    long endX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)));
                    k3.f_2.a1(drawScope, gridColor, start, Float.floatToRawIntBits(y) & 0xffffffffL | endX << 32,
                            drawScope.g1(1.0F), 0, 496);
                }
                // Finds the largest value with Integer.compareTo; highest stays null for an empty
                // list and becomes 0 below.
                Iterator iterator = bars.iterator();
                Integer highest;
                if (!iterator.hasNext()) {
                    highest = null;
                } else {
                    highest = ((PremiumChartBar) iterator.next()).value;
                    while (iterator.hasNext()) {
                        Integer candidate = ((PremiumChartBar) iterator.next()).value;
                        if (highest.compareTo(candidate) < 0) {
                            highest = candidate;
                        }
                    }
                }
                int highestValue;
                if (highest != null) {
                    highestValue = highest;
                } else {
                    highestValue = 0;
                }
                int count = bars.size();
                for (int index = 0; index < count; index++) {
                    PremiumChartBar bar = (PremiumChartBar) bars.get(index);
                    // Each index moves right by one bar width plus one gap, so with width 37.7 and
                    // gap 6 bar 2 starts at 87.4.
                    float left = (barWidth + gap) * index;
                    int value = bar.value;
                    float scaledHeight = androidx.work.impl.r_2.h((float) value / this.maxValue, 0.0F, 1.0F) * chartHeight;
                    float barHeight;
                    // Only positive values get the g1(4) floor, so a small nonzero count still
                    // gets height while zero stays flat.
                    if (value > 0) {
                        barHeight = drawScope.g1(minBarDp);
                    } else {
                        barHeight = 0.0F;
                    }
                    if (!(scaledHeight < barHeight)) {
                        barHeight = scaledHeight;
                    }
                    float top = chartBottom - barHeight;
                    // Every bar equal to the maximum is a peak, so ties are all highlighted; a
                    // zero value never is, so all-zero data has no peak.
                    boolean isPeak = value > 0 && value == highestValue;
                    if (value > 0) {
                        if (isPeak) {
                            // The highest bar gets a soft radial glow behind its top.
                            i3.q_2[] glowColors = new i3.q_2[2];
                            long glowColor = i3.q_2.c(0.3F, palette.a);
                            glowColors[0] = new i3.q_2(glowColor);
                            long fadeColor = i3.q_2.h;
                            glowColors[1] = new i3.q_2(fadeColor);
                            List glowStops = android.support.v4.media.session.h_2.J(glowColors);
                            // The glow is painted before the bar fill, sized from 1.4 times
                            // barWidth and placed at the middle of the bar's top edge.
                            k3.f_2.P1(drawScope, new i3.m0_2(glowStops, 9205357640488583168L, Float.POSITIVE_INFINITY),
                                    1.4F * barWidth,
                                    (long) Float.floatToRawIntBits(barWidth / 2.0F + left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL, 120);
                        }
                        // Peak bars use palette.a and the others palette.f; the second color is
                        // the same base passed through i3.q_2.c with 0.55.
                        long topColor = isPeak ? palette.a : palette.f;
                        i3.q_2 topStop = new i3.q_2(topColor);
                        long bottomBase = isPeak ? palette.a : palette.f;
                        i3.q_2[] fillColors = new i3.q_2[2];
                        fillColors[0] = topStop;
                        long bottomColor = i3.q_2.c(0.55F, bottomBase);
                        fillColors[1] = new i3.q_2(bottomColor);
                        // The two-color fill spans from the bar's top to chartBottom, the bar's
                        // own vertical extent.
                        i3.b0_2 fill = hd.a_2.p(android.support.v4.media.session.h_2.J(fillColors), top, chartBottom, 8);
                        long topLeft = (long) Float.floatToRawIntBits(left) << 32
                                | Float.floatToRawIntBits(top) & 0xffffffffL;
                        long size = (long) Float.floatToRawIntBits(barWidth) << 32
                                | Float.floatToRawIntBits(barHeight) & 0xffffffffL;
                        float cornerDp = 9;
                        float cornerX = drawScope.g1(cornerDp);
                        float cornerY = drawScope.g1(cornerDp);
                        long cornerXBits = Float.floatToRawIntBits(cornerX);
                        k3.f_2.Q(drawScope, fill, topLeft, size,
                                Float.floatToRawIntBits(cornerY) & 0xffffffffL | cornerXBits << 32, null, 240);
                    } else {
                        // Values of zero or below are drawn through Y0 with one color, palette.r
                        // through i3.q_2.c with 0.44, instead of a fill object.
                        long emptyColor = i3.q_2.c(0.44F, palette.r);
                        long topLeft = (long) Float.floatToRawIntBits(left) << 32
                                | Float.floatToRawIntBits(top) & 0xffffffffL;
                        long size = (long) Float.floatToRawIntBits(barWidth) << 32
                                | Float.floatToRawIntBits(barHeight) & 0xffffffffL;
                        float cornerDp = 9;
                        float cornerX = drawScope.g1(cornerDp);
                        float cornerY = drawScope.g1(cornerDp);
                        k3.f_2.Y0(drawScope, emptyColor, topLeft, size,
                                (long) Float.floatToRawIntBits(cornerX) << 32
                                | Float.floatToRawIntBits(cornerY) & 0xffffffffL, null, 240);
                    }
                }
                return Unit.INSTANCE;
            }
            // Bars here stand on a baseline g1(18.0F) above the bottom of the area with no top
            // offset; the gap is g1(4.0F) and the width floor g1(3).
            case 1: {
                drawScope.getClass();
                ArrayList bars = this.bars;
                int barCount = bars.size();
                if (barCount < 1) {
                    barCount = 1;
                }
                float gap = drawScope.g1(4.0F);
                float fittedWidth = (Float.intBitsToFloat((int) (drawScope.c() >> 32)) - (barCount - 1) * gap) / barCount;
                float minBarDp = 3;
                float barWidth = drawScope.g1(minBarDp);
                if (!(fittedWidth < barWidth)) {
                    barWidth = fittedWidth;
                }
                float chartHeight = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - drawScope.g1(18.0F);
                int count = bars.size();
                for (int index = 0; index < count; index++) {
                    PremiumActivityPoint point = (PremiumActivityPoint) bars.get(index);
                    float left = (barWidth + gap) * index;
                    int value = point.value;
                    float ratio = (float) value / this.maxValue;
                    float minHeight = 0.0F;
                    float barHeight = androidx.work.impl.r_2.h(ratio, 0.0F, 1.0F) * chartHeight;
                    if (value > 0) {
                        minHeight = drawScope.g1(minBarDp);
                    }
                    // Positive values are raised to at least g1(3); values of zero or below keep a
                    // minimum of 0.
                    if (barHeight < minHeight) {
                        barHeight = minHeight;
                    }
                    u1.t1_2 palette = this.palette;
                    long baseColor;
                    float alpha;
                    if (value > 0) {
                        baseColor = palette.a;
                        alpha = 0.82F;
                    } else {
                        baseColor = palette.r;
                        alpha = 0.5F;
                    }
                    long fillColor = i3.q_2.c(alpha, baseColor);
                    long leftBits = Float.floatToRawIntBits(left);
                    // The top is chartHeight minus barHeight, so every bar ends on the same
                    // baseline.
                    long topLeft = Float.floatToRawIntBits(chartHeight - barHeight) & 0xffffffffL | leftBits << 32;
                    long size = (long) Float.floatToRawIntBits(barWidth) << 32
                            | Float.floatToRawIntBits(barHeight) & 0xffffffffL;
                    float cornerDp = 8;
                    float cornerX = drawScope.g1(cornerDp);
                    float cornerY = drawScope.g1(cornerDp);
                    k3.f_2.Y0(drawScope, fillColor, topLeft, size,
                            (long) Float.floatToRawIntBits(cornerX) << 32 | Float.floatToRawIntBits(cornerY) & 0xffffffffL,
                            null, 240);
                }
                return Unit.INSTANCE;
            }
            default: {
                drawScope.getClass();
                float chartHeight = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - drawScope.g1(18.0F);
                ArrayList bars = this.bars;
                // Points spread evenly over the full width: with five points and width 300 the
                // step is 75, giving x of 0, 75, 150, 225 and 300; one point or none uses the
                // whole width, avoiding a division by zero.
                float step = bars.size() <= 1 ? Float.intBitsToFloat((int) (drawScope.c() >> 32))
                        : Float.intBitsToFloat((int) (drawScope.c() >> 32)) / (bars.size() - 1);
                i3.h_2 path = i3.j_2.a();
                int maxValue = this.maxValue;
                int count = bars.size();
                for (int index = 0; index < count; index++) {
                    PremiumActivityPoint point = (PremiumActivityPoint) bars.get(index);
                    float x = index * step;
                    float y = chartHeight - androidx.work.impl.r_2.h((float) point.value / maxValue, 0.0F, 1.0F) * chartHeight;
                    // The first point goes through path.k and every later one through path.o, in
                    // list order.
                    if (index == 0) {
                        path.k(x, y);
                    } else {
                        path.o(x, y);
                    }
                }
                u1.t1_2 palette = this.palette;
                // The path is stroked once, after all points are added, in palette.a with a k3.l_2
                // built from g1(3.0F).
                k3.f_2.B0(drawScope, path, palette.a, new k3.l_2(drawScope.g1(3.0F), 0.0F, 1, 0, 26), 52);
                // A dot on every point that has a value.
                int dotCount = bars.size();
                for (int index = 0; index < dotCount; index++) {
                    int value = ((PremiumActivityPoint) bars.get(index)).value;
                    // Zero and negative values get no dot but still shape the path; y repeats the
                    // path's formula so each dot sits on its point.
                    if (value > 0) {
                        float y = chartHeight - androidx.work.impl.r_2.h((float) value / maxValue, 0.0F, 1.0F) * chartHeight;
                        k3.f_2.a0(drawScope, palette.a, drawScope.g1(3.5F),
                                (long) Float.floatToRawIntBits(index * step) << 32
                                | Float.floatToRawIntBits(y) & 0xffffffffL, null, 120);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
