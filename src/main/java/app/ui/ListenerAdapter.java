/*
 * Adapts one callback for two uses chosen by kind: kind 0 records a PremiumItem in scope.state and
 * forwards it to onClick, skipping either step when scope or onClick is null; any other kind
 * registers onClick with the scope.
 */
package app.ui;

import androidx.compose.foundation.layout.z2_2;

import app.compose.DrawScope;
import app.core.Unit;
import app.functions.Function1;
import app.ui.premium.PremiumItem;

public final class ListenerAdapter implements Function1 {
    public final int kind;
    public final BackgroundCodec scope;
    public final Function1 onClick;

    public ListenerAdapter(BackgroundCodec scope, Function1 onClick, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                PremiumItem item = (PremiumItem) ((PremiumItem) value);
                if (scope != null)
                    scope.state.setValue(item);
                if (onClick != null)
                    onClick.invoke(item);
                return Unit.INSTANCE;
            default:
                DrawScope registrar = (DrawScope) ((DrawScope) value);
                // onClick is appended to scope.callbacks before the z2_2 is returned; the
                // DrawScope argument is only cast.
                this.scope.callbacks.add(this.onClick);
                return new z2_2(4, this.scope, this.onClick);
        }
    }
}
