/*
 * Turns a variant number into one navigation action on an AppNavigator, used as a zero-argument
 * callback that returns Unit. Most variants either call MainActivity.ensureDashboardRoute or
 * navigate to a fixed route string with an option object (YourReads, SetFlagAction,
 * FlagSetterLambda or BookNavigator), whose effect is defined in those classes. Variant 3 pops the
 * back stack instead. Variant 26 navigates to home and then sets open_add_form to true in the
 * saved state of the home entry.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

import core.Unit;
import app.ui.premium.CoroutineErrors;
import app.functions.Function0;
import app.capture.AppNavigator;
import app.capture.SavedState;

import java.util.ListIterator;

public final class NavActionCallback implements Function0 {
    /**
     * Chooses the action. Values 0, 2, 4, 5, 6, 8, 10, 14, 16 and 17 only call
     * ensureDashboardRoute, and any value outside 0 to 28 falls to the default and opens
     * firefly_messages.
     */
    public final int variant;
    public final AppNavigator navigator;

    public NavActionCallback(AppNavigator appNavigator, int _switch) {
        this.variant = _switch;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        int _switch = this.variant;
        SavedState s;
        AppNavigator appNavigator = this.navigator;
        switch (_switch) {
            case 0:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 1:
                int i = MainActivity.DEFAULT_FLAG;
                // The number given to YourReads, SetFlagAction or FlagSetterLambda is handed to
                // that class unchanged, and its meaning lies there.
                YourReads yourReads = new YourReads(23);
                appNavigator.navigate("dashboard", yourReads);
                return Unit.INSTANCE;
            case 2:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 3:
                int i2 = MainActivity.DEFAULT_FLAG;
                // Goes back one entry rather than navigating to a named route.
                appNavigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 5:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 6:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 7:
                int i3 = MainActivity.DEFAULT_FLAG;
                YourReads yourReads2 = new YourReads(22);
                appNavigator.navigate("monthly_summary_archive", yourReads2);
                return Unit.INSTANCE;
            case 8:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 9:
                int i4 = MainActivity.DEFAULT_FLAG;
                // This is the only call in this switch that passes null as the option argument,
                // with 6 as the last argument; calls that pass an option wrapped by p_2.D use 4.
                AppNavigator.navigateWithDefaults(appNavigator, "scanner", null, 6);
                return Unit.INSTANCE;
            case 10:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 11:
                int i5 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda = new SetFlagAction(2);
                appNavigator.navigate("export_quotes", flagSetterLambda);
                return Unit.INSTANCE;
            case 12:
                int i6 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda2 = new SetFlagAction(16);
                appNavigator.navigate("notes_export", flagSetterLambda2);
                return Unit.INSTANCE;
            case 13:
                int i7 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda3 = new SetFlagAction(8);
                appNavigator.navigate("stats_share", flagSetterLambda3);
                return Unit.INSTANCE;
            case 14:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 15:
                int i8 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda4 = new SetFlagAction(10);
                appNavigator.getClass();
                // Variants 15 and 21 both reach pro_showcase_share, and 18 and 20 both reach
                // pro_showcase_calendar, each pair through different calls and option objects, so
                // renaming either route means changing both places.
                AppNavigator.navigateWithDefaults(appNavigator, "pro_showcase_share", kotlin.text.p_2.D(flagSetterLambda4), 4);
                return Unit.INSTANCE;
            case 16:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 17:
                MainActivity.ensureDashboardRoute(appNavigator);
                return Unit.INSTANCE;
            case 18:
                int i9 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda5 = new SetFlagAction(11);
                appNavigator.getClass();
                AppNavigator.navigateWithDefaults(appNavigator, "pro_showcase_calendar", kotlin.text.p_2.D(flagSetterLambda5), 4);
                return Unit.INSTANCE;
            case 19:
                int i10 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda6 = new SetFlagAction(14);
                appNavigator.navigate("awards", flagSetterLambda6);
                return Unit.INSTANCE;
            case 20:
                int i11 = MainActivity.DEFAULT_FLAG;
                FlagSetterLambda setterLambda = new FlagSetterLambda(23);
                appNavigator.navigate("pro_showcase_calendar", setterLambda);
                return Unit.INSTANCE;
            case 21:
                int i12 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda7 = new SetFlagAction(28);
                appNavigator.navigate("pro_showcase_share", flagSetterLambda7);
                return Unit.INSTANCE;
            case 22:
                int i13 = MainActivity.DEFAULT_FLAG;
                FlagSetterLambda setterLambda2 = new FlagSetterLambda(28);
                appNavigator.navigate("profile", setterLambda2);
                return Unit.INSTANCE;
            case 23:
                int i14 = MainActivity.DEFAULT_FLAG;
                YourReads yourReads3 = new YourReads(24);
                appNavigator.navigate("home", yourReads3);
                return Unit.INSTANCE;
            case 24:
                int i15 = MainActivity.DEFAULT_FLAG;
                YourReads yourReads4 = new YourReads(20);
                appNavigator.navigate("scanner", yourReads4);
                return Unit.INSTANCE;
            case 25:
                int i16 = MainActivity.DEFAULT_FLAG;
                YourReads yourReads5 = new YourReads(11);
                appNavigator.navigate("stats", yourReads5);
                return Unit.INSTANCE;
            case 26:
                int i17 = MainActivity.DEFAULT_FLAG;
                // The BookNavigator holds this same navigator and is passed, wrapped, as the
                // option for the home navigation.
                BookNavigator bookNavigator = new BookNavigator(appNavigator, 8);
                appNavigator.getClass();
                // Navigation runs before the search, so the search sees the back stack as it is
                // after moving to home.
                AppNavigator.navigateWithDefaults(appNavigator, "home", kotlin.text.p_2.D(bookNavigator), 4);
                kotlin.collections.l_2 backStack = appNavigator.backStack;
                ListIterator listIterator = backStack.listIterator(backStack.d());
                // Search the back stack from the top for the latest "home" entry.
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        s = null;
                        break;
                    }
                    // Walking backwards and stopping at the first match picks the home entry
                    // nearest the top, so older home entries deeper in the stack are never
                    // flagged.
                    SavedState candidate = (SavedState) listIterator.previous();
                    if (candidate.destination.matchesRoute(candidate.arguments(), "home")) {
                        s = candidate;
                        break;
                    }
                }
                SavedState homeEntry = s;
                if (homeEntry != null) {
                    // The flag goes into the found entry's saved state handle; in this set call
                    // the value comes before the key "open_add_form".
                    homeEntry.savedStateHandle().set(Boolean.TRUE, "open_add_form");
                } else {
                    // With no home entry, CoroutineErrors.failWith receives the current
                    // destination and this message, and the callback returns null instead of Unit
                    // if that call returns.
                    String string = "No destination with route home is on the NavController's back stack. The current destination is ";
                    CoroutineErrors.failWith(appNavigator.currentDestination(), string);
                    return null;
                }
                return Unit.INSTANCE;
            case 27:
                int i18 = MainActivity.DEFAULT_FLAG;
                YourReads yourReads6 = new YourReads(25);
                appNavigator.navigate("rewards", yourReads6);
                return Unit.INSTANCE;
            case 28:
                int i19 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda8 = new SetFlagAction(17);
                appNavigator.navigate("profile", flagSetterLambda8);
                return Unit.INSTANCE;
            default:
                int i20 = MainActivity.DEFAULT_FLAG;
                SetFlagAction flagSetterLambda9 = new SetFlagAction(25);
                appNavigator.navigate("firefly_messages", flagSetterLambda9);
                return Unit.INSTANCE;
        }
    }
}
