/*
 * Holds the state a dashboard screen keeps: the content lambda it was built with, observable
 * holders for the selected item, drag offset, pending item and expanded flag, and a scroll state
 * holder.
 */
package app.firefly.ui;

import app.compose.ComposerKt;
import app.compose.SelectionMutableState;
import app.functions.Function3;
import geometry.Offset;
import state.ScrollStateHolder;

public final class DashboardState {
    public final Function3 content;
    public final SelectionMutableState selectedItem;
    public final SelectionMutableState dragOffset;
    public final SelectionMutableState pendingItem;
    public final SelectionMutableState isExpanded;
    public final ScrollStateHolder interactionSource;

    public DashboardState(Function3 content) {
        this.content = content;
        selectedItem = ComposerKt.mutableStateOf(null);
        // Offset(0L) packs both coordinates as zero float bits, so the drag starts at the origin.
        dragOffset = ComposerKt.mutableStateOf(new Offset(0L));
        pendingItem = ComposerKt.mutableStateOf(null);
        isExpanded = ComposerKt.mutableStateOf(Boolean.FALSE);
        interactionSource = new ScrollStateHolder();
    }
}
