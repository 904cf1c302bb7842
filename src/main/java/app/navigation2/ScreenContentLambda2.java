/*
 * Renders the screen body for a navigation destination: invoke receives a scope, saved state,
 * composer and an int, and the kind fixed at construction picks one of four screens to render.
 * Each branch casts the stored target and extra to the types that screen needs, wraps the shared
 * navigator in callbacks and passes them to the screen function. The composer stores these
 * callbacks and rebuilds them only when their keys change or the slot is still empty, so repeated
 * invocations reuse the same instances. Every branch returns Unit.
 */
package app.navigation2;

import android.os.BaseBundle;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot;

import animation.ComposeScope;

import app.awards.ui.StatisticsActions;
import app.capture.AppNavigator;
import app.capture.SavedState;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerKt;
import app.compose.EqualityPolicy;
import app.compose.MutableStateValue;
import app.compose.State;
import app.filter.BookFilter;
import app.firefly.ui.BookViewModel;
import app.firefly.ui.DashboardWidgetsKt;
import app.firefly.ui.ReadingSessionScreens;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function4;
import app.paint.PaintFactory;
import app.stats.ui.StatisticsExportKt;
import app.stats.ui.StatisticsViewModel;
import app.timeline.TimelineUi;
import app.timeline.TimelineViewModel;
import app.util.Unit;

