/*
 * A two-argument composable function that chooses its branch by kind, which is fixed by the
 * constructor used. The offset-provider constructor gives kind 0, which forwards to e_2.a with
 * recomputed flags. The string constructor gives kind 1, which shows the label and the localized
 * mood as one padded text line in the captured colour, or skips when the composer says nothing
 * changed.
 */
package app.ui;

import app.ui.e_2;

import app.timeline.TimelineUi;

import app.material.fd_2;
import app.material.gd;
import app.material.mc_2;

public final class ComposeLambda2 implements kh.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * This colour is passed to e_2.a for kind 0 and is the text colour for kind 1.
     */
    public final long color;

    public ComposeLambda2(String label, String mood, long color) {
        this.kind = 1;
        this.first = label;
        this.second = mood;
        this.color = color;
    }

    /**
     * The flags parameter is not stored, so kind 0 always uses the flags computed in invoke.
     */
    public ComposeLambda2(androidx.compose.foundation.text.selection.o_2 offsetProvider, b3.s_2 modifier, long color, int flags) {
        this.kind = 0;
        this.first = offsetProvider;
        this.second = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.text.selection.o_2 offsetProvider = (androidx.compose.foundation.text.selection.o_2) this.first;
                    b3.s_2 modifier = (b3.s_2) this.second;
                    n2.v_2 composer = (n2.v_2) composerArgument;
                    ((Integer) changedArgument).getClass();
                    // The changed bits from the caller are ignored; t(1) supplies fresh flags for
                    // every call.
                    int updatedFlags = n2.b_2.t(1);
                    e_2.a(offsetProvider, modifier, this.color, composer, updatedFlags);
                    return qg.m0_2.a;
                }
            default:
                {
                    String label = (String) this.first;
                    String mood = (String) this.second;
                    n2.v_2 composer = (n2.v_2) composerArgument;
                    int intValue = (Integer) changedArgument;
                    // Composition proceeds unless the low two bits equal 2; for example, a value
                    // of 2 skips, while 3 or 0 composes.
                    if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                        // The label and the localized mood are joined with one space, for example
                        // "Alice" and a mood giving "happy" become "Alice happy".
                        String line = androidx.camera.camera2.internal.i_2.i(label, " ", TimelineUi.localizeMood(mood, composer));
                        b3.s_2 padding = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 10, 6);
                        // The group opened with key 1502245536 is closed by F() right after the
                        // style lookup, so the two calls must stay paired.
                        composer.N(1502245536);
                        l4.x0_2 textStyle = ((fd_2) composer.x(gd.a)).m;
                        composer.F();
                        o4.n fontWeight = o4.n.f;
                        // The text takes weight o4.n.f and the theme style m, while the remaining
                        // arguments stay at their default-mask values.
                        mc_2.b(line, padding, this.color, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131000);
                    } else {
                        // When nothing changed, y() skips this group instead of emitting text
                        // again.
                        composer.y();
                    }
                    return qg.m0_2.a;
                }
        }
    }
}
