/*
 * Provides a column-scoped composable body with two sections chosen by `kind`. Kind 0 shows a
 * muted message about missing editions, picking one of two texts from the book's ISBN, followed by
 * a full-width outlined button that runs `onClick`. Any other kind renders a shelf card whose
 * subtitle is either an "empty" string or text built from the book's collections. Both branches
 * return early through `skipToGroupEnd` when the composer reports nothing to execute.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.s2_2;
import app.compose.Composer;
import app.functions.Function0;
import app.functions.Function3;
import app.material.AppButton;
import app.material.AppTypography;
import app.material.ColorScheme;
import app.material.LocalColorScheme;
import app.material.LocalTypography;
import app.material.TextComposables;
import app.resources.AppHelpers;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.Book;
import composables.ComposableLambda;
import core.Unit;
import shapes.Shape;
import shapes.ShapeDefaults;
import strings.PaintFactory;
import style.TextStyle;
import ui.Modifier;
import ui.ModifierCompanion;
import units.TextUnits;

public final class BookDetailSectionComposable implements Function3 {

    /**
     * 0 selects the no-editions section; any other value selects the shelves card.
     */
    public final int kind;

    public final Book book;
    /**
     * The same callback is used by the outlined button in kind 0 and by `ShelfCard` in other
     * kinds.
     */
    public final Function0 onClick;

    public BookDetailSectionComposable(Book book, Function0 onClick, int kind) {
        this.kind = kind;
        this.book = book;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Book book = this.book;
        switch (kind) {
            case 0:
                e0_2 columnScope = (e0_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                columnScope.getClass();
                // The low bit and the `(flags & 17) != 16` test are handed to `shouldExecute`. For
                // example, flags 16 give 0 and false, and flags 17 give 1 and true. When it
                // returns false, nothing below runs for this pass.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Key and resource are switched as a pair, so each message is looked up under its
                // own group key.
                int groupKey = -1821233725;
                int messageRes = R.string.bd13610_no_editions_body;
                String isbn = book.getIsbn();
                // A null ISBN, or one for which `o_2.h0` returns true, selects key -1821343589 and
                // the without-ISBN text.
                if (isbn == null || kotlin.text.o_2.h0(isbn)) {
                    groupKey = -1821343589;
                    messageRes = R.string.bd13610_no_editions_without_isbn;
                }
                String message = PaintFactory.groupedString(composer, groupKey, messageRes, composer);
                // Style and colour are read from the typography and colour-scheme locals of the
                // current composition, not captured in the object.
                TextStyle bodyStyle = ((AppTypography) composer.consume(LocalTypography.local)).bodyStyle;
                TextComposables.text(message, null, ((ColorScheme) composer.consume(LocalColorScheme.local)).mutedText, 0L, null, null, 0L, null,
                        TextUnits.sp(20), 0, false, 0, 0, bodyStyle, composer, 0, 48, 129018);
                androidx.compose.foundation.layout.k_2.e(s2_2.g(ModifierCompanion.INSTANCE, 12), composer);
                Shape shape = ShapeDefaults.rounded(16);
                Modifier fullWidth = s2_2.e(ModifierCompanion.INSTANCE, 1.0f);
                ComposableLambda buttonContent = ComposableSingletons3.noEditionsButton;
                // The button's content comes from the shared
                // `ComposableSingletons3.noEditionsButton`, so only the click action, width and
                // 16-unit rounded shape vary per book.
                AppButton.outlinedButton(onClick, fullWidth, false, shape, null, null, null, buttonContent, composer, 805306416, 500);
                return unit;
            default:
                e0_2 shelfScope = (e0_2) scopeArg;
                Composer shelfComposer = (Composer) composerArg;
                int shelfFlags = (Integer) flagsArg;
                shelfScope.getClass();
                if (!shelfComposer.shouldExecute(shelfFlags & 1, (shelfFlags & 17) != 16)) {
                    shelfComposer.skipToGroupEnd();
                    return unit;
                }
                String stringResource = AppHelpers.stringResource(R.string.bd31_more_shelves_title, shelfComposer);
                String subtitle;
                // Each branch is tied to its own group key: `groupedString` gets 855169542, and
                // the else branch opens and closes 855172420 before building the subtitle.
                if (book.getCollections().isEmpty()) {
                    subtitle = PaintFactory.groupedString(shelfComposer, 855169542, R.string.bd31_more_shelves_empty, shelfComposer);
                } else {
                    shelfComposer.startReplaceGroup(855172420);
                    shelfComposer.endReplaceGroup();
                    // The book's collections, passed to `p_2.u0` with 63 and four nulls, produce
                    // the subtitle shown for a non-empty shelf list.
                    subtitle = kotlin.collections.p_2.u0(book.getCollections(), null, null, null, null, 63);
                }
                // The icon is fixed, and the title comes from `bd31_more_shelves_title`.
                BookDetailComposables.ShelfCard(R.drawable.ic_firefly_shelf_firefly, stringResource, subtitle, onClick, shelfComposer, 0);
                return unit;
        }
    }
}
