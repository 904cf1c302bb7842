/*
 * A deferred two-argument call that draws one of five title-and-subtitle composables, chosen by
 * kind. Three constructors fix kind to 0, 1 or 4 through their parameter order, and the fourth
 * takes kind explicitly. invoke unboxes the change argument, picks a target from kind and passes
 * it the captured size, modifier, title and subtitle.
 */
package app.firefly.ui;

import app.cards.CardsScreenKt;
import firstrun.AnimationsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredRow implements Function2 {
    public final int kind;

    /**
     * Its role depends on the branch: kinds 0 and 1 pass it straight through, while kinds 2 to 4
     * pass it with bit 0 set.
     */
    public final int size;
    public final String title;
    public final String subtitle;
    public final b3.s_2 modifier;

    /**
     * Parameter order title, modifier, subtitle, size selects kind 4, the AnimatedTitle branch.
     */
    public DeferredRow(final String title, final b3.s_2 modifier, final String subtitle, final int size) {
        this.kind = 4;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.size = size;
    }

    /**
     * This order selects kind 1, ShelfTitleRow; changed is not stored.
     */
    public DeferredRow(final String title, final String subtitle, final b3.s_2 modifier, final int changed, final int size) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.size = size;
    }

    /**
     * The only constructor that reaches kinds 2 and 3. The byte marker exists only to give it a
     * distinct signature and is not stored.
     */
    public DeferredRow(final String title, final String subtitle, final b3.s_2 modifier, final int size, final int kind, final byte marker) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.size = size;
    }

    /**
     * Leading size selects kind 0, LabeledText; changed is not stored.
     */
    public DeferredRow(final int size, final String title, final String subtitle, final b3.s_2 modifier, final int changed) {
        this.kind = 0;
        this.size = size;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Kinds 0 to 3 have their own cases, and 4 or any other value draws AnimatedTitle.
        switch (this.kind) {
            case 0: {
                n2.v_2 composerValue = (n2.v_2) composer;
                ((Integer) changed).getClass();
                int flags = n2.b_2.t(1);
                // size goes in as given, next to flags computed from the constant 1.
                Components.LabeledText(size, flags, modifier, title, this.subtitle, composerValue);
                break;
            }
            case 1: {
                n2.v_2 composerValue = (n2.v_2) composer;
                ((Integer) changed).getClass();
                ShelfUi.ShelfTitleRow(n2.b_2.t(1), size, modifier, title, this.subtitle, composerValue);
                break;
            }
            case 2: {
                n2.v_2 composerValue = (n2.v_2) composer;
                ((Integer) changed).getClass();
                // size | 1 forces bit 0; for example, 6 becomes 7, and an odd size is unchanged.
                ProfileUi.showOutlinedButton(n2.b_2.t(size | 1), modifier, title, this.subtitle, composerValue);
                break;
            }
            case 3: {
                n2.v_2 composerValue = (n2.v_2) composer;
                ((Integer) changed).getClass();
                CardsScreenKt.DetailChip(n2.b_2.t(size | 1), modifier, title, this.subtitle, composerValue);
                break;
            }
            default: {
                n2.v_2 composerValue = (n2.v_2) composer;
                ((Integer) changed).getClass();
                AnimationsKt.AnimatedTitle(n2.b_2.t(size | 1), modifier, title, this.subtitle, composerValue);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
