/*
 * Copies the Book held in the book holder into the editable field holders, turning numbers and
 * nullable strings into display text. create builds a new loader that shares the same holders and
 * takes a fresh continuation. invoke calls create and then runs invokeSuspend on the new loader,
 * which is where the copying happens. Nothing is written when the book holder is null. After
 * copying, the step may replace the volume label with the title, sets the editing flag, and
 * defaults an empty volume number to "1".
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKt;
import com.zalnelor.fireflybookdiary.data.SeriesNumberValue;

public final class BookFieldsLoader extends yg.j_2 implements kh.p_2 {

    /**
     * The source holder is read once per run; when its value is null, every other holder is left
     * untouched.
     */
    public final n2.g2_2 book;
    public final n2.g2_2 title;
    public final n2.g2_2 author;
    public final n2.g2_2 coverUrl;
    public final n2.g2_2 localCoverPath;
    public final n2.g2_2 hasCoverOverride;
    public final n2.g2_2 pageCount;
    public final n2.g2_2 bookType;
    public final n2.g2_2 workId;
    public final n2.g2_2 editionId;
    public final n2.g2_2 publisher;
    public final n2.g2_2 series;
    public final n2.g2_2 seriesNumber;
    public final n2.g2_2 genres;
    public final n2.g2_2 genreFlag;
    public final n2.g2_2 tags;
    public final n2.g2_2 collectionsFlag;
    public final n2.g2_2 collections;
    public final n2.g2_2 year;
    public final n2.g2_2 isbn13;
    public final n2.g2_2 isbn10;
    public final n2.g2_2 udc;
    public final n2.g2_2 volumeLabel;
    public final n2.g2_2 editingFlag;
    public final n2.g2_2 volumeNumber;

    public BookFieldsLoader(n2.g2_2 book, n2.g2_2 title, n2.g2_2 author, n2.g2_2 coverUrl, n2.g2_2 localCoverPath, n2.g2_2 hasCoverOverride, n2.g2_2 pageCount, n2.g2_2 bookType, n2.g2_2 workId, n2.g2_2 editionId, n2.g2_2 publisher, n2.g2_2 series, n2.g2_2 seriesNumber, n2.g2_2 genres, n2.g2_2 genreFlag, n2.g2_2 tags, n2.g2_2 collectionsFlag, n2.g2_2 collections, n2.g2_2 year, n2.g2_2 isbn13, n2.g2_2 isbn10, n2.g2_2 udc, n2.g2_2 volumeLabel, n2.g2_2 editingFlag, n2.g2_2 volumeNumber, wg.d_2 continuation2) {
        super(2, continuation2);
        this.book = book;
        this.title = title;
        this.author = author;
        this.coverUrl = coverUrl;
        this.localCoverPath = localCoverPath;
        this.hasCoverOverride = hasCoverOverride;
        this.pageCount = pageCount;
        this.bookType = bookType;
        this.workId = workId;
        this.editionId = editionId;
        this.publisher = publisher;
        this.series = series;
        this.seriesNumber = seriesNumber;
        this.genres = genres;
        this.genreFlag = genreFlag;
        this.tags = tags;
        this.collectionsFlag = collectionsFlag;
        this.collections = collections;
        this.year = year;
        this.isbn13 = isbn13;
        this.isbn10 = isbn10;
        this.udc = udc;
        this.volumeLabel = volumeLabel;
        this.editingFlag = editingFlag;
        this.volumeNumber = volumeNumber;
    }

    @Override
    public final wg.d_2 create(Object obj, wg.d_2 continuation2) {
        // Each new loader shares the same holder objects, so writes from any of them reach the
        // same state.
        BookFieldsLoader g = new BookFieldsLoader(this.book, this.title, this.author, this.coverUrl, this.localCoverPath, this.hasCoverOverride, this.pageCount, this.bookType, this.workId, this.editionId, this.publisher, this.series, this.seriesNumber, this.genres, this.genreFlag, this.tags, this.collectionsFlag, this.collections, this.year, this.isbn13, this.isbn10, this.udc, this.volumeLabel, this.editingFlag, this.volumeNumber, continuation2);
        return g;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookFieldsLoader) create((vh.g0_2) obj, (wg.d_2) obj2))
                .invokeSuspend(qg.m0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.camera.core.impl.utils.f_2.M(obj);
        BookFieldsLoader g = this;
        Book book = (Book) g.book.getValue();
        if (book != null) {
            g.title.setValue(book.getTitle());
            g.author.setValue(book.getAuthor());
            g.coverUrl.setValue(book.getCoverUrl());
            g.localCoverPath.setValue(book.getLocalCoverPath());
            // The cover override flag is reset to false on every load, as are the genre and
            // collections flags below.
            g.hasCoverOverride.setValue(false);
            // Only positive page counts are shown. For example, 320 gives "320", while 0 or a
            // negative count gives "".
            g.pageCount.setValue(book.getPageCount() > 0 ? String.valueOf(book.getPageCount()) : "");
            g.bookType.setValue(book.getBookType());
            g.workId.setValue(book.getWorkId());
            g.editionId.setValue(book.getEditionId());
            g.publisher.setValue(book.getPublisher() != null ? book.getPublisher() : "");
            g.series.setValue(book.getSeries() != null ? book.getSeries() : "");
            // display merges the free-text series number with the numeric one; a null result is
            // shown as "".
            String seriesNumberText = SeriesNumberValue.INSTANCE.display(book.getSeriesNumberText(), book.getSeriesNumber());
            g.seriesNumber.setValue(seriesNumberText != null ? seriesNumberText : "");
            // The genre string is split into separate values and rejoined with ", ". Tags and
            // collections below are joined with the helper's default arguments.
            g.genres.setValue(kotlin.collections.p_2.u0(CatalogTaxonomyKt.parseGenreValues(book.getGenre()), ", ", null, null, null, 62));
            g.genreFlag.setValue(false);
            g.tags.setValue(kotlin.collections.p_2.u0(book.getTags(), null, null, null, null, 63));
            g.collectionsFlag.setValue(false);
            g.collections.setValue(kotlin.collections.p_2.u0(book.getCollections(), null, null, null, null, 63));
            // The year is shown only when it is present and positive. For example, 1999 gives
            // "1999", while null or 0 gives "".
            g.year.setValue((book.getYear() != null && book.getYear().intValue() > 0) ? String.valueOf(book.getYear()) : "");
            g.isbn13.setValue(book.getIsbn() != null ? book.getIsbn() : "");
            g.isbn10.setValue(book.getIsbn10() != null ? book.getIsbn10() : "");
            g.udc.setValue(book.getUdc() != null ? book.getUdc() : "");
            n2.g2_2 msv = g.volumeLabel;
            // The label is read from its holder before the book title is considered.
            String _label = (String) msv.getValue();
            // A non-blank label is kept unless it has digits but no letters; otherwise it becomes the title
            boolean keepLabel = false;
            if (!kotlin.text.o_2.h0(_label)) {
                keepLabel = true;
                int _i = 0;
                while (_i < _label.length()) {
                    char c = _label.charAt(_i);
                    if (Character.isDigit(c)) {
                        // The inner scan checks the whole label for a letter, not only the text
                        // after the first digit. For example, "2A" is kept because it contains a
                        // letter.
                        String _label2 = (String) msv.getValue();
                        keepLabel = false;
                        int _i2 = 0;
                        while (_i2 < _label2.length()) {
                            char c2 = _label2.charAt(_i2);
                            if (Character.isLetter(c2)) {
                                keepLabel = true;
                                break;
                            }
                            _i2++;
                        }
                        break;
                    }
                    _i++;
                }
            }
            // Traced examples: "Vol. 2" has a digit and letters, so it is kept. "Part A" has no
            // digit, so it is kept. "12" has digits only and is replaced by the title, and so is a
            // blank label.
            if (!keepLabel) {
                msv.setValue(book.getTitle());
            }
            // The editing flag is set through the shared helper only after all the fields have
            // been filled.
            CalendarScreensKt.setVisibleFlag(g.editingFlag, true);
            n2.g2_2 msv2 = g.volumeNumber;
            // An existing volume number is kept; only an empty or blank value is replaced with
            // "1".
            if (kotlin.text.o_2.h0((String) msv2.getValue())) {
                msv2.setValue("1");
            }
        }
        return qg.m0_2.a;
    }
}
