/*
 * Maps each CatalogCoverFailure constant, by its ordinal, to a case number from 1 to 5, so that
 * code can branch on a plain int. Slots for any other constant stay 0.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.catalog.CatalogCoverFailure;

public abstract class CoverFailureSwitchMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$catalog$CatalogCoverFailure;

    static {
        int[] values = new int[CatalogCoverFailure.values().length];
        // Each assignment sits in its own try block, so a constant missing at run time raises
        // NoSuchFieldError, leaves only its own slot at 0, and class initialization still
        // completes.
        try {
            values[CatalogCoverFailure.NO_LOCAL_COVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[CatalogCoverFailure.NO_BOOK_REFERENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[CatalogCoverFailure.FILE_TOO_LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[CatalogCoverFailure.UNSUPPORTED_FORMAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[CatalogCoverFailure.LIMIT_REACHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$catalog$CatalogCoverFailure = values;
    }
}
