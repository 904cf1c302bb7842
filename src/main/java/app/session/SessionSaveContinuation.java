package app.session;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;
import com.zalnelor.fireflybookdiary.data.ReadingSession;

import suspend.ContinuationImpl;

/**
 * Suspended state of recordProgress, which needs many values kept alive across suspension: the
 * session, book and its metadata, format and progress kind, start, end and delta values, percent
 * bounds, page range and counts, times and duration, word count and notes.
 */
public final class SessionSaveContinuation extends ContinuationImpl {
    public ReadingSession session;
    public BookFormat bookFormat;
    public ReadingProgressKind progressKind;
    public Book book;
    public String notes;
    public int startValue;
    public int endValue;
    public int delta;
    public double percentEnd;
    public String progressText;
    public double percentStart;
    public long startTime;
    public long endTime;
    public int durationMinutes;
    public int currentPage;
    public int totalPages;
    public int pageCount;
    public int startPage;
    public int endPage;
    public int wordCount;
    public String bookId;
    public String bookTitle;
    public String author;
    public String language;
    public String format;
    public String sessionId;
    public Object result;
    public int signBits;
    /**
     * Repository whose recordProgress is re-entered on resume.
     */
    public final ReadingProgressRepository this$0;

    public SessionSaveContinuation(ReadingProgressRepository readingProgressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readingProgressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signBits |= Integer.MIN_VALUE;
        // The top bit is set first so recordProgress knows it is resuming; the null, 0 and 0L
        // arguments are placeholders, so the method must read each saved value back from the
        // fields above.
        return this.this$0.recordProgress(null, 0, 0L, null, null, null, null, null, this);
    }
}
