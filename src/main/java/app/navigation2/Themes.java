package app.navigation2;

import java.util.List;

public abstract class Themes {
    /**
     * Seven built-in theme names, starting with Default.
     */
    public static final List DEFAULT_THEMES = android.support.v4.media.session.h_2.J(new String[]{"Default", "Easter", "BookDay", "Vyshyvanka", "Independence", "Autumn", "Christmas"});
}
