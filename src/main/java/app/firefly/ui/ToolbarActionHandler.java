/*
 * Renders one fixed toolbar or form element per instance, chosen by kind: most kinds show a text
 * label from a string resource, and the rest show an icon whose content description is a string
 * resource. invoke takes the Composer and an Integer of flag bits, emits its element only when the
 * composer's E check passes, and otherwise calls skipToGroupEnd. kind is set once in the
 * constructor and never changes, so an instance always draws the same element. Several kinds draw
 * identical content, such as the back icon and the search icon.
 */
package app.firefly.ui;

import android.support.v4.media.session.h_2;
import androidx.camera.core.impl.utils.executor.i_2;
import com.zalnelor.fireflybookdiary.R;
import core.Unit;
import functions.Function2;
import glyphs.IconSource;
import app.material.ColorScheme;
import app.material.IconComposables;
import app.material.LocalColorScheme;
import app.material.TextComposables;
import navigation.Icons;
import app.resources.AppHelpers;
import app.compose.Composer;
import symbols.EmptyStateIcons;

public final class ToolbarActionHandler implements Function2 {

    /**
     * Values 0 to 28 select explicit cases; 29 and any other value, including negatives, fall to
     * the default branch, which shows the smart_library_shelf_add_books_title text.
     */
    public final int kind;

    /**
     * Stores kind with no range check, so an out-of-range kind is accepted and drawn by the
     * default branch.
     */
    public ToolbarActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or the casts throw; every branch returns the
     * shared Unit.INSTANCE held in unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 emits nothing: when E passes it simply returns, and otherwise it only calls
            // skipToGroupEnd.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Every case pairs bit 0 of the flags with whether the low two bits differ from 2;
                // flags 2 give 0 and false, while flags 3 give 1 and true.
                if (!composer.E(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kinds 1 to 5 are book-format and cover-type texts: the format label, not-specified,
            // the cover-type label, not-specified again, and the hard cover option.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.E(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The resolved string is passed with every styling argument left at null, 0 or
                    // false and 262142 as the final argument, the same call shape as every text
                    // case except kind 6.
                    TextComposables.text(AppHelpers.stringResource(R.string.rf_book_format_label, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Kinds 2 and 4 show the same bdx_label_not_specified string, but changing one case
            // does not affect the other.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.E(intValue3 & 1, (intValue3 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.bdx_label_not_specified, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.E(intValue4 & 1, (intValue4 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.bd36_cover_type_label, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.E(intValue5 & 1, (intValue5 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.bdx_label_not_specified, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.E(intValue6 & 1, (intValue6 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.be38_cover_type_hard, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Kind 6 is the only text case that sets a color: it reads the ColorScheme from
            // LocalColorScheme through consume and passes its field q as the third argument, with
            // 262138 as the final argument instead of 262142.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.E(intValue7 & 1, (intValue7 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.bdx_action_share, composer7), null, ((ColorScheme) composer7.consume(LocalColorScheme.key)).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262138);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Kind 7 shows the bdx_language_native_es string with default styling.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.E(intValue8 & 1, (intValue8 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.bdx_language_native_es, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Kinds 8, 17 and 26 draw identical back icons described by action_back; editing one
            // case does not change the others.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.E(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Icon calls take the image, the resolved content description, then null, 0L,
                    // the composer and the trailing 0, 12; every icon case uses this shape.
                    IconComposables.icon(Icons.back(), AppHelpers.stringResource(R.string.action_back, composer9), null, 0L, composer9, 0, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // Kind 9 draws the delete image from EmptyStateIcons, described by action_delete.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.E(intValue10 & 1, (intValue10 & 3) != 2)) {
                    IconComposables.icon(EmptyStateIcons.delete(), AppHelpers.stringResource(R.string.action_delete, composer10), null, 0L, composer10, 0, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            // Kinds 10 to 12 are notes texts: the dialog title, then the title-field and
            // text-field labels.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.E(intValue11 & 1, (intValue11 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.notes_dialog_title, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.E(intValue12 & 1, (intValue12 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.notes_field_title, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.E(intValue13 & 1, (intValue13 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.notes_field_text, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            // Kind 13 pairs IconSource.add with the generic action_add description, while kind 23
            // draws the same image described by book_detail_add_quote.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.E(intValue14 & 1, (intValue14 & 3) != 2)) {
                    IconComposables.icon(IconSource.add(), AppHelpers.stringResource(R.string.action_add, composer14), null, 0L, composer14, 0, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            // Kind 14 labels the notes search; kind 24 is the quotes counterpart, using
            // qn20_book_quotes_search_label.
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer15.E(intValue15 & 1, (intValue15 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.qn20_book_notes_search_label, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            // Kinds 15 and 25 are the same search icon, described by action_search.
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer16.E(intValue16 & 1, (intValue16 & 3) != 2)) {
                    IconComposables.icon(EmptyStateIcons.search(), AppHelpers.stringResource(R.string.action_search, composer16), null, 0L, composer16, 0, 12);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            // Kind 16 draws the image returned by h_2.x(), described by action_edit.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer17.E(intValue17 & 1, (intValue17 & 3) != 2)) {
                    IconComposables.icon(h_2.x(), AppHelpers.stringResource(R.string.action_edit, composer17), null, 0L, composer17, 0, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composer18.E(intValue18 & 1, (intValue18 & 3) != 2)) {
                    IconComposables.icon(Icons.back(), AppHelpers.stringResource(R.string.action_back, composer18), null, 0L, composer18, 0, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            // Kinds 18 and 19 label the quote filters: favorites only, and quotes with notes.
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composer19.E(intValue19 & 1, (intValue19 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.quotes_filter_only_favorites, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (composer20.E(intValue20 & 1, (intValue20 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.quotes_filter_with_notes, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            // Kind 20 draws the image from i_2.w(), described by book_quotes_sort_desc; kinds 21
            // and 22 then label the newest and oldest sort orders.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (composer21.E(intValue21 & 1, (intValue21 & 3) != 2)) {
                    IconComposables.icon(i_2.w(), AppHelpers.stringResource(R.string.book_quotes_sort_desc, composer21), null, 0L, composer21, 0, 12);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (composer22.E(intValue22 & 1, (intValue22 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.quotes_sort_newest, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (composer23.E(intValue23 & 1, (intValue23 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.quotes_sort_oldest, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (composer24.E(intValue24 & 1, (intValue24 & 3) != 2)) {
                    IconComposables.icon(IconSource.add(), AppHelpers.stringResource(R.string.book_detail_add_quote, composer24), null, 0L, composer24, 0, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (composer25.E(intValue25 & 1, (intValue25 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.qn20_book_quotes_search_label, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (composer26.E(intValue26 & 1, (intValue26 & 3) != 2)) {
                    IconComposables.icon(EmptyStateIcons.search(), AppHelpers.stringResource(R.string.action_search, composer26), null, 0L, composer26, 0, 12);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (composer27.E(intValue27 & 1, (intValue27 & 3) != 2)) {
                    IconComposables.icon(Icons.back(), AppHelpers.stringResource(R.string.action_back, composer27), null, 0L, composer27, 0, 12);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            // Kinds 27 and 28 show the smart library shelf's name and description texts.
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if (composer28.E(intValue28 & 1, (intValue28 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.smart_library_shelf_name, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if (composer29.E(intValue29 & 1, (intValue29 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.smart_library_shelf_description, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Covers kind 29 and every value outside 0 to 28.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if (composer30.E(intValue30 & 1, (intValue30 & 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.smart_library_shelf_add_books_title, composer30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    // When E returns false on the default path, nothing is drawn and the group is
                    // skipped.
                    composer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
