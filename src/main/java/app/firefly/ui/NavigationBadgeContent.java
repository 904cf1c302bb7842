/*
 * Composes the greeting header inside a column. On each run it reads the title, subtitle, label,
 * unread count and badge states, turns the count into short badge text, and caches a ConfirmAction
 * built from the filter, the messages view model, the active flag and the selected state. All of
 * these, together with kind, both callbacks and enabled, are handed to
 * DashboardComposables.greetingHeader.
 */
package app.firefly.ui;

import app.message.FireflyMessagesUiState;
import app.message.FireflyMessagesViewModel;
import app.motivation.MotivationPayload;
import of.BookFilter;

public final class NavigationBadgeContent implements kh.q_2 {
    public final int kind;
    public final kh.a_2 onAction;
    public final kh.a_2 onOpen;
    public final boolean active;
    public final BookFilter viewModel;
    public final boolean enabled;
    public final n2.q4_2 titleState;
    public final n2.q4_2 subtitleState;
    public final n2.q4_2 labelState;
    public final n2.q4_2 countState;
    public final n2.q4_2 badgeState;
    public final FireflyMessagesViewModel source;
    public final n2.g2_2 selectedState;

    /**
     * Argument order differs from field order: the second argument becomes onOpen, the seventh
     * onAction and the eighth enabled.
     */
    public NavigationBadgeContent(int i, kh.a_2 function0, BookFilter bookFilter, FireflyMessagesViewModel fireflyMessagesViewModel, boolean z, n2.g2_2 selectedState, kh.a_2 onAction, boolean z2, n2.q4_2 titleState, n2.q4_2 subtitleState, n2.q4_2 labelState, n2.q4_2 countState, n2.q4_2 badgeState) {
        this.kind = i;
        this.onOpen = function0;
        this.viewModel = bookFilter;
        this.source = fireflyMessagesViewModel;
        this.active = z;
        this.selectedState = selectedState;
        this.onAction = onAction;
        this.enabled = z2;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.labelState = labelState;
        this.countState = countState;
        this.badgeState = badgeState;
    }

    /**
     * Always returns qg.m0_2.a; the header is built only when E accepts the changed flags, and
     * otherwise only y is called.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        u0.c_2 columnScope = (u0.c_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        int i = ((Integer) obj3).intValue();
        columnScope.getClass();
        if (composer.E(i & 1, (i & 17) != 16)) {
            String str = (String) this.titleState.getValue();
            String str2 = (String) this.subtitleState.getValue();
            String str3 = (String) this.labelState.getValue();
            n2.q4_2 uiState = this.countState;
            // More than 99 unread gives "99+", 1 to 99 gives the number itself, and none gives a
            // dot when a motivation payload exists, else null. For example, 150 gives "99+", 7
            // gives "7", and 0 with no payload gives null. The count is read from the state up to
            // three times.
            String str4 = ((FireflyMessagesUiState) uiState.getValue()).getUnreadCount() > 99 ? "99+" : ((FireflyMessagesUiState) uiState.getValue()).getUnreadCount() > 0 ? String.valueOf(((FireflyMessagesUiState) uiState.getValue()).getUnreadCount()) : ((MotivationPayload) this.badgeState.getValue()) != null ? "•" : null;
            // The checks are joined with | rather than ||, so m, d and M run for all four inputs
            // every time.
            boolean zM = composer.m(this.viewModel) | composer.m(this.source);
            boolean z = this.active;
            boolean zD = zM | composer.d(z);
            n2.g2_2 g2Var = this.selectedState;
            boolean zM2 = zD | composer.M(g2Var);
            Object objH = composer.h();
            // A new ConfirmAction with mode 1 is built and given to G when any check came back
            // true or h returned n2.u_2.a; otherwise the object h returned is reused.
            if (zM2 || objH == n2.u_2.a) {
                BookFilter filterVar = this.viewModel;
                FireflyMessagesViewModel fireflyMessagesViewModel = this.source;
                ConfirmAction confirmActionVar = new ConfirmAction(filterVar, fireflyMessagesViewModel, z, g2Var, 1);
                composer.G(confirmActionVar);
                objH = confirmActionVar;
            }
            DashboardComposables.greetingHeader(str, str2, str3, this.kind, str4, this.onOpen, (kh.a_2) objH, this.onAction, this.enabled, composer, 0);
        } else {
            composer.y();
        }
        return qg.m0_2.a;
    }
}
