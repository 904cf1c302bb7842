/*
 * Turns a book, and optionally its latest reading log, into a ReadingFormatProgressUi holding a
 * progress kind, a fraction or null, a percent label and a value label. progressFor picks a path
 * from the book's format. The per-format helpers read values stored on the book and fall back to
 * the log's end value. The FromLog helpers accept a log only when its progress kind or its format
 * matches. Every composable path opens and closes replace groups around its string lookups, and
 * each early return must first close exactly the groups opened before it.
 */
package app.firefly.ui;

import androidx.work.impl.r_2;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;
import groups.ComposeGroups;
import math.Rounding;
import resources.StringResources;
import app.compose.Composer;

/**
 * Per-format progress UI helpers.
 */
public abstract class ReadingProgress {

    /**
     * Negative minutes count as 0, and a current minute past a known total is capped at the total,
     * so the ratio passed to r_2.h lies between 0 and 1. Example: 45 of 90 gives a ratio of 0.5,
     * and 120 of 90 becomes 90 of 90 with a ratio of 1. With a total of 0 there is no fraction,
     * percentText is null and the value text shows only the current minute.
     */
    public static final ReadingFormatProgressUi audioProgress(int currentMinuteRaw, int totalMinutesRaw, Composer composer) {
        int totalMinutes = totalMinutesRaw < 0 ? 0 : totalMinutesRaw;
        int currentMinute = currentMinuteRaw < 0 ? 0 : currentMinuteRaw;
        if (totalMinutes > 0 && currentMinute > totalMinutes) currentMinute = totalMinutes;
        Float fraction = totalMinutes > 0
                ? r_2.h((float) currentMinute / (float) totalMinutes, 0f, 1f)
                : null;
        String percentText;
        if (fraction == null) {
            // Both branches open a group with their own key and share the single endReplaceGroup
            // after the if.
            composer.startReplaceGroup(1520505073);
            percentText = null;
        } else {
            composer.startReplaceGroup(1520505074);
            percentText = StringResources.stringResource(
                    R.string.bd2_progress_percent, new Object[]{Rounding.roundFloat(fraction * 100f)}, composer);
        }
        composer.endReplaceGroup();
        String valueText;
        if (totalMinutes > 0) {
            composer.startReplaceGroup(1520624641);
            valueText = StringResources.stringResource(R.string.rf_audio_progress_value, new Object[]{currentMinute, totalMinutes}, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1520725453);
            valueText = StringResources.stringResource(R.string.rf_audio_current_value, new Object[]{currentMinute}, composer);
            composer.endReplaceGroup();
        }
        return new ReadingFormatProgressUi(ReadingProgressKind.AUDIO_MINUTE, fraction, percentText, valueText);
    }

    /**
     * Uses the book's stored minute, falling back to the log's end minute only when the stored one
     * is 0 or less. Returns null when neither a current minute nor a total is known. Example: a
     * book at minute 0 with a total of 300 and a log ending at 120 gives audioProgress(120, 300),
     * a ratio of 0.4.
     */
    public static final ReadingFormatProgressUi audioBookProgress(Book book, ReadingLog latestLog, Composer composer) {
        composer.startReplaceGroup(486170220);
        int total = book.getAudioTotalMinutes();
        if (total < 0) total = 0;
        int current = book.getAudioCurrentMinute();
        if (current < 0) current = 0;
        if (current <= 0) {
            current = audioMinuteFromLog(latestLog) != null ? audioMinuteFromLog(latestLog) : 0;
        }
        if (current <= 0 && total <= 0) {
            // The group opened at the start is closed before this early return, so the caller's
            // groups stay balanced.
            composer.endReplaceGroup();
            return null;
        }
        ReadingFormatProgressUi progress = audioProgress(current, total, composer);
        composer.endReplaceGroup();
        return progress;
    }

