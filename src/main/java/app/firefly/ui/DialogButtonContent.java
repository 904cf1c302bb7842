/*
 * Turns a fixed branch number into either a piece of UI content or a short label string, all
 * through one three-argument invoke. Most branches treat obj2 as the Composer and obj3 as an int
 * of change flags. They emit a Text, an Icon plus Text, an InfoText or a k_2.e call, or they tell
 * the composer to skip, and then return Unit. Branches 9 and 10 instead read obj as a GoalPeriod
 * or GoalMetric and return the matching localized string inside a replaceable group. The only
 * state is the final classId, so repeated invocations of one instance always take the same branch.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.s2_2;
import app.awards.ui.AwardsComposables;
import app.brand.BrandIcons;
import app.compose.Composer;
import app.core.Unit;
import app.errors.Unreachable;
import app.functions.Function3;
import app.graphics.IconResource;
import app.icons.Icons;
import app.material.IconComposables;
import app.material.TextComposables;
import app.modifier.ModifierCompanion;
import app.resources.AppHelpers;
import app.text.TextOverflow;
import app.theme.ThemeColors;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import com.zalnelor.fireflybookdiary.data.GoalMetric;
import com.zalnelor.fireflybookdiary.data.GoalPeriod;

// Composable content lambdas for buttons, chips and cards, selected by classId.
public final class DialogButtonContent implements Function3 {
    /**
     * Picks the branch taken by every invoke call on this instance. Values 0 to 28 have their own
     * cases, and any other int, negative ones included, falls to the default branch, which renders
     * the action_close label.
     */
    public final int classId;

    /**
     * Stores the branch number and does no range check, so an out-of-range id silently gives the
     * default close label.
     */
    public DialogButtonContent(int i) {
        this.classId = i;
    }

    /**
     * obj2 must be a Composer in every branch. obj3 must be a Number in all but branches 9 and 10,
     * otherwise the cast throws ClassCastException. obj is read only by branches 9 and 10, and
     * every other branch ignores it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        // Fetched once up front because branches 6, 7, 8 and 25 pass it as the base argument to
        // the s2_2 calls and to supportLabel.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Shared return value for every content branch, because the function signature must return
        // an Object even when only UI is emitted.
        Unit unit = Unit.INSTANCE;
        // Declared once outside the switch. Only one case runs per call, so starting from false
        // here is enough, and a case sets it to true at most once.
        boolean z = false;
        switch (i) {
            case 0:
                // Branches 0 to 8 and 11 onward all follow the same pattern: cast obj2 and obj3,
                // compute the flag, then either emit content or skip.
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Skip recomposition when the changed flags say nothing changed
                if ((intValue & 17) != 16) {
                    z = true;
                }
                // Worked values: flags 16 give 16 & 17 = 16, so z stays false and the call gets
                // (0, false). Flags 3 give 3 & 17 = 1, so z is true and it gets (1, true). Flags 0
                // give (0, true).
                if (composer.shouldExecute(intValue & 1, z)) {
                    // The string is resolved through the composer, so the lookup happens inside
                    // composition. Every other argument is left at zero or null, and the final
                    // mask tells the callee to use its own defaults for those parameters.
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_confirm, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Needed on the skip path so the composer still passes over the content this
                    // branch would have emitted. Without it the group structure would no longer
                    // line up with the earlier run.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Renders the same cancel text as branch 3. Each id keeps its own branch, so changing
            // this label leaves the other one unchanged.
            case 1:
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 17) != 16) {
                    z = true;
                }
                if (composer2.shouldExecute(intValue2 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_cancel, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Renders the same save text as branch 4. The two callers can diverge only by editing
            // one case.
            case 2:
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if ((intValue3 & 17) != 16) {
                    z = true;
                }
                if (composer3.shouldExecute(intValue3 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_save, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                if ((intValue4 & 17) != 16) {
                    z = true;
                }
                if (composer4.shouldExecute(intValue4 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_cancel, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                if ((intValue5 & 17) != 16) {
                    z = true;
                }
                if (composer5.shouldExecute(intValue5 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_save, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Same text-only pattern, showing the delete-confirmation label.
            case 5:
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                if ((intValue6 & 17) != 16) {
                    z = true;
                }
                if (composer6.shouldExecute(intValue6 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.stats_action_yes_delete, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Branches 6, 7 and 8 each draw an icon followed by a label, and they differ only in
            // the icon source and the label string resource.
            case 6:
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                if ((intValue7 & 17) != 16) {
                    z = true;
                }
                if (composer7.shouldExecute(intValue7 & 1, z)) {
                    // The icon's description argument is passed as null.
                    String str = null;
                    IconResource resource = Icons.resource();
                    // The same ON_PRIMARY_CONTAINER color is passed to both the icon and the text,
                    // so the two are tinted alike. Changing one without the other makes them
                    // mismatch.
                    long onPrimaryContainer = ThemeColors.ON_PRIMARY_CONTAINER;
                    // Emitted before the text, so the icon comes first in whatever container holds
                    // this content.
                    IconComposables.Icon(resource, str, s2_2.o(companion, 20), onPrimaryContainer, composer7, 3504, 0);
                    // The label comes from supportLabel rather than stringResource, and the color
                    // and TextOverflow.Ellipsis are the only non-default Text arguments here. The
                    // changed mask and flags differ from the plain-text branches to match.
                    TextComposables.Text(CommonHelpers.supportLabel(companion, 8, composer7, R.string.support_btn_mono, composer7), null, onPrimaryContainer, 0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer7, 1573248, 0, 262074);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                if ((intValue8 & 17) != 16) {
                    z = true;
                }
                if (composer8.shouldExecute(intValue8 & 1, z)) {
                    String str2 = null;
                    // Only this support branch takes its icon from BrandIcons rather than
                    // Icons.resource().
                    IconResource resource2 = BrandIcons.patreon();
                    long onPrimaryContainer2 = ThemeColors.ON_PRIMARY_CONTAINER;
                    IconComposables.Icon(resource2, str2, s2_2.o(companion, 20), onPrimaryContainer2, composer8, 3504, 0);
                    TextComposables.Text(CommonHelpers.supportLabel(companion, 8, composer8, R.string.support_btn_patreon, composer8), null, onPrimaryContainer2, 0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer8, 1573248, 0, 262074);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                if ((intValue9 & 17) != 16) {
                    z = true;
                }
                if (composer9.shouldExecute(intValue9 & 1, z)) {
                    String str3 = null;
                    // Uses the same icon as branch 6 with a different label resource, so the two
                    // can share an icon while showing distinct text.
                    IconResource resource3 = Icons.resource();
                    long onPrimaryContainer3 = ThemeColors.ON_PRIMARY_CONTAINER;
                    IconComposables.Icon(resource3, str3, s2_2.o(companion, 20), onPrimaryContainer3, composer9, 3504, 0);
                    TextComposables.Text(CommonHelpers.supportLabel(companion, 8, composer9, R.string.support_btn_mono_server, composer9), null, onPrimaryContainer3, 0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer9, 1573248, 0, 262074);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                // Unlike the content branches, this one reads obj and never touches obj3. It
                // returns a String and not Unit, so callers must use the result as text.
                GoalPeriod period = (GoalPeriod) obj;
                Composer composer10 = (Composer) obj2;
                // Brackets the lookup in a replaceable group, so the call sequence inside stays
                // grouped apart from the caller's. The key is a fixed literal, distinct from the
                // one used in branch 10.
                composer10.startReplaceableGroup(1823248024);
                int i2;
                switch (period) {
                    case DAILY:
                        i2 = R.string.goal_period_daily_short;
                        break;
                    case WEEKLY:
                        i2 = R.string.goal_period_weekly_short;
                        break;
                    case MONTHLY:
                        i2 = R.string.goal_period_monthly_short;
                        break;
                    case YEARLY:
                        i2 = R.string.goal_period_yearly_short;
                        break;
                    // Any period outside the four listed calls Unreachable.noMatch(), and null is
                    // returned if that call comes back.
                    default:
                        Unreachable.noMatch();
                        return null;
                }
                // Example: a WEEKLY period selects goal_period_weekly_short, resolves it through
                // the composer, closes the group and returns that string.
                String stringResource = AppHelpers.stringResource(i2, composer10);
                composer10.endReplaceableGroup();
                return stringResource;
            case 10:
                // Same shape as branch 9, but over the three GoalMetric values and under its own
                // group key.
                GoalMetric metric = (GoalMetric) obj;
                Composer composer11 = (Composer) obj2;
                composer11.startReplaceableGroup(-1902494542);
                int i3;
                switch (metric) {
                    case PAGES:
                        i3 = R.string.goal_metric_pages_short;
                        break;
                    case MINUTES:
                        i3 = R.string.goal_metric_minutes_short;
                        break;
                    case BOOKS:
                        i3 = R.string.goal_metric_books_short;
                        break;
                    // A metric other than PAGES, MINUTES or BOOKS goes to Unreachable.noMatch(),
                    // with null as the return if that call comes back.
                    default:
                        Unreachable.noMatch();
                        return null;
                }
                // Example: BOOKS maps to goal_metric_books_short, which is resolved here before
                // the group is ended.
                String stringResource2 = AppHelpers.stringResource(i3, composer11);
                composer11.endReplaceableGroup();
                return stringResource2;
            // Branches 11 to 22 and 26 to 28 are plain text labels for the awards screens, and
            // several repeat one another.
            case 11:
                Composer composer12 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                if ((intValue10 & 17) != 16) {
                    z = true;
                }
                if (composer12.shouldExecute(intValue10 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_raffle_rules, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                if ((intValue11 & 17) != 16) {
                    z = true;
                }
                if (composer13.shouldExecute(intValue11 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_raffle_withdraw_confirm, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            // Same awards_raffle_cancel label as branch 15.
            case 13:
                Composer composer14 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                if ((intValue12 & 17) != 16) {
                    z = true;
                }
                if (composer14.shouldExecute(intValue12 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_raffle_cancel, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            // Same awards_raffle_rules label as branch 11.
            case 14:
                Composer composer15 = (Composer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                if ((intValue13 & 17) != 16) {
                    z = true;
                }
                if (composer15.shouldExecute(intValue13 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_raffle_rules, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                if ((intValue14 & 17) != 16) {
                    z = true;
                }
                if (composer16.shouldExecute(intValue14 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_raffle_cancel, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                if ((intValue15 & 17) != 16) {
                    z = true;
                }
                if (composer17.shouldExecute(intValue15 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_raffle_edit, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                if ((intValue16 & 17) != 16) {
                    z = true;
                }
                if (composer18.shouldExecute(intValue16 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_raffle_withdraw, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer19 = (Composer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                if ((intValue17 & 17) != 16) {
                    z = true;
                }
                if (composer19.shouldExecute(intValue17 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_raffle_rejoin, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                if ((intValue18 & 17) != 16) {
                    z = true;
                }
                if (composer20.shouldExecute(intValue18 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_rules_close, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer21 = (Composer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                if ((intValue19 & 17) != 16) {
                    z = true;
                }
                if (composer21.shouldExecute(intValue19 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_archive_return_current, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                if ((intValue20 & 17) != 16) {
                    z = true;
                }
                if (composer22.shouldExecute(intValue20 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_how_it_works, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            // Same awards_retry label as branch 28.
            case 22:
                Composer composer23 = (Composer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                if ((intValue21 & 17) != 16) {
                    z = true;
                }
                if (composer23.shouldExecute(intValue21 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_retry, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            // Branches 23 and 24 show their message through AwardsComposables.InfoText instead of
            // Text, passing false and the trailing 0 and 2 arguments unchanged.
            case 23:
                Composer composer24 = (Composer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                if ((intValue22 & 17) != 16) {
                    z = true;
                }
                if (composer24.shouldExecute(intValue22 & 1, z)) {
                    AwardsComposables.InfoText(AppHelpers.stringResource(R.string.awards_contenders_empty, composer24), false, composer24, 0, 2);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) obj2;
                int intValue23 = ((Number) obj3).intValue();
                if ((intValue23 & 17) != 16) {
                    z = true;
                }
                if (composer25.shouldExecute(intValue23 & 1, z)) {
                    AwardsComposables.InfoText(AppHelpers.stringResource(R.string.awards_results_pending, composer25), false, composer25, 0, 2);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            // The only content branch that resolves no string resource. Its whole output is the
            // single k_2.e call on the s2_2.g result built from the companion.
            case 25:
                Composer composer26 = (Composer) obj2;
                int intValue24 = ((Number) obj3).intValue();
                if ((intValue24 & 17) != 16) {
                    z = true;
                }
                if (composer26.shouldExecute(intValue24 & 1, z)) {
                    k_2.e(s2_2.g(companion, 12), composer26);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            // Branches 21, 26 and 27 all render awards_how_it_works.
            case 26:
                Composer composer27 = (Composer) obj2;
                int intValue25 = ((Number) obj3).intValue();
                if ((intValue25 & 17) != 16) {
                    z = true;
                }
                if (composer27.shouldExecute(intValue25 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_how_it_works, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) obj2;
                int intValue26 = ((Number) obj3).intValue();
                if ((intValue26 & 17) != 16) {
                    z = true;
                }
                if (composer28.shouldExecute(intValue26 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_how_it_works, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer29 = (Composer) obj2;
                int intValue27 = ((Number) obj3).intValue();
                if ((intValue27 & 17) != 16) {
                    z = true;
                }
                if (composer29.shouldExecute(intValue27 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.awards_retry, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Reached for every classId not listed above, so a mistyped id still renders the close
            // label rather than failing.
            default:
                Composer composer30 = (Composer) obj2;
                int intValue28 = ((Number) obj3).intValue();
                if ((intValue28 & 17) != 16) {
                    z = true;
                }
                if (composer30.shouldExecute(intValue28 & 1, z)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_close, composer30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
