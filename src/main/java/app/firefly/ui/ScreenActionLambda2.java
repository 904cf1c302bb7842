/*
 * Holds the arguments for one deferred composable call and makes it when invoked with a Composer.
 * The constructor used fixes $id: id 0 calls DashboardComposables.greetingHeader, and id 1 calls
 * AppButton.Button. Fields are typed loosely and reused, and each branch casts them back.
 */
package app.firefly.ui;

import callbacks.ExtraCallbackValue;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import functions.Function2;
import lambdas.ComposableLambda;
import lang.Function;
import lang.Unit;
import app.material.AppButton;
import material.ExtraValue;
import material.TertiaryValue;
import modifier.Modifier;
import values.SecondaryValue;

public final class ScreenActionLambda2 implements Function2 {
    /**
     * Set only by the two constructors, to 0 or 1. The default branch therefore runs only for
     * objects built by the second constructor.
     */
    public final int $id;
    public final Function0 $callback;
    public final boolean $enabled;
    /**
     * These Object fields hold Strings or Function0 values under id 0, and Modifier and value
     * objects under id 1. The casts in invoke are valid only because $id and these contents are
     * set together.
     */
    public final Object $extra;
    public final Object $extraCallback;
    public final int $flags;
    public final Function $lastCallback;
    public final Object $primary;
    public final Object $secondary;
    public final Object $tertiary;

    public ScreenActionLambda2(String str, String str2, String str3, int i, String str4, Function0 function0, Function0 function02, Function0 function03, boolean z, int i2) {
        this.$id = 0;
        this.$primary = str;
        this.$secondary = str2;
        this.$tertiary = str3;
        this.$flags = i;
        this.$extra = str4;
        this.$callback = function0;
        this.$extraCallback = function02;
        this.$lastCallback = function03;
        this.$enabled = z;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                // Here $flags travels as an ordinary argument, while the change-flags word is
                // fixed at updateChangedFlags(1).
                DashboardComposables.greetingHeader((String) this.$primary, (String) this.$secondary, (String) this.$tertiary, this.$flags, (String) this.$extra, this.$callback, (Function0) this.$extraCallback, (Function0) this.$lastCallback, this.$enabled, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // $flags is first forced to have bit 1 set and then passed through
                // updateChangedFlags. For example, 0 becomes 1, 6 becomes 7, and 7 stays 7.
                AppButton.Button(this.$callback, (Modifier) this.$primary, this.$enabled, (SecondaryValue) this.$secondary, (TertiaryValue) this.$tertiary, (ExtraValue) this.$extra, (ExtraCallbackValue) this.$extraCallback, (ComposableLambda) this.$lastCallback, composer2, ComposerKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }

    public ScreenActionLambda2(Function0 function0, Modifier modifier, boolean z, SecondaryValue secondaryValue, TertiaryValue tertiaryValue, ExtraValue extraValue, ExtraCallbackValue extraCallbackValue, ComposableLambda composableLambda, int i) {
        this.$id = 1;
        this.$callback = function0;
        this.$primary = modifier;
        this.$enabled = z;
        this.$secondary = secondaryValue;
        this.$tertiary = tertiaryValue;
        this.$extra = extraValue;
        this.$extraCallback = extraCallbackValue;
        this.$lastCallback = composableLambda;
        this.$flags = i;
    }
}
