/*
 * Packages the whole state and callback set of the add-book editor into one two-argument function
 * object. The constructor stores every value as given. invoke casts its first argument to n2.v_2
 * and forwards all stored fields, that composer and a flag value to BookScreens.AddBookScreen in a
 * single call. No field changes after construction, so each instance renders one fixed snapshot,
 * and new values on screen need a new instance.
 */
package app.firefly.ui;

import java.util.List;

/**
 * Fields are declared in the exact order that invoke passes them to BookScreens.AddBookScreen, so
 * adding, removing or reordering one must be mirrored in both the constructor and that call. Most
 * neighbours share the type String, List or kh.l_2, so a shifted argument still compiles but lands
 * on the wrong parameter.
 */
public final class BookEditorContent implements kh.p_2 {
    /**
     * readOnly, allowDelete, isFavorite, isSaving and isLoading are passed through untouched; this
     * class never branches on any of them.
     */
    public final boolean readOnly;
    public final boolean allowDelete;
    public final String title;
    /**
     * Callbacks come in two shapes: kh.a_2 fields such as onCancel take no argument (compare
     * StartSyncAction.invoke()), while kh.l_2 fields such as onTitleChange take one (compare
     * BookSaveResultHandler.invoke(Object)).
     */
    public final kh.a_2 onCancel;
    public final String subtitle;
    public final kh.l_2 onTitleChange;
    public final String author;
    public final kh.l_2 onAuthorChange;
    public final String publisher;
    public final kh.l_2 onPublisherChange;
    public final String isbn;
    public final kh.l_2 onIsbnChange;
    public final String language;
    public final kh.l_2 onLanguageChange;
    /**
     * The List fields are raw, so element types are not checked here; whatever the caller supplies
     * reaches AddBookScreen unchanged.
     */
    public final List genres;
    public final kh.l_2 onGenresChange;
    public final kh.a_2 onPickCover;
    public final String coverUrl;
    public final kh.l_2 onCoverChange;
    public final List tags;
    public final List notes;
    public final kh.l_2 onNotesChange;
    public final String startDate;
    public final String endDate;
    public final kh.l_2 onStartDateChange;
    public final kh.l_2 onEndDateChange;
    public final boolean isFavorite;
    public final String rating;
    public final kh.l_2 onRatingChange;
    public final List categories;
    public final List shelves;
    public final kh.l_2 onShelfChange;
    public final String progress;
    public final kh.l_2 onProgressChange;
    public final String review;
    public final kh.l_2 onReviewChange;
    public final List quotes;
    public final List highlights;
    public final kh.l_2 onQuotesChange;
    public final String format;
    public final kh.l_2 onFormatChange;
    public final boolean isSaving;
    public final String saveLabel;
    public final kh.l_2 onSave;
    public final boolean isLoading;
    public final String errorText;
    public final kh.l_2 onErrorDismiss;
    public final List authorOptions;
    public final List seriesOptions;
    public final List tagOptions;
    public final List formatOptions;
    public final kh.l_2 onSeriesChange;
    public final kh.l_2 onTagChange;
    public final List languageOptions;
    public final List shelfOptions;
    public final String deleteLabel;
    public final kh.l_2 onDelete;
    public final String shareText;
    public final kh.l_2 onShare;
    public final String moreLabel;
    public final kh.l_2 onMore;
    public final kh.a_2 onBack;
    public final kh.a_2 onConfirm;
    public final kh.a_2 onDismiss;
    public final String dialogTitle;
    public final String dialogMessage;
    public final String dialogButton;
    public final kh.l_2 onDialogResult;
    public final kh.a_2 onComplete;

