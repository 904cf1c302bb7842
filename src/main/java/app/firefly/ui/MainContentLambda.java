/*
 * A composable lambda that shows the profile screen. invoke casts the composer and checks that the
 * changed argument is an Integer. It then passes the view model, the enabled flag and all eleven
 * callbacks, in constructor order, to ProfileUi.showProfileScreen.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function2;
import app.lang.Unit;

public final class MainContentLambda implements Function2 {
    public final BookViewModel owner;
    public final Function0 header;
    public final Function0 footer;
    public final Function0 leading;
    public final Function0 trailing;
    public final Function0 subtitle;
    public final Function0 title;
    public final Function0 icon;
    public final Function0 action;
    public final boolean enabled;
    public final Function0 content;
    public final Function0 extra;
    public final Function0 fallback;

    /**
     * Arguments are positional and almost all share the Function0 type. Swapping two of them still
     * compiles but wires the wrong callback into the screen.
     */
    public MainContentLambda(BookViewModel owner, Function0 header, Function0 footer, Function0 leading, Function0 trailing, Function0 subtitle, Function0 title, Function0 icon, Function0 action, boolean enabled, Function0 content, Function0 extra, Function0 fallback, int variant) {
        this.owner = owner;
        this.header = header;
        this.footer = footer;
        this.leading = leading;
        this.trailing = trailing;
        this.subtitle = subtitle;
        this.title = title;
        this.icon = icon;
        this.action = action;
        this.enabled = enabled;
        this.content = content;
        this.extra = extra;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed flags are not passed on. ComposerKt.hashKey(1) goes in that slot.
        ProfileUi.showProfileScreen(this.owner, this.header, this.footer, this.leading, this.trailing, this.subtitle, this.title, this.icon, this.action, this.enabled, this.content, this.extra, this.fallback, $composer, ComposerKt.hashKey(1));
        return Unit.INSTANCE;
    }
}
