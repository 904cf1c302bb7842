/*
 * Resets an entry form to defaults. It writes the given title and two fixed times into the time
 * holders, then picks a book: the one in bookState, or else whatever p_2.o0 returns from the
 * booksState list. From that book it derives a starting page, stores the page twice as text,
 * stores the book's id and title, and finally sets enabledState to true. Each call overwrites
 * every holder except bookState and booksState, so running it again repeats the reset.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;

import java.util.List;

public final class DefaultEntryFormInit implements kh.a_2 {

    public final String defaultTitle;
    public final n2.g2_2 startTimeState;
    public final n2.g2_2 endTimeState;
    public final n2.g2_2 reminderTimeState;
    public final n2.q4_2 bookState;
    public final n2.g2_2 booksState;
    public final n2.g2_2 pageText;
    public final n2.g2_2 pageNumberText;
    public final n2.g2_2 bookIdState;
    public final n2.g2_2 bookTitleState;
    public final n2.g2_2 enabledState;

    public DefaultEntryFormInit(String defaultTitle,
                         n2.g2_2 startTimeState,
                         n2.g2_2 endTimeState,
                         n2.g2_2 reminderTimeState,
                         n2.q4_2 bookState,
                         n2.g2_2 booksState,
                         n2.g2_2 pageText,
                         n2.g2_2 pageNumberText,
                         n2.g2_2 bookIdState,
                         n2.g2_2 bookTitleState,
                         n2.g2_2 enabledState) {
        this.defaultTitle = defaultTitle;
        this.startTimeState = startTimeState;
        this.endTimeState = endTimeState;
        this.reminderTimeState = reminderTimeState;
        this.bookState = bookState;
        this.booksState = booksState;
        this.pageText = pageText;
        this.pageNumberText = pageNumberText;
        this.bookIdState = bookIdState;
        this.bookTitleState = bookTitleState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        // startTimeState receives defaultTitle rather than a time constant; only the two holders
        // after it get fixed times.
        this.startTimeState.setValue(this.defaultTitle);
        this.endTimeState.setValue("18:00");
        this.reminderTimeState.setValue("18:30");
        Book selectedBook = (Book) this.bookState.getValue();
        if (selectedBook == null) {
            // booksState must hold a List. If this also yields null, the page falls back to 1, the
            // id to null and the title to an empty string.
            selectedBook = (Book) kotlin.collections.p_2.o0((List) this.booksState.getValue());
        }
        int defaultPage;
        if (selectedBook != null) {
            Integer currentPage;
            // Resume at currentPage when it is positive, otherwise at startPage, but never below
            // the larger of startPage and 1. With startPage 10 and currentPage 0 the result is 10.
            // With startPage 0 and currentPage 0, resume is 0, which is below the minimum of 1, so
            // the result is 1. With startPage 5 and currentPage 3, resume is 3 but the minimum is
            // 5, so the result is 5.
            if (selectedBook.getCurrentPage() > 0) {
                currentPage = Integer.valueOf(selectedBook.getCurrentPage());
            } else {
                currentPage = null;
            }
            int resumePage;
            if (currentPage != null) {
                resumePage = currentPage;
            } else {
                resumePage = selectedBook.getStartPage();
            }
            int minPage;
            if (selectedBook.getStartPage() >= 1) {
                minPage = selectedBook.getStartPage();
            } else {
                minPage = 1;
            }
            defaultPage = minPage;
            if (resumePage >= minPage) {
                defaultPage = resumePage;
            }
        } else {
            defaultPage = 1;
        }
        // Both page holders get the same string, for example "10".
        this.pageText.setValue(String.valueOf(defaultPage));
        this.pageNumberText.setValue(String.valueOf(defaultPage));
        this.bookIdState.setValue(selectedBook != null ? Integer.valueOf(selectedBook.getId()) : null);
        String bookTitle;
        // A book whose title is null also yields an empty string, so bookTitleState never receives
        // null.
        if (selectedBook == null || (bookTitle = selectedBook.getTitle()) == null) {
            bookTitle = "";
        }
        this.bookTitleState.setValue(bookTitle);
        // Set only after every other holder is filled.
        this.enabledState.setValue(Boolean.TRUE);
        return qg.m0_2.a;
    }
}
