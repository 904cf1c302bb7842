/*
 * Builds the unlocked-cards screen inside a layout scope. With no cards it shows the empty state;
 * otherwise it calls u0.b_2.a with 16-unit padding on every side, spacing 14 and a
 * CalendarLayoutLambda rebuilt only when its tracked inputs change. It then adds a detail view for
 * the card held in cardState, using that card's powersById entry, and a dialog while visibleState
 * is true. The actions given to both overlays are StateSetter objects created once and then taken
 * from the composer.
 */
package app.cards;

import androidx.compose.foundation.layout.f2_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.s2_2;

import app.awards.ui.StateSetter;
import app.calendar.Components;
import app.firefly.ui.ContentLambda2;

import com.zalnelor.fireflybookdiary.data.UnlockedCard;
import com.zalnelor.fireflybookdiary.data.cards.PowerEngine;

import java.util.List;
import java.util.Map;

import app.compose.g2_2;
import app.compose.j2_2;

import qg.m0_2;

import app.material.h8_2;

public final class UnlockedCardScreen implements kh.q_2 {
    public final List cards;
    public final int rowCount;
    public final Map progressById;
    public final Map powersById;
    public final kh.l_2 onCardSelect;
    public final kh.a_2 onProgress;
    public final int stateFlags;
    public final List items;
    public final List rewards;
    public final g2_2 titleState;
    public final g2_2 subtitleState;
    public final g2_2 selectionState;
    public final g2_2 primaryState;
    public final g2_2 secondaryState;
    public final g2_2 cardState;
    public final g2_2 visibleState;

    public UnlockedCardScreen(List cards, int rowCount, Map progressById, Map powersById, kh.l_2 onCardSelect, kh.a_2 onProgress, int stateFlags, List items, List rewards, g2_2 titleState, g2_2 subtitleState, g2_2 selectionState, g2_2 primaryState, g2_2 secondaryState, g2_2 cardState, g2_2 visibleState) {
        this.cards = cards;
        this.rowCount = rowCount;
        this.progressById = progressById;
        this.powersById = powersById;
        this.onCardSelect = onCardSelect;
        this.onProgress = onProgress;
        this.stateFlags = stateFlags;
        this.items = items;
        this.rewards = rewards;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.selectionState = selectionState;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.cardState = cardState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object e(Object p0, Object p1, Object p2) {
        f2_2 scope = (f2_2)p0;
        n2.v_2 composer = (n2.v_2)p1;
        int flags = (Integer)p2;
        scope.getClass();
        // When bits 1 and 2 of flags are both clear, one of them is set from composer.M(scope): 4
        // if it returns true, else 2. For example, flags 0 with M false becomes 2.
        if ((flags & 6) == 0) {
            flags |= (composer.M(scope) ? 4 : 2);
        }
        // Everything below runs only if composer.E returns true. Flags equal to 18 mask to 18
        // under 0x13, so the second argument is false; when E returns false, composer.y() is the
        // only call.
        if (composer.E(flags & 1, (flags & 0x13) != 18)) {
            b3.r_2 baseModifier = b3.r_2.a;
            j2_2 emptyMarker = n2.u_2.a;
            // Each branch opens composer.N with its own key and closes with composer.F, so the two
            // calls stay paired whichever branch runs.
            if (cards.isEmpty()) {
                composer.N(368992049);
                CardsScreenKt.EmptyCardsState(
                    Components.lumiForestBackground(androidx.compose.foundation.layout.k_2.v(baseModifier, scope), composer),
                    composer,
                    0
                );
                composer.F();
            } else {
                composer.N(369215590);
                b3.s_2 modifier = Components.lumiForestBackground(androidx.compose.foundation.layout.k_2.v(s2_2.c(baseModifier, 1.0f), scope), composer);
                float f = 16;
                h2_2 paddingValues = new h2_2(f, f, f, f);
                androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(14);
                List cardList = cards;
                // Nine checks feed changed: m for six objects, j for the two ints and M for
                // progressAction. The non-short-circuit |= runs every one of them.
                boolean changed = composer.m(cardList);
                int rows = rowCount;
                changed |= composer.j(rows);
                Map progressMap = progressById;
                changed |= composer.m(progressMap);
                Map powerMap = powersById;
                changed |= composer.m(powerMap);
                kh.l_2 selectAction = onCardSelect;
                changed |= composer.m(selectAction);
                kh.a_2 progressAction = onProgress;
                changed |= composer.M(progressAction);
                int layoutFlags = stateFlags;
                changed |= composer.j(layoutFlags);
                List itemList = items;
                changed |= composer.m(itemList);
                List rewardList = rewards;
                changed |= composer.m(rewardList);
                Object content = composer.h();
                if (changed || content == emptyMarker) {
                    // Arguments map by position, not by field name. Rewards fill the cards slot,
                    // cards the labels slot, progressById the powers slot, powersById the
                    // cardIndex slot and onProgress the onClose slot. selectionState, primaryState
                    // and secondaryState land in the primary, secondary and progress slots, and
                    // items go to history.
                    content = new CalendarLayoutLambda(
                        rewardList,
                        cardList,
                        rows,
                        progressMap,
                        powerMap,
                        selectAction,
                        progressAction,
                        titleState,
                        subtitleState,
                        selectionState,
                        primaryState,
                        layoutFlags,
                        itemList,
                        secondaryState,
                        cardState
                    );
                    composer.G(content);
                }
                u0.b_2.a(modifier, null, paddingValues, arrangement, null, null, false, null, (kh.l_2)content, composer, 24960, 490);
                composer.F();
            }
            // With cardState holding null, only N(372326470) runs. Otherwise CardDetailItem gets
            // the card, its powersById entry and a StateSetter over cardState. That entry is null
            // when the id is absent, since Map.get returns null. Both paths end at the shared
            // composer.F below.
            UnlockedCard card = (UnlockedCard)cardState.getValue();
            if (card == null) {
                composer.N(372326470);
            } else {
                composer.N(372326471);
                PowerEngine.CardPower power = (PowerEngine.CardPower)powersById.get(card.getCardId());
                Object dismissCard = composer.h();
                // Unlike the list content, this setter is rebuilt only when h() returns the
                // marker, never because cardState changed.
                if (dismissCard == emptyMarker) {
                    dismissCard = new StateSetter(15, cardState);
                    composer.G(dismissCard);
                }
                CardsScreenKt.CardDetailItem(card, power, (kh.a_2)dismissCard, composer, 384);
            }
            composer.F();
            // visibleState must hold a Boolean, because unboxing a null throws
            // NullPointerException. When true, h8_2.a receives a StateSetter over visibleState,
            // built once the same way, plus a content lambda from w2.p_2.d. When false, only
            // N(360593932) opens before the shared F.
            if ((Boolean)visibleState.getValue()) {
                composer.N(372579183);
                Object dismissDialog = composer.h();
                if (dismissDialog == emptyMarker) {
                    dismissDialog = new StateSetter(18, visibleState);
                    composer.G(dismissDialog);
                }
                h8_2.a((kh.a_2)dismissDialog, w2.p_2.d(1925604672, new ContentLambda2(22, visibleState), composer), null, null, null, PackConstants.lambdaQ, PackConstants.lambdaR, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769526, 0, 16284);
            } else {
                composer.N(360593932);
            }
            composer.F();
        } else {
            composer.y();
        }
        return m0_2.a;
    }
}
