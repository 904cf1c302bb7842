/*
 * Composable card content for the library import preview, with two layouts chosen by index. Index
 * 0 builds an info card: the title shows the candidate count, the subtitle names the detected
 * source, and an extra line gives the review step text. Any other index draws an AppCard styled
 * from the current color scheme, with further preview content inside. Both layouts follow the
 * composable skip contract: they draw only when shouldExecute agrees and otherwise skip the group.
 */
package app.firefly.ui;

import app.border.ModifierFactory;
import app.calendar.Components;
import app.color.Color2;
import app.compose.Composer;
import app.functions.Function3;
import app.lambda.ComposableLambdas;
import app.lang.Unit;
import app.layout.ColumnScope;
import app.material.AppCard;
import app.material.ColorScheme;
import app.material.LocalColorScheme;
import app.modifier.ModifierCompanion;
import app.resources.AppHelpers;
import app.shape.ShapeDefaults;
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;

public final class ImportPreviewContent2 implements Function3 {
    public final int index;
    public final LibraryCsvImporter.ImportPreview preview;

    public ImportPreviewContent2(LibraryCsvImporter.ImportPreview preview, int variant) {
        this.index = variant;
        this.preview = preview;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // index 0 gives the info card, and every other value gives the styled AppCard.
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        LibraryCsvImporter.ImportPreview importPreview = this.preview;
        switch (i) {
            case 0: {
                ColumnScope AppCard2 = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int integer = ((Integer) changedArg).intValue();
                AppCard2.getClass();
                if (composer.shouldExecute(integer & 1, (integer & 17) != 16)) {
                    // The count comes from getCandidates().size(), so a preview with no candidates
                    // shows 0 in the title.
                    String stringResourceWithArgs = AppHelpers.stringResourceWithArgs(com.zalnelor.fireflybookdiary.R.string.import_library_preview_title, new Object[]{importPreview.getCandidates().size()}, composer);
                    // The subtitle uses the detected source's display name, so getSource() must
                    // not be null here.
                    String stringResourceWithArgs2 = AppHelpers.stringResourceWithArgs(com.zalnelor.fireflybookdiary.R.string.import_library_source_detected, new Object[]{importPreview.getSource().getDisplayName()}, composer);
                    Components.InfoCard(
                        stringResourceWithArgs,
                        stringResourceWithArgs2,
                        null,
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.import_library_step_review, composer),
                        org.jsoup.helper.j_2.v(),
                        120,
                        5,
                        5,
                        composer,
                        14352384
                    );
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            default: {
                ColumnScope cardScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int integer = ((Integer) changedArg).intValue();
                cardScope.getClass();
                // Because z is false, the ternary gives the same boolean as the comparison alone.
                if (composer.shouldExecute(integer & 1, (integer & 17) != 16 ? true : z)) {
                    // Colors are read from LocalColorScheme on each draw. The fill is
                    // surfaceVariant at 0.34 alpha and the 1-wide border is outline at 0.2 alpha,
                    // with a corner value of 22. The inner content is a keyed composable lambda
                    // that captures the same preview.
                    AppCard.show(
                        androidx.compose.foundation.layout.s2_2.e(ModifierCompanion.instance, 1.0f),
                        ShapeDefaults.roundedShape(22),
                        Color2.withAlpha(0.34f, ((ColorScheme) composer.consume(LocalColorScheme.key)).surfaceVariant),
                        0L,
                        0.0f,
                        0.0f,
                        ModifierFactory.border(1, Color2.withAlpha(0.2f, ((ColorScheme) composer.consume(LocalColorScheme.key)).outline)),
                        ComposableLambdas.composableLambda(1446273076, new androidx.compose.foundation.layout.d3_2(importPreview, 27), composer),
                        composer,
                        12582918,
                        56
                    );
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
        }
    }
}
