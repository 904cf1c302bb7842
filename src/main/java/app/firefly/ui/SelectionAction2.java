/*
 * A callback with two modes. Kinds 0 to 2 pass the stored index to a UriHandler. Kind 3 reads the
 * value at that index from a text layout and returns it.
 */
package app.firefly.ui;

import app.compose.UriHandler;
import app.functions.Function0;
import app.lang.Unit;
import app.text.TextLayoutInfo;

public final class SelectionAction2 implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * Variant should be 0, 1 or 2, because the default branch expects the target given by the
     * other constructor.
     */
    public SelectionAction2(int id, UriHandler action, int variant) {
        this.kind = variant;
        this.index = id;
        this.target = action;
    }

    /**
     * Always sets kind 3, so invoke takes the default branch.
     */
    public SelectionAction2(androidx.compose.foundation.text.selection.a0_2 offset, int reference) {
        this.kind = 3;
        this.target = offset;
        this.index = reference;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2: {
                ((UriHandler) this.target).handle(this.index);
                return Unit.INSTANCE;
            }
            default: {
                // Unlike the handler branches, this returns the looked-up value instead of Unit.
                return ((TextLayoutInfo) ((androidx.compose.foundation.text.selection.a0_2) this.target).e).layout.valueAt(this.index);
            }
        }
    }
}
