/*
 * Composable lambda that redraws the share and export sheet. It stores the entitlement state,
 * selected format, image format, modifier, one Func1 and six Func0 callbacks, and on invoke passes
 * them in the same order to StatisticsExportKt.ShareExportSheet.
 */
package app.stats.ui;

import app.compose.ChangedFlags;
import app.compose.UiComposer;
import app.functions.Func0;
import app.functions.Func1;
import app.functions.Func2;
import base.UnitValue;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import files.ImageFormat;
import ui.UiModifier;

public final class ShareExportAction implements Func2 {

    public final ShareExportEntitlementState entitlement;

    public final ExportFormat format;

    public final ImageFormat reportFilter;

    public final Func1 onSelect;

    public final Func0 onExport;

    public final Func0 onShare;

    public final Func0 onCopy;

    public final Func0 onDismiss;

    public final Func0 onSave;

    public final Func0 onClose;

    public final UiModifier modifier;

    /**
     * The six Func0 callbacks share one type, so swapping two of them here or in the call below
     * compiles and wires the wrong handler; keep both orders aligned with ShareExportSheet's
     * parameters.
     */
    public ShareExportAction(ShareExportEntitlementState entitlement, ExportFormat format, ImageFormat reportFilter, Func1 onSelect, Func0 onExport, Func0 onShare, Func0 onCopy, Func0 onDismiss, Func0 onSave, Func0 onClose, UiModifier modifier, int flags) {
        this.entitlement = entitlement;
        this.format = format;
        this.reportFilter = reportFilter;
        this.onSelect = onSelect;
        this.onExport = onExport;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is not read; the sheet always receives updateChangedFlags(1).
        StatisticsExportKt.ShareExportSheet(this.entitlement, this.format, this.reportFilter, this.onSelect, this.onExport, this.onShare, this.onCopy, this.onDismiss, this.onSave, this.onClose, this.modifier, (UiComposer) composer, ChangedFlags.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
