/*
 * Captures padding, four edge integers, a list of items and two callbacks, and passes them with
 * the composer to LibraryImportScreens.candidateList when invoked. Before the call, bit 0 of the
 * stored flags is forced on and the value goes through updateChangedFlags. The arguments reach
 * candidateList in the same order the constructor takes them.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.PaddingValues;
import core.Unit;
import app.functions.Function0;
import functions.Function2;
import app.compose.Composer;
import runtime.RecomposeFlags;

import java.util.List;

public final class ContentLayout implements Function2 {
    public final PaddingValues padding;

    public final int top;
    public final int bottom;
    public final int start;
    public final int end;
    public final List items;
    public final Function0 onClick;
    public final Function0 content;
    public final int flags;

    /**
     * The ints top, bottom, start and end are stored unchanged next to the padding values; nothing
     * here checks their range.
     */
    public ContentLayout(
            PaddingValues paddings,
            int top,
            int bottom,
            int start,
            int end,
            List items,
            Function0 onClick,
            Function0 content,
            int flags
    ) {
        this.padding = paddings;
        this.top = top;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
        this.items = items;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();

        // Flags 8 become 9 here, since bit 0 is ORed in.
        int changedFlags = RecomposeFlags.updateChangedFlags(this.flags | 1);

        LibraryImportScreens.candidateList(
                padding,
                top,
                bottom,
                start,
                end,
                items,
                onClick,
                content,
                composer,
                changedFlags
        );

        return Unit.INSTANCE;
    }
}
