/*
 * Turns stored book data into UI choices: a reading-status string becomes a fixed integer code,
 * and a book's type becomes the formats offered for it.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.support.v4.media.session.h_2;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;

import java.util.List;
import java.util.Locale;

public final class BookFormatUtils {

    /**
     * Uppercasing with Locale.ROOT makes matching case-insensitive and independent of the device
     * locale, so "reading" gives 0, "On_Hold" gives 4, and an empty or unknown string gives 6; a
     * null string throws NullPointerException.
     */
    public static final int readingStatusCode(String str) {
        Locale locale = Locale.ROOT;
        locale.getClass();
        String upperCase = str.toUpperCase(locale);
        upperCase.getClass();
        return switch (upperCase) {
            case "COMPLETED" -> 3;
            case "PAUSED", "ON_HOLD" -> 4;
            case "DROPPED", "ABANDONED" -> 5;
            case "READING" -> 0;
            case "PLANNING" -> 1;
            case "LIBRARY" -> 2;
            default -> 6;
        };
    }

    /**
     * A type that BookFormat.Companion.from maps to EBOOK, AUDIO or PAPER yields only that format
     * via h_2.I; a null result or any other constant yields all three via h_2.J.
     */
    public static List supportedFormats(Book book) {
        BookFormat bookFormat;
        book.getClass();
        BookFormat companion = BookFormat.Companion.from(book.getBookType());
        if (companion == null) {
            return h_2.J(new BookFormat[]{BookFormat.PAPER, BookFormat.EBOOK, BookFormat.AUDIO});
        }
        if (companion == BookFormat.EBOOK) {
            bookFormat = BookFormat.EBOOK;
        } else if (companion == BookFormat.AUDIO) {
            bookFormat = BookFormat.AUDIO;
        } else {
            if (companion != BookFormat.PAPER) {
                return h_2.J(new BookFormat[]{BookFormat.PAPER, BookFormat.EBOOK, BookFormat.AUDIO});
            }
            bookFormat = BookFormat.PAPER;
        }
        return h_2.I(bookFormat);
    }
}
