/*
 * Provides one callback class with two unrelated uses, chosen by which constructor runs. Kind 0
 * fills a lazy column with four items: a ResultDialogContent built from startIndex, an
 * OnboardingContent built from the sizes and item list, and two CalendarScreenContent3 items
 * (modes 3 and 4) wrapping the two callbacks. Kind 1 places up to three measured children in a
 * row. The Object and int fields mean different things per kind, so the casts in each branch only
 * hold for the matching constructor.
 */
package app.firefly.ui;

import androidx.compose.ui.layout.Placeable;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenContent3;
import core.Unit;
import functions.NoArgFunction;
import functions.OneArgFunction;
import lambdas.ComposableLambda;
import lazy.ColumnScope2;

import java.util.List;

public final class ScopeContentLambda implements OneArgFunction {
    // 0: lazy list content, 1: placement of measured children.
    public final int kind;

    public final Object leading;

    public final Object trailing;

    public final Object content;

    public final int startIndex;

    public final int width;

    public final int height;

    public final int spacing;

    /**
     * For kind 0, leading holds the item list, and trailing and content hold the two callbacks.
     * The parameter order (startIndex, width, spacing, height) differs from the field order.
     */
    public ScopeContentLambda(int startIndex, int width, int spacing, int height, List items, NoArgFunction toggleExampleStyle, NoArgFunction onShowExampleHints) {
        this.kind = 0;
        this.startIndex = startIndex;
        this.width = width;
        this.spacing = spacing;
        this.height = height;
        this.leading = items;
        this.trailing = toggleExampleStyle;
        this.content = onShowExampleHints;
    }

    /**
     * For kind 1, leading and content may be null and are skipped. trailing is placed without a
     * null check, and its width is read.
     */
    public ScopeContentLambda(Placeable leading, int startIndex, int width, Placeable trailing, int spacing, Placeable content, int height) {
        this.kind = 1;
        this.leading = leading;
        this.startIndex = startIndex;
        this.width = width;
        this.trailing = trailing;
        this.spacing = spacing;
        this.content = content;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ColumnScope2 columnScope2 = (ColumnScope2) obj;
                List items = (List) this.leading;
                NoArgFunction toggleExampleStyle = (NoArgFunction) this.trailing;
                NoArgFunction onShowExampleHints = (NoArgFunction) this.content;

                int start = this.startIndex;
                ResultDialogContent resultDialogContent = new ResultDialogContent(start, 0);

                // Each item gets its own fixed integer key so the composer can tell the four
                // lambdas apart. The order of these calls is the order of the items.
                ColumnScope2.item(columnScope2, null, new ComposableLambda(resultDialogContent, true, -1674647990), 3);
                OnboardingContent pagerState = new OnboardingContent(start, this.width, this.spacing, this.height, items);

                ColumnScope2.item(columnScope2, null, new ComposableLambda(pagerState, true, -34134925), 3);

                CalendarScreenContent3 onOnboardingComplete = new CalendarScreenContent3(3, toggleExampleStyle);

                ColumnScope2.item(columnScope2, null, new ComposableLambda(onOnboardingComplete, true, -461404654), 3);
                CalendarScreenContent3 onOnboardingComplete2 = new CalendarScreenContent3(4, onShowExampleHints);

                ColumnScope2.item(columnScope2, null, new ComposableLambda(onOnboardingComplete2, true, -888674383), 3);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;

                Placeable leadingPlaceable = (Placeable) this.leading;
                Placeable trailingPlaceable = (Placeable) this.trailing;
                Placeable contentPlaceable = (Placeable) this.content;
                if (leadingPlaceable != null) {
                    // Offset by half the size difference.
                    Placeable.PlacementScope.place(scope, leadingPlaceable, 0, Math.round((1 + 0.0f) * ((this.width - this.startIndex) / 2.0f)));
                }
                int x = this.spacing;
                // trailing goes at x = spacing, y = 0, and its width decides where content starts.
                Placeable.PlacementScope.place(scope, trailingPlaceable, x, 0);
                if (contentPlaceable != null) {
                    // For example, spacing 16 and a trailing width of 100 put content at x 116;
                    // width 40 and height 20 give y 10.
                    Placeable.PlacementScope.place(scope, contentPlaceable, x + trailingPlaceable.width, Math.round((1 + 0.0f) * ((this.width - this.height) / 2.0f)));
                }
                return Unit.INSTANCE;
        }
    }
}
