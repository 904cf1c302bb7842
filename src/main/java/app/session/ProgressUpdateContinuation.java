package app.session;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

import suspend.ContinuationImpl;

/**
 * Suspended state of startSession, carrying the book, its format, progress kind, page number,
 * start and end times and text across a suspension, plus the owning repository.
 */
public final class ProgressUpdateContinuation extends ContinuationImpl {
    public ReadingProgressKind progressKind;
    public int pageNumber;
    public Book book;
    public long startTime;
    public long endTime;
    public String text;
    public BookFormat bookFormat;
    public Object result;
    public int owner;
    public int signBits;
    public final ReadingProgressRepository this$0;

    public ProgressUpdateContinuation(ReadingProgressRepository readingProgressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readingProgressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signBits |= Integer.MIN_VALUE;
        // The top bit of signBits is set first, so startSession sees a resume; the 0, 0L and null
        // arguments are placeholders and the saved fields carry the real data.
        return this.this$0.startSession(0, 0L, null, this);
    }
}
