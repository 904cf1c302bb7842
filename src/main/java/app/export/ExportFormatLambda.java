/*
 * Builds the export row for one of three output formats during a composable pass: it picks that
 * format's strings, derives the row's busy, enabled and locked flags, and hands ExportChoiceRow a
 * share action and a save action. Each action is cached in a remembered composer slot and rebuilt
 * only when one of its compared inputs changed or the slot is still empty. Share actions are
 * ExportCaptureLambda instances that also carry context, extras and the header and footer labels;
 * save actions are ExportAction instances that carry scopeHolder instead. The four NoteStateHelper
 * holders are passed through to both actions, while the row itself reads only busyState.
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

public final class ExportFormatLambda implements Function2 {
    /**
     * Selects the case in invoke: 0 gives Markdown strings, 1 gives DOCX strings, and every other
     * value falls to the PDF case.
     */
    public final int format;
    public final boolean exportEnabled;
    public final List notes;
    public final boolean isPro;
    public final Function0 onComplete;
    public final CoroutineScope scope;
    public final String title;
    public final String fileName;
    /**
     * context, extras, headerLabel and footerLabel reach only the share action; the save action
     * never receives them.
     */
    public final Context context;
    public final Map extras;
    public final String headerLabel;
    public final String footerLabel;
    /**
     * Passed only to the save action, and it is the one input the save check compares that the
     * share check does not.
     */
    public final CoroutineScopeHolder scopeHolder;
    /**
     * Read on each pass for the row's busy flag and handed to both actions; it is not in either
     * change check, so a different holder alone leaves the cached actions in place.
     */
    public final NoteStateHelper busyState;
    /**
     * exportUseCase and the progress, error and result holders are likewise captured by the
     * actions without being compared.
     */
    public final ExportUseCase exportUseCase;
    public final NoteStateHelper progressState;
    public final NoteStateHelper errorState;
    public final NoteStateHelper resultState;

    public ExportFormatLambda(int format, Context context, CoroutineScopeHolder scopeHolder, String title, String fileName,
            String headerLabel, String footerLabel, List notes, Map extras, Function0 onComplete,
            NoteStateHelper busyState, NoteStateHelper progressState, NoteStateHelper errorState,
            NoteStateHelper resultState, ExportUseCase exportUseCase, CoroutineScope scope, boolean exportEnabled,
            boolean isPro) {
        this.format = format;
        this.exportEnabled = exportEnabled;
        this.notes = notes;
        this.isPro = isPro;
        this.onComplete = onComplete;
        this.scope = scope;
        this.title = title;
        this.fileName = fileName;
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
        // Read once up front; a remembered slot equal to this marker has had nothing stored yet,
        // which forces the action to be built on the first pass.
        EmptyMarker empty = ComposerEmpty.INSTANCE;
        // The last argument of the share and save actions selects the output format.
        switch (this.format) {
            // Markdown case; its actions get code 2, so format index and action code differ: index
            // 0 maps to code 2, index 1 to code 0, and any other index to code 1.
            case 0: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The body runs only when shouldExecute agrees, given bit 0 of the flags and
                // whether the low two bits differ from 2; flags of 2 give a false second argument,
                // and when it declines skipToGroupEnd is called instead of building the row.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String subtitle = AppHelpers.stringResource(R.string.notes_export_markdown_subtitle, composer);
                    String shareLabel = AppHelpers.stringResource(R.string.notes_export_share_markdown, composer);
                    String saveLabel = AppHelpers.stringResource(R.string.notes_export_save_markdown, composer);
                    boolean busy = NotesExportKt.booleanValue(busyState);
                    // An empty notes list disables sharing even when exportEnabled is true, e.g.
                    // exportEnabled true with zero notes yields false.
                    boolean shareEnabled = exportEnabled && !notes.isEmpty();
                    // locked is simply the inverse of isPro, and the pro-locked label is fetched
                    // on every pass whether or not the row is locked.
                    boolean locked = !isPro;
                    String lockedLabel = AppHelpers.stringResource(R.string.notes_export_share_pro_locked, composer);
                    IconResource icon = ModifierFactory.icon();
                    // Uses | rather than || so every comparison runs on every pass in the same
                    // order, even after an earlier one returned true; it covers each value the
                    // share action captures except the state holders and exportUseCase.
                    boolean changed = composer.changedBoolean(exportEnabled) | composer.changedBoolean(isPro)
                            | composer.changedInstance(onComplete) | composer.changed(scope)
                            | composer.changedInstance(title) | composer.changed(notes)
                            | composer.changedInstance(fileName) | composer.changed(context) | composer.changed(extras)
                            | composer.changedInstance(headerLabel) | composer.changedInstance(footerLabel);
                    // The code reads rememberedValue twice in a row, taking this first result as
                    // the share action and the next as the save action, so the two reads keep this
                    // order.
                    Object shareAction = composer.rememberedValue();
                    // Rebuilds when any compared input changed or the slot is empty, then stores
                    // the new lambda so later passes reuse it.
                    if (changed || shareAction == empty) {
                        shareAction = new ExportCaptureLambda(exportEnabled, notes, scope, busyState, isPro, onComplete,
                                exportUseCase, title, fileName, context, headerLabel, footerLabel, extras, progressState,
                                errorState, resultState, 2);
                        composer.updateRememberedValue(shareAction);
                    }
                    Function0 onShare = (Function0) shareAction;
                    // The save check drops context, extras and the two labels, which the save
                    // action never sees, and adds scopeHolder, which only it receives.
                    boolean changedSave = composer.changedBoolean(exportEnabled) | composer.changedBoolean(isPro)
                            | composer.changedInstance(onComplete) | composer.changed(scope)
                            | composer.changedInstance(title) | composer.changed(notes)
                            | composer.changedInstance(fileName) | composer.changed(scopeHolder);
                    Object saveAction = composer.rememberedValue();
                    if (changedSave || saveAction == empty) {
                        ExportAction exportAction = new ExportAction(exportEnabled, notes, scope, scopeHolder, busyState,
                                isPro, onComplete, exportUseCase, title, fileName, progressState, errorState,
                                resultState, 2);
                        composer.updateRememberedValue(exportAction);
                        saveAction = exportAction;
                    }
                    // Both trailing flag arguments are 0, whereas the txt row passes a nonzero
                    // default mask.
                    NotesExportKt.ExportChoiceRow(subtitle, shareLabel, saveLabel, busy, shareEnabled, locked,
                            lockedLabel, icon, onShare, (Function0) saveAction, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // DOCX case; the same steps as the Markdown case, with DOCX strings and action code 0.
            case 1: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String subtitle = AppHelpers.stringResource(R.string.notes_export_docx_subtitle, composer);
                    String shareLabel = AppHelpers.stringResource(R.string.notes_export_share_docx, composer);
                    String saveLabel = AppHelpers.stringResource(R.string.notes_export_save_docx, composer);
                    boolean busy = NotesExportKt.booleanValue(busyState);
                    boolean shareEnabled = exportEnabled && !notes.isEmpty();
                    boolean locked = !isPro;
                    String lockedLabel = AppHelpers.stringResource(R.string.notes_export_share_pro_locked, composer);
                    IconResource icon = ModifierFactory.icon();
                    boolean changed = composer.changedBoolean(exportEnabled) | composer.changedBoolean(isPro)
                            | composer.changedInstance(onComplete) | composer.changed(scope)
                            | composer.changedInstance(title) | composer.changed(notes)
                            | composer.changedInstance(fileName) | composer.changed(context) | composer.changed(extras)
                            | composer.changedInstance(headerLabel) | composer.changedInstance(footerLabel);
                    Object shareAction = composer.rememberedValue();
                    if (changed || shareAction == empty) {
                        shareAction = new ExportCaptureLambda(exportEnabled, notes, scope, busyState, isPro, onComplete,
                                exportUseCase, title, fileName, context, headerLabel, footerLabel, extras, progressState,
                                errorState, resultState, 0);
                        composer.updateRememberedValue(shareAction);
                    }
                    Function0 onShare = (Function0) shareAction;
                    boolean changedSave = composer.changedBoolean(exportEnabled) | composer.changedBoolean(isPro)
                            | composer.changedInstance(onComplete) | composer.changed(scope)
                            | composer.changedInstance(title) | composer.changed(notes)
                            | composer.changedInstance(fileName) | composer.changed(scopeHolder);
                    Object saveAction = composer.rememberedValue();
                    if (changedSave || saveAction == empty) {
                        ExportAction exportAction = new ExportAction(exportEnabled, notes, scope, scopeHolder, busyState,
                                isPro, onComplete, exportUseCase, title, fileName, progressState, errorState,
                                resultState, 0);
                        composer.updateRememberedValue(exportAction);
                        saveAction = exportAction;
                    }
                    NotesExportKt.ExportChoiceRow(subtitle, shareLabel, saveLabel, busy, shareEnabled, locked,
                            lockedLabel, icon, onShare, (Function0) saveAction, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // PDF case, reached for any format other than 0 or 1, including negative values; its
            // actions get code 1.
            default: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String subtitle = AppHelpers.stringResource(R.string.notes_export_pdf_subtitle, composer);
                    String shareLabel = AppHelpers.stringResource(R.string.notes_export_share_pdf, composer);
                    String saveLabel = AppHelpers.stringResource(R.string.notes_export_save_pdf, composer);
                    boolean busy = NotesExportKt.booleanValue(busyState);
                    boolean shareEnabled = exportEnabled && !notes.isEmpty();
                    boolean locked = !isPro;
                    String lockedLabel = AppHelpers.stringResource(R.string.notes_export_share_pro_locked, composer);
                    IconResource icon = ModifierFactory.icon();
                    boolean changed = composer.changedBoolean(exportEnabled) | composer.changedBoolean(isPro)
                            | composer.changedInstance(onComplete) | composer.changed(scope)
                            | composer.changedInstance(title) | composer.changed(notes)
                            | composer.changedInstance(fileName) | composer.changed(context) | composer.changed(extras)
                            | composer.changedInstance(headerLabel) | composer.changedInstance(footerLabel);
                    Object shareAction = composer.rememberedValue();
                    if (changed || shareAction == empty) {
                        shareAction = new ExportCaptureLambda(exportEnabled, notes, scope, busyState, isPro, onComplete,
                                exportUseCase, title, fileName, context, headerLabel, footerLabel, extras, progressState,
                                errorState, resultState, 1);
                        composer.updateRememberedValue(shareAction);
                    }
                    Function0 onShare = (Function0) shareAction;
                    boolean changedSave = composer.changedBoolean(exportEnabled) | composer.changedBoolean(isPro)
                            | composer.changedInstance(onComplete) | composer.changed(scope)
                            | composer.changedInstance(title) | composer.changed(notes)
                            | composer.changedInstance(fileName) | composer.changed(scopeHolder);
                    Object saveAction = composer.rememberedValue();
                    if (changedSave || saveAction == empty) {
                        ExportAction exportAction = new ExportAction(exportEnabled, notes, scope, scopeHolder, busyState,
                                isPro, onComplete, exportUseCase, title, fileName, progressState, errorState,
                                resultState, 1);
                        composer.updateRememberedValue(exportAction);
                        saveAction = exportAction;
                    }
                    NotesExportKt.ExportChoiceRow(subtitle, shareLabel, saveLabel, busy, shareEnabled, locked,
                            lockedLabel, icon, onShare, (Function0) saveAction, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
