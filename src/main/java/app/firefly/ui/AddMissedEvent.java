/*
 * Immutable UI event that holds one date string; equality, hashing and the text form all come from
 * that field alone.
 */
package app.firefly.ui;

public final class AddMissedEvent extends UiStateBase {
    public final String date;

    public AddMissedEvent(String date) {
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null date makes equals and hashCode throw NullPointerException.
        return (obj instanceof AddMissedEvent) && this.date.equals(((AddMissedEvent) obj).date);
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "AddMissed(date=" + this.date + ")";
    }
}
