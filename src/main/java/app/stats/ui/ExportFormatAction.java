/*
 * Starts one statistics export in a chosen output format when invoked as a no-argument callback.
 * The constructor captures every input runExport takes, from the task scope and entitlement to
 * labels, snapshot and state holders, plus formatIndex. invoke maps formatIndex to an
 * ExportFormat, passes all captured values unchanged to StatisticsExportKt.runExport, then returns
 * UnitValue.INSTANCE. Nothing is kept between calls, so the same action may be invoked repeatedly
 * and calls runExport again each time.
 */
package app.stats.ui;

import android.content.Context;

import app.compose.MutableStateValue;
import app.functions.Func0;
import async.TaskScope;
import base.UnitValue;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot;
import files.ExportFileWriter;
import files.FileStorage;
import files.ImageFormat;
import poster.BitmapSource;
import render.QuoteData;

public final class ExportFormatAction implements Func0 {

    /**
     * Chooses the format passed to runExport: 0 gives CSV, 1 gives TXT, 2 gives IMAGE, and any
     * other value, including negatives, gives PDF.
     */
    public final int formatIndex;

    public final Labels labels;

    public final StatisticsExportSummary summary;

    public final StatisticsExportSnapshot snapshot;

    /**
     * dateText, subtitleText, titleText and fileName are four String fields with no type
     * difference between them, so only their positions in the constructor and in the runExport
     * call keep them apart.
     */
    public final String dateText;

    public final Context context;

    public final String subtitleText;

    public final FileStorage fileStorage;

    public final String titleText;

    public final ImageFormat imageFormat;

    public final ExportFileWriter exportFileWriter;

    public final QuoteData quoteData;

    public final BitmapSource dateFormatter;

    /**
     * sessionHolder, bookStatsHolder, scopeState and exportState are MutableStateValue holders
     * shared with the caller; this class only passes them on, so any reads or writes of them
     * happen inside runExport.
     */
    public final MutableStateValue sessionHolder;

    public final MutableStateValue bookStatsHolder;

    /**
     * entitlement is forwarded as is; nothing here checks it, so any gating by entitlement takes
     * place inside runExport.
     */
    public final ShareExportEntitlementState entitlement;

    public final TaskScope exportScope;

    public final String fileName;

    public final MutableStateValue scopeState;

    public final MutableStateValue exportState;

    public final ExportStrings labelSet;

    /**
     * The parameter order differs from the field declaration order but matches runExport's
     * argument order, with formatIndex last. Several parameters share a type (four Strings, four
     * MutableStateValue holders), so a swapped argument compiles without error and exports the
     * wrong data.
     */
    public ExportFormatAction(TaskScope exportScope, ShareExportEntitlementState entitlement, MutableStateValue bookStatsHolder, MutableStateValue sessionHolder, BitmapSource dateFormatter, QuoteData quoteData, ExportFileWriter exportFileWriter, ImageFormat imageFormat, String titleText, FileStorage fileStorage, String subtitleText, Context context, String dateText, StatisticsExportSnapshot snapshot, StatisticsExportSummary summary, Labels labels, String fileName, MutableStateValue scopeState, MutableStateValue exportState, ExportStrings labelSet, int formatIndex) {
        this.formatIndex = formatIndex;
        this.exportScope = exportScope;
        this.entitlement = entitlement;
        this.bookStatsHolder = bookStatsHolder;
        this.sessionHolder = sessionHolder;
        this.dateFormatter = dateFormatter;
        this.quoteData = quoteData;
        this.exportFileWriter = exportFileWriter;
        this.imageFormat = imageFormat;
        this.titleText = titleText;
        this.fileStorage = fileStorage;
        this.subtitleText = subtitleText;
        this.context = context;
        this.dateText = dateText;
        this.snapshot = snapshot;
        this.summary = summary;
        this.labels = labels;
        this.fileName = fileName;
        this.scopeState = scopeState;
        this.exportState = exportState;
        this.labelSet = labelSet;
    }

