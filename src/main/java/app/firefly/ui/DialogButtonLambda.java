/*
 * Picks one of thirty fixed Compose-style content blocks by the id given at construction and runs
 * it when invoked with a Composer and an int flag word. Most blocks emit a single text label for a
 * string resource; a few add an image or icon, a colour or a font weight. Every branch first asks
 * the composer whether to run, and otherwise calls skipToGroupEnd. All branches return
 * Unit.INSTANCE, so the object fits anywhere a Function3 returning Unit is expected.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.ResourceStateKt;
import app.compose.Composer;
import app.functions.Function3;
import graphics.VectorResources;
import icons.ChannelFactory;
import lang.Unit;
import material.CommonComposables;
import app.material.IconComposables;
import material.ThemeColors;
import material.ThemeLocals;
import modifier.ModifierCompanion;
import app.resources.AppHelpers;
import text.FontWeights;
import app.theme.ColorPalette;

public final class DialogButtonLambda implements Function3 {
    /**
     * Fixed for the object's lifetime and read only by the switch in invoke. Values 0 to 28 select
     * their own case, and any other value, negative ones included, falls to the default label.
     */
    public final int $id;

    /**
     * The only constructor, so the id passed here alone decides which label this instance renders;
     * there is no way to change it afterwards.
     */
    public DialogButtonLambda(int i) {
        this.$id = i;
    }

    /**
     * Each branch casts the second argument to Composer and unboxes the third as Integer, so a
     * wrong type throws ClassCastException and a null third argument throws NullPointerException
     * on unboxing before anything is emitted.
     */
    @Override // app.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The branches share one shape, and several repeat a label under different ids:
        // bdx_action_cancel appears for 6, 15, 16, 24, 26 and 28, bdx_action_save for 13 and 23,
        // and action_cancel for 1 and the default. Changing one case leaves its duplicates as they
        // were.
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The second argument is false only when bit 16 of the flag word is set and bit 1
                // is clear, whatever the other bits are. For example, 16 gives (16 & 17) == 16, so
                // false; 17 gives 17, so true; 0 and 2 give 0, so true. The first argument is just
                // the low bit, so 16 passes 0 and 17 passes 1.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The resource is looked up through the composer on each run, not once at
                    // construction, so the label follows whatever string resources the composer
                    // resolves at that moment.
                    String stringResource = AppHelpers.stringResource(R.string.backup_restore, composer);
                    // The plain form of the call: only the text and composer are real values, the
                    // rest are null, zero or false, with trailing numbers 0, 0 and 262142. Cases
                    // that change any argument also change these trailing numbers, so copy from a
                    // matching case when editing.
                    CommonComposables.Text(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Taken when shouldExecute returns false; nothing is emitted and the composer
                    // is told to jump past this group, so the label from an earlier run stays as
                    // it was.
                    composer.skipToGroupEnd();
                }
                // Each case returns Unit.INSTANCE itself instead of breaking out of the switch, so
                // there is no fall-through into the next label.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String stringResource2 = AppHelpers.stringResource(R.string.action_cancel, composer2);
                    CommonComposables.Text(stringResource2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    String stringResource3 = AppHelpers.stringResource(R.string.camera_permission_grant, composer3);
                    CommonComposables.Text(stringResource3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    String stringResource4 = AppHelpers.stringResource(R.string.action_yes, composer4);
                    CommonComposables.Text(stringResource4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // The same ModifierCompanion instance feeds both the image call and the string
                    // lookup below, so the two emitted elements are built from one shared value.
                    ModifierCompanion companion5 = ModifierCompanion.INSTANCE;
                    // The drawable is turned into a vector through the composer before it is
                    // handed on, and it is emitted before the text, so the image comes first in
                    // this block.
                    androidx.camera.core.impl.utils.executor.i_2.d(VectorResources.vector(R.drawable.ic_firefly_shelf_firefly, 0, composer5), null, androidx.compose.foundation.layout.s2_2.o(companion5, 33), null, null, 0.0f, composer5, 432, 120);
                    // Unlike the plain cases, the label here is resolved by
                    // ResourceStateKt.resolveString, which receives the companion, the number 8,
                    // the composer twice and the resource id, instead of going through
                    // AppHelpers.stringResource.
                    CommonComposables.Text(ResourceStateKt.resolveString(companion5, 8, composer5, R.string.bdx_book_detail_select_shelves, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    String stringResource5 = AppHelpers.stringResource(R.string.be2_pick_date, composer6);
                    CommonComposables.Text(stringResource5, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    String stringResource6 = AppHelpers.stringResource(R.string.bdx_action_cancel, composer7);
                    CommonComposables.Text(stringResource6, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Emits the icon from ChannelFactory.getIcon before the text, so this block
                    // produces two elements where most produce one.
                    IconComposables.Icon(ChannelFactory.getIcon(), null, null, 0L, composer8, 48, 12);
                    ModifierCompanion companion8 = ModifierCompanion.INSTANCE;
                    // Differs from the plain call in the sixth argument, FontWeights.EMPHASIZED,
                    // and in the trailing numbers 1572864, 0 and 262078. The same three
                    // differences appear in case 17.
                    CommonComposables.Text(ResourceStateKt.resolveString(companion8, 8, composer8, R.string.bdx_action_save, composer8), null, 0L, 0L, null, FontWeights.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, composer8, 1572864, 0, 262078);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    String stringResource7 = AppHelpers.stringResource(R.string.action_close, composer9);
                    CommonComposables.Text(stringResource7, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    String stringResource8 = AppHelpers.stringResource(R.string.ocr_scan_now, composer10);
                    CommonComposables.Text(stringResource8, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    String stringResource9 = AppHelpers.stringResource(R.string.add_book_pick_gallery, composer11);
                    CommonComposables.Text(stringResource9, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    String stringResource10 = AppHelpers.stringResource(R.string.add_book_url_cover, composer12);
                    CommonComposables.Text(stringResource10, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    String stringResource11 = AppHelpers.stringResource(R.string.bdx_book_detail_remove_cover, composer13);
                    // The colour is read from the composer through ThemeLocals.COLORS on every
                    // run, so it follows the ThemeColors currently provided, and the call throws
                    // ClassCastException if that value is not a ThemeColors. Its error field is a
                    // long.
                    long color = ((ThemeColors) composer13.consume(ThemeLocals.COLORS)).error;
                    // The colour goes in the third argument in place of 0L, and the last number
                    // becomes 262138 instead of 262142.
                    CommonComposables.Text(stringResource11, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262138);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    String stringResource12 = AppHelpers.stringResource(R.string.bdx_action_save, composer14);
                    CommonComposables.Text(stringResource12, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj2;
                int intValue15 = (Integer) obj3;
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    String stringResource13 = AppHelpers.stringResource(R.string.action_no, composer15);
                    CommonComposables.Text(stringResource13, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    String stringResource14 = AppHelpers.stringResource(R.string.bdx_action_cancel, composer16);
                    CommonComposables.Text(stringResource14, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
                    String stringResource15 = AppHelpers.stringResource(R.string.bdx_action_cancel, composer17);
                    CommonComposables.Text(stringResource15, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj2;
                int intValue18 = (Integer) obj3;
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16)) {
                    // Same resource lookup as the plain cases; only the Text call below adds the
                    // emphasized weight.
                    String stringResource16 = AppHelpers.stringResource(R.string.bdx_book_detail_confirm_decrease, composer18);
                    // Matches case 7's text call, FontWeights.EMPHASIZED with 1572864 and 262078,
                    // but has no icon before it.
                    CommonComposables.Text(stringResource16, null, 0L, 0L, null, FontWeights.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, composer18, 1572864, 0, 262078);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj2;
                int intValue19 = (Integer) obj3;
                if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    String stringResource17 = AppHelpers.stringResource(R.string.bdx_action_cancel, composer19);
                    // The colour here is the static ColorPalette.secondaryTint, not a value
                    // consumed from the composer as in case 12. It does not change with the
                    // provided theme, but the last number is the same 262138 used there.
                    CommonComposables.Text(stringResource17, null, ColorPalette.secondaryTint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262138);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj2;
                int intValue20 = (Integer) obj3;
                if (composer20.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16)) {
                    String stringResource18 = AppHelpers.stringResource(R.string.rf_format_paper, composer20);
                    // One of three format labels (cases 19, 21 and 22) that pass 2 as the tenth
                    // argument and 1 as the twelfth, with trailing numbers 0, 24960 and 241662.
                    // Keep the three in step if one changes.
                    CommonComposables.Text(stringResource18, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer20, 0, 24960, 241662);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj2;
                int intValue21 = (Integer) obj3;
                if (composer21.shouldExecute(intValue21 & 1, (intValue21 & 17) != 16)) {
                    String stringResource19 = AppHelpers.stringResource(R.string.cover_submit_send, composer21);
                    CommonComposables.Text(stringResource19, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj2;
                int intValue22 = (Integer) obj3;
                if (composer22.shouldExecute(intValue22 & 1, (intValue22 & 17) != 16)) {
                    String stringResource20 = AppHelpers.stringResource(R.string.rf_format_ebook, composer22);
                    // Same argument pattern as case 19, differing only in the resource.
                    CommonComposables.Text(stringResource20, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer22, 0, 24960, 241662);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj2;
                int intValue23 = (Integer) obj3;
                if (composer23.shouldExecute(intValue23 & 1, (intValue23 & 17) != 16)) {
                    String stringResource21 = AppHelpers.stringResource(R.string.rf_format_audio, composer23);
                    // Third case with the format-label argument pattern shared with 19 and 21.
                    CommonComposables.Text(stringResource21, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer23, 0, 24960, 241662);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj2;
                int intValue24 = (Integer) obj3;
                if (composer24.shouldExecute(intValue24 & 1, (intValue24 & 17) != 16)) {
                    String stringResource22 = AppHelpers.stringResource(R.string.bdx_action_save, composer24);
                    CommonComposables.Text(stringResource22, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj2;
                int intValue25 = (Integer) obj3;
                if (composer25.shouldExecute(intValue25 & 1, (intValue25 & 17) != 16)) {
                    String stringResource23 = AppHelpers.stringResource(R.string.bdx_action_cancel, composer25);
                    CommonComposables.Text(stringResource23, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj2;
                int intValue26 = (Integer) obj3;
                if (composer26.shouldExecute(intValue26 & 1, (intValue26 & 17) != 16)) {
                    // A plain label; the confirm and cancel pair that often sits beside it comes
                    // from other ids (27 and 28), not from this case.
                    String stringResource24 = AppHelpers.stringResource(R.string.rf_ebook_reopen_confirm, composer26);
                    CommonComposables.Text(stringResource24, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj2;
                int intValue27 = (Integer) obj3;
                if (composer27.shouldExecute(intValue27 & 1, (intValue27 & 17) != 16)) {
                    String stringResource25 = AppHelpers.stringResource(R.string.bdx_action_cancel, composer27);
                    CommonComposables.Text(stringResource25, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj2;
                int intValue28 = (Integer) obj3;
                if (composer28.shouldExecute(intValue28 & 1, (intValue28 & 17) != 16)) {
                    String stringResource26 = AppHelpers.stringResource(R.string.action_confirm, composer28);
                    CommonComposables.Text(stringResource26, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj2;
                int intValue29 = (Integer) obj3;
                if (composer29.shouldExecute(intValue29 & 1, (intValue29 & 17) != 16)) {
                    String stringResource27 = AppHelpers.stringResource(R.string.bdx_action_cancel, composer29);
                    CommonComposables.Text(stringResource27, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for any id outside 0 to 28. An unexpected id therefore still renders
            // action_cancel rather than failing, which can hide a wrong id passed to the
            // constructor.
            default:
                Composer composer30 = (Composer) obj2;
                int intValue30 = (Integer) obj3;
                if (composer30.shouldExecute(intValue30 & 1, (intValue30 & 17) != 16)) {
                    String stringResource28 = AppHelpers.stringResource(R.string.action_cancel, composer30);
                    CommonComposables.Text(stringResource28, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
