/*
 * Click handler: it passes noteText's value through kotlin.text.o_2.z0 and toString. If anything
 * is left, it copies that text to noteTitle, clears saveError and tagText, and, for an existing
 * book, calls viewModel.updateTitle with the book id. saveInFlight is set to false on every call,
 * whether or not the text was empty.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveNoteAction implements Function0 {
    public final boolean isNew;
    public final BookViewModel viewModel;
    public final Book book;
    public final n2.g2_2 noteText;
    public final n2.g2_2 noteTitle;
    public final n2.g2_2 saveError;
    public final n2.g2_2 tagText;
    public final n2.g2_2 saveInFlight;

    public SaveNoteAction(Book book, BookViewModel viewModel, n2.g2_2 noteText, n2.g2_2 noteTitle, n2.g2_2 saveError,
            n2.g2_2 tagText, n2.g2_2 saveInFlight, boolean isNew) {
        this.isNew = isNew;
        this.viewModel = viewModel;
        this.book = book;
        this.noteText = noteText;
        this.noteTitle = noteTitle;
        this.saveError = saveError;
        this.tagText = tagText;
        this.saveInFlight = saveInFlight;
    }

    @Override
    public final Object invoke() {
        String text = kotlin.text.o_2.z0((String) noteText.getValue()).toString();
        // An empty result skips all updates, so title, error and tag keep their values. With isNew
        // true, the text is stored only in noteTitle, and the view model is not called.
        if (text.length() > 0) {
            noteTitle.setValue(text);
            saveError.setValue(null);
            tagText.setValue(null);
            if (!isNew) {
                int id = book.getId();
                this.viewModel.updateTitle(id, text);
            }
        }
        // This runs outside the length check, so saveInFlight returns to false even when nothing
        // was saved.
        Boolean done = Boolean.FALSE;
        saveInFlight.setValue(done);
        return Unit.INSTANCE;
    }
}
