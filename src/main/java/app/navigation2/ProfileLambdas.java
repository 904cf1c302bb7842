/*
 * Supplies the content of three navigation destinations as four-argument composable callbacks,
 * selected by an index fixed at construction: index 0 draws the settings screen, index 1 the card
 * filter screen, and any other index the pack opening screen. Each branch casts the scope and
 * saved entry, null-checks them, and builds its click and effect callbacks through remember blocks
 * keyed on the navigator or the view model, so the callbacks survive recomposition. Branch 1 and
 * the default branch first look at isLoaded: when it is false they only launch a navigation
 * effect, and when it is true they collect the view model's flows and render the screen.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile;

import animation.ComposeScope;
import app.cards.CardsScreenKt;
import app.cards.PackScreens;
import compose.ComposeContext;
import app.compose.ComposeRunner;
import app.compose.ComposerEmpty;
import compose.EmptyMarker;
import compose.StateCollectors;
import compose.ValueState;
import core.UnitValue;
import effect.BookEffect;
import functions.Lambda0;
import functions.Lambda1;
import functions.Lambda2;
import functions.Lambda4;
import app.capture.AppNavigator;
import app.capture.SavedState;
import ui.BookViewModel;
import app.firefly.ui.SettingsScreensKt;
import app.firefly.ui.ViewModelLambda;

import java.util.List;

public final class ProfileLambdas implements Lambda4 {
    /**
     * Chooses the branch of invoke. 0 and 1 have their own cases, and every other value, including
     * negatives, reaches default.
     */
    public final int index;
    /**
     * Read by branch 1 and the default branch to decide between rendering and navigating away;
     * branch 0 only forwards it to settingsScreen.
     */
    public final boolean isLoaded;
    public final BookViewModel viewModel;
    public final AppNavigator navigator;

    /**
     * General constructor. Its argument order differs from the three-argument constructor, which
     * takes the view model first.
     */
    public ProfileLambdas(boolean z, AppNavigator appNavigator, BookViewModel bookViewModel, int i) {
        this.index = i;
        this.isLoaded = z;
        this.navigator = appNavigator;
        this.viewModel = bookViewModel;
    }

    /**
     * Always yields the settings branch, index 0.
     */
    public ProfileLambdas(BookViewModel bookViewModel, boolean z, AppNavigator appNavigator) {
        this.index = 0;
        this.viewModel = bookViewModel;
        this.isLoaded = z;
        this.navigator = appNavigator;
    }

    /**
     * The fourth argument is never read; the composer's own changed checks decide when cached
     * callbacks are rebuilt. Returns unit in every branch.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        int i;
        UnitValue unit = UnitValue.INSTANCE;
        // Sentinel the composer returns for a slot that holds nothing yet. Comparing against it
        // makes each remember block build its callback on the first composition even when no key
        // has changed.
        EmptyMarker obj = ComposerEmpty.VALUE;
        AppNavigator appNavigator = this.navigator;
        switch (this.index) {
            case 0:
                ComposeScope composeScope = (ComposeScope) scope;
                SavedState savedState = (SavedState) entry;
                ComposeContext composer2 = (ComposeContext) composer;
                composeScope.getClass();
                savedState.getClass();
                BookViewModel bookViewModel = this.viewModel;
                // Each changed, rememberedValue, updateRememberedValue triple caches one callback.
                // The callback is rebuilt only when its key differs from the last composition or
                // the slot is empty, so the screen receives the same instance across
                // recompositions. The triples read slots in sequence, so they must run in the same
                // order on every pass.
                boolean m = composer2.changed(bookViewModel);
                Object composerEmpty = composer2.rememberedValue();
                if (m || composerEmpty == obj) {
                    composerEmpty = new ViewModelLambda(bookViewModel, 21);
                    composer2.updateRememberedValue(composerEmpty);
                }
                boolean m2 = composer2.changed(appNavigator);
                Object composerEmpty2 = composer2.rememberedValue();
                if (m2 || composerEmpty2 == obj) {
                    composerEmpty2 = new NavAction(appNavigator, 24);
                    composer2.updateRememberedValue(composerEmpty2);
                }
                Lambda0 function0 = (Lambda0) composerEmpty2;
                boolean m3 = composer2.changed(appNavigator);
                Object composerEmpty3 = composer2.rememberedValue();
                if (m3 || composerEmpty3 == obj) {
                    composerEmpty3 = new NavAction(appNavigator, 25);
                    composer2.updateRememberedValue(composerEmpty3);
                }
                Lambda0 function02 = (Lambda0) composerEmpty3;
                boolean m4 = composer2.changed(appNavigator);
                Object composerEmpty4 = composer2.rememberedValue();
                if (m4 || composerEmpty4 == obj) {
                    composerEmpty4 = new NavAction(appNavigator, 26);
                    composer2.updateRememberedValue(composerEmpty4);
                }
                // Only the view model, isLoaded and the four cached callbacks vary here; every
                // other argument is a constant passed through unchanged.
                SettingsScreensKt.settingsScreen(this.viewModel, this.isLoaded, (Lambda1) composerEmpty, function0, function02, null, (Lambda0) composerEmpty4, false, null, false, false, null, null, true, composer2, 0, 3072, 8096);
                break;
            case 1:
                ComposeScope composeScope2 = (ComposeScope) scope;
                SavedState savedState2 = (SavedState) entry;
                ComposeContext composer3 = (ComposeContext) composer;
                composeScope2.getClass();
                savedState2.getClass();
                if (!this.isLoaded) {
                    // Separate group keys for the two isLoaded branches keep their remembered
                    // slots apart, so switching branches does not hand one branch's cached
                    // callback to the other.
                    composer3.startGroup(-54351585);
                    boolean m5 = composer3.changed(appNavigator);
                    Object composerEmpty5 = composer3.rememberedValue();
                    if (m5 || composerEmpty5 == obj) {
                        composerEmpty5 = new SuspendNavigateAction(appNavigator, null, 0);
                        composer3.updateRememberedValue(composerEmpty5);
                    }
                    // The effect is keyed on the unit value, which never changes, so it starts
                    // once when this branch enters composition and not again on recomposition.
                    ComposeRunner.launchEffect(unit, (Lambda2) composerEmpty5, composer3);
                    composer3.endGroup();
                } else {
                    composer3.startGroup(-54112048);
                    ValueState f = StateCollectors.collectState(this.viewModel.cardListFlow, composer3);
                    // The filter flow starts from an empty list, so the screen can render before
                    // the flow emits; the card list flow is collected without an explicit initial
                    // value.
                    ValueState e = StateCollectors.collectStateWithInitial(this.viewModel.cardFilterFlow, kotlin.collections.EmptyList.INSTANCE, null, composer3, 48, 2);
                    List list = (List) f.getValue();
                    List list2 = (List) e.getValue();
                    boolean m6 = composer3.changed(appNavigator);
                    Object composerEmpty6 = composer3.rememberedValue();
                    if (m6 || composerEmpty6 == obj) {
                        composerEmpty6 = new NavActionCallback(appNavigator, 4);
                        composer3.updateRememberedValue(composerEmpty6);
                    }
                    Lambda0 function03 = (Lambda0) composerEmpty6;
                    // The bitwise or makes both changed calls run on every pass; a short-circuit
                    // or would skip the second call whenever the first is true, changing which
                    // slots the later reads see.
                    boolean m7 = composer3.changed(composeScope2) | composer3.changed(this.viewModel);
                    Object composerEmpty7 = composer3.rememberedValue();
                    if (m7 || composerEmpty7 == obj) {
                        composerEmpty7 = new BookEffect(composeScope2, this.viewModel, null, 6);
                        composer3.updateRememberedValue(composerEmpty7);
                    }
                    CardsScreenKt.CardFilterScreen(list, list2, null, function03, (Lambda1) composerEmpty7, composer3, 0);
                    composer3.endGroup();
                }
                break;
            default:
                ComposeScope composeScope3 = (ComposeScope) scope;
                SavedState savedState3 = (SavedState) entry;
                ComposeContext composer4 = (ComposeContext) composer;
                composeScope3.getClass();
                savedState3.getClass();
                // Same shape as branch 1: when not loaded, only a navigation effect is launched
                // and nothing is drawn.
                if (!this.isLoaded) {
                    composer4.startGroup(-314179104);
                    boolean m8 = composer4.changed(appNavigator);
                    Object composerEmpty8 = composer4.rememberedValue();
                    if (m8 || composerEmpty8 == obj) {
                        composerEmpty8 = new SuspendNavigateAction(appNavigator, null, 1);
                        composer4.updateRememberedValue(composerEmpty8);
                    }
                    ComposeRunner.launchEffect(unit, (Lambda2) composerEmpty8, composer4);
                    composer4.endGroup();
                } else {
                    composer4.startGroup(-313903886);
                    PlayerProfile playerProfile = (PlayerProfile) StateCollectors.collectState(this.viewModel.profileFlow, composer4).getValue();
                    // A profile that has not arrived yet is shown as zero packs. For example, a
                    // null profile gives i = 0, and a profile holding 3 packs gives 3.
                    if (playerProfile != null) {
                        i = playerProfile.getPacks();
                    } else {
                        i = 0;
                    }
                    boolean m9 = composer4.changed(this.viewModel);
                    Object composerEmpty9 = composer4.rememberedValue();
                    if (m9 || composerEmpty9 == obj) {
                        // Keyed on the view model alone, so a change of navigator does not rebuild
                        // this callback.
                        composerEmpty9 = new AwaitLifecycleCoroutine(this.viewModel, null);
                        composer4.updateRememberedValue(composerEmpty9);
                    }
                    Lambda1 function1 = (Lambda1) composerEmpty9;
                    boolean m10 = composer4.changed(appNavigator);
                    Object composerEmpty10 = composer4.rememberedValue();
                    if (m10 || composerEmpty10 == obj) {
                        composerEmpty10 = new NavAction(appNavigator, 8);
                        composer4.updateRememberedValue(composerEmpty10);
                    }
                    Lambda0 function04 = (Lambda0) composerEmpty10;
                    boolean m11 = composer4.changed(appNavigator);
                    Object composerEmpty11 = composer4.rememberedValue();
                    if (m11 || composerEmpty11 == obj) {
                        composerEmpty11 = new NavAction(appNavigator, 9);
                        composer4.updateRememberedValue(composerEmpty11);
                    }
                    PackScreens.PackOpenScreen(i, function1, function04, (Lambda0) composerEmpty11, composer4, 0);
                    composer4.endGroup();
                }
                break;
        }
        return unit;
    }
}
