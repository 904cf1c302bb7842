/*
 * Renders one of several labelled composables, chosen by the kind field, and gives each the same
 * modifier and label along with the n2.v_2 passed as the first argument of invoke. Callers build
 * an instance through one of the two constructors and then invoke it with two arguments.
 */
package app.firefly.ui;

import app.calendar.LanguageOptions;
import app.calendar.OnboardingComponentsKt;
import widgets.WidgetComposables;

public final class ActionDispatcher implements kh.p_2 {
    public final int kind;
    public final String label;
    public final b3.s_2 modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind values 1 and 2 call the same function with the same arguments; any value outside 0
        // to 5 falls to the default branch.
        int value = this.kind;
        n2.v_2 composer = (n2.v_2) obj;
        ((Integer) obj2).intValue();
        switch (value) {
            case 0:
                RewardsUi.Description(n2.b_2.t(49), this.modifier, this.label, composer);
                break;
            case 1:
                BookCardComposables.statusFilterChip(n2.b_2.t(1), this.modifier, this.label, composer);
                break;
            case 2:
                BookCardComposables.statusFilterChip(n2.b_2.t(1), this.modifier, this.label, composer);
                break;
            case 3:
                EmptyLibraryKt.EmptyLibrary(n2.b_2.t(49), this.modifier, this.label, composer);
                break;
            case 4:
                LanguageOptions.languageRow(n2.b_2.t(1), this.modifier, this.label, composer);
                break;
            case 5:
                OnboardingComponentsKt.SplashHeader(n2.b_2.t(7), this.modifier, this.label, composer);
                break;
            default:
                WidgetComposables.labeledItem(n2.b_2.t(1), this.modifier, this.label, composer);
                break;
        }
        return qg.m0_2.a;
    }

    /**
     * Whatever int is passed, kind is set to 5, so invoke always takes the SplashHeader branch for
     * instances built this way.
     */
    public ActionDispatcher(int value, b3.s_2 modifier, String label) {
        this.kind = 5;
        this.modifier = modifier;
        this.label = label;
    }

    public ActionDispatcher(int value, String label, b3.s_2 modifier, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
    }
}
