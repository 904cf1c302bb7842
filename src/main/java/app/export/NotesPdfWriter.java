/*
 * Lays out book notes as a paginated PDF on a PdfDocument supplied by the caller, drawing a
 * header, title, summary, per-book headings and per-note blocks. One vertical cursor, cursorY, is
 * shared by every drawing method; advance, drawBlock and drawWrapped move it and call startPage
 * whenever content would pass contentBottom. startPage closes the open page through finishPage,
 * which adds the footer, and then opens the next one. writeDocument drives the whole sequence and
 * closes the last page, but it neither writes nor closes the PdfDocument itself.
 */
package app.export;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.os.ConfigurationCompat;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookNote;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

public final class NotesPdfWriter {
    /**
     * The page is 595 by 842 points, the A4 size in PDF points.
     */
    private static final float pageWidth = 595f;

    private static final float pageHeight = 842f;

    private static final float margin = 42f;

    private static final float startY = 56f;

    private static final float contentLeft = margin;

    /**
     * Text must end above this baseline; the band below it holds the footer rule at 803 and the
     * page label at 819.
     */
    private static final float contentBottom = 790f;

    /**
     * 595 minus two 42-point margins gives a 511-point text width.
     */
    private static final float contentWidth = pageWidth - (margin * 2);

    /**
     * 790 minus 56 gives 734 points: the most a single block can use on a fresh page.
     */
    private static final float contentHeight = contentBottom - startY;

    public int pageNumber;
    public PdfDocument.Page page;
    public Canvas canvas;
    public final Context context;
    public final PdfDocument pdfDocument;
    public final DateFormat dateFormat;
    public final TextPaint titlePaint;
    public final TextPaint headingPaint;
    public final TextPaint noteTitlePaint;
    public final TextPaint bodyPaint;
    public final TextPaint metaPaint;
    public final TextPaint headerPaint;
    public final TextPaint footerPaint;
    /**
     * Top y of the next thing to draw on the current page, reset to startY by startPage.
     */
    public float cursorY;

    public NotesPdfWriter(Context context, PdfDocument pdfDocument) {
        this.context = context;
        this.pdfDocument = pdfDocument;
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Dates use the first locale of the resource configuration, falling back to the JVM
        // default when that list yields null.
        this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
        titlePaint = createPaint(22f, Color.parseColor("#16233B"), Typeface.BOLD);
        headingPaint = createPaint(16f, Color.parseColor("#16233B"), Typeface.BOLD);
        noteTitlePaint = createPaint(13f, Color.parseColor("#21334F"), Typeface.BOLD);
        bodyPaint = createPaint(11.5f, Color.parseColor("#20252D"), Typeface.NORMAL);
        metaPaint = createPaint(9.5f, Color.parseColor("#687386"), Typeface.NORMAL);
        headerPaint = createPaint(8.8f, Color.parseColor("#687386"), Typeface.BOLD);
        footerPaint = createPaint(8.5f, Color.parseColor("#7A8391"), Typeface.NORMAL);
        cursorY = startY;
    }

    /**
     * Wraps text to the 511-point content width with a 1.12 line-spacing multiplier; the Math.max
     * guard keeps the width at least 1.
     */
    public static StaticLayout buildLayout(String text, TextPaint paint) {
        return StaticLayout.Builder.obtain(
                        text,
                        0,
                        text.length(),
                        paint,
                        Math.max(1, (int) contentWidth)
                )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .setLineSpacing(0f, 1.12f)
                .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                .build();
    }

