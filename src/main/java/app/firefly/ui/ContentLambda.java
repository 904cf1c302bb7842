/*
 * A two-argument composable lambda that renders a title with captured content: variant 0 draws it
 * through AppComposables.ThemedButton, and any other variant draws it through
 * DashboardWidgetsKt.widgetSection. Both branches pass flags from updateChangedFlags(49), ignore
 * the second argument and return the unit value.
 */
package app.firefly.ui;

import core.UnitValue;
import functions.TwoArgFunction;
import lambdas.ComposableBlock;
import runtime.ComposerApi;
import runtime.RuntimeHelpers;

public final class ContentLambda implements TwoArgFunction {
    public final int variant;
    public final String $title;
    public final ComposableBlock $content;

    public ContentLambda(String str, ComposableBlock composableLambda, int i, int variant) {
        this.variant = variant;
        this.$title = str;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        int variant = this.variant;
        ComposerApi $composer = (ComposerApi) composer;
        switch (variant) {
            case 0:
                {
                    int changed = RuntimeHelpers.updateChangedFlags(49);
                    AppComposables.ThemedButton(this.$title, this.$content, $composer, changed);
                    break;
                }
            default:
                {
                    int changed = RuntimeHelpers.updateChangedFlags(49);
                    DashboardWidgetsKt.widgetSection(this.$title, this.$content, $composer, changed);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
