/*
 * A two-argument composable lambda that redraws DashboardComposables.FireflyMessageCard. It passes
 * all thirteen captured values, plus the composer from p1 and n2.b_2.t(1) as the changed value.
 * Both kinds pass identical arguments, so either kind draws the same card. Values flow into the
 * card unchanged, and the incoming p2 is only unboxed.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

import java.util.List;

public final class MessageSyncLambda implements kh.p_2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final FireflyMessageDto message;
    public final boolean compact;
    public final Integer position;
    public final List items;
    public final boolean expanded;
    public final boolean showActions;
    public final kh.a_2 onSelect;
    public final kh.a_2 onDismiss;
    /**
     * A one-argument callback, unlike the zero-argument kh.a_2 handlers around it.
     */
    public final kh.l_2 onOpen;
    public final kh.a_2 onRetry;
    public final kh.a_2 onToggle;
    public final kh.a_2 onLongPress;
    /**
     * This is also a one-argument callback. It is forwarded as the card's last handler, right
     * before the composer.
     */
    public final kh.l_2 onScroll;

    /**
     * Only kind and the thirteen card values are stored; the flags value is not kept.
     */
    public MessageSyncLambda(FireflyMessageDto message, boolean compact, Integer position, List items, boolean expanded, boolean showActions, kh.a_2 onSelect, kh.a_2 onDismiss, kh.l_2 onOpen, kh.a_2 onRetry, kh.a_2 onToggle, kh.a_2 onLongPress, kh.l_2 onScroll, int flags, int kind) {
        this.kind = kind;
        this.message = message;
        this.compact = compact;
        this.position = position;
        this.items = items;
        this.expanded = expanded;
        this.showActions = showActions;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
        this.onToggle = onToggle;
        this.onLongPress = onLongPress;
        this.onScroll = onScroll;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                n2.v_2 composer = (n2.v_2) p1;
                ((Integer) p2).intValue();
                // The card is given n2.b_2.t(1) rather than the incoming changed value.
                int changed = n2.b_2.t(1);
                DashboardComposables.FireflyMessageCard(this.message, this.compact, this.position, this.items, this.expanded, this.showActions, this.onSelect, this.onDismiss, this.onOpen, this.onRetry, this.onToggle, this.onLongPress, this.onScroll, composer, changed);
                return qg.m0_2.a;
            // This branch passes the same arguments in the same order as kind 0.
            default:
                n2.v_2 composer2 = (n2.v_2) p1;
                ((Integer) p2).intValue();
                int changed2 = n2.b_2.t(1);
                DashboardComposables.FireflyMessageCard(this.message, this.compact, this.position, this.items, this.expanded, this.showActions, this.onSelect, this.onDismiss, this.onOpen, this.onRetry, this.onToggle, this.onLongPress, this.onScroll, composer2, changed2);
                return qg.m0_2.a;
        }
    }
}
