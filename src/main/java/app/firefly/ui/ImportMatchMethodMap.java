/*
 * Builds a table from each ImportCatalogMatchMethod ordinal to a number from 1 to 7. The order is
 * edition id, work id, ISBN-13, ISBN-10, UDC, exact title-author and fuzzy title-author. The slot
 * of any constant not listed stays 0.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogMatchMethod;

// Maps match methods to the case indices used by switch statements
public abstract class ImportMatchMethodMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$importer$ImportCatalogMatchMethod;

    static {
        // The array is sized from values(), so every ordinal has a slot. A constant missing at run
        // time is skipped by catching NoSuchFieldError.
        int[] ordinals = new int[ImportCatalogMatchMethod.values().length];
        try {
            ordinals[ImportCatalogMatchMethod.EDITION_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImportCatalogMatchMethod.WORK_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImportCatalogMatchMethod.ISBN_13.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImportCatalogMatchMethod.ISBN_10.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImportCatalogMatchMethod.UDC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImportCatalogMatchMethod.TITLE_AUTHOR_EXACT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImportCatalogMatchMethod.TITLE_AUTHOR_FUZZY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$importer$ImportCatalogMatchMethod = ordinals;
    }
}
