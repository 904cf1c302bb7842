/*
 * Three ComposableBlock instances created once at class load, each from a content object, false
 * and a fixed int key, so every use shares the same instance.
 */
package app.stats.ui;

import cards.CardContent;
import lambdas.ComposableBlock;
import sheets.SheetContent;

public abstract class StatsCacheKeys {
    public static final ComposableBlock sessionsCache = new ComposableBlock(new CardContent(17), false, 1176859873);
    public static final ComposableBlock progressCache = new ComposableBlock(new CardContent(18), false, -1185343103);
    public static final ComposableBlock timelineCache = new ComposableBlock(new SheetContent(23), false, -35714565);
}
