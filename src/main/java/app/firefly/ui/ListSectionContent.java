/*
 * Draws a section from a stored list and int. Indexes 0 and 1 render achievements or history,
 * index 2 renders a tag row, and any other index renders a timeline stats summary. The three
 * constructors differ only in argument order and in how the index is set.
 */
package app.firefly.ui;

import java.util.List;
import app.functions.Function2;
import app.compose.Composer;
import app.compose.ComposerKt;
import qg.Unit;
import app.timeline.TimelineUi;

public final class ListSectionContent implements Function2 {
    public final int index;
    public final int flags;
    public final List items;

    /**
     * General form: the second int picks the branch and the byte is not stored.
     */
    public ListSectionContent(List list, int i, int i2, byte b) {
        this.index = i2;
        this.items = list;
        this.flags = i;
    }

    /**
     * With the int first and the list second, this overload fixes the index at 2, the tag row; its
     * last int is dropped.
     */
    public ListSectionContent(int i, List list, int i2) {
        this.index = 2;
        this.flags = i;
        this.items = list;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.index;
        Composer composer = (Composer) obj;
        // Every branch casts the second argument, so a non-Integer throws here; branches 0 and 1
        // also unbox it, which fails on null.
        Integer num = (Integer) obj2;
        switch (i2) {
            case 0:
                num.intValue();
                // Here flags is passed on with its lowest bit forced on before updateChangedFlags;
                // for example, 4 becomes 5.
                BookDetailComposables.showAchievements(this.items, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                num.intValue();
                BookDetailComposables.showHistorySection(this.items, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                // Branches 2 and 3 instead pass flags as a plain value and build their changed
                // flags from 1.
                int t = ComposerKt.updateChangedFlags(1);
                BookDetailComposables.TagRow(this.flags, t, this.items, composer);
                break;
            default:
                int t2 = ComposerKt.updateChangedFlags(1);
                TimelineUi.StatsSummary(this.flags, t2, this.items, composer);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * List first, then int: this overload fixes the index at 3, the stats summary; its last int is
     * dropped.
     */
    public ListSectionContent(List list, int i, int i2) {
        this.index = 3;
        this.items = list;
        this.flags = i;
    }
}
