/*
 * Composable callback that shows one statistic from a title, subtitle, caption and int value under
 * a modifier. Variant 0 renders it as a row through StatisticsRowsKt.showStatRow, and any other
 * variant renders it as a card through StatisticsPanelsKt.showStatCard.
 */
package app.stats.ui;

public final class StatsSectionLambda implements kh.p_2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final int value;
    public final b3.s_2 modifier;

    /**
     * The changed argument is not stored. invoke always passes n2.b_2.t(1) instead.
     */
    public StatsSectionLambda(String str, String str2, String str3, int value, b3.s_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.title = str;
        this.subtitle = str2;
        this.caption = str3;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((n2.v_2) obj, ((Integer) obj2).intValue());
        return qg.m0_2.a;
    }

    public final void invoke(n2.v_2 composer, int i) {
        switch (this.variant) {
            case 0: {
                // The flags come from the constant 1, not from the incoming i.
                int t = n2.b_2.t(1);
                StatisticsRowsKt.showStatRow(this.title, this.subtitle, this.caption, this.value, this.modifier, composer, t);
                break;
            }
            default: {
                int t = n2.b_2.t(1);
                StatisticsPanelsKt.showStatCard(this.title, this.subtitle, this.caption, this.value, this.modifier, composer, t);
                break;
            }
        }
    }
}
