/*
 * A draw callback that draws one selection handle at the position read from o_2 each time it runs.
 */
package androidx.compose.foundation.text.selection;

import base.UnitValue;
import draw.HandleDrawScope;
import functions.Fn1;
import app.ui.TextSelectionHandle;

public final class b_2 implements Fn1 {
    public final o_2 a;
    public final boolean b;
    public final boolean c;

    public b_2(o_2 o_, boolean z, boolean z2) {
        this.a = o_;
        this.b = z;
        this.c = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        HandleDrawScope drawScope = (HandleDrawScope) obj;
        long position = this.a.a();
        // Flag b picks a start or end handle and flag c picks Left or Right. The last argument is
        // true unless the position, with the sign bit of each 32-bit half masked off, equals the
        // fixed constant.
        drawScope.drawHandle(t0_2.c, new s0_2(this.b ? TextSelectionHandle.SelectionStart : TextSelectionHandle.SelectionEnd, position, this.c ? r0_2.Left : r0_2.Right, (position & 0x7fffffff7fffffffL) != 9205357640488583168L));
        return UnitValue.INSTANCE;
    }
}
