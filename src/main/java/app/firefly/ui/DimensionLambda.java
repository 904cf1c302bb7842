/*
 * Composable callback that draws DashboardComposables.ProgressBar with the stored size. The
 * changed argument is only cast to Integer, and fresh flags from
 * RecomposeFlags.updateChangedFlags(1) are passed instead.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.RecomposeFlags;
import app.functions.Function2;
import app.lang.Unit;

public final class DimensionLambda implements Function2 {
    public final float size;

    public DimensionLambda(int kind, float size) {
        this.size = size;
    }
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int flags = RecomposeFlags.updateChangedFlags(1);
        DashboardComposables.ProgressBar(this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
