/*
 * Lays out the editable text part of a book detail form as a Compose content lambda: a title
 * field, an author field with suggestions, a spacing slot, then description and review fields.
 * Each field gets its current value and a change callback from the constructor. The parent owns
 * all state, and this class only passes edits back through those callbacks. The fields are emitted
 * in the same order on every composition. When the composer says the body need not run, the whole
 * group is skipped instead.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind;

import java.util.List;

import app.calendar.AutocompleteField;
import app.compose.Composer;
import app.functions.Function1;
import app.functions.Function3;
import app.lang.Unit;
import app.resources.AppHelpers;

public final class AuthorTitleFields implements Function3 {
    public final String title;
    public final Function1 onTitleChange;
    public final String author;
    public final Function1 onAuthorChange;
    public final List authorSuggestions;
    public final List knownAuthors;
    public final Function1 onAuthorSelected;
    /**
     * Passed with gapContent to showIconMessage, which is placed between the author field and the
     * description field.
     */
    public final int gap;
    public final Function1 gapContent;
    public final String description;
    public final Function1 onDescriptionChange;
    public final String review;
    public final Function1 onReviewChange;

    public AuthorTitleFields(String str, Function1 function1, String str2, Function1 function12, List list, List list2, Function1 function13, int i, Function1 function14, String str3, Function1 function15, String str4, Function1 function16) {
        this.title = str;
        this.onTitleChange = function1;
        this.author = str2;
        this.onAuthorChange = function12;
        this.authorSuggestions = list;
        this.knownAuthors = list2;
        this.onAuthorSelected = function13;
        this.gap = i;
        this.gapContent = function14;
        this.description = str3;
        this.onDescriptionChange = function15;
        this.review = str4;
        this.onReviewChange = function16;
    }

    @Override // app.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.e0_2 e0_2Var = (androidx.compose.foundation.layout.e0_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Calling getClass on the layout scope throws NullPointerException if it is null, before
        // anything is emitted.
        e0_2Var.getClass();
        // The third argument carries the changed flags. Bit 0 and whether bits 0 and 4 together
        // equal 16 decide whether the body runs. Otherwise skipToGroupEnd keeps the group from the
        // previous composition.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            String stringResource = AppHelpers.stringResource(R.string.bdx_book_detail_title_field, composer);
            BookDetailComposables.QuickSetHintField(title, onTitleChange, stringResource, 0, null, 0, null, composer, 0, 120);
            String stringResource2 = AppHelpers.stringResource(R.string.book_detail_author, composer);
            MetadataSuggestionKind metadataSuggestionKind = MetadataSuggestionKind.AUTHOR;
            // The author field is the only one that uses SuggestionField. It gets
            // MetadataSuggestionKind.AUTHOR, both the suggestion list and the known-author list,
            // and onAuthorSelected, which is separate from onAuthorChange for typed edits.
            AutocompleteField.SuggestionField(this.author, onAuthorChange, stringResource2, metadataSuggestionKind, authorSuggestions, knownAuthors, onAuthorSelected, null, 0, false, composer, 3072, 896);
            BookDetailComposables.showIconMessage(gap, gapContent, composer, 0);
            String stringResource3 = AppHelpers.stringResource(R.string.be2_description_label, composer);
            // The description and review fields differ from each other only in their label and in
            // the sixth argument, 4 here and 3 for review.
            BookDetailComposables.QuickSetHintField(description, onDescriptionChange, stringResource3, 0, null, 4, null, composer, 196608, 88);
            String stringResource4 = AppHelpers.stringResource(R.string.be2_review_label, composer);
            BookDetailComposables.QuickSetHintField(review, onReviewChange, stringResource4, 0, null, 3, null, composer, 196608, 88);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
