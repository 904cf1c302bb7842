/*
 * Renders a settings screen. g gathers one viewModel callback, five navController actions, a
 * preference writer and a reminders handler, each stored through the composer and rebuilt only
 * when its key check returns true or nothing is stored yet. It also reads three current flags,
 * then passes everything, together with viewModel and enabled, to SettingsScreensKt.SettingsRoute.
 * There is no kind switch: every call takes the same single path and returns qg.m0_2.a.
 */
package app.navigation2;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.compose.g2_2;
import app.compose.j2_2;

import settings.PreferenceWriterLambda;

import ui.BookViewModel;
import ui.ContextStateLambda;
import app.firefly.ui.SettingsScreensKt;
import app.firefly.ui.ViewModelLambda;

public final class PreferencesSettingsContent implements kh.r_2 {
    public final BookViewModel viewModel;
    public final boolean enabled;
    public final a7.w0_2 navController;
    public final SharedPreferences prefs;
    public final Context context;
    /**
     * The three g2_2 states are read afresh on each call of g and are never stored through the
     * composer, so SettingsRoute gets their values as of that call.
     */
    public final g2_2 themeState;
    public final g2_2 soundState;
    public final g2_2 remindersState;

    public PreferencesSettingsContent(BookViewModel viewModel, boolean enabled, a7.w0_2 navController, SharedPreferences prefs, Context context, g2_2 themeState, g2_2 soundState, g2_2 remindersState) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.navController = navController;
        this.prefs = prefs;
        this.context = context;
        this.themeState = themeState;
        this.soundState = soundState;
        this.remindersState = remindersState;
    }

    @Override
    public final Object g(Object scope, Object entry, Object composerArg, Object changed) {
        n2.v_2 composer = (n2.v_2) composerArg;
        int initMarker = MainActivity.initMarker;
        BookViewModel viewModel = this.viewModel;
        boolean viewModelChanged = composer.m(viewModel);
        Object viewModelValue = composer.h();
        j2_2 empty = n2.u_2.a;
        if (viewModelChanged || viewModelValue == empty) {
            viewModelValue = new ViewModelLambda(viewModel, 18);
            composer.G(viewModelValue);
        }
        kh.l_2 viewModelCallback = (kh.l_2) viewModelValue;
        a7.w0_2 navController = this.navController;
        boolean firstChanged = composer.m(navController);
        Object firstValue = composer.h();
        if (firstChanged || firstValue == empty) {
            firstValue = new ClickHandlerLambda(navController, 23);
            composer.G(firstValue);
        }
        kh.a_2 firstNavAction = (kh.a_2) firstValue;
        boolean secondChanged = composer.m(navController);
        Object secondValue = composer.h();
        if (secondChanged || secondValue == empty) {
            secondValue = new ClickHandlerLambda(navController, 24);
            composer.G(secondValue);
        }
        kh.a_2 secondNavAction = (kh.a_2) secondValue;
        boolean thirdChanged = composer.m(navController);
        Object thirdValue = composer.h();
        if (thirdChanged || thirdValue == empty) {
            thirdValue = new ClickHandlerLambda(navController, 25);
            composer.G(thirdValue);
        }
        kh.a_2 thirdNavAction = (kh.a_2) thirdValue;
        boolean fourthChanged = composer.m(navController);
        Object fourthValue = composer.h();
        if (fourthChanged || fourthValue == empty) {
            fourthValue = new ClickHandlerLambda(navController, 26);
            composer.G(fourthValue);
        }
        kh.a_2 fourthNavAction = (kh.a_2) fourthValue;
        g2_2 themeState = this.themeState;
        // Read through MainActivity.readFlag, whereas soundState and remindersState are unboxed
        // directly further down.
        boolean themeEnabled = MainActivity.readFlag(themeState);
        SharedPreferences prefs = this.prefs;
        boolean prefsChanged = composer.m(prefs);
        Object prefsValue = composer.h();
        // Keyed on prefs alone: themeState is captured when PreferenceWriterLambda is built and is
        // not checked on later passes.
        if (prefsChanged || prefsValue == empty) {
            prefsValue = new PreferenceWriterLambda(13, prefs, themeState);
            composer.G(prefsValue);
        }
        kh.l_2 themeWriter = (kh.l_2) prefsValue;
        // The (Boolean) cast is unboxed into a primitive, so a null state value throws
        // NullPointerException here.
        boolean soundEnabled = (Boolean) soundState.getValue();
        g2_2 remindersState = this.remindersState;
        boolean remindersEnabled = (Boolean) remindersState.getValue();
        Context context = this.context;
        boolean contextChanged = composer.m(context);
        Object contextValue = composer.h();
        // Keyed on context alone; remindersState is captured at creation, as with the theme writer
        // above.
        if (contextChanged || contextValue == empty) {
            contextValue = new ContextStateLambda(context, remindersState, 1);
            composer.G(contextValue);
        }
        kh.l_2 remindersHandler = (kh.l_2) contextValue;
        boolean extraChanged = composer.m(navController);
        Object extraValue = composer.h();
        if (extraChanged || extraValue == empty) {
            extraValue = new ClickHandlerLambda(navController, 27);
            composer.G(extraValue);
        }
        kh.a_2 extraNavAction = (kh.a_2) extraValue;
        // extraNavAction (ClickHandlerLambda 27) goes after remindersHandler, separate from the
        // four navigation actions built from variants 23 to 26.
        SettingsScreensKt.SettingsRoute(viewModel, enabled, viewModelCallback, firstNavAction, secondNavAction, thirdNavAction, fourthNavAction, themeEnabled, themeWriter, soundEnabled, remindersEnabled, remindersHandler, extraNavAction, false, composer, 0, 0, 8192);
        return qg.m0_2.a;
    }
}
