/*
 * Packs many small content slots into one Function2, chosen by the index fixed at construction:
 * invoke switches on it, and every branch casts the first argument to n2.v_2, unboxes the second
 * as an Integer, then passes two values derived from it to composer.E. When that returns true,
 * most branches resolve one string resource through a.a_2.A and hand it to u1.mc_2.b, four hand a
 * value from a static call to u1.r5_2.b instead, and one emits nothing. When it returns false they
 * call composer.y(). Every branch returns Unit.INSTANCE.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance renders one fixed slot for its lifetime, since the final index is its only state.
 */
public final class DialogTextLambda implements Function2 {
    /**
     * Values 0 through 28 have their own cases; every other value, including 29, negatives and
     * large numbers, runs the default branch.
     */
    public final int index;

    public DialogTextLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kept once so each branch can return the same Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // composer.E gets the low bit of the changed value and whether its low two bits
                // differ from 2. Examples: 3 gives (1, true), 2 gives (0, false), 0 gives (0,
                // true), and 6 gives (0, false) because 6 & 3 is 2.
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    // Taken only when composer.E returns false; the branch then produces no text
                    // for this invocation.
                    composer.y();
                } else {
                    // The resolved abfc_language_not_specified_option string is the first
                    // argument; every other argument except the composer is a fixed literal, and
                    // that literal list is repeated separately in each text branch, so changing
                    // one branch's call leaves the others as they are.
                    u1.mc_2.b(a.a_2.A(R.string.abfc_language_not_specified_option, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Cases 1 to 4 differ from case 0 only in the string resource they show: the month
            // label, the year label, the completed review label and the shelves label.
            case 1: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.hc_month_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 2: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.hc_year_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 3: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.library_completed_review_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 4: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abfc_shelves_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 5: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    // Unlike the text branches, this passes the result of db.d_2.l() to u1.r5_2.b
                    // with null as its second argument and the literals 48 and 12.
                    u1.r5_2.b(db.d_2.l(), null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            // Cases 6 and 7 show the clear-data dialog title and the clear-data dialog text
            // respectively.
            case 6: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abrw_clear_data_dialog_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 7: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abrw_clear_data_dialog_text, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Shows rf_book_format_label with the same check and the same arguments as the other
            // text branches.
            case 8: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.rf_book_format_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Runs the same check as the other branches, so composer.y() is still called on a
            // false result, while a true result leads straight to the return.
            case 9: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // This slot emits no content of its own.
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                }
                return unit;
            }
            // Cases 10 to 12 show the cover dialog title, the cover URL field label and the cover
            // URL placeholder.
            case 10: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abfc_cover_dialog_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 11: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.add_book_field_cover_url, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 12: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abfc_cover_url_placeholder, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Cases 13 to 16 follow the same text pattern for the title label, the smart search
            // label, the audio total minutes label and the smart search placeholder.
            case 13: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abfc_title_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 14: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abrw_smart_search_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 15: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.rf_audio_total_minutes_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 16: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abrw_smart_search_placeholder, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Passes mh.a_2.C() to u1.r5_2.b along with the action_back string resolved through
            // a.a_2.A; case 26 makes an identical call of its own, so a change to one does not
            // carry over to the other.
            case 17: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12);
                }
                return unit;
            }
            // Cases 18 and 19 show the autofill notice and the language field label.
            case 18: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.add_book_autofill_notice, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 19: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.add_book_field_language, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Cases 20 and 22 both resolve abfc_year_label, so those two slots show the same text;
            // case 21 between them shows the pages label.
            case 20: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abfc_year_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 21: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abfc_pages_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 22: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.abfc_year_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Cases 23 to 25 show the ebook percent label, the series number field label and the
            // ISBN-13 field label.
            case 23: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.rf_ebook_percent_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 24: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.add_book_field_series_number, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 25: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.mc_2.b(a.a_2.A(R.string.add_book_field_isbn13, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Same call as case 17: mh.a_2.C() together with the action_back text.
            case 26: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    u1.r5_2.b(mh.a_2.C(), a.a_2.A(R.string.action_back, composer), null, 0L, composer, 0, 12);
                }
                return unit;
            }
            case 27: {
                n2.v_2 composer = (n2.v_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.y();
                } else {
                    // Passes the value from androidx.camera.core.impl.utils.executor.i_2.w() to
                    // u1.r5_2.b with home_sort_title as its second argument, the same shape as
                    // cases 17 and 26 but with a different first value and text.
                    u1.r5_2.b(androidx.camera.core.impl.utils.executor.i_2.w(), a.a_2.A(R.string.home_sort_title, composer), null, 0L, composer, 0, 12);
                }
                return unit;
            }
            // Unboxes changedArg before casting composerArg, so when both arguments have the wrong
            // types the Integer cast fails first. The if also tests the true result first, but the
            // outcome matches the other branches: text on true, composer.y() on false.
            case 28: {
                int intValue = ((Integer) changedArg).intValue();
                n2.v_2 composer = (n2.v_2) composerArg;
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    u1.mc_2.b(a.a_2.A(R.string.home_sort_newest, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.y();
                }
                return unit;
            }
            // Handles index 29 and every value outside 0 to 28 with the same logic as case 28,
            // showing home_sort_oldest instead of home_sort_newest.
            default: {
                int intValue = ((Integer) changedArg).intValue();
                n2.v_2 composer = (n2.v_2) composerArg;
                // The condition is identical to the one in case 28, so these two branches differ
                // only in the string resource.
                if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                    u1.mc_2.b(a.a_2.A(R.string.home_sort_oldest, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // As in every other branch, composer.y() is the only call made when the check
                    // fails.
                    composer.y();
                }
                return unit;
            }
        }
    }
}
