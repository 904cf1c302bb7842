/*
 * Renders one of thirty small composable content blocks, selected by an integer fixed when the
 * object is built. Most blocks are a single text label read from a string resource, and some put
 * an icon or image before the label. Each call to invoke must receive a layout scope, a Composer
 * and an Integer change mask, in that order. Every block first reads the mask to decide whether to
 * emit its content or to skip its group, then returns Unit.INSTANCE. One class covers every
 * variant, so a single switch on the stored index replaces a separate class per block.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.s2_2;
import base.Unit;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import app.compose.Composer;
import drawables.ModifierFactory;
import app.functions.Function3;
import graphics.Color2;
import icons.IconSource;
import app.material.AppTypography;
import app.material.IconComposables;
import app.material.LocalTypography;
import app.material.TextComposables;
import modifier.ModifierCompanion;
import app.resources.AppHelpers;
import scopes.ColumnScope;
import text.TextOverflow;

/**
 * Implements the untyped Function3 interface, so callers hand in plain Objects and the casts
 * inside invoke enforce the real argument types. Passing a value of the wrong type fails with
 * ClassCastException when invoke runs, not when the function is created.
 */
public final class IndexedContentLambda implements Function3 {
    /**
     * Chooses which branch of the switch in invoke runs. Because it is final and set only by the
     * constructor, a given instance renders the same block on every call.
     */
    public final int index;

    /**
     * Takes any int without checking its range. Values 0 through 28 map to their own case, and
     * every other value, negatives included, reaches the default branch of invoke.
     */
    public IndexedContentLambda(int i) {
        this.index = i;
    }

