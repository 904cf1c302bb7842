/*
 * Wraps a summary snapshot, an export entitlement state, two callbacks and a changed-flags integer
 * so that a later two-argument invoke call can draw one of two share screens. The variant set at
 * construction picks the screen: 0 calls MonthlyShareScreen, and any other value calls
 * ShareCardScreen. Both paths cast the first argument to the composer type, ignore the second, and
 * return the same shared result object.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;

public final class ExportEntitlementAction implements kh.p_2 {

    /**
     * Only 0 is matched in invoke; every other value falls to the share card branch.
     */
    public final int variant;

    public final ReadingSummarySnapshot snapshot;

    public final ShareExportEntitlementState entitlementState;

    public final kh.a_2 onPrimaryAction;

    public final kh.a_2 onSecondaryAction;

    /**
     * Forwarded with its lowest bit forced on, so a stored 4 reaches n2.b_2.t as 5.
     */
    public final int changed;

    /**
     * Parameter order differs from field order: the fifth argument becomes changed and the sixth
     * becomes variant.
     */
    public ExportEntitlementAction(ReadingSummarySnapshot readingSummarySnapshot, ShareExportEntitlementState shareExportEntitlementState, kh.a_2 function0, kh.a_2 function02, int i, int i2) {
        this.variant = i2;
        this.snapshot = readingSummarySnapshot;
        this.entitlementState = shareExportEntitlementState;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ReadingSummarySnapshot readingSummarySnapshot = this.snapshot;
                ShareExportEntitlementState shareExportEntitlementState = this.entitlementState;
                kh.a_2 function02 = this.onPrimaryAction;
                kh.a_2 function03 = this.onSecondaryAction;
                MonthlyShareScreenKt.MonthlyShareScreen(readingSummarySnapshot, shareExportEntitlementState, function02, function03, (n2.v_2) obj, n2.b_2.t(this.changed | 1));
                return qg.m0_2.a;
            default:
                int i = n2.b_2.t(this.changed | 1);
                ReadingSummarySnapshot readingSummarySnapshot2 = this.snapshot;
                ShareExportEntitlementState shareExportEntitlementState2 = this.entitlementState;
                kh.a_2 function04 = this.onPrimaryAction;
                kh.a_2 function05 = this.onSecondaryAction;
                ShareCardScreenKt.ShareCardScreen(readingSummarySnapshot2, shareExportEntitlementState2, function04, function05, (n2.v_2) obj, i);
                return qg.m0_2.a;
        }
    }
}
