/*
 * Renders one of two composable bodies, chosen by the variant given at construction. Variant 0
 * draws a subtitle and then four social-profile tile buttons. Any other variant draws a
 * description and two full-width buttons of fixed height, each with its own container color. Both
 * bodies share the color scheme and the handler stored at construction. Each click action is built
 * from that handler and cached in the composer, so it is rebuilt only when the handler changes or
 * nothing has been remembered yet.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.s2_2;
import androidx.room.c0_2;
import com.zalnelor.fireflybookdiary.R;
import core.Unit;
import app.functions.Function0;
import functions.Function2;
import functions.OneArgFunction;
import graphics.ColorKt;
import helpers.PaintFactory;
import app.material.AppButton;
import app.material.AppTypography;
import material.ButtonDefaults;
import app.material.ColorScheme;
import app.material.LocalTypography;
import app.material.TextComposables;
import modifier.Modifier;
import modifier.ModifierCompanion;
import app.resources.AppHelpers;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EqualityPolicy;
import shapes.Shape;
import shapes.ShapeDefaults;
import text.TextStyle;

/**
 * Used as a composable lambda, so the first argument must be a Composer and the second an Integer
 * of change flags; otherwise the casts inside invoke fail.
 */
public final class AboutSupportContent implements Function2 {
    /**
     * Picks the body: 0 gives the social tiles, and any other value gives the description and two
     * buttons.
     */
    public final int variant;
    public final ColorScheme theme;
    /**
     * Every click action in both bodies is built from this one handler. Passing in a different
     * instance makes composer.changed return true, which rebuilds the cached actions on the next
     * run.
     */
    public final androidx.compose.ui.platform.i3_2 openUriHandler;

