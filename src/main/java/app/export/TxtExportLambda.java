/*
 * Builds the plain-text export row: it reads the txt strings, derives busy and enabled flags, and
 * passes ExportChoiceRow a share action (DocExportLambda) and a save action (TxtSaveLambda), each
 * cached in a remembered slot. Unlike the other format rows it has no pro check, so the row is
 * never locked and gets no locked label. The share action captures context, extras and the labels,
 * while the save action captures scopeHolder instead.
 */
package app.export;

import android.content.Context;

import activity.CoroutineScopeHolder;

import com.zalnelor.fireflybookdiary.R;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import compose.EmptyMarker;
import compose.NoteStateHelper;

import core.Unit;

import coroutines.CoroutineScope;

import app.material.ExportUseCase;

import app.functions.Function0;
import app.functions.Function2;

import icons.IconResource;

import java.util.List;
import java.util.Map;

import app.resources.AppHelpers;

import vectors.ModifierFactory;

public final class TxtExportLambda implements Function2 {
    public final boolean exportEnabled;
    public final List notes;
    public final CoroutineScope scope;
    public final String title;
    public final Context context;
    public final Map extras;
    public final String headerLabel;
    public final String footerLabel;
    /**
     * Only the save action receives this holder, and only the save check compares it.
     */
    public final CoroutineScopeHolder scopeHolder;
    /**
     * busyState, exportUseCase and the progress, error and result holders are handed to the
     * actions but never compared, so replacing them alone does not rebuild either action.
     */
    public final NoteStateHelper busyState;
    public final ExportUseCase exportUseCase;
    public final NoteStateHelper progressState;
    public final NoteStateHelper errorState;
    public final NoteStateHelper resultState;

    public TxtExportLambda(boolean exportEnabled, List notes, CoroutineScope scope, String title, Context context,
            Map extras, String headerLabel, String footerLabel, CoroutineScopeHolder scopeHolder,
            NoteStateHelper busyState, ExportUseCase exportUseCase, NoteStateHelper progressState,
            NoteStateHelper errorState, NoteStateHelper resultState) {
        this.exportEnabled = exportEnabled;
        this.notes = notes;
        this.scope = scope;
        this.title = title;
        this.context = context;
        this.extras = extras;
        this.headerLabel = headerLabel;
        this.footerLabel = footerLabel;
        this.scopeHolder = scopeHolder;
        this.busyState = busyState;
        this.exportUseCase = exportUseCase;
        this.progressState = progressState;
        this.errorState = errorState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // Flags whose low two bits are 2 give shouldExecute a false second argument; when it
        // declines, skipToGroupEnd runs and nothing below is built.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String subtitle = AppHelpers.stringResource(R.string.notes_export_txt_subtitle, composer);
            String shareLabel = AppHelpers.stringResource(R.string.notes_export_share_txt, composer);
            String saveLabel = AppHelpers.stringResource(R.string.notes_export_save_txt, composer);
            boolean busy = NotesExportKt.booleanValue(busyState);
            // Sharing needs both exportEnabled and at least one note; an empty list yields false.
            boolean shareEnabled = exportEnabled && !notes.isEmpty();
            IconResource icon = ModifierFactory.icon();
            // Compares exportEnabled, notes, scope, title, context, extras and both labels, which
            // is every input the share action takes apart from the state holders and
            // exportUseCase.
            boolean changed = composer.changedBoolean(exportEnabled) | composer.changed(notes) | composer.changed(scope)
                    | composer.changedInstance(title) | composer.changed(context) | composer.changed(extras)
                    | composer.changedInstance(headerLabel) | composer.changedInstance(footerLabel);
            Object shareAction = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.INSTANCE;
            if (changed || shareAction == empty) {
                shareAction = new DocExportLambda(exportEnabled, notes, scope, busyState, exportUseCase, title, context,
                        headerLabel, footerLabel, extras, progressState, errorState, resultState);
                composer.updateRememberedValue(shareAction);
            }
            Function0 onShare = (Function0) shareAction;
            boolean changedSave = composer.changedBoolean(exportEnabled) | composer.changed(notes)
                    | composer.changed(scope) | composer.changedInstance(title) | composer.changed(scopeHolder);
            Object saveAction = composer.rememberedValue();
            // Rebuilt when exportEnabled, notes, scope, title or scopeHolder changed, or on the
            // first pass when the slot still holds the empty marker.
            if (changedSave || saveAction == empty) {
                TxtSaveLambda txtSave = new TxtSaveLambda(exportEnabled, notes, scope, scopeHolder, busyState,
                        exportUseCase, title, progressState, errorState, resultState);
                composer.updateRememberedValue(txtSave);
                saveAction = txtSave;
            }
            // locked is false and lockedLabel null, and 96 is passed as the default mask where the
            // other format rows pass 0.
            NotesExportKt.ExportChoiceRow(subtitle, shareLabel, saveLabel, busy, shareEnabled, false, null, icon,
                    onShare, (Function0) saveAction, composer, 0, 96);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
