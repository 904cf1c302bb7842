/*
 * Resets the drag-and-selection state of a DashboardState, in one of two variants. Both variants
 * clear the selected item, the drag offset, the pending item and the expanded flag. Variant 0
 * first takes a snapshot of the selected item, the pending item and the expanded flag. After
 * clearing, it passes them to the state's content callback, but only when both items exist and
 * differ.
 */
package app.firefly.ui;

import core.Unit;
import app.functions.Function0;
import geometry.Offset;

public final class ResetStateAction implements Function0 {
    public final int variant;
    public final DashboardState viewModel;

    public ResetStateAction(DashboardState dashboardState, int i) {
        this.variant = i;
        this.viewModel = dashboardState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The snapshot must come before the setValue calls, because those calls wipe the
                // values the callback needs.
                DashboardState dashboardState = this.viewModel;
                Object item = dashboardState.selectedItem.getValue();
                Object pending = dashboardState.pendingItem.getValue();
                Boolean isExpandedValue = (Boolean) dashboardState.isExpanded.getValue();

                // A null expanded value throws here, before any state has been cleared.
                isExpandedValue.getClass();
                dashboardState.selectedItem.setValue(null);
                dashboardState.dragOffset.setValue(new Offset(0L));
                dashboardState.pendingItem.setValue(null);
                dashboardState.isExpanded.setValue(Boolean.FALSE);

                // Selected A with pending B calls content(A, B, expanded). Selected A with pending
                // A, or either item null, gives no callback.
                if (item != null && pending != null && !item.equals(pending)) {
                    dashboardState.content.invoke(item, pending, isExpandedValue);
                }
                return Unit.INSTANCE;
            default:
                // Other variants clear the same four values without reading them first or
                // notifying anyone.
                DashboardState dashboardState2 = this.viewModel;
                dashboardState2.selectedItem.setValue(null);
                dashboardState2.dragOffset.setValue(new Offset(0L));
                dashboardState2.pendingItem.setValue(null);
                dashboardState2.isExpanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
