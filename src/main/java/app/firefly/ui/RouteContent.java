/*
 * A deferred two-argument call that draws a header-style composable from a host, a title and a
 * label. The kind passed to the constructor chooses the target: 0 draws renderStatCard, 1 draws
 * showTitledIcon, and any other value draws showSectionHeader. Each target receives flags computed
 * from the constant 1.
 */
package app.firefly.ui;

import app.cards.BookFinishedUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.menu.LabComposablesKt;

public final class RouteContent implements Function2 {
    public final int kind;

    public final p3.e_2 host;

    public final String title;

    public final String label;

    /**
     * changed is accepted but not stored; only kind and the three values shown are kept.
     */
    public RouteContent(p3.e_2 host, String title, String label, int changed, int kind) {
        this.kind = kind;
        this.host = host;
        this.title = title;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        n2.v_2 composerValue = (n2.v_2) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                int flags = n2.b_2.t(1);
                SummaryComponents.renderStatCard(host, this.title, label, composerValue, flags);
                break;
            }
            case 1: {
                int flags = n2.b_2.t(1);
                BookFinishedUiKt.showTitledIcon(host, this.title, label, composerValue, flags);
                break;
            }
            default: {
                int flags = n2.b_2.t(1);
                LabComposablesKt.showSectionHeader(host, this.title, label, composerValue, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
