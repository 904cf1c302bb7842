/*
 * Bundles the values and change callbacks for a book's detail menu into one two-argument function
 * object. The constructor stores each argument once. invoke casts its first argument to n2.v_2,
 * turns the three trailing ints into flag values through n2.b_2.t, and forwards everything in
 * declaration order to BookDetailComposables.MenuSection. Unlike BookEditorContent, notes here is
 * a single String rather than a List.
 */
package app.firefly.ui;

import java.util.List;

/**
 * Field order must match the parameter order of MenuSection, because invoke passes the fields by
 * position. Many neighbours share a type, so a reordering still compiles but feeds values into the
 * wrong slots.
 */
public final class BookSettingsContent implements kh.p_2 {
    public final String title;
    public final kh.l_2 onTitleChange;
    public final String isbn;
    public final kh.l_2 onIsbnChange;
    public final String language;
    public final kh.l_2 onLanguageChange;
    public final String coverUrl;
    public final kh.l_2 onCoverChange;
    public final List genres;
    public final List tags;
    public final kh.l_2 onTagsChange;
    public final String startDate;
    public final kh.l_2 onStartDateChange;
    public final String endDate;
    public final kh.l_2 onEndDateChange;
    public final List shelves;
    public final List categories;
    public final kh.l_2 onShelfChange;
    public final String progress;
    public final kh.l_2 onProgressChange;
    public final String rating;
    public final kh.l_2 onRatingChange;
    public final String review;
    public final kh.l_2 onReviewChange;
    public final List quotes;
    public final List highlights;
    public final kh.l_2 onQuotesChange;
    public final String format;
    public final kh.l_2 onFormatChange;
    public final String notes;
    public final kh.l_2 onNotesChange;
    public final String source;
    public final kh.l_2 onSourceChange;
    /**
     * status and statusLabel are two separate strings that share one callback, onStatusChange;
     * nothing here keeps them consistent with each other.
     */
    public final String status;
    public final String statusLabel;
    public final kh.l_2 onStatusChange;
    /**
     * These three ints are never drawn here; each one becomes a flag argument in invoke, and the
     * constructor checks no range on them.
     */
    public final int fontSizeRes;
    public final int paddingRes;
    public final int spacingRes;

    /**
     * References are stored as given, with no copying and no null checks, so changes the caller
     * makes to the lists stay visible through this object.
     */
    public BookSettingsContent(String title, kh.l_2 onTitleChange, String isbn, kh.l_2 onIsbnChange, String language, kh.l_2 onLanguageChange, String coverUrl, kh.l_2 onCoverChange, List genres, List tags, kh.l_2 onTagsChange, String startDate, kh.l_2 onStartDateChange, String endDate, kh.l_2 onEndDateChange, List shelves, List categories, kh.l_2 onShelfChange, String progress, kh.l_2 onProgressChange, String rating, kh.l_2 onRatingChange, String review, kh.l_2 onReviewChange, List quotes, List highlights, kh.l_2 onQuotesChange, String format, kh.l_2 onFormatChange, String notes, kh.l_2 onNotesChange, String source, kh.l_2 onSourceChange, String status, String statusLabel, kh.l_2 onStatusChange, int fontSizeRes, int paddingRes, int spacingRes) {
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.isbn = isbn;
        this.onIsbnChange = onIsbnChange;
        this.language = language;
        this.onLanguageChange = onLanguageChange;
        this.coverUrl = coverUrl;
        this.onCoverChange = onCoverChange;
        this.genres = genres;
        this.tags = tags;
        this.onTagsChange = onTagsChange;
        this.startDate = startDate;
        this.onStartDateChange = onStartDateChange;
        this.endDate = endDate;
        this.onEndDateChange = onEndDateChange;
        this.shelves = shelves;
        this.categories = categories;
        this.onShelfChange = onShelfChange;
        this.progress = progress;
        this.onProgressChange = onProgressChange;
        this.rating = rating;
        this.onRatingChange = onRatingChange;
        this.review = review;
        this.onReviewChange = onReviewChange;
        this.quotes = quotes;
        this.highlights = highlights;
        this.onQuotesChange = onQuotesChange;
        this.format = format;
        this.onFormatChange = onFormatChange;
        this.notes = notes;
        this.onNotesChange = onNotesChange;
        this.source = source;
        this.onSourceChange = onSourceChange;
        this.status = status;
        this.statusLabel = statusLabel;
        this.onStatusChange = onStatusChange;
        this.fontSizeRes = fontSizeRes;
        this.paddingRes = paddingRes;
        this.spacingRes = spacingRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n2.v_2 composer = (n2.v_2) composerArg;
        ((Number) changedArg).intValue();
        // Only the first value has its lowest bit forced on: fontSizeRes 6 becomes 7 before
        // conversion and 7 stays 7, while paddingRes and spacingRes go through unchanged.
        int changedFlags = n2.b_2.t(this.fontSizeRes | 1);
        int changedFlags2 = n2.b_2.t(this.paddingRes);
        int changedFlags3 = n2.b_2.t(this.spacingRes);
        // The composer and the three converted values follow the last stored field,
        // onStatusChange, in that order.
        BookDetailComposables.MenuSection(this.title, this.onTitleChange, this.isbn, this.onIsbnChange, this.language, this.onLanguageChange, this.coverUrl, this.onCoverChange, this.genres, this.tags, this.onTagsChange, this.startDate, this.onStartDateChange, this.endDate, this.onEndDateChange, this.shelves, this.categories, this.onShelfChange, this.progress, this.onProgressChange, this.rating, this.onRatingChange, this.review, this.onReviewChange, this.quotes, this.highlights, this.onQuotesChange, this.format, this.onFormatChange, this.notes, this.onNotesChange, this.source, this.onSourceChange, this.status, this.statusLabel, this.onStatusChange, composer, changedFlags, changedFlags2, changedFlags3);
        return qg.m0_2.a;
    }
}