    /**
     * A percent stored on the book takes precedence over the log, and without either the result is
     * null. The log is read only through ebookPercentFromLog, so a log matching neither PERCENT
     * nor EBOOK is ignored.
     */
    public static final ReadingFormatProgressUi ebookProgress(Book book, ReadingLog latestLog, Composer composer) {
        composer.startReplaceGroup(1597375092);
        Double percent = book.getEbookProgressPercent();
        if (percent != null) {
            percent = r_2.g(percent, 0.0, 100.0);
        } else {
            Double fromLog = ebookPercentFromLog(latestLog);
            if (fromLog == null) {
                composer.endReplaceGroup();
                return null;
            }
            percent = fromLog;
        }
        ReadingFormatProgressUi progress = percentProgress(percent, composer);
        composer.endReplaceGroup();
        return progress;
    }

    /**
     * Needs a positive page count, otherwise it returns null; the current page is held between 0
     * and the page count. Example: page 150 of 300 gives a ratio of 0.5 and value arguments 150
     * and 300. Page 400 of 300 is shown as 300 of 300.
     */
    public static final ReadingFormatProgressUi pageProgress(Book book, Composer composer) {
        composer.startReplaceGroup(-1970000394);
        int total = book.getPageCount();
        if (total < 0) total = 0;
        int current;
        if (total <= 0) {
            composer.endReplaceGroup();
            return null;
        }
        current = book.getCurrentPage();
        if (current < 0) current = 0;
        if (current > total) current = total;
        float fraction = r_2.h((float) current / (float) total, 0f, 1f);
        ReadingFormatProgressUi progress = new ReadingFormatProgressUi(
                ReadingProgressKind.PAGE,
                fraction,
                StringResources.stringResource(R.string.bd2_progress_percent, new Object[]{Rounding.roundFloat(fraction * 100f)}, composer),
                StringResources.stringResource(R.string.book_item_pages_progress, new Object[]{current, total}, composer));
        composer.endReplaceGroup();
        return progress;
    }

    /**
     * The percent label receives the rounded percent passed through r_2.i with bounds 0 and 100,
     * while the value label receives the unrounded double. No group is opened here, so callers
     * wrap this call in their own.
     */
    public static final ReadingFormatProgressUi percentProgress(double percentRaw, Composer composer) {
        double percent = r_2.g(percentRaw, 0.0, 100.0);
        float fraction = r_2.h((float) percent / 100f, 0f, 1f);
        return new ReadingFormatProgressUi(
                ReadingProgressKind.PERCENT,
                fraction,
                StringResources.stringResource(R.string.bd2_progress_percent,
                        new Object[]{r_2.i(Rounding.roundDouble(percent), 0, 100)}, composer),
                StringResources.stringResource(R.string.rf_percent_value, new Object[]{percent}, composer));
    }

    /**
     * A log is used when its progress kind is PERCENT or its format is EBOOK; either one is
     * enough. A null log, a log matching neither, or a log with no end value gives null.
     */
    public static final Double ebookPercentFromLog(ReadingLog log) {
        if (log == null) return null;
        ReadingProgressKind kind = ReadingProgressKind.Companion.from(log.getProgressKind());
        BookFormat bookFormat = BookFormat.Companion.from(log.getBookFormat());
        if (kind != ReadingProgressKind.PERCENT && bookFormat != BookFormat.EBOOK) return null;
        Double value = log.getEndProgressValue();
        return value != null ? r_2.g(value, 0.0, 100.0) : null;
    }

    /**
     * Matches logs whose progress kind is AUDIO_MINUTE or whose format is AUDIO. The cast to int
     * drops the fractional part of the end value, so 12.9 becomes 12, and a negative result
     * becomes 0.
     */
    public static final Integer audioMinuteFromLog(ReadingLog log) {
        if (log == null) return null;
        ReadingProgressKind kind = ReadingProgressKind.Companion.from(log.getProgressKind());
        BookFormat bookFormat = BookFormat.Companion.from(log.getBookFormat());
        if (kind != ReadingProgressKind.AUDIO_MINUTE && bookFormat != BookFormat.AUDIO) return null;
        Double value = log.getEndProgressValue();
        if (value != null) {
            int minute = (int) value.doubleValue();
            return minute < 0 ? 0 : minute;
        }
        return null;
    }

