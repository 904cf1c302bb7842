/*
 * Renders a statistics report into an Android PdfDocument on 595 by 842 point pages. drawSections
 * is the entry point: for each selected section, in a fixed order, it opens a new page and draws
 * cards, charts, headings and tables. Every drawing helper shares the mutable page, canvas and
 * cursorY state. Each helper reserves its height with ensureSpace, which starts a continuation
 * page under runningTitle when the content bottom would be crossed, and then moves cursorY down
 * past what it drew. Helpers that draw need an open page, so startPage must run before them; with
 * no open page the canvas is null and they throw IllegalStateException. finishCurrentPage stamps
 * the footer and closes the page, and drawSections calls it once at the end so the last page gets
 * a footer too.
 */
package app.stats.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.core.os.ConfigurationCompat;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;

import com.zalnelor.fireflybookdiary.data.stats.AuthorStats;
import com.zalnelor.fireflybookdiary.data.stats.BookStats;
import com.zalnelor.fireflybookdiary.data.stats.DailyActivityStats;
import com.zalnelor.fireflybookdiary.data.stats.FormatStats;
import com.zalnelor.fireflybookdiary.data.stats.GenreStats;
import com.zalnelor.fireflybookdiary.data.stats.ReadingProgressTotals;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class StatisticsPdfWriter {
    /**
     * Page geometry is in PDF points. The usable width is PAGE_WIDTH - 2 * MARGIN = 511, which the
     * card widths and table column maths below rely on.
     */
    private static final float MARGIN = 42f;
    private static final float PAGE_WIDTH = 595f;
    private static final float PAGE_HEIGHT = 842f;
    /**
     * CONTENT_BOTTOM is 792, so content stops above the footer rule at 805 and the footer text
     * baseline at 821.
     */
    private static final float CONTENT_BOTTOM = PAGE_HEIGHT - 50f;
    /**
     * Bar charts with more values than this are summed into buckets, so no more than this many
     * bars are drawn.
     */
    private static final int MAX_AXIS_LABELS = 60;

    public final PdfDocument document;
    public final DateTimeFormatter dateFormatter;

    public final TextPaint captionPaint;
    public final TextPaint titlePaint;
    public final TextPaint headingPaint;
    public final TextPaint valuePaint;
    public final TextPaint labelPaint;
    public final TextPaint bodyPaint;
    public final TextPaint emphasisPaint;
    public final TextPaint mutedPaint;
    public final TextPaint footerPaint;
    public final TextPaint tableHeaderPaint;

    public final int accentColor;
    public final int beigeColor;
    public final int cardColor;
    public final int borderColor;
    public final int barColor;
    public final int greenColor;

    public final Labels labels;
    public final Locale locale;

    /**
     * Page state shared by every helper. page and canvas are null between finishCurrentPage and
     * the next startPage. cursorY is the top edge, in points, where the next block will be drawn.
     * pageNumber counts pages started so far and is printed in each footer.
     */
    public PdfDocument.Page page;
    public Canvas canvas;
    public float cursorY;
    public int pageNumber;
    /**
     * Section title that ensureSpace repeats in the header of each continuation page.
     */
    public String runningTitle;

    public StatisticsPdfWriter(
            @NonNull Context context,
            PdfDocument document,
            @NonNull Labels labels
    ) {
        this.document = document;
        this.labels = labels;
        // Uses the first locale in the resource configuration, falling back to the JVM default, so
        // dates and the uppercased brand follow the user's language.
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        this.locale = locale;
        dateFormatter = DateTimeFormatter
                .ofLocalizedDate(FormatStyle.MEDIUM)
                .withLocale(this.locale);

        int inkColor = Color.rgb(28, 39, 54);
        int mutedColor = Color.rgb(101, 114, 132);
        accentColor = Color.rgb(190, 133, 36);
        beigeColor = Color.rgb(247, 238, 220);
        cardColor = Color.rgb(247, 249, 252);
        borderColor = Color.rgb(222, 228, 236);
        barColor = Color.rgb(70, 111, 137);
        greenColor = Color.rgb(91, 130, 104);

        captionPaint = paint(8.6f, accentColor, Typeface.BOLD);
        titlePaint = paint(20f, inkColor, Typeface.BOLD);
        headingPaint = paint(15.5f, inkColor, Typeface.BOLD);
        valuePaint = paint(17f, inkColor, Typeface.BOLD);
        labelPaint = paint(8.8f, mutedColor, Typeface.NORMAL);
        bodyPaint = paint(9.8f, inkColor, Typeface.NORMAL);
        emphasisPaint = paint(9.8f, inkColor, Typeface.BOLD);
        mutedPaint = paint(8.4f, mutedColor, Typeface.NORMAL);
        footerPaint = paint(7.6f, mutedColor, Typeface.NORMAL);
        tableHeaderPaint = paint(8.2f, mutedColor, Typeface.BOLD);

        // These initial values are replaced as soon as startPage runs. Nothing is drawn before a
        // page has been opened.
        runningTitle = labels.reportTitle;
        cursorY = MARGIN + 14f;
    }

    /**
     * Sections are drawn in a fixed order (overview, activity, genres, authors, formats, books),
     * whatever the iteration order of selectedMetrics. Each included section starts on a fresh
     * page. If no metric is selected, no page is ever opened and the final finishCurrentPage does
     * nothing.
     */
    public final void drawSections(
            @NonNull StatisticsExportSnapshot exportData,
            @NonNull StatisticsExportSummary summary,
            Set<ChartMetric> selectedMetrics,
            boolean includeCharts
    ) {
        if (selectedMetrics.contains(ChartMetric.OVERVIEW)) {
            startPage(labels.overview);
            Canvas coverCanvas = canvas;
            if (coverCanvas == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // The cover card spans y 56 to 202, which is 146 points. The title, subtitle and date
            // range sit at fixed offsets of 18, 67 and 106 inside it.
            RectF cardRect = new RectF(MARGIN, 56f, PAGE_WIDTH - MARGIN, 202f);
            // A TRANSPARENT stroke colour makes drawCard skip the border, so the cover card is a
            // plain beige fill.
            drawCard(coverCanvas, cardRect, 18f, beigeColor, Color.TRANSPARENT);

            float inset = 18f;
            float textWidth = cardRect.width() - inset * 2f;
            drawText(summary.title, titlePaint, cardRect.left + inset, cardRect.top + inset, textWidth, 2);
            drawText(summary.subtitle, mutedPaint, cardRect.left + inset, cardRect.top + 67f, textWidth, 2);

            String range = exportData.getRange().getFrom().format(dateFormatter)
                    + " — "
                    + exportData.getRange().getTo().format(dateFormatter);
            drawText(range, emphasisPaint, cardRect.left + inset, cardRect.top + 106f, textWidth, 1);

            // Places the metric grid 18 points below the cover card, at y 220.
            cursorY = cardRect.bottom + 18f;

            Pair[] metrics = new Pair[4];
            metrics[0] = new Pair(String.valueOf(summary.completedBooks), labels.completedBooks);
            metrics[1] = new Pair(labels.formatMinutes.invoke(summary.readingMinutes), labels.readingTime);
            metrics[2] = new Pair(String.valueOf(summary.activeDays), labels.activeDays);
            metrics[3] = new Pair(String.valueOf(summary.sessions), labels.sessions);

            float gap = 10f;
            // Two cards of 250.5 plus a gap of 10 add up to 511, exactly the width between the
            // margins.
            float cardWidth = 250.5f;
            float cardHeight = 70f;

            // Metric cards are laid out two per row.
            for (Object rowItem : CollectionsKt.windowed(Arrays.asList(metrics), 2, 2, false)) {
                List row = (List) rowItem;
                // Each row reserves its 70-point height plus the 10-point spacing, so a row is
                // never split across pages.
                ensureSpace(cardHeight + 10f);
                for (int index = 0; index < row.size(); index++) {
                    Pair metric = (Pair) row.get(index);
                    // Column 0 starts at MARGIN (42) and column 1 starts at 42 + 260.5 = 302.5.
                    float left = MARGIN + index * (cardWidth + gap);
                    RectF card = new RectF(left, cursorY, left + cardWidth, cursorY + cardHeight);
                    Canvas cardCanvas = canvas;
                    if (cardCanvas == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    drawCard(cardCanvas, card, 14f, cardColor, borderColor);
                    drawText((String) metric.getFirst(), valuePaint, card.left + 13f, card.top + 12f, card.width() - 26f, 1);
                    drawText((String) metric.getSecond(), labelPaint, card.left + 13f, card.top + 42f, card.width() - 26f, 2);
                }
                cursorY += cardHeight + 10f;
            }

            ReadingProgressTotals totals = summary.progress;
            float height = 58f;
            ensureSpace(height + 8f);
            RectF progressCard = new RectF(MARGIN, cursorY, PAGE_WIDTH - MARGIN, cursorY + height);
            Canvas progressCanvas = canvas;
            if (progressCanvas == null) {
                throw new IllegalStateException("Required value was null.");
            }
            drawCard(progressCanvas, progressCard, 14f, Color.WHITE, borderColor);
            drawText(labels.readingProgress, labelPaint, progressCard.left + 14f, progressCard.top + 11f, progressCard.width() - 28f, 1);
            CharSequence progress = (CharSequence) labels.progressText.invoke(totals);
            // A blank progress string is replaced by the noData label, so the card never shows an
            // empty value line.
            drawText((String) (StringsKt.isBlank(progress) ? labels.noData : progress), emphasisPaint,
                    progressCard.left + 14f, progressCard.top + 31f, progressCard.width() - 28f, 2);
            cursorY = progressCard.bottom + 14f;

            // The overview chart is drawn only when at least one day has reading minutes, so an
            // all-zero series gives no chart here. The activity section below draws its chart
            // anyway.
            if (includeCharts) {
                boolean hasReadingMinutes = false;
                for (DailyActivityStats day : exportData.getSummary().getDailyActivity()) {
                    if (day.getReadingMinutes() > 0) {
                        hasReadingMinutes = true;
                        break;
                    }
                }
                if (hasReadingMinutes) {
                    ArrayList<Integer> values = new ArrayList<>();
                    for (DailyActivityStats day : exportData.getSummary().getDailyActivity()) {
                        values.add(day.getReadingMinutes());
                    }
                    // compact=true draws the 132-point-high chart instead of the 220-point one.
                    drawBarChart(values, labels.activityChart, true);
                }
            }
        }

        if (selectedMetrics.contains(ChartMetric.ACTIVITY)) {
            startPage(labels.activity);
            // An empty daily series gets the notice in place of the chart, heading and table.
            if (exportData.getSummary().getDailyActivity().isEmpty()) {
                drawNoDataNotice();
            } else {
                if (includeCharts) {
                    ArrayList<Integer> values = new ArrayList<>();
                    for (DailyActivityStats item : exportData.getSummary().getDailyActivity()) {
                        values.add(item.getReadingMinutes());
                    }
                    drawBarChart(values, labels.activityChart, false);
                }

                drawSectionHeading(labels.activity);
                // Column weights sum to 1.0 and are multiplied by 499 in the table helpers. For
                // example, the date column is 0.34 * 499 = 169.66 points wide.
                Float dateWeight = 0.34f;
                Float progressWeight = 0.3f;
                Float minutesWeight = 0.2f;
                Float sessionsWeight = 0.16f;
                drawTableHeader(Arrays.asList(new Pair[]{
                        new Pair(labels.date, dateWeight),
                        new Pair(labels.progress, progressWeight),
                        new Pair(labels.minutes, minutesWeight),
                        new Pair(labels.sessions, sessionsWeight)
                }));

                List<DailyActivityStats> visibleDays = new ArrayList<>();
                for (DailyActivityStats day : exportData.getSummary().getDailyActivity()) {
                    // Days with zero minutes, zero sessions and progress equal to the EMPTY totals
                    // are left out of the table. The chart above still plots every day.
                    if (day.getReadingMinutes() > 0 || !ReadingProgressTotals.Companion.getEMPTY().equals(day.getProgress()) || day.getSessions() > 0) {
                        visibleDays.add(day);
                    }
                }

                for (DailyActivityStats day : visibleDays) {
                    String progress = labels.progressText.invoke(day.getProgress());
                    // A blank progress text is shown as a dash, so the cell is not left empty.
                    if (StringsKt.isBlank(progress)) progress = "—";
                    drawTableRow(
                            Arrays.asList(new String[]{
                                    day.getDate().format(dateFormatter),
                                    progress,
                                    String.valueOf(day.getReadingMinutes()),
                                    String.valueOf(day.getSessions())
                            }),
                            Arrays.asList(new Float[]{dateWeight, progressWeight, minutesWeight, sessionsWeight})
                    );
                }
            }
        }

        if (selectedMetrics.contains(ChartMetric.GENRES)) {
            startPage(labels.genres);
            if (exportData.getGenres().isEmpty()) {
                drawNoDataNotice();
            } else {
                if (includeCharts) {
                    String chartTitle = labels.genreChart;
                    // Only the first ten genres are charted, in list order; the table below lists
                    // all of them.
                    List<GenreStats> genres = CollectionsKt.take(exportData.getGenres(), 10);
                    ArrayList<Pair> values = new ArrayList<>();
                    for (GenreStats genre : genres) {
                        values.add(new Pair(genre.getGenre(), genre.getReadingMinutes()));
                    }
                    drawHorizontalBars(greenColor, chartTitle, values);
                }

                ArrayList<RankedRow> rows = new ArrayList<>();
                for (GenreStats genre : exportData.getGenres()) {
                    rows.add(new RankedRow(genre.getGenre(), labels.progressText.invoke(genre.getProgress()), genre.getReadingMinutes()));
                }
                drawTable(labels.genres, rows);
            }
        }

        if (selectedMetrics.contains(ChartMetric.AUTHORS)) {
            startPage(labels.authors);
            if (exportData.getAuthors().isEmpty()) {
                drawNoDataNotice();
            } else {
                if (includeCharts) {
                    String chartTitle = labels.authorChart;
                    List<AuthorStats> authors = CollectionsKt.take(exportData.getAuthors(), 10);
                    ArrayList<Pair> values = new ArrayList<>();
                    for (AuthorStats author : authors) {
                        values.add(new Pair(author.getAuthor(), author.getReadingMinutes()));
                    }
                    drawHorizontalBars(barColor, chartTitle, values);
                }

                ArrayList<RankedRow> rows = new ArrayList<>();
                for (AuthorStats author : exportData.getAuthors()) {
                    rows.add(new RankedRow(author.getAuthor(), labels.progressText.invoke(author.getProgress()), author.getReadingMinutes()));
                }
                drawTable(labels.authors, rows);
            }
        }

        if (selectedMetrics.contains(ChartMetric.FORMATS)) {
            startPage(labels.formats);
            if (exportData.getFormats().isEmpty()) {
                drawNoDataNotice();
            } else {
                if (includeCharts) {
                    String chartTitle = labels.formatChart;
                    List<FormatStats> formats = exportData.getFormats();
                    ArrayList<Pair> values = new ArrayList<>();
                    for (FormatStats format : formats) {
                        values.add(new Pair(labels.formatName.invoke(format.getFormat()), format.getReadingMinutes()));
                    }
                    drawHorizontalBars(accentColor, chartTitle, values);
                }

                // The four weights (0.36 + 0.18 + 0.28 + 0.18) sum to 1.0. countWeight is used
                // again for the minutes column.
                Float formatWeight = 0.36f;
                Float countWeight = 0.18f;
                Float progressWeight = 0.28f;
                drawTableHeader(Arrays.asList(new Pair[]{
                        new Pair(labels.format, formatWeight),
                        new Pair(labels.booksCount, countWeight),
                        new Pair(labels.progress, progressWeight),
                        new Pair(labels.minutes, countWeight)
                }));

                for (FormatStats format : exportData.getFormats()) {
                    String formatName = labels.formatName.invoke(format.getFormat());
                    String booksCount = String.valueOf(format.getBooksCount());
                    String progress = labels.progressText.invoke(format.getProgress());
                    if (StringsKt.isBlank(progress)) progress = "—";
                    drawTableRow(
                            Arrays.asList(new String[]{
                                    formatName,
                                    booksCount,
                                    progress,
                                    String.valueOf(format.getReadingMinutes())
                            }),
                            Arrays.asList(new Float[]{formatWeight, countWeight, progressWeight, countWeight})
                    );
                }
            }
        }

        // The books section has a heading and a table but no chart, even when includeCharts is
        // set.
        if (selectedMetrics.contains(ChartMetric.BOOKS)) {
            startPage(labels.books);
            if (exportData.getBooks().isEmpty()) {
                drawNoDataNotice();
            } else {
                drawSectionHeading(labels.topBooks);
                Float bookWeight = 0.38f;
                Float authorWeight = 0.25f;
                Float progressWeight = 0.23f;
                Float minutesWeight = 0.14f;
                drawTableHeader(Arrays.asList(new Pair[]{
                        new Pair(labels.book, bookWeight),
                        new Pair(labels.author, authorWeight),
                        new Pair(labels.progress, progressWeight),
                        new Pair(labels.minutes, minutesWeight)
                }));

                for (BookStats book : exportData.getBooks()) {
                    String title = book.getTitle();
                    String author = book.getAuthor();
                    String progress = labels.progressText.invoke(book.getProgress());
                    if (StringsKt.isBlank(progress)) progress = "—";
                    drawTableRow(
                            Arrays.asList(new String[]{
                                    title,
                                    author,
                                    progress,
                                    String.valueOf(book.getReadingMinutes())
                            }),
                            Arrays.asList(new Float[]{bookWeight, authorWeight, progressWeight, minutesWeight})
                    );
                }
            }
        }

        // Closes the last open page so that it gets a footer and is committed to the document.
        finishCurrentPage();
    }

    /**
     * Closes any open page before opening the next one, because only one page can be open at a
     * time. The page number is incremented first, so the first page is numbered 1.
     */
    public final void startPage(String title) {
        finishCurrentPage();
        pageNumber++;
        runningTitle = title;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                (int) PAGE_WIDTH,
                (int) PAGE_HEIGHT,
                pageNumber
        ).create();
        PdfDocument.Page newPage = document.startPage(pageInfo);
        page = newPage;
        // If document.startPage returns null, canvas stays null and the check below throws once
        // the header is attempted.
        Canvas pageCanvas = newPage != null ? newPage.getCanvas() : null;
        canvas = pageCanvas;
        if (pageCanvas != null) {
            pageCanvas.drawColor(Color.WHITE);
        }

        Canvas canvas = this.canvas;
        if (canvas != null) {
            String brand = labels.brand.toUpperCase(locale);
            // Canvas.drawText positions by baseline, so MARGIN - 15 = 27 is the baseline of the
            // header line. The section title is right-aligned to the same baseline by subtracting
            // its measured width.
            canvas.drawText(brand, MARGIN, MARGIN - 15f, captionPaint);

            float sectionWidth = emphasisPaint.measureText(title);
            canvas.drawText(title, PAGE_WIDTH - MARGIN - sectionWidth, MARGIN - 15f, emphasisPaint);

            Paint rule = new Paint(Paint.ANTI_ALIAS_FLAG);
            rule.setColor(borderColor);
            rule.setStrokeWidth(1f);
            canvas.drawLine(MARGIN, MARGIN - 4f, PAGE_WIDTH - MARGIN, MARGIN - 4f, rule);
            // Body content starts at y 56, below the header rule at y 38.
            cursorY = MARGIN + 14f;
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Does nothing when no page is open. Clearing page and canvas afterwards makes repeated calls
     * harmless and stops helpers from drawing on a finished page.
     */
    public final void finishCurrentPage() {
        PdfDocument.Page page = this.page;
        if (page == null) return;

        Canvas canvas = this.canvas;
        if (canvas != null) {
            Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
            line.setColor(borderColor);
            line.setStrokeWidth(0.8f);
            canvas.drawLine(MARGIN, PAGE_HEIGHT - 37f, PAGE_WIDTH - MARGIN, PAGE_HEIGHT - 37f, line);
            canvas.drawText(labels.generatedBy, MARGIN, PAGE_HEIGHT - 21f, footerPaint);

            String pageLabel = String.valueOf(pageNumber);
            float pageWidth = footerPaint.measureText(pageLabel);
            // The page number is right-aligned by subtracting its measured width from the right
            // margin.
            canvas.drawText(pageLabel, PAGE_WIDTH - MARGIN - pageWidth, PAGE_HEIGHT - 21f, footerPaint);
        }

        document.finishPage(page);
        this.page = null;
        this.canvas = null;
    }

    public final void drawBarChart(
            ArrayList<Integer> rawValues,
            String title,
            boolean compact
    ) {
        List values;
        // An empty series becomes a single zero, so the chart card and axis are still drawn, with
        // no visible bar.
        if (rawValues.isEmpty()) {
            values = java.util.Collections.singletonList(0);
        } else {
            values = rawValues;
        }
        // Long series are summed into buckets so that at most MAX_AXIS_LABELS bars are drawn.
        if (values.size() > MAX_AXIS_LABELS) {
            // For example, 365 daily values give step = ceil(365 / 60) = 7. windowed with partial
            // windows then yields 53 buckets: 52 sums of seven days and a final bucket holding one
            // day.
            int step = (int) Math.ceil(values.size() / (double) MAX_AXIS_LABELS);
            if (step < 1) {
                step = 1;
            }
            List chunks = CollectionsKt.windowed(values, step, step, true);
            List<Integer> buckets = new ArrayList<>();
            for (Object chunk : chunks) {
                buckets.add(CollectionsKt.sumOfInt((List<Integer>) chunk));
            }
            values = buckets;
        }

        float chartHeight = compact ? 132f : 220f;
        // Reserves the chart height plus 34 before the heading. The heading takes 28 of that, so
        // the heading and its chart land on the same page, and the heading's own 31-point check
        // cannot trigger a break.
        ensureSpace(chartHeight + 34f);
        drawSectionHeading(title);

        Canvas canvas = this.canvas;
        if (canvas != null) {
            RectF chartRect = new RectF(MARGIN, cursorY, PAGE_WIDTH - MARGIN, cursorY + chartHeight);
            drawCard(canvas, chartRect, 14f, cardColor, borderColor);

            float paddingTop = 20f;
            float paddingBottom = 22f;
            float paddingX = 18f;
            RectF plotRect = new RectF(
                    chartRect.left + paddingX,
                    chartRect.top + paddingTop,
                    chartRect.right - paddingX,
                    chartRect.bottom - paddingBottom
            );

            Integer largest = (Integer) CollectionsKt.maxOrNull((List<Integer>) values);
            // maxValue is at least 1, which avoids division by zero. An all-zero series then gives
            // zero-height bars.
            int maxValue = Math.max(1, largest != null ? largest : 1);
            int valueCount = Math.max(1, values.size());
            // The plot is 511 - 36 = 475 points wide. With 60 values each slot is about 7.9 points
            // and each bar about 5.4 points, centred in its slot. Bars are never narrower than 0.7
            // points.
            float slotWidth = plotRect.width() / valueCount;
            float barWidth = Math.max(0.7f, slotWidth * 0.68f);

            int index = 0;
            for (Object value : values) {
                float normalized = ((Number) value).intValue() / (float) maxValue;
                float barHeight = plotRect.height() * normalized;
                float left = (slotWidth - barWidth) / 2f + (index * slotWidth + plotRect.left);
                RectF barRect = new RectF(left, plotRect.bottom - barHeight, left + barWidth, plotRect.bottom);
                // Caps the corner radius at half the bar width, so thin bars still draw as valid
                // rounded rectangles.
                float radius = Math.min(3f, barWidth / 2f);
                Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fillPaint.setColor(barColor);
                canvas.drawRoundRect(barRect, radius, radius, fillPaint);
                index++;
            }

            Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            axisPaint.setColor(borderColor);
            axisPaint.setStrokeWidth(1f);
            canvas.drawLine(plotRect.left, plotRect.bottom, plotRect.right, plotRect.bottom, axisPaint);
            // The next block starts 16 points below the chart card.
            cursorY = chartRect.bottom + 16f;
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final void drawHorizontalBars(
            int fillColor,
            String title,
            ArrayList<Pair> rawRows
    ) {
        // With no rows, nothing is drawn, not even the heading.
        if (rawRows.isEmpty()) return;
        List<Pair> rows = CollectionsKt.take(rawRows, 10);
        float rowHeight = 30f;
        // Each row takes 30 points, plus 48 for padding. For example, ten rows give a 348-point
        // card.
        float height = rows.size() * rowHeight + 48f;
        // Reserves the card plus 18 points. Since the card is at least 78 points tall, this also
        // covers the heading's 31-point check, so the heading does not break the page on its own.
        ensureSpace(height + 18f);
        drawSectionHeading(title);

        Canvas canvas = this.canvas;
        if (canvas != null) {
            RectF chartRect = new RectF(MARGIN, cursorY, PAGE_WIDTH - MARGIN, cursorY + height);
            drawCard(canvas, chartRect, 14f, cardColor, borderColor);

            Iterator<Pair> iterator = rows.iterator();
            Integer largest;
            if (!iterator.hasNext()) {
                largest = null;
            } else {
                // Finds the largest value among the displayed rows by hand. Bar lengths are scaled
                // against this value, not against all input rows.
                largest = ((Number) iterator.next().getSecond()).intValue();
                while (iterator.hasNext()) {
                    Integer candidate = ((Number) iterator.next().getSecond()).intValue();
                    if (largest.compareTo(candidate) < 0) {
                        largest = candidate;
                    }
                }
            }
            int maxValue = Math.max(1, largest != null ? largest : 1);

            float labelWidth = 132f;
            float top = chartRect.top + 19f;
            for (Pair row : rows) {
                String rowLabel = (String) row.getFirst();
                int value = ((Number) row.getSecond()).intValue();
                drawText(rowLabel, mutedPaint, chartRect.left + 14f, top, labelWidth, 1);

                // The grey track runs from left + 154 to right - 42, which is 315 points wide. The
                // left 132 points hold the label and the right edge holds the value text.
                float barLeft = chartRect.left + 154f;
                float barRight = chartRect.right - 42f;
                float barTop = top + 4f;
                RectF barBackground = new RectF(barLeft, barTop, barRight, barTop + 9f);
                canvas.drawRoundRect(barBackground, 5f, 5f, paintOf(borderColor));
                // For example, a value of 45 with a maximum of 90 fills 0.5 * 315 = 157.5 points
                // of the track. A zero value draws no fill, so only the grey track shows.
                float fillWidth = (float) value / maxValue * barBackground.width();
                if (fillWidth > 0f) {
                    RectF barFill = new RectF(barBackground.left, barBackground.top, fillWidth + barBackground.left, barBackground.bottom);
                    canvas.drawRoundRect(barFill, 5f, 5f, paintOf(fillColor));
                }

                String valueText = String.valueOf(value);
                float textWidth = mutedPaint.measureText(valueText);
                // The value is right-aligned 14 points inside the card, on a baseline 9 points
                // below the row top.
                canvas.drawText(valueText, chartRect.right - 14f - textWidth, top + 9f, mutedPaint);
                top += rowHeight;
            }

            cursorY = chartRect.bottom + 16f;
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Draws a three-column table whose first header cell is the given title. No section heading is
     * drawn. The weights 0.48, 0.31 and 0.21 sum to 1.0.
     */
    public final void drawTable(String title, ArrayList<RankedRow> rows) {
        Float nameWeight = 0.48f;
        Float progressWeight = 0.31f;
        Float minutesWeight = 0.21f;
        drawTableHeader(Arrays.asList(new Pair[]{
                new Pair(title, nameWeight),
                new Pair(labels.progress, progressWeight),
                new Pair(labels.minutes, minutesWeight)
        }));
        for (RankedRow row : rows) {
            String name = row.name;
            String progress = row.progress;
            if (StringsKt.isBlank(progress)) progress = "—";
            drawTableRow(
                    Arrays.asList(new String[]{name, progress, String.valueOf(row.minutes)}),
                    Arrays.asList(new Float[]{nameWeight, progressWeight, minutesWeight})
            );
        }
    }

    public final void drawSectionHeading(String heading) {
        // The heading may wrap to two lines, but cursorY advances by a fixed 28 points whatever
        // the wrapping.
        ensureSpace(31f);
        drawText(heading, headingPaint, MARGIN, cursorY, PAGE_WIDTH - 2f * MARGIN, 2);
        cursorY += 28f;
    }

    /**
     * Each column is a Pair of header text and a Number weight. The header width is the weight
     * times 499, with 6 points of each column kept as a gap before the next one.
     */
    public final void drawTableHeader(List columns) {
        float rowHeight = 24f;
        ensureSpace(rowHeight + 3f);
        Canvas canvas = this.canvas;
        if (canvas != null) {
            float top = cursorY;
            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(cardColor);
            canvas.drawRect(MARGIN, top, PAGE_WIDTH - MARGIN, top + rowHeight, fillPaint);

            float left = MARGIN + 6f;
            for (Object item : columns) {
                Pair column = (Pair) item;
                String text = (String) column.getFirst();
                float weight = ((Number) column.getSecond()).floatValue();
                float textTop = cursorY + 6f;
                // Columns start at MARGIN + 6. Weights summing to 1.0 span 499 points, ending 6
                // points inside the right margin.
                float width = weight * 499f;
                drawText(text, tableHeaderPaint, left, textTop, width - 6f, 1);
                left += width;
            }
            cursorY += rowHeight + 3f;
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * values and weights are parallel lists. The row height is chosen from the longest cell
     * measured in characters, not in rendered width.
     */
    public final void drawTableRow(List values, List weights) {
        // Longer cell texts get a taller row.
        Iterator iterator = values.iterator();
        Float tallest;
        if (!iterator.hasNext()) {
            tallest = null;
        } else {
            String first = (String) iterator.next();
            float height;
            // Cells over 60 characters get 42 points, over 32 get 35, and anything else 29. For
            // example, a 45-character title next to short cells gives a 35-point row.
            if (first.length() > 60) {
                height = 42f;
            } else if (first.length() > 32) {
                height = 35f;
            } else {
                height = 29f;
            }
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                height = Math.max(height, value.length() > 60 ? 42f : value.length() > 32 ? 35f : 29f);
            }
            tallest = height;
        }
        // An empty value list falls back to the 29-point minimum.
        float minimumRowHeight = Math.max(29f, tallest != null ? tallest : 29f);
        // The whole row is reserved in one call, so a row is never split across a page break.
        ensureSpace(minimumRowHeight);

        Canvas canvas = this.canvas;
        if (canvas != null) {
            float left = MARGIN + 6f;
            int index = 0;
            for (Object item : values) {
                String value = (String) item;
                // A cell without a matching weight gets an equal share of 1 / values.size().
                float weight = ((Number) (index >= 0 && index < weights.size()
                        ? weights.get(index)
                        : Float.valueOf(1f / values.size()))).floatValue();
                float textTop = cursorY + 6f;
                float width = weight * 499f;
                // Cell text is limited to two lines and ellipsized at the end, so long text cannot
                // spill past the row height.
                drawText(value, bodyPaint, left, textTop, width - 6f, 2);
                left = width + left;
                index++;
            }

            // The separator is drawn 1 point above the row's bottom edge, and cursorY then moves
            // by the full row height.
            float bottom = cursorY + minimumRowHeight - 1f;
            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(borderColor);
            linePaint.setStrokeWidth(0.7f);
            canvas.drawLine(MARGIN, bottom, PAGE_WIDTH - MARGIN, bottom, linePaint);
            cursorY += minimumRowHeight;
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final void drawNoDataNotice() {
        // Reserves 72 points: the 62-point card plus a 10-point gap. cursorY then advances 74
        // points, because the notice adds 12 points after the card.
        ensureSpace(72f);
        RectF notice = new RectF(MARGIN, cursorY, PAGE_WIDTH - MARGIN, cursorY + 62f);
        Canvas canvas = this.canvas;
        if (canvas != null) {
            drawCard(canvas, notice, 14f, cardColor, borderColor);
            drawText(labels.noData, bodyPaint, notice.left + 14f, notice.top + 20f, notice.width() - 28f, 2);
            cursorY = notice.bottom + 12f;
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Starts a continuation page, with the current runningTitle, only when the block would cross
     * CONTENT_BOTTOM. It does not check whether the block fits on an empty page, which leaves 736
     * points of content.
     */
    public final void ensureSpace(float requiredHeight) {
        if (cursorY + requiredHeight <= CONTENT_BOTTOM) return;
        startPage(runningTitle);
    }

    public final void drawText(
            String text,
            TextPaint paint,
            float left,
            float top,
            float maxWidth,
            int maxLines
    ) {
        // Blank text draws nothing and does not touch the canvas.
        if (StringsKt.isBlank(text)) return;
        StaticLayout layout = StaticLayout.Builder
                .obtain(text, 0, text.length(), paint, Math.max(1, (int) maxWidth))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .setLineSpacing(0f, 1.08f)
                .setMaxLines(maxLines)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build();
        Canvas canvas = this.canvas;
        if (canvas != null) {
            // StaticLayout draws from its top-left corner at the origin. Translating between save
            // and restore positions it at left and top without leaking the offset into later
            // drawing.
            canvas.save();
            canvas.translate(left, top);
            layout.draw(canvas);
            canvas.restore();
            layout.getHeight();
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Fills the rounded rectangle, then adds a 1-point outline unless the stroke colour is
     * TRANSPARENT.
     */
    public static void drawCard(
            Canvas canvas,
            RectF rect,
            float radius,
            int fillColor,
            int strokeColor
    ) {
        canvas.drawRoundRect(rect, radius, radius, paintOf(fillColor));

        if (strokeColor != Color.TRANSPARENT) {
            Paint stroke = paintOf(strokeColor);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(1f);
            canvas.drawRoundRect(rect, radius, radius, stroke);
        }
    }

    /**
     * Returns a new anti-aliased fill paint on every call, so callers may change its style without
     * affecting other drawings.
     */
    public static Paint paintOf(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    @NonNull
    public static TextPaint paint(float sizePt, int color, int typefaceStyle) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(sizePt);
        paint.setColor(color);
        paint.setTypeface(Typeface.create("sans-serif", typefaceStyle));
        return paint;
    }
}
