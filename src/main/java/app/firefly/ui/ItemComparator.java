/*
 * Orders notes, quotes, voice notes, reading logs, books, day summaries, map entries and strings,
 * with the kind fixed at construction choosing the item type and the key. Every case pulls one key
 * from each argument and returns r_2.m applied to the pair. Many kinds repeat another with the
 * arguments swapped, so obj2's key goes first, and several kinds are exact copies. The casts
 * assume the caller passes the type its kind expects; a mismatch throws ClassCastException.
 */
package app.firefly.ui;

import androidx.work.impl.r_2;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookNote;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import com.zalnelor.fireflybookdiary.data.Quote;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.VoiceNote;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class ItemComparator implements Comparator {
    public final int kind;

    /**
     * Kinds 0 to 28 select a listed case; any other value falls to the default string comparison.
     */
    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int kind = this.kind;
        // Cases 9 and 10 keep the chosen Quote of each group here; both stay null when a group is
        // empty.
        Object otherBest = null;
        Object best = null;
        // kind selects the compared field and the sort direction
        switch (kind) {
            // The key is the later of updatedAt and createdAt, so a note updated at 100 but
            // created at 250 sorts by 250. Cases 1 and 15 use the same key with obj2's key passed
            // first.
            case 0: {
                BookNote note = (BookNote) obj;
                long updatedAt = note.getUpdatedAt();
                long createdAt = note.getCreatedAt();
                if (updatedAt < createdAt) {
                    updatedAt = createdAt;
                }
                Long latest = Long.valueOf(updatedAt);
                BookNote otherNote = (BookNote) obj2;
                long otherUpdatedAt = otherNote.getUpdatedAt();
                long otherCreatedAt = otherNote.getCreatedAt();
                if (otherUpdatedAt < otherCreatedAt) {
                    otherUpdatedAt = otherCreatedAt;
                }
                return r_2.m(latest, Long.valueOf(otherUpdatedAt));
            }
            case 1: {
                BookNote note = (BookNote) obj2;
                long updatedAt = note.getUpdatedAt();
                long createdAt = note.getCreatedAt();
                if (updatedAt < createdAt) {
                    updatedAt = createdAt;
                }
                Long latest = Long.valueOf(updatedAt);
                BookNote otherNote = (BookNote) obj;
                long otherUpdatedAt = otherNote.getUpdatedAt();
                long otherCreatedAt = otherNote.getCreatedAt();
                if (otherUpdatedAt < otherCreatedAt) {
                    otherUpdatedAt = otherCreatedAt;
                }
                return r_2.m(latest, Long.valueOf(otherUpdatedAt));
            }
            // Kinds 2, 7 and 16 are the same quote-date comparison; 3, 8, 13 and 17 repeat it with
            // the arguments swapped.
            case 2:
                return r_2.m(Long.valueOf(((Quote) obj).getDateAdded()), Long.valueOf(((Quote) obj2).getDateAdded()));
            case 3:
                return r_2.m(Long.valueOf(((Quote) obj2).getDateAdded()), Long.valueOf(((Quote) obj).getDateAdded()));
            // Kind 4 compares voice-note dates in argument order; kinds 5, 14 and 18 pass obj2's
            // date first.
            case 4:
                return r_2.m(Long.valueOf(((VoiceNote) obj).getDateAdded()), Long.valueOf(((VoiceNote) obj2).getDateAdded()));
            case 5:
                return r_2.m(Long.valueOf(((VoiceNote) obj2).getDateAdded()), Long.valueOf(((VoiceNote) obj).getDateAdded()));
            case 6: {
                // Both arguments must be Map.Entry objects with String keys, and a null key throws
                // NullPointerException. Keys are lower-cased under Locale.ROOT, so "Shelf" and
                // "shelf" yield the same key and the result does not depend on the device's
                // default locale.
                String str = (String) ((Map.Entry) obj).getKey();
                Locale locale = Locale.ROOT;
                String lowerCase = str.toLowerCase(locale);
                String otherLowerCase = ((String) ((Map.Entry) obj2).getKey()).toLowerCase(locale);
                return r_2.m(lowerCase, otherLowerCase);
            }
            case 7:
                return r_2.m(Long.valueOf(((Quote) obj).getDateAdded()), Long.valueOf(((Quote) obj2).getDateAdded()));
            case 8:
                return r_2.m(Long.valueOf(((Quote) obj2).getDateAdded()), Long.valueOf(((Quote) obj).getDateAdded()));
            case 9: {
                // earliest quote date of each group
                Iterator it = ((Iterable) ((Map.Entry) obj).getValue()).iterator();
                // Each entry's value must be an Iterable of Quote. Both groups are rescanned on
                // every call, so a sort rescans the same groups once per comparison.
                Long l = null;
                // Picks the Quote with the smallest date; only a strictly smaller date replaces
                // the current pick, so ties keep the first one seen. For dates 30, 10, 20 the pick
                // is the quote dated 10.
                if (it.hasNext()) {
                    best = it.next();
                    Long bestDate = Long.valueOf(((Quote) best).getDateAdded());
                    while (it.hasNext()) {
                        Object next = it.next();
                        Long nextDate = Long.valueOf(((Quote) next).getDateAdded());
                        if (bestDate.compareTo(nextDate) > 0) {
                            best = next;
                            bestDate = nextDate;
                        }
                    }
                }
                // best is null only when the first group's iterator had no elements.
                Quote quote = (Quote) best;
                Long firstDate = quote != null ? Long.valueOf(quote.getDateAdded()) : null;
                // An empty group has no pick, so its key falls back to 0L and it compares like a
                // group whose earliest date is 0.
                long firstValue = firstDate != null ? firstDate.longValue() : 0L;
                Iterator it2 = ((Iterable) ((Map.Entry) obj2).getValue()).iterator();
                if (it2.hasNext()) {
                    otherBest = it2.next();
                    Long otherBestDate = Long.valueOf(((Quote) otherBest).getDateAdded());
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        Long nextDate = Long.valueOf(((Quote) next).getDateAdded());
                        if (otherBestDate.compareTo(nextDate) > 0) {
                            otherBest = next;
                            otherBestDate = nextDate;
                        }
                    }
                }
                Quote otherQuote = (Quote) otherBest;
                // The second entry uses the same fallback: l stays null and the returned key
                // becomes 0L.
                Long secondDate = otherQuote != null ? Long.valueOf(otherQuote.getDateAdded()) : null;
                if (secondDate != null) {
                    l = secondDate;
                }
                return r_2.m(Long.valueOf(firstValue), Long.valueOf(l != null ? l.longValue() : 0L));
            }
            case 10: {
                // latest quote date of each group, in descending order
                Iterator it = ((Iterable) ((Map.Entry) obj2).getValue()).iterator();
                // This scan keeps the strictly largest date and starts with obj2's group, so
                // obj2's key goes first; for dates 30, 10, 20 the pick is 30.
                Object first = null;
                if (it.hasNext()) {
                    first = it.next();
                    Long firstBestDate = Long.valueOf(((Quote) first).getDateAdded());
                    while (it.hasNext()) {
                        Object next = it.next();
                        Long nextDate = Long.valueOf(((Quote) next).getDateAdded());
                        if (firstBestDate.compareTo(nextDate) < 0) {
                            first = next;
                            firstBestDate = nextDate;
                        }
                    }
                }
                Quote quote = (Quote) first;
                Long firstDate = quote != null ? Long.valueOf(quote.getDateAdded()) : null;
                // As in kind 9, an empty group yields 0L, which here stands in as its latest date.
                long firstValue = firstDate != null ? firstDate.longValue() : 0L;
                Iterator it2 = ((Iterable) ((Map.Entry) obj).getValue()).iterator();
                if (it2.hasNext()) {
                    otherBest = it2.next();
                    Long otherBestDate = Long.valueOf(((Quote) otherBest).getDateAdded());
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        Long nextDate = Long.valueOf(((Quote) next).getDateAdded());
                        if (otherBestDate.compareTo(nextDate) < 0) {
                            otherBest = next;
                            otherBestDate = nextDate;
                        }
                    }
                }
                Quote otherQuote = (Quote) otherBest;
                Long secondDate = otherQuote != null ? Long.valueOf(otherQuote.getDateAdded()) : null;
                if (secondDate != null) {
                    // otherBest is reused to hold the Long date in place of the Quote; when the
                    // group was empty it is already null, so the next line reads 0L.
                    otherBest = secondDate;
                }
                return r_2.m(Long.valueOf(firstValue), Long.valueOf(otherBest != null ? ((Long) otherBest).longValue() : 0L));
            }
            case 11:
                // Kind 11 passes obj2's log date first; kind 20 compares the same dates in
                // argument order.
                return r_2.m(Long.valueOf(((ReadingLog) obj2).getDate()), Long.valueOf(((ReadingLog) obj).getDate()));
            case 12:
                // Unlike kinds 0, 1 and 15, this key is updatedAt alone, without falling back to
                // createdAt.
                return r_2.m(Long.valueOf(((BookNote) obj2).getUpdatedAt()), Long.valueOf(((BookNote) obj).getUpdatedAt()));
            case 13:
                return r_2.m(Long.valueOf(((Quote) obj2).getDateAdded()), Long.valueOf(((Quote) obj).getDateAdded()));
            case 14:
                return r_2.m(Long.valueOf(((VoiceNote) obj2).getDateAdded()), Long.valueOf(((VoiceNote) obj).getDateAdded()));
            // Kind 15 duplicates kind 1: it uses the later of updatedAt and createdAt, with obj2's
            // key first.
            case 15: {
                BookNote bookNote = (BookNote) obj2;
                long updatedAt = bookNote.getUpdatedAt();
                long createdAt = bookNote.getCreatedAt();
                if (updatedAt < createdAt) {
                    updatedAt = createdAt;
                }
                Long latest = Long.valueOf(updatedAt);
                BookNote otherNote = (BookNote) obj;
                long otherUpdatedAt = otherNote.getUpdatedAt();
                long otherCreatedAt = otherNote.getCreatedAt();
                if (otherUpdatedAt < otherCreatedAt) {
                    otherUpdatedAt = otherCreatedAt;
                }
                return r_2.m(latest, Long.valueOf(otherUpdatedAt));
            }
            case 16:
                return r_2.m(Long.valueOf(((Quote) obj).getDateAdded()), Long.valueOf(((Quote) obj2).getDateAdded()));
            case 17:
                return r_2.m(Long.valueOf(((Quote) obj2).getDateAdded()), Long.valueOf(((Quote) obj).getDateAdded()));
            case 18:
                return r_2.m(Long.valueOf(((VoiceNote) obj2).getDateAdded()), Long.valueOf(((VoiceNote) obj).getDateAdded()));
            case 19:
                // Day summaries are compared by their pages field as stored, with no conversion.
                return r_2.m(((DaySummary) obj).pages, ((DaySummary) obj2).pages);
            case 20:
                return r_2.m(Long.valueOf(((ReadingLog) obj).getDate()), Long.valueOf(((ReadingLog) obj2).getDate()));
            case 21:
                // Kind 21 compares book dates in argument order, and kind 23 compares them with
                // obj2 first.
                return r_2.m(Long.valueOf(((Book) obj).getDateAdded()), Long.valueOf(((Book) obj2).getDateAdded()));
            case 22:
                // Titles are not lower-cased here, unlike the strings in kinds 25 and above.
                return r_2.m(((Book) obj).getTitle(), ((Book) obj2).getTitle());
            case 23:
                return r_2.m(Long.valueOf(((Book) obj2).getDateAdded()), Long.valueOf(((Book) obj).getDateAdded()));
            case 24:
                // Ratings are passed with obj2's value first.
                return r_2.m(((Book) obj2).getRating(), ((Book) obj).getRating());
            // Kinds 25 to 28 and the default are identical: obj is lowered by
            // CommonHelpers.toLowerCaseIn and obj2 by String.toLowerCase, both with Locale.ROOT.
            // Both arguments must be Strings, and a null obj2 throws NullPointerException.
            case 25: {
                Locale locale = Locale.ROOT;
                String lowered = CommonHelpers.toLowerCaseIn(locale, (String) obj, locale);
                String otherLowerCase = ((String) obj2).toLowerCase(locale);
                return r_2.m(lowered, otherLowerCase);
            }
            case 26: {
                Locale locale = Locale.ROOT;
                String lowered = CommonHelpers.toLowerCaseIn(locale, (String) obj, locale);
                String otherLowerCase = ((String) obj2).toLowerCase(locale);
                return r_2.m(lowered, otherLowerCase);
            }
            case 27: {
                Locale locale = Locale.ROOT;
                String lowered = CommonHelpers.toLowerCaseIn(locale, (String) obj, locale);
                String otherLowerCase = ((String) obj2).toLowerCase(locale);
                return r_2.m(lowered, otherLowerCase);
            }
            case 28: {
                Locale locale = Locale.ROOT;
                String lowered = CommonHelpers.toLowerCaseIn(locale, (String) obj, locale);
                String otherLowerCase = ((String) obj2).toLowerCase(locale);
                return r_2.m(lowered, otherLowerCase);
            }
            default: {
                Locale locale = Locale.ROOT;
                String lowered = CommonHelpers.toLowerCaseIn(locale, (String) obj, locale);
                String otherLowerCase = ((String) obj2).toLowerCase(locale);
                return r_2.m(lowered, otherLowerCase);
            }
        }
    }
}
