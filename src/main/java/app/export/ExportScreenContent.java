/*
 * Supplies the body of the export screen's card: it decides whether the column content must run,
 * builds a decorated modifier from the column scope, and draws a Card with 16 padding on each side
 * whose content is an ExportPanelLambda. That panel lambda receives every field of this class
 * unchanged and is cached in a remembered slot, rebuilt only when a compared input differs from
 * the previous pass. The three invoke arguments arrive as the column scope, the Composer and an
 * int of changed flags.
 */
package app.export;

import android.content.Context;

import androidx.compose.foundation.layout.f2_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.s2_2;

import activity.CoroutineScopeHolder;

import app.calendar.Components;

import cards.CardKt;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import compose.NoteStateHelper;

import core.Unit;

import coroutines.CoroutineScope;

import app.material.ExportUseCase;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;

import java.util.List;
import java.util.Map;

import modifiers.Modifier;
import modifiers.ModifierCompanion;

public final class ExportScreenContent implements Function3 {
    public final String title;
    public final List notes;
    public final int formatIndex;
    public final boolean exportEnabled;
    public final CoroutineScope scope;
    public final String fileName;
    public final Context context;
    public final Map extras;
    public final String headerLabel;
    public final String footerLabel;
    /**
     * Each of the four save holders is compared, so replacing any one of them rebuilds the panel
     * lambda.
     */
    public final CoroutineScopeHolder txtSaveHolder;
    public final boolean isPro;
    public final Function0 onComplete;
    public final String noteText;
    public final CoroutineScopeHolder markdownSaveHolder;
    public final CoroutineScopeHolder docxSaveHolder;
    public final CoroutineScopeHolder pdfSaveHolder;
    public final Function0 onUpgrade;
    /**
     * The NoteStateHelper holders and exportUseCase go to the panel but are left out of the change
     * check, so a different instance of one of them alone does not rebuild it.
     */
    public final NoteStateHelper busyState;
    public final NoteStateHelper progressState;
    public final NoteStateHelper errorState;
    public final NoteStateHelper resultState;
    public final NoteStateHelper selectedFormatState;
    public final NoteStateHelper previewState;
    public final ExportUseCase exportUseCase;
    public final NoteStateHelper messageState;
    public final NoteStateHelper dialogState;

    public ExportScreenContent(int formatIndex, Context context, CoroutineScopeHolder txtSaveHolder,
            CoroutineScopeHolder markdownSaveHolder, CoroutineScopeHolder docxSaveHolder,
            CoroutineScopeHolder pdfSaveHolder, String title, String fileName, String headerLabel, String footerLabel,
            String noteText, List notes, Map extras, Function0 onComplete, Function0 onUpgrade,
            NoteStateHelper busyState, NoteStateHelper progressState, NoteStateHelper errorState,
            NoteStateHelper resultState, NoteStateHelper selectedFormatState, NoteStateHelper previewState,
            NoteStateHelper messageState, NoteStateHelper dialogState, ExportUseCase exportUseCase,
            CoroutineScope scope, boolean exportEnabled, boolean isPro) {
        this.title = title;
        this.notes = notes;
        this.formatIndex = formatIndex;
        this.exportEnabled = exportEnabled;
        this.scope = scope;
        this.fileName = fileName;
        this.context = context;
        this.extras = extras;
        this.headerLabel = headerLabel;
        this.footerLabel = footerLabel;
        this.txtSaveHolder = txtSaveHolder;
        this.isPro = isPro;
        this.onComplete = onComplete;
        this.noteText = noteText;
        this.markdownSaveHolder = markdownSaveHolder;
        this.docxSaveHolder = docxSaveHolder;
        this.pdfSaveHolder = pdfSaveHolder;
        this.onUpgrade = onUpgrade;
        this.busyState = busyState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.selectedFormatState = selectedFormatState;
        this.previewState = previewState;
        this.exportUseCase = exportUseCase;
        this.messageState = messageState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        f2_2 columnScope = (f2_2) o;
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        // When bits 1 and 2 (values 2 and 4) carry no verdict about the scope, this fills them in:
        // 4 if the column scope instance changed since the last pass, 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(columnScope) ? 4 : 2;
        }
        // Mask 0x13 keeps bit values 1, 2 and 16; the second argument is false only when they
        // equal 18, i.e. scope unchanged and bit 16 set with bit 1 clear. Flags 18 give false,
        // while flags 20 (16 plus 4 for a changed scope) give true.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            Modifier modifier = Components.decorate(
                    androidx.compose.foundation.layout.k_2.v(s2_2.c(ModifierCompanion.INSTANCE, 1.0F), columnScope),
                    composer);
            // One padding value is reused for all four sides of contentPadding.
            float padding = 16;
            h2_2 contentPadding = new h2_2(padding, padding, padding, padding);
            androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(14);
            // Every comparison runs each pass because | does not short-circuit; formatIndex goes
            // through changedInt and the two booleans through changedBoolean.
            boolean changed = composer.changedInstance(title) | composer.changed(notes)
                    | composer.changedInt(formatIndex) | composer.changedBoolean(exportEnabled)
                    | composer.changed(scope) | composer.changedInstance(fileName) | composer.changed(context)
                    | composer.changed(extras) | composer.changedInstance(headerLabel)
                    | composer.changedInstance(footerLabel) | composer.changed(txtSaveHolder)
                    | composer.changedBoolean(isPro) | composer.changedInstance(onComplete)
                    | composer.changedInstance(noteText) | composer.changed(markdownSaveHolder)
                    | composer.changed(docxSaveHolder) | composer.changed(pdfSaveHolder)
                    | composer.changedInstance(onUpgrade);
            Object content = composer.rememberedValue();
            // An empty slot on the first pass, or any compared change, builds a fresh panel lambda
            // and stores it for reuse.
            if (changed || content == ComposerEmpty.INSTANCE) {
                ExportPanelLambda panel = new ExportPanelLambda(formatIndex, context, txtSaveHolder, markdownSaveHolder,
                        docxSaveHolder, pdfSaveHolder, title, fileName, headerLabel, footerLabel, noteText, notes,
                        extras, onComplete, onUpgrade, busyState, progressState, errorState, resultState,
                        selectedFormatState, previewState, messageState, dialogState, exportUseCase, scope,
                        exportEnabled, isPro);
                composer.updateRememberedValue(panel);
                content = panel;
            }
            // The cached lambda becomes the Card's single-argument content; the trailing integers
            // are passed through as given.
            CardKt.Card(modifier, null, contentPadding, arrangement, null, null, false, null, (Function1) content,
                    composer, 24960, 490);
        } else {
            // Taken when shouldExecute declines; no modifier, panel lambda or Card call is made on
            // this pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
