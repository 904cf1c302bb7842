/*
 * Composable lambda for a progress stat card: invoke forwards the stored title, author, subtitle,
 * scale and modifier to StatisticsPanelsKt.ProgressStatCard.
 */
package app.stats.ui;

import app.compose.ChangedFlags;
import app.compose.UiComposer;
import app.functions.Func2;
import base.UnitValue;
import ui.UiModifier;

public final class ExportTextAction implements Func2 {

    public final String title;

    public final String author;

    public final String subtitle;

    public final float scale;

    public final UiModifier scope;

    public ExportTextAction(String title, String author, String subtitle, float scale, UiModifier scope, int flags) {
        this.title = title;
        this.author = author;
        this.subtitle = subtitle;
        this.scale = scale;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is not read; ProgressStatCard always gets updateChangedFlags(1), so
        // each re-invocation passes the same flags.
        StatisticsPanelsKt.ProgressStatCard(this.title, this.author, this.subtitle, this.scale, this.scope, (UiComposer) composer, ChangedFlags.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
