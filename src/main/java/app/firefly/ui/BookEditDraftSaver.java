/*
 * Runs as a coroutine body that reconciles the book edit form with the stored book and then saves
 * a draft. When enabled, invokeSuspend builds a BookEditDraft from every form state, merges it
 * with the book through mergeRepository and writes each merged value back into its state. It then
 * makes the book-derived draft the new draftState baseline and hands viewModel.saveEditDraft the
 * merged draft, marked against that baseline. create builds a fresh instance holding the same
 * book, id, flag and state references, and invoke runs that instance at once with Unit.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookEditDraft;
import app.compose.MutableStateValue;
import continuation.Continuation2;
import core.Unit;
import coroutine.CoroutineScope;
import functions.Function2;
import suspending.SuspendLambda;

public final class BookEditDraftSaver extends SuspendLambda implements Function2 {
    /**
     * The stored book, used both for the baseline draft and for the merge in invokeSuspend.
     */
    public final Book book;
    /**
     * Key under which saveEditDraft stores the draft.
     */
    public final int bookId;
    public final MutableStateValue ratingState;
    public final MutableStateValue bookStatusState;
    public final MutableStateValue descriptionState;
    public final MutableStateValue reviewTextState;
    public final MutableStateValue titleState;
    public final MutableStateValue authorState;
    public final MutableStateValue publisherState;
    public final MutableStateValue pageCountState;
    public final MutableStateValue startPageState;
    public final MutableStateValue yearState;
    public final MutableStateValue localCoverPathState;
    public final MutableStateValue coverUrlState;
    public final MutableStateValue languageCodeState;
    public final MutableStateValue genreState;
    public final MutableStateValue tagsState;
    public final MutableStateValue collectionsState;
    public final MutableStateValue isbnState;
    public final MutableStateValue isbn10State;
    public final MutableStateValue udcState;
    public final MutableStateValue ageMinState;
    public final MutableStateValue coverTypeState;
    public final MutableStateValue seriesState;
    public final MutableStateValue seriesNumberState;
    public final MutableStateValue bookTypeState;
    public final MutableStateValue ebookProgressState;
    public final MutableStateValue audioCurrentMinuteState;
    public final MutableStateValue audioTotalMinutesState;
    public final MutableStateValue translatorsState;
    public final MutableStateValue currentPageState;
    public final MutableStateValue startDateState;
    public final MutableStateValue finishDateState;
    public final MutableStateValue completionPrecisionState;
    /**
     * Read as one input when the draft is built, then overwritten with the book-derived draft, so
     * it holds the baseline for the next pass.
     */
    public final MutableStateValue draftState;
    public final BookViewModel viewModel;
    /**
     * When false, invokeSuspend returns Unit without writing any state or saving anything.
     */
    public final boolean enabled;

    /**
     * The argument order differs from the field order; create passes the values back in this
     * constructor's order, so a new state must go at the same position in both places.
     */
    public BookEditDraftSaver(boolean enabled, BookViewModel viewModel, int bookId, Book book, MutableStateValue titleState, MutableStateValue authorState, MutableStateValue descriptionState, MutableStateValue reviewTextState, MutableStateValue ratingState, MutableStateValue pageCountState, MutableStateValue startPageState, MutableStateValue currentPageState, MutableStateValue publisherState, MutableStateValue tagsState, MutableStateValue collectionsState, MutableStateValue bookStatusState, MutableStateValue yearState, MutableStateValue isbnState, MutableStateValue isbn10State, MutableStateValue udcState, MutableStateValue genreState, MutableStateValue bookTypeState, MutableStateValue ebookProgressState, MutableStateValue audioCurrentMinuteState, MutableStateValue audioTotalMinutesState, MutableStateValue coverTypeState, MutableStateValue seriesState, MutableStateValue seriesNumberState, MutableStateValue ageMinState, MutableStateValue translatorsState, MutableStateValue languageCodeState, MutableStateValue coverUrlState, MutableStateValue localCoverPathState, MutableStateValue startDateState, MutableStateValue finishDateState, MutableStateValue completionPrecisionState, MutableStateValue draftState, Continuation2 completion) {
        // The 2 matches the two arguments that invoke receives, a scope and a continuation.
        super(2, completion);
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.bookId = bookId;
        this.book = book;
        this.titleState = titleState;
        this.authorState = authorState;
        this.descriptionState = descriptionState;
        this.reviewTextState = reviewTextState;
        this.ratingState = ratingState;
        this.pageCountState = pageCountState;
        this.startPageState = startPageState;
        this.currentPageState = currentPageState;
        this.publisherState = publisherState;
        this.tagsState = tagsState;
        this.collectionsState = collectionsState;
        this.bookStatusState = bookStatusState;
        this.yearState = yearState;
        this.isbnState = isbnState;
        this.isbn10State = isbn10State;
        this.udcState = udcState;
        this.genreState = genreState;
        this.bookTypeState = bookTypeState;
        this.ebookProgressState = ebookProgressState;
        this.audioCurrentMinuteState = audioCurrentMinuteState;
        this.audioTotalMinutesState = audioTotalMinutesState;
        this.coverTypeState = coverTypeState;
        this.seriesState = seriesState;
        this.seriesNumberState = seriesNumberState;
        this.ageMinState = ageMinState;
        this.translatorsState = translatorsState;
        this.languageCodeState = languageCodeState;
        this.coverUrlState = coverUrlState;
        this.localCoverPathState = localCoverPathState;
        this.startDateState = startDateState;
        this.finishDateState = finishDateState;
        this.completionPrecisionState = completionPrecisionState;
        this.draftState = draftState;
    }

    /**
     * The scope argument is ignored; the new instance gets the same state objects, so its writes
     * land in the states this instance holds.
     */
    @Override
    public final Continuation2 create(Object object, Continuation2 completion) {
        MutableStateValue completionPrecisionState = this.completionPrecisionState;
        MutableStateValue draftState = this.draftState;
        BookEditDraftSaver saver;
        saver = new BookEditDraftSaver(enabled, viewModel, bookId, book, titleState, authorState, descriptionState, reviewTextState, ratingState, pageCountState, startPageState, currentPageState, publisherState, tagsState, collectionsState, bookStatusState, yearState, isbnState, isbn10State, udcState, genreState, bookTypeState, ebookProgressState, audioCurrentMinuteState, audioTotalMinutesState, coverTypeState, seriesState, seriesNumberState, ageMinState, translatorsState, languageCodeState, coverUrlState, localCoverPathState, startDateState, finishDateState, completionPrecisionState, draftState, completion);
        return saver;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        BookEditDraftSaver saver;
        // The scope is cast before create is called, so an argument that is not a CoroutineScope
        // throws ClassCastException even though create never reads it.
        saver = (BookEditDraftSaver)this.create((CoroutineScope)coroutineScope, (Continuation2)completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend returns Unit on every path that completes, so dropping its result and
        // returning Unit loses nothing.
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.camera.core.impl.utils.f_2.M(result);
        boolean enabled = this.enabled;
        Object unit = Unit.INSTANCE;
        if (!enabled) {
            return unit;
        }
        MutableStateValue precisionState = this.completionPrecisionState;
        MutableStateValue savedDraftState = this.draftState;
        // Dirty field names joined with commas; the result is not used.
        kotlin.collections.p_2.u0(kotlin.collections.p_2.H0((Iterable)BookDetailComposables.buildBookEditDraft(this.titleState, this.authorState, this.descriptionState, this.reviewTextState, this.ratingState, this.pageCountState, this.startPageState, this.currentPageState, this.publisherState, this.tagsState, this.collectionsState, this.bookStatusState, this.yearState, this.isbnState, this.isbn10State, this.udcState, this.genreState, this.bookTypeState, this.ebookProgressState, this.audioCurrentMinuteState, this.audioTotalMinutesState, this.coverTypeState, this.seriesState, this.seriesNumberState, this.ageMinState, this.translatorsState, this.languageCodeState, this.coverUrlState, this.localCoverPathState, this.startDateState, this.finishDateState, precisionState, savedDraftState).getDirtyFields()), ",", null, null, null, 62);
        // Taken from the unmodified book before any state is written; it is both the new baseline
        // and the reference for the dirty fields.
        BookEditDraft baseDraft = BookEditDraft.Companion.fromBook(this.book);
        // Built from the states as they are now, including the old draftState, then merged with
        // the book; the writes below do not change it, because it is already built.
        BookEditDraft draft = BookDetailComposables.buildBookEditDraft(this.titleState, this.authorState, this.descriptionState, this.reviewTextState, this.ratingState, this.pageCountState, this.startPageState, this.currentPageState, this.publisherState, this.tagsState, this.collectionsState, this.bookStatusState, this.yearState, this.isbnState, this.isbn10State, this.udcState, this.genreState, this.bookTypeState, this.ebookProgressState, this.audioCurrentMinuteState, this.audioTotalMinutesState, this.coverTypeState, this.seriesState, this.seriesNumberState, this.ageMinState, this.translatorsState, this.languageCodeState, this.coverUrlState, this.localCoverPathState, this.startDateState, this.finishDateState, this.completionPrecisionState, this.draftState).mergeRepository(this.book);
        // Each state is overwritten with the merged draft's value for it, so the form now shows
        // the merged result.
        this.titleState.setValue(draft.getTitle());
        this.authorState.setValue(draft.getAuthor());
        this.descriptionState.setValue(draft.getDescription());
        this.reviewTextState.setValue(draft.getReviewText());
        // The rating is an Integer that may be null, and it is stored as is.
        Integer rating = draft.getRating();
        this.ratingState.setValue(rating);
        this.pageCountState.setValue(draft.getPageCountString());
        this.startPageState.setValue(draft.getStartPageString());
        this.currentPageState.setValue(draft.getCurrentPageString());
        this.publisherState.setValue(draft.getPublisher());
        this.tagsState.setValue(draft.getTagsInput());
        this.collectionsState.setValue(draft.getCollectionsInput());
        // Status, type, cover type, language code and dates are set exactly as the draft returns
        // them.
        this.bookStatusState.setValue(draft.getBookStatus());
        this.yearState.setValue(draft.getYearString());
        this.isbnState.setValue(draft.getIsbnInput());
        this.isbn10State.setValue(draft.getIsbn10Input());
        this.udcState.setValue(draft.getUdcInput());
        this.genreState.setValue(draft.getGenreInput());
        this.bookTypeState.setValue(draft.getBookType());
        this.ebookProgressState.setValue(draft.getEbookProgressPercentString());
        this.audioCurrentMinuteState.setValue(draft.getAudioCurrentMinuteString());
        this.audioTotalMinutesState.setValue(draft.getAudioTotalMinutesString());
        this.coverTypeState.setValue(draft.getCoverType());
        this.seriesState.setValue(draft.getSeriesInput());
        this.seriesNumberState.setValue(draft.getSeriesNumberString());
        this.ageMinState.setValue(draft.getAgeMinString());
        this.translatorsState.setValue(draft.getTranslatorsInput());
        this.languageCodeState.setValue(draft.getLanguageCode());
        this.coverUrlState.setValue(draft.getCoverUrl());
        this.localCoverPathState.setValue(draft.getLocalCoverPath());
        this.startDateState.setValue(draft.getStartDate());
        this.finishDateState.setValue(draft.getFinishDate());
        this.completionPrecisionState.setValue(draft.getCompletionDatePrecision());
        // This must come after the build above, which reads draftState; moving it earlier would
        // make this pass build against the book-derived draft instead of the previous baseline.
        this.draftState.setValue(baseDraft);
        // Saves the merged draft under bookId, with its dirty fields computed against the
        // book-derived baseline.
        this.viewModel.saveEditDraft(this.bookId, draft.withDirtyFieldsComparedTo(baseDraft));
        return unit;
    }
}
