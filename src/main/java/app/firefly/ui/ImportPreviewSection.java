/*
 * Wraps the CSV import summary in a themed surface: invoke passes the five counts and the
 * ImportPreview to a new ImportPreviewContent inside Components.ThemedSurface, or calls y() on the
 * composer when its E check on the change flags fails.
 */
package app.firefly.ui;

import app.calendar.Components;
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;

public final class ImportPreviewSection implements kh.q_2 {
    public final int $duplicateCount;
    public final int $failedCount;
    public final int $importedCount;
    public final LibraryCsvImporter.ImportPreview $preview;
    public final int $skippedCount;
    public final int $updatedCount;

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        u0.c_2 ThemedPillLabel = (u0.c_2) obj;
        n2.v_2 $composer = (n2.v_2) obj2;
        int $changed = ((Integer) obj3).intValue();
        // getClass() dereferences the first argument, so a null value throws NullPointerException
        // before anything is drawn.
        ThemedPillLabel.getClass();
        if ($composer.E($changed & 1, ($changed & 17) != 16)) {
            Components.ThemedSurface(null, w2.p_2.d(-1148651412, new ImportPreviewContent(this.$importedCount, this.$duplicateCount, this.$preview, this.$skippedCount, this.$updatedCount, this.$failedCount), $composer), $composer, 48, 1);
        } else {
            $composer.y();
        }
        return qg.m0_2.a;
    }

    /**
     * Constructor order is imported, duplicate, preview, skipped, updated, failed, and
     * ImportPreviewContent takes them in the same order; the counts are all int, so a swap would
     * still compile.
     */
    public ImportPreviewSection(int i, int i2, LibraryCsvImporter.ImportPreview importPreview, int i3, int i4, int i5) {
        this.$importedCount = i;
        this.$duplicateCount = i2;
        this.$preview = importPreview;
        this.$skippedCount = i3;
        this.$updatedCount = i4;
        this.$failedCount = i5;
    }
}
