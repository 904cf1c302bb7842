/*
 * Renders one text button whose click callback is a PinVerifyAction built from this object's
 * strings and state holders. On each pass, invoke first lets the composer decide from the changed
 * flags whether to run at all. It then compares eight keyed inputs with the composer: title,
 * subtitle, description and five state holders. The callback is rebuilt and stored with
 * updateRememberedValue only when one of those changed or the slot is still empty. Otherwise the
 * cached callback is reused.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableStateValue;
import app.compose.State;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.material.AppButton;

public final class ActionCardContent implements Function2 {

    public final String title;
    public final State titleState;
    public final String subtitle;
    public final MutableStateValue subtitleState;
    public final MutableStateValue leadingIconState;
    public final State trailingState;
    public final MutableStateValue trailingIconState;
    public final String description;
    /**
     * firstState through thirteenthState are handed to the callback but are not part of the change
     * check below, so replacing only one of them keeps the cached callback.
     */
    public final MutableStateValue firstState;
    public final MutableStateValue secondState;
    public final MutableStateValue thirdState;
    public final MutableStateValue fourthState;
    public final MutableStateValue fifthState;
    public final MutableStateValue sixthState;
    public final MutableStateValue seventhState;
    public final MutableStateValue eighthState;
    public final MutableStateValue ninthState;
    public final MutableStateValue tenthState;
    public final MutableStateValue eleventhState;
    public final MutableStateValue twelfthState;
    public final MutableStateValue thirteenthState;

    public ActionCardContent(String title, MutableStateValue titleState, String subtitle, MutableStateValue subtitleState, MutableStateValue leadingIconState, MutableStateValue trailingState, MutableStateValue trailingIconState, String description, MutableStateValue firstState, MutableStateValue secondState, MutableStateValue thirdState, MutableStateValue fourthState, MutableStateValue fifthState, MutableStateValue sixthState, MutableStateValue seventhState, MutableStateValue eighthState, MutableStateValue ninthState, MutableStateValue tenthState, MutableStateValue eleventhState, MutableStateValue twelfthState, MutableStateValue thirteenthState) {
        this.title = title;
        this.titleState = titleState;
        this.subtitle = subtitle;
        this.subtitleState = subtitleState;
        this.leadingIconState = leadingIconState;
        this.trailingState = trailingState;
        this.trailingIconState = trailingIconState;
        this.description = description;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        // Bit 0 of the flags, and whether the low two bits differ from 2, go to the composer,
        // which decides whether the body runs; for example flags 2 pass 0 and false, and flags 3
        // pass 1 and true.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            String titleValue = this.title;
            // The checks are chained with non-short-circuit |, so every composer.changed call runs
            // on every pass in the same order, even after an earlier one has reported a change.
            boolean titleChanged = composer.changed(titleValue);
            State titleStateValue = this.titleState;
            boolean titleStateChanged = titleChanged | composer.changed(titleStateValue);
            String subtitleValue = this.subtitle;
            boolean subtitleChanged = titleStateChanged | composer.changed(subtitleValue);
            MutableStateValue subtitleStateValue = this.subtitleState;
            boolean subtitleStateChanged = subtitleChanged | composer.changed(subtitleStateValue);
            MutableStateValue leadingIconValue = this.leadingIconState;
            boolean leadingIconChanged = subtitleStateChanged | composer.changed(leadingIconValue);
            State trailingValue = this.trailingState;
            boolean trailingChanged = leadingIconChanged | composer.changed(trailingValue);
            MutableStateValue trailingIconValue = this.trailingIconState;
            boolean trailingIconChanged = trailingChanged | composer.changed(trailingIconValue);
            String descriptionValue = this.description;
            boolean changed = trailingIconChanged | composer.changed(descriptionValue);
            // ComposerEmpty.VALUE marks a slot with nothing stored, so the first pass always
            // builds the callback even when no input is reported as changed.
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.VALUE) {
                // Arguments follow the PinVerifyAction constructor's order, which mixes keyed and
                // unkeyed state holders and differs from this class's field order.
                remembered = new PinVerifyAction(titleValue, subtitleValue, descriptionValue, this.firstState, this.secondState, titleStateValue, this.thirdState, subtitleStateValue, leadingIconValue, this.fourthState, this.fifthState, this.sixthState, trailingValue, trailingIconValue, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState);
                composer.updateRememberedValue(remembered);
            }
            // The remembered value is cast to Function0, so this slot must only ever hold the
            // callback; null and false fill the optional button parameters.
            AppButton.textButton((Function0) remembered, null, false, null, null, null, ComposableRefs.actionButtonContent, composer, 805306368, 510);
        } else {
            // Skipping leaves the previously emitted button and its cached callback untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
