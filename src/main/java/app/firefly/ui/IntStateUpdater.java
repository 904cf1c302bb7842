/*
 * Single-argument callback that casts its argument to Integer and passes the value to counter.j.
 * All three kind values take the same path, so kind never changes the outcome.
 */
package app.firefly.ui;

public final class IntStateUpdater implements kh.l_2 {
    public final int kind;
    public final n2.e2_2 counter;

    public IntStateUpdater(n2.e2_2 counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object p_1) {
        // A null argument fails on unboxing and a non-Integer fails on the cast, in both cases
        // before counter is touched.
        int it = (Integer) p_1;
        switch (this.kind) {
            case 0:
                this.counter.j(it);
                return qg.m0_2.a;
            case 1:
                this.counter.j(it);
                return qg.m0_2.a;
            default:
                this.counter.j(it);
                return qg.m0_2.a;
        }
    }
}
