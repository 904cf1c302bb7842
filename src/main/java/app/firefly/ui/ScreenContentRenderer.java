/*
 * Supplies the body for a three-argument kh.q_2 whose branch is fixed by caseIndex at
 * construction. Each call to e casts the receiver to the scope type that case expects and unboxes
 * the Integer flags. If composer.E returns true, the case passes string resources, mostly resolved
 * through a.a_2.A, to u1.mc_2.b, EmptyStateView.Content or
 * BookDetailComposables.TitleSubtitleText; otherwise it calls y. Case 18 only null-checks a List.
 * Every path returns qg.m0_2.a, and the final caseIndex is the only state, so an instance takes
 * the same branch on every call.
 */
package app.firefly.ui;

import app.calendar.EmptyStateView;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import java.util.List;

/** Composable content lambdas; caseIndex selects which content is drawn. */
public final class ScreenContentRenderer implements kh.q_2 {
    /**
     * Read on every call to e. Values 0 to 28 pick a numbered case; any other int, negatives
     * included, falls to the default case, which passes smart_library_shelf_add_book.
     */
    public final int caseIndex;

    public ScreenContentRenderer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Takes the scope receiver, the composer and boxed Integer flags. The receiver type expected
     * depends on caseIndex, and a mismatched receiver or a non-Integer flags value throws
     * ClassCastException before anything reaches the composer.
     */
    @Override
    public final Object e(Object receiver, Object composerObject, Object flagsObject) {
        // Only cases 3, 11 and 26 use companion, as the base passed to s2_2.o, spacerThenString or
        // k_2.y.
        b3.r_2 companion = b3.r_2.a;
        // Each branch returns this same value, whether it passes content on or calls y.
        qg.m0_2 unit = qg.m0_2.a;
        int i = this.caseIndex;
        // Only the default case uses z; the numbered cases pass the same test inline.
        boolean z = false;
        switch (i) {
            case 0:
                androidx.compose.foundation.layout.p2_2 rowScope = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer = (n2.v_2) composerObject;
                int changed = ((Integer) flagsObject).intValue();
                // getClass serves as a null check on the receiver: a null scope throws
                // NullPointerException before the composer is touched.
                rowScope.getClass();
                // The second argument is false only when bits 0 and 4 of changed equal exactly 16.
                // For example, changed 16 gives 16 & 17 = 16, so false; changed 17 gives 17 and
                // changed 0 gives 0, both true. The low bit is passed separately as the first
                // argument.
                if (composer.E(changed & 1, (changed & 17) != 16)) {
                    // The resource id and the composer go through a.a_2.A, and the result is the
                    // first argument of u1.mc_2.b. All other arguments are fixed constants, so in
                    // the text-only cases only the resource id varies.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.calendar_missed_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                // Reached when E returns false; y is called and nothing is passed to u1.mc_2.b.
                composer.y();
                return unit;
            case 1:
                androidx.compose.foundation.layout.p2_2 rowScope2 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer2 = (n2.v_2) composerObject;
                int changed2 = ((Integer) flagsObject).intValue();
                rowScope2.getClass();
                if (composer2.E(changed2 & 1, (changed2 & 17) != 16)) {
                    // Same layout as case 0, with rf_ebook_manual_progress_action as the resource.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.rf_ebook_manual_progress_action, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    return unit;
                }
                composer2.y();
                return unit;
            case 2:
                androidx.compose.foundation.layout.p2_2 rowScope3 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer3 = (n2.v_2) composerObject;
                int changed3 = ((Integer) flagsObject).intValue();
                rowScope3.getClass();
                if (composer3.E(changed3 & 1, (changed3 & 17) != 16)) {
                    // Cases 2 and 6 pass the same resource, bd13611_help_ok, but each has its own
                    // code, so changing one leaves the other as it is.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd13611_help_ok, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    return unit;
                }
                composer3.y();
                return unit;
            case 3:
                androidx.compose.foundation.layout.p2_2 rowScope4 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer4 = (n2.v_2) composerObject;
                int changed4 = ((Integer) flagsObject).intValue();
                rowScope4.getClass();
                if (composer4.E(changed4 & 1, (changed4 & 17) != 16)) {
                    // Calls u1.r5_2.b with the value from kotlin.text.p_2.w(), a modifier from
                    // s2_2.o(companion, 18) and the constants 432 and 8. It runs before the text
                    // call, so swapping the two statements reverses the order in which they reach
                    // the composer.
                    u1.r5_2.b(kotlin.text.p_2.w(), null, androidx.compose.foundation.layout.s2_2.o(companion, 18), 0L, composer4, 432, 8);
                    // spacerThenString receives companion, 8, the composer twice and the
                    // refresh_editions resource id. Its return value is the first argument of
                    // u1.mc_2.b, taking the place of the a.a_2.A lookup that the other text cases
                    // use.
                    u1.mc_2.b(CommonHelpers.spacerThenString(companion, 8, composer4, com.zalnelor.fireflybookdiary.R.string.bd13610_refresh_editions, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    return unit;
                }
                composer4.y();
                return unit;
            case 4:
                androidx.compose.foundation.layout.p2_2 rowScope5 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer5 = (n2.v_2) composerObject;
                int changed5 = ((Integer) flagsObject).intValue();
                rowScope5.getClass();
                if (composer5.E(changed5 & 1, (changed5 & 17) != 16)) {
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd13610_try_load_editions, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                    return unit;
                }
                composer5.y();
                return unit;
            case 5:
                androidx.compose.foundation.layout.p2_2 rowScope6 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer6 = (n2.v_2) composerObject;
                int changed6 = ((Integer) flagsObject).intValue();
                rowScope6.getClass();
                if (composer6.E(changed6 & 1, (changed6 & 17) != 16)) {
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd13610_select_edition, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                    return unit;
                }
                composer6.y();
                return unit;
            case 6:
                androidx.compose.foundation.layout.p2_2 rowScope7 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer7 = (n2.v_2) composerObject;
                int changed7 = ((Integer) flagsObject).intValue();
                rowScope7.getClass();
                if (composer7.E(changed7 & 1, (changed7 & 17) != 16)) {
                    // Repeats case 2's resource. The two cases are separate, so if both should
                    // keep showing the same resource, a change to one must be copied to the other.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd13611_help_ok, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                    return unit;
                }
                composer7.y();
                return unit;
            case 7:
                androidx.compose.foundation.layout.p2_2 rowScope8 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer8 = (n2.v_2) composerObject;
                int changed8 = ((Integer) flagsObject).intValue();
                rowScope8.getClass();
                if (composer8.E(changed8 & 1, (changed8 & 17) != 16)) {
                    // Passes the platform id android.R.string.cancel, not an app resource; case 9
                    // passes the same id.
                    u1.mc_2.b(a.a_2.A(android.R.string.cancel, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                    return unit;
                }
                composer8.y();
                return unit;
            case 8:
                androidx.compose.foundation.layout.p2_2 rowScope9 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer9 = (n2.v_2) composerObject;
                int changed9 = ((Integer) flagsObject).intValue();
                rowScope9.getClass();
                if (composer9.E(changed9 & 1, (changed9 & 17) != 16)) {
                    // Case 8 is the only one that passes the platform android.R.string.ok.
                    u1.mc_2.b(a.a_2.A(android.R.string.ok, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                    return unit;
                }
                composer9.y();
                return unit;
            case 9:
                androidx.compose.foundation.layout.p2_2 rowScope10 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer10 = (n2.v_2) composerObject;
                int changed10 = ((Integer) flagsObject).intValue();
                rowScope10.getClass();
                if (composer10.E(changed10 & 1, (changed10 & 17) != 16)) {
                    u1.mc_2.b(a.a_2.A(android.R.string.cancel, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                    return unit;
                }
                composer10.y();
                return unit;
            case 10:
                androidx.compose.foundation.layout.p2_2 rowScope11 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer11 = (n2.v_2) composerObject;
                int changed11 = ((Integer) flagsObject).intValue();
                rowScope11.getClass();
                if (composer11.E(changed11 & 1, (changed11 & 17) != 16)) {
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd31_quotes_open_all, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                    return unit;
                }
                composer11.y();
                return unit;
            case 11:
                androidx.compose.foundation.layout.p2_2 rowScope12 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer12 = (n2.v_2) composerObject;
                int changed12 = ((Integer) flagsObject).intValue();
                rowScope12.getClass();
                if (composer12.E(changed12 & 1, (changed12 & 17) != 16)) {
                    // Same two-call layout as case 3, with db.d_2.q() as the first argument of
                    // u1.r5_2.b and bd36_audio_quote_add as the resource handed to
                    // spacerThenString.
                    u1.r5_2.b(db.d_2.q(), null, androidx.compose.foundation.layout.s2_2.o(companion, 18), 0L, composer12, 432, 8);
                    u1.mc_2.b(CommonHelpers.spacerThenString(companion, 8, composer12, com.zalnelor.fireflybookdiary.R.string.bd36_audio_quote_add, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                    return unit;
                }
                composer12.y();
                return unit;
            case 12:
                androidx.compose.foundation.layout.p2_2 rowScope13 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer13 = (n2.v_2) composerObject;
                int changed13 = ((Integer) flagsObject).intValue();
                rowScope13.getClass();
                if (composer13.E(changed13 & 1, (changed13 & 17) != 16)) {
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd31_notes_open_all, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                    return unit;
                }
                composer13.y();
                return unit;
            case 13:
                androidx.compose.foundation.layout.p2_2 rowScope14 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer14 = (n2.v_2) composerObject;
                int changed14 = ((Integer) flagsObject).intValue();
                rowScope14.getClass();
                if (composer14.E(changed14 & 1, (changed14 & 17) != 16)) {
                    // bdx_action_cancel is a different resource from action_cancel, used in cases
                    // 20 and 27, and from android.R.string.cancel, used in cases 7 and 9.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bdx_action_cancel, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                    return unit;
                }
                composer14.y();
                return unit;
            case 14:
                androidx.compose.foundation.layout.p2_2 rowScope15 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer15 = (n2.v_2) composerObject;
                int changed15 = ((Integer) flagsObject).intValue();
                rowScope15.getClass();
                if (composer15.E(changed15 & 1, (changed15 & 17) != 16)) {
                    // bdx_action_save here; cases 19 and 25 pass action_save instead.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bdx_action_save, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                    return unit;
                }
                composer15.y();
                return unit;
            case 15:
                androidx.compose.foundation.layout.p2_2 rowScope16 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer16 = (n2.v_2) composerObject;
                int changed16 = ((Integer) flagsObject).intValue();
                rowScope16.getClass();
                if (composer16.E(changed16 & 1, (changed16 & 17) != 16)) {
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd388_unpublish_impression_button, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                    return unit;
                }
                composer16.y();
                return unit;
            case 16:
                androidx.compose.foundation.layout.p2_2 rowScope17 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer17 = (n2.v_2) composerObject;
                int changed17 = ((Integer) flagsObject).intValue();
                rowScope17.getClass();
                if (composer17.E(changed17 & 1, (changed17 & 17) != 16)) {
                    // Cases 15 and 16 follow the case 0 layout with their own resource ids.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd37_community_impressions_refresh, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                    return unit;
                }
                composer17.y();
                return unit;
            case 17:
                // Only case 17 casts the receiver to e0_2; a row or column scope here throws
                // ClassCastException.
                androidx.compose.foundation.layout.e0_2 contentScope = (androidx.compose.foundation.layout.e0_2) receiver;
                n2.v_2 composer18 = (n2.v_2) composerObject;
                int changed18 = ((Integer) flagsObject).intValue();
                contentScope.getClass();
                if (composer18.E(changed18 & 1, (changed18 & 17) != 16)) {
                    // Passes the achievements drawable id, 0, then the title and body strings.
                    // Both strings are looked up through a.a_2.A before TitleSubtitleText is
                    // called.
                    BookDetailComposables.TitleSubtitleText(com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_achievements, 0, a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd32_achievements_empty_title, composer18), a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd32_achievements_empty_body, composer18), composer18);
                    return unit;
                }
                composer18.y();
                return unit;
            case 18:
                // Only case 18 takes a List. Its composer is cast and its flags unboxed, so a null
                // flags value throws NullPointerException. After the null check on the list, it
                // returns without calling the composer.
                List list = (List) receiver;
                n2.v_2 listComposer = (n2.v_2) composerObject;
                ((Integer) flagsObject).intValue();
                list.getClass();
                return unit;
            case 19:
                androidx.compose.foundation.layout.p2_2 rowScope18 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer19 = (n2.v_2) composerObject;
                int changed19 = ((Integer) flagsObject).intValue();
                rowScope18.getClass();
                if (composer19.E(changed19 & 1, (changed19 & 17) != 16)) {
                    // Uses action_save; case 25 passes the same resource.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.action_save, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                    return unit;
                }
                composer19.y();
                return unit;
            case 20:
                androidx.compose.foundation.layout.p2_2 rowScope19 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer20 = (n2.v_2) composerObject;
                int changed20 = ((Integer) flagsObject).intValue();
                rowScope19.getClass();
                if (composer20.E(changed20 & 1, (changed20 & 17) != 16)) {
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.action_cancel, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                    return unit;
                }
                composer20.y();
                return unit;
            case 21:
                // Cases 21 to 24 and 26 cast the receiver to u0.c_2 rather than to the row scope
                // type used by the text cases.
                u0.c_2 columnScope = (u0.c_2) receiver;
                n2.v_2 composer21 = (n2.v_2) composerObject;
                int changed21 = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if (composer21.E(changed21 & 1, (changed21 & 17) != 16)) {
                    // Passes title and hint strings, four nulls, the notes drawable id, the
                    // composer, 0 and 60. Cases 22 and 23 instead pass u3.c_2.x() as the fourth
                    // argument, null in the drawable slot and 116 last.
                    EmptyStateView.Content(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.notes_screen_title, composer21), a.a_2.A(com.zalnelor.fireflybookdiary.R.string.notes_screen_hint, composer21), null, null, null, null, com.zalnelor.fireflybookdiary.R.drawable.ic_firefly_notes, composer21, 0, 60);
                    return unit;
                }
                composer21.y();
                return unit;
            case 22:
                u0.c_2 columnScope2 = (u0.c_2) receiver;
                n2.v_2 composer22 = (n2.v_2) composerObject;
                int changed22 = ((Integer) flagsObject).intValue();
                columnScope2.getClass();
                if (composer22.E(changed22 & 1, (changed22 & 17) != 16)) {
                    // Has the same call shape as case 23; only the two resource ids differ.
                    EmptyStateView.Content(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.all_notes_nothing_found, composer22), a.a_2.A(com.zalnelor.fireflybookdiary.R.string.qn20_notes_nothing_found_message, composer22), null, u3.c_2.x(), null, null, null, composer22, 0, 116);
                    return unit;
                }
                composer22.y();
                return unit;
            case 23:
                u0.c_2 columnScope3 = (u0.c_2) receiver;
                n2.v_2 composer23 = (n2.v_2) composerObject;
                int changed23 = ((Integer) flagsObject).intValue();
                columnScope3.getClass();
                if (composer23.E(changed23 & 1, (changed23 & 17) != 16)) {
                    // Differs from case 22 only in passing the book_quotes_filters title and
                    // message resources.
                    EmptyStateView.Content(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.book_quotes_filters_empty_title, composer23), a.a_2.A(com.zalnelor.fireflybookdiary.R.string.book_quotes_filters_empty_message, composer23), null, u3.c_2.x(), null, null, null, composer23, 0, 116);
                    return unit;
                }
                composer23.y();
                return unit;
            case 24:
                u0.c_2 columnScope4 = (u0.c_2) receiver;
                n2.v_2 composer24 = (n2.v_2) composerObject;
                int changed24 = ((Integer) flagsObject).intValue();
                columnScope4.getClass();
                if (composer24.E(changed24 & 1, (changed24 & 17) != 16)) {
                    // The string, the style from field h of the fd_2 read through
                    // composer24.x(u1.gd.a), and the color from field q of the t1_2 read through
                    // u1.u1_2.a are all read before the call.
                    String audioTitle = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.bd33_audio_quotes_title, composer24);
                    l4.x0_2 titleStyle = ((u1.fd_2) composer24.x(u1.gd.a)).h;
                    o4.n titleWeight = o4.n.q;
                    // Passes the color third, o4.n.q sixth and the style fourteenth, with 1572864
                    // and 131002 as the trailing constants in place of the 0 and 262142 that the
                    // plain text cases pass.
                    u1.mc_2.b(audioTitle, null, ((u1.t1_2) composer24.x(u1.u1_2.a)).q, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer24, 1572864, 0, 131002);
                    return unit;
                }
                composer24.y();
                return unit;
            case 25:
                androidx.compose.foundation.layout.p2_2 rowScope20 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer25 = (n2.v_2) composerObject;
                int changed25 = ((Integer) flagsObject).intValue();
                rowScope20.getClass();
                if (composer25.E(changed25 & 1, (changed25 & 17) != 16)) {
                    // Same resource as case 19.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.action_save, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                    return unit;
                }
                composer25.y();
                return unit;
            case 26:
                u0.c_2 columnScope5 = (u0.c_2) receiver;
                n2.v_2 composer26 = (n2.v_2) composerObject;
                int changed26 = ((Integer) flagsObject).intValue();
                columnScope5.getClass();
                if (composer26.E(changed26 & 1, (changed26 & 17) != 16)) {
                    String shelfHint = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.collections_shelf_order_hint, composer26);
                    // Reads the style from field l of the fd_2 and the color from field s of the
                    // t1_2, both through the composer, just as case 24 reads fields h and q.
                    l4.x0_2 hintStyle = ((u1.fd_2) composer26.x(u1.gd.a)).l;
                    long hintColor = ((u1.t1_2) composer26.x(u1.u1_2.a)).s;
                    // Unlike the other text cases, this one passes a modifier from
                    // k_2.y(companion, 4, 0.0f, 2) as the second argument, with 48 and 131064 as
                    // the trailing constants.
                    u1.mc_2.b(shelfHint, androidx.compose.foundation.layout.k_2.y(companion, 4, 0.0f, 2), hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer26, 48, 0, 131064);
                    return unit;
                }
                composer26.y();
                return unit;
            case 27:
                androidx.compose.foundation.layout.p2_2 rowScope21 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer27 = (n2.v_2) composerObject;
                int changed27 = ((Integer) flagsObject).intValue();
                rowScope21.getClass();
                if (composer27.E(changed27 & 1, (changed27 & 17) != 16)) {
                    // Uses action_cancel, the same resource as case 20.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.action_cancel, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                    return unit;
                }
                composer27.y();
                return unit;
            case 28:
                androidx.compose.foundation.layout.p2_2 rowScope22 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer28 = (n2.v_2) composerObject;
                int changed28 = ((Integer) flagsObject).intValue();
                rowScope22.getClass();
                if (composer28.E(changed28 & 1, (changed28 & 17) != 16)) {
                    // action_done is passed only by this case.
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.action_done, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                    return unit;
                }
                composer28.y();
                return unit;
            default:
                // Reached for any caseIndex outside 0 to 28, including negatives, so an
                // out-of-range index passes the add-book resource rather than failing.
                androidx.compose.foundation.layout.p2_2 rowScope23 = (androidx.compose.foundation.layout.p2_2) receiver;
                n2.v_2 composer29 = (n2.v_2) composerObject;
                int changed29 = ((Integer) flagsObject).intValue();
                rowScope23.getClass();
                // Computes into z the same (changed & 17) != 16 test that the numbered cases pass
                // inline. Because z starts false, changed 16 leaves it false and changed 17 sets
                // it true.
                if ((changed29 & 17) != 16) {
                    z = true;
                }
                if (composer29.E(changed29 & 1, z)) {
                    u1.mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.smart_library_shelf_add_book, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                    return unit;
                }
                composer29.y();
                return unit;
        }
    }
}
