/*
 * Turns a list of books and a list of reading logs into one BookFormatStats entry per format in
 * use, plus one entry for books with no type. Books are first indexed by id. Each log is then put
 * in a bucket by format: its own format if that resolves, otherwise its book's type. Each
 * BookFormat then gets counts of books by type, and pages, minutes and audio minutes from its
 * bucket of logs. Logs of untyped books that have no format of their own are totalled into a
 * separate entry with a null format. The list is then ordered with BookSortComparator(0).
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.BookFormatStats;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.functions.Function3;
import app.lang.Unit;

public final class BookFormatStatsCollector extends SuspendLambda implements Function3 {
    public List books;
    public List readingLogs;

    @Override // app.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance is built for every call, so the books and readingLogs fields of one run
        // are never overwritten by another run.
        BookFormatStatsCollector suspendLambda = new BookFormatStatsCollector(3, (Continuation2) obj3);
        suspendLambda.books = (List) obj;
        suspendLambda.readingLogs = (List) obj2;
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        double d;
        Iterable iterable = this.books;
        Iterable iterable2 = this.readingLogs;
        androidx.camera.core.impl.utils.f_2.M(obj);
        // The map capacity is derived by the W helpers from the books collection, and it is never
        // below 16.
        int capacity = kotlin.collections.e0_2.W(kotlin.collections.q_2.W(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // If two books share an id, the later one replaces the earlier one in the index.
        for (Object obj2 : iterable) {
            linkedHashMap.put(new Integer(((Book) obj2).getId()), obj2);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj3 : iterable2) {
            ReadingLog readingLog = (ReadingLog) obj3;
            BookFormat.Companion companion = BookFormat.Companion;
            // A log's own format is tried first. Only if that gives null is the book looked up by
            // id and its type tried. If the book is missing too, from(null) decides the key.
            BookFormat from = companion.from(readingLog.getBookFormat());
            if (from == null) {
                Book book = (Book) linkedHashMap.get(new Integer(readingLog.getBookId()));
                from = companion.from(book != null ? book.getBookType() : null);
            }
            // A log whose format still resolves to null goes into a null-keyed bucket. The
            // per-format loop only asks for BookFormat values, so that bucket is not read there.
            Object obj4 = linkedHashMap2.get(from);
            if (obj4 == null) {
                obj4 = new ArrayList();
                linkedHashMap2.put(from, obj4);
            }
            ((List) obj4).add(obj3);
        }
        ArrayList arrayList = new ArrayList();
        for (BookFormat bookFormat : (List<BookFormat>) kotlin.collections.m_2.c0(BookFormat.values())) {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj5 : iterable) {
                // The book count for a format comes from each book's type. Pages and minutes come
                // from logs grouped by resolved format, so a format can show logs with zero books,
                // or the other way round.
                if (BookFormat.Companion.from(((Book) obj5).getBookType()) == bookFormat) {
                    arrayList2.add(obj5);
                }
            }
            List list = (List) linkedHashMap2.get(bookFormat);
            if (list == null) {
                list = kotlin.collections.w_2.a;
            }
            ArrayList arrayList3 = new ArrayList();
            for (Object obj6 : list) {
                // Only logs whose progress kind is AUDIO_MINUTE add to the audio minutes.
                if (ReadingProgressKind.Companion.from(((ReadingLog) obj6).getProgressKind()) == ReadingProgressKind.AUDIO_MINUTE) {
                    arrayList3.add(obj6);
                }
            }
            int i = 0;
            for (Object obj7 : arrayList3) {
                ReadingLog readingLog2 = (ReadingLog) obj7;
                Double startProgressValue2 = readingLog2.getStartProgressValue();
                if (startProgressValue2 != null) {
                    d = startProgressValue2.doubleValue();
                } else {
                    d = 0.0d;
                }
                Double endProgressValue = readingLog2.getEndProgressValue();
                // Audio minutes are end minus start, cut to an int. A missing start counts as 0,
                // and a missing end equals start, giving 0. For example, start 12.5 and end 40.0
                // give (int) 27.5 = 27.
                int doubleValue = (int) (((double) (endProgressValue != null ? endProgressValue.doubleValue() : d)) - ((double) d));
                // A negative span, such as end 10 with start 30, adds 0 and does not reduce the
                // total.
                i += doubleValue >= 0 ? doubleValue : 0;
            }
            // A format gets an entry only if it has at least one typed book or one log. Formats
            // with neither are left out.
            if (!arrayList2.isEmpty() || !list.isEmpty()) {
                int size = arrayList2.size();
                int i2 = 0;
                for (Object obj8 : list) {
                    int pagesRead = ((ReadingLog) obj8).getPagesRead();
                    // Negative pagesRead values are counted as 0, so one bad log cannot pull the
                    // total down.
                    if (pagesRead < 0) {
                        pagesRead = 0;
                    }
                    i2 += pagesRead;
                }
                long j = 0;
                for (Object obj9 : list) {
                    j += ((ReadingLog) obj9).getDurationSeconds();
                }
                // Seconds are summed as a long and then divided by 60 with integer division. For
                // example, 150 seconds gives 2 minutes. The result is then cast to int.
                arrayList.add(new BookFormatStats(bookFormat, size, i2, (int) (j / 60), i));
            }
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj10 : iterable) {
            String bookType = ((Book) obj10).getBookType();
            // Books whose type is null or passes the h0 check are the ones not covered by the
            // per-format loop's type match.
            if (bookType == null || kotlin.text.o_2.h0(bookType)) {
                arrayList4.add(obj10);
            }
        }
        if (!arrayList4.isEmpty()) {
            ArrayList arrayList5 = new ArrayList(kotlin.collections.q_2.W(arrayList4, 10));
            for (Object obj11 : arrayList4) {
                arrayList5.add(new Integer(((Book) obj11).getId()));
            }
            Set U0 = kotlin.collections.p_2.U0(arrayList5);
            ArrayList arrayList6 = new ArrayList();
            for (Object obj12 : iterable2) {
                ReadingLog readingLog3 = (ReadingLog) obj12;
                // Only logs of those books that also have no format of their own (null or h0) are
                // counted here. A log with its own format was already counted under that format.
                if (U0.contains(new Integer(readingLog3.getBookId())) && (readingLog3.getBookFormat() == null || kotlin.text.o_2.h0(readingLog3.getBookFormat()))) {
                    arrayList6.add(obj12);
                }
            }
            int size2 = arrayList4.size();
            int i4 = 0;
            for (Object obj13 : arrayList6) {
                int pagesRead2 = ((ReadingLog) obj13).getPagesRead();
                if (pagesRead2 < 0) {
                    pagesRead2 = 0;
                }
                i4 += pagesRead2;
            }
            long j2 = 0;
            for (Object obj14 : arrayList6) {
                j2 += ((ReadingLog) obj14).getDurationSeconds();
            }
            // The untyped entry has a null format and audio minutes of 0, because audio logs are
            // not picked out here.
            arrayList.add(new BookFormatStats(null, size2, i4, (int) (j2 / 60), 0, 16, null));
        }
        // The gathered entries, typed first and then the untyped one, are handed to I0 with a
        // comparator built on BookSortComparator(0). The result is the final order.
        return kotlin.collections.p_2.I0(new androidx.camera.core.streamsharing.a_2(new BookSortComparator(0), 8), arrayList);
    }

    /**
     * The arity is passed to the superclass. invoke always builds instances with 3.
     */
    public BookFormatStatsCollector(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }
}
