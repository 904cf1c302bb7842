/*
 * Builds the export screens in Compose. A route reads the export view model's state and keeps a
 * destination, a selected year and a dialog flag in remembered state. It also wires the back
 * action and an effect keyed on the state's event key, and shows a book-search dialog when the
 * state asks for a picker. The content functions render headings, a status or error line, and
 * option cards whose click and enabled state come from the entitlement and the busy flag. Every
 * function folds per-parameter change bits into a dirty mask, skips its body when nothing relevant
 * changed, and registers a block that re-invokes it with the same arguments.
 */
package app.export;

import android.content.Context;

import androidx.compose.foundation.layout.s2_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.preferences.protobuf.b5_2;

import audio.AudioQuoteIcons;
import app.calendar.ExportScopeOption;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportCapability;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposableLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambdaWrapper;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenContent;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenContent2;
import com.zalnelor.fireflybookdiary.ui.calendar.ExportDialogContent;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.ComposerKt;
import compose.Effects;
import compose.MutableIntState;
import compose.MutableIntStateImpl;
import app.compose.MutableStateValue;
import compose.ProvidableLocal;
import app.compose.ScopeUpdateRecord;
import app.compose.State;
import compose.States;
import app.dispatch.TaskDispatcher;
import effects.BackHandlers;
import emptystate.EmptyStateIcons;
import app.firefly.ui.ClickAction;
import app.firefly.ui.DispatchingAction;
import app.firefly.ui.ListSectionContent3;
import font.FontWeight;
import app.functions.Function0;
import app.functions.Function1;
import functions.Function2;
import graphics.IconResource;
import helpers.ComposeHelpers;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import material.AlertDialogs;
import app.material.AppTypography;
import app.material.ColorScheme;
import app.material.LocalColorScheme;
import material.LocalTypography;
import material.Scaffold;
import app.material.TextComposables;
import modifier.ModifierCompanion;
import navigation.NavigationLambda;
import ranges.IntRange;
import reading.ReadingIcons;
import app.resources.AppHelpers;
import app.awards.ui.ScreenLambda;
import text.TextStyle;
import app.ui.ComposeLambda;
import vectors.ModifierFactory;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static composable functions; each one opens a restart group under its own constant
 * key and takes the composer and a changed mask as arguments.
 */
