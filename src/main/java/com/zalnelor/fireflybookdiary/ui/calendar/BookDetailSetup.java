/*
 * Adds a fixed series of detail sections to a scope. invoke casts its argument to u0.z_2 and calls
 * u0.z_2.b once per section, each time with null, 3 and a w2.c_2 that wraps one section object,
 * true and a fixed int. The constructor only stores values, and invoke hands the same holders to
 * several sections, so titleState, dateState, startPage, format, navigator and onDismiss each
 * reach two or more of them. Sections are passed to b in the order written, and the one built from
 * entries is passed only when entries has more than one item.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;

import java.util.List;

/**
 * The single invoke(Object) is the entry point; every field is final and set once by the
 * constructor, so repeated calls build sections from the same holders.
 */
public final class BookDetailSetup implements kh.l_2 {
    /**
     * Only its size is read here, to decide whether the section built from entries, format and
     * notesState is added; a null list makes invoke throw NullPointerException.
     */
    public final List entries;
    /**
     * Handed to both the first section and the last one, BookDetailLambda.
     */
    public final kh.a_2 onDismiss;
    public final boolean allowEdit;
    public final Context context;
    /**
     * The first CalendarSectionRenderer and BookDetailLambda both receive this same holder.
     */
    public final n2.g2_2 titleState;
    public final Book book;
    public final boolean readOnly;
    public final n2.g2_2 pageState;
    /**
     * Read by three sections: the entries section, BookFormatQuestionContent and BookDetailLambda.
     */
    public final BookFormat format;
    public final n2.g2_2 notesState;
    /**
     * ReadingSummaryContent and BookDetailLambda both receive this same holder, as they do
     * startPage and navigator.
     */
    public final n2.g2_2 dateState;
    public final boolean showPages;
    public final int startPage;
    public final u1.t1_2 navigator;
    public final n2.g2_2 reminderState;
    public final n2.g2_2 timeState;
    public final String titleText;
    public final boolean isCompact;
    public final double rating;
    public final Double scoreValue;
    public final n2.g2_2 progressState;
    public final n2.g2_2 tagState;
    public final kh.l_2 onPick;
    public final Double minValue;
    public final Double maxValue;
    public final Integer minPages;
    public final Integer maxPages;
    public final boolean hasCover;

    public BookDetailSetup(double rating,
                    int startPage,
                    Context context,
                    Book book,
                    BookFormat format,
                    Double scoreValue,
                    Double minValue,
                    Double maxValue,
                    Integer minPages,
                    Integer maxPages,
                    String titleText,
                    List entries,
                    kh.a_2 onDismiss,
                    kh.l_2 onPick,
                    n2.g2_2 titleState,
                    n2.g2_2 pageState,
                    n2.g2_2 notesState,
                    n2.g2_2 dateState,
                    n2.g2_2 reminderState,
                    n2.g2_2 timeState,
                    n2.g2_2 progressState,
                    n2.g2_2 tagState,
                    u1.t1_2 navigator,
                    boolean allowEdit,
                    boolean readOnly,
                    boolean showPages,
                    boolean isCompact,
                    boolean hasCover) {
        this.entries = entries;
        this.onDismiss = onDismiss;
        this.allowEdit = allowEdit;
        this.context = context;
        this.titleState = titleState;
        this.book = book;
        this.readOnly = readOnly;
        this.pageState = pageState;
        this.format = format;
        this.notesState = notesState;
        this.dateState = dateState;
        this.showPages = showPages;
        this.startPage = startPage;
        this.navigator = navigator;
        this.reminderState = reminderState;
        this.timeState = timeState;
        this.titleText = titleText;
        this.isCompact = isCompact;
        this.rating = rating;
        this.scoreValue = scoreValue;
        this.progressState = progressState;
        this.tagState = tagState;
        this.onPick = onPick;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minPages = minPages;
        this.maxPages = maxPages;
        this.hasCover = hasCover;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The cast requires a u0.z_2 receiver; any other type throws ClassCastException before any
        // section is added.
        u0.z_2 scope = (u0.z_2) receiver;
        u0.z_2.b(scope, null, new w2.c_2(new CalendarScreenContent3(0, this.onDismiss), true, 210772111), 3);
        // CalendarSectionRenderer is built twice, with different arguments and a trailing 0 or 1,
        // giving two separate sections.
        u0.z_2.b(scope, null, new w2.c_2(new CalendarSectionRenderer(this.allowEdit, this.context, this.titleState, 0), true, -1509110088), 3);
        u0.z_2.b(scope, null, new w2.c_2(new CalendarSectionRenderer(this.book, this.readOnly, this.pageState, 1), true, -652459945), 3);
        // An empty or single-item list leaves this section out: a size of 1 skips it, a size of 2
        // adds it.
        if (this.entries.size() > 1) {
            u0.z_2.b(scope, null, new w2.c_2(new CalendarContentLambda5(this.entries, this.format, this.notesState, 0), true, 709091092), 3);
        }
        u0.z_2.b(scope, null, new w2.c_2(new ReadingSummaryContent(this.startPage, this.dateState, this.reminderState, this.timeState, this.navigator,
                this.showPages), true, 204190198), 3);
        u0.z_2.b(scope, null, new w2.c_2(new BookFormatQuestionContent(this.format, this.titleText, this.isCompact, this.rating, this.scoreValue,
                this.progressState, this.tagState), true, 1060840341), 3);
        // BookDetailLambda is the only section here that receives onPick, minValue, maxValue,
        // minPages, maxPages and hasCover.
        u0.z_2.b(scope, null, new w2.c_2(new BookDetailLambda(this.navigator, this.book, this.onPick, this.titleState, this.startPage, this.format,
                this.minValue, this.maxValue, this.minPages, this.dateState, this.maxPages, this.hasCover, this.onDismiss), true, 1917490484), 3);
        return qg.m0_2.a;
    }
}