    /**
     * The constructor only copies references: lists are kept by reference, so later changes the
     * caller makes to them show through, and null arguments are accepted and passed on as null.
     */
    public BookEditorContent(boolean readOnly, boolean allowDelete, String title, kh.a_2 onCancel, String subtitle, kh.l_2 onTitleChange, String author, kh.l_2 onAuthorChange, String publisher, kh.l_2 onPublisherChange, String isbn, kh.l_2 onIsbnChange, String language, kh.l_2 onLanguageChange, List genres, kh.l_2 onGenresChange, kh.a_2 onPickCover, String coverUrl, kh.l_2 onCoverChange, List tags, List notes, kh.l_2 onNotesChange, String startDate, String endDate, kh.l_2 onStartDateChange, kh.l_2 onEndDateChange, boolean isFavorite, String rating, kh.l_2 onRatingChange, List categories, List shelves, kh.l_2 onShelfChange, String progress, kh.l_2 onProgressChange, String review, kh.l_2 onReviewChange, List quotes, List highlights, kh.l_2 onQuotesChange, String format, kh.l_2 onFormatChange, boolean isSaving, String saveLabel, kh.l_2 onSave, boolean isLoading, String errorText, kh.l_2 onErrorDismiss, List authorOptions, List seriesOptions, List tagOptions, List formatOptions, kh.l_2 onSeriesChange, kh.l_2 onTagChange, List languageOptions, List shelfOptions, String deleteLabel, kh.l_2 onDelete, String shareText, kh.l_2 onShare, String moreLabel, kh.l_2 onMore, kh.a_2 onBack, kh.a_2 onConfirm, kh.a_2 onDismiss, String dialogTitle, String dialogMessage, String dialogButton, kh.l_2 onDialogResult, kh.a_2 onComplete, int flags) {
        this.readOnly = readOnly;
        this.allowDelete = allowDelete;
        this.title = title;
        this.onCancel = onCancel;
        this.subtitle = subtitle;
        this.onTitleChange = onTitleChange;
        this.author = author;
        this.onAuthorChange = onAuthorChange;
        this.publisher = publisher;
        this.onPublisherChange = onPublisherChange;
        this.isbn = isbn;
        this.onIsbnChange = onIsbnChange;
        this.language = language;
        this.onLanguageChange = onLanguageChange;
        this.genres = genres;
        this.onGenresChange = onGenresChange;
        this.onPickCover = onPickCover;
        this.coverUrl = coverUrl;
        this.onCoverChange = onCoverChange;
        this.tags = tags;
        this.notes = notes;
        this.onNotesChange = onNotesChange;
        this.startDate = startDate;
        this.endDate = endDate;
        this.onStartDateChange = onStartDateChange;
        this.onEndDateChange = onEndDateChange;
        this.isFavorite = isFavorite;
        this.rating = rating;
        this.onRatingChange = onRatingChange;
        this.categories = categories;
        this.shelves = shelves;
        this.onShelfChange = onShelfChange;
        this.progress = progress;
        this.onProgressChange = onProgressChange;
        this.review = review;
        this.onReviewChange = onReviewChange;
        this.quotes = quotes;
        this.highlights = highlights;
        this.onQuotesChange = onQuotesChange;
        this.format = format;
        this.onFormatChange = onFormatChange;
        this.isSaving = isSaving;
        this.saveLabel = saveLabel;
        this.onSave = onSave;
        this.isLoading = isLoading;
        this.errorText = errorText;
        this.onErrorDismiss = onErrorDismiss;
        this.authorOptions = authorOptions;
        this.seriesOptions = seriesOptions;
        this.tagOptions = tagOptions;
        this.formatOptions = formatOptions;
        this.onSeriesChange = onSeriesChange;
        this.onTagChange = onTagChange;
        this.languageOptions = languageOptions;
        this.shelfOptions = shelfOptions;
        this.deleteLabel = deleteLabel;
        this.onDelete = onDelete;
        this.shareText = shareText;
        this.onShare = onShare;
        this.moreLabel = moreLabel;
        this.onMore = onMore;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.dialogButton = dialogButton;
        this.onDialogResult = onDialogResult;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if invoke receives anything other than an n2.v_2 as
        // its first argument.
        n2.v_2 composer = (n2.v_2) composerArg;
        ((Number) changedArg).intValue();
        // The flag value comes from the fixed constant 805306369 through n2.b_2.t, not from
        // changedArg, which is converted to int above and then dropped; every invocation therefore
        // hands AddBookScreen the same flags.
        int changedFlags = n2.b_2.t(805306369);
        // The composer and the flags are appended after the last stored field, onComplete,
        // matching the trailing parameters of AddBookScreen.
        BookScreens.AddBookScreen(this.readOnly, this.allowDelete, this.title, this.onCancel, this.subtitle, this.onTitleChange, this.author, this.onAuthorChange, this.publisher, this.onPublisherChange, this.isbn, this.onIsbnChange, this.language, this.onLanguageChange, this.genres, this.onGenresChange, this.onPickCover, this.coverUrl, this.onCoverChange, this.tags, this.notes, this.onNotesChange, this.startDate, this.endDate, this.onStartDateChange, this.onEndDateChange, this.isFavorite, this.rating, this.onRatingChange, this.categories, this.shelves, this.onShelfChange, this.progress, this.onProgressChange, this.review, this.onReviewChange, this.quotes, this.highlights, this.onQuotesChange, this.format, this.onFormatChange, this.isSaving, this.saveLabel, this.onSave, this.isLoading, this.errorText, this.onErrorDismiss, this.authorOptions, this.seriesOptions, this.tagOptions, this.formatOptions, this.onSeriesChange, this.onTagChange, this.languageOptions, this.shelfOptions, this.deleteLabel, this.onDelete, this.shareText, this.onShare, this.moreLabel, this.onMore, this.onBack, this.onConfirm, this.onDismiss, this.dialogTitle, this.dialogMessage, this.dialogButton, this.onDialogResult, this.onComplete, composer, changedFlags);
        // Returns the same qg.m0_2.a object that every invoke in these files returns, so callers
        // get no data back from the call.
        return qg.m0_2.a;
    }
}