public abstract class ExportCenterComposables {
    /**
     * Shows a dialog for picking a book by text search. The query lives in remembered state that
     * starts as the empty string, and the filtered list is cached until the query or the book list
     * changes. Callers that pass 0 as changed leave all change detection to this function.
     */
    public static final void BookSearchList(final int changed, final java.util.List books, final Function0 onBack, final Function1 onSelect, Composer composer) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1143555482);
        // Each parameter gets a three-bit slot starting at bit 1, where 4 means changed and 2
        // means unchanged: books is in slot 0 (2/4), onBack in slot 1 (16/32) and onSelect in slot
        // 2 (128/256).
        int dirty = (composerImpl.changedInstance(books) ? 4 : 2) | changed | (composerImpl.changedInstance(onBack) ? 32 : 16) | (composerImpl.changedInstance(onSelect) ? 256 : 128);
        // Mask 147 keeps bit 0 and the middle bit of slots 0–2, and the result equals 146 only
        // when all three read unchanged (2|16|128 = 146). If books changed, 4|16|128 = 148 and 148
        // & 147 = 144, so the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ComposerEmpty empty = ComposerKt.empty;
            // rememberedValue reads the next slot in a fixed order, so the query slot must be read
            // before the filtered-list slot on every pass; reordering these blocks would hand each
            // one the other's value.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = States.mutableStateOf("");
                composerImpl.updateRememberedValue(remembered);
            }
            final State queryState = (MutableStateValue) remembered;
            String str = (String) queryState.getValue();
            boolean booksChanged = composerImpl.changed(books);
            // Passing the current query text to changed makes the cached list depend on the text
            // as well as on the book list.
            boolean invalid = composerImpl.changed(str) | booksChanged;
            Object filteredBooks = composerImpl.rememberedValue();
            if (invalid || filteredBooks == empty) {
                // The query is trimmed and lowercased with Locale.ROOT, and titles and authors are
                // lowercased the same way, so matching ignores case and surrounding spaces. For
                // example, " HOB " becomes "hob" and keeps a book titled "The Hobbit".
                String lowerCase = StringsKt.trim((String) queryState.getValue()).toString().toLowerCase(Locale.ROOT);
                if (lowerCase.length() == 0) {
                    // A blank query returns the caller's list object itself rather than a filtered
                    // copy.
                    filteredBooks = books;
                } else {
                    ArrayList arrayList = new ArrayList();
                    // Keep books whose title or author contains the query
                    for (Object obj : books) {
                        Book book = (Book) obj;
                        String lowerCase2 = book.getTitle().toLowerCase(Locale.ROOT);
                        // The false flag means contains does not ignore case on its own; case
                        // folding comes entirely from the lowercasing before it.
                        if (!StringsKt.contains(lowerCase2, lowerCase, false)) {
                            String lowerCase3 = book.getAuthor().toLowerCase(Locale.ROOT);
                            if (!StringsKt.contains(lowerCase3, lowerCase, false)) {
                                continue;
                            }
                        }
                        arrayList.add(obj);
                    }
                    filteredBooks = arrayList;
                }
                // The list is stored only when it was recomputed, so later passes with the same
                // query and books reuse it.
                composerImpl.updateRememberedValue(filteredBooks);
            }
            final java.util.List list = (java.util.List) filteredBooks;
            final ComposableLambda confirmButton = ComposableLambdas.composableLambda(1460648222, new ScreenLambda(8, onBack), composerImpl);
            // The dialog body receives the filtered list, the selection callback and the query
            // state object itself.
            final ComposableLambda text = ComposableLambdas.composableLambda(-435469255, new ComposeLambda(list, onSelect, queryState, 29), composerImpl);
            // (dirty >> 3) & 14 moves onBack's slot 1 bits (4–6) into slot 0 (bits 1–3), where
            // onBack sits as the first argument. 0x1b0030 marks slots 1, 5 and 6 (confirm button,
            // title and body) as static.
            AlertDialogs.alertDialog(onBack, confirmButton, null, null, null, BackgroundCoverCheck.bookSearchTitle, text, null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, (dirty >> 3) & 14 | 0x1b0030, 0, 16284);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a record is returned, the stored block re-runs this function with the same four
        // arguments so this scope can recompose on its own.
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord == null) {
            return;
        }
        scopeUpdateRecord.block = new ListSectionContent3(books, onBack, onSelect, changed);
    }

    /**
     * Renders the current-export section: a heading and intro, at most one message line, three
     * option cards, and a scope-options section whose content gets the scope, status and filter
     * values with their callbacks. Change bits are split across two masks because one int holds
     * only ten slots. onTextScopeChange and onShareStatus get no bits of their own.
     */
    public static final void ExportCenterContent(final UiState state, final ShareExportEntitlementState entitlement, final int scopeIndex, final java.util.List books, final int statusIndex, final boolean filterEnabled, final Function1 onTextScopeChange, final Function1 onShareStatus, final Function0 onExportFilteredCsv, final Function0 onImportCsv, final Function0 onShareReading, final Function0 onShareBookPdf, final Function1 onDialogChange, Composer composer, final int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(1157027592);
        int dirty = changed | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changed(entitlement) ? 32 : 16) | (composerImpl.changedInt(scopeIndex) ? 256 : 128) | (composerImpl.changedInstance(books) ? 2048 : 1024) | (composerImpl.changedInt(statusIndex) ? 16384 : 8192) | (composerImpl.changedBoolean(filterEnabled) ? 131072 : 65536) | (composerImpl.changedInstance(onExportFilteredCsv) ? 67108864 : 33554432) | (composerImpl.changedInstance(onImportCsv) ? 536870912 : 268435456);
        int dirty1 = (composerImpl.changedInstance(onShareReading) ? 4 : 2) | (!composerImpl.changedBoolean(true) ? 16 : 32) | (composerImpl.changedInstance(onShareBookPdf) ? 256 : 128) | (composerImpl.changedInstance(onDialogChange) ? 2048 : 1024);
        // 306783378 is the unchanged value 2 in each of slots 0–9, and 1170 is the same pattern
        // for slots 0–3 of dirty1. The body runs if either mask shows anything other than
        // all-unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378 || (dirty1 & 1171) != 1170)) {
            String strStringResource = AppHelpers.stringResource(R.string.export_center_current_question, composerImpl);
            ProvidableLocal typographyLocal = LocalTypography.local;
            TextStyle titleStyle = ((AppTypography) composerImpl.consume(typographyLocal)).titleStyle;
            TextComposables.text(strStringResource, null, 0L, 0L, null, FontWeight.headingWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131006);
            String strStringResource2 = AppHelpers.stringResource(R.string.export_center_current_intro, composerImpl);
            TextStyle bodyStyle = ((AppTypography) composerImpl.consume(typographyLocal)).bodyStyle;
            ProvidableLocal colorLocal = LocalColorScheme.local;
            TextComposables.text(strStringResource2, null, ((ColorScheme) composerImpl.consume(colorLocal)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
            String str = state.errorMessage;
            String str2 = state.statusMessage;
            boolean busy = state.busy;
            // An error message wins over a status message. When both are null, an empty replace
            // group keeps the group structure the same shape across passes.
            if (str != null) {
                composerImpl.startReplaceGroup(1897393489);
                String error = state.errorMessage;
                // The error text becomes the single format argument of the release error string.
                String strStringResourceWithArgs = AppHelpers.stringResourceWithArgs(R.string.release_export_error, new Object[]{error == null ? "" : error}, composerImpl);
                TextStyle errorStyle = ((AppTypography) composerImpl.consume(typographyLocal)).bodyStyle;
                TextComposables.text(strStringResourceWithArgs, null, ((ColorScheme) composerImpl.consume(colorLocal)).errorText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composerImpl, 0, 0, 131066);
                composerImpl.end(false);
            } else if (str2 != null) {
                composerImpl.startReplaceGroup(1897659128);
                TextStyle statusStyle = ((AppTypography) composerImpl.consume(typographyLocal)).bodyStyle;
                TextComposables.text(str2, null, ((ColorScheme) composerImpl.consume(colorLocal)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composerImpl, 0, 0, 131066);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1886542714);
                composerImpl.end(false);
            }
            // Library CSV availability comes from the entitlement. It chooses the subtitle
            // resource and the group key under which that string is read, and it is one input of
            // the cached click action.
            final boolean canUse = entitlement.canUse(ShareExportCapability.LIBRARY_CSV);
            final IconResource csvIcon = b5_2.y();
            final String strStringResource3 = AppHelpers.stringResource(R.string.release_export_csv_title, composerImpl);
            int groupKey;
            int subtitleRes;
            if (canUse) {
                groupKey = 1898096600;
                subtitleRes = R.string.backup_export_csv;
            } else {
                groupKey = 1898168582;
                subtitleRes = R.string.export_library_csv_share_pro_locked;
            }
            final String strStringResource4 = ComposeHelpers.groupedStringResource(composerImpl, groupKey, subtitleRes, composerImpl, false);
            // All three cards are disabled while the state reports busy.
            final boolean enabled = !busy;
            // Rebuild the click action when onImportCsv's slot 9 reads changed (bits 28–30 equal
            // 2^29), when onExportFilteredCsv's slot 8 reads changed (bits 24–26 equal 2^26), or
            // when canUse differs from the last pass.
            boolean invalid = (dirty & 0x70000000) == 536870912 | ((0xe000000 & dirty) == 67108864 | composerImpl.changedBoolean(canUse));
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == ComposerKt.empty) {
                remembered = new ClickAction(canUse, onExportFilteredCsv, onImportCsv);
                composerImpl.updateRememberedValue(remembered);
            }
            // Passing 0 as changed makes the card compare all of its arguments itself.
            ExportCenterOptionCard(csvIcon, strStringResource3, strStringResource4, enabled, (Function0) remembered, composerImpl, 0);
            composerImpl.startReplaceGroup(1898675928);
            // (dirty1 << 12) & 57344 moves onShareReading's slot 0 bits (1–3) to bits 13–15, the
            // card's onClick slot. The card compares its other arguments itself.
            ExportCenterOptionCard(androidx.camera.core.impl.utils.executor.i_2.t(), AppHelpers.stringResource(R.string.release_export_now_reading_title, composerImpl), AppHelpers.stringResource(R.string.release_export_now_reading_subtitle, composerImpl), enabled, onShareReading, composerImpl, (dirty1 << 12) & 57344);
            composerImpl.end(false);
            // A shift of 6 instead moves onShareBookPdf's slot 2 bits (7–9) into the same onClick
            // slot.
            ExportCenterOptionCard(ModifierFactory.pdfIcon(), AppHelpers.stringResource(R.string.export_pdf_book, composerImpl), AppHelpers.stringResource(R.string.release_export_book_pdf_subtitle, composerImpl), enabled, onShareBookPdf, composerImpl, (dirty1 << 6) & 57344);
            // 48 marks slot 1, the content lambda, as static. The lambda captures the state, the
            // dialog callback and the scope, filter, book and status values.
            ExportScopeOption.OptionSection(null, ComposableLambdas.composableLambda(880603929, new ExportDialogContent(state, onDialogChange, scopeIndex, onTextScopeChange, filterEnabled, books, onShareStatus, statusIndex), composerImpl), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord == null) {
            return;
        }
        scopeUpdateRecord.block = new ExportTask(state, entitlement, scopeIndex, books, statusIndex, filterEnabled, onTextScopeChange, onShareStatus, onExportFilteredCsv, onImportCsv, onShareReading, onShareBookPdf, onDialogChange, changed);
    }

    /**
     * Wraps one option so that it is marked disabled exactly when enabled is false. Its change
     * bits are remapped from this function's parameter order to the option's.
     */
    public static final void ExportCenterOptionCard(final IconResource icon, final String title, final String description, final boolean enabled, final Function0 onClick, Composer composer, final int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(593493124);
        int dirty = changed;
        // Each slot is computed only when the caller sent none of its three bits; bits the caller
        // did send are kept as given.
        if ((changed & 6) == 0) {
            dirty |= (composerImpl.changed(icon) ? 4 : 2) | dirty;
        }
        if ((changed & 48) == 0) {
            dirty |= (composerImpl.changed(title) ? 32 : 16) | dirty;
        }
        if ((changed & 384) == 0) {
            dirty |= (composerImpl.changed(description) ? 256 : 128) | dirty;
        }
        if ((changed & 3072) == 0) {
            dirty |= (composerImpl.changedBoolean(enabled) ? 2048 : 1024) | dirty;
        }
        if ((changed & 24576) == 0) {
            dirty |= (composerImpl.changedInstance(onClick) ? 16384 : 8192) | dirty;
        }
        // 9363 covers bit 0 plus the middle bit of slots 0–4, so the body can be skipped only when
        // all five arguments read unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            int shiftedRight = dirty >> 3;
            int shiftedLeft = dirty << 6;
            // The remap sends title and description (dirty bits 4–9, shifted right by 3) to slots
            // 0–1, and icon (bits 1–3, shifted left by 6) to slot 2. It sends onClick (bits 13–15,
            // shifted right by 3) to slot 3 and enabled (bits 10–12, shifted left by 6) to slot 5.
            ExportScopeOption.Option(title, description, icon, onClick, null, enabled, !enabled, false, null, null, composerImpl, shiftedRight & 0x1c00 | (shiftedRight & 0x7e | shiftedLeft & 0x380) | shiftedLeft & 0x70000, 912);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord == null) {
            return;
        }
        // The restart block re-runs the card with the same icon, texts, flag and callback.
        scopeUpdateRecord.block = new CalendarComposableLambda(icon, title, description, enabled, onClick, changed);
    }

    /**
     * Renders the general export menu: a heading, an intro, a spacer, four option rows that each
     * call one share callback, and a privacy note.
     */
    public static final void ExportCenterScreen(final Function0 onShareQuotes, final Function0 onShareNotes, final Function0 onShareStatistics, final Function0 onShareCurrentReading, Composer composer, final int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1671496066);
        int dirty = changed | (composerImpl.changedInstance(onShareQuotes) ? 4 : 2) | (composerImpl.changedInstance(onShareNotes) ? 32 : 16) | (composerImpl.changedInstance(onShareStatistics) ? 256 : 128) | (composerImpl.changedInstance(onShareCurrentReading) ? 2048 : 1024);
        // 1171 covers bit 0 and slots 0–3, so the body can be skipped only when all four callbacks
        // read unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            String strStringResource = AppHelpers.stringResource(R.string.export_center_question, composerImpl);
            ProvidableLocal typographyLocal = LocalTypography.local;
            TextStyle titleStyle = ((AppTypography) composerImpl.consume(typographyLocal)).titleStyle;
            FontWeight headingWeight = FontWeight.headingWeight;
            ProvidableLocal colorLocal = LocalColorScheme.local;
            TextComposables.text(strStringResource, null, ((ColorScheme) composerImpl.consume(colorLocal)).headlineColor, 0L, null, headingWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002);
            String strStringResource2 = AppHelpers.stringResource(R.string.export_center_intro, composerImpl);
            TextStyle bodyStyle = ((AppTypography) composerImpl.consume(typographyLocal)).bodyStyle;
            TextComposables.text(strStringResource2, null, ((ColorScheme) composerImpl.consume(colorLocal)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
            ModifierCompanion modifier = ModifierCompanion.instance;
            androidx.compose.foundation.layout.k_2.e(s2_2.g(modifier, 2), composerImpl);
            // Each row's onClick slot is bits 10–12 (0x1c00). A shift of 9 moves onShareQuotes
            // from slot 0, a shift of 6 moves onShareNotes from slot 1, a shift of 3 moves
            // onShareStatistics from slot 2, and onShareCurrentReading in slot 3 is already in
            // place.
            ExportOptionRow(EmptyStateIcons.quotes(), AppHelpers.stringResource(R.string.export_center_quotes_title, composerImpl), AppHelpers.stringResource(R.string.export_center_quotes_subtitle, composerImpl), onShareQuotes, composerImpl, (dirty << 9) & 0x1c00);
            ExportOptionRow(AudioQuoteIcons.notes(), AppHelpers.stringResource(R.string.export_center_notes_title, composerImpl), AppHelpers.stringResource(R.string.export_center_notes_subtitle, composerImpl), onShareNotes, composerImpl, (dirty << 6) & 0x1c00);
            ExportOptionRow(b5_2.y(), AppHelpers.stringResource(R.string.export_center_statistics_title, composerImpl), AppHelpers.stringResource(R.string.export_center_statistics_subtitle, composerImpl), onShareStatistics, composerImpl, (dirty << 3) & 0x1c00);
            ExportOptionRow(ReadingIcons.current(), AppHelpers.stringResource(R.string.export_center_current_title, composerImpl), AppHelpers.stringResource(R.string.export_center_current_subtitle, composerImpl), onShareCurrentReading, composerImpl, dirty & 0x1c00);
            String strStringResource5 = AppHelpers.stringResource(R.string.export_center_privacy_note, composerImpl);
            TextStyle smallStyle = ((AppTypography) composerImpl.consume(typographyLocal)).smallStyle;
            long noteColor = ((ColorScheme) composerImpl.consume(colorLocal)).secondaryText;
            TextComposables.text(strStringResource5, androidx.compose.foundation.layout.k_2.A(modifier, 0.0f, 4, 0.0f, 0.0f, 13), noteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composerImpl, 48, 0, 131064);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord == null) {
            return;
        }
        scopeUpdateRecord.block = new CalendarScreenContent(onShareQuotes, onShareNotes, onShareStatistics, onShareCurrentReading, changed, 29);
    }

    /**
     * Shows one option row with no enabled handling. Only title, description, icon and onClick
     * carry change bits to the option.
     */
    public static final void ExportOptionRow(final IconResource icon, final String title, final String description, final Function0 onClick, Composer composer, final int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(-17535431);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= (composerImpl.changed(icon) ? 4 : 2) | dirty;
        }
        if ((changed & 48) == 0) {
            dirty |= (composerImpl.changed(title) ? 32 : 16) | dirty;
        }
        if ((changed & 384) == 0) {
            dirty |= (composerImpl.changed(description) ? 256 : 128) | dirty;
        }
        if ((changed & 3072) == 0) {
            dirty |= (composerImpl.changedInstance(onClick) ? 2048 : 1024) | dirty;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // Title and description move from slots 1–2 to 0–1, icon moves from slot 0 to 2, and
            // onClick stays in slot 3 (bits 10–12).
            ExportScopeOption.Option(title, description, icon, onClick, null, false, false, false, null, null, composerImpl, ((dirty >> 3) & 0x7e) | ((dirty << 6) & 0x380) | (dirty & 0x1c00), 1008);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord == null) {
            return;
        }
        scopeUpdateRecord.block = new CalendarComposeLambdaWrapper(icon, title, description, onClick, changed, 15);
    }

    /**
     * Top-level export route. It turns the view model's state flow into Compose state, holds the
     * navigation destination, year selection and dialog flag, handles back presses, runs an effect
     * per event key, and passes everything to the scaffold body.
     */
    public static final void ExportCenterRoute(final ExportViewModel viewModel, final ShareExportEntitlementState entitlement, final Function0 onBack, final Function0 onOpenPro, final Function0 onShareFile, final Function0 onDismissShare, final Function0 onConsumeBookPdfEvent, Composer composer, final int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(-2027494899);
        int dirty = changed | (composerImpl.changedInstance(viewModel) ? 4 : 2) | (composerImpl.changed(entitlement) ? 32 : 16) | (composerImpl.changedInstance(onBack) ? 256 : 128) | (composerImpl.changedInstance(onOpenPro) ? 2048 : 1024) | (composerImpl.changedInstance(onShareFile) ? 16384 : 8192) | (composerImpl.changedInstance(onDismissShare) ? 131072 : 65536) | (composerImpl.changedBoolean(true) ? 1048576 : 524288) | (composerImpl.changedInstance(onConsumeBookPdfEvent) ? 8388608 : 4194304);
        // 4793490 is the unchanged value 2 in each of the eight slots 0–7.
        if (composerImpl.shouldExecute(dirty & 1, (4793491 & dirty) != 4793490)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            MutableStateValue collectedState = States.collectAsState(viewModel.state, composerImpl);
            // Slot 6 (bits 19–21) belongs to the constant true argument; 1048576 = 2^20 means it
            // reads changed, and the destination state is then recreated at HOME.
            int trueBit = dirty & 0x380000;
            boolean trueChanged = trueBit == 1048576;
            ComposerEmpty empty = ComposerKt.empty;
            Object remembered = composerImpl.rememberedValue();
            if (trueChanged || remembered == empty) {
                remembered = States.mutableStateOf(ExportDestination.HOME);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableStateValue destination = (MutableStateValue) remembered;
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Years from the current one back to 2022
            java.util.List years = kotlin.collections.p_2.P0(new IntRange(currentYear, 2022, -1));
            // The selected year is remembered with no key, so it starts at the year read on the
            // first pass and keeps any later choice across recompositions.
            Object rememberedYear = composerImpl.rememberedValue();
            if (rememberedYear == empty) {
                rememberedYear = new MutableIntStateImpl(currentYear);
                composerImpl.updateRememberedValue(rememberedYear);
            }
            MutableIntState selectedYear = (MutableIntState) rememberedYear;
            Object rememberedFlag = composerImpl.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = States.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedFlag);
            }
            MutableStateValue showDialog = (MutableStateValue) rememberedFlag;
            // The back action is rebuilt when slot 6 reads changed, when onDismissShare's slot 5
            // reads changed (bits 16–18 equal 2^17), or when the destination state object differs.
            boolean backInvalid = trueBit == 1048576 | composerImpl.changed(destination) | (dirty & 0x70000) == 131072;
            Object rememberedBack = composerImpl.rememberedValue();
            if (backInvalid || rememberedBack == empty) {
                rememberedBack = new DispatchingAction(6, onDismissShare, destination);
                composerImpl.updateRememberedValue(rememberedBack);
            }
            Function0 backAction = (Function0) rememberedBack;
            BackHandlers.backHandler(0, 1, backAction, composerImpl, false);
            // The effect restarts each time eventKey changes. Its lambda is rebuilt when the
            // collected state, the context or the view model changes, and it receives all three.
            Long eventKey = ((UiState) collectedState.getValue()).eventKey;
            boolean effectChanged = composerImpl.changed(collectedState) | composerImpl.changedInstance(context);
            int viewModelBits = dirty & 0xe;
            // A slot 0 value of 4 means the view model is known to have changed, so
            // changedInstance is not called.
            boolean effectInvalid = effectChanged | (viewModelBits == 4 || composerImpl.changedInstance(viewModel));
            Object rememberedEffect = composerImpl.rememberedValue();
            if (effectInvalid || rememberedEffect == empty) {
                rememberedEffect = new NavigationLambda(context, viewModel, collectedState, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            Effects.launchedEffect(eventKey, (Function2) rememberedEffect, composerImpl);
            // The picker is shown only while the state's showBookPicker is true. Its dismiss and
            // select callbacks are cached for as long as the view model stays the same.
            if (((UiState) collectedState.getValue()).showBookPicker) {
                composerImpl.startReplaceGroup(-973708182);
                java.util.List list = ((UiState) collectedState.getValue()).books;
                boolean dismissInvalid = viewModelBits == 4 || composerImpl.changedInstance(viewModel);
                Object rememberedDismiss = composerImpl.rememberedValue();
                if (dismissInvalid || rememberedDismiss == empty) {
                    rememberedDismiss = new TaskDispatcher(viewModel, 28);
                    composerImpl.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                boolean selectInvalid = viewModelBits == 4 || composerImpl.changedInstance(viewModel);
                Object rememberedSelect = composerImpl.rememberedValue();
                if (selectInvalid || rememberedSelect == empty) {
                    rememberedSelect = new androidx.compose.foundation.layout.y0_2(viewModel, 19);
                    composerImpl.updateRememberedValue(rememberedSelect);
                }
                // Passing 0 as changed lets the dialog compute its own change bits.
                BookSearchList(0, list, onDismiss, (Function1) rememberedSelect, composerImpl);
            } else {
                // Both branches open a replace group, so the single end below closes whichever one
                // was started.
                composerImpl.startReplaceGroup(-978976043);
            }
            composerImpl.end(false);
            androidx.compose.foundation.layout.s0_2 insets = new androidx.compose.foundation.layout.s0_2(0);
            // 805306416 marks slots 1 and 9, the two lambdas, as static. The body lambda captures
            // the callbacks, the destination, the year list and selected year, the dialog flag and
            // the collected state.
            Scaffold.scaffold(null, ComposableLambdas.composableLambda(1600111305, new ScreenLambda(9, backAction), composerImpl), null, null, null, 0, 0L, 0L, insets,
                    ComposableLambdas.composableLambda(-1946916578, new ExportCenterBody(onBack, onOpenPro, onShareFile, destination, entitlement, years, currentYear, viewModel, onConsumeBookPdfEvent, collectedState, selectedYear, showDialog), composerImpl),
                    composerImpl, 805306416, 253);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord == null) {
            return;
        }
        scopeUpdateRecord.block = new CalendarScreenContent2(viewModel, entitlement, onBack, onOpenPro, onShareFile, onDismissShare, onConsumeBookPdfEvent, changed);
    }
}
