/*
 * Moves one dashboard widget by one step through BookViewModel.moveWidget, passing the widget's
 * type and a step picked by direction.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig;
import app.functions.a_2;
import qg.m0_2;

public final class WidgetMoveLambda implements a_2 {
    public final int direction;
    public final BookViewModel widgetHost;
    public final DashboardWidgetConfig widgetConfig;

    /**
     * The int comes last here although direction is the first field; callers pass the view model,
     * then the config, then the direction.
     */
    public WidgetMoveLambda(BookViewModel bookViewModel, DashboardWidgetConfig dashboardWidgetConfig, int i) {
        this.direction = i;
        this.widgetHost = bookViewModel;
        this.widgetConfig = dashboardWidgetConfig;
    }

    @Override
    public final Object invoke() {
        // Only direction 0 yields -1; every other value, negatives included, yields 1.
        switch (this.direction) {
            case 0:
                this.widgetHost.moveWidget(this.widgetConfig.getType(), -1);
                return m0_2.a;
            default:
                this.widgetHost.moveWidget(this.widgetConfig.getType(), 1);
                return m0_2.a;
        }
    }
}
