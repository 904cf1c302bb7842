/*
 * Captures a complete set of book-editor inputs and replays them into
 * BookDetailComposables.showBookEditor whenever it is invoked with a composer. The inputs are a
 * BookViewModel, the Book, an owner object, the current text of each field paired with a kh.l_2
 * setter, two nullable Long values and several kh.a_2 callbacks. All fields are final and set once
 * in the constructor, so showing different values means building a new instance. invoke only casts
 * the composer, checks the second argument for null and derives an integer from a constant. It
 * then forwards every captured field in declaration order, followed by the composer and that
 * integer.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

/**
 * A two-argument kh.p_2 whose first argument must be an n2.v_2 composer and whose second must be a
 * non-null Integer; anything else fails with a ClassCastException or NullPointerException before
 * showBookEditor runs.
 */
public final class BookSaveAction2 implements kh.p_2 {
    /**
     * View model handed to showBookEditor as its first argument; this class never calls it
     * directly.
     */
    public final BookViewModel repository;
    public final Book book;
    public final Object owner;
    /**
     * Each value field is paired with the kh.l_2 declared right after it, and the pair is
     * forwarded side by side, so a value and its setter must stay adjacent if the parameter list
     * of showBookEditor changes.
     */
    public final String title;
    public final kh.l_2 titleSetter;
    public final String author;
    public final kh.l_2 authorSetter;
    public final String publisher;
    public final kh.l_2 publisherSetter;
    public final String isbn;
    public final kh.l_2 isbnSetter;
    /**
     * The page count is a primitive int, unlike the surrounding String fields, yet it still
     * travels with its own kh.l_2 setter.
     */
    public final int pages;
    public final kh.l_2 pagesSetter;
    public final String field1;
    public final kh.l_2 field1Setter;
    public final String field2;
    public final kh.l_2 field2Setter;
    public final String field3;
    public final kh.l_2 field3Setter;
    public final String field4;
    public final kh.l_2 field4Setter;
    public final String field5;
    public final kh.l_2 field5Setter;
    public final String field6;
    public final kh.l_2 field6Setter;
    public final String field7;
    public final kh.l_2 field7Setter;
    public final String field8;
    public final kh.l_2 field8Setter;
    public final String field9;
    public final kh.l_2 field9Setter;
    public final String field10;
    public final kh.l_2 field10Setter;
    public final String field11;
    public final kh.l_2 field11Setter;
    public final String field12;
    public final kh.l_2 field12Setter;
    public final String field13;
    public final kh.l_2 field13Setter;
    public final String field14;
    public final kh.l_2 field14Setter;
    public final String field15;
    public final kh.l_2 field15Setter;
    public final String field16;
    /**
     * The only value field with a second String beside it; both are passed ahead of the single
     * field16Setter.
     */
    public final String field16Alt;
    public final kh.l_2 field16Setter;
    public final String field17;
    public final kh.l_2 field17Setter;
    public final String field18;
    public final kh.l_2 field18Setter;
    public final String field19;
    public final kh.l_2 field19Setter;
    /**
     * Boxed Long values, so null can be captured and forwarded unchanged.
     */
    public final Long long1;
    public final Long long2;
    /**
     * The kh.a_2 callbacks are never invoked here; they are only passed through in the order
     * shown.
     */
    public final kh.a_2 callback1;
    public final kh.a_2 callback2;
    public final kh.a_2 callback3;
    public final kh.a_2 callback4;
    public final String field20;
    public final kh.l_2 field20Setter;
    public final String field21;
    public final kh.a_2 callback5;
    public final kh.a_2 callback6;
    public final String field22;
    public final kh.a_2 callback7;
    public final kh.a_2 callback8;

