/*
 * Collects the caps that bound a smart import as constants on a singleton with a private
 * constructor. They cover input bytes, pasted characters, book candidates, source lines, events
 * per book, zip entries and sizes, spreadsheet columns, and catalog and search lookups.
 */
package com.zalnelor.fireflybookdiary.data.importer;

import androidx.compose.runtime.Stable;

import org.jetbrains.annotations.NotNull;

@Stable
public final class SmartImportLimits {
    public static final int $stable = 0;

    @NotNull
    public static final SmartImportLimits INSTANCE = new SmartImportLimits();
    /**
     * Equals 64 × 1024 × 1024 bytes, or 64 MiB. The per-entry zip cap below is half of this, and
     * the relevant uncompressed total is 96 MiB.
     */
    public static final int MAX_INPUT_BYTES = 67108864;
    public static final int MAX_PASTED_TEXT_CHARS = 2000000;
    public static final int MAX_BOOK_CANDIDATES = 20000;
    public static final int MAX_SOURCE_LINES = 50000;
    public static final int MAX_READING_EVENTS_PER_BOOK = 10000;
    public static final int MAX_ZIP_ENTRIES = 512;
    public static final int MAX_ZIP_ENTRY_BYTES = 33554432;
    public static final int MAX_ZIP_RELEVANT_UNCOMPRESSED_BYTES = 100663296;
    public static final int ZIP_BUFFER_BYTES = 16384;
    public static final int MAX_XLSX_COLUMNS = 512;
    public static final int MAX_CATALOG_LOOKUPS = 400;
    public static final int MAX_SEARCH_FALLBACK_LOOKUPS = 240;

    private SmartImportLimits() {
    }
}
