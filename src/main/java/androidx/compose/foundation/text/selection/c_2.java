/*
 * Captures every argument for one h0_2.b call and replays it each time the two-argument callback
 * runs, so the call can be re-run with the same inputs.
 */
package androidx.compose.foundation.text.selection;

import base.UnitValue;
import compose.ComposerHandle;
import compose.FlagUtils;
import functions.Fn2;
import layout.Direction;
import modifier.ModifierChain;

public final class c_2 implements Fn2 {
    public final o_2 a;
    public final boolean b;
    public final Direction c;
    public final boolean d;
    public final long e;
    public final float f;
    public final ModifierChain q;
    public final int V;

    public c_2(o_2 o_, boolean z, Direction direction, boolean z2, long j, float f, ModifierChain modifier, int i) {
        this.a = o_;
        this.b = z;
        this.c = direction;
        this.d = z2;
        this.e = j;
        this.f = f;
        this.q = modifier;
        this.V = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // Setting the low bit of V before updateFlags means each replay sends flags with bit 0 on,
        // whatever V held.
        h0_2.b(this.a, this.b, this.c, this.d, this.e, this.f, this.q, composer, FlagUtils.updateFlags(this.V | 1));
        return UnitValue.INSTANCE;
    }
}
