/*
 * Deferred call that renders the settings screen. invoke passes the fourteen stored values to
 * SettingsScreensKt.settingsScreen in constructor order, followed by the first argument,
 * n2.b_2.t(1), n2.b_2.t(changed1) and defaults.
 */
package app.firefly.ui;

public final class ReadingDetailContent implements kh.p_2 {
    public final BookViewModel viewModel;
    public final boolean enabled;
    public final kh.l_2 onTitle;
    public final kh.a_2 onBack;
    public final kh.a_2 onAdd;
    public final kh.a_2 onEdit;
    public final kh.a_2 onDelete;
    public final boolean showMenu;
    public final kh.l_2 onMenu;
    public final boolean showDivider;
    public final boolean showBadge;
    public final kh.l_2 onShare;
    public final kh.a_2 onRate;
    public final boolean highlighted;
    public final int changed1;
    public final int defaults;

    /**
     * Each value is stored as given. changed1 and defaults are kept as raw ints, so invoke can
     * pass changed1 through n2.b_2.t and defaults unchanged.
     */
    public ReadingDetailContent(BookViewModel viewModel, boolean enabled, kh.l_2 onTitle, kh.a_2 onBack, kh.a_2 onAdd, kh.a_2 onEdit, kh.a_2 onDelete, boolean showMenu, kh.l_2 onMenu, boolean showDivider, boolean showBadge, kh.l_2 onShare, kh.a_2 onRate, boolean highlighted, int changed, int changed1, int defaults) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onTitle = onTitle;
        this.onBack = onBack;
        this.onAdd = onAdd;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.showMenu = showMenu;
        this.onMenu = onMenu;
        this.showDivider = showDivider;
        this.showBadge = showBadge;
        this.onShare = onShare;
        this.onRate = onRate;
        this.highlighted = highlighted;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p_1, Object p_2) {
        n2.v_2 composer = (n2.v_2) p_1;

        // The argument order must match settingsScreen's parameters exactly. Five kh.a_2
        // callbacks, three kh.l_2 callbacks and five booleans sit side by side, so swapping two of
        // the same type would compile but wire the wrong behaviour.
        SettingsScreensKt.settingsScreen(this.viewModel, this.enabled, this.onTitle, this.onBack, this.onAdd, this.onEdit, this.onDelete, this.showMenu, this.onMenu, this.showDivider, this.showBadge, this.onShare, this.onRate, this.highlighted, composer, n2.b_2.t(1), n2.b_2.t(this.changed1), this.defaults);
        return qg.m0_2.a;
    }
}