    /**
     * Argument order mirrors the order of the fields and of the showBookEditor call; swapping two
     * same-typed neighbours, such as two Strings, still compiles but routes the wrong value to the
     * editor.
     */
    public BookSaveAction2(BookViewModel repository, Book book, Object owner, String title, kh.l_2 titleSetter,
            String author, kh.l_2 authorSetter, String publisher, kh.l_2 publisherSetter, String isbn,
            kh.l_2 isbnSetter, int pages, kh.l_2 pagesSetter, String field1, kh.l_2 field1Setter, String field2,
            kh.l_2 field2Setter, String field3, kh.l_2 field3Setter, String field4, kh.l_2 field4Setter,
            String field5, kh.l_2 field5Setter, String field6, kh.l_2 field6Setter, String field7,
            kh.l_2 field7Setter, String field8, kh.l_2 field8Setter, String field9, kh.l_2 field9Setter,
            String field10, kh.l_2 field10Setter, String field11, kh.l_2 field11Setter, String field12,
            kh.l_2 field12Setter, String field13, kh.l_2 field13Setter, String field14, kh.l_2 field14Setter,
            String field15, kh.l_2 field15Setter, String field16, String field16Alt, kh.l_2 field16Setter,
            String field17, kh.l_2 field17Setter, String field18, kh.l_2 field18Setter, String field19,
            kh.l_2 field19Setter, Long long1, Long long2, kh.a_2 callback1, kh.a_2 callback2, kh.a_2 callback3,
            kh.a_2 callback4, String field20, kh.l_2 field20Setter, String field21, kh.a_2 callback5,
            kh.a_2 callback6, String field22, kh.a_2 callback7, kh.a_2 callback8, int flags) {
        this.repository = repository;
        this.book = book;
        this.owner = owner;
        this.title = title;
        this.titleSetter = titleSetter;
        this.author = author;
        this.authorSetter = authorSetter;
        this.publisher = publisher;
        this.publisherSetter = publisherSetter;
        this.isbn = isbn;
        this.isbnSetter = isbnSetter;
        this.pages = pages;
        this.pagesSetter = pagesSetter;
        this.field1 = field1;
        this.field1Setter = field1Setter;
        this.field2 = field2;
        this.field2Setter = field2Setter;
        this.field3 = field3;
        this.field3Setter = field3Setter;
        this.field4 = field4;
        this.field4Setter = field4Setter;
        this.field5 = field5;
        this.field5Setter = field5Setter;
        this.field6 = field6;
        this.field6Setter = field6Setter;
        this.field7 = field7;
        this.field7Setter = field7Setter;
        this.field8 = field8;
        this.field8Setter = field8Setter;
        this.field9 = field9;
        this.field9Setter = field9Setter;
        this.field10 = field10;
        this.field10Setter = field10Setter;
        this.field11 = field11;
        this.field11Setter = field11Setter;
        this.field12 = field12;
        this.field12Setter = field12Setter;
        this.field13 = field13;
        this.field13Setter = field13Setter;
        this.field14 = field14;
        this.field14Setter = field14Setter;
        this.field15 = field15;
        this.field15Setter = field15Setter;
        this.field16 = field16;
        this.field16Alt = field16Alt;
        this.field16Setter = field16Setter;
        this.field17 = field17;
        this.field17Setter = field17Setter;
        this.field18 = field18;
        this.field18Setter = field18Setter;
        this.field19 = field19;
        this.field19Setter = field19Setter;
        this.long1 = long1;
        this.long2 = long2;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.field20 = field20;
        this.field20Setter = field20Setter;
        this.field21 = field21;
        this.callback5 = callback5;
        this.callback6 = callback6;
        this.field22 = field22;
        this.callback7 = callback7;
        this.callback8 = callback8;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer cast on the next line is followed by getClass only so that a null argument
        // throws; its value is otherwise ignored.
        n2.v_2 composer = (n2.v_2) composerArg;
        ((Integer) changedArg).getClass();
        // The integer passed to showBookEditor comes from n2.b_2.t applied to the constant 1, not
        // from the incoming second argument.
        int changed = n2.b_2.t(1);
        BookDetailComposables.showBookEditor(this.repository, this.book, this.owner, this.title, this.titleSetter, this.author, this.authorSetter, this.publisher, this.publisherSetter, this.isbn, this.isbnSetter, this.pages, this.pagesSetter, this.field1, this.field1Setter, this.field2, this.field2Setter, this.field3, this.field3Setter, this.field4, this.field4Setter, this.field5, this.field5Setter, this.field6, this.field6Setter, this.field7, this.field7Setter, this.field8, this.field8Setter, this.field9, this.field9Setter, this.field10, this.field10Setter, this.field11, this.field11Setter, this.field12, this.field12Setter, this.field13, this.field13Setter, this.field14, this.field14Setter, this.field15, this.field15Setter, this.field16, this.field16Alt, this.field16Setter, this.field17, this.field17Setter, this.field18, this.field18Setter, this.field19, this.field19Setter, this.long1, this.long2, this.callback1, this.callback2, this.callback3, this.callback4, this.field20, this.field20Setter, this.field21, this.callback5, this.callback6, this.field22, this.callback7, this.callback8, composer, changed);
        // The value returned to the caller; no result from showBookEditor is passed back.
        return qg.m0_2.a;
    }
}
