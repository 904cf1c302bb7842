/*
 * Runs one of four bodies against the receiver passed to invoke, chosen by kind. Kind 0 appends
 * entries to a receiver named $this$LazyColumn, kind 1 passes a placeable and a computed float to
 * a layout receiver, and kind 2 and higher values fill a semantics receiver. The boolean and the
 * two Object slots are shared by every body, and each body casts them to its own types, so the
 * constructor values must match the kind.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenContent3;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSheetContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenContentLambda6 implements Function1 {
    public final boolean enabled;
    public final Object payload;
    public final Object content;

    /**
     * The Object slots are cast only inside invoke. A payload or content of the wrong type for the
     * kind is accepted here and only fails later, with ClassCastException.
     */
    public ScreenContentLambda6(boolean enabled, Object payload, Object content, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.payload = payload;
        this.content = content;
    }

    /**
     * Always produces kind 1, storing the progress holder as payload, isVertical as enabled and
     * the placeable as content.
     */
    public ScreenContentLambda6(n2.q4_2 displayProgress, boolean isVertical, androidx.compose.ui.layout.x1_2 placeable) {
        this.kind = 1;
        this.payload = displayProgress;
        this.enabled = isVertical;
        this.content = placeable;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                String sheetProps = (String) payload;
                Function0 onNavigate = (Function0) content;
                u0.z_2 $this$LazyColumn = (u0.z_2) p0;
                // Call order matters here. With enabled false and sheetProps null there are four
                // calls. Enabled adds one call right after this first one, and a non-null
                // sheetProps adds one at the end, for at most six.
                u0.z_2.b($this$LazyColumn, null, ComposableSingletons.cachedLambda2, 3);
                if (enabled) {
                    w2.c_2 navigateItem = new w2.c_2(new CalendarScreenContent3(2, onNavigate), true, -1773051360);
                    u0.z_2.b($this$LazyColumn, null, navigateItem, 3);
                }
                u0.z_2.b($this$LazyColumn, null, ComposableSingletons.cachedLambda4, 3);
                u0.z_2.b($this$LazyColumn, null, ComposableSingletons.cachedLambda5, 3);
                u0.z_2.b($this$LazyColumn, null, ComposableSingletons.cachedLambda6, 3);
                if (sheetProps != null) {
                    w2.c_2 sheetItem = new w2.c_2(new CalendarSheetContent(sheetProps, 3), true, -333644393);
                    u0.z_2.b($this$LazyColumn, null, sheetItem, 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                n2.q4_2 displayProgress = (n2.q4_2) payload;
                androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) content;
                androidx.compose.ui.layout.w1_2 $this$layout = (androidx.compose.ui.layout.w1_2) p0;
                // The held value must be a Number. With 0.25 and enabled true, the receiver gets
                // 5.25; with enabled false, it gets 0.25.
                float progress = ((Number) displayProgress.getValue()).floatValue();
                float extra = enabled ? 5.0f : 0.0f;
                $this$layout.n(placeable, 0, 0, progress + extra);
                return Unit.INSTANCE;
            }
            case 2: {
                String title = (String) payload;
                u1.ha_2 tabState = (u1.ha_2) content;
                i4.z_2 $this$semantics = (i4.z_2) p0;
                if (enabled) {
                    // This call happens only when enabled is true. The entry under i4.j_2.u and
                    // the title call below run in every case.
                    i4.x_2.d($this$semantics, 0);
                }
                u1.ja_2 value = new u1.ja_2(tabState, 0);
                i4.a_2 item$ui_release = new i4.a_2(null, value);
                $this$semantics.d(i4.j_2.u, item$ui_release);
                i4.x_2.e($this$semantics, title);
                return Unit.INSTANCE;
            }
            default: {
                y0.b_2 $this$rememberScrollableContainerSemantics = (y0.b_2) payload;
                vh.g0_2 scope = (vh.g0_2) content;
                i4.z_2 $this$semantics2 = (i4.z_2) p0;
                // Each path sets exactly two entries. The enabled path uses keys x and z with y0.n
                // variants 0 and 1; the other path uses keys y and A with variants 2 and 3.
                if (enabled) {
                    y0.n value2 = new y0.n($this$rememberScrollableContainerSemantics, scope, 0);
                    i4.a_2 item$ui_release2 = new i4.a_2(null, value2);
                    $this$semantics2.d(i4.j_2.x, item$ui_release2);
                    i4.a_2 secondEntry = new i4.a_2(null, new y0.n($this$rememberScrollableContainerSemantics, scope, 1));
                    $this$semantics2.d(i4.j_2.z, secondEntry);
                } else {
                    i4.a_2 item$ui_release3 = new i4.a_2(null, new y0.n($this$rememberScrollableContainerSemantics, scope, 2));
                    $this$semantics2.d(i4.j_2.y, item$ui_release3);
                    i4.a_2 secondEntry = new i4.a_2(null, new y0.n($this$rememberScrollableContainerSemantics, scope, 3));
                    $this$semantics2.d(i4.j_2.A, secondEntry);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
