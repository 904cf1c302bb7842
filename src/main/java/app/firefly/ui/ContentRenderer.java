/*
 * Two-argument renderer that, depending on composer.E, either hands the stored scope to u1.h8_2.s
 * with two null arguments and the constant 6, or calls composer.y instead. All six mode branches,
 * including default, run the same code, so mode has no effect on the output.
 */
package app.firefly.ui;

public final class ContentRenderer implements kh.p_2 {
    public final int mode;
    public final u1.oa_2 scope;

    /**
     * mode only selects among identical branches, so any int is accepted.
     */
    public ContentRenderer(u1.oa_2 scope, int mode) {
        this.mode = mode;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        n2.v_2 composer = (n2.v_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                // E receives the low bit of changed and whether its two low bits differ from
                // binary 10. Example: changed 2 gives (0, false), changed 3 gives (1, true) and
                // changed 0 gives (0, true).
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    u1.h8_2.s(this.scope, null, null, composer, 6);
                } else {
                    // Reached only when E returns false; the scope is then not passed to h8_2.s on
                    // this call.
                    composer.y();
                }
                return qg.m0_2.a;
            case 1:
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    u1.h8_2.s(this.scope, null, null, composer, 6);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            case 2:
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    u1.h8_2.s(this.scope, null, null, composer, 6);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            case 3:
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    u1.h8_2.s(this.scope, null, null, composer, 6);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            case 4:
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    u1.h8_2.s(this.scope, null, null, composer, 6);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            default:
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    u1.h8_2.s(this.scope, null, null, composer, 6);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
        }
    }
}
