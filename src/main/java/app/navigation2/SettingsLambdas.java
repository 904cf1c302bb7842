/*
 * Supplies the content of ten navigation destinations as four-argument composable callbacks,
 * chosen by an index fixed at construction and all sharing one AppNavigator. Index 0 renders
 * nothing and only launches a navigation effect; indexes 1 through 3 and 8 build help, scaffold,
 * lab and fund screens. Indexes 4 and 5 read a theme name and a dark flag from the entry's
 * arguments before rendering tab content, 6 and 7 show the privacy and terms documents, and any
 * other index shows the barcode scanner. In every branch, the callbacks handed to a screen are
 * cached through remember blocks keyed on the navigator, so recomposition reuses them until the
 * navigator changes.
 */
package app.navigation2;

import android.os.BaseBundle;

import animation.ComposeScope;
import compose.ComposeContext;
import app.compose.ComposeRunner;
import app.compose.ComposerEmpty;
import compose.EmptyMarker;
import core.Failure;
import core.UnitValue;
import functions.Lambda0;
import functions.Lambda1;
import functions.Lambda2;
import functions.Lambda4;
import app.menu.LabComposablesKt;
import app.menu.ScreenContentKt;
import paint.PaintFactory;
import app.capture.AppNavigator;
import app.capture.SavedState;
import app.theme.ThemeStyle;
import app.firefly.ui.AppComposables;
import app.firefly.ui.BarcodeScannerKt;
import ui.BookViewModel;
import app.firefly.ui.DonationUtils;
import app.firefly.ui.HelpTopicsScreen;
import ui.LegalDocument;
import app.firefly.ui.MarkdownRenderer;

public final class SettingsLambdas implements Lambda4 {
    /**
     * Selects the branch of invoke; every value outside 0 through 8 reaches the barcode scanner
     * default.
     */
    public final int index;
    /**
     * The navigator that every callback built here is bound to, and the key their cached instances
     * are checked against.
     */
    public final AppNavigator viewModel;

    public SettingsLambdas(AppNavigator appNavigator, int i) {
        this.index = i;
        this.viewModel = appNavigator;
    }

    /**
     * Always selects index 0.
     */
    public SettingsLambdas(AppNavigator appNavigator, BookViewModel bookViewModel) {
        this.index = 0;
        this.viewModel = appNavigator;
    }

