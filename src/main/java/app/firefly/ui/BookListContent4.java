/*
 * Reads one text state and two boolean states, pairs each with a cached setter, and passes them to
 * BookDiaryComposables.renderQuoteCard. The count, the limit, the current item count and the title
 * go along with them.
 */
package app.firefly.ui;

import java.util.List;

public final class BookListContent4 implements kh.q_2 {
    public final int count;
    public final n2.g2_2 stateE;
    public final n2.g2_2 stateF;
    public final n2.g2_2 stateQ;
    public final String title;
    public final int limit;
    public final List items;

    public BookListContent4(int count, int limit, List list, String str, n2.g2_2 mutableStateValue, n2.g2_2 mutableStateValue2, n2.g2_2 mutableStateValue3) {
        this.count = count;
        this.limit = limit;
        this.items = list;
        this.title = str;
        this.stateE = mutableStateValue;
        this.stateF = mutableStateValue2;
        this.stateQ = mutableStateValue3;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        n2.v_2 $composer = (n2.v_2) obj2;
        int $dirty = (Integer) obj3;
        if (!$composer.E($dirty & 1, ($dirty & 17) != 16)) {
            $composer.y();
        } else {
            String text = (String) this.stateE.getValue();
            n2.j2_2 empty = n2.u_2.a;
            Object onTextChange = $composer.h();
            // Each setter is created only when its slot holds the empty sentinel, and no change
            // key is checked. The instance from the first pass is therefore reused afterwards,
            // even if different state holders arrive later.
            if (onTextChange == empty) {
                onTextChange = new StateValueSetter(19, this.stateE);
                $composer.G(onTextChange);
            }
            boolean value = (Boolean) this.stateF.getValue();
            Object onToggle = $composer.h();
            if (onToggle == empty) {
                onToggle = new BooleanStateSetter(13, this.stateF);
                $composer.G(onToggle);
            }
            boolean value2 = (Boolean) this.stateQ.getValue();
            Object onToggle2 = $composer.h();
            if (onToggle2 == empty) {
                onToggle2 = new BooleanStateSetter(14, this.stateQ);
                $composer.G(onToggle2);
            }
            // size() is read on every pass, so the card gets the current list length. A null list
            // would throw here.
            int size = this.items.size();
            BookDiaryComposables.renderQuoteCard(text, (kh.l_2) onTextChange, value, (kh.a_2) onToggle, value2, (kh.a_2) onToggle2, this.count, this.limit, size, this.title, $composer, 199728);
        }
        return qg.m0_2.a;
    }
}
