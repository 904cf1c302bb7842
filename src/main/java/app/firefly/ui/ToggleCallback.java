/*
 * Zero-argument callback whose behavior is chosen by $kind. Kinds 0 and 1 first set a boolean
 * state to false, through DashboardComposables.setFlag or
 * FireflyMessageComposables.setBooleanState, then call the primary callback if $condition holds
 * and the secondary one if not. Kind 2 does nothing unless $condition holds; it then starts a
 * DashboardRefreshJob in the view model's scope, with variant 11 or 18 picked from two states.
 * Each kind returns qg.m0_2.a.
 */
package app.firefly.ui;

import app.message.FireflyMessageComposables;

public final class ToggleCallback implements kh.a_2 {
    public final int $kind;
    public final n2.g2_2 $state;
    public final boolean $condition;
    public final Object $primary;
    public final Object $secondary;

    /**
     * Only kinds 0 and 1 belong here. Any other value falls to the default branch, which casts
     * $primary to BookViewModel and fails on the kh.a_2 stored by this constructor.
     */
    public ToggleCallback(boolean condition, kh.a_2 primary, kh.a_2 secondary, n2.g2_2 state, int kind) {
        this.$kind = kind;
        this.$condition = condition;
        this.$primary = primary;
        this.$secondary = secondary;
        this.$state = state;
    }

    /**
     * Always kind 2. $primary holds the view model, and $secondary holds a state that is read as a
     * number.
     */
    public ToggleCallback(BookViewModel bookViewModel, n2.g2_2 state, n2.g2_2 secondaryState, boolean condition) {
        this.$kind = 2;
        this.$condition = condition;
        this.$primary = bookViewModel;
        this.$state = state;
        this.$secondary = secondaryState;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                boolean condition = this.$condition;
                kh.a_2 primary = (kh.a_2) this.$primary;
                kh.a_2 secondary = (kh.a_2) this.$secondary;
                n2.g2_2 state = this.$state;
                qg.m0_2 unit = qg.m0_2.a;
                // The state is set to false before either callback runs, so it is already false
                // even if the callback throws.
                DashboardComposables.setFlag(state, false);
                if (condition) {
                    primary.invoke();
                } else {
                    secondary.invoke();
                }
                return unit;
            }
            case 1: {
                boolean condition = this.$condition;
                kh.a_2 primary = (kh.a_2) this.$primary;
                kh.a_2 secondary = (kh.a_2) this.$secondary;
                n2.g2_2 state = this.$state;
                qg.m0_2 unit = qg.m0_2.a;
                FireflyMessageComposables.setBooleanState(state, false);
                if (condition) {
                    primary.invoke();
                } else {
                    secondary.invoke();
                }
                return unit;
            }
            default: {
                boolean condition = this.$condition;
                BookViewModel bookViewModel = (BookViewModel) this.$primary;
                n2.g2_2 secondaryState = (n2.g2_2) this.$secondary;
                n2.g2_2 state = this.$state;
                if (condition) {
                    // Variant 11 is chosen only when state is false and the number is non-zero.
                    // State false with 0, or state true with any number, gives 18.
                    if (!((Boolean) state.getValue()).booleanValue() && ((Number) secondaryState.getValue()).longValue() != 0L) {
                        w6.a_2 scope = androidx.lifecycle.x0_2.i(bookViewModel);
                        ci.e_2 dispatcher = vh.y0_2.a;
                        vh.k0_2.r(scope, ci.d_2.c, new DashboardRefreshJob(11, bookViewModel, null), 2);
                    } else {
                        w6.a_2 scope = androidx.lifecycle.x0_2.i(bookViewModel);
                        ci.e_2 dispatcher = vh.y0_2.a;
                        vh.k0_2.r(scope, ci.d_2.c, new DashboardRefreshJob(18, bookViewModel, null), 2);
                    }
                }
                return qg.m0_2.a;
            }
        }
    }
}
