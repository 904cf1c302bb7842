/*
 * Supplies the body of two three-argument composable lambdas, and kind chooses which one runs:
 * kind 0 lays out the action menu items for a message, and kind 1 lays out a statistics card. Each
 * constructor fixes kind and packs its arguments into the same shared Object fields, which invoke
 * casts back to the types that constructor stored. In the menu layout, click handlers are kept in
 * the composer's remembered slot and are rebuilt only when a captured value reports a change;
 * every handler also receives the menu state. The card layout wraps StatCardContent in a rounded
 * card whose elevation depends on one flag.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.s2_2;
import animation.AnimatedScope;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;
import com.zalnelor.fireflybookdiary.ui.calendar.BooleanContentLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.StringSemanticsLambda;
import core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;
import graphics.ColorConstants;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import app.material.AppButton;
import app.material.AppSection;
import material.ElevationSpec;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableStateValue;
import app.compose.State;
import semantics.SemanticsModifiers;
import shapes.Shape;
import shapes.ShapeDefaults;
import app.stats.ui.BadgeColorSet;
import app.stats.ui.BadgeState;
import app.stats.ui.StatCardContent;

public final class MessageActionsContent implements Function3 {

    /**
     * Set to 0 by the menu constructor and to 1 by the card constructor; invoke treats any value
     * other than 0 as the card layout.
     */
    public final int kind;

    /**
     * Holds the MutableStateValue menu state for kind 0 and the semantics text String for kind 1;
     * the casts in invoke only succeed when kind matches the constructor that filled the field,
     * otherwise a ClassCastException follows.
     */
    public final Object subject;

    /**
     * In kind 0 this picks the single alternative item over the toggle and archive items; in kind
     * 1 it picks elevation 4 over 1 and is also passed to StatCardContent.
     */
    public final boolean primaryFlag;

    public final Object handler;

    /**
     * Holds the toggled state in kind 0 and the highlighted flag handed to StatCardContent in kind
     * 1.
     */
    public final boolean secondaryFlag;

    public final Object firstExtra;

    public final Object secondExtra;

    public final Object thirdExtra;

    public final Object fourthExtra;

    public final Object payload;

    /**
     * Menu constructor: payload holds the message, while thirdExtra and fourthExtra hold the
     * archive and last actions, so the field order does not follow the parameter order.
     */
    public MessageActionsContent(boolean showAltItem, MutableStateValue menuState, Function0 altAction, boolean toggled, Function0 firstToggleAction, Function0 secondToggleAction, FireflyMessageDto message, Function0 archiveAction, Function0 lastAction) {
        this.kind = 0;
        this.primaryFlag = showAltItem;
        this.subject = menuState;
        this.handler = altAction;
        this.secondaryFlag = toggled;
        this.firstExtra = firstToggleAction;
        this.secondExtra = secondToggleAction;
        this.payload = message;
        this.thirdExtra = archiveAction;
        this.fourthExtra = lastAction;
    }

    /**
     * Card constructor: unlike the menu constructor, it fills the fields in parameter order, and
     * kind 1 sends invoke to the default branch.
     */
    public MessageActionsContent(String text, boolean elevated, BadgeColorSet colors, boolean highlighted, String title, String subtitle, State state, String label, BadgeState badgeState) {
        this.kind = 1;
        this.subject = text;
        this.primaryFlag = elevated;
        this.handler = colors;
        this.secondaryFlag = highlighted;
        this.firstExtra = title;
        this.secondExtra = subtitle;
        this.thirdExtra = state;
        this.fourthExtra = label;
        this.payload = badgeState;
    }

    /**
     * The arguments are a layout scope, the Composer and an Integer of flag bits; calling getClass
     * on a null scope throws NullPointerException before anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                MutableStateValue menuState = (MutableStateValue) this.subject;
                Function0 altAction = (Function0) this.handler;
                Function0 firstToggleAction = (Function0) this.firstExtra;
                Function0 secondToggleAction = (Function0) this.secondExtra;
                FireflyMessageDto message = (FireflyMessageDto) this.payload;
                Function0 archiveAction = (Function0) this.thirdExtra;
                Function0 lastAction = (Function0) this.fourthExtra;
                e0_2 scope = (e0_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // Passes bit 0 of the flags, and whether bits 0 and 4 (mask 17) differ from 16
                // alone; flags 16 give a false second argument, flags 17 a true one. When E
                // returns false, the whole menu is skipped.
                if (composer.E(intValue & 1, (intValue & 17) != 16)) {
                    // Alternative-item path: a single item labelled altItemLabel, whose click runs
                    // MenuItemClick kind 1 over altAction and menuState.
                    if (this.primaryFlag) {
                        composer.N(1922220735);
                        // The M results are OR-ed with | rather than ||, so every call runs on
                        // each pass; a new handler is built when any result is true or the slot
                        // still holds ComposerEmpty.EMPTY.
                        boolean changed = composer.M(menuState) | composer.M(altAction);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.EMPTY) {
                            remembered = new MenuItemClick(1, altAction, menuState);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onAltClick = (Function0) remembered;
                        AppSection.item(ComposableRefsAlt.altItemLabel, onAltClick, null, null, false, null, null, composer, 6, 508);
                        composer.F();
                    } else {
                        composer.N(1922635546);
                        boolean toggled = this.secondaryFlag;
                        // The toggle label comes from BooleanContentLambda over the toggled flag
                        // and is registered under a fixed key.
                        ComposableLambda toggleLabel = ComposableLambdas.composableLambda(1506383725, new BooleanContentLambda(toggled, 10), composer);
                        // The toggle handler depends on four inputs, including the toggled boolean
                        // through changed, so flipping that value rebuilds ToggleItemClick with
                        // the new value.
                        boolean changed = composer.M(menuState) | composer.changed(toggled) | composer.M(firstToggleAction) | composer.M(secondToggleAction);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.EMPTY) {
                            ToggleItemClick toggleClick = new ToggleItemClick(toggled, firstToggleAction, secondToggleAction, menuState, 0);
                            composer.updateRememberedValue(toggleClick);
                            remembered = toggleClick;
                        }
                        AppSection.item(toggleLabel, (Function0) remembered, null, null, false, null, null, composer, 6, 508);
                        // The archive item appears only for archivable messages; both branches
                        // call N with their own key, so the two F calls that follow stay paired
                        // with this path's N calls.
                        if (message.getArchivable()) {
                            composer.N(1923383359);
                            boolean archiveChanged = composer.M(menuState) | composer.M(archiveAction);
                            Object rememberedArchive = composer.rememberedValue();
                            if (archiveChanged || rememberedArchive == ComposerEmpty.EMPTY) {
                                rememberedArchive = new MenuItemClick(2, archiveAction, menuState);
                                composer.updateRememberedValue(rememberedArchive);
                            }
                            Function0 onArchiveClick = (Function0) rememberedArchive;
                            AppSection.item(ComposableRefsAlt.archiveItemLabel, onArchiveClick, null, null, false, null, null, composer, 6, 508);
                        } else {
                            composer.N(1809356865);
                        }
                        composer.F();
                        composer.F();
                    }
                    // Runs after either path, so whenever the body is not skipped the menu ends
                    // with the trailing item, which is backed by MenuItemClick kind 3 over
                    // lastAction.
                    boolean lastChanged = composer.M(menuState) | composer.M(lastAction);
                    Object rememberedLast = composer.rememberedValue();
                    if (lastChanged || rememberedLast == ComposerEmpty.EMPTY) {
                        rememberedLast = new MenuItemClick(3, lastAction, menuState);
                        composer.updateRememberedValue(rememberedLast);
                    }
                    Function0 onLastClick = (Function0) rememberedLast;
                    AppSection.item(ComposableRefsAlt.trailingItemLabel, onLastClick, null, null, false, null, null, composer, 6, 508);
                } else {
                    // Nothing is remembered or emitted on this path.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Card path, reached by kind 1 and by any other value except 0.
            default:
                String text = (String) this.subject;
                BadgeColorSet colors = (BadgeColorSet) this.handler;
                String title = (String) this.firstExtra;
                String subtitle = (String) this.secondExtra;
                State state = (State) this.thirdExtra;
                String label = (String) this.fourthExtra;
                BadgeState badgeState = (BadgeState) this.payload;
                AnimatedScope animatedScope = (AnimatedScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                animatedScope.getClass();
                Modifier baseModifier = s2_2.e(ModifierCompanion.INSTANCE, 1.0f);
                // The semantics lambda is keyed only on text, so it is rebuilt when M reports that
                // the text changed or on first composition.
                boolean textChanged = composer2.M(text);
                Object rememberedSemantics = composer2.rememberedValue();
                if (textChanged || rememberedSemantics == ComposerEmpty.EMPTY) {
                    rememberedSemantics = new StringSemanticsLambda(text, 19);
                    composer2.updateRememberedValue(rememberedSemantics);
                }
                Modifier cardModifier = SemanticsModifiers.semantics(baseModifier, (Function1) rememberedSemantics);
                Shape shape = ShapeDefaults.rounded(20);
                boolean elevated = this.primaryFlag;
                // Worked values: elevated true gives elevation(62, 4), and false gives
                // elevation(62, 1).
                ElevationSpec elevation = AppButton.elevation(62, elevated ? 4 : 1);
                // The card takes the semantics-wrapped modifier, a shape rounded by 20 and colors
                // built from cardBackground; its StatCardContent body receives highlighted
                // (secondaryFlag) and elevated alongside the text fields, state and badge state.
                AppButton.card(cardModifier, shape, AppButton.colors(ColorConstants.cardBackground, 0L, composer2, 6, 14), elevation, null, ComposableLambdas.composableLambda(-1290295257, new StatCardContent(colors, this.secondaryFlag, elevated, title, subtitle, state, label, badgeState), composer2), composer2, 196608, 16);
                return Unit.INSTANCE;
        }
    }
}
