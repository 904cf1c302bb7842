/*
 * Produces a text element for a given string and warning flag through a composer, with the
 * $r8$classId fixed at construction choosing the style and the flag switching the color, and in
 * case 1 the weight too. Cases 0, 4 and 5 pass the text and flag straight on to
 * CalendarScreenKt2.TitleText, LibraryImportScreens.statusText and MarkdownRenderer.BulletItem.
 * Cases 1, 2, 3 and the default build the mc_2.b call themselves from a modifier, a style read
 * through gd.a and a color read through u1.u1_2.a.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.firefly.ui.LibraryImportScreens;
import app.firefly.ui.MarkdownRenderer;
import app.material.fd_2;
import app.material.gd;
import app.material.mc_2;

public final class LabelComposable implements Function2 {
    public final int $r8$classId;
    public final String $text;
    public final boolean $warning;

    /**
     * The id chooses the branch in invoke; any id other than 0 to 5 reaches the default branch.
     */
    public LabelComposable(int i, String str, boolean z) {
        this.$r8$classId = i;
        this.$warning = z;
        this.$text = str;
    }

    public LabelComposable(int unused, int i, String str, boolean z) {
        this.$r8$classId = i;
        this.$text = str;
        this.$warning = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                n2.v_2 composer = (n2.v_2) obj;
                ((Integer) obj2).intValue();
                // Case 0 passes n2.b_2.t(1), while cases 4 and 5 pass n2.b_2.t(49).
                int iUpdateChangedFlags = n2.b_2.t(1);
                CalendarScreenKt2.TitleText(this.$text, this.$warning, composer, iUpdateChangedFlags);
                break;
            }
            case 1: {
                n2.v_2 composer = (n2.v_2) obj;
                int changed = (Integer) obj2;
                // The body runs only if composer.E returns true; it receives bit 0 of changed and
                // whether the low two bits differ from 2, so changed = 2 gives (0, false). When E
                // returns false, composer.y is called instead.
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    b3.s_2 modifier = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 16, 10);
                    l4.x0_2 style = ((fd_2) composer.x(gd.a)).m;
                    boolean warning = this.$warning;
                    // With warning, the weight is o4.n.q and the color is i3.q_2.e; without it,
                    // the weight is o4.n.f and the color comes from i3.q_2.c with 0.78 and the q
                    // field.
                    o4.n weight = warning ? o4.n.q : o4.n.f;
                    long color;
                    // Each branch opens with its own composer.N number and is matched by one
                    // composer.F; in case 1 F sits inside each branch, while cases 2, 3 and the
                    // default call it once after the if.
                    if (warning) {
                        composer.N(-1432453201);
                        composer.F();
                        color = i3.q_2.e;
                    } else {
                        composer.N(-1432451683);
                        color = i3.q_2.c(0.78F, ((u1.t1_2) composer.x(u1.u1_2.a)).q);
                        composer.F();
                    }
                    mc_2.b(this.$text, modifier, color, 0L, null, weight, 0L, null, 0L, 2, false, 1, 0, style, composer, 48, 24960, 110520);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                n2.v_2 composer = (n2.v_2) obj;
                int changed = (Integer) obj2;
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    // Case 2 uses the numbers 8 and 4, style field o, and color field a or s;
                    // unlike case 1 it passes no weight.
                    b3.s_2 modifier = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 8, 4);
                    l4.x0_2 style = ((fd_2) composer.x(gd.a)).o;
                    long color;
                    if (this.$warning) {
                        composer.N(-1780966671);
                        color = ((u1.t1_2) composer.x(u1.u1_2.a)).a;
                    } else {
                        composer.N(-1780965414);
                        color = ((u1.t1_2) composer.x(u1.u1_2.a)).s;
                    }
                    composer.F();
                    mc_2.b(this.$text, modifier, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 48, 24960, 110584);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                n2.v_2 composer = (n2.v_2) obj;
                int changed = (Integer) obj2;
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    // Case 3 uses 9 and 5 with style o, and a warning picks color field d rather
                    // than i.
                    b3.s_2 modifier = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 9, 5);
                    l4.x0_2 style = ((fd_2) composer.x(gd.a)).o;
                    long color;
                    if (this.$warning) {
                        composer.N(-408345658);
                        color = ((u1.t1_2) composer.x(u1.u1_2.a)).d;
                    } else {
                        composer.N(-408344056);
                        color = ((u1.t1_2) composer.x(u1.u1_2.a)).i;
                    }
                    composer.F();
                    // Case 3 sets weight o4.n.q whatever the flag, and passes 0 where cases 1 and
                    // 2 pass 2 and 1.
                    o4.n weight = o4.n.q;
                    mc_2.b(this.$text, modifier, color, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                n2.v_2 composer = (n2.v_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = n2.b_2.t(49);
                LibraryImportScreens.statusText(this.$text, this.$warning, composer, iUpdateChangedFlags);
                break;
            }
            case 5: {
                n2.v_2 composer = (n2.v_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = n2.b_2.t(49);
                MarkdownRenderer.BulletItem(this.$text, this.$warning, composer, iUpdateChangedFlags);
                break;
            }
            default: {
                n2.v_2 composer = (n2.v_2) obj;
                int changed = (Integer) obj2;
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    // The default case builds its modifier with k_2.w and a single 16 and uses
                    // style field k; a warning picks color field w, otherwise s.
                    b3.s_2 modifier = androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 16);
                    l4.x0_2 style = ((fd_2) composer.x(gd.a)).k;
                    long color;
                    if (this.$warning) {
                        composer.N(581554774);
                        color = ((u1.t1_2) composer.x(u1.u1_2.a)).w;
                    } else {
                        composer.N(581555969);
                        color = ((u1.t1_2) composer.x(u1.u1_2.a)).s;
                    }
                    composer.F();
                    mc_2.b(this.$text, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
                } else {
                    composer.y();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