    /**
     * Each branch copies the fields into locals and makes the same runExport call; only the
     * trailing ExportFormat differs. A new format needs its own case with a new index, because
     * default already catches every unmatched value and sends it to PDF.
     */
    @Override
    public final Object invoke() {
        switch (this.formatIndex) {
            // Index 0 exports as CSV; the locals only mirror the fields and transform nothing.
            case 0: {
                TaskScope exportScope = this.exportScope;
                ShareExportEntitlementState entitlement = this.entitlement;
                MutableStateValue bookStatsHolder = this.bookStatsHolder;
                MutableStateValue sessionHolder = this.sessionHolder;
                BitmapSource dateFormatter = this.dateFormatter;
                QuoteData quoteData = this.quoteData;
                ExportFileWriter exportFileWriter = this.exportFileWriter;
                ImageFormat imageFormat = this.imageFormat;
                String titleText = this.titleText;
                FileStorage fileStorage = this.fileStorage;
                String subtitleText = this.subtitleText;
                Context context = this.context;
                String dateText = this.dateText;
                StatisticsExportSnapshot snapshot = this.snapshot;
                StatisticsExportSummary summary = this.summary;
                Labels labels = this.labels;
                String fileName = this.fileName;
                MutableStateValue scopeState = this.scopeState;
                MutableStateValue exportState = this.exportState;
                ExportStrings labelSet = this.labelSet;
                // The argument list must stay identical across all four branches; editing one call
                // but not the others makes the action behave differently depending only on the
                // chosen format.
                StatisticsExportKt.runExport(exportScope, entitlement, bookStatsHolder, sessionHolder, dateFormatter, quoteData, exportFileWriter, imageFormat, titleText, fileStorage, subtitleText, context, dateText, snapshot, summary, labels, fileName, scopeState, exportState, labelSet, ExportFormat.CSV);
                return UnitValue.INSTANCE;
            }
            // Index 1 exports as TXT with the same captured inputs as the CSV branch.
            case 1: {
                TaskScope exportScope = this.exportScope;
                ShareExportEntitlementState entitlement = this.entitlement;
                MutableStateValue bookStatsHolder = this.bookStatsHolder;
                MutableStateValue sessionHolder = this.sessionHolder;
                BitmapSource dateFormatter = this.dateFormatter;
                QuoteData quoteData = this.quoteData;
                ExportFileWriter exportFileWriter = this.exportFileWriter;
                ImageFormat imageFormat = this.imageFormat;
                String titleText = this.titleText;
                FileStorage fileStorage = this.fileStorage;
                String subtitleText = this.subtitleText;
                Context context = this.context;
                String dateText = this.dateText;
                StatisticsExportSnapshot snapshot = this.snapshot;
                StatisticsExportSummary summary = this.summary;
                Labels labels = this.labels;
                String fileName = this.fileName;
                MutableStateValue scopeState = this.scopeState;
                MutableStateValue exportState = this.exportState;
                ExportStrings labelSet = this.labelSet;
                StatisticsExportKt.runExport(exportScope, entitlement, bookStatsHolder, sessionHolder, dateFormatter, quoteData, exportFileWriter, imageFormat, titleText, fileStorage, subtitleText, context, dateText, snapshot, summary, labels, fileName, scopeState, exportState, labelSet, ExportFormat.TXT);
                return UnitValue.INSTANCE;
            }
            // Index 2 exports as IMAGE; imageFormat and the other values are passed in every
            // branch, not only this one, so runExport receives them even for text formats.
            case 2: {
                TaskScope exportScope = this.exportScope;
                ShareExportEntitlementState entitlement = this.entitlement;
                MutableStateValue bookStatsHolder = this.bookStatsHolder;
                MutableStateValue sessionHolder = this.sessionHolder;
                BitmapSource dateFormatter = this.dateFormatter;
                QuoteData quoteData = this.quoteData;
                ExportFileWriter exportFileWriter = this.exportFileWriter;
                ImageFormat imageFormat = this.imageFormat;
                String titleText = this.titleText;
                FileStorage fileStorage = this.fileStorage;
                String subtitleText = this.subtitleText;
                Context context = this.context;
                String dateText = this.dateText;
                StatisticsExportSnapshot snapshot = this.snapshot;
                StatisticsExportSummary summary = this.summary;
                Labels labels = this.labels;
                String fileName = this.fileName;
                MutableStateValue scopeState = this.scopeState;
                MutableStateValue exportState = this.exportState;
                ExportStrings labelSet = this.labelSet;
                StatisticsExportKt.runExport(exportScope, entitlement, bookStatsHolder, sessionHolder, dateFormatter, quoteData, exportFileWriter, imageFormat, titleText, fileStorage, subtitleText, context, dateText, snapshot, summary, labels, fileName, scopeState, exportState, labelSet, ExportFormat.IMAGE);
                return UnitValue.INSTANCE;
            }
            // Every index other than 0, 1 and 2 lands here and exports as PDF, so an out-of-range
            // formatIndex does not throw but selects PDF.
            default: {
                TaskScope exportScope = this.exportScope;
                ShareExportEntitlementState entitlement = this.entitlement;
                MutableStateValue bookStatsHolder = this.bookStatsHolder;
                MutableStateValue sessionHolder = this.sessionHolder;
                BitmapSource dateFormatter = this.dateFormatter;
                QuoteData quoteData = this.quoteData;
                ExportFileWriter exportFileWriter = this.exportFileWriter;
                ImageFormat imageFormat = this.imageFormat;
                String titleText = this.titleText;
                FileStorage fileStorage = this.fileStorage;
                String subtitleText = this.subtitleText;
                Context context = this.context;
                String dateText = this.dateText;
                StatisticsExportSnapshot snapshot = this.snapshot;
                StatisticsExportSummary summary = this.summary;
                Labels labels = this.labels;
                String fileName = this.fileName;
                MutableStateValue scopeState = this.scopeState;
                MutableStateValue exportState = this.exportState;
                ExportStrings labelSet = this.labelSet;
                StatisticsExportKt.runExport(exportScope, entitlement, bookStatsHolder, sessionHolder, dateFormatter, quoteData, exportFileWriter, imageFormat, titleText, fileStorage, subtitleText, context, dateText, snapshot, summary, labels, fileName, scopeState, exportState, labelSet, ExportFormat.PDF);
                // The return value is UnitValue.INSTANCE in every branch, so whether the export
                // succeeded is not reported through this return.
                return UnitValue.INSTANCE;
            }
        }
    }
}
