/*
 * Draws a filled pie onto a DrawContext, one wedge per entry of values. Each wedge sweeps its
 * value's share of total times 360 degrees. Wedges follow one another from -90 degrees, and colors
 * are reused in order when there are more values than colors. variant picks a switch branch, but
 * both branches run the same drawing steps.
 */
package app.stats.ui;

import colors.Color2;
import core.Unit;
import drawing.DrawContext;
import app.functions.Function1;
import java.util.ArrayList;
import java.util.List;

public final class PieSegmentsDrawer implements Function1 {
    public final int variant;
    public final ArrayList values;
    public final int total;
    public final List colors;

    /**
     * Arguments arrive as total, variant, values, colors, which is not the field order.
     */
    public PieSegmentsDrawer(int i, int i2, ArrayList arrayList, List list) {
        this.variant = i2;
        this.values = arrayList;
        this.total = i;
        this.colors = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        int i2 = 0;
        switch (i) {
            case 0:
                DrawContext drawPath = (DrawContext) obj;
                drawPath.getClass();
                int i3 = 0;
                float f = -90.0f;
                for (Object obj2 : this.values) {
                    int i5 = i3 + 1;
                    // The else branch is reached only if the index counter has wrapped past
                    // Integer.MAX_VALUE.
                    if (i3 >= 0) {
                        // This is the sweep in degrees. With values 1 and 3 and total 4, the first
                        // wedge spans 90 from -90 and the second spans 270 from 0. A zero total
                        // gives infinity or NaN from the float division rather than throwing.
                        float intValue = (((Number) obj2).intValue() * 360.0f) / this.total;
                        List list = this.colors;
                        // The color index wraps by modulo, so three values over two colors use
                        // colors 0, 1, 0. An empty colors list makes the modulo throw
                        // ArithmeticException.
                        DrawContext.drawArc(drawPath, ((Color2) list.get(i3 % list.size())).value, f, intValue, true, 0L, 0L, null, 1008);
                        f += intValue;
                        i3 = i5;
                    } else {
                        android.support.v4.media.session.h_2.S();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                DrawContext drawPath2 = (DrawContext) obj;
                drawPath2.getClass();
                float f2 = -90.0f;
                for (Object obj3 : this.values) {
                    int i6 = i2 + 1;
                    if (i2 >= 0) {
                        float intValue2 = (((Number) obj3).intValue() * 360.0f) / this.total;
                        List list2 = this.colors;
                        DrawContext.drawArc(drawPath2, ((Color2) list2.get(i2 % list2.size())).value, f2, intValue2, true, 0L, 0L, null, 1008);
                        f2 += intValue2;
                        i2 = i6;
                    } else {
                        android.support.v4.media.session.h_2.S();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