    /**
     * Dispatches on index and renders the matching block into the Composer passed as the second
     * argument. The first argument is a layout scope (p2_2 in every case except case 1, which
     * expects a ColumnScope) and is used only for a null check. The third argument must be an
     * Integer; its bits decide whether content is emitted or the group is skipped. All branches
     * return Unit.INSTANCE, so callers get no value back and only the side effects on the Composer
     * count.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Copied into a local so the switch reads the field once per call.
        int i = this.index;
        // Each index selects one composable content block.
        switch (i) {
            // Index 0 draws an icon followed by the localized shelf-create label. Index 5 has the
            // same layout with a different string.
            case 0:
                p2_2 layoutScope = (p2_2) obj;
                // Calling getClass on the scope throws NullPointerException when the scope is
                // null, so a missing scope fails here before anything is emitted. The same pattern
                // opens every case.
                layoutScope.getClass();
                // The second argument must be a Composer. Every emitting or skipping call in this
                // branch goes to this instance.
                Composer composer = (Composer) obj2;
                // Both arguments come from the Integer change mask. With a mask of 17, the first
                // argument is 17 & 1 = 1 and the second is (17 & 17) != 16, which is true. With
                // 16, they are 0 and false. With 0 or 2, the second is true because the masked
                // value is 0, not 16. Only masks whose bits 0 and 4 are exactly 0 and 1 make the
                // second argument false. The same test guards every case.
                if (composer.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    // The icon uses the shared IconSource.getIcon() image and a modifier built by
                    // s2_2.o from the companion and 18. The integers 432 and 8 follow the composer
                    // in this call, and case 10 passes 48 and 12 with a null modifier instead.
                    IconComposables.Icon(IconSource.getIcon(), null, s2_2.o(ModifierCompanion.INSTANCE, 18), 0L, composer, 432, 8);
                    // The label goes through CommonHelpers.localizedText, which gets the companion
                    // modifier, 6, the composer, the resource id and the composer again. Its
                    // result is the first argument of Text, and every other Text argument is left
                    // at its null or zero value.
                    TextComposables.Text(CommonHelpers.localizedText(ModifierCompanion.INSTANCE, 6, composer, R.string.smart_library_shelf_create, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When shouldExecute returns false, nothing is emitted and the composer is
                    // told to skip to the end of the current group. This keeps the group structure
                    // the same as on a run that did emit.
                    composer.skipToGroupEnd();
                }
                // Unit.INSTANCE is returned because Function3 needs an Object result, and callers
                // get nothing more from this method.
                return Unit.INSTANCE;
            // Index 1 is the only branch whose first argument is cast to ColumnScope instead of
            // p2_2. A caller that passes a p2_2 scope with index 1 fails with ClassCastException.
            case 1:
                ColumnScope columnScope = (ColumnScope) obj;
                columnScope.getClass();
                Composer composer2 = (Composer) obj2;
                if (composer2.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    // All of this block's rendering is delegated to
                    // BookListKt.EmptyShelfPlaceholder, which receives 0 and the composer.
                    BookListKt.EmptyShelfPlaceholder(0, composer2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Indices 2 and 3 render plain delete and cancel labels, each read from an app string
            // resource through AppHelpers.stringResource and the composer.
            case 2:
                p2_2 layoutScope2 = (p2_2) obj;
                layoutScope2.getClass();
                Composer composer3 = (Composer) obj2;
                if (composer3.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_delete, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                p2_2 layoutScope3 = (p2_2) obj;
                layoutScope3.getClass();
                Composer composer4 = (Composer) obj2;
                if (composer4.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_cancel, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 4 shows the remove-book label with default text settings.
            case 4:
                p2_2 layoutScope4 = (p2_2) obj;
                layoutScope4.getClass();
                Composer composer5 = (Composer) obj2;
                if (composer5.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.smart_library_shelf_remove_book, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 5 repeats the icon-and-label layout of index 0 but uses the add-books string.
            case 5:
                p2_2 layoutScope5 = (p2_2) obj;
                layoutScope5.getClass();
                Composer composer6 = (Composer) obj2;
                if (composer6.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    IconComposables.Icon(IconSource.getIcon(), null, s2_2.o(ModifierCompanion.INSTANCE, 18), 0L, composer6, 432, 8);
                    TextComposables.Text(CommonHelpers.localizedText(ModifierCompanion.INSTANCE, 6, composer6, R.string.smart_library_shelf_add_books, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Indices 6 and 7 render the shelf edit and shelf delete labels as plain text.
            case 6:
                p2_2 layoutScope6 = (p2_2) obj;
                layoutScope6.getClass();
                Composer composer7 = (Composer) obj2;
                if (composer7.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.smart_library_shelf_edit, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                p2_2 layoutScope7 = (p2_2) obj;
                layoutScope7.getClass();
                Composer composer8 = (Composer) obj2;
                if (composer8.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.smart_library_shelf_delete, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Indices 8 and 9 both render the reset-manual-order label with identical arguments,
            // so either index produces the same output.
            case 8:
                p2_2 layoutScope8 = (p2_2) obj;
                layoutScope8.getClass();
                Composer composer9 = (Composer) obj2;
                if (composer9.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.collections_reset_manual_order, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                p2_2 layoutScope9 = (p2_2) obj;
                layoutScope9.getClass();
                Composer composer10 = (Composer) obj2;
                if (composer10.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.collections_reset_manual_order, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 10 passes a null modifier to the icon and TextOverflow.Ellipsis to the label.
            // With that extra argument, the integers after the composer are 1572864, 0 and 262078
            // instead of 0, 0 and 262142. Index 12 is identical to this block.
            case 10:
                p2_2 layoutScope10 = (p2_2) obj;
                layoutScope10.getClass();
                Composer composer11 = (Composer) obj2;
                if (composer11.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    IconComposables.Icon(IconSource.getIcon(), null, null, 0L, composer11, 48, 12);
                    // localizedText gets 8 here, where indices 0, 5 and 20 pass 6. The rest of the
                    // call keeps the same order of arguments.
                    TextComposables.Text(CommonHelpers.localizedText(ModifierCompanion.INSTANCE, 8, composer11, R.string.action_add, composer11), null, 0L, 0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer11, 1572864, 0, 262078);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 11 draws a tinted library drawable loaded with ModifierFactory.painterResource
            // and tinted with Color2.value. The ellipsizing library label follows it. Index 13 is
            // the same block.
            case 11:
                p2_2 layoutScope11 = (p2_2) obj;
                layoutScope11.getClass();
                Composer composer12 = (Composer) obj2;
                if (composer12.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    // The painter is resolved from the drawable id with 0 and the composer, and
                    // the integers 3120 and 4 follow the composer in IconTinted.
                    IconComposables.IconTinted(ModifierFactory.painterResource(R.drawable.ic_firefly_nav_library, 0, composer12), null, null, Color2.value, composer12, 3120, 4);
                    TextComposables.Text(CommonHelpers.localizedText(ModifierCompanion.INSTANCE, 8, composer12, R.string.nav_library, composer12), null, 0L, 0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer12, 1572864, 0, 262078);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same icon, add label and ellipsis arguments as index 10.
            case 12:
                p2_2 layoutScope12 = (p2_2) obj;
                layoutScope12.getClass();
                Composer composer13 = (Composer) obj2;
                if (composer13.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    IconComposables.Icon(IconSource.getIcon(), null, null, 0L, composer13, 48, 12);
                    TextComposables.Text(CommonHelpers.localizedText(ModifierCompanion.INSTANCE, 8, composer13, R.string.action_add, composer13), null, 0L, 0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer13, 1572864, 0, 262078);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same tinted library icon and label as index 11.
            case 13:
                p2_2 layoutScope13 = (p2_2) obj;
                layoutScope13.getClass();
                Composer composer14 = (Composer) obj2;
                if (composer14.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    IconComposables.IconTinted(ModifierFactory.painterResource(R.drawable.ic_firefly_nav_library, 0, composer14), null, null, Color2.value, composer14, 3120, 4);
                    TextComposables.Text(CommonHelpers.localizedText(ModifierCompanion.INSTANCE, 8, composer14, R.string.nav_library, composer14), null, 0L, 0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer14, 1572864, 0, 262078);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 14 renders the open-achievements label as plain text.
            case 14:
                p2_2 layoutScope14 = (p2_2) obj;
                layoutScope14.getClass();
                Composer composer15 = (Composer) obj2;
                if (composer15.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_open_achievements, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Indices 15 and 16 both render the dashboard refresh label with identical arguments.
            case 15:
                p2_2 layoutScope15 = (p2_2) obj;
                layoutScope15.getClass();
                Composer composer16 = (Composer) obj2;
                if (composer16.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.dashboard_refresh, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                p2_2 layoutScope16 = (p2_2) obj;
                layoutScope16.getClass();
                Composer composer17 = (Composer) obj2;
                if (composer17.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.dashboard_refresh, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 17 renders the dashboard hide label, the same output as the default branch.
            case 17:
                p2_2 layoutScope17 = (p2_2) obj;
                layoutScope17.getClass();
                Composer composer18 = (Composer) obj2;
                if (composer18.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.dashboard_hide, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 18 renders the generic close label.
            case 18:
                p2_2 layoutScope18 = (p2_2) obj;
                layoutScope18.getClass();
                Composer composer19 = (Composer) obj2;
                if (composer19.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_close, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 19 renders the dashboard label read from the dashboard_from_firefly_all
            // resource.
            case 19:
                p2_2 layoutScope19 = (p2_2) obj;
                layoutScope19.getClass();
                Composer composer20 = (Composer) obj2;
                if (composer20.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.dashboard_from_firefly_all, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 20 draws the recommendation image through Chips.IconImage and then the
            // localized recommendations-refresh label.
            case 20:
                p2_2 layoutScope20 = (p2_2) obj;
                layoutScope20.getClass();
                Composer composer21 = (Composer) obj2;
                if (composer21.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    // Chips.IconImage gets the drawable id, 48, a modifier built by s2_2.o from
                    // the companion and 16, and the composer, while indices 0 and 5 pass 18 to
                    // s2_2.o.
                    Chips.IconImage(R.drawable.ic_firefly_recommendation, 48, s2_2.o(ModifierCompanion.INSTANCE, 16), composer21);
                    TextComposables.Text(CommonHelpers.localizedText(ModifierCompanion.INSTANCE, 6, composer21, R.string.smart_library_recommendations_refresh, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 21 renders the label for the smart_recommendations_later resource.
            case 21:
                p2_2 layoutScope21 = (p2_2) obj;
                layoutScope21.getClass();
                Composer composer22 = (Composer) obj2;
                if (composer22.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.smart_recommendations_later, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Indices 22 and 23 read android.R.string.ok and android.R.string.cancel from the
            // Android framework resources rather than the app's own R class, so these labels come
            // from the platform's text.
            case 22:
                p2_2 layoutScope22 = (p2_2) obj;
                layoutScope22.getClass();
                Composer composer23 = (Composer) obj2;
                if (composer23.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(android.R.string.ok, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                p2_2 layoutScope23 = (p2_2) obj;
                layoutScope23.getClass();
                Composer composer24 = (Composer) obj2;
                if (composer24.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(android.R.string.cancel, composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Indices 24 and 25 render the calendar intro open and later labels.
            case 24:
                p2_2 layoutScope24 = (p2_2) obj;
                layoutScope24.getClass();
                Composer composer25 = (Composer) obj2;
                if (composer25.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.calendar_pro_intro_open, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                p2_2 layoutScope25 = (p2_2) obj;
                layoutScope25.getClass();
                Composer composer26 = (Composer) obj2;
                if (composer26.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.calendar_pro_intro_later, composer26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 26 renders the messages close label, the same output as index 28.
            case 26:
                p2_2 layoutScope26 = (p2_2) obj;
                layoutScope26.getClass();
                Composer composer27 = (Composer) obj2;
                if (composer27.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_messages_close, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Index 27 renders the dashboard hide label like index 17 and the default branch, but
            // it passes a text style that it does not leave null. That style is the textStyle
            // field of the AppTypography object read from LocalTypography through
            // composer.consume.
            case 27:
                p2_2 layoutScope27 = (p2_2) obj;
                layoutScope27.getClass();
                Composer composer28 = (Composer) obj2;
                if (composer28.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    // With the style argument filled in, the last integer is 131070 rather than
                    // 262142. consume runs only on the emitting path, so a skipped group never
                    // reads the typography.
                    TextComposables.Text(AppHelpers.stringResource(R.string.dashboard_hide, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer28.consume(LocalTypography.localTypography)).textStyle, composer28, 0, 0, 131070);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same close label and arguments as index 26.
            case 28:
                p2_2 layoutScope28 = (p2_2) obj;
                layoutScope28.getClass();
                Composer composer29 = (Composer) obj2;
                if (composer29.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_messages_close, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for every index outside 0 to 28, including negative values. It renders the
            // dashboard hide label with default text settings, so an out-of-range index never
            // fails and always renders this label.
            default:
                p2_2 layoutScope29 = (p2_2) obj;
                layoutScope29.getClass();
                Composer composer30 = (Composer) obj2;
                // The skip test is the same as in every numbered case, so out-of-range indices
                // still honour the change mask.
                if (composer30.shouldExecute(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.dashboard_hide, composer30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                // Like every branch, the default returns Unit.INSTANCE, so the switch never
                // reaches the end of the method without a return.
                return Unit.INSTANCE;
        }
    }
}
