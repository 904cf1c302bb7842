/*
 * A Compose content lambda that draws a Button from the stored ButtonContent inside the scope it
 * is handed. invoke follows the usual composable contract. It unpacks the scope, composer and
 * changed flags, then either emits the button or tells the composer to skip the group. Every kind
 * value runs the same steps.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.functions.Function3;
import app.lang.Unit;
import app.material.ButtonContent;
import app.material.ButtonContentImpl;
import app.material.ButtonKt;

public final class ButtonContentLambda implements Function3 {
    /**
     * Picks the switch branch in invoke. Every branch makes the same Button call with the same
     * content.
     */
    public final int kind;
    public final ButtonContent content;

    /**
     * The ButtonContentImpl is stored under its ButtonContent type and handed unchanged to
     * ButtonKt.Button on each recomposition.
     */
    public ButtonContentLambda(ButtonContentImpl element, int variant) {
        this.kind = variant;
        this.content = element;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Unit unitInvoke;
                androidx.compose.foundation.layout.e0_2 BoxWithConstraints = (androidx.compose.foundation.layout.e0_2) scope;
                Composer $composer = (Composer) composerArg;
                // changedArg must be an Integer holding the composer's change flags. Any other
                // type fails the cast.
                int integer = ((Integer) changedArg).intValue();
                // getClass makes a null scope throw NullPointerException before anything is drawn.
                BoxWithConstraints.getClass();
                // When shouldExecute answers false, skipCurrentGroup keeps the earlier output and
                // Button is not called again.
                if ($composer.shouldExecute(integer & 1, (integer & 17) != 16)) {
                    // Only the content is supplied. The other slots are left null or false, and 0
                    // is passed as the final argument.
                    ButtonKt.Button(this.content, null, null, null, null, null, false, null, $composer, 0);
                    unitInvoke = Unit.INSTANCE;
                } else {
                    $composer.skipCurrentGroup();
                    unitInvoke = Unit.INSTANCE;
                }
                return unitInvoke;
            }
            case 1: {
                androidx.compose.foundation.layout.e0_2 BoxWithConstraints2 = (androidx.compose.foundation.layout.e0_2) scope;
                Composer $composer = (Composer) composerArg;
                int integer = ((Integer) changedArg).intValue();
                BoxWithConstraints2.getClass();
                if ($composer.shouldExecute(integer & 1, (integer & 17) != 16)) {
                    ButtonKt.Button(this.content, null, null, null, null, null, false, null, $composer, 0);
                    return Unit.INSTANCE;
                }
                $composer.skipCurrentGroup();
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.layout.e0_2 BoxWithConstraints3 = (androidx.compose.foundation.layout.e0_2) scope;
                Composer $composer = (Composer) composerArg;
                int integer = ((Integer) changedArg).intValue();
                BoxWithConstraints3.getClass();
                if ($composer.shouldExecute(integer & 1, (integer & 17) != 16)) {
                    ButtonKt.Button(this.content, null, null, null, null, null, false, null, $composer, 0);
                    return Unit.INSTANCE;
                }
                $composer.skipCurrentGroup();
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.e0_2 BoxWithConstraints3 = (androidx.compose.foundation.layout.e0_2) scope;
                Composer $composer = (Composer) composerArg;
                int integer = ((Integer) changedArg).intValue();
                BoxWithConstraints3.getClass();
                if ($composer.shouldExecute(integer & 1, (integer & 17) != 16)) {
                    ButtonKt.Button(this.content, null, null, null, null, null, false, null, $composer, 0);
                    return Unit.INSTANCE;
                }
                $composer.skipCurrentGroup();
                return Unit.INSTANCE;
            }
        }
    }
}
