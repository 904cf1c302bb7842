/*
 * Two-argument callback that builds a share, preview or monthly-summary route from its two values
 * and sends it to the navigator, with index choosing the route. Integer pairs go through
 * text.Strings.joinPair with a prefix and a / separator. The lab preview routes instead
 * concatenate a ThemeStyle name and a Boolean directly.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ThemeStyle;

public final class ShareRouteAction implements Function2 {
    public final int index;

    public final a7.w0_2 navigator;

    public ShareRouteAction(a7.w0_2 appNavigator, int i) {
        this.index = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Indices 0, 1, 2, 4 and 7 produce identical quote_share routes. Index 3 differs
                // only in using calendar_share/.
                a7.w0_2.n(this.navigator, text.Strings.joinPair("quote_share/", (Integer) obj, (Integer) obj2, "/"), null, 6);
                return Unit.INSTANCE;
            case 1:
                a7.w0_2.n(this.navigator, text.Strings.joinPair("quote_share/", (Integer) obj, (Integer) obj2, "/"), null, 6);
                return Unit.INSTANCE;
            case 2:
                a7.w0_2.n(this.navigator, text.Strings.joinPair("quote_share/", (Integer) obj, (Integer) obj2, "/"), null, 6);
                return Unit.INSTANCE;
            case 3:
                a7.w0_2.n(this.navigator, text.Strings.joinPair("calendar_share/", (Integer) obj, (Integer) obj2, "/"), null, 6);
                return Unit.INSTANCE;
            case 4:
                a7.w0_2.n(this.navigator, text.Strings.joinPair("quote_share/", (Integer) obj, (Integer) obj2, "/"), null, 6);
                return Unit.INSTANCE;
            case 5:
                // The path is built from the enum constant's name() and the Boolean's text, so a
                // constant NAME with true gives firefly_lab_preview_launch/NAME/true. Index 6
                // builds the same shape under firefly_lab_preview_onboarding/.
                a7.w0_2.n(this.navigator, "firefly_lab_preview_launch/" + ((ThemeStyle) obj).name() + "/" + ((Boolean) obj2).booleanValue(), null, 6);
                return Unit.INSTANCE;
            case 6:
                a7.w0_2.n(this.navigator, "firefly_lab_preview_onboarding/" + ((ThemeStyle) obj).name() + "/" + ((Boolean) obj2).booleanValue(), null, 6);
                return Unit.INSTANCE;
            case 7:
                a7.w0_2.n(this.navigator, text.Strings.joinPair("quote_share/", (Integer) obj, (Integer) obj2, "/"), null, 6);
                return Unit.INSTANCE;
            case 8:
                // The monthly_summary cases share a route but pass it to navigator.m with
                // different options: RouteOptionsAction 15, RouteOptionsAction 14, and
                // ScreenOptionsAction 29 for index 10 and beyond.
                this.navigator.m(text.Strings.joinPair("monthly_summary/", (Integer) obj, (Integer) obj2, "/"), new RouteOptionsAction(15));
                return Unit.INSTANCE;
            case 9:
                this.navigator.m(text.Strings.joinPair("monthly_summary/", (Integer) obj, (Integer) obj2, "/"), new RouteOptionsAction(14));
                return Unit.INSTANCE;
            default:
                this.navigator.m(text.Strings.joinPair("monthly_summary/", (Integer) obj, (Integer) obj2, "/"), new ScreenOptionsAction(29));
                return Unit.INSTANCE;
        }
    }
}