public final class ScreenContentLambda2 implements Function4 {
    /**
     * Selects the branch in invoke: 0 is the statistics export, 1 the timeline, 2 the settings
     * screen, and any other value the reading session screen.
     */
    public final int kind;
    public final androidx.lifecycle.c1_2 target;
    public final AppNavigator navigator;
    /**
     * Payload for each branch, with the expected type set by kind: ShareExportEntitlementState for
     * 0, a State holding a Number for 1, MutableStateValue for 2 and BookFilter otherwise. A
     * mismatch fails with ClassCastException at the cast.
     */
    public final Object extra;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EqualityPolicy empty = ComposerEmpty.INSTANCE;
        AppNavigator navigator = this.navigator;
        Object extra = this.extra;
        androidx.lifecycle.c1_2 target = this.target;
        switch (kind) {
            case 0:
                {
                    StatisticsViewModel viewModel = (StatisticsViewModel) target;
                    ShareExportEntitlementState state = (ShareExportEntitlementState) extra;
                    ComposeScope scope = (ComposeScope) p1;
                    SavedState savedState = (SavedState) p2;
                    Composer composer = (Composer) p3;
                    int intValue = (Integer) p4;
                    int i = MainActivity.DEFAULT_FLAG;
                    // Only case 0 wraps its content in a start/end group pair, and the two calls
                    // must stay balanced, with endGroup coming after the report call.
                    composer.startGroup(-880662232);
                    // Each of the three states is read once, and the report receives those current
                    // values rather than the state holders.
                    State collectAsStateWithLifecycle$default = ComposerKt.collectState(viewModel.statistics, composer);
                    State collectAsStateWithLifecycle$default2 = ComposerKt.collectState(viewModel.exportSnapshot, composer);
                    State collectAsStateWithLifecycle$default3 = ComposerKt.collectState(viewModel.exportPeriod, composer);
                    StatisticsSnapshot snapshot = (StatisticsSnapshot) collectAsStateWithLifecycle$default.getValue();
                    StatisticsExportSnapshot snapshot2 = (StatisticsExportSnapshot) collectAsStateWithLifecycle$default2.getValue();
                    StatisticsExportPeriod period = (StatisticsExportPeriod) collectAsStateWithLifecycle$default3.getValue();
                    boolean changed = composer.changed(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // Rebuilds the period-setter callback only when the view model differs from
                    // the last invocation or nothing is stored yet; otherwise it reuses the
                    // remembered instance.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new StatisticsActions(1, viewModel, StatisticsViewModel.class, "setStatisticsExportPeriod", "setStatisticsExportPeriod(Lcom/zalnelor/fireflybookdiary/data/stats/StatisticsExportPeriod;)V", 0, 15);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) (kotlin.reflect.f_2) rememberedValue;
                    // The non-short-circuiting | makes both changed calls run every time, even
                    // when the first already reports a change; the constant true is compared
                    // alongside the navigator.
                    boolean invalidate = composer.changed(true) | composer.changed(navigator);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (invalidate || rememberedValue2 == empty) {
                        rememberedValue2 = new NavAction(navigator, 10);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function0 = (Function0) rememberedValue2;
                    // This one is keyed only on the navigator, unlike the callback above that also
                    // checks true, and it is built with a different kind value.
                    boolean changed2 = composer.changed(navigator);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed2 || rememberedValue3 == empty) {
                        rememberedValue3 = new NavAction(navigator, 11);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // Arguments go in this order: statistics, export snapshot, period, period
                    // setter, entitlement state, then the two navigator callbacks. The final int
                    // merges the two snapshot types' $stable values, with the second shifted left
                    // by three bits.
                    StatisticsExportKt.ExportStatisticsReport(snapshot, snapshot2, period, function1, state, function0, (Function0) rememberedValue3, null, composer, StatisticsSnapshot.$stable | StatisticsExportSnapshot.$stable << 3);
                    composer.endGroup();
                    return unit;
                }
            case 1:
                {
                    TimelineViewModel viewModel = (TimelineViewModel) target;
                    State state = (State) extra;
                    ComposeScope scope = (ComposeScope) p1;
                    SavedState savedState = (SavedState) p2;
                    Composer composer = (Composer) p3;
                    int intValue = (Integer) p4;
                    int i = MainActivity.DEFAULT_FLAG;
                    // The extra state must hold a Number, and its int value is passed straight to
                    // the timeline list.
                    int unbox = ((Number) state.getValue()).intValue();
                    boolean changed = composer.changed(navigator);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new NavAction(navigator, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changed2 = composer.changed(navigator);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // Unlike the no-argument callback above, this one is passed as a
                        // Function1, so the list supplies an argument when it invokes it.
                        rememberedValue2 = new DetailRouteAction(navigator, 13);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    TimelineUi.TimelineList(viewModel, unbox, function0, (Function1) rememberedValue2, composer, 8);
                    return unit;
                }
            case 2:
                {
                    BookViewModel viewModel = (BookViewModel) target;
                    MutableStateValue mutableStateValue = (MutableStateValue) extra;
                    ComposeScope scope = (ComposeScope) p1;
                    SavedState savedState = (SavedState) p2;
                    Composer composer = (Composer) p3;
                    int intValue = (Integer) p4;
                    int i = MainActivity.DEFAULT_FLAG;
                    // The rebuild decision comes from PaintFactory.shouldRefresh, given the scope,
                    // saved state, composer and navigator, in place of the composer.changed check
                    // used in the other branches.
                    boolean shouldRefresh = PaintFactory.shouldRefresh(scope, savedState, composer, navigator);
                    Object rememberedValue = composer.rememberedValue();
                    if (shouldRefresh || rememberedValue == empty) {
                        rememberedValue = new NavActionCallback(navigator, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Reads the current boolean from the mutable state at invocation time and
                    // passes the plain value to the settings screen.
                    boolean readBooleanState = MainActivity.readBooleanState(mutableStateValue);
                    DashboardWidgetsKt.settingsScreen(viewModel, function0, readBooleanState, composer, 0);
                    return unit;
                }
            default:
                {
                    BookViewModel viewModel = (BookViewModel) target;
                    BookFilter bookFilter = (BookFilter) extra;
                    ComposeScope backStackEntry = (ComposeScope) p1;
                    SavedState savedState = (SavedState) p2;
                    Composer composer = (Composer) p3;
                    int intValue = (Integer) p4;
                    int i = MainActivity.DEFAULT_FLAG;
                    BaseBundle arguments = savedState.getArguments();
                    // Without arguments, the reading session screen is not rendered at all and the
                    // branch just returns Unit.
                    if (arguments != null) {
                        // A missing bookId key yields 0, which is Bundle's default for getInt.
                        int i2 = arguments.getInt("bookId");
                        BaseBundle arguments2 = savedState.getArguments();
                        boolean z = true;
                        // The finish flag is true only for an exact 1; a value of 0, 2 or a
                        // missing key all leave z false.
                        if (!((arguments2 != null ? arguments2.getInt("finish") : 0) == 1)) {
                            z = false;
                        }
                        boolean changed3 = composer.changed(navigator);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed3 || rememberedValue4 == empty) {
                            rememberedValue4 = new NavActionCallback(navigator, 3);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        Function0 function03 = (Function0) rememberedValue4;
                        boolean changed4 = composer.changed(navigator);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changed4 || rememberedValue5 == empty) {
                            rememberedValue5 = new DetailRouteAction(navigator, 24);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        // Receives the book id, view model, filter, finish flag and two navigator
                        // callbacks, the second of which takes one argument.
                        ReadingSessionScreens.ReadingSessionScreen(i2, viewModel, bookFilter, z, function03, (Function1) rememberedValue5, composer, 512);
                    }
                    return unit;
                }
        }
    }

    /**
     * In this general constructor extra is untyped, so nothing checks it against kind until invoke
     * casts it.
     */
    public ScreenContentLambda2(androidx.lifecycle.c1_2 v1, Object v2, AppNavigator v3, int v4) {
        this.kind = v4;
        this.target = v1;
        this.extra = v2;
        this.navigator = v3;
    }

    /**
     * Overload that takes a State as the extra value and assigns the same fields; only the
     * parameter order and type differ.
     */
    public ScreenContentLambda2(androidx.lifecycle.c1_2 v1, AppNavigator v2, State v3, int v4) {
        this.kind = v4;
        this.target = v1;
        this.navigator = v2;
        this.extra = v3;
    }
}
