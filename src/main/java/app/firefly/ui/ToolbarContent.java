/*
 * Column content that draws DashboardComposables.newsSheet with a modifier sized by the stored
 * padding, the optional badge, the item list and the two actions. When the composer's E check
 * returns false, y() is called instead and nothing is drawn.
 */
package app.firefly.ui;

import java.util.List;

public final class ToolbarContent implements kh.q_2 {
    public final float padding;
    public final Integer badge;
    public final List items;
    public final kh.a_2 onClick;
    public final kh.a_2 onLongClick;

    public ToolbarContent(float f, Integer num, List list, kh.a_2 function0, kh.a_2 function02) {
        this.padding = f;
        this.badge = num;
        this.items = list;
        this.onClick = function0;
        this.onLongClick = function02;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        u0.c_2 ColumnScope = (u0.c_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ColumnScope.getClass();
        if (composer.E(intValue & 1, (intValue & 17) != 16)) {
            // The padding is applied to the base b3.r_2.a modifier through s2_2.s, and the flags
            // passed are 0.
            DashboardComposables.newsSheet(androidx.compose.foundation.layout.s2_2.s(b3.r_2.a, this.padding), this.badge, this.items, this.onClick, this.onLongClick, composer, 0);
        } else {
            composer.y();
        }
        return qg.m0_2.a;
    }
}
