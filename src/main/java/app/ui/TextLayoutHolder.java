/*
 * Holds the inputs used to lay out one text field and turns edit commands into a new value.
 * updateLayout runs the caller's commands, with an extra p4.i_2 placed in front, through the
 * processor held by state.d, and then hands the resulting p4.a0_2 to onValueChange.
 */
package app.ui;

import app.ui.e1_2;
import app.ui.h1_2;
import app.ui.m1_2;
import app.ui.s2_2;
import app.ui.w0_2;

import java.util.ArrayList;
import java.util.List;

public final class TextLayoutHolder {
    public final m1_2 state;
    public final androidx.compose.foundation.text.selection.r1 selection;
    public final p4.a0_2 layoutInput;
    public final boolean singleLine;
    public final boolean softWrap;
    public final androidx.compose.foundation.text.selection.x1_2 selectionModifier;
    public final p4.t_2 density;
    public final s2_2 fontResolver;
    public final w0_2 colorProvider;
    public final e1_2 layoutDirection;
    public final kh.l_2 onValueChange;
    public final int maxLines;

    /**
     * The parameter names differ from the fields they fill; the fields follow the argument order.
     * layoutDirection ignores the arguments and is always h1_2.a.
     */
    public TextLayoutHolder(m1_2 state, androidx.compose.foundation.text.selection.r1 render, p4.a0_2 scope, boolean singleLine, boolean stayInside, androidx.compose.foundation.text.selection.x1_2 adapter, p4.t_2 uiProvider, s2_2 layoutLine, w0_2 gravitySensor, kh.l_2 motivation, int node) {
        e1_2 layoutDirection = h1_2.a;
        this.state = state;
        this.selection = render;
        this.layoutInput = scope;
        this.singleLine = singleLine;
        this.softWrap = stayInside;
        this.selectionModifier = adapter;
        this.density = uiProvider;
        this.fontResolver = layoutLine;
        this.colorProvider = gravitySensor;
        this.layoutDirection = layoutDirection;
        this.onValueChange = motivation;
        this.maxLines = node;
    }

    // Applies the commands after a leading p4.i_2 and passes the result on.
    public final void updateLayout(List commands) {
        n6.a_2 processor = this.state.d;
        // The caller's list is copied, so inserting the leading command never changes it.
        ArrayList arrayList = new ArrayList(commands);
        // The inserted command sits at index 0, ahead of every caller command.
        arrayList.add(0, new p4.i_2());
        p4.a0_2 result = processor.g(arrayList);
        // The callback receives the processor's result directly; nothing is stored on this object.
        this.onValueChange.invoke(result);
    }
}
