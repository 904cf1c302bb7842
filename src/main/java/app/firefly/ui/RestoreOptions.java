/*
 * Holds six independent restore choices, one per data category, as an immutable value. Equality,
 * hashing and text form all cover every field.
 */
package app.firefly.ui;


public final class RestoreOptions {
    public final boolean books;
    public final boolean quotes;
    public final boolean logs;
    public final boolean voiceNotes;
    public final boolean bookNotes;
    public final boolean shelves;

    public RestoreOptions(boolean books, boolean quotes, boolean logs, boolean voiceNotes, boolean bookNotes, boolean shelves) {
        this.books = books;
        this.quotes = quotes;
        this.logs = logs;
        this.voiceNotes = voiceNotes;
        this.bookNotes = bookNotes;
        this.shelves = shelves;
    }

    /**
     * Only `books` has a getter; the other flags are read through their public fields.
     */
    public final boolean getBooks() {
        return this.books;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestoreOptions)) {
            return false;
        }
        RestoreOptions restoreOptions = (RestoreOptions) other;
        // Any single differing flag makes the two values unequal.
        if (this.books != restoreOptions.books || this.quotes != restoreOptions.quotes || this.logs != restoreOptions.logs
                || this.voiceNotes != restoreOptions.voiceNotes || this.bookNotes != restoreOptions.bookNotes
                || this.shelves != restoreOptions.shelves) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the six fields in declaration order with multiplier 31. `Boolean.hashCode`
        // gives 1231 for true and 1237 for false. Overflow wraps, which keeps the result an int
        // and stays consistent with `equals`.
        int hash = ((((Boolean.hashCode(this.books) * 31 + Boolean.hashCode(this.quotes)) * 31 + Boolean.hashCode(this.logs)) * 31
                + Boolean.hashCode(this.voiceNotes)) * 31 + Boolean.hashCode(this.bookNotes)) * 31;
        return Boolean.hashCode(this.shelves) + hash;
    }

    public final String toString() {
        // Produces text such as `RestoreOptions(books=true, quotes=false, logs=true,
        // voiceNotes=false, bookNotes=true, shelves=false)`.
        StringBuilder sb = new StringBuilder("RestoreOptions(books=");
        sb.append(this.books);
        sb.append(", quotes=");
        sb.append(this.quotes);
        sb.append(", logs=");
        sb.append(this.logs).append(", voiceNotes=").append(this.voiceNotes).append(", bookNotes=");
        sb.append(this.bookNotes);
        sb.append(", shelves=");
        sb.append(this.shelves);
        sb.append(")");
        return sb.toString();
    }
}
