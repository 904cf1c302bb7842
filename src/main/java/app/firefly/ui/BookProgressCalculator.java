/*
 * Turns a book and its reading logs into a ReadingForecast. currentProgress builds a plain
 * snapshot: a percent from the branch the format mapping selects (stored ebook percent, audio
 * minutes or pages), the pages left, and 0 or null in every rate field. estimateProgress returns
 * that snapshot for the ebook and audio formats, for books with no pages left, and when the
 * history is thin. Otherwise it takes the logs of the last 14 days, counts the local calendar days
 * that have reading, and derives the daily pace, weekly, monthly and yearly pages, pages per hour
 * and a finish date.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class BookProgressCalculator {
    /**
     * A null book is allowed. Every value read from it falls back to 0, and the format lookup
     * receives null.
     */
    public static ReadingForecast currentProgress(Book book) {
        BookFormat format = BookFormat.Companion.from(book != null ? book.getBookType() : null);
        int remaining = 0;
        int pageCount = book != null ? book.getPageCount() : 0;
        int currentPage = book != null ? book.getCurrentPage() : 0;
        int remainingCase = -1;
        // Mapping value 1 takes the stored-percentage branch and 2 takes the audio-minutes branch.
        // Anything else, including -1 for a null format, takes the page branch.
        int progressCase = format == null ? -1 : BookFormatWhenMappings.$SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat[format.ordinal()];
        int percent = 0;
        if (progressCase != 1) {
            if (progressCase != 2) {
                if (pageCount > 0) {
                    // Example: page 45 of 300 gives 45 * 100 / 300 = 15. The double is truncated
                    // to int before it is passed with the bound arguments 0 and 100.
                    percent = androidx.work.impl.r_2.i((int) (((double) currentPage) * 100.0d / ((double) pageCount)), 0, 100);
                }
            } else {
                int audioTotalMinutes = book != null ? book.getAudioTotalMinutes() : 0;
                int audioCurrentMinute = book != null ? book.getAudioCurrentMinute() : 0;
                // A zero or negative total leaves percent at 0, so there is no division by zero.
                if (audioTotalMinutes > 0) {
                    percent = androidx.work.impl.r_2.i((int) (((double) audioCurrentMinute) * 100.0d / ((double) audioTotalMinutes)), 0, 100);
                }
            }
        } else if (book != null) {
            Double d = book.getEbookProgressPercent();
            if (d != null) {
                // The stored percentage is truncated toward zero, so 62.9 becomes 62.
                percent = androidx.work.impl.r_2.i((int) d.doubleValue(), 0, 100);
            }
        } else {
            percent = 0;
        }
        if (format != null) {
            remainingCase = BookFormatWhenMappings.$SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat[format.ordinal()];
        }
        // Pages left are filled in only for the page branch. A current page beyond the page count
        // leaves remaining at 0 instead of a negative number.
        if (remainingCase != 1 && remainingCase != 2 && pageCount > 0) {
            int pagesLeft = pageCount - currentPage;
            if (pagesLeft >= 0) {
                remaining = pagesLeft;
            }
        }
        // The argument order matches the final constructor call in estimateProgress: false, the
        // percent, the pages left, the 14-day window length, and zeros and nulls for every rate,
        // projection and finish field.
        return new ReadingForecast(false, percent, remaining, 14, 0, 0.0d, 0.0d, 0.0d, 0.0d, null, 0, 0, 0, null, null);
    }

    public static ReadingForecast estimateProgress(Book book, List<ReadingLog> logs, long nowMillis) {
        // getClass on book and logs makes a null argument throw NullPointerException before any
        // work is done.
        book.getClass();
        logs.getClass();
        BookFormat format = BookFormat.Companion.from(book.getBookType());
        BookFormat ebook = BookFormat.EBOOK;
        int yearPages = 0;
        // Ebook and audio progress is not measured in pages, so these formats get the
        // currentProgress snapshot passed through copy$default with false and zeros.
        if (format == ebook || format == BookFormat.AUDIO) {
            return ReadingForecast.copy$default(currentProgress(book), false, 0, 0, 32758);
        }
        int pageCount = book.getPageCount();
        // Negative stored values count as 0, so a bad page count cannot produce a negative
        // remaining.
        if (pageCount < 0) {
            pageCount = 0;
        }
        int currentPage = book.getCurrentPage();
        if (currentPage < 0) {
            currentPage = 0;
        }
        int percent = 0;
        if (pageCount > 0) {
            percent = androidx.work.impl.r_2.i((int) (((double) currentPage) * 100.0d / ((double) pageCount)), 0, 100);
        }
        int remaining = 0;
        if (pageCount > 0) {
            remaining = pageCount - currentPage;
            if (remaining < 0) {
                remaining = 0;
            }
        }
        int minimumDays = 1;
        // If there is no page count or nothing is left to read, there is no pace to project. The
        // snapshot is returned through copy$default with true and 100.
        if (pageCount <= 0 || remaining <= 0) {
            return ReadingForecast.copy$default(currentProgress(book), true, 100, 0, 32760);
        }
        // only logs from the last 14 days count
        long windowStart = nowMillis - 14 * 86400000L;
        ArrayList<ReadingLog> recentLogs = new ArrayList<>();
        // The window starts 14 × 86,400,000 = 1,209,600,000 ms before nowMillis. A log dated
        // exactly at windowStart is kept, and the filter sets no upper bound on dates.
        for (Object obj : logs) {
            if (((ReadingLog) obj).getDate() >= windowStart) {
                recentLogs.add((ReadingLog) obj);
            }
        }
        ArrayList<String> dateKeys = new ArrayList<>(kotlin.collections.q_2.W(recentLogs, 10));
        int size = recentLogs.size();
        for (int i3 = 0; i3 < size; i3++) {
            long date = recentLogs.get(i3).getDate();
            // Calendar.getInstance uses the default time zone, so each key is a local calendar
            // day. Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is shifted up from
            // its zero-based value, and no number is zero-padded.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            StringBuilder sb = new StringBuilder();
            sb.append(calendar.get(1));
            sb.append('-');
            sb.append(calendar.get(2) + 1);
            sb.append('-');
            sb.append(calendar.get(5));
            dateKeys.add(sb.toString());
        }
        // number of distinct days with reading
        int activeDays = kotlin.collections.p_2.P0(kotlin.collections.p_2.T0(dateKeys)).size();
        int size3 = recentLogs.size();
        int totalPages = 0;
        // A negative pagesRead counts as 0, and the next loop does the same for durationSeconds,
        // so one bad log cannot cancel out the others.
        for (int i6 = 0; i6 < size3; i6++) {
            int pagesRead = recentLogs.get(i6).getPagesRead();
            if (pagesRead < 0) {
                pagesRead = 0;
            }
            totalPages += pagesRead;
        }
        int size4 = recentLogs.size();
        long totalSeconds = 0;
        for (int i7 = 0; i7 < size4; i7++) {
            long durationSeconds = recentLogs.get(i7).getDurationSeconds();
            if (durationSeconds < 0L) {
                durationSeconds = 0L;
            }
            totalSeconds += durationSeconds;
        }
        // Fewer than three active days, or no pages in the window, counts as too little history.
        // The snapshot is returned with false plus this method's own percent and remaining.
        if (activeDays < 3 || totalPages <= 0) {
            return ReadingForecast.copy$default(currentProgress(book), false, percent, remaining, 32752);
        }
        double pages = totalPages;
        double days = activeDays;
        double pagesPerActiveDay = pages / days;
        // Consistency is active days over 14, passed with the bounds 0 and 1. Example: 210 pages
        // over 7 active days gives 30 pages per active day, 7 / 14 = 0.5, 3.5 days per week and an
        // averaged 15 pages per day.
        double consistency = androidx.work.impl.r_2.g(days / 14, 0.0d, 1.0d);
        double daysPerWeek = consistency * 7.0d;
        double pagesPerDay = pagesPerActiveDay * consistency;
        // At 15 pages per day this gives 105 per week, 450 per 30 days and 5475 per 365 days, each
        // truncated to int. yearPages stays at its initial 0 if the year figure comes out
        // negative.
        int weekPages = (int) (7.0d * pagesPerDay);
        if (weekPages < 0) {
            weekPages = 0;
        }
        int monthPages = (int) (30.0d * pagesPerDay);
        if (monthPages < 0) {
            monthPages = 0;
        }
        int yearEstimate = (int) (pagesPerDay * 365.0d);
        if (yearEstimate >= 0) {
            yearPages = yearEstimate;
        }
        double hours;
        Double pagesPerHour;
        // Pages per hour divides all window pages by all logged time. Example: 210 pages over
        // 18000 s (5 h) gives 42. With no logged time it stays null.
        if (totalSeconds > 0L && (hours = totalSeconds / 3600.0d) > 0.0d) {
            pagesPerHour = pages / hours;
        } else {
            pagesPerHour = null;
        }
        Integer daysToFinish;
        if (pagesPerDay > 0.0d) {
            // Example: 180 pages left at 15 per day needs ceil(12.0) = 12 days. A result below 1
            // is raised to minimumDays.
            int neededDays = (int) Math.ceil(remaining / pagesPerDay);
            daysToFinish = neededDays >= 1 ? neededDays : minimumDays;
        } else {
            daysToFinish = null;
        }
        // The finish date is nowMillis plus whole days of 86,400,000 ms. The multiplication uses
        // long, so large day counts do not overflow int.
        Long finishDate = daysToFinish != null ? Long.valueOf(daysToFinish.intValue() * 86400000L + nowMillis) : null;
        return new ReadingForecast(true, percent, remaining, 14, activeDays, consistency, daysPerWeek, pagesPerActiveDay, pagesPerDay, pagesPerHour, weekPages, monthPages, yearPages, daysToFinish, finishDate);
    }
}
