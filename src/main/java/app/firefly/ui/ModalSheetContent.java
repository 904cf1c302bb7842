/*
 * Builds a text button whose click action is a ResetFormAction over five callbacks and
 * twenty-three state holders. That action is kept in the composer's remembered slot and rebuilt
 * only when the composer reports that one of the checked inputs changed. The button's content
 * comes from SettingsSectionContent with the stored color scheme. All inputs are captured once at
 * construction; invoke reads them on each composition and emits nothing new when the composer
 * allows skipping.
 */
package app.firefly.ui;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.compose.Composer;
import app.compose.ComposerConstants;
import app.compose.MutableStateValue;
import qg.Unit;
import app.material.AppButton;
import app.material.ColorScheme;
import w2.ComposableLambdas;

public final class ModalSheetContent implements Function2 {
    /**
     * The five callbacks and all the state holders go to ResetFormAction unchanged; this class
     * never reads or writes their values itself.
     */
    public final Function0 onBack;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onValueChange;
    public final Function1 onOptionSelect;
    public final MutableStateValue codeState;
    public final MutableStateValue nameState;
    public final MutableStateValue statsState;
    public final MutableStateValue emailState;
    public final MutableStateValue phoneState;
    public final MutableStateValue telegramState;
    public final MutableStateValue whatsappState;
    public final MutableStateValue viberState;
    public final MutableStateValue formatState;
    public final MutableStateValue rankingState;
    public final MutableStateValue tasteState;
    public final MutableStateValue activityState;
    public final MutableStateValue metricState;
    public final MutableStateValue gridState;
    public final MutableStateValue reminderState;
    public final MutableStateValue sortState;
    public final MutableStateValue sourceState;
    public final MutableStateValue targetState;
    public final MutableStateValue periodState;
    public final MutableStateValue noteState;
    public final MutableStateValue tagState;
    public final MutableStateValue shareState;
    public final MutableStateValue exportState;
    /**
     * Used only for the button's content lambda, not for the action.
     */
    public final ColorScheme theme;

    public ModalSheetContent(Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, MutableStateValue mutableStateValue, MutableStateValue mutableStateValue2, MutableStateValue mutableStateValue3, MutableStateValue mutableStateValue4, MutableStateValue mutableStateValue5, MutableStateValue mutableStateValue6, MutableStateValue mutableStateValue7, MutableStateValue mutableStateValue8, MutableStateValue mutableStateValue9, MutableStateValue mutableStateValue10, MutableStateValue mutableStateValue11, MutableStateValue mutableStateValue12, MutableStateValue mutableStateValue13, MutableStateValue mutableStateValue14, MutableStateValue mutableStateValue15, MutableStateValue mutableStateValue16, MutableStateValue mutableStateValue17, MutableStateValue mutableStateValue18, MutableStateValue mutableStateValue19, MutableStateValue mutableStateValue20, MutableStateValue mutableStateValue21, MutableStateValue mutableStateValue22, MutableStateValue mutableStateValue23, ColorScheme colorScheme) {
        this.onBack = function0;
        this.onConfirm = function02;
        this.onCancel = function03;
        this.onValueChange = function1;
        this.onOptionSelect = function12;
        this.codeState = mutableStateValue;
        this.nameState = mutableStateValue2;
        this.statsState = mutableStateValue3;
        this.emailState = mutableStateValue4;
        this.phoneState = mutableStateValue5;
        this.telegramState = mutableStateValue6;
        this.whatsappState = mutableStateValue7;
        this.viberState = mutableStateValue8;
        this.formatState = mutableStateValue9;
        this.rankingState = mutableStateValue10;
        this.tasteState = mutableStateValue11;
        this.activityState = mutableStateValue12;
        this.metricState = mutableStateValue13;
        this.gridState = mutableStateValue14;
        this.reminderState = mutableStateValue15;
        this.sortState = mutableStateValue16;
        this.sourceState = mutableStateValue17;
        this.targetState = mutableStateValue18;
        this.periodState = mutableStateValue19;
        this.noteState = mutableStateValue20;
        this.tagState = mutableStateValue21;
        this.shareState = mutableStateValue22;
        this.exportState = mutableStateValue23;
        this.theme = colorScheme;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When shouldExecute refuses, for example with a flag value of 2 (low bit 0, low two bits
        // equal to 2), the whole body is skipped and the earlier button stays.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The non-short-circuit OR calls changed() for all 21 of these inputs: the five
            // callbacks and the sixteen states from codeState through sortState. sourceState,
            // targetState, periodState, noteState, tagState, shareState, exportState and theme are
            // not checked, so replacing only one of them keeps the previously remembered action.
            boolean changed = composer.changed(this.onBack) | composer.changed(this.onConfirm) | composer.changed(this.onCancel) | composer.changed(this.onValueChange) | composer.changed(this.onOptionSelect) | composer.changed(this.codeState) | composer.changed(this.nameState) | composer.changed(this.statsState) | composer.changed(this.emailState) | composer.changed(this.phoneState) | composer.changed(this.telegramState) | composer.changed(this.whatsappState) | composer.changed(this.viberState) | composer.changed(this.formatState) | composer.changed(this.rankingState) | composer.changed(this.tasteState) | composer.changed(this.activityState) | composer.changed(this.metricState) | composer.changed(this.gridState) | composer.changed(this.reminderState) | composer.changed(this.sortState);
            Object value = composer.rememberedValue();
            // The action is built on the first pass, while the slot still holds
            // ComposerConstants.EMPTY, and again whenever a checked input changed. Otherwise the
            // stored instance is reused, so the button keeps the same click object across
            // recompositions.
            if (changed || value == ComposerConstants.EMPTY) {
                // The argument order differs from the field order. The six states from sourceState
                // to shareState come right after the callbacks, followed by codeState, exportState
                // and the rest. This must match ResetFormAction's constructor exactly: all the
                // holders share one type, so a swap would still compile.
                value = new ResetFormAction(this.onBack, this.onConfirm, this.onCancel, this.onValueChange, this.onOptionSelect, this.sourceState, this.targetState, this.periodState, this.noteState, this.tagState, this.shareState, this.codeState, this.exportState, this.nameState, this.statsState, this.emailState, this.phoneState, this.telegramState, this.whatsappState, this.viberState, this.formatState, this.rankingState, this.tasteState, this.activityState, this.metricState, this.gridState, this.reminderState, this.sortState);
                composer.updateRememberedValue(value);
            }
            // The remembered value is cast back to Function0 and used as the button's action; the
            // content is a remembered composable lambda keyed by a fixed id.
            AppButton.TextButton((Function0) value, null, false, null, null, null, ComposableLambdas.rememberComposableLambda(-90622374, new SettingsSectionContent(this.theme, 3), composer), composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
