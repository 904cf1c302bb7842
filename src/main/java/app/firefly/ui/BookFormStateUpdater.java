/*
 * Copies a chosen TitleSuggestion into a book form held as observable states. invoke casts its
 * argument, writes suggestion values or blanks into the 22 value states in a fixed order, sets the
 * loading state through setVisibleFlag, and then calls the owning BookViewModel. The states are
 * shared with whoever built this object, so anything observing them sees the new values. Missing
 * publisher, year, page count, isbn, isbn10 and udc become empty strings. Title, author, cover
 * URL, bookType, workId and editionId are passed as they are, and coverState is set to null.
 */
package app.firefly.ui;

import compose.ObservableState;
import functions.OneArgFunction;
import core.Unit;

public final class BookFormStateUpdater implements OneArgFunction {
    public final BookViewModel owner;
    public final ObservableState titleState;
    public final ObservableState authorState;
    public final ObservableState publisherState;
    public final ObservableState coverState;
    public final ObservableState flagState;
    public final ObservableState summaryState;
    public final ObservableState subtitleState;
    public final ObservableState seriesState;
    public final ObservableState translatorState;
    public final ObservableState hiddenState;
    public final ObservableState languageState;
    public final ObservableState archivedState;
    public final ObservableState formatState;
    public final ObservableState pageCountState;
    public final ObservableState yearState;
    public final ObservableState isbnState;
    public final ObservableState ratingState;
    public final ObservableState tagsState;
    public final ObservableState dateState;
    public final ObservableState noteState;
    public final ObservableState urlState;
    public final ObservableState displayTitleState;
    public final ObservableState loadingState;

    /**
     * Arguments are stored by position: the first is the owning view model, and the next 23 fill
     * the fields from titleState to loadingState, so callers must pass them in exactly this
     * sequence.
     */
    public BookFormStateUpdater(BookViewModel bookViewModel, ObservableState observableState, ObservableState observableState2, ObservableState observableState3, ObservableState observableState4, ObservableState observableState5, ObservableState observableState6, ObservableState observableState7, ObservableState observableState8, ObservableState observableState9, ObservableState observableState10, ObservableState observableState11, ObservableState observableState12, ObservableState observableState13, ObservableState observableState14, ObservableState observableState15, ObservableState observableState16, ObservableState observableState17, ObservableState observableState18, ObservableState observableState19, ObservableState observableState20, ObservableState observableState21, ObservableState observableState22, ObservableState observableState23) {
        this.owner = bookViewModel;
        this.titleState = observableState;
        this.authorState = observableState2;
        this.publisherState = observableState3;
        this.coverState = observableState4;
        this.flagState = observableState5;
        this.summaryState = observableState6;
        this.subtitleState = observableState7;
        this.seriesState = observableState8;
        this.translatorState = observableState9;
        this.hiddenState = observableState10;
        this.languageState = observableState11;
        this.archivedState = observableState12;
        this.formatState = observableState13;
        this.pageCountState = observableState14;
        this.yearState = observableState15;
        this.isbnState = observableState16;
        this.ratingState = observableState17;
        this.tagsState = observableState18;
        this.dateState = observableState19;
        this.noteState = observableState20;
        this.urlState = observableState21;
        this.displayTitleState = observableState22;
        this.loadingState = observableState23;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // Anything other than a TitleSuggestion fails here with ClassCastException. A null passes
        // the cast and then fails on the first field read.
        TitleSuggestion titleSuggestion = (TitleSuggestion) obj;
        ObservableState observableState = this.titleState;
        String str = titleSuggestion.title;
        observableState.setValue(str);
        this.authorState.setValue(titleSuggestion.author);
        // The field named publisherState receives the suggestion's coverUrl, and coverState is
        // reset to null right after.
        this.publisherState.setValue(titleSuggestion.coverUrl);
        this.coverState.setValue(null);
        // A single Boolean.FALSE resets flagState, hiddenState and archivedState.
        Boolean bool = Boolean.FALSE;
        this.flagState.setValue(bool);
        String str2 = titleSuggestion.publisher;
        // A null publisher is stored as an empty string in summaryState.
        this.summaryState.setValue(str2 == null ? "" : str2);
        this.subtitleState.setValue("");
        this.seriesState.setValue("");
        this.translatorState.setValue("");
        this.hiddenState.setValue(bool);
        this.languageState.setValue("");
        this.archivedState.setValue(bool);
        this.formatState.setValue("");
        // pageCountState gets the year as text, so a year of 1999 becomes "1999" and a null year
        // becomes "". yearState below gets the page count the same way.
        Integer num = titleSuggestion.year;
        String num2 = num != null ? num.toString() : null;
        if (num2 == null) {
            num2 = "";
        }
        this.pageCountState.setValue(num2);
        Integer num3 = titleSuggestion.pageCount;
        String num4 = num3 != null ? num3.toString() : null;
        this.yearState.setValue(num4 != null ? num4 : "");
        // bookType, workId and editionId go in unchanged, so null can reach these three states.
        this.isbnState.setValue(titleSuggestion.bookType);
        this.ratingState.setValue(titleSuggestion.workId);
        this.tagsState.setValue(titleSuggestion.editionId);
        // isbn, isbn10 and udc go to dateState, noteState and urlState, each with null turned into
        // an empty string.
        String str3 = titleSuggestion.isbn;
        this.dateState.setValue(str3 == null ? "" : str3);
        String str4 = titleSuggestion.isbn10;
        this.noteState.setValue(str4 == null ? "" : str4);
        String str5 = titleSuggestion.udc;
        this.urlState.setValue(str5 != null ? str5 : "");
        // displayTitleState gets the same title string written to titleState.
        this.displayTitleState.setValue(str);
        // The owner is notified only after every state has been written and the loading flag set.
        CalendarScreensKt.setVisibleFlag(this.loadingState, true);
        this.owner.onSuggestionSelected();
        return Unit.instance;
    }
}
