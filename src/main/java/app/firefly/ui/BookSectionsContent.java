/*
 * Draws a gradient card headed by a section label, in one of two modes chosen by constructor
 * parameter order. Mode 0 uses the book_detail_notes label and mode 1 uses the quotes_title label.
 * Both modes take the card's subtitle from the title of the Book held in bookState. When there is
 * no book or no title, they fall back to a resource string. Mode 0 fills one content slot from the
 * note text and editing states plus the action callback. Mode 1 fills two slots: one from the
 * action callback alone and one from the two note states.
 */
package app.firefly.ui;

import app.calendar.Components;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.ui.calendar.SettingsSectionLambda;
import app.ui.ComposeLambda;
import core.Unit;
import app.functions.Function0;
import functions.Function2;
import app.resources.AppHelpers;
import lambdas.ComposableLambdas;
import paint.PaintFactory;
import app.compose.Composer;
import app.compose.MutableStateValue;
import app.compose.State;

public final class BookSectionsContent implements Function2 {
    public final int variant;
    public final MutableStateValue noteEditing;
    public final MutableStateValue noteText;
    public final Function0 onAction;
    public final State bookState;

    /**
     * Parameter order (state, state, state, callback) selects mode 0.
     */
    public BookSectionsContent(MutableStateValue mutableStateValue, MutableStateValue mutableStateValue2, MutableStateValue mutableStateValue3, Function0 function0) {
        this.variant = 0;
        this.bookState = mutableStateValue;
        this.noteText = mutableStateValue2;
        this.noteEditing = mutableStateValue3;
        this.onAction = function0;
    }

    /**
     * Parameter order (state, callback, state, state) selects mode 1; the same four fields are
     * filled as in the other constructor.
     */
    public BookSectionsContent(MutableStateValue mutableStateValue, Function0 function0, MutableStateValue mutableStateValue2, MutableStateValue mutableStateValue3) {
        this.variant = 1;
        this.bookState = mutableStateValue;
        this.onAction = function0;
        this.noteText = mutableStateValue2;
        this.noteEditing = mutableStateValue3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer Composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Draws only when shouldExecute agrees: bit 0 of the flags, and whether the low
                // two bits differ from 2.
                if (Composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.book_detail_notes, Composer);
                    // A null Book and a Book with a null title both lead to the fallback branch.
                    Book book = (Book) this.bookState.getValue();
                    String title = book != null ? book.getTitle() : null;
                    if (title != null) {
                        // With a real title, an empty group is opened and closed under a key
                        // different from the one the fallback call receives.
                        Composer.startReplaceableGroup(1327391675);
                        Composer.endReplaceableGroup();
                    } else {
                        title = PaintFactory.stringWithFallback(Composer, 1327392140, com.zalnelor.fireflybookdiary.R.string.qn20_book_notes_subtitle_fallback, Composer);
                    }
                    // The trailing content slot is null here, so this card shows only the single
                    // ComposeLambda slot.
                    Components.GradientCard(stringResource, null, title, true, 0, ComposableLambdas.composableLambda(366253177, new ComposeLambda(this.noteText, this.noteEditing, this.onAction, 13), Composer), null, Composer, 199680, 82);
                } else {
                    Composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer Composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (Composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String stringResource2 = AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.quotes_title, Composer2);
                    Book book2 = (Book) this.bookState.getValue();
                    String title2 = book2 != null ? book2.getTitle() : null;
                    if (title2 != null) {
                        Composer2.startReplaceableGroup(-1811558562);
                        Composer2.endReplaceableGroup();
                    } else {
                        title2 = PaintFactory.stringWithFallback(Composer2, -1811558097, com.zalnelor.fireflybookdiary.R.string.book_quotes_header_fallback_title, Composer2);
                    }
                    // Unlike mode 0, this card gets two lambda slots, one built only from the
                    // action callback and one from the note states.
                    Components.GradientCard(stringResource2, null, title2, true, 0, ComposableLambdas.composableLambda(-986622404, new SettingsSectionLambda(13, this.onAction), Composer2), ComposableLambdas.composableLambda(902872819, new FireflyContentLambda(this.noteText, this.noteEditing, 4), Composer2), Composer2, 1772544, 18);
                } else {
                    Composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
