/*
 * Picks one of thirty fixed bodies from the caseId given at construction, so a single
 * three-argument callback class stands in for many small call sites. Each call casts its arguments
 * to a scope, a composer and an Integer of flags. It then gates the body on composer.E, using a
 * value derived from those flags, and calls composer.y() when the gate fails. Most branches pass
 * one string resource to mc_2.b; branches 24 and 25 make two calls before it, and branch 28 calls
 * PremiumScreensKt.DataTransferSettings instead. Every branch returns the shared m0_2.a value.
 */
package app.firefly.ui;

import app.resources.a_2;
import android.support.v4.media.session.h_2;
import androidx.camera.core.impl.utils.f_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.s2_2;
import b3.r_2;
import com.zalnelor.fireflybookdiary.R;
import app.functions.q_2;
import app.compose.v_2;
import qg.m0_2;
import app.material.mc_2;
import app.material.r5_2;

/**
 * Instances carry only caseId, and since it is final, the branch an instance runs never changes
 * after construction.
 */
public final class ActionButtonLambda implements q_2 {
    /**
     * Values 0 through 28 select their own branch; any other value, negative ones included, falls
     * to the default branch, which passes profile2_cards_collection.
     */
    public final int caseId;

    /**
     * No range check is made here; an out-of-range id is only noticed by landing in the default
     * branch.
     */
    public ActionButtonLambda(int i) {
        this.caseId = i;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int i = this.caseId;
        // modifier is read only by branches 24 and 25, where it is passed with 8 to s2_2.o.
        r_2 modifier = r_2.a;
        // unit is what every branch returns, so the caller receives m0_2.a whatever the flags or
        // branch.
        m0_2 unit = m0_2.a;
        // z2 starts false and each branch can only set it to true; because exactly one branch runs
        // per call, no branch sees a value left over from another.
        boolean z2 = false;
        switch (i) {
            case 0:
                p2_2 RowScope = (p2_2) obj;
                v_2 composer = (v_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Calling getClass() on the scope throws NullPointerException when obj is null, so
                // a missing scope fails before the composer is used.
                RowScope.getClass();
                // Only bit 0 (value 1) and bit 4 (value 16) of the flags matter: 16 gives 16 & 17
                // = 16 and leaves z2 false, 18 also gives 16, while 0, 1 and 17 give 0, 1 and 17
                // and set z2 true.
                if ((intValue & 17) != 16) {
                    z2 = true;
                }
                // composer.E receives bit 0 of the flags and z2; when it returns true the body
                // runs, otherwise only the else branch runs.
                if (composer.E(intValue & 1, z2)) {
                    // The string comes from a_2.A given the resource id and the composer; the
                    // composer is passed again near the end, followed by 0, 0 and 262142, the
                    // trailing values most branches share.
                    mc_2.b(a_2.A(R.string.import_library_paste_analyze, composer), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // composer.y() is the only call on this path, so no resource lookup happens
                    // when the gate fails.
                    composer.y();
                }
                return unit;
            // Case 1 passes the same resource and arguments as case 5, so those two ids give the
            // same result.
            case 1:
                p2_2 RowScope2 = (p2_2) obj;
                v_2 composer2 = (v_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                RowScope2.getClass();
                if ((intValue2 & 17) != 16) {
                    z2 = true;
                }
                if (composer2.E(intValue2 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.import_library_cancel, composer2), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.y();
                }
                return unit;
            // Case 2 uses import_library_capabilities_close, a different resource from the
            // action_close used by cases 13, 17 and 18.
            case 2:
                p2_2 RowScope3 = (p2_2) obj;
                v_2 composer3 = (v_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                RowScope3.getClass();
                if ((intValue3 & 17) != 16) {
                    z2 = true;
                }
                if (composer3.E(intValue3 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.import_library_capabilities_close, composer3), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.y();
                }
                return unit;
            // Case 3 and case 4 each use a resource that no other branch uses.
            case 3:
                p2_2 RowScope4 = (p2_2) obj;
                v_2 composer4 = (v_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                RowScope4.getClass();
                if ((intValue4 & 17) != 16) {
                    z2 = true;
                }
                if (composer4.E(intValue4 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.import_library_catalog_review_action, composer4), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.y();
                }
                return unit;
            case 4:
                p2_2 RowScope5 = (p2_2) obj;
                v_2 composer5 = (v_2) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                RowScope5.getClass();
                if ((intValue5 & 17) != 16) {
                    z2 = true;
                }
                if (composer5.E(intValue5 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.import_library_choose_another, composer5), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.y();
                }
                return unit;
            case 5:
                p2_2 RowScope6 = (p2_2) obj;
                v_2 composer6 = (v_2) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                RowScope6.getClass();
                if ((intValue6 & 17) != 16) {
                    z2 = true;
                }
                if (composer6.E(intValue6 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.import_library_cancel, composer6), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.y();
                }
                return unit;
            // Cases 6 and 7 are identical to each other. They are the only branches that pass 2
            // and 1 as the tenth and twelfth arguments and 24960 and 241662 as the last two, where
            // the others pass 0, 0, 0 and 262142. Copying the common argument pattern onto them
            // would change those values.
            case 6:
                p2_2 RowScope7 = (p2_2) obj;
                v_2 composer7 = (v_2) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                RowScope7.getClass();
                if ((intValue7 & 17) != 16) {
                    z2 = true;
                }
                if (composer7.E(intValue7 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.smart_library_shelf_remove_book, composer7), null, 0, 0, null, null, 0, null, 0, 2, false, 1, 0, null, composer7, 0, 24960, 241662);
                } else {
                    composer7.y();
                }
                return unit;
            case 7:
                p2_2 RowScope8 = (p2_2) obj;
                v_2 composer8 = (v_2) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                RowScope8.getClass();
                if ((intValue8 & 17) != 16) {
                    z2 = true;
                }
                if (composer8.E(intValue8 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.smart_library_shelf_remove_book, composer8), null, 0, 0, null, null, 0, null, 0, 2, false, 1, 0, null, composer8, 0, 24960, 241662);
                } else {
                    composer8.y();
                }
                return unit;
            // Cases 8, 11 and 23 all pass action_cancel with the same arguments, so their output
            // cannot be told apart.
            case 8:
                p2_2 RowScope9 = (p2_2) obj;
                v_2 composer9 = (v_2) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                RowScope9.getClass();
                if ((intValue9 & 17) != 16) {
                    z2 = true;
                }
                if (composer9.E(intValue9 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_cancel, composer9), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.y();
                }
                return unit;
            // Case 9 uses security_pin_disable_action and case 10 uses
            // security_pin_disable_confirm; these are separate resources, not duplicates.
            case 9:
                p2_2 RowScope10 = (p2_2) obj;
                v_2 composer10 = (v_2) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                RowScope10.getClass();
                if ((intValue10 & 17) != 16) {
                    z2 = true;
                }
                if (composer10.E(intValue10 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.security_pin_disable_action, composer10), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.y();
                }
                return unit;
            case 10:
                p2_2 RowScope11 = (p2_2) obj;
                v_2 composer11 = (v_2) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                RowScope11.getClass();
                if ((intValue11 & 17) != 16) {
                    z2 = true;
                }
                if (composer11.E(intValue11 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.security_pin_disable_confirm, composer11), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.y();
                }
                return unit;
            case 11:
                p2_2 RowScope12 = (p2_2) obj;
                v_2 composer12 = (v_2) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                RowScope12.getClass();
                if ((intValue12 & 17) != 16) {
                    z2 = true;
                }
                if (composer12.E(intValue12 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_cancel, composer12), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.y();
                }
                return unit;
            // Case 12 is the only branch that uses calendar_share_pro_buy_action.
            case 12:
                p2_2 RowScope13 = (p2_2) obj;
                v_2 composer13 = (v_2) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                RowScope13.getClass();
                if ((intValue13 & 17) != 16) {
                    z2 = true;
                }
                if (composer13.E(intValue13 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.calendar_share_pro_buy_action, composer13), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.y();
                }
                return unit;
            // Cases 13, 17 and 18 pass the same action_close resource and arguments.
            case 13:
                p2_2 RowScope14 = (p2_2) obj;
                v_2 composer14 = (v_2) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                RowScope14.getClass();
                if ((intValue14 & 17) != 16) {
                    z2 = true;
                }
                if (composer14.E(intValue14 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_close, composer14), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.y();
                }
                return unit;
            // Case 14 uses calendar_share_pro_restore_hub_action and case 15 uses
            // p52_share_pro_restore; these are distinct resources.
            case 14:
                p2_2 RowScope15 = (p2_2) obj;
                v_2 composer15 = (v_2) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                RowScope15.getClass();
                if ((intValue15 & 17) != 16) {
                    z2 = true;
                }
                if (composer15.E(intValue15 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.calendar_share_pro_restore_hub_action, composer15), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.y();
                }
                return unit;
            case 15:
                p2_2 RowScope16 = (p2_2) obj;
                v_2 composer16 = (v_2) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                RowScope16.getClass();
                if ((intValue16 & 17) != 16) {
                    z2 = true;
                }
                if (composer16.E(intValue16 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.p52_share_pro_restore, composer16), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.y();
                }
                return unit;
            // Case 16 is the only branch that uses p52_access_code_action.
            case 16:
                p2_2 RowScope17 = (p2_2) obj;
                v_2 composer17 = (v_2) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                RowScope17.getClass();
                if ((intValue17 & 17) != 16) {
                    z2 = true;
                }
                if (composer17.E(intValue17 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.p52_access_code_action, composer17), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.y();
                }
                return unit;
            case 17:
                p2_2 RowScope18 = (p2_2) obj;
                v_2 composer18 = (v_2) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                RowScope18.getClass();
                if ((intValue18 & 17) != 16) {
                    z2 = true;
                }
                if (composer18.E(intValue18 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_close, composer18), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.y();
                }
                return unit;
            case 18:
                p2_2 RowScope19 = (p2_2) obj;
                v_2 composer19 = (v_2) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                RowScope19.getClass();
                if ((intValue19 & 17) != 16) {
                    z2 = true;
                }
                if (composer19.E(intValue19 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_close, composer19), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.y();
                }
                return unit;
            // Case 19 uses combination_reveal_close rather than the shared action_close.
            case 19:
                p2_2 RowScope20 = (p2_2) obj;
                v_2 composer20 = (v_2) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                RowScope20.getClass();
                if ((intValue20 & 17) != 16) {
                    z2 = true;
                }
                if (composer20.E(intValue20 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.combination_reveal_close, composer20), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.y();
                }
                return unit;
            // Cases 20, 21 and 22 use action_edit, action_delete and action_save, each only once;
            // case 23 repeats action_cancel.
            case 20:
                p2_2 RowScope21 = (p2_2) obj;
                v_2 composer21 = (v_2) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                RowScope21.getClass();
                if ((intValue21 & 17) != 16) {
                    z2 = true;
                }
                if (composer21.E(intValue21 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_edit, composer21), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.y();
                }
                return unit;
            case 21:
                p2_2 RowScope22 = (p2_2) obj;
                v_2 composer22 = (v_2) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                RowScope22.getClass();
                if ((intValue22 & 17) != 16) {
                    z2 = true;
                }
                if (composer22.E(intValue22 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_delete, composer22), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.y();
                }
                return unit;
            case 22:
                p2_2 RowScope23 = (p2_2) obj;
                v_2 composer23 = (v_2) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                RowScope23.getClass();
                if ((intValue23 & 17) != 16) {
                    z2 = true;
                }
                if (composer23.E(intValue23 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_save, composer23), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.y();
                }
                return unit;
            case 23:
                p2_2 RowScope24 = (p2_2) obj;
                v_2 composer24 = (v_2) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                RowScope24.getClass();
                if ((intValue24 & 17) != 16) {
                    z2 = true;
                }
                if (composer24.E(intValue24 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.action_cancel, composer24), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.y();
                }
                return unit;
            // Case 24 makes three calls in order inside the gated block: r5_2.b with h_2.x(), then
            // k_2.e, then mc_2.b with profile_edit. When composer.E returns false, none of the
            // three runs.
            case 24:
                p2_2 RowScope25 = (p2_2) obj;
                v_2 composer25 = (v_2) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                RowScope25.getClass();
                if ((intValue25 & 17) != 16) {
                    z2 = true;
                }
                if (composer25.E(intValue25 & 1, z2)) {
                    r5_2.b(h_2.x(), null, null, 0, composer25, 48, 12);
                    // modifier (r_2.a) and the number 8 go through s2_2.o, and k_2.e receives that
                    // result along with the composer.
                    k_2.e(s2_2.o(modifier, 8), composer25);
                    mc_2.b(a_2.A(R.string.profile_edit, composer25), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.y();
                }
                return unit;
            // Case 25 follows the same three-step order as case 24 and differs only in passing
            // f_2.A() to r5_2.b and using the profile_achievements resource.
            case 25:
                p2_2 RowScope26 = (p2_2) obj;
                v_2 composer26 = (v_2) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                RowScope26.getClass();
                if ((intValue26 & 17) != 16) {
                    z2 = true;
                }
                if (composer26.E(intValue26 & 1, z2)) {
                    r5_2.b(f_2.A(), null, null, 0, composer26, 48, 12);
                    k_2.e(s2_2.o(modifier, 8), composer26);
                    mc_2.b(a_2.A(R.string.profile_achievements, composer26), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.y();
                }
                return unit;
            // Cases 26 and 27 return to the single-call pattern, with combinations_open_collection
            // and profile_goals_manage.
            case 26:
                p2_2 RowScope27 = (p2_2) obj;
                v_2 composer27 = (v_2) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                RowScope27.getClass();
                if ((intValue27 & 17) != 16) {
                    z2 = true;
                }
                if (composer27.E(intValue27 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.combinations_open_collection, composer27), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.y();
                }
                return unit;
            case 27:
                p2_2 RowScope28 = (p2_2) obj;
                v_2 composer28 = (v_2) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                RowScope28.getClass();
                if ((intValue28 & 17) != 16) {
                    z2 = true;
                }
                if (composer28.E(intValue28 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.profile_goals_manage, composer28), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.y();
                }
                return unit;
            // Case 28 is the only branch that casts obj to e0_2. Its test is inverted in form: it
            // calls composer.y() when E returns false and PremiumScreensKt.DataTransferSettings(0,
            // composer29) otherwise.
            case 28:
                e0_2 ColumnScope = (e0_2) obj;
                v_2 composer29 = (v_2) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                ColumnScope.getClass();
                // The inline conditional yields the same value as the other branches' if: flags 16
                // yields z2, which is still false, and flags 0 or 17 yield true.
                if (!composer29.E(intValue29 & 1, (intValue29 & 17) != 16 ? true : z2)) {
                    composer29.y();
                } else {
                    PremiumScreensKt.DataTransferSettings(0, composer29);
                }
                return unit;
            // The default branch is reached by caseId 29 and by every value outside 0 through 28,
            // including negatives, and passes profile2_cards_collection.
            default:
                p2_2 RowScope30 = (p2_2) obj;
                v_2 composer30 = (v_2) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                RowScope30.getClass();
                if ((intValue30 & 17) != 16) {
                    z2 = true;
                }
                if (composer30.E(intValue30 & 1, z2)) {
                    mc_2.b(a_2.A(R.string.profile2_cards_collection, composer30), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.y();
                }
                // As in every branch, unit is returned whether or not the body ran.
                return unit;
        }
    }
}