    public static TextPaint createPaint(float textSize, int color, int style) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(Typeface.create("sans-serif", style));
        return paint;
    }

    /**
     * If the step would pass contentBottom, a new page is started and the step is measured from
     * startY instead; for example, cursorY 785 plus 12 gives 797, so the result is 56 + 12 = 68.
     */
    public final void advance(float height) {
        if (cursorY + height > contentBottom) {
            startPage();
        }
        cursorY += height;
    }

    /**
     * An empty string adds only the gap. A block that fits on an empty page but not in the
     * remaining space moves whole to a new page, while a block taller than 734 points is split by
     * drawWrapped.
     */
    public final void drawBlock(float gap, TextPaint paint, String text) {
        if (text.length() == 0) {
            advance(gap);
            return;
        }

        StaticLayout layout = buildLayout(text, paint);
        if (layout.getHeight() <= contentHeight && cursorY + layout.getHeight() > contentBottom) {
            startPage();
        }
        if (layout.getHeight() > contentHeight) {
            drawWrapped(gap, paint, text);
            return;
        }
        drawLayout(layout);
        cursorY += layout.getHeight() + gap;
    }

    /**
     * Requires an open page; calling it before startPage or after finishPage throws
     * IllegalStateException.
     */
    public final void drawLayout(StaticLayout layout) {
        Canvas target = canvas;
        if (target == null) {
            throw new IllegalStateException("Required value was null.");
        }
        target.save();
        target.translate(margin, cursorY);
        layout.draw(target);
        target.restore();
    }

    // Splits text that does not fit on the current page across as many pages as needed.
    public final void drawWrapped(float gap, TextPaint paint, String text) {
        String remaining = text;
        while (remaining.length() > 0) {
            float availableHeight = contentBottom - cursorY;
            // Less than 1.4 text heights left means not even one line fits; for bodyPaint that is
            // 11.5 × 1.4 = 16.1 points.
            if (availableHeight < paint.getTextSize() * 1.4f) {
                startPage();
                availableHeight = contentBottom - cursorY;
            }

            StaticLayout layout = buildLayout(remaining, paint);
            if (layout.getHeight() <= availableHeight) {
                drawLayout(layout);
                cursorY += layout.getHeight();
                break;
            }

            // Finds the last wrapped line whose bottom still lies inside the space left on this
            // page.
            int lastVisibleLine = -1;
            for (int line = 0; line < layout.getLineCount(); line++) {
                if (layout.getLineBottom(line) <= (int) availableHeight) {
                    lastVisibleLine = line;
                } else {
                    break;
                }
            }

            // No line fits, so the text moves to a fresh page and the loop measures again.
            if (lastVisibleLine < 0) {
                startPage();
                continue;
            }

            // Cutting at a line end keeps words whole; the minimum of 1 guarantees the remaining
            // text shrinks on every pass.
            int endIndex = Math.max(layout.getLineEnd(lastVisibleLine), 1);
            String visibleText = remaining.substring(0, endIndex);
            // The visible part is laid out again on its own, so the drawn height matches exactly
            // what was cut off.
            StaticLayout visibleLayout = buildLayout(visibleText, paint);
            drawLayout(visibleLayout);
            cursorY += visibleLayout.getHeight();
            remaining = remaining.substring(endIndex);
            if (remaining.length() > 0) {
                startPage();
            }
        }
        // The gap is added directly here rather than through advance, so it is never moved onto a
        // new page.
        cursorY += gap;
    }

    /**
     * Does nothing when no page is open, so calling it twice in a row is harmless. Afterwards page
     * and canvas are null until the next startPage.
     */
    public final void finishPage() {
        PdfDocument.Page currentPage = page;
        if (currentPage == null) {
            return;
        }
        Canvas pageCanvas = canvas;
        if (pageCanvas != null) {
            String pageLabel = context.getString(R.string.notes_pdf_page_number, pageNumber);
            float labelWidth = footerPaint.measureText(pageLabel);
            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.parseColor("#E5E9EF"));
            linePaint.setStrokeWidth(1f);
            pageCanvas.drawLine(
                    margin,
                    contentBottom + 13f,
                    pageWidth - margin,
                    contentBottom + 13f,
                    linePaint
            );
            pageCanvas.drawText(
                    pageLabel,
                    pageWidth - margin - labelWidth,
                    contentBottom + 29f,
                    footerPaint
            );
        }
        pdfDocument.finishPage(currentPage);
        page = null;
        canvas = null;
    }

    public final void startPage() {
        finishPage();
        // pageNumber starts at 0, so the first page opened is numbered 1, and the footer shows the
        // same number.
        pageNumber += 1;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                (int) pageWidth,
                (int) pageHeight,
                pageNumber
        ).create();
        page = pdfDocument.startPage(pageInfo);
        // The canvas is filled white before the header is drawn, so each page has an opaque
        // background.
        canvas = page != null ? page.getCanvas() : null;
        if (canvas != null) {
            canvas.drawColor(Color.WHITE);
        }

        Canvas pageCanvas = canvas;
        if (pageCanvas != null) {
            pageCanvas.drawText(
                    context.getString(R.string.notes_pdf_header),
                    margin,
                    31f,
                    headerPaint
            );
            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.parseColor("#E5E9EF"));
            linePaint.setStrokeWidth(1f);
            pageCanvas.drawLine(margin, 40f, pageWidth - margin, 40f, linePaint);
        }
        cursorY = startY;
    }

    /**
     * Notes are drawn in list order, grouped by book id in the order each id first appears. With
     * an empty list, the output is a single page holding only the title and summary.
     */
    public final void writeDocument(List<BookNote> notes, Map<Integer, Book> booksById) {
        startPage();

        String documentTitle = context.getString(R.string.notes_pdf_document_title);
        drawBlock(9f, titlePaint, documentTitle);

        List<Integer> bookIds = new ArrayList<>(notes.size());
        for (BookNote note : notes) {
            bookIds.add(note.getBookId());
        }
        // The summary shows the total note count and the count of distinct book ids, for example 5
        // notes across ids 3, 3 and 7 give 5 and 2.
        String summary = context.getString(
                R.string.notes_pdf_document_summary,
                notes.size(),
                new LinkedHashSet<>(bookIds).size()
        );
        drawBlock(22f, metaPaint, summary);

        Map<Integer, List<BookNote>> notesByBook = new LinkedHashMap<>();
        for (BookNote note : notes) {
            Integer bookId = note.getBookId();
            List<BookNote> group = notesByBook.get(bookId);
            if (group == null) {
                group = new ArrayList<>();
                notesByBook.put(bookId, group);
            }
            group.add(note);
        }

        int bookIndex = 0;
        for (Map.Entry<Integer, List<BookNote>> entry : notesByBook.entrySet()) {
            Integer bookId = entry.getKey();
            List<BookNote> bookNotes = entry.getValue();
            if (bookIndex > 0) {
                advance(12f);
            }
            // Needs at least 56 free points so that a book heading does not sit alone at the
            // bottom of a page.
            if (cursorY + 56f > contentBottom) {
                startPage();
            }

            Book book = booksById.get(bookId);
            String title = book != null ? book.getTitle() : null;
            // A book that is missing from booksById, or whose title is blank, is shown under the
            // unknown-book string.
            if (title == null || StringsKt.isBlank(title)) {
                title = context.getString(R.string.notes_txt_unknown_book);
            }
            drawBlock(5f, headingPaint, title);
            if (book != null) {
                String author = book.getAuthor();
                if (author != null && !StringsKt.isBlank(author)) {
                    drawBlock(12f, metaPaint, context.getString(R.string.notes_txt_author_line, author));
                }
            }

            int noteIndex = 0;
            for (BookNote note : bookNotes) {
                if (noteIndex > 0) {
                    advance(7f);
                }
                // Reserves 76 points so that a note's title and date lines start together on one
                // page.
                if (cursorY + 76f > contentBottom) {
                    startPage();
                }

                String noteTitle = note.getTitle();
                if (StringsKt.isBlank(noteTitle)) {
                    noteTitle = context.getString(R.string.all_notes_default_note_title);
                }
                drawBlock(4f, noteTitlePaint, noteTitle);
                drawBlock(
                        2f,
                        metaPaint,
                        context.getString(
                                R.string.notes_docx_created_line,
                                dateFormat.format(new Date(note.getCreatedAt()))
                        )
                );
                // These two tests amount to updatedAt being strictly later than createdAt;
                // otherwise a fixed 5-point space takes the place of the updated line.
                if (note.getUpdatedAt() >= note.getCreatedAt() && note.getUpdatedAt() != note.getCreatedAt()) {
                    drawBlock(
                            7f,
                            metaPaint,
                            context.getString(
                                    R.string.notes_docx_updated_line,
                                    dateFormat.format(new Date(note.getUpdatedAt()))
                            )
                    );
                } else {
                    advance(5f);
                }

                // CRLF and then lone CR are turned into LF, so every kind of line break splits the
                // text the same way.
                String normalizedText = note.getText().replace("\r\n", "\n").replace('\r', '\n');
                if (StringsKt.isBlank(normalizedText)) {
                    // A blank note still takes up one line height: 11.5 × 1.3 = 14.95 points.
                    advance(bodyPaint.getTextSize() * 1.3f);
                } else {
                    // The -1 limit keeps trailing empty strings, so blank lines at the end of a
                    // note still add space.
                    for (String line : normalizedText.split("\n", -1)) {
                        if (line.length() == 0) {
                            // An empty line adds 11.5 × 1.15 = 13.225 points instead of drawing
                            // anything.
                            advance(bodyPaint.getTextSize() * 1.15f);
                        } else {
                            drawWrapped(5f, bodyPaint, line);
                        }
                    }
                }

                advance(10f);
                // Makes sure the 1-point separator and the cursor stay on the same page before the
                // line is drawn at cursorY.
                if (cursorY + 1f > contentBottom) {
                    startPage();
                }
                Canvas pageCanvas = canvas;
                if (pageCanvas != null) {
                    Paint separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    separatorPaint.setColor(Color.parseColor("#DCE2EA"));
                    separatorPaint.setStrokeWidth(1f);
                    pageCanvas.drawLine(
                            contentLeft,
                            cursorY,
                            pageWidth - margin,
                            cursorY,
                            separatorPaint
                    );
                }
                cursorY += 1f;
                advance(9f);
                noteIndex++;
            }
            bookIndex++;
        }

        // Closes the last page with its footer; without this call that page would never be
        // finished in the PdfDocument.
        finishPage();
    }
}
