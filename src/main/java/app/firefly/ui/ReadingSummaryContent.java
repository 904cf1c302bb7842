/*
 * Forwards a stat row's title, value, modifier, subtitle, icon resource and accent colour to
 * DashboardComposables.StatRow when invoked with a composer.
 */
package app.firefly.ui;

public final class ReadingSummaryContent implements kh.p_2 {
    public final String title;
    public final String value;
    public final b3.s_2 modifier;
    public final String subtitle;
    public final Integer iconRes;
    public final long accentColor;

    public ReadingSummaryContent(String title, String value, b3.s_2 modifier, String subtitle, Integer iconRes,
            long accentColor, int i) {
        this.title = title;
        this.value = value;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        n2.v_2 composer = (n2.v_2) o;
        int flags = n2.b_2.t(3073);
        DashboardComposables.StatRow(title, value, modifier, subtitle, iconRes, accentColor, composer, flags);
        return qg.m0_2.a;
    }
}
