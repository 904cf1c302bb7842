/*
 * Lays out the dashboard's promo, news and message sheets inside a layout scope. With columnCount
 * equal to 1 it draws at most one sheet, promo before news before message. For any other count it
 * builds a DashboardContent2 from all flags, callbacks and a card width, and hands it with padding
 * and spacing to u0.b_2.b. Callbacks and content are cached as in the widget cards: each is
 * rebuilt only when a check on its inputs returns true or composer.h() yields the n2.u_2.a marker.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

import java.util.List;

/**
 * Holds the slot's inputs; message may be null, and in single-column mode a null message with both
 * flags false leaves the slot empty.
 */
public final class DashboardWidgetSlot implements kh.q_2 {
    public final int columnCount;
    public final boolean showPromo;
    public final kh.a_2 onPromoAction;
    public final kh.a_2 onPromoDismiss;
    public final boolean showNews;
    public final Integer newsIndex;
    public final List newsItems;
    public final kh.a_2 onNewsPrimary;
    public final kh.a_2 onNewsSecondary;
    public final FireflyMessageDto message;
    public final boolean messageExpanded;
    public final kh.l_2 onMessageAction;
    public final kh.a_2 onMessageDismiss;
    public final kh.l_2 onMessageSecondary;

    public DashboardWidgetSlot(int columnCount, boolean showPromo, kh.a_2 onPromoAction, kh.a_2 onPromoDismiss,
            boolean showNews, Integer newsIndex, List newsItems, kh.a_2 onNewsPrimary, kh.a_2 onNewsSecondary,
            FireflyMessageDto message, boolean messageExpanded, kh.l_2 onMessageAction, kh.a_2 onMessageDismiss,
            kh.l_2 onMessageSecondary) {
        this.columnCount = columnCount;
        this.showPromo = showPromo;
        this.onPromoAction = onPromoAction;
        this.onPromoDismiss = onPromoDismiss;
        this.showNews = showNews;
        this.newsIndex = newsIndex;
        this.newsItems = newsItems;
        this.onNewsPrimary = onNewsPrimary;
        this.onNewsSecondary = onNewsSecondary;
        this.message = message;
        this.messageExpanded = messageExpanded;
        this.onMessageAction = onMessageAction;
        this.onMessageDismiss = onMessageDismiss;
        this.onMessageSecondary = onMessageSecondary;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.z_2 scope = (androidx.compose.foundation.layout.z_2) o;
        n2.v_2 composer = (n2.v_2) o1;
        int changed = (Integer) o2;
        // Same scope flag step as in the widget content: the 4 bit is set when composer.M(scope)
        // returns true and the 2 bit otherwise, but only if neither bit is already present.
        if ((changed & 6) == 0) {
            changed |= composer.M(scope) ? 4 : 2;
        }
        if (composer.E(changed & 1, (changed & 0x13) != 18)) {
            // Card width: at least the cover width, otherwise the available width minus 24
            float cardWidth = ((c5.f_2) androidx.work.impl.r_2.D(new c5.f_2(DashboardComposables.coverWidth),
                    new c5.f_2(scope.a() - 24))).a;
            // cardWidth feeds only the multi-column branch, both its check and DashboardContent2;
            // the single-sheet branch gives each sheet the modifier from s2_2.e(modifierCompanion,
            // 1.0F) instead.
            b3.r_2 modifierCompanion = b3.r_2.a;
            n2.j2_2 empty = n2.u_2.a;
            // Any count other than 1, including 0 or a negative value, takes the multi-column
            // branch.
            if (columnCount == 1) {
                // A single slot shows exactly one sheet: promo, news or message
                composer.N(374325712);
                // showPromo wins over showNews, and both win over message, so with both flags
                // false and message null only an empty group is opened.
                if (showPromo) {
                    composer.N(-957755154);
                    DashboardComposables.promoSheet(androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F),
                            onPromoAction, onPromoDismiss, composer, 6);
                    composer.F();
                } else if (showNews) {
                    composer.N(-957746617);
                    DashboardComposables.newsSheet(androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F),
                            newsIndex, newsItems, onNewsPrimary, onNewsSecondary, composer, 6);
                    composer.F();
                } else {
                    if (message != null) {
                        composer.N(-957735099);
                        b3.s_2 modifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F);
                        // Both message callbacks capture message as well as their handler, so each
                        // is rebuilt when composer.M returns true for either one. MessageCallback
                        // tag 0 wraps onMessageAction and tag 1 wraps onMessageSecondary, while
                        // onMessageDismiss is passed directly.
                        boolean invalid = composer.M(onMessageAction) | composer.M(message);
                        Object remembered = composer.h();
                        if (invalid || remembered == empty) {
                            remembered = new MessageCallback(onMessageAction, message, 0);
                            composer.G(remembered);
                        }
                        kh.a_2 onAction = (kh.a_2) remembered;
                        boolean invalid2 = composer.M(onMessageSecondary) | composer.M(message);
                        Object remembered2 = composer.h();
                        if (invalid2 || remembered2 == empty) {
                            remembered2 = new MessageCallback(onMessageSecondary, message, 1);
                            composer.G(remembered2);
                        }
                        DashboardComposables.MessageCard(modifier, message, messageExpanded, onAction, onMessageDismiss,
                                (kh.a_2) remembered2, composer, 6);
                    } else {
                        composer.N(325378386);
                    }
                    composer.F();
                }
                composer.F();
            } else {
                composer.N(375467256);
                b3.s_2 modifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F);
                androidx.compose.foundation.layout.h_2 spacing = androidx.compose.foundation.layout.j_2.g(12);
                androidx.compose.foundation.layout.h2_2 padding = androidx.compose.foundation.layout.k_2.b(2, 0.0F, 2);
                // Every captured input, including cardWidth, takes part in the check through
                // non-short-circuit |. All checks therefore run, and any one returning true
                // rebuilds DashboardContent2. columnCount is left out because it only chooses the
                // branch.
                boolean invalid = composer.d(showPromo) | composer.i(cardWidth) | composer.M(onPromoAction)
                        | composer.M(onPromoDismiss) | composer.d(showNews) | composer.M(newsIndex)
                        | composer.m(newsItems) | composer.M(onNewsPrimary) | composer.M(onNewsSecondary)
                        | composer.M(message) | composer.d(messageExpanded) | composer.M(onMessageAction)
                        | composer.M(onMessageDismiss) | composer.M(onMessageSecondary);
                Object remembered = composer.h();
                if (invalid || remembered == empty) {
                    DashboardContent2 content = new DashboardContent2(showPromo, showNews, message, cardWidth,
                            onPromoAction, onPromoDismiss, newsIndex, newsItems, onNewsPrimary, onNewsSecondary,
                            messageExpanded, onMessageAction, onMessageDismiss, onMessageSecondary);
                    composer.G(content);
                    remembered = content;
                }
                u0.b_2.b(modifier, null, padding, spacing, null, null, false, null, (kh.l_2) remembered, composer,
                        24966, 490);
                composer.F();
            }
        } else {
            composer.y();
        }
        return qg.m0_2.a;
    }
}
