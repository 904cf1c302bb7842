/*
 * Four shared, stateless slot lambdas that each take a color and draw a placeholder through
 * FireflyComposables: a grid, a card, lines or rows. Each one first fills in the color's change
 * bits if the caller left them open, then either runs its draw call or tells the composer to skip
 * to the end of the group.
 */
package app.firefly.ui;

import app.color.Color2;
import app.compose.Composer;
import app.functions.Function3;
import app.kotlin.Unit;

public final class SelectionLambda implements Function3 {
    public static final SelectionLambda FIRST = new SelectionLambda(0);
    public static final SelectionLambda SECOND = new SelectionLambda(1);
    public static final SelectionLambda THIRD = new SelectionLambda(2);
    public static final SelectionLambda FOURTH = new SelectionLambda(3);

    public final int mode;

    /**
     * Modes 0, 1 and 2 pick the grid, card and lines; any other value picks the rows.
     */
    public SelectionLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    long color = ((Color2) colorArg).value;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // fill in the change flag for the color when the caller left it open
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(color) ? 4 : 2;
                    }
                    // The body may be skipped only when the masked bits equal 18: a word of 18
                    // gives 18 and allows skipping, while 4|16 = 20 gives 16 and forces the draw.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Only bits 1 to 3 (0xe), the color's flags, are passed on.
                        FireflyComposables.drawPlaceholderGrid(color, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    long color = ((Color2) colorArg).value;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(color) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        FireflyComposables.drawPlaceholderCard(color, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    long color = ((Color2) colorArg).value;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(color) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        FireflyComposables.drawPlaceholderLines(color, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    long color = ((Color2) colorArg).value;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(color) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        FireflyComposables.drawPlaceholderRows(color, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
