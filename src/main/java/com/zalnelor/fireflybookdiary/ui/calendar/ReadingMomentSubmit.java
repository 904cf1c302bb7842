/*
 * Submits a reading moment when invoked. It reads the current date text and range toggle from
 * their state holders, adds the book id, minutes, format and from/to values captured at
 * construction, and hands one ReadingMomentRequest to onSubmit. Nothing is sent unless book,
 * fromValue and toValue are all non-null; otherwise invoke returns Unit without calling onSubmit.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;

import app.compose.MutableStateValue;
import app.compose.State;
import core.Unit;
import app.functions.Function0;
import app.functions.Function1;

public final class ReadingMomentSubmit implements Function0 {
    public final Book book;
    public final Function1 onSubmit;
    public final int minutes;
    public final BookFormat format;
    public final Double fromValue;
    public final Double toValue;
    public final Integer startMinute;
    public final Integer endMinute;
    /**
     * dateText and useRange are state holders read at invoke time, not copied, so the request
     * carries what the user last entered rather than the values present at construction.
     */
    public final MutableStateValue dateText;
    public final MutableStateValue useRange;

    public ReadingMomentSubmit(Book book, Function1 onSubmit, int minutes, BookFormat format, Double fromValue, Double toValue, Integer startMinute, Integer endMinute, MutableStateValue dateText, MutableStateValue useRange) {
        this.book = book;
        this.onSubmit = onSubmit;
        this.minutes = minutes;
        this.format = format;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.startMinute = startMinute;
        this.endMinute = endMinute;
        this.dateText = dateText;
        this.useRange = useRange;
    }

    @Override
    public final Object invoke() {
        Book book = this.book;
        if (book != null) {
            // The cast requires the date state to hold a String.
            String date = (String) this.dateText.getValue();
            int id = book.getId();
            Double from = this.fromValue;
            if (from != null) {
                double fromDouble = from.doubleValue();
                Double to = this.toValue;
                if (to != null) {
                    double toDouble = to.doubleValue();
                    // Range bounds are only passed on while the range toggle is on
                    State state = this.useRange;
                    Integer start = ((Boolean) state.getValue()).booleanValue() ? this.startMinute : null;
                    Integer end = ((Boolean) state.getValue()).booleanValue() ? this.endMinute : null;
                    // The last constructor argument is null in every request built here.
                    ReadingMomentRequest readingMomentRequest = new ReadingMomentRequest(date, id, this.minutes, this.format, fromDouble, toDouble, start, end, null);
                    this.onSubmit.invoke(readingMomentRequest);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
