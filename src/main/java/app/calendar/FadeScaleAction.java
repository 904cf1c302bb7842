/*
 * Graphics-layer block that applies an animated float from a State to a LayerScope, depending on
 * selection and kind.
 */
package app.calendar;

import app.compose.State;
import app.functions.OneArgFunction;
import app.graphics.LayerScope;
import com.zalnelor.fireflybookdiary.MainActivity;
import kotlin.Unit;

public final class FadeScaleAction implements OneArgFunction {
    public final int kind;
    public final boolean selected;
    public final State valueState;

    public FadeScaleAction(boolean selected, State valueState, int i) {
        this.kind = i;
        this.selected = selected;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        State state = this.valueState;
        boolean z = this.selected;
        LayerScope layerScope = (LayerScope) obj;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException for a null scope before any setter runs.
                layerScope.getClass();
                layerScope.setScale(((Number) state.getValue()).floatValue());
                // Unselected items are dimmed to alpha 0.72, and selected items are fully opaque.
                layerScope.setAlpha(z ? 1.0f : 0.72f);
                return unit;
            default:
                int i2 = MainActivity.DEFAULT_FLAG;
                layerScope.getClass();
                // In this kind, unselected items leave the layer untouched. Selected items use the
                // same state value for both translation and scale.
                if (z) {
                    layerScope.setTranslation(((Number) state.getValue()).floatValue());
                    layerScope.setScale(((Number) state.getValue()).floatValue());
                }
                return unit;
        }
    }
}
