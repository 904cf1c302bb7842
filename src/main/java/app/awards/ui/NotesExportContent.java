/*
 * Supplies two bodies for a shelf list, selected by kind: the four-argument constructor, whose int
 * is ignored, gives kind 0, and the three-argument one gives kind 1. Kind 0 forwards shelves,
 * title and onSelect to AwardsComposables.showCategoryChips. Kind 1 shows the
 * notes_export_no_shelves text when shelves is empty. Otherwise it passes a ShelfItemsBuilder to
 * u0.b_2.a, together with a modifier from s2_2.e(…, 1.0F) and s2_2.g(…, 320) and a spacing of 4.
 */
package app.awards.ui;

import androidx.compose.foundation.layout.s2_2;

import com.zalnelor.fireflybookdiary.R;

import java.util.ArrayList;

import qg.m0_2;

import app.material.mc_2;
import app.material.t1_2;
import app.material.u1_2;

public final class NotesExportContent implements kh.p_2 {
  public final int kind;
  public final ArrayList shelves;
  public final String title;
  public final kh.l_2 onSelect;

    public NotesExportContent(ArrayList shelves, String title, kh.l_2 onSelect, int unused) {
        this.kind = 0;
        this.shelves = shelves;
        this.title = title;
        this.onSelect = onSelect;
    }

    public NotesExportContent(ArrayList shelves, kh.l_2 onSelect, String title) {
        this.kind = 1;
        this.shelves = shelves;
        this.onSelect = onSelect;
        this.title = title;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    n2.v_2 composer = (n2.v_2) o;
                    ((Integer) o1).getClass();
                    AwardsComposables.showCategoryChips(shelves, title, onSelect, composer, n2.b_2.t(1));
                    return m0_2.a;
                }
            default:
                {
                    n2.v_2 composer = (n2.v_2) o;
                    int changed = (Integer) o1;
                    if (composer.E(1 & changed, (changed & 3) != 2)) {
                        // An empty list takes the message branch, so the builder is never created
                        // for zero shelves here; each branch opens composer.N with its own key and
                        // closes with composer.F.
                        if (shelves.isEmpty()) {
                            composer.N(290308449);
                            mc_2.b(a.a_2.A(R.string.notes_export_no_shelves, composer), null, ((t1_2) composer.x(u1_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.F();
                        } else {
                            composer.N(290540391);
                            b3.s_2 modifier = s2_2.g(s2_2.e(b3.r_2.a, 1.0F), 320);
                            androidx.compose.foundation.layout.h_2 spacing = androidx.compose.foundation.layout.j_2.g(4);
                            // The builder is rebuilt when any of the three inputs is reported
                            // changed or the value read is the sentinel; single | is used, so all
                            // three checks always run.
                            boolean inputsChanged = composer.m(shelves) | composer.M(onSelect) | composer.M(title);
                            Object itemsBuilder = composer.h();
                            if (inputsChanged || itemsBuilder == n2.u_2.a) {
                                itemsBuilder = new ShelfItemsBuilder(shelves, onSelect, title);
                                composer.G(itemsBuilder);
                            }
                            u0.b_2.a(modifier, null, null, spacing, null, null, false, null, (kh.l_2) itemsBuilder, composer, 24582, 494);
                            composer.F();
                        }
                    } else {
                        composer.y();
                    }
                    return m0_2.a;
                }
        }
    }
}
