/*
 * Immutable holder for six item counts, compared, hashed and printed field by field in declaration
 * order.
 */
package app.firefly.ui;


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
        // Folds the counts with multiplier 31 in field order, wrapping on int overflow; books=1
        // with every other count 0 gives 31^5 = 28629151, and all zeros give 0.
        return ((((Integer.hashCode(this.books) * 31 + Integer.hashCode(this.quotes)) * 31 + Integer.hashCode(this.logs)) * 31
                + Integer.hashCode(this.voiceNotes)) * 31 + Integer.hashCode(this.bookNotes)) * 31 + Integer.hashCode(this.shelves);
    }

    @Override
    public final String toString() {
        // Produces text such as BackupCounts(books=1, quotes=0, logs=0, voiceNotes=0, bookNotes=0,
        // shelves=0).
        StringBuilder builder = new StringBuilder("BackupCounts(books=").append(this.books).append(", quotes=").append(this.quotes);
        builder.append(", logs=").append(this.logs).append(", voiceNotes=").append(this.voiceNotes).append(", bookNotes=");
        builder.append(this.bookNotes);
        builder.append(", shelves=");
        builder.append(this.shelves);
        builder.append(")");
        return builder.toString();
    }
}
