/*
 * Resets two pieces of state from a Book when invoked, using the mode fixed at construction to
 * choose what goes into reviewState; every mode ends with editingState set to FALSE.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookReviewInitializer implements kh.a_2 {
    public final int mode;
    public final Book book;
    public final n2.g2_2 reviewState;
    public final n2.g2_2 editingState;

    public BookReviewInitializer(Book book, n2.g2_2 reviewState, n2.g2_2 editingState, int mode) {
        this.mode = mode;
        this.book = book;
        this.reviewState = reviewState;
        this.editingState = editingState;
    }

    @Override
    public final Object invoke() {
        // Mode 0 stores the book's id in reviewState, and every other mode stores the review text
        // instead.
        switch (this.mode) {
            case 0:
                this.reviewState.setValue(this.book.getId());
                this.editingState.setValue(Boolean.FALSE);
                break;
            default:
                String review = this.book.getReview();
                // A missing review becomes the empty string, so this branch never hands null to
                // reviewState.
                if (review == null) {
                    review = "";
                }
                this.reviewState.setValue(review);
                this.editingState.setValue(Boolean.FALSE);
                break;
        }
        return qg.m0_2.a;
    }
}
