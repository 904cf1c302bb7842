/*
 * Provides one callback class whose kind selects among eight behaviours, each driven by a single
 * state value read at call time. Kinds 0–3 copy a number into both scale axes, and kind 2 also
 * sets full opacity. Kind 4 maps the value into a slight scale, kind 5 fills with a colour, kind 6
 * turns a Dp into a packed pixel value, and any other kind sets alpha. Reading the state inside
 * invoke rather than storing the value means each call sees the latest value.
 */
package app.firefly.ui;

import app.compose.State;
import core.Unit;
import drawing.DrawContext;
import functions.OneArgFunction;
import graphics.Color2;
import graphics.GraphicsLayerScope;
import units.CompletionCallback;
import units.Dp;
import units.LongValue;

public final class GraphicsLayerUpdater implements OneArgFunction {
    public final int kind;

    public final State state;

    public GraphicsLayerUpdater(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        State state = this.state;

        switch (i) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.setScaleX(((Number) state.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
            case 1:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                graphicsLayerScope2.setScaleX(((Number) state.getValue()).floatValue());
                graphicsLayerScope2.setScaleY(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
            case 2:
                GraphicsLayerScope graphicsLayerScope3 = (GraphicsLayerScope) obj;
                graphicsLayerScope3.setScaleX(((Number) state.getValue()).floatValue());
                graphicsLayerScope3.setScaleY(((Number) state.getValue()).floatValue());
                // Kind 2 additionally pins alpha to 1.0, which kinds 0, 1 and 3 leave untouched.
                graphicsLayerScope3.setAlpha(1.0f);
                return Unit.INSTANCE;
            case 3:
                GraphicsLayerScope graphicsLayerScope4 = (GraphicsLayerScope) obj;
                graphicsLayerScope4.setScaleX(((Number) state.getValue()).floatValue());
                graphicsLayerScope4.setScaleY(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
            case 4:
                GraphicsLayerScope graphicsLayerScope5 = (GraphicsLayerScope) obj;
                // Scales between 0.95 and 1.0.
                graphicsLayerScope5.setScaleX((((Number) state.getValue()).floatValue() * 0.05f) + 0.95f);
                graphicsLayerScope5.setScaleY((((Number) state.getValue()).floatValue() * 0.05f) + 0.95f);
                return Unit.INSTANCE;
            case 5:
                DrawContext drawContext = (DrawContext) obj;
                long color = ((Color2) state.getValue()).value;
                // Nothing is drawn while the color is unspecified.
                if (!Color2.areEqual(color, Color2.UNSPECIFIED)) {
                    DrawContext.drawRect(drawContext, color, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 6:
                CompletionCallback completionCallback = (CompletionCallback) obj;
                // Pixel value packed into the upper 32 bits, lower half zero.
                return new LongValue((long) completionCallback.roundToPx(((Dp) state.getValue()).value) << 32 | 0 & 4294967295L);
            default:
                ((GraphicsLayerScope) obj).setAlpha(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
