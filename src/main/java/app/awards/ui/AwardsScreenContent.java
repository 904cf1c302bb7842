/*
 * Adapts the awards screen entry point to a two-argument callback. It stores the UI state and
 * fourteen callbacks, and invoke forwards them with the composer to
 * AwardsComposables.showAwardsContent. Both kind branches make the identical call, so the kind has
 * no effect on what is drawn. The flags argument passed along is always n2.b_2.t(1), whatever the
 * caller supplied.
 */
package app.awards.ui;

import qg.m0_2;

public final class AwardsScreenContent implements kh.p_2 {
    public final int kind;
    public final AwardsUiState state;
    public final kh.l_2 onSelect;
    public final kh.p_2 onBack;
    public final kh.a_2 onToggle;
    public final kh.l_2 onOpen;
    public final kh.l_2 onRefresh;
    public final kh.l_2 onShare;
    public final kh.l_2 onClose;
    public final kh.a_2 onAction1;
    public final kh.a_2 onAction2;
    public final kh.a_2 onAction3;
    public final kh.a_2 onAction4;
    public final kh.a_2 onAction5;
    public final kh.a_2 onAction6;
    public final kh.a_2 onAction7;

    /**
     * Arguments reach showAwardsContent by position. Many callbacks share the types kh.a_2 or
     * kh.l_2, so swapping two of them here or at a call site still compiles and silently wires the
     * wrong action.
     */
    public AwardsScreenContent(AwardsUiState state, kh.l_2 onSelect, kh.p_2 onBack, kh.a_2 onToggle, kh.l_2 onOpen, kh.l_2 onRefresh, kh.l_2 onShare, kh.l_2 onClose, kh.a_2 onAction1, kh.a_2 onAction2, kh.a_2 onAction3, kh.a_2 onAction4, kh.a_2 onAction5, kh.a_2 onAction6, kh.a_2 onAction7, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onToggle = onToggle;
        this.onOpen = onOpen;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.onClose = onClose;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n2.v_2 composer = (n2.v_2) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                AwardsComposables.showAwardsContent(state, onSelect, onBack, onToggle, onOpen, onRefresh, onShare, onClose, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, composer, n2.b_2.t(1));
                break;
            default:
                ((Integer) obj2).getClass();
                AwardsComposables.showAwardsContent(state, onSelect, onBack, onToggle, onOpen, onRefresh, onShare, onClose, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, composer, n2.b_2.t(1));
                break;
        }
        return m0_2.a;
    }
}
