/*
 * Column-scope content lambda with two forms chosen by kind. Kind 0 treats payload as an import
 * preview and draws a rounded, bordered card whose inner content is a RewardCardLambda built from
 * position and that preview. Any other kind treats payload as a State holding a List and passes
 * position and the list to TimelineUi.StatsSummary.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;

import androidx.compose.foundation.layout.s2_2;

import app.border.ModifierFactory;
import app.compose.Composer;
import app.compose.CompositionLocal;
import app.compose.State;
import app.functions.Function3;
import app.graphics.Color2;
import app.lambdas.ComposableLambdas;
import app.lang.Unit;
import app.layout.ColumnScope;
import app.material.AppCard;
import app.material.ColorLocals;
import app.material.ThemeColors;
import app.shape.RoundedShape;
import app.shape.RoundedShapes;
import app.timeline.TimelineUi;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import java.util.List;

public final class ImportPreviewContent3 implements Function3 {
    public final int position;
    /**
     * Its runtime type must match kind, or the cast in invoke throws:
     * LibraryCsvImporter.ImportPreview for kind 0 and State for all other kinds.
     */
    public final Object payload;

    public final int kind;

    public ImportPreviewContent3(int position, Object payload, int kind) {
        this.kind = kind;
        this.position = position;
        this.payload = payload;
    }
    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                LibraryCsvImporter.ImportPreview preview = (LibraryCsvImporter.ImportPreview) payload;
                ColumnScope scope = (ColumnScope) scopeValue;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // getClass makes a null scope fail fast with an exception.
                scope.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear: changed
                // 16 gives 16 & 0x11 = 16, so false, while 17 gives 17, so true. When
                // shouldExecute returns false the composer skips to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier modifier = s2_2.e(ModifierCompanion.INSTANCE, 1.0F);
                    RoundedShape shape = RoundedShapes.rounded(22);
                    CompositionLocal colorsLocal = ColorLocals.LOCAL_COLORS;
                    // The fill is the theme outline colour at 0.36 alpha and the 1-unit border
                    // uses onSurface at 0.2 alpha; both colours are read from LOCAL_COLORS through
                    // the composer.
                    AppCard.Card(modifier, shape, Color2.withAlpha(0.36F, ((ThemeColors) composer.consume(colorsLocal)).outline), 0L, 0.0F, 0.0F,
                            ModifierFactory.borderStroke(1, Color2.withAlpha(0.2F, ((ThemeColors) composer.consume(colorsLocal)).onSurface)),
                            ComposableLambdas.composableLambda(575425917, new RewardCardLambda(position, preview, 3), composer), composer, 12582918, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                State items = (State) payload;
                ColumnScope scope = (ColumnScope) scopeValue;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The list is read from the State inside this call, so the summary gets the
                    // value the state holds at that moment.
                    List value = (List) items.getValue();
                    TimelineUi.StatsSummary(position, 0, value, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
