/*
 * Seven theme names in a fixed order, from Default through Christmas.
 */
package app.navigation2;

import java.util.List;

public abstract class Themes {
    public static final List DEFAULT_THEMES = kotlin.collections.CollectionsKt.listOf(new String[]{"Default", "Easter", "BookDay", "Vyshyvanka", "Independence", "Autumn", "Christmas"});
}