    /**
     * Calls progressFor with no log and defaults of 0, passing only the changed bits masked by
     * 0x7e. Returns the value label, or the not-started string when there is no progress or its
     * valueText is null.
     */
    public static final String progressText(Book book, Composer composer, int changed) {
        String text = null;
        ReadingFormatProgressUi progress = progressFor(book, null, composer, changed & 0x7e, 0);
        if (progress != null) {
            text = progress.valueText;
        }
        if (text == null) {
            return ComposeGroups.groupedString(composer, -1617327781, R.string.rf_progress_not_started, composer);
        }
        // On this path an empty group with its own key is opened and closed before the text is
        // returned.
        composer.startReplaceGroup(-1617329672);
        composer.endReplaceGroup();
        return text;
    }

    public static final ReadingFormatProgressUi progressFor(Book book, ReadingLog latestLog, Composer composer, int changed, int defaults) {
        Integer endPage = null;
        ReadingFormatProgressUi audioFallback = null;
        // When bit 2 of defaults is set, the latestLog argument is ignored and treated as null.
        if ((defaults & 2) != 0) {
            latestLog = null;
        }
        BookFormat.Companion formats = BookFormat.Companion;
        BookFormat format = formats.from(book.getBookType());
        int branch;
        // A book type that BookFormat cannot map gives null. Like branch 5, it goes on to the path
        // below that tries every source.
        if (format == null) {
            branch = -1;
        } else {
            branch = ReadingProgressMappings.$SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat[format.ordinal()];
        }
        int noMinutes = 0;
        if (branch != -1) {
            // Branches 1, 2 and 4 each delegate, inside their own group, to one helper:
            // audioBookProgress, ebookProgress and pageProgress.
            if (branch == 1) {
                composer.startReplaceGroup(156217053);
                ReadingFormatProgressUi progress = audioBookProgress(book, latestLog, composer);
                composer.endReplaceGroup();
                return progress;
            }
            if (branch == 2) {
                composer.startReplaceGroup(156218941);
                ReadingFormatProgressUi progress = ebookProgress(book, latestLog, composer);
                composer.endReplaceGroup();
                return progress;
            }
            // Branch 3 reads the log first, then the book. From the log it tries a percent, then
            // an audio minute set against the book's total, then a page end value when the log's
            // kind is PAGE or its format is PAPER. If the log gives nothing, the book is tried as
            // ebook, then audio, then pages.
            if (branch == 3) {
                composer.startReplaceGroup(156220829);
                composer.startReplaceGroup(559091879);
                ReadingFormatProgressUi progress;
                if (latestLog == null) {
                    composer.startReplaceGroup(23284430);
                } else {
                    composer.startReplaceGroup(23284431);
                    Double percent = ebookPercentFromLog(latestLog);
                    if (percent != null) {
                        composer.startReplaceGroup(-425182020);
                        progress = percentProgress(percent.doubleValue(), composer);
                        composer.endReplaceGroup();
                        // An early return must close every group opened above it: four on this
                        // path and on the minute path, five on the page path. Keep these counts in
                        // step when adding groups.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        return progress;
                    }
                    composer.startReplaceGroup(-425182021);
                    composer.endReplaceGroup();
                    Integer minute = audioMinuteFromLog(latestLog);
                    if (minute != null) {
                        composer.startReplaceGroup(-425078883);
                        int currentMinute = minute.intValue();
                        int audioTotalMinutes = book.getAudioTotalMinutes();
                        // A negative book total is passed as 0, so audioProgress shows only the
                        // current minute.
                        progress = audioProgress(currentMinute, audioTotalMinutes >= 0 ? audioTotalMinutes : noMinutes, composer);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        return progress;
                    }
                    composer.startReplaceGroup(-425078884);
                    composer.endReplaceGroup();
                    ReadingProgressKind kind = ReadingProgressKind.Companion.from(latestLog.getProgressKind());
                    ReadingProgressKind pageKind = ReadingProgressKind.PAGE;
                    if (kind != pageKind && formats.from(latestLog.getBookFormat()) != BookFormat.PAPER) {
                        composer.startReplaceGroup(-431603484);
                    } else {
                        composer.startReplaceGroup(-424788227);
                        int pageCount = book.getPageCount();
                        if (pageCount < 0) {
                            pageCount = 0;
                        }
                        Double endProgressValue = latestLog.getEndProgressValue();
                        if (endProgressValue != null) {
                            // The cast drops the fractional part of the end value, so 120.7
                            // becomes 120 before it is passed to r_2.i with bounds 0 and the page
                            // count.
                            endPage = (int) endProgressValue.doubleValue();
                        }
                        // A log page is used only when the log has an end value and the book's
                        // page count is positive; otherwise this path closes its groups and falls
                        // through to the book-based checks.
                        if (endPage != null && pageCount > 0) {
                            composer.startReplaceGroup(-424634777);
                            int page = r_2.i(endPage, 0, pageCount);
                            float fraction = r_2.h((float) page / pageCount, 0.0F, 1.0F);
                            String percentText = StringResources.stringResource(R.string.bd2_progress_percent,
                                    new Object[]{Rounding.roundFloat(fraction * 100.0F)}, composer);
                            String valueText = StringResources.stringResource(R.string.book_item_pages_progress,
                                    new Object[]{page, pageCount}, composer);
                            progress = new ReadingFormatProgressUi(pageKind, fraction, percentText, valueText);
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            return progress;
                        }
                        composer.startReplaceGroup(-431603484);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                // The log percent was already found to be null here, so ebookProgress can only use
                // the book's stored percent. The later helpers run only while the result is still
                // null.
                progress = ebookProgress(book, latestLog, composer);
                if (progress == null) {
                    composer.startReplaceGroup(416431877);
                    progress = audioBookProgress(book, latestLog, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(416430575);
                    composer.endReplaceGroup();
                }
                if (progress == null) {
                    composer.startReplaceGroup(416433212);
                    progress = pageProgress(book, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(416430608);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                return progress;
            }
            if (branch == 4) {
                composer.startReplaceGroup(156222708);
                ReadingFormatProgressUi progress = pageProgress(book, composer);
                composer.endReplaceGroup();
                return progress;
            }
            if (branch != 5) {
                // Any branch value other than 1 to 5 ends in a throw of the exception that
                // ComposeGroups.unexpectedBranch returns.
                throw ComposeGroups.unexpectedBranch(156215929, composer);
            }
        }
        // Unknown format: try every source of progress in turn.
        composer.startReplaceGroup(156224510);
        // The log is tried before the book: log percent, log minute, then the book as ebook, audio
        // and pages. The first non-null result is returned, or null if all of them fail. Example:
        // no log, no stored percent, audio 0 of 0 and page 80 of 200 fall through to pageProgress
        // with a ratio of 0.4.
        Double percent = ebookPercentFromLog(latestLog);
        ReadingFormatProgressUi progress;
        if (percent == null) {
            composer.startReplaceGroup(435889931);
            composer.endReplaceGroup();
            progress = null;
        } else {
            composer.startReplaceGroup(435889932);
            progress = percentProgress(percent.doubleValue(), composer);
            composer.endReplaceGroup();
        }
        if (progress == null) {
            composer.startReplaceGroup(435977197);
            Integer minute = audioMinuteFromLog(latestLog);
            if (minute == null) {
                composer.startReplaceGroup(435977196);
            } else {
                composer.startReplaceGroup(435977197);
                int currentMinute = minute.intValue();
                int audioTotalMinutes = book.getAudioTotalMinutes();
                // A log minute is set against the book's total minutes; a negative total is passed
                // as 0, so only the minute is shown.
                audioFallback = audioProgress(currentMinute, audioTotalMinutes >= 0 ? audioTotalMinutes : noMinutes, composer);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            progress = audioFallback;
        } else {
            composer.startReplaceGroup(568249792);
            composer.endReplaceGroup();
        }
        if (progress == null) {
            composer.startReplaceGroup(568256987);
            progress = ebookProgress(book, latestLog, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(568249826);
            composer.endReplaceGroup();
        }
        if (progress == null) {
            composer.startReplaceGroup(568258331);
            progress = audioBookProgress(book, latestLog, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(568249868);
            composer.endReplaceGroup();
        }
        if (progress == null) {
            composer.startReplaceGroup(568259666);
            progress = pageProgress(book, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(568249901);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        return progress;
    }
}
