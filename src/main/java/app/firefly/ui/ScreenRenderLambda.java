/*
 * Stores the arguments of one of seven composable calls and replays that call as a two-argument
 * (composer, flags) callback. Each constructor packs its arguments into the same six generic slots
 * plus a branch number. invoke switches on the branch, casts the slots back to the types that
 * branch's target needs, and calls it with the stored changed mask passed through
 * ComposerKt.updateChangedFlags(changed | 1). The second invoke argument is unboxed as a Number,
 * but its value is dropped. What a slot holds differs per branch, so a slot's field name does not
 * say what it contains.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import compose.ObservableState;
import functions.Function2;
import functions.NoArgFunction;
import material.ActionButtonComposables;
import material.ActionIcon;
import app.material.AppButton;
import material.ButtonPadding;
import app.material.Checkbox;
import material.CheckboxColors;
import material.DialogComposables;
import app.material.DismissibleDialog;
import tasks.TaskHandle;
import ui.Modifier;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;
import border.ButtonBorder;
import shadow.ShadowSpec;
import state.CheckedState;
import core.Lambda;
import core.Unit;
import labels.ActionLabel;
import coroutines.CoroutineScope;
import widgets.TaskDialogs;
import composable.ComposableLambda;

public final class ScreenRenderLambda implements Function2 {
    /**
     * Selects the call made in invoke: values 0 to 5 pick their case, and any other value reaches
     * the task dialog in the default case.
     */
    public final int branch;
    public final Object firstArg;
    public final Object secondArg;
    public final Object fourthArg;
    public final Object thirdArg;
    public final boolean flag;
    public final Object modifier;
    public final int changed;

    /**
     * In this general constructor the caller passes the branch last and must match its casts in
     * invoke. Branch 1 expects a FireflyMessageDto and three NoArgFunctions. Branch 3 expects a
     * NoArgFunction, ButtonBorder, ButtonPadding and Function2. Branch 4 expects an ActionIcon,
     * ActionLabel and two ComposableLambdas. A mismatch fails with ClassCastException only when
     * the callback runs.
     */
    public ScreenRenderLambda(Modifier modifier, Object obj, boolean z, Object obj2, Object obj3, Lambda lambda, int i, int i2) {
        this.branch = i2;
        this.modifier = modifier;
        this.firstArg = obj;
        this.flag = z;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = lambda;
        this.changed = i;
    }

    /**
     * This constructor fixes branch 6. It puts the ComposableLambda in the modifier slot and the
     * ObservableState in fourthArg, and the default case reads them back from those same slots.
     */
    public ScreenRenderLambda(TaskHandle taskHandle, DismissibleDialog dismissibleDialog, CoroutineScope coroutineScope, boolean z, ObservableState observableState, ComposableLambda composableLambda, int i) {
        this.branch = 6;
        this.firstArg = taskHandle;
        this.secondArg = dismissibleDialog;
        this.thirdArg = coroutineScope;
        this.flag = z;
        this.fourthArg = observableState;
        this.modifier = composableLambda;
        this.changed = i;
    }

    /**
     * This constructor fixes branch 5 for DialogComposables.Dialog, keeping the second
     * ComposableLambda in fourthArg.
     */
    public ScreenRenderLambda(TaskHandle taskHandle, ComposableLambda composableLambda, DismissibleDialog dismissibleDialog, Modifier modifier, boolean z, ComposableLambda composableLambda2, int i) {
        this.branch = 5;
        this.firstArg = taskHandle;
        this.secondArg = composableLambda;
        this.thirdArg = dismissibleDialog;
        this.modifier = modifier;
        this.flag = z;
        this.fourthArg = composableLambda2;
        this.changed = i;
    }

    /**
     * This constructor fixes branch 2 for the styled checkbox, with the two ShadowSpec values in
     * thirdArg and fourthArg in that order.
     */
    public ScreenRenderLambda(boolean z, CheckedState checkedState, Modifier modifier, CheckboxColors checkboxColors, ShadowSpec shadowSpec, ShadowSpec shadowSpec2, int i) {
        this.branch = 2;
        this.flag = z;
        this.firstArg = checkedState;
        this.modifier = modifier;
        this.secondArg = checkboxColors;
        this.thirdArg = shadowSpec;
        this.fourthArg = shadowSpec2;
        this.changed = i;
    }

    /**
     * This constructor fixes branch 0. The Integer goes to fourthArg and the third string to
     * thirdArg, and case 0 unpacks them into TintedPanel's parameter order.
     */
    public ScreenRenderLambda(int i, Modifier modifier, Integer num, String str, String str2, String str3, boolean z) {
        this.branch = 0;
        this.firstArg = str;
        this.secondArg = str2;
        this.fourthArg = num;
        this.thirdArg = str3;
        this.flag = z;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                Integer num = (Integer) this.fourthArg;
                String str3 = (String) this.thirdArg;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // TintedPanel takes the mask first and the boolean last, while the other targets
                // take the mask last. The OR sets the low bit first, so a stored mask of 6 is
                // passed on as 7.
                DashboardComposables.TintedPanel(ComposerKt.updateChangedFlags(this.changed | 1), modifier, num, str, str2, str3, composer, this.flag);
                break;
            case 1:
                Modifier modifier2 = (Modifier) this.modifier;
                FireflyMessageDto fireflyMessageDto = (FireflyMessageDto) this.firstArg;
                NoArgFunction noArgFunction = (NoArgFunction) this.secondArg;
                NoArgFunction noArgFunction2 = (NoArgFunction) this.thirdArg;
                NoArgFunction noArgFunction3 = (NoArgFunction) this.fourthArg;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
                // The boolean flag sits between the message and its three callbacks.
                DashboardComposables.MessageCard(modifier2, fireflyMessageDto, this.flag, noArgFunction, noArgFunction2, noArgFunction3, composer2, updateChangedFlags);
                break;
            case 2:
                CheckedState checkedState = (CheckedState) this.firstArg;
                Modifier modifier3 = (Modifier) this.modifier;
                CheckboxColors checkboxColors = (CheckboxColors) this.secondArg;
                ShadowSpec shadowSpec = (ShadowSpec) this.thirdArg;
                ShadowSpec shadowSpec2 = (ShadowSpec) this.fourthArg;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.changed | 1);
                Checkbox.StyledCheckbox(this.flag, checkedState, modifier3, checkboxColors, shadowSpec, shadowSpec2, composer3, updateChangedFlags2);
                break;
            case 3:
                Modifier modifier4 = (Modifier) this.modifier;
                NoArgFunction noArgFunction4 = (NoArgFunction) this.firstArg;
                ButtonBorder buttonBorder = (ButtonBorder) this.secondArg;
                ButtonPadding buttonPadding = (ButtonPadding) this.thirdArg;
                Function2 function2 = (Function2) this.fourthArg;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.changed | 1);
                // The stored NoArgFunction goes in as the button's second argument, ahead of the
                // flag, border, padding and content.
                AppButton.ButtonContent(modifier4, noArgFunction4, this.flag, buttonBorder, buttonPadding, function2, composer4, updateChangedFlags3);
                break;
            case 4:
                Modifier modifier5 = (Modifier) this.modifier;
                ActionIcon actionIcon = (ActionIcon) this.firstArg;
                ActionLabel actionLabel = (ActionLabel) this.secondArg;
                ComposableLambda composableLambda = (ComposableLambda) this.thirdArg;
                ComposableLambda composableLambda2 = (ComposableLambda) this.fourthArg;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = ComposerKt.updateChangedFlags(this.changed | 1);
                ActionButtonComposables.ActionButton(modifier5, actionIcon, this.flag, actionLabel, composableLambda, composableLambda2, composer5, updateChangedFlags4);
                break;
            case 5:
                TaskHandle taskHandle = (TaskHandle) this.firstArg;
                ComposableLambda composableLambda3 = (ComposableLambda) this.secondArg;
                DismissibleDialog dismissibleDialog = (DismissibleDialog) this.thirdArg;
                Modifier modifier6 = (Modifier) this.modifier;
                ComposableLambda composableLambda4 = (ComposableLambda) this.fourthArg;
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags5 = ComposerKt.updateChangedFlags(this.changed | 1);
                // The flag is passed after the modifier, and the second ComposableLambda comes
                // last, before the composer.
                DialogComposables.Dialog(taskHandle, composableLambda3, dismissibleDialog, modifier6, this.flag, composableLambda4, composer6, updateChangedFlags5);
                break;
            default:
                TaskHandle taskHandle2 = (TaskHandle) this.firstArg;
                DismissibleDialog dismissibleDialog2 = (DismissibleDialog) this.secondArg;
                CoroutineScope coroutineScope = (CoroutineScope) this.thirdArg;
                ObservableState observableState = (ObservableState) this.fourthArg;
                ComposableLambda composableLambda5 = (ComposableLambda) this.modifier;
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags6 = ComposerKt.updateChangedFlags(this.changed | 1);
                // This case runs for branch 6 and for any general-constructor branch value that no
                // case above matches.
                TaskDialogs.TaskDialog(taskHandle2, dismissibleDialog2, coroutineScope, this.flag, observableState, composableLambda5, composer7, updateChangedFlags6);
                break;
        }
        return Unit.instance;
    }
}
