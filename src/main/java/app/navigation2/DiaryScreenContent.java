/*
 * Supplies screen content as a Function4 callback: kind 0 builds DiaryScreens.ProfileScreen, and
 * every other kind builds ProfileUi.showProfileScreen. Each call casts its four arguments, then
 * creates or reuses a sequence of Function0 callbacks held by the composer. Each callback wraps
 * the navigator, and sometimes the editable flag, view model or activity, together with a numeric
 * kind. Because rememberedValue takes no key, the blocks must run in the same order on every call
 * so that each read meets the value its block stored. The collected callbacks are then passed
 * positionally to the screen function along with the composer.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.capture.AppNavigator;
import app.capture.SavedState;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EqualityPolicy;
import app.compose.MutableStateValue;
import ui.BookViewModel;
import app.firefly.ui.DiaryScreens;
import app.firefly.ui.ProfileUi;
import ui.ViewModelAction;
import app.functions.Function0;
import app.functions.Function4;
import animation.ComposeScope;
import common.Unit;
import paint.PaintFactory;

public final class DiaryScreenContent implements Function4 {
    public final int kind;
    /**
     * Its type depends on kind. Kind 0 expects a MutableStateValue whose boolean is read through
     * MainActivity.readBooleanState, and every other kind expects a MainActivity. A mismatch
     * throws ClassCastException inside invoke.
     */
    public final Object payload;
    public final AppNavigator controller;
    public final BookViewModel host;
    /**
     * Captured by the CardCollectionAction callbacks and, for kind 0, passed to ProfileScreen. The
     * other branch passes the literal true to showProfileScreen instead.
     */
    public final boolean isEditable;

    /**
     * Parameter order differs from field order: host and controller come first and kind comes
     * last.
     */
    public DiaryScreenContent(BookViewModel host, AppNavigator controller, boolean isEditable, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.controller = controller;
        this.isEditable = isEditable;
        this.payload = payload;
    }

    /**
     * scopeObject and entryObject are used only by PaintFactory.shouldRefresh, and flagsObject is
     * only cast and null-checked. Its value does not affect what is built, and both screen
     * functions receive 0 as their last argument.
     */
    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Unit unit = Unit.instance;
        // Treated as "nothing remembered": when rememberedValue returns this exact object,
        // compared by identity, a new callback is built and stored even if no key changed.
        EqualityPolicy equalityPolicy = ComposerEmpty.empty;
        AppNavigator appNavigator = this.controller;
        Object payload = this.payload;
        // Every callback is remembered in the composer and only rebuilt when one of its inputs changed.
        switch (kind) {
            case 0:
                MutableStateValue bookmarkedList = (MutableStateValue) payload;
                ComposeScope scope = (ComposeScope) scopeObject;
                SavedState savedState = (SavedState) entryObject;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // The first callback's rebuild test comes from shouldRefresh over scope, entry,
                // composer and navigator rather than from composer.changed, so only this block
                // depends on scope and entry.
                boolean refreshed = PaintFactory.shouldRefresh(scope, savedState, composer, appNavigator);
                Object firstAction = composer.rememberedValue();
                // Example: on the first call, rememberedValue returns the empty object, so a
                // NavigateAction with kind 12 is created and stored. On a later call where
                // shouldRefresh is false and the stored action comes back, that same instance is
                // reused and handed to ProfileScreen.
                if (refreshed || firstAction == equalityPolicy) {
                    firstAction = new NavigateAction(appNavigator, 12);
                    composer.updateRememberedValue(firstAction);
                }
                Function0 function0 = (Function0) firstAction;
                // From here each block keys only on the navigator. The NavigateAction kinds run 19
                // to 27, then 13 to 18. function0 to function016 reach ProfileScreen in creation
                // order, so inserting a block shifts both the remembered slots and which parameter
                // each callback fills.
                boolean changed = composer.changed(appNavigator);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == equalityPolicy) {
                    rememberedValue = new NavigateAction(appNavigator, 19);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function02 = (Function0) rememberedValue;
                boolean changed2 = composer.changed(appNavigator);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == equalityPolicy) {
                    rememberedValue2 = new NavigateAction(appNavigator, 20);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 function03 = (Function0) rememberedValue2;
                boolean changed3 = composer.changed(appNavigator);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == equalityPolicy) {
                    rememberedValue3 = new NavigateAction(appNavigator, 21);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 function04 = (Function0) rememberedValue3;
                boolean changed4 = composer.changed(appNavigator);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == equalityPolicy) {
                    rememberedValue4 = new NavigateAction(appNavigator, 22);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function0 function05 = (Function0) rememberedValue4;
                boolean changed5 = composer.changed(appNavigator);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == equalityPolicy) {
                    rememberedValue5 = new NavigateAction(appNavigator, 23);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 function06 = (Function0) rememberedValue5;
                boolean changed6 = composer.changed(appNavigator);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed6 || rememberedValue6 == equalityPolicy) {
                    rememberedValue6 = new NavigateAction(appNavigator, 24);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function0 function07 = (Function0) rememberedValue6;
                boolean changed7 = composer.changed(appNavigator);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed7 || rememberedValue7 == equalityPolicy) {
                    rememberedValue7 = new NavigateAction(appNavigator, 25);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function0 function08 = (Function0) rememberedValue7;
                boolean changed8 = composer.changed(appNavigator);
                Object rememberedValue8 = composer.rememberedValue();
                if (changed8 || rememberedValue8 == equalityPolicy) {
                    rememberedValue8 = new NavigateAction(appNavigator, 26);
                    composer.updateRememberedValue(rememberedValue8);
                }
                Function0 function09 = (Function0) rememberedValue8;
                boolean changed9 = composer.changed(appNavigator);
                Object rememberedValue9 = composer.rememberedValue();
                if (changed9 || rememberedValue9 == equalityPolicy) {
                    rememberedValue9 = new NavigateAction(appNavigator, 27);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function0 function010 = (Function0) rememberedValue9;
                boolean changed10 = composer.changed(appNavigator);
                Object rememberedValue10 = composer.rememberedValue();
                if (changed10 || rememberedValue10 == equalityPolicy) {
                    rememberedValue10 = new NavigateAction(appNavigator, 13);
                    composer.updateRememberedValue(rememberedValue10);
                }
                Function0 function011 = (Function0) rememberedValue10;
                boolean changed11 = composer.changed(appNavigator);
                Object rememberedValue11 = composer.rememberedValue();
                if (changed11 || rememberedValue11 == equalityPolicy) {
                    rememberedValue11 = new NavigateAction(appNavigator, 14);
                    composer.updateRememberedValue(rememberedValue11);
                }
                Function0 function012 = (Function0) rememberedValue11;
                boolean changed12 = composer.changed(appNavigator);
                Object rememberedValue12 = composer.rememberedValue();
                if (changed12 || rememberedValue12 == equalityPolicy) {
                    rememberedValue12 = new NavigateAction(appNavigator, 15);
                    composer.updateRememberedValue(rememberedValue12);
                }
                Function0 function013 = (Function0) rememberedValue12;
                boolean changed13 = composer.changed(appNavigator);
                Object rememberedValue13 = composer.rememberedValue();
                if (changed13 || rememberedValue13 == equalityPolicy) {
                    rememberedValue13 = new NavigateAction(appNavigator, 16);
                    composer.updateRememberedValue(rememberedValue13);
                }
                Function0 function014 = (Function0) rememberedValue13;
                boolean changed14 = composer.changed(appNavigator);
                Object rememberedValue14 = composer.rememberedValue();
                if (changed14 || rememberedValue14 == equalityPolicy) {
                    rememberedValue14 = new NavigateAction(appNavigator, 17);
                    composer.updateRememberedValue(rememberedValue14);
                }
                Function0 function015 = (Function0) rememberedValue14;
                boolean changed15 = composer.changed(appNavigator);
                Object rememberedValue15 = composer.rememberedValue();
                if (changed15 || rememberedValue15 == equalityPolicy) {
                    rememberedValue15 = new NavigateAction(appNavigator, 18);
                    composer.updateRememberedValue(rememberedValue15);
                }
                Function0 function016 = (Function0) rememberedValue15;
                boolean editable = this.isEditable;
                // Both the editable flag and the navigator are keys, joined with a
                // non-short-circuit | so that both changed calls run on every pass. With ||, a
                // true first result would skip the second check.
                boolean changed16 = composer.changed(editable) | composer.changed(appNavigator);
                Object rememberedValue16 = composer.rememberedValue();
                if (changed16 || rememberedValue16 == equalityPolicy) {
                    // CardCollectionAction kinds 0 and 1 capture the editable value current at
                    // build time. Because that flag is one of their keys, a different isEditable
                    // leads to new instances.
                    rememberedValue16 = new CardCollectionAction(editable, appNavigator, 0);
                    composer.updateRememberedValue(rememberedValue16);
                }
                Function0 function017 = (Function0) rememberedValue16;
                boolean changed17 = composer.changed(editable) | composer.changed(appNavigator);
                Object rememberedValue17 = composer.rememberedValue();
                if (changed17 || rememberedValue17 == equalityPolicy) {
                    rememberedValue17 = new CardCollectionAction(editable, appNavigator, 1);
                    composer.updateRememberedValue(rememberedValue17);
                }
                Function0 function018 = (Function0) rememberedValue17;
                // The payload state is read during this call and passed as a plain boolean, so
                // ProfileScreen receives the value current at this call rather than the state
                // object.
                boolean bookmarked = MainActivity.readBooleanState(bookmarkedList);
                // Eighteen callbacks follow the host: sixteen NavigateActions and then the two
                // CardCollectionActions. After them come the payload boolean, the editable flag,
                // the composer and 0.
                DiaryScreens.ProfileScreen(this.host, function0, function02, function03, function04, function05, function06, function07, function08, function09, function010, function011, function012, function013, function014, function015, function016, function017, function018, bookmarked, editable, composer, 0);
                return unit;
            default:
                // Any kind other than 0 lands here and requires payload to be a MainActivity. That
                // activity is both a key and a captured value of the three-argument
                // MainScreenActions below.
                MainActivity activity = (MainActivity) payload;
                ComposeScope scope2 = (ComposeScope) scopeObject;
                SavedState savedState2 = (SavedState) entryObject;
                Composer composer2 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // As in kind 0, the first callback, MainScreenActions kind 7, is keyed on
                // shouldRefresh instead of on composer.changed.
                boolean shouldRefresh = PaintFactory.shouldRefresh(scope2, savedState2, composer2, appNavigator);
                Object firstMainAction = composer2.rememberedValue();
                if (shouldRefresh || firstMainAction == equalityPolicy) {
                    firstMainAction = new MainScreenActions(appNavigator, 7);
                    composer2.updateRememberedValue(firstMainAction);
                }
                Function0 function019 = (Function0) firstMainAction;
                // Kinds 9, 10 and 11 follow, keyed only on the navigator. Together with kind 7,
                // they reach showProfileScreen in this same order.
                boolean changed18 = composer2.changed(appNavigator);
                Object rememberedValue18 = composer2.rememberedValue();
                if (changed18 || rememberedValue18 == equalityPolicy) {
                    rememberedValue18 = new MainScreenActions(appNavigator, 9);
                    composer2.updateRememberedValue(rememberedValue18);
                }
                Function0 function020 = (Function0) rememberedValue18;
                boolean changed19 = composer2.changed(appNavigator);
                Object rememberedValue19 = composer2.rememberedValue();
                if (changed19 || rememberedValue19 == equalityPolicy) {
                    rememberedValue19 = new MainScreenActions(appNavigator, 10);
                    composer2.updateRememberedValue(rememberedValue19);
                }
                Function0 function021 = (Function0) rememberedValue19;
                boolean changed20 = composer2.changed(appNavigator);
                Object rememberedValue20 = composer2.rememberedValue();
                if (changed20 || rememberedValue20 == equalityPolicy) {
                    rememberedValue20 = new MainScreenActions(appNavigator, 11);
                    composer2.updateRememberedValue(rememberedValue20);
                }
                Function0 function022 = (Function0) rememberedValue20;
                boolean editableMain = this.isEditable;
                // CardCollectionAction kinds 2 and 3 mirror kinds 0 and 1 of the other branch,
                // keyed on the editable flag and the navigator.
                boolean changed21 = composer2.changed(editableMain) | composer2.changed(appNavigator);
                Object rememberedValue21 = composer2.rememberedValue();
                if (changed21 || rememberedValue21 == equalityPolicy) {
                    rememberedValue21 = new CardCollectionAction(editableMain, appNavigator, 2);
                    composer2.updateRememberedValue(rememberedValue21);
                }
                Function0 function023 = (Function0) rememberedValue21;
                boolean changed22 = composer2.changed(editableMain) | composer2.changed(appNavigator);
                Object rememberedValue22 = composer2.rememberedValue();
                if (changed22 || rememberedValue22 == equalityPolicy) {
                    rememberedValue22 = new CardCollectionAction(editableMain, appNavigator, 3);
                    composer2.updateRememberedValue(rememberedValue22);
                }
                Function0 function024 = (Function0) rememberedValue22;
                // The literal true checked here is the same constant passed to showProfileScreen,
                // so this key never takes a different value between calls. Rebuilding these two
                // callbacks rests on the navigator.
                boolean changed23 = composer2.changed(true) | composer2.changed(appNavigator);
                Object rememberedValue23 = composer2.rememberedValue();
                if (changed23 || rememberedValue23 == equalityPolicy) {
                    rememberedValue23 = new MainScreenActions(appNavigator, 12);
                    composer2.updateRememberedValue(rememberedValue23);
                }
                Function0 function025 = (Function0) rememberedValue23;
                boolean changed24 = composer2.changed(true) | composer2.changed(appNavigator);
                Object rememberedValue24 = composer2.rememberedValue();
                if (changed24 || rememberedValue24 == equalityPolicy) {
                    rememberedValue24 = new MainScreenActions(appNavigator, 13);
                    composer2.updateRememberedValue(rememberedValue24);
                }
                Function0 function026 = (Function0) rememberedValue24;
                boolean changed25 = composer2.changed(true) | composer2.changed(appNavigator);
                BookViewModel bookViewModel = this.host;
                // Four keys feed this block: the constant true, the navigator, the view model and
                // the activity. All are combined with | so that each changed call runs. The
                // resulting MainScreenActions is the only callback that captures the activity.
                boolean changed26 = changed25 | composer2.changed(bookViewModel) | composer2.changed(activity);
                Object rememberedValue25 = composer2.rememberedValue();
                if (changed26 || rememberedValue25 == equalityPolicy) {
                    rememberedValue25 = new MainScreenActions(appNavigator, bookViewModel, activity);
                    composer2.updateRememberedValue(rememberedValue25);
                }
                Function0 function027 = (Function0) rememberedValue25;
                boolean changed27 = composer2.changed(bookViewModel);
                Object rememberedValue26 = composer2.rememberedValue();
                if (changed27 || rememberedValue26 == equalityPolicy) {
                    // ViewModelAction kind 5 wraps only the view model and is keyed on it alone,
                    // so a different navigator does not replace it.
                    rememberedValue26 = new ViewModelAction(bookViewModel, 5);
                    composer2.updateRememberedValue(rememberedValue26);
                }
                Function0 function028 = (Function0) rememberedValue26;
                boolean changed28 = composer2.changed(appNavigator);
                Object rememberedValue27 = composer2.rememberedValue();
                if (changed28 || rememberedValue27 == equalityPolicy) {
                    rememberedValue27 = new MainScreenActions(appNavigator, 8);
                    composer2.updateRememberedValue(rememberedValue27);
                }
                // Arguments run as follows: host, then kinds 7, 9, 10 and 11, card kinds 2 and 3,
                // and kinds 12 and 13. Next come the literal true, the activity-backed callback,
                // ViewModelAction 5, MainScreenActions 8 cast inline, then composer2 and 0.
                ProfileUi.showProfileScreen(bookViewModel, function019, function020, function021, function022, function023, function024, function025, function026, true, function027, function028, (Function0) rememberedValue27, composer2, 0);
                return unit;
        }
    }
}
