/*
 * UI event carrying a ReadingLog, with equality, hashing and text form all taken from that log.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ReadingLog;

public final class EditLogEvent extends UiStateBase {
    /**
     * Must be non-null, since equals and hashCode call methods on it directly.
     */
    public final ReadingLog log;

    public EditLogEvent(ReadingLog log) {
        this.log = log;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this != o) {
            if (o instanceof EditLogEvent) {
                EditLogEvent that = (EditLogEvent) o;
                if (this.log.equals(that.log)) {
                    result = true;
                    return result;
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.log.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EditLog(log=");
        builder.append(this.log).append(")");
        return builder.toString();
    }
}
