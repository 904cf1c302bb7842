/*
 * Adapts three composable calls to a two-argument callback. Each constructor records a variant
 * number (0, 1 or 2) along with its arguments. invoke, given a Composer and an Integer, picks the
 * call by variant and returns Unit: variant 0 draws DashboardComposables.notificationsCard,
 * variant 1 SectionCard.show, and variant 2 AwardsComposables.showInfoBanner.
 */
package app.firefly.ui;

import app.awards.ui.AwardsComposables;
import cards.SectionCard;
import core.Unit;
import app.functions.Function0;
import functions.Function2;
import app.compose.Composer;
import app.compose.ComposerKt;

public final class DispatchLambda implements Function2 {
    public final int variant;
    public final int value;
    public final boolean selected;
    /**
     * Holds a Function0 for variants 0 and 1 and a String for variant 2, and invoke casts it back
     * to match.
     */
    public final Object callback;
    public final int selectedRange;

    /**
     * The three constructors take their parameters in different orders, and value and
     * selectedRange play different roles per variant, so match the signature carefully.
     */
    public DispatchLambda(int value, boolean selected, Function0 callback, int selectedRange) {
        this.variant = 0;
        this.value = value;
        this.selected = selected;
        this.callback = callback;
        this.selectedRange = selectedRange;
    }

    public DispatchLambda(boolean selected, Function0 callback, int value, int selectedRange) {
        this.variant = 1;
        this.selected = selected;
        this.callback = callback;
        this.value = value;
        this.selectedRange = selectedRange;
    }

    public DispatchLambda(int value, int selectedRange, String text, boolean selected) {
        this.variant = 2;
        this.callback = text;
        this.selected = selected;
        this.value = value;
        this.selectedRange = selectedRange;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0: {
                Function0 action = (Function0) callback;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // Variant 0 sets the low bit of selectedRange to form the changed flags and passes
                // value through. Variants 1 and 2 instead set the low bit of value and pass
                // selectedRange through.
                int changed = ComposerKt.updateChangedFlags(selectedRange | 1);
                DashboardComposables.notificationsCard(value, changed, action, composer, selected);
                break;
            }
            case 1: {
                Function0 action = (Function0) callback;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                SectionCard.show(ComposerKt.updateChangedFlags(value | 1), selectedRange, action, composer, selected);
                break;
            }
            // Any variant other than 0 or 1 ends up here, though the constructors only ever set 2.
            default: {
                String text = (String) callback;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = ComposerKt.updateChangedFlags(value | 1);
                AwardsComposables.showInfoBanner(text, selected, composer, changed, selectedRange);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
