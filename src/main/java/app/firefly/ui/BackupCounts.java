package app.firefly.ui;

import animation.Helpers;
import androidx.camera.camera2.internal.StringBuilderOutlines;
import androidx.work.impl.StringBuilderAppends;

/**
 * Value holder for the number of each kind of record. Two instances are equal only when all six
 * counts match.
 */
public final class BackupCounts {

    public final int books;
    public final int quotes;
    public final int logs;
    public final int voiceNotes;
    public final int bookNotes;
    public final int shelves;

    public BackupCounts(int books, int quotes, int logs, int voiceNotes, int bookNotes, int shelves) {
        this.books = books;
        this.quotes = quotes;
        this.logs = logs;
        this.voiceNotes = voiceNotes;
        this.bookNotes = bookNotes;
        this.shelves = shelves;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupCounts)) {
            return false;
        }
        BackupCounts backupCounts = (BackupCounts) other;
        // hashCode uses the same six fields; a field added here must also be added there.
        if (this.books != backupCounts.books) {
            return false;
        }
        if (this.quotes != backupCounts.quotes) {
            return false;
        }
        if (this.logs != backupCounts.logs) {
            return false;
        }
        if (this.voiceNotes != backupCounts.voiceNotes) {
            return false;
        }
        if (this.bookNotes != backupCounts.bookNotes) {
            return false;
        }
        return this.shelves == backupCounts.shelves;
    }

    @Override
    public final int hashCode() {
        // books goes in first, scaled by 31, then quotes, logs, voiceNotes and bookNotes are
        // folded in; shelves is added last.
        return Integer.hashCode(this.shelves) + Helpers.combineIntHash(this.bookNotes, Helpers.combineIntHash(this.voiceNotes, Helpers.combineIntHash(this.logs, Helpers.combineIntHash(this.quotes, Integer.hashCode(this.books) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Field labels are split across helper calls, so renaming a field means editing the label
        // in whichever call carries it.
        StringBuilder builder = StringBuilderOutlines.startWithTwoInts(this.books, this.quotes, "BackupCounts(books=", ", quotes=", ", logs=");
        StringBuilderAppends.appendIntPair(builder, this.logs, ", voiceNotes=", this.voiceNotes, ", bookNotes=");
        builder.append(this.bookNotes);
        builder.append(", shelves=");
        builder.append(this.shelves);
        builder.append(")");
        return builder.toString();
    }
}