    public AboutSupportContent(ColorScheme colorScheme, androidx.compose.ui.platform.i3_2 uriHandler, int variant) {
        this.variant = variant;
        this.theme = colorScheme;
        this.openUriHandler = uriHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        boolean z10 = false;
        EqualityPolicy equalityPolicy = ComposerEmpty.INSTANCE;
        ColorScheme colorScheme = this.theme;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // The body runs only when shouldExecute agrees. Its second argument is true unless
                // the low two flag bits equal 2: flags 2 or 6 give false, while 0 or 3 give true.
                // When the body does not run, the group is skipped in the else branch.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2 ? true : z10)) {
                    String stringResource = AppHelpers.stringResource(R.string.about_social_subtitle, composer);
                    TextStyle textStyle = ((AppTypography) composer.consume(LocalTypography.INSTANCE)).body;
                    TextComposables.text(stringResource, null, colorScheme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    // Unlike the other labels, the first tile's label comes from
                    // PaintFactory.spacedString, which also receives the modifier companion and
                    // the number 12 along with the string id.
                    String stringResource1 = PaintFactory.spacedString(modifierCompanion, 12, composer, R.string.about_social_facebook, composer);
                    String stringResource2 = AppHelpers.stringResource(R.string.about_social_facebook_handle, composer);
                    androidx.compose.ui.platform.i3_2 uriHandler = this.openUriHandler;
                    // A new action is created and stored only if the handler differs from the last
                    // run or the slot still holds the ComposerEmpty marker. Otherwise the cached
                    // object is reused, so the tile receives the same action instance on every
                    // recomposition.
                    boolean changed = composer.changed(uriHandler);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == equalityPolicy) {
                        // The reference carries the handler, its class and the method name openUri
                        // with its descriptor. The last constructor argument differs for each tile
                        // (2, 3, 4 and 5), so each tile gets its own object.
                        c0_2 openUriReference = new c0_2(1, uriHandler, androidx.compose.ui.platform.i3_2.class, "openUri", "openUri(Ljava/lang/String;)V", 0, 2);
                        composer.updateRememberedValue(openUriReference);
                        remembered = openUriReference;
                    }
                    // Each tile receives its label, its handle text, an icon name and a fixed
                    // profile address, together with the cached action cast to a one-argument
                    // function.
                    AppComposables.ImageTileButton(stringResource1, stringResource2, "ic_firefly_facebook", "https://www.facebook.com/profile.php?id=100000000000000", (OneArgFunction) (kotlin.reflect.f_2) remembered, composer, 3456);
                    String stringResource3 = AppHelpers.stringResource(R.string.about_social_instagram, composer);
                    String stringResource4 = AppHelpers.stringResource(R.string.about_social_instagram_handle, composer);
                    // This repeats the caching step in the next remembered slot. Each check must
                    // stay paired with its own updateRememberedValue call, or the tiles would read
                    // each other's actions.
                    boolean changed2 = composer.changed(uriHandler);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == equalityPolicy) {
                        c0_2 openUriReference2 = new c0_2(1, uriHandler, androidx.compose.ui.platform.i3_2.class, "openUri", "openUri(Ljava/lang/String;)V", 0, 3);
                        composer.updateRememberedValue(openUriReference2);
                        remembered2 = openUriReference2;
                    }
                    AppComposables.ImageTileButton(stringResource3, stringResource4, "ic_firefly_instagram", "https://www.instagram.com/sample.app/", (OneArgFunction) (kotlin.reflect.f_2) remembered2, composer, 3456);
                    String stringResource5 = AppHelpers.stringResource(R.string.about_social_threads, composer);
                    String stringResource6 = AppHelpers.stringResource(R.string.about_social_threads_handle, composer);
                    boolean changed3 = composer.changed(uriHandler);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == equalityPolicy) {
                        c0_2 openUriReference3 = new c0_2(1, uriHandler, androidx.compose.ui.platform.i3_2.class, "openUri", "openUri(Ljava/lang/String;)V", 0, 4);
                        composer.updateRememberedValue(openUriReference3);
                        remembered3 = openUriReference3;
                    }
                    AppComposables.ImageTileButton(stringResource5, stringResource6, "ic_firefly_threads", "https://www.threads.com/@sample_user", (OneArgFunction) (kotlin.reflect.f_2) remembered3, composer, 3456);
                    String stringResource7 = AppHelpers.stringResource(R.string.about_social_telegram, composer);
                    String stringResource8 = AppHelpers.stringResource(R.string.about_social_telegram_handle, composer);
                    boolean changed4 = composer.changed(uriHandler);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == equalityPolicy) {
                        c0_2 openUriReference4 = new c0_2(1, uriHandler, androidx.compose.ui.platform.i3_2.class, "openUri", "openUri(Ljava/lang/String;)V", 0, 5);
                        composer.updateRememberedValue(openUriReference4);
                        remembered4 = openUriReference4;
                    }
                    AppComposables.ImageTileButton(stringResource7, stringResource8, "ic_firefly_telegram", "https://t.me/samplechannel", (OneArgFunction) (kotlin.reflect.f_2) remembered4, composer, 3456);
                } else {
                    // When execution is not needed, the group is skipped to its end so the content
                    // emitted earlier stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changedFlags2 = (Integer) obj2;
                // Uses the same change-flag test as variant 0.
                if (composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2 ? true : z10)) {
                    String stringResource9 = AppHelpers.stringResource(R.string.support_author_desc, composer2);
                    TextStyle textStyle2 = ((AppTypography) composer2.consume(LocalTypography.INSTANCE)).body;
                    long textColor = colorScheme.textSecondary;
                    TextComposables.text(stringResource9, s2_2.e(modifierCompanion, 1.0F), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer2, 48, 0, 131064);
                    // The value 14 serves twice: as the gap after the description and as the
                    // corner size of both buttons.
                    float spacing = 14;
                    k_2.e(s2_2.g(modifierCompanion, spacing), composer2);
                    androidx.compose.ui.platform.i3_2 uriHandler2 = this.openUriHandler;
                    boolean changed5 = composer2.changed(uriHandler2);
                    Object remembered5 = composer2.rememberedValue();
                    // The first button's action is a DonationLinkAction built from the handler
                    // with code 1, and the second uses code 2. Both are cached by the same
                    // remember rule as the tiles.
                    if (changed5 || remembered5 == equalityPolicy) {
                        remembered5 = new DonationLinkAction(uriHandler2, 1);
                        composer2.updateRememberedValue(remembered5);
                    }
                    Function0 onFirstClick = (Function0) remembered5;
                    Modifier fullWidth = s2_2.e(modifierCompanion, 1.0F);
                    // Both buttons share this height of 52 and a full-width modifier.
                    float buttonHeight = 52;
                    Modifier buttonModifier = s2_2.g(fullWidth, buttonHeight);
                    Shape buttonShape = ShapeDefaults.rounded(spacing);
                    h2_2 contentPadding = ButtonDefaults.contentPadding;
                    // The container color is the only color set explicitly; the other three are
                    // passed as 0. The button's visible content comes from
                    // ComposableSingletons3.firstButtonContent, not from this class.
                    AppButton.button(onFirstClick, buttonModifier, false, buttonShape, ButtonDefaults.colors(ColorKt.color(4280032286L), 0L, 0L, 0L, composer2, 14), null, null, null, ComposableSingletons3.firstButtonContent, composer2, 805306416, 484);
                    k_2.e(s2_2.g(modifierCompanion, 10), composer2);
                    boolean changed6 = composer2.changed(uriHandler2);
                    Object remembered6 = composer2.rememberedValue();
                    if (changed6 || remembered6 == equalityPolicy) {
                        remembered6 = new DonationLinkAction(uriHandler2, 2);
                        composer2.updateRememberedValue(remembered6);
                    }
                    // Mirrors the first button with its own color, its own action and
                    // secondButtonContent. The modifier and shape are rebuilt inline with the same
                    // values.
                    AppButton.button((Function0) remembered6, s2_2.g(s2_2.e(modifierCompanion, 1.0F), buttonHeight), false, ShapeDefaults.rounded(spacing), ButtonDefaults.colors(ColorKt.color(4294918733L), 0L, 0L, 0L, composer2, 14), null, null, null, ComposableSingletons3.secondButtonContent, composer2, 805306416, 484);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
