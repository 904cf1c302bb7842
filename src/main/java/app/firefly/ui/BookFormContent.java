/*
 * Fills a column with the quotes filter bar, wiring five mutable states to the values it shows and
 * the setters it calls. Each pass reads the current title, visibility, pinned, starred and status
 * values. Setters are built once and cached in the composer: StateUpdater kinds 4 to 7 for text,
 * pinned, starred and EntryKind, and a ClickHandlerLambda for visibility. QuotesUi.QuotesFilterBar
 * then gets these values, the passed-through mode, items and title, and a combined count of labels
 * and tags.
 */
package app.firefly.ui;

import java.util.List;

public final class BookFormContent implements kh.q_2 {
    public final int mode;
    public final List items;
    public final List labels;
    public final List tags;
    public final String title;
    public final n2.g2_2 titleState;
    public final n2.g2_2 visibleState;
    public final n2.g2_2 pinnedState;
    public final n2.g2_2 starredState;
    public final n2.g2_2 statusState;

    public BookFormContent(int i, List list, List list2, List list3, String str, n2.g2_2 mutableStateValue, n2.g2_2 mutableStateValue2, n2.g2_2 mutableStateValue3, n2.g2_2 mutableStateValue4, n2.g2_2 mutableStateValue5) {
        this.mode = i;
        this.items = list;
        this.labels = list2;
        this.tags = list3;
        this.title = str;
        this.titleState = mutableStateValue;
        this.visibleState = mutableStateValue2;
        this.pinnedState = mutableStateValue3;
        this.starredState = mutableStateValue4;
        this.statusState = mutableStateValue5;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        u0.c_2 ColumnScope = (u0.c_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ColumnScope.getClass();
        // When E returns false, y() is called instead, and no state is read and no setter is
        // created.
        if (composer.E(intValue & 1, (intValue & 17) != 16)) {
            String str = (String) this.titleState.getValue();
            n2.v_2 composer2 = composer;
            Object function1 = composer2.h();
            n2.j2_2 equalityPolicy = n2.u_2.a;
            // A setter is created only while the cached slot still holds the n2.u_2.a marker, so
            // it is built on the first pass and reused afterwards, keeping the state object it
            // captured then.
            if (function1 == equalityPolicy) {
                // Kind 4 writes the received string into titleState.
                function1 = new StateUpdater(4, this.titleState);
                composer2.G(function1);
            }
            kh.l_2 function12 = (kh.l_2) function1;
            n2.g2_2 mutableState = this.visibleState;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            Object rememberedValue = composer2.h();
            if (rememberedValue == equalityPolicy) {
                // A no-argument action over visibleState, cached the same way as the setters.
                rememberedValue = new ClickHandlerLambda(25, mutableState);
                composer2.G(rememberedValue);
            }
            kh.a_2 function0 = (kh.a_2) rememberedValue;
            n2.g2_2 mutableState2 = this.pinnedState;
            boolean booleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
            Object rememberedValue2 = composer2.h();
            if (rememberedValue2 == equalityPolicy) {
                // Kinds 5 and 6 write the received Boolean into pinnedState and starredState
                // respectively.
                rememberedValue2 = new StateUpdater(5, mutableState2);
                composer2.G(rememberedValue2);
            }
            kh.l_2 function13 = (kh.l_2) rememberedValue2;
            n2.g2_2 mutableState3 = this.starredState;
            boolean booleanValue3 = ((Boolean) mutableState3.getValue()).booleanValue();
            Object rememberedValue3 = composer2.h();
            if (rememberedValue3 == equalityPolicy) {
                rememberedValue3 = new StateUpdater(6, mutableState3);
                composer2.G(rememberedValue3);
            }
            kh.l_2 function14 = (kh.l_2) rememberedValue3;
            EntryKind completionStatusValue = (EntryKind) this.statusState.getValue();
            Object rememberedValue4 = composer2.h();
            if (rememberedValue4 == equalityPolicy) {
                // Kind 7 writes the chosen EntryKind into statusState.
                rememberedValue4 = new StateUpdater(7, this.statusState);
                composer2.G(rememberedValue4);
            }
            // The count argument is labels plus tags, so 2 labels and 3 tags give 5.
            QuotesUi.QuotesFilterBar(str, function12, booleanValue, function0, this.mode, this.items, booleanValue2, function13, booleanValue3, function14, completionStatusValue, (kh.l_2) rememberedValue4, this.labels.size() + this.tags.size(), this.title, composer2, 817892400);
        } else {
            composer.y();
        }
        return qg.m0_2.a;
    }
}
