/*
 * Packs three unrelated composable bodies into one class, selected by which constructor is used.
 * Mode 0 draws a text button whose click handler is a SaveNoteAction. Mode 1 forwards strings, a
 * callback and a modifier to CatalogComponents.themedSheet. Mode 2 forwards sheet, style and
 * content arguments to SectionRow.render. All modes share eight untyped fields whose meaning
 * depends on the mode, and invoke casts them back, so each mode's casts must match what its
 * constructor stored. The constructors' trailing int arguments are not stored.
 */
package app.firefly.ui;

import app.calendar.CatalogComponents;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerKt;
import app.compose.MutableStateValue;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.lang.Unit;
import app.material.AppButton;
import app.material.ButtonColors;
import app.material.ButtonShape;
import app.material.SectionRow;
import app.material.SheetState;
import app.modifier.Modifier;
import app.style.ContentStyle;

import com.zalnelor.fireflybookdiary.data.Book;

public final class SectionContentLambda implements Function2 {

    public final int mode;

    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Used by all three modes: it is the save action's flag in mode 0 and a boolean argument in
     * the forwarded calls of modes 1 and 2.
     */
    public final boolean flag;
    /**
     * In mode 0, extra holds the BookViewModel and extraItem the Book. In modes 1 and 2 they hold
     * a String or a Function2, and a Function2 or a ContentStyle.
     */
    public final Object extra;
    public final Object extraItem;
    public final Object fourth;
    public final Object fifth;

    public SectionContentLambda(String first, String second, boolean flag, Function1 third, Modifier fourth, String fifth, String extra, Function2 extraItem, int ignored) { this.mode = 1; this.first = first; this.second = second; this.flag = flag; this.third = third; this.fourth = fourth; this.fifth = fifth; this.extra = extra; this.extraItem = extraItem; }
    public SectionContentLambda(SheetState first, Modifier second, ButtonColors third, ButtonShape fourth, Function2 fifth, Function2 extra, boolean flag, ContentStyle extraItem, int ignored) { this.mode = 2; this.first = first; this.second = second; this.third = third; this.fourth = fourth; this.fifth = fifth; this.extra = extra; this.flag = flag; this.extraItem = extraItem; }
    /**
     * The three first states go to first, second and third, the view model to extra, the book to
     * extraItem, and the last two states to fourth and fifth.
     */
    public SectionContentLambda(Book book, BookViewModel viewModel, MutableStateValue firstState, MutableStateValue secondState, MutableStateValue thirdState, MutableStateValue fourthState, MutableStateValue fifthState, boolean flag) { this.mode = 0; this.first = firstState; this.second = secondState; this.third = thirdState; this.flag = flag; this.extra = viewModel; this.extraItem = book; this.fourth = fourthState; this.fifth = fifthState; }

@Override

    public final Object invoke(Object p1, Object p2) {

        switch (mode) {
            case 0: {
                MutableStateValue firstState = (MutableStateValue) first;
                MutableStateValue secondState = (MutableStateValue) second;
                MutableStateValue thirdState = (MutableStateValue) third;
                BookViewModel viewModel = (BookViewModel) extra;
                Book book = (Book) extraItem;
                MutableStateValue fourthState = (MutableStateValue) fourth;
                MutableStateValue fifthState = (MutableStateValue) fifth;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean statesChanged = composer.changed(firstState) | composer.changed(secondState) | composer.changed(thirdState);
                    boolean flagValue = this.flag;
                    // The action is rebuilt when any of the first three states, the flag, the view
                    // model or the book changes; the fourth and fifth states are not checked.
                    boolean invalid = statesChanged | composer.changedBoolean(flagValue) | composer.changedAny(viewModel)
                            | composer.changedAny(book);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.INSTANCE) {
                        // SaveNoteAction takes fourthState ahead of the first three states, unlike
                        // the field order, so any reordering here must follow its parameter list.
                        SaveNoteAction action = new SaveNoteAction(book, viewModel, fourthState, firstState,
                                secondState, thirdState, fifthState, flagValue);
                        composer.updateRememberedValue(action);
                        remembered = action;
                    }
                    AppButton.renderTextButton((Function0) remembered, null, false, null, null, null,
                            ComposableSingletons3.composable97,
                            composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The incoming changed value is ignored, and a fixed value goes through
                // updateChangedFlags instead.
                CatalogComponents.themedSheet((String) first, (String) second, flag, (Function1) third, (Modifier) fourth,
                        (String) fifth, (String) extra, (Function2) extraItem, composer,
                        ComposerKt.updateChangedFlags(12585985));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SectionRow.render((SheetState) first, (Modifier) second, (ButtonColors) third, (ButtonShape) fourth,
                        (Function2) fifth, (Function2) extra, flag, (ContentStyle) extraItem, composer,
                        ComposerKt.updateChangedFlags(1));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            }
        }

    }
}
