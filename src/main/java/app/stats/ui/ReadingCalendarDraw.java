/*
 * Draw callback that paints a reading-activity grid, with one rounded cell per day arranged in
 * columns of seven and the whole grid centred horizontally in the draw area. Each day maps through
 * $offset to an entry in $dailyStats. Its reading minutes relative to $goalMinutes choose an
 * intensity level from 0 to 4, which sets the cell colour. Level 4 cells also get a gradient
 * circle. The $progress state scales the colour strengths, so the grid fades in as it animates.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.stats.DailyActivityStats;

import java.util.List;

import app.compose.q4_2;

public final class ReadingCalendarDraw implements kh.l_2 {
    public final float $cellSize;
    public final float $gap;
    public final int $dayCount;
    public final int $offset;
    public final List $dailyStats;
    public final int $goalMinutes;
    public final u1.t1_2 $theme;
    public final q4_2 $progress;

    public ReadingCalendarDraw(float f, float f2, int i, int i2, List list, int i3, u1.t1_2 colorScheme, q4_2 state) {
        this.$cellSize = f;
        this.$gap = f2;
        this.$dayCount = i;
        this.$offset = i2;
        this.$dailyStats = list;
        this.$goalMinutes = i3;
        this.$theme = colorScheme;
        this.$progress = state;
    }

    @Override
    public final Object invoke(Object obj) {
        u1.t1_2 colorScheme = this.$theme;
        long j = colorScheme.a;
        k3.f_2 drawScope = (k3.f_2) obj;
        drawScope.getClass();
        float px = drawScope.g1(this.$cellSize);
        float px2 = drawScope.g1(this.$gap);
        int dayCount = this.$dayCount;
        // Days are laid out in columns of seven, one column per week
        int weeks = (dayCount + 6) / 7;
        // Keeps at least one column, so the width math still works with no days. For example,
        // dayCount 0 gives (0 + 6) / 7 = 0, which is raised to 1, and dayCount 8 gives 2.
        if (weeks < 1) {
            weeks = 1;
        }
        // Total grid width is weeks cells plus weeks − 1 gaps. For example, 3 weeks with cell 10
        // and gap 2 gives 2·2 + 3·10 = 34.
        float f = (weeks - 1) * px2 + weeks * px;
        // The high 32 bits of drawScope.c() hold the area width as float bits. Half the leftover
        // width becomes the left margin, and it is set to 0 when the grid is wider than the area,
        // so the grid never starts off the left edge.
        float intBitsToFloat = (Float.intBitsToFloat((int) (drawScope.c() >> 32)) - f) / 2.0f;
        float startX = intBitsToFloat < 0.0f ? 0.0f : intBitsToFloat;
        q4_2 state = this.$progress;
        for (int day = 0; day < dayCount; day++) {
            int i4 = day - this.$offset;
            // Day d reads $dailyStats[d − $offset]. Days before the offset or past the end of the
            // list get −1 and are skipped, so they leave empty slots in the grid.
            int minutes = (i4 < 0 || i4 >= this.$dailyStats.size()) ? -1 : ((DailyActivityStats) this.$dailyStats.get(i4)).getReadingMinutes();
            if (minutes >= 0) {
                // The column is day / 7 and the row is day % 7, so days fill each column top to
                // bottom. For example, day 9 goes to column 1, row 2.
                int i5 = day / 7;
                int i6 = day % 7;
                float f3 = px + px2;
                float f4 = i5 * f3 + startX;
                float f5 = i6 * f3;
                // The minutes-to-goal ratio is passed to r_2.h with bounds 0 and 1; for example,
                // 30 of 60 minutes gives 0.5. A day with no minutes is level 0. Otherwise the
                // level is j0 of three times the ratio, plus one, held within 1 to 4 by r_2.i.
                float clampFloat = androidx.work.impl.r_2.h((float) minutes / this.$goalMinutes, 0.0f, 1.0f);
                int i7 = minutes <= 0 ? 0 : androidx.work.impl.r_2.i(mh.a_2.j0(clampFloat * 3.0f) + 1, 1, 4);
                long cellColor;
                if (i7 == 0) {
                    // Level 0 uses colorScheme.r with a fixed 0.4, unaffected by progress.
                    cellColor = i3.q_2.c(0.4f, colorScheme.r);
                } else {
                    float level = i7;
                    // Higher levels blend colorScheme.f toward colorScheme.a by level / 4. Their
                    // strength is progress·(0.16·level + 0.35) plus (1 − progress)·0.05. At
                    // progress 1 and level 4 this gives 0.99, and at progress 0 it gives 0.05 for
                    // every level.
                    long lerp = i3.o0_2.s(colorScheme.f, j, level / 4.0f);
                    float visible = ((Number) state.getValue()).floatValue() * (level * 0.16f + 0.35f);
                    cellColor = i3.q_2.c((1 - ((Number) state.getValue()).floatValue()) * 0.05f + visible, lerp);
                }
                // Only full-level cells get the extra gradient, centred on the cell with size 1.6
                // times the cell, fading from colorScheme.a scaled by 0.35·progress. It is issued
                // before the cell's own call.
                if (i7 == 4) {
                    i3.q_2[] colors = new i3.q_2[2];
                    colors[0] = new i3.q_2(i3.q_2.c(((Number) state.getValue()).floatValue() * 0.35f, j));
                    colors[1] = new i3.q_2(i3.q_2.h);
                    List list = android.support.v4.media.session.h_2.J(colors);
                    i3.m0_2 brush = new i3.m0_2(list, 9205357640488583168L, Float.POSITIVE_INFINITY);
                    float half = px / 2.0f;
                    k3.f_2.P1(drawScope, brush, 1.6f * px,
                            (long) Float.floatToRawIntBits(f4 + half) << 32
                            | Float.floatToRawIntBits(f5 + half) & 0xffffffffL, 120);
                }
                // Packs two floats into one long, with x bits high and y bits low, which is the
                // same layout used to read drawScope.c().
                long topLeft = (long) Float.floatToRawIntBits(f4) << 32 | Float.floatToRawIntBits(f5) & 0xffffffffL;
                long cellSize = (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(px) & 0xffffffffL;
                // Corner radius is 3 units, converted through drawScope.g1 for both axes.
                float f6 = 3;
                float cornerX = drawScope.g1(f6);
                float cornerY = drawScope.g1(f6);
                k3.f_2.Y0(drawScope, cellColor, topLeft, cellSize,
                        (long) Float.floatToRawIntBits(cornerX) << 32 | Float.floatToRawIntBits(cornerY) & 0xffffffffL, null,
                        240);
            }
        }
        return qg.m0_2.a;
    }
}
