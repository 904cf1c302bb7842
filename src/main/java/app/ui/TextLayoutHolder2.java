/*
 * Keeps the inputs of one text layout and caches the resulting TextLayout, rebuilding it only when
 * needed. layout stays null until updateLayout has been called once.
 */
package app.ui;

import app.layout.CompletionCallback;
import app.layout.LayoutDirection;
import app.text.FontResolver;
import app.ui.premium.ResultHolder;
import app.ui.premium.TextLayout;
import app.ui.premium.TextStyle2;
import app.ui.premium.TextStyleKt;

import java.util.List;

public final class TextLayoutHolder2 {
    public final ResultHolder layoutInput;
    public final TextStyle2 selectionRange;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final int overflow;
    public final CompletionCallback density;
    public TextLayout layout;
    public LayoutDirection lastDensity;
    public final FontResolver fontResolver;
    public final List placeholders;

    public TextLayoutHolder2(ResultHolder layoutInput, TextStyle2 selectionRange, boolean softWrap,
                      CompletionCallback density, FontResolver fontResolver, int overflow) {
        this.layoutInput = layoutInput;
        this.selectionRange = selectionRange;
        // maxLines, minLines and placeholders are fixed here rather than taken from the caller.
        this.maxLines = Integer.MAX_VALUE;
        this.minLines = 1;
        this.softWrap = softWrap;
        this.overflow = 1;
        this.density = density;
        this.fontResolver = fontResolver;
        this.placeholders = kotlin.collections.w_2.a;
    }

    public final void updateLayout(LayoutDirection direction) {
        TextLayout layout = this.layout;
        // A new layout is built when none exists, the direction differs by reference from the one
        // last used, or the current layout reports isStale; the style is resolved against the new
        // direction first.
        if (layout == null || direction != this.lastDensity || layout.isStale()) {
            this.lastDensity = direction;
            TextStyle2 style = TextStyleKt.resolveStyle(this.selectionRange, direction);
            layout = new TextLayout(this.layoutInput, style, this.placeholders, this.density, this.fontResolver);
        }

        this.layout = layout;
    }
}
