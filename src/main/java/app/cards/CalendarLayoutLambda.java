/*
 * Fills a list scope with the card screen's content in a fixed sequence. It adds a header block
 * built from labels, count and both maps, then a calendar block wired to the two callbacks and
 * four state holders. A statistics block follows, and last comes one item per entry of a rows list
 * derived from cards. Each block is wrapped in a w2.c_2 with its own integer key before being
 * handed to the scope.
 */
package app.cards;

import androidx.compose.ui.layout.f2_2;

import app.awards.ui.ListItemContent;
import app.firefly.ui.ComposableBlock;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda6;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.compose.g2_2;
import qg.m0_2;
import u0.z_2;

public final class CalendarLayoutLambda implements kh.l_2 {
    public final List cards;
    public final List labels;
    public final int count;
    public final Map powers;
    public final Map cardIndex;
    public final kh.l_2 onSelect;
    public final kh.a_2 onClose;
    public final g2_2 titleState;
    public final g2_2 subtitleState;
    public final g2_2 primaryState;
    public final g2_2 secondaryState;
    public final int rowFlags;
    public final List history;
    public final g2_2 progressState;
    public final g2_2 cardState;

    public CalendarLayoutLambda(List cards, List labels, int count, Map powers, Map cardIndex, kh.l_2 onSelect, kh.a_2 onClose, g2_2 titleState, g2_2 subtitleState, g2_2 primaryState, g2_2 secondaryState, int rowFlags, List history, g2_2 progressState, g2_2 cardState) {
        this.cards = cards;
        this.labels = labels;
        this.count = count;
        this.powers = powers;
        this.cardIndex = cardIndex;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.rowFlags = rowFlags;
        this.history = history;
        this.progressState = progressState;
        this.cardState = cardState;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a z_2. Calling getClass() throws NullPointerException on null before any item
        // is added.
        z_2 scope = (z_2)p0;
        scope.getClass();
        List labelList = labels;
        Map powerMap = powers;
        Map indexMap = cardIndex;
        // labelList and powerMap are shared by the header and statistics blocks, and indexMap by
        // the header and the row items.
        ComposableBlock header = new ComposableBlock(labelList, count, powerMap, indexMap);
        z_2.b(scope, null, new w2.c_2(header, true, -92794321), 3);
        CalendarContentLambda6 calendarContent = new CalendarContentLambda6(
            onSelect,
            onClose,
            titleState,
            subtitleState,
            primaryState,
            secondaryState
        );
        z_2.b(scope, null, new w2.c_2(calendarContent, true, -1114855834), 3);
        StatsContent statsContent = new StatsContent(
            rowFlags,
            history,
            labelList,
            powerMap,
            progressState
        );
        z_2.b(scope, null, new w2.c_2(statsContent, true, 1315894631), 3);
        // rows is built by kotlin.collections.p_2.g0 from cards with the argument 2. Its size
        // becomes the item count passed to scope.a. The same rows list backs both the content-type
        // object and each row's content, so both index identical entries.
        ArrayList rows = kotlin.collections.p_2.g0(cards, 2);
        int size = rows.size();
        f2_2 contentType = new f2_2(8, rows);
        ListItemContent rowContent = new ListItemContent(indexMap, cardState, rows, 1);
        scope.a(size, null, contentType, new w2.c_2(rowContent, true, -632812321));
        return m0_2.a;
    }
}
