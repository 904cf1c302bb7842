/*
 * Fills a lazy column with the library import preview. It adds a fixed sequence of single items
 * and then one item per row of $rows. Two single items are conditional: the ImportPreviewContent3
 * section appears only when there are rows or skipped rows, and a second ImportPreviewContent2
 * appears only when catalog lookups were skipped. The captured counts, the selection and the two
 * callbacks are fanned out to the item lambdas. onDismiss goes to the stats summary and onConfirm
 * goes to every row renderer.
 */
package app.firefly.ui;

import base.Unit;
import app.capture.ListEmitter;
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection;
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import app.ui.ScreenContentLambda;
import app.functions.Function1;
import lambdas.ComposableLambda;
import lazylist.ColumnScope2;

import java.util.List;

public final class LibraryImportAction implements Function1 {
    /**
     * Used to decide whether the third section is shown and passed into two sections. It is
     * independent of $rows.size(), which sets the number of row items.
     */
    public final int $rowCount;
    public final LibraryCsvImporter.ImportPreview $preview;
    public final List $rows;
    public final int $newCount;
    public final int $updatedCount;
    public final int $skippedCount;
    public final int $duplicateCount;
    public final LibraryImportSelection $selection;
    public final Function1 $onDismiss;
    public final Function1 $onConfirm;

    public LibraryImportAction(
            int rowCount,
            LibraryCsvImporter.ImportPreview preview,
            List rows,
            int newCount,
            int updatedCount,
            int skippedCount,
            int duplicateCount,
            LibraryImportSelection selection,
            Function1 onDismiss,
            Function1 onConfirm) {
        this.$rowCount = rowCount;
        this.$preview = preview;
        this.$rows = rows;
        this.$newCount = newCount;
        this.$updatedCount = updatedCount;
        this.$skippedCount = skippedCount;
        this.$duplicateCount = duplicateCount;
        this.$selection = selection;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
    }

    @Override
    public Object invoke(Object columnScope) {
        ColumnScope2 columnScope2 = (ColumnScope2) columnScope;

        LibraryCsvImporter.ImportPreview preview = this.$preview;

        // Each single item gets a ComposableLambda with its own fixed integer. That integer is not
        // derived from the preview data.
        ImportPreviewContent2 previewContent2a = new ImportPreviewContent2(preview, 0);
        ColumnScope2.item(columnScope2, null,
                new ComposableLambda(previewContent2a, true, -1598880121),
                3
        );

        int newCount = this.$newCount;
        int updatedCount = this.$updatedCount;
        int skippedCount = this.$skippedCount;
        int duplicateCount = this.$duplicateCount;
        int rowCount = this.$rowCount;

        ImportPreviewSection previewSection = new ImportPreviewSection(
                newCount, updatedCount, preview, skippedCount, duplicateCount, rowCount);
        ColumnScope2.item(columnScope2, null,
                new ComposableLambda(previewSection, true, -707723586),
                3
        );

        // For example, rowCount 0 with 2 skipped rows still shows this section, while 0 and 0 hide
        // it.
        if (rowCount > 0 || preview.getSkippedRows() > 0) {
            ImportPreviewContent3 content3 = new ImportPreviewContent3(rowCount, preview, 0);
            ColumnScope2.item(columnScope2, null,
                    new ComposableLambda(content3, true, -191777566),
                    3
            );
        }

        // Same content class as the first item but with kind 1. It is added only when the catalog
        // lookup skip count is positive.
        if (preview.getCatalogLookupSkipped() > 0) {
            ImportPreviewContent2 previewContent2b = new ImportPreviewContent2(preview, 1);
            ColumnScope2.item(columnScope2, null,
                    new ComposableLambda(previewContent2b, true, -1396866471),
                    3
            );
        }

        LibraryImportSelection selection = this.$selection;

        ScreenContentLambda contentLambda = new ScreenContentLambda(selection, 4);
        ColumnScope2.item(columnScope2, null,
                new ComposableLambda(contentLambda, true, 1871645119),
                3
        );

        Function1 onDismiss = this.$onDismiss;

        // The same selection object reaches both this summary and the previous item. This summary
        // also gets onDismiss together with the updated and skipped counts.
        StatsSummaryContent2 statsSummary = new StatsSummaryContent2(selection, onDismiss, updatedCount, skippedCount);
        ColumnScope2.item(columnScope2, null,
                new ComposableLambda(statsSummary, true, 156046528),
                3
        );

        List rows = this.$rows;

        // The preview is passed together with the full row list.
        ComposeContentLambda composeContent = new ComposeContentLambda(10, preview, rows);
        ColumnScope2.item(columnScope2, null,
                new ComposableLambda(composeContent, true, -1559552063),
                3
        );

        DispatchFunction dispatchFunction = new DispatchFunction(5);
        // The item count is read once here. The three lambdas below also capture rows, so the
        // count and the per-index lookups refer to the same list.
        int rowSize = rows.size();

        ListEmitter listEmitter = new ListEmitter(29, dispatchFunction, rows);
        IndexGetterLambda indexGetter = new IndexGetterLambda(rows, 21);
        // Each row's renderer receives onConfirm, so confirming acts through whichever row invoked
        // it.
        ShelfItemRenderer shelfItemRenderer = new ShelfItemRenderer(1, rows, this.$onConfirm);
        columnScope2.items(
                rowSize,
                listEmitter,
                indexGetter,
                new ComposableLambda(shelfItemRenderer, true, -632812321)
        );

        return Unit.INSTANCE;
    }
}
