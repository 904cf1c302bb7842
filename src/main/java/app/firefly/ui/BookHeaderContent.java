/*
 * Holds the eleven arguments of a shelf book card and replays them into ShelfUi.ShelfBookCard each
 * time it is invoked with a composer. Only stateFlags is adjusted on the way: its bit 0 is forced
 * on and the result goes through updateChangedFlags. extraFlags is passed on exactly as it was
 * given.
 */
package app.firefly.ui;

import core.Unit;
import app.functions.Function0;
import functions.Function2;
import icons.IconResource;
import app.compose.Composer;
import runtime.RecomposeFlags;

import java.util.List;

public final class BookHeaderContent implements Function2 {
    public final List items;
    public final IconResource style;
    public final boolean selected;
    public final String subtitle;
    public final boolean enabled;
    public final String title;
    public final Function2 content;
    public final Function0 onClick;
    public final int extraFlags;
    public final int stateFlags;
    public final Integer count;

    /**
     * The two trailing ints are kept apart: i becomes stateFlags and i2 becomes extraFlags.
     */
    public BookHeaderContent(String str, String str2, IconResource iconResource, boolean z, Integer num, List list, boolean z2, Function0 function0, Function2 function2, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.style = iconResource;
        this.enabled = z;
        this.count = num;
        this.items = list;
        this.selected = z2;
        this.onClick = function0;
        this.content = function2;
        this.stateFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer Composer = (Composer) obj;
        ((Number) obj2).getClass();
        // With stateFlags 4 the value handed to updateChangedFlags is 5.
        int updateChangedFlags = RecomposeFlags.updateChangedFlags(this.stateFlags | 1);
        ShelfUi.ShelfBookCard(this.title, this.subtitle, this.style, this.enabled, this.count, this.items, this.selected, this.onClick, this.content, Composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
