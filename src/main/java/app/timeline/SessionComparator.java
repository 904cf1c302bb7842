/*
 * Orders objects by a long value picked by kind: 0 uses the ReadingSession end time, and any other
 * kind uses the date of the LogWithBookTitle's log. Both cases pass b's value to r_2.m before a's.
 */
package app.timeline;

import androidx.work.impl.r_2;

import com.zalnelor.fireflybookdiary.data.LogWithBookTitle;
import com.zalnelor.fireflybookdiary.data.ReadingSession;

import java.util.Comparator;

public final class SessionComparator implements Comparator {
    public final int kind;

    public SessionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                // Newest ended session first; sessions without an end count as 0.
                ReadingSession UiSessionItem = (ReadingSession) a;
                Long it = ((ReadingSession) b).getEndedAt();
                // Example: if a ended at 100 and b has a null end, otherEnd is 0, end is 100, and
                // r_2.m receives (0, 100).
                long otherEnd = it != null ? it.longValue() : 0L;
                ReadingSession it2 = UiSessionItem;
                Long UiSessionItem$appFound = it2.getEndedAt();
                long end = UiSessionItem$appFound != null ? UiSessionItem$appFound.longValue() : 0L;
                return r_2.m(otherEnd, end);
            default:
                LogWithBookTitle LogWithBookTitle = (LogWithBookTitle) b;
                LogWithBookTitle $this$compareBy$iv = (LogWithBookTitle) a;
                // A null log on either object throws NullPointerException before the comparison.
                return r_2.m(LogWithBookTitle.getLog().getDate(), $this$compareBy$iv.getLog().getDate());
        }
    }
}
