/*
 * Draws one of two buttons whose click runs a cached TextSubmitAction built from the content
 * lambda and both state holders. The two kinds differ only in the action's kind code and in the
 * fixed content slot, composable69 or composable183. Both use colors built from wf.a_2.c and
 * wf.a_2.a.
 */
package app.firefly.ui;

public final class CardContent implements kh.p_2 {
    public final kh.p_2 content;
    public final n2.g2_2 extraState;
    public final int kind;
    public final n2.g2_2 state;

    /**
     * The first argument is stored as kind. 0 selects the composable69 button, and any other value
     * selects the composable183 one.
     */
    public CardContent(int useContainerPadding, kh.p_2 content, n2.g2_2 state, n2.g2_2 extraState) {
        this.kind = useContainerPadding;
        this.content = content;
        this.state = state;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n2.v_2 $composer = (n2.v_2) obj;
        int $dirty = (Integer) obj2;
        qg.m0_2 unit2 = qg.m0_2.a;
        n2.j2_2 composableStateA = n2.u_2.a;
        n2.g2_2 mutableStateValue = this.extraState;
        kh.p_2 function2 = this.content;
        n2.g2_2 mutableStateValue2 = this.state;
        switch (this.kind) {
            case 0:
                // This two-argument lambda tests its dirty bits against 3 and 2. When E rejects
                // them, only y() runs.
                if ($composer.E($dirty & 1, ($dirty & 3) != 2)) {
                    // The non-short-circuit | makes M see all three objects on every pass, so a
                    // change in any one of them rebuilds the cached action.
                    boolean changed = $composer.M(mutableStateValue2) | $composer.M(function2) | $composer.M(mutableStateValue);
                    Object objH = $composer.h();
                    if (changed || objH == composableStateA) {
                        objH = new TextSubmitAction(0, function2, mutableStateValue2, mutableStateValue);
                        $composer.G(objH);
                    }
                    kh.a_2 function0 = (kh.a_2) objH;
                    androidx.compose.foundation.layout.h2_2 contentPadding = u1.m0_2.a;
                    u1.h8_2.b(function0, null, false, null, u1.m0_2.a(wf.a_2.c, wf.a_2.a, 0L, 0L, $composer, 12), null, null, null, ComposableSingletons3.composable69, $composer, 805306368, 494);
                } else {
                    $composer.y();
                }
                break;
            default:
                if ($composer.E($dirty & 1, ($dirty & 3) != 2)) {
                    // Same keying as kind 0, but the action gets kind code 1, so the submit path
                    // can tell the two buttons apart.
                    boolean changed = $composer.M(mutableStateValue2) | $composer.M(function2) | $composer.M(mutableStateValue);
                    Object objH = $composer.h();
                    if (changed || objH == composableStateA) {
                        objH = new TextSubmitAction(1, function2, mutableStateValue2, mutableStateValue);
                        $composer.G(objH);
                    }
                    kh.a_2 function02 = (kh.a_2) objH;
                    androidx.compose.foundation.layout.h2_2 contentPadding2 = u1.m0_2.a;
                    u1.h8_2.b(function02, null, false, null, u1.m0_2.a(wf.a_2.c, wf.a_2.a, 0L, 0L, $composer, 12), null, null, null, ComposableSingletons3.composable183, $composer, 805306368, 494);
                } else {
                    $composer.y();
                }
                break;
        }
        return unit2;
    }
}
