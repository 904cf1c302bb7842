/*
 * Captures every argument of a StatisticsPanels.StatisticsScaffold call so that the call can be
 * replayed as a two-argument function. Those arguments are the preferences, five change callbacks,
 * a content function, selection and close callbacks, and a modifier. invoke takes a Composer and
 * an Integer, derives a flags word from the stored one, and calls StatisticsScaffold with the
 * stored values in constructor order plus that composer.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences;
import app.compose.Composer;
import app.compose.ComposerKt;
import core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import modifiers.Modifier;

public final class VisualizationSettingsLambda implements Function2 {
    public final StatisticsVisualizationPreferences preferences;
    public final Function1 onActivityMetric;
    public final Function1 onRankingMode;
    public final Function1 onTasteStyle;
    public final Function1 onFormatMode;
    public final Function1 onActivityMode;
    public final Function2 content;
    public final Function1 onSelected;
    public final Function0 onClose;
    public final Modifier modifier;
    /**
     * Single flags word; no second word is stored or passed, unlike the chart wrapper.
     */
    public final int changed;

    public VisualizationSettingsLambda(StatisticsVisualizationPreferences preferences, Function1 onActivityMetric, Function1 onRankingMode, Function1 onTasteStyle, Function1 onFormatMode, Function1 onActivityMode, Function2 content, Function1 onSelected, Function0 onClose, Modifier modifier, int changed) {
        this.preferences = preferences;
        this.onActivityMetric = onActivityMetric;
        this.onRankingMode = onRankingMode;
        this.onTasteStyle = onTasteStyle;
        this.onFormatMode = onFormatMode;
        this.onActivityMode = onActivityMode;
        this.content = content;
        this.onSelected = onSelected;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked. The flags come from the stored value with bit
        // 1 ORed in, so 0 becomes 1 before updateChangedFlags.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
        StatisticsPanels.StatisticsScaffold(this.preferences, this.onActivityMetric, this.onRankingMode, this.onTasteStyle, this.onFormatMode, this.onActivityMode, this.content, this.onSelected, this.onClose, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
