/*
 * Immutable pair of an event id and a finish-reward payload, whose equality, hash and text are all
 * built from both fields, so two instances with the same id and equal payloads compare and hash
 * alike.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload;

public final class BookFinishedPresentation {
    public final long eventId;
    public final BookFinishRewardPayload payload;

    public BookFinishedPresentation(long eventId, BookFinishRewardPayload payload) {
        this.eventId = eventId;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookFinishedPresentation) {
                BookFinishedPresentation that = (BookFinishedPresentation) other;
                // Both fields must match; the payload is dereferenced here and in hashCode, so it
                // has to be non-null for either call to work.
                if (this.eventId == that.eventId && this.payload.equals(that.payload)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the id's hash plus the payload's hash; an eventId of 2
        // gives 62 plus the payload hash.
        int hash = Long.hashCode(this.eventId) * 31;
        return this.payload.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "BookFinishedPresentation(eventId=" + this.eventId + ", payload=" + this.payload + ")";
    }
}
