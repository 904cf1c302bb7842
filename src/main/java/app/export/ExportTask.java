/*
 * Stores every argument of an export-center content call, so the call can run later as a
 * two-argument function. invoke takes a ComposerHandle and an Integer, reads the integer without
 * using it, and sets its flags from a fixed constant. It then passes the stored fields, in
 * constructor order, to ExportCenterComposables.ExportCenterContent and returns NoValue.INSTANCE.
 */
package app.export;

import app.compose.ComposeFlags;
import app.compose.ComposerHandle;
import app.core.NoValue;
import app.functions.BinaryFunction;
import app.functions.NullaryFunction;
import app.functions.UnaryFunction;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;

import java.util.List;

public final class ExportTask implements BinaryFunction {
    public final UiState $context;
    public final ShareExportEntitlementState $entitlement;
    public final int $pageLimit$1;
    public final List $bookIds$1;
    public final int $format$1;
    public final boolean $includeNotes$1;
    public final UnaryFunction $onPrepare;
    public final UnaryFunction $onComplete;
    public final NullaryFunction $onFailure$1;
    public final NullaryFunction $onCancel$1;
    public final NullaryFunction $onRetry$1;
    public final NullaryFunction $onFinish$1;
    public final UnaryFunction $onError;

    // the last argument is accepted but not kept
    public ExportTask(UiState uiState, ShareExportEntitlementState shareExportEntitlementState, int i, List list, int i2, boolean z, UnaryFunction onPrepare, UnaryFunction onComplete, NullaryFunction lambda, NullaryFunction lambda2, NullaryFunction lambda3, NullaryFunction lambda4, UnaryFunction onError, int i3) {
        this.$context = uiState;
        this.$entitlement = shareExportEntitlementState;
        this.$pageLimit$1 = i;
        this.$bookIds$1 = list;
        this.$format$1 = i2;
        this.$includeNotes$1 = z;
        this.$onPrepare = onPrepare;
        this.$onComplete = onComplete;
        this.$onFailure$1 = lambda;
        this.$onCancel$1 = lambda2;
        this.$onRetry$1 = lambda3;
        this.$onFinish$1 = lambda4;
        this.$onError = onError;
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a ComposerHandle throws a ClassCastException here.
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // The flags come from a constant, not from obj2, so the flags a caller passes have no
        // effect.
        int t = ComposeFlags.updateChangedFlags(14155785);
        // The order must match ExportCenterContent's parameters, because swapping two callbacks of
        // the same type would still compile but call the wrong handler.
        ExportCenterComposables.ExportCenterContent(this.$context, this.$entitlement, this.$pageLimit$1, this.$bookIds$1, this.$format$1, this.$includeNotes$1, this.$onPrepare, this.$onComplete, this.$onFailure$1, this.$onCancel$1, this.$onRetry$1, this.$onFinish$1, this.$onError, composer, t);
        return NoValue.INSTANCE;
    }
}
