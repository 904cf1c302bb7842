/*
 * Packs many small one-argument functions into one class. The selector, fixed when the object is
 * built, picks which static helper gets the argument. The argument is first cast to that helper's
 * input type, such as a List, i_2, Book, ReadingLog, Pair or billing message code. The helpers
 * belong to the import analyzer, the billing repository, and the statistics, monthly, archive and
 * yearly summary code, so one instance can serve as a mapping or key function for any of those
 * callers. Passing an object of the wrong type for the chosen case throws ClassCastException at
 * the cast.
 */
package com.zalnelor.fireflybookdiary.data.importer;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode;
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsDataLayer2;
import com.zalnelor.fireflybookdiary.data.summary.MonthlyReadingSummaryEngine;
import com.zalnelor.fireflybookdiary.data.summary.MonthlySummaryArchiveEngine;
import com.zalnelor.fireflybookdiary.data.summary.YearlyReadingSummaryEngine;

import java.util.List;

import app.functions.Function1;

import kotlin.text.i_2;

import runtime.Pair;

public final class ImportAnalysisDispatcher implements Function1 {
    /**
     * Never changes after construction. Values 0 to 28 pick named cases, and every other value,
     * including negatives, takes the default Pair branch.
     */
    public final int selector;

    public ImportAnalysisDispatcher(int selector) {
        this.selector = selector;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts and forwards in one step and returns the helper's result as is. Nothing
        // is kept between calls, so one instance can be reused freely.
        switch (this.selector) {
            // Selectors 0 and 1 feed the import analyzer: 0 sends a list of items toward a lookup
            // key, and 1 sends an i_2 value toward a catalog book.
            case 0:
                List items = (List) obj;
                return LibraryImportAnalyzer.getLookupInputKey$lambda$11(items);
            case 1:
                i_2 value = (i_2) obj;
                return LibraryImportAnalyzer.ensureCatalogBook$lambda$3(value);
            // Selectors 2 and 3 both take a billing message code but reach two different parsing
            // helpers, so instances built with 2 and 3 are not interchangeable.
            case 2:
                FireflyProBillingMessageCode code = (FireflyProBillingMessageCode) obj;
                return FireflyProBillingRepository.parseFireflyProBillingApiResultMessage$lambda$5(code);
            case 3:
                FireflyProBillingMessageCode code2 = (FireflyProBillingMessageCode) obj;
                return FireflyProBillingRepository.parseFireflyProBillingApiResultMessage$lambda$6(code2);
            // Selectors 4 through 17 go to StatisticsDataLayer2. Cases 4 to 14 and 17 take a Book,
            // while 15 and 16 take a ReadingLog.
            case 4:
                Book book = (Book) obj;
                return StatisticsDataLayer2.finishedBooksInMonth(book);
            case 5:
                Book book2 = (Book) obj;
                return StatisticsDataLayer2.finishTime(book2);
            case 6:
                Book book3 = (Book) obj;
                return StatisticsDataLayer2.getStatusText(book3);
            case 7:
                Book book4 = (Book) obj;
                return StatisticsDataLayer2.isCompleted(book4);
            case 8:
                Book book5 = (Book) obj;
                return StatisticsDataLayer2.getCompletedYear(book5);
            case 9:
                Book book6 = (Book) obj;
                return StatisticsDataLayer2.getFinishedAuthor(book6);
            case 10:
                Book book7 = (Book) obj;
                return StatisticsDataLayer2.getRatedWorkId(book7);
            case 11:
                Book book8 = (Book) obj;
                return StatisticsDataLayer2.bookStatValue(book8);
            case 12:
                Book book9 = (Book) obj;
                return StatisticsDataLayer2.finishDateMillis(book9);
            case 13:
                Book book10 = (Book) obj;
                return StatisticsDataLayer2.getGenreDistributionScope(book10);
            case 14:
                Book book11 = (Book) obj;
                return StatisticsDataLayer2.getFinishedSeries(book11);
            case 15:
                ReadingLog readingLog = (ReadingLog) obj;
                return StatisticsDataLayer2.findTodayEntry$lambda$45(readingLog);
            case 16:
                ReadingLog readingLog2 = (ReadingLog) obj;
                return StatisticsDataLayer2.findTodayEntry$lambda$51(readingLog2);
            case 17:
                Book book12 = (Book) obj;
                return StatisticsDataLayer2.buildDashboardRecentBooks$lambda$58(book12);
            // Selectors 18 to 22 go to MonthlyReadingSummaryEngine, 23 and 24 go to
            // MonthlySummaryArchiveEngine, and 25 to 28 plus the default go to
            // YearlyReadingSummaryEngine.
            case 18:
                Pair pair = (Pair) obj;
                return MonthlyReadingSummaryEngine.summarizeExportRows$lambda$10(pair);
            case 19:
                Pair pair2 = (Pair) obj;
                return MonthlyReadingSummaryEngine.appendUniqueYearMonths(pair2);
            case 20:
                Book book13 = (Book) obj;
                return MonthlyReadingSummaryEngine.averagePace(book13);
            case 21:
                ReadingLog readingLog3 = (ReadingLog) obj;
                return MonthlyReadingSummaryEngine.bookIdOrNull(readingLog3);
            case 22:
                ReadingLog readingLog4 = (ReadingLog) obj;
                return MonthlyReadingSummaryEngine.summarize$lambda$6(readingLog4);
            case 23:
                Book book14 = (Book) obj;
                return MonthlySummaryArchiveEngine.collectRelevantMonths$lambda$12(book14);
            case 24:
                ReadingLog readingLog5 = (ReadingLog) obj;
                return MonthlySummaryArchiveEngine.collectRelevantMonths$lambda$13(readingLog5);
            case 25:
                Book book15 = (Book) obj;
                return YearlyReadingSummaryEngine.ratingScore(book15);
            case 26:
                ReadingLog readingLog6 = (ReadingLog) obj;
                return YearlyReadingSummaryEngine.getDayDate(readingLog6);
            case 27:
                ReadingLog readingLog7 = (ReadingLog) obj;
                return YearlyReadingSummaryEngine.bookIdOrNull(readingLog7);
            case 28:
                Pair pair3 = (Pair) obj;
                return YearlyReadingSummaryEngine.getCompletionInYear(pair3);
            // Covers selector 29 and any value not listed above. An out-of-range selector doesn't
            // fail here, but it does fail at the Pair cast when given anything other than a Pair.
            default:
                Pair pair4 = (Pair) obj;
                return YearlyReadingSummaryEngine.getGenres(pair4);
        }
    }
}