    /**
     * The fourth argument is never read. Each branch casts its first three arguments, draws one
     * destination and returns unit.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        Object themeResult;
        String string;
        UnitValue unit = UnitValue.INSTANCE;
        // Marker for an empty remembered slot; matching it forces the first composition to build
        // each cached callback.
        EmptyMarker obj = ComposerEmpty.VALUE;
        AppNavigator appNavigator = this.viewModel;
        switch (this.index) {
            case 0:
                ComposeScope composeScope = (ComposeScope) scope;
                SavedState savedState = (SavedState) entry;
                ComposeContext composer2 = (ComposeContext) composer;
                composeScope.getClass();
                savedState.getClass();
                // The effect is keyed on unit, so it starts once when this destination enters
                // composition and is not restarted by recomposition.
                composer2.startGroup(1855304920);
                boolean m2 = composer2.changed(appNavigator);
                Object composerEmpty = composer2.rememberedValue();
                if (m2 || composerEmpty == obj) {
                    composerEmpty = new SuspendNavigateAction(appNavigator, null, 2);
                    composer2.updateRememberedValue(composerEmpty);
                }
                ComposeRunner.launchEffect(unit, (Lambda2) composerEmpty, composer2);
                composer2.endGroup();
                break;
            case 1:
                ComposeScope composeScope2 = (ComposeScope) scope;
                SavedState savedState2 = (SavedState) entry;
                ComposeContext composer3 = (ComposeContext) composer;
                // checkChanged receives the scope, entry, composer and navigator, and its result
                // serves as the rebuild flag for this first cached callback in place of a direct
                // changed call.
                boolean m3 = PaintFactory.checkChanged(composeScope2, savedState2, composer3, appNavigator);
                Object composerEmpty2 = composer3.rememberedValue();
                if (m3 || composerEmpty2 == obj) {
                    composerEmpty2 = new ClickHandlerLambda(appNavigator, 17);
                    composer3.updateRememberedValue(composerEmpty2);
                }
                // Help topics receive a single callback and nothing from the entry's arguments.
                HelpTopicsScreen.showHelpTopics((Lambda0) composerEmpty2, composer3, 0);
                break;
            case 2:
                ComposeScope composeScope3 = (ComposeScope) scope;
                SavedState savedState3 = (SavedState) entry;
                ComposeContext composer4 = (ComposeContext) composer;
                boolean m4 = PaintFactory.checkChanged(composeScope3, savedState3, composer4, appNavigator);
                Object composerEmpty3 = composer4.rememberedValue();
                if (m4 || composerEmpty3 == obj) {
                    composerEmpty3 = new NavigateAction(appNavigator, 28);
                    composer4.updateRememberedValue(composerEmpty3);
                }
                Lambda0 function0 = (Lambda0) composerEmpty3;
                // Later callbacks in this branch are keyed on the navigator directly. Each triple
                // occupies its own slot, so their order must stay the same on every pass.
                boolean m5 = composer4.changed(appNavigator);
                Object composerEmpty4 = composer4.rememberedValue();
                if (m5 || composerEmpty4 == obj) {
                    composerEmpty4 = new NavigateLambda(appNavigator, 1);
                    composer4.updateRememberedValue(composerEmpty4);
                }
                Lambda0 function02 = (Lambda0) composerEmpty4;
                boolean m6 = composer4.changed(appNavigator);
                Object composerEmpty5 = composer4.rememberedValue();
                if (m6 || composerEmpty5 == obj) {
                    composerEmpty5 = new ClickHandlerLambda(appNavigator, 0);
                    composer4.updateRememberedValue(composerEmpty5);
                }
                Lambda0 function03 = (Lambda0) composerEmpty5;
                boolean m7 = composer4.changed(appNavigator);
                Object composerEmpty6 = composer4.rememberedValue();
                if (m7 || composerEmpty6 == obj) {
                    composerEmpty6 = new ClickHandlerLambda(appNavigator, 1);
                    composer4.updateRememberedValue(composerEmpty6);
                }
                Lambda0 function04 = (Lambda0) composerEmpty6;
                boolean m8 = composer4.changed(appNavigator);
                Object composerEmpty7 = composer4.rememberedValue();
                if (m8 || composerEmpty7 == obj) {
                    composerEmpty7 = new ClickHandlerLambda(appNavigator, 2);
                    composer4.updateRememberedValue(composerEmpty7);
                }
                AppComposables.AppScaffold(function0, function02, function03, function04, (Lambda0) composerEmpty7, composer4, 0);
                break;
            case 3:
                ComposeScope composeScope4 = (ComposeScope) scope;
                SavedState savedState4 = (SavedState) entry;
                ComposeContext composer5 = (ComposeContext) composer;
                boolean m9 = PaintFactory.checkChanged(composeScope4, savedState4, composer5, appNavigator);
                Object composerEmpty8 = composer5.rememberedValue();
                if (m9 || composerEmpty8 == obj) {
                    // Branch 3 follows the same pattern: the first block takes its flag from
                    // checkChanged, and the remaining three use changed on the navigator.
                    composerEmpty8 = new NavActionCallback(appNavigator, 0);
                    composer5.updateRememberedValue(composerEmpty8);
                }
                Lambda0 function05 = (Lambda0) composerEmpty8;
                boolean m10 = composer5.changed(appNavigator);
                Object composerEmpty9 = composer5.rememberedValue();
                if (m10 || composerEmpty9 == obj) {
                    composerEmpty9 = new NavActionCallback(appNavigator, 1);
                    composer5.updateRememberedValue(composerEmpty9);
                }
                Lambda0 function06 = (Lambda0) composerEmpty9;
                boolean m11 = composer5.changed(appNavigator);
                Object composerEmpty10 = composer5.rememberedValue();
                if (m11 || composerEmpty10 == obj) {
                    // Two of the four lab callbacks take two arguments, so they are cached and
                    // passed as Lambda2 rather than Lambda0.
                    composerEmpty10 = new ShareRouteAction(appNavigator, 5);
                    composer5.updateRememberedValue(composerEmpty10);
                }
                Lambda2 function2 = (Lambda2) composerEmpty10;
                boolean m12 = composer5.changed(appNavigator);
                Object composerEmpty11 = composer5.rememberedValue();
                if (m12 || composerEmpty11 == obj) {
                    composerEmpty11 = new ShareRouteAction(appNavigator, 6);
                    composer5.updateRememberedValue(composerEmpty11);
                }
                // The lab scaffold receives two zero-argument callbacks followed by two
                // two-argument callbacks.
                LabComposablesKt.showLabScaffold(function05, function06, function2, (Lambda2) composerEmpty11, composer5, 0);
                break;
            case 4:
                ComposeScope composeScope5 = (ComposeScope) scope;
                SavedState savedState5 = (SavedState) entry;
                ComposeContext composer6 = (ComposeContext) composer;
                composeScope5.getClass();
                savedState5.getClass();
                // valueOf throws for a name that matches no ThemeStyle constant; the exception is
                // captured as a Failure value instead of escaping the composition.
                try {
                    BaseBundle bundle = savedState5.getArguments();
                    // A missing argument bundle or theme key becomes an empty name, which matches
                    // no constant, so it too ends in the Failure path.
                    if (bundle == null || (string = bundle.getString("theme")) == null) {
                        string = "";
                    }
                    // A theme argument equal to a constant's exact name returns that constant; the
                    // same name in a different letter case does not match and throws.
                    themeResult = ThemeStyle.valueOf(string);
                } catch (Throwable th) {
                    // Catching Throwable means any error while reading the arguments, not only an
                    // unknown name, ends in the CLASSIC fallback.
                    themeResult = new Failure(th);
                }
                // An unknown or missing theme name falls back to the classic theme
                ThemeStyle themeStyle = (ThemeStyle) (themeResult instanceof Failure ? ThemeStyle.CLASSIC : themeResult);
                BaseBundle bundle2 = savedState5.getArguments();
                // A missing bundle means not dark, and a bundle without the key also yields false,
                // the default of getBoolean.
                boolean z2 = bundle2 != null ? bundle2.getBoolean("dark") : false;
                boolean m13 = composer6.changed(appNavigator);
                Object composerEmpty12 = composer6.rememberedValue();
                if (m13 || composerEmpty12 == obj) {
                    composerEmpty12 = new ClickHandlerLambda(appNavigator, 19);
                    composer6.updateRememberedValue(composerEmpty12);
                }
                // Theme and dark flag are recomputed from the arguments on every composition
                // rather than remembered; only the click callback is cached.
                ScreenContentKt.renderTabContent(themeStyle, z2, (Lambda0) composerEmpty12, composer6, 0);
                break;
            case 5:
                ComposeScope composeScope6 = (ComposeScope) scope;
                SavedState savedState6 = (SavedState) entry;
                ComposeContext composer7 = (ComposeContext) composer;
                composeScope6.getClass();
                savedState6.getClass();
                // Same parsing as branch 4, so an unknown or missing theme name again yields
                // CLASSIC and a missing dark flag yields false; only the handler index, 28 instead
                // of 19, and the rendering call differ.
                try {
                    BaseBundle bundle3 = savedState6.getArguments();
                    if (bundle3 == null || (string = bundle3.getString("theme")) == null) {
                        string = "";
                    }
                    themeResult = ThemeStyle.valueOf(string);
                } catch (Throwable th2) {
                    themeResult = new Failure(th2);
                }
                ThemeStyle themeStyle2 = (ThemeStyle) (themeResult instanceof Failure ? ThemeStyle.CLASSIC : themeResult);
                BaseBundle bundle4 = savedState6.getArguments();
                boolean z3 = bundle4 != null ? bundle4.getBoolean("dark") : false;
                boolean m14 = composer7.changed(appNavigator);
                Object composerEmpty13 = composer7.rememberedValue();
                if (m14 || composerEmpty13 == obj) {
                    composerEmpty13 = new ClickHandlerLambda(appNavigator, 28);
                    composer7.updateRememberedValue(composerEmpty13);
                }
                ScreenContentKt.renderTabContentWithState(themeStyle2, z3, (Lambda0) composerEmpty13, composer7, 0);
                break;
            case 6:
                ComposeScope composeScope7 = (ComposeScope) scope;
                SavedState savedState7 = (SavedState) entry;
                ComposeContext composer8 = (ComposeContext) composer;
                composeScope7.getClass();
                savedState7.getClass();
                boolean m15 = composer8.changed(appNavigator);
                Object composerEmpty14 = composer8.rememberedValue();
                if (m15 || composerEmpty14 == obj) {
                    composerEmpty14 = new NavActionCallback(appNavigator, 17);
                    composer8.updateRememberedValue(composerEmpty14);
                }
                // Branches 6 and 7 share this shape and differ only in the document shown and in
                // which handler class builds the callback.
                MarkdownRenderer.ShowTextResource(LegalDocument.PRIVACY, (Lambda0) composerEmpty14, composer8, 6);
                break;
            case 7:
                ComposeScope composeScope8 = (ComposeScope) scope;
                SavedState savedState8 = (SavedState) entry;
                ComposeContext composer9 = (ComposeContext) composer;
                composeScope8.getClass();
                savedState8.getClass();
                boolean m16 = composer9.changed(appNavigator);
                Object composerEmpty15 = composer9.rememberedValue();
                if (m16 || composerEmpty15 == obj) {
                    composerEmpty15 = new NavAction(appNavigator, 29);
                    composer9.updateRememberedValue(composerEmpty15);
                }
                MarkdownRenderer.ShowTextResource(LegalDocument.TERMS, (Lambda0) composerEmpty15, composer9, 6);
                break;
            case 8:
                ComposeScope composeScope9 = (ComposeScope) scope;
                SavedState savedState9 = (SavedState) entry;
                ComposeContext composer10 = (ComposeContext) composer;
                // As in branches 1 through 3, the rebuild flag comes from checkChanged.
                boolean m17 = PaintFactory.checkChanged(composeScope9, savedState9, composer10, appNavigator);
                Object composerEmpty16 = composer10.rememberedValue();
                if (m17 || composerEmpty16 == obj) {
                    composerEmpty16 = new NavAction(appNavigator, 28);
                    composer10.updateRememberedValue(composerEmpty16);
                }
                // The fund card receives only the cached callback bound to the navigator.
                DonationUtils.showServerFundCard((Lambda0) composerEmpty16, composer10, 0);
                break;
            // Any index not listed above, negative or greater than 8, lands here and shows the
            // scanner.
            default:
                ComposeScope composeScope11 = (ComposeScope) scope;
                SavedState savedState11 = (SavedState) entry;
                ComposeContext composer12 = (ComposeContext) composer;
                boolean m19 = PaintFactory.checkChanged(composeScope11, savedState11, composer12, appNavigator);
                Object composerEmpty18 = composer12.rememberedValue();
                if (m19 || composerEmpty18 == obj) {
                    // The scanner takes a one-argument callback, so this cached handler is passed
                    // as Lambda1.
                    composerEmpty18 = new DetailRouteAction(appNavigator, 14);
                    composer12.updateRememberedValue(composerEmpty18);
                }
                BarcodeScannerKt.BarcodeScanner((Lambda1) composerEmpty18, composer12, 0);
                break;
        }
        return unit;
    }
}
