/*
 * Composable content callback that renders one of fourteen summary-screen pieces, chosen by index,
 * around a shared a_2 callback. Every case first calls composer.E with bit 0 of the changed flags
 * and a second flag that is false only when the low two bits equal 2. When E returns true the case
 * emits content; otherwise it calls composer.y(). Most cases hand the callback and a prebuilt
 * composable to h8_2.j or h8_2.x. Cases 4, 7 and 12 instead build a GradientCard whose body is a
 * nested SummaryScreenContent with the same callback.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.R;
import app.calendar.Components;
import app.functions.a_2;
import app.functions.p_2;
import app.compose.v_2;
import qg.m0_2;
import app.material.h8_2;
import app.summary.DialogComposables;
import app.summary.ListComposables;
import app.summary.SummaryPreviewComposables;
import app.summary.SummaryScreenComposables;
import w2.c_2;
import app.timeline.ScreenDefaults;

public final class SummaryScreenContent implements p_2 {
    /**
     * Selects the piece; values 13 and above, and negatives, use the default branch.
     */
    public final int index;
    /**
     * Passed unchanged to every h8_2 call and to the nested instances created in cases 4, 7 and
     * 12.
     */
    public final a_2 callback;

    public SummaryScreenContent(int i, a_2 function0) {
        this.index = i;
        this.callback = function0;
    }

    /**
     * Both arguments arrive untyped. Every case casts composerArg to v_2 and unboxes changedArg,
     * so a non-Integer second argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.index;
        a_2 function0 = this.callback;
        // The same m0_2.a unit value is returned by every case.
        m0_2 unit = m0_2.a;
        // Never reassigned, so the ternaries below reduce to (changed & 3) != 2: changed 2 gives
        // false, while 0, 1 and 3 give true.
        boolean composeWhenUnchanged = false;
        // Cases 5, 6 and 11 also serve as nested card bodies for cases 4, 7 and 12.
        switch (i) {
            case 0: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                // Bit 0 of changed goes first, and the second argument uses bits 0 and 1. For
                // example, changed 6 has low bits 2 and yields false.
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    // StatsCacheKeys.progressCache is passed as the content composable to h8_2.j,
                    // with the callback first.
                    h8_2.j(function0, null, false, null, null, StatsCacheKeys.progressCache, composer, 1572864, 62);
                } else {
                    // Taken when E returns false; the h8_2.j call is skipped and only composer.y()
                    // runs.
                    composer.y();
                }
                return unit;
            }
            case 1: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    c_2 composableLambda = SummaryScreenComposables.headerTitle;
                    // Cases 1, 2, 8 and 9 use h8_2.x, which takes one more null argument than
                    // h8_2.j and different fixed flag values.
                    h8_2.x(function0, null, false, null, null, null, composableLambda, composer, 805306368, 510);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 2: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    c_2 composableLambda = SummaryScreenComposables.headerSubtitle;
                    h8_2.x(function0, null, false, null, null, null, composableLambda, composer, 805306368, 510);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 3: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    // Same pattern as case 0, with SummaryPreviewComposables.coverPreview as the
                    // content.
                    h8_2.j(function0, null, false, null, null, SummaryPreviewComposables.coverPreview, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 4: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    // The archive card has a title but a null subtitle. Its body is
                    // SummaryScreenContent(5), so the same callback reaches the confirmDialogText
                    // content through case 5.
                    Components.GradientCard(a.a_2.A(R.string.monthly_summary_archive_title, composer), null, null, true, 0, w2.p_2.d(-822644453, new SummaryScreenContent(5, function0), composer), null, composer, 200064, 82);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 5: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    h8_2.j(function0, null, false, null, null, DialogComposables.confirmDialogText, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 6: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    c_2 composableLambda = SummaryScreenComposables.statsRow;
                    h8_2.j(function0, null, false, null, null, composableLambda, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 7: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    // Monthly share card with a title and subtitle. Its body is
                    // SummaryScreenContent(6), which shows statsRow through h8_2.j.
                    Components.GradientCard(a.a_2.A(R.string.monthly_summary_share_screen_title, composer), null, a.a_2.A(R.string.monthly_summary_share_screen_subtitle, composer), true, 0, w2.p_2.d(1126676122, new SummaryScreenContent(6, function0), composer), null, composer, 199680, 82);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 8: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    c_2 composableLambda = SummaryScreenComposables.bookItem;
                    h8_2.x(function0, null, false, null, null, null, composableLambda, composer, 805306368, 510);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 9: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    c_2 composableLambda = SummaryScreenComposables.emptyState;
                    h8_2.x(function0, null, false, null, null, null, composableLambda, composer, 805306368, 510);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 10: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    // List header from ListComposables, using the h8_2.j form.
                    h8_2.j(function0, null, false, null, null, ListComposables.listHeader, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 11: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    c_2 composableLambda = SummaryScreenComposables.footerLink;
                    h8_2.j(function0, null, false, null, null, composableLambda, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            }
            case 12: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    // Yearly counterpart of case 7: the same card layout, with a nested
                    // SummaryScreenContent(11) that renders footerLink.
                    Components.GradientCard(a.a_2.A(R.string.yearly_summary_share_screen_title, composer), null, a.a_2.A(R.string.yearly_summary_share_screen_subtitle, composer), true, 0, w2.p_2.d(-955966314, new SummaryScreenContent(11, function0), composer), null, composer, 199680, 82);
                } else {
                    composer.y();
                }
                return unit;
            }
            default: {
                v_2 composer = (v_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.E(changed & 1, (changed & 3) != 2 ? true : composeWhenUnchanged)) {
                    // Index 13 and every index without a case show ScreenDefaults.buttonContent.
                    h8_2.j(function0, null, false, null, null, ScreenDefaults.buttonContent, composer, 1572864, 62);
                } else {
                    composer.y();
                }
                return unit;
            }
        }
    }
}
