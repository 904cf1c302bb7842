/*
 * Restart block for FireflyComposables.drawViewOptions. It stores every argument of an earlier
 * call, covering view mode, grid size, grid style, their change callbacks, a modifier, a highlight
 * flag, a reset action and a label, together with both flag words. When the composer invokes it,
 * it calls drawViewOptions again with the same values. Only the main flag word is adjusted before
 * the call: bit 0 is set and the result passes through updateChangedFlags, while changedDefault
 * goes through as it was captured.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.FireflyGridSize;
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle;
import com.zalnelor.fireflybookdiary.data.FireflyViewMode;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.kotlin.Unit;
import app.modifier.Modifier;

public final class GridSettingsLambda implements Function2 {
    public final FireflyViewMode viewMode;
    public final FireflyGridSize gridSize;
    public final Function1 onViewModeChange;
    public final Function1 onGridSizeChange;
    public final Modifier modifier;
    public final FireflyGridStyle gridStyle;
    public final Function1 onGridStyleChange;
    public final Boolean highlighted;
    public final Function0 onReset;
    public final String label;
    /**
     * Flag word captured from the original call, later updated with bit 0 set.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument.
     */
    public final int changedDefault;

    public GridSettingsLambda(FireflyViewMode viewMode, FireflyGridSize gridSize, Function1 onViewModeChange, Function1 onGridSizeChange, Modifier modifier, FireflyGridStyle gridStyle, Function1 onGridStyleChange, Boolean highlighted, Function0 onReset, String label, int changed, int changedDefault) {
        this.viewMode = viewMode;
        this.gridSize = gridSize;
        this.onViewModeChange = onViewModeChange;
        this.onGridSizeChange = onGridSizeChange;
        this.modifier = modifier;
        this.gridStyle = gridStyle;
        this.onGridStyleChange = onGridStyleChange;
        this.highlighted = highlighted;
        this.onReset = onReset;
        this.label = label;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is the same bit that composables pass as the first argument of shouldExecute.
        int updated = ComposerKt.updateChangedFlags(this.changed | 1);
        FireflyComposables.drawViewOptions(this.viewMode, this.gridSize, this.onViewModeChange, this.onGridSizeChange, this.modifier, this.gridStyle, this.onGridStyleChange, this.highlighted, this.onReset, this.label, composer, updated, this.changedDefault);
        return Unit.INSTANCE;
    }
}
