/*
 * Holds three composable render functions for the book diary: a quote card button, the book detail
 * screen and a themed quote header. Each opens a restart group and ORs per-parameter change flags
 * into $dirty. It skips its body when the composer allows, and on exit registers a block built
 * from the same arguments for restarts. renderBookDetail collects the book, its quotes and its
 * voice notes from the DAO as state, and keeps the screen's toggles in remembered state. It then
 * derives counts and a filtered, sorted quote list and passes them to three lambdas given to
 * Scaffold.scaffold.
 */
package app.firefly.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import borders.Borders;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.Quote;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarTimedAction;
import com.zalnelor.fireflybookdiary.ui.calendar.ComposeLambdaWrapper;
import core.UnitValue;
import errors.Unreachable;
import flows.ValueFlow;
import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import graphics.ColorUtils;
import lambdas.ComposableLambdas;
import app.material.AppButton;
import material.ButtonStyle;
import app.material.LocalColorScheme;
import material.Scaffold;
import material.ThemeColors;
import modifiers.ModifierCompanion;
import modifiers.UiModifier;
import runtime.ActiveComposer;
import runtime.ComposerApi;
import app.compose.ComposerEmpty;
import runtime.Effects;
import runtime.EmptyMarker;
import runtime.LocalKey;
import app.compose.MutableStateValue;
import runtime.RuntimeHelpers;
import app.compose.ScopeUpdateRecord;
import shapes.CornerShape;
import shapes.CornerShapes;
import strokes.OutlineStroke;
import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BookDiaryComposables {

    /**
     * Each checked parameter adds one of two bits to $dirty: the higher bit when the composer sees
     * a changed value, the lower one when it does not. Only title, compact, onDismiss, dao,
     * padding, eyebrow and maxRows are checked here.
     */
    public static final void renderQuoteCard(
            String title, OneArgFunction author, boolean compact, NoArgFunction viewModel, boolean onDismiss, NoArgFunction onSelectBook, int dao, int padding, int eyebrow, String maxRows, ComposerApi $composer, int $changed
    ) {
        ActiveComposer composer = $composer.startRestartGroup(1920235478);
        int $dirty = $changed;
        $dirty |= composer.changed(title) ? 4 : 2;
        $dirty |= composer.changed(compact) ? 256 : 128;
        $dirty |= composer.changed(onDismiss) ? 16384 : 8192;
        $dirty |= composer.changed(dao) ? 1048576 : 524288;
        $dirty |= composer.changed(padding) ? 8388608 : 4194304;
        $dirty |= composer.changed(eyebrow) ? 67108864 : 33554432;
        $dirty |= composer.changed(maxRows) ? 536870912 : 268435456;
        // The mask tests all flag pairs at once, so a single changed checked argument makes
        // shouldExecute run the body instead of skipping to the group end.
        if (!composer.shouldExecute($dirty & 1, ($dirty & 306783379) != 306783378)) {
            composer.skipToGroupEnd();
        } else {
            // The card is a full-width button with corners of 28. It is filled with the theme's
            // muted color at 0.34 alpha and outlined with a width-1 stroke of primary at 0.14
            // alpha, and its content is AwardActionsContent built from the same arguments.
            UiModifier quoteMod = androidx.compose.foundation.layout.s2_2.e(ModifierCompanion.INSTANCE, 1.0F
            );
            CornerShape quoteShape = CornerShapes.rounded(28);
            LocalKey colorKey = LocalColorScheme.key;
            AppButton.button(quoteMod, quoteShape, AppButton.buttonColors(ColorUtils.withAlpha(
                    0.34F, ((ThemeColors) composer.consume(colorKey)).muted
            ), 0L, composer, 0, 14), null, Borders.stroke(1, ColorUtils.withAlpha(
                    0.14F, ((ThemeColors) composer.consume(colorKey)).primary
            )), ComposableLambdas.composableLambda(-1067409336, new
                    AwardActionsContent(title, author, maxRows, eyebrow, compact, viewModel, onDismiss, onSelectBook, dao, padding), composer), composer, 196614, 8);
        }
        // When a restart scope comes back, its block is set to TextFieldContent holding the
        // original arguments and $changed, so a restart repeats this call.
        ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TextFieldContent(title, author, compact, viewModel, onDismiss, onSelectBook, dao, padding, eyebrow, maxRows, $changed);
        }
    }

    /**
     * viewModel must be non-null on entry, because its bookDao is read before the restart group
     * opens.
     */
    public static final void renderBookDetail(int bookId, BookViewModel viewModel, NoArgFunction onBack, TwoArgFunction onEdit, OneArgFunction onNominateForAward, ComposerApi $composer, int $changed
    ) {
        BookDao dao = viewModel.bookDao;
        ActiveComposer composer = $composer.startRestartGroup(-427268367);
        int $dirty = $changed;
        $dirty |= composer.changed(bookId) ? 4 : 2;
        $dirty |= composer.changedInstance(viewModel) ? 32 : 16;
        $dirty |= composer.changedInstance(onBack) ? 256 : 128;
        $dirty |= composer.changedInstance(onEdit) ? 2048 : 1024;
        $dirty |= composer.changedInstance(onNominateForAward) ? 16384 : 8192;
        if (!composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
            composer.skipToGroupEnd();
        } else {
            // The book state starts at null, and the quote and voice-note states start from w_2.a
            // until their flows emit.
            MutableStateValue bookFlow = RuntimeHelpers.collectAsState(dao.observeBook(bookId), null, null, composer, 48, 2
            );
            ValueFlow<List<Quote>> quotesForBook = dao.getQuotesForBook(bookId);
            kotlin.collections.w_2 emptyList = kotlin.collections.w_2.a;
            MutableStateValue quotesFlow = RuntimeHelpers.collectAsState(quotesForBook, emptyList, null, composer, 48, 2
            );
            MutableStateValue notesFlow = RuntimeHelpers.collectAsState(dao.getVoiceNotes(bookId), emptyList, null, composer, 48, 2
            );
            Context ctx = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
            // Remembered values are matched by their position in the composition, so the six slots
            // query, favoritesOnly, quotesOnly, sortOrder, searchExpanded and imagePreviewPath
            // must be read in this order on every pass. Each one is created only while its slot
            // still holds the empty marker.
            Object it = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.MARKER;
            if (it == empty) {
                it = RuntimeHelpers.mutableStateOf("");
                composer.updateRememberedValue(it);
            }
            MutableStateValue query = (MutableStateValue) it;
            it = composer.rememberedValue();
            if (it == empty) {
                it = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(it);
            }
            MutableStateValue favoritesOnly = (MutableStateValue) it;
            it = composer.rememberedValue();
            if (it == empty) {
                it = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(it);
            }
            MutableStateValue quotesOnly = (MutableStateValue) it;
            it = composer.rememberedValue();
            if (it == empty) {
                it = RuntimeHelpers.mutableStateOf(SortOrder.NEWEST);
                composer.updateRememberedValue(it);
            }
            MutableStateValue sortOrder = (MutableStateValue) it;
            it = composer.rememberedValue();
            if (it == empty) {
                it = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(it);
            }
            MutableStateValue searchExpanded = (MutableStateValue) it;
            it = composer.rememberedValue();
            if (it == empty) {
                it = RuntimeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(it);
            }
            MutableStateValue imagePreviewPath = (MutableStateValue) it;
            // The effect block is rebuilt when the view model or the context instance changes,
            // while the launched effect itself is keyed on the constant unit value.
            boolean effectChanged = composer.changedInstance(viewModel) | composer.changedInstance(ctx);
            it = composer.rememberedValue();
            if (effectChanged || it == empty) {
                it = new ViewModelContextTask(2, ctx, viewModel, null);
                composer.updateRememberedValue(it);
            }

            TwoArgFunction content2 = (TwoArgFunction) it;
            UnitValue unit = UnitValue.INSTANCE;

            Effects.launchedEffect(unit, content2, composer);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            it = composer.rememberedValue();
            if (viewModelChanged || it == empty) {
                // ViewModelDisposer is likewise remembered per view model instance and handed to a
                // disposable effect keyed on unit.
                it = new ViewModelDisposer(viewModel, 2);
                composer.updateRememberedValue(it);
            }
            Effects.disposableEffect(unit, (OneArgFunction) it, composer
            );
            String searchQuery = kotlin.text.o_2.z0(((String) query.getValue())).toString();

            // The count is rebuilt only when the quote list changes and counts each quote whose
            // isFavorite is true; for example, three quotes with two favorites give 2.
            boolean favoriteCountInvalid = composer.changed((List) quotesFlow.getValue());
            it = composer.rememberedValue();
            if (favoriteCountInvalid || it == empty) {
                List quotes = (List) quotesFlow.getValue();
                int count;
                if (quotes != null && quotes.isEmpty()) {
                    count = 0;
                } else {
                    Iterator iterator = quotes.iterator();
                    count = 0;
                    while (iterator.hasNext()) {
                        if (((Quote) iterator.next()).isFavorite() && ++count < 0) {
                            android.support.v4.media.session.h_2.R();
                            throw null;
                        }
                    }
                }
                it = count;
                composer.updateRememberedValue(it);
            }
            int favoriteQuoteCount = ((Number) it).intValue();

            // This count is also keyed on the quote list and counts quotes with a non-null note
            // for which o_2.h0 returns false.
            boolean noteCountInvalid = composer.changed((List) quotesFlow.getValue());
            it = composer.rememberedValue();
            if (noteCountInvalid || it == empty) {
                List quotes = (List) quotesFlow.getValue();
                int count;
                if (quotes != null && quotes.isEmpty()) {
                    count = 0;
                } else {
                    Iterator iterator = quotes.iterator();
                    count = 0;
                    while (iterator.hasNext()) {
                        String note = ((Quote) iterator.next()).getNote();
                        if (note != null && !kotlin.text.o_2.h0(note) && ++count < 0) {
                            android.support.v4.media.session.h_2.R();
                            throw null;
                        }
                    }
                }
                it = count;
                composer.updateRememberedValue(it);
            }
            int noteQuoteCount = ((Number) it).intValue();

            List currentQuotes = (List) quotesFlow.getValue();
            boolean favoritesValue = (Boolean) favoritesOnly.getValue();
            boolean quotesOnlyValue = (Boolean) quotesOnly.getValue();
            SortOrder currentOrder = (SortOrder) sortOrder.getValue();
            // The filtered list is rebuilt when the quote list, the search text, either toggle or
            // the sort order's ordinal changes; otherwise the remembered list is reused.
            boolean inputsChanged = composer.changed(currentQuotes) | composer.changed(searchQuery);
            boolean filtersChanged = composer.changed(favoritesValue) | inputsChanged | composer.changed(quotesOnlyValue) | composer.changed(currentOrder.ordinal());
            it = composer.rememberedValue();
            if (filtersChanged || it == empty) {
                // Keep quotes whose text, note or page contains the search text, then apply the toggles and sort
                Iterable allQuotes = (List) quotesFlow.getValue();
                ArrayList searched = new ArrayList<>();
                quoteLoop:
                for (Object element : allQuotes) {
                    Quote quote = (Quote) element;
                    // When o_2.h0 is true for the search text, the quote is kept without any
                    // matching; otherwise its fields are scanned.
                    if (!kotlin.text.o_2.h0(searchQuery)) {
                        String text = quote.getText();
                        String note = quote.getNote();
                        Integer page = quote.getPage();
                        ArrayList fields = kotlin.collections.m_2.P(new String[]{text, note,
                                page != null ? page.toString() : null});
                        if (fields.isEmpty()) {
                            continue;
                        }
                        int fieldCount = fields.size();
                        int fieldIndex = 0;
                        String field;
                        // Each pass takes the next field. The first field that passes W against
                        // the search text (third argument true) ends the loop and keeps the quote,
                        // and if every field fails, the labelled continue drops the quote.
                        do {
                            if (fieldIndex >= fieldCount) {
                                continue quoteLoop;
                            }
                            Object value = fields.get(fieldIndex);
                            fieldIndex++;
                            field = (String) value;
                        } while (!kotlin.text.o_2.W(field, searchQuery, true));
                    }
                    searched.add(element);
                }
                ArrayList favoritesFiltered = new ArrayList<>();
                int size = searched.size();
                int index = 0;
                while (index < size) {
                    Object element = searched.get(index);
                    index++;
                    Quote quote = (Quote) element;
                    // With favoritesOnly on, non-favorite quotes are dropped; for example, three
                    // searched quotes with one favorite leave one.
                    if ((Boolean) favoritesOnly.getValue() && !quote.isFavorite()) {
                        continue;
                    }
                    favoritesFiltered.add(element);
                }
                ArrayList selectedQuotes = new ArrayList<>();
                int size1 = favoritesFiltered.size();
                int index1 = 0;
                while (index1 < size1) {
                    Object element = favoritesFiltered.get(index1);
                    index1++;
                    Quote quote = (Quote) element;
                    // With quotesOnly on, only quotes with a non-null note for which o_2.h0 is
                    // false stay. Both toggles apply in turn, so a kept quote must pass each of
                    // them.
                    if ((Boolean) quotesOnly.getValue()) {
                        String note = quote.getNote();
                        if (note == null || kotlin.text.o_2.h0(note)) {
                            continue;
                        }
                    }
                    selectedQuotes.add(element);
                }
                // Ordinal 0 sorts with ItemComparator(17) and ordinal 1 with ItemComparator(16).
                // Any other ordinal calls Unreachable.fail and returns before anything is
                // remembered or drawn.
                int ordinal = ((SortOrder) sortOrder.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Unreachable.fail();
                        return;
                    }
                    it = kotlin.collections.p_2.I0(new ItemComparator(16), selectedQuotes);
                } else {
                    it = kotlin.collections.p_2.I0(new ItemComparator(17), selectedQuotes);
                }
                composer.updateRememberedValue(it);
            }
            List sortedQuotes = (List) it;

            androidx.compose.foundation.layout.s0_2 insets = new androidx.compose.foundation.layout.s0_2(0);
            long containerColor = ColorUtils.CONTAINER_COLOR;
            // The first lambda, BookSectionsContent, gets the book, the back action and the
            // search-expanded and sort states. RatingStarsContent gets the book id and the
            // nominate callback. BookFormSection gets all derived values, the callbacks and the
            // remaining remembered states, so all three read and write the same state objects as
            // this function.
            Scaffold.scaffold(null, ComposableLambdas.composableLambda(1776883893, new BookSectionsContent(bookFlow, onBack, searchExpanded, sortOrder), composer), null, null, ComposableLambdas.composableLambda(-348212104, new RatingStarsContent(bookId, 3, onNominateForAward), composer), 0, containerColor, 0L, insets, ComposableLambdas.composableLambda(-119114944, new BookFormSection(bookFlow, quotesFlow, notesFlow, favoriteQuoteCount, noteQuoteCount, sortedQuotes, searchQuery, onNominateForAward, bookId, viewModel, onEdit, query, favoritesOnly, quotesOnly, imagePreviewPath), composer), composer, 806903856, 173);
        }
        ScopeUpdateRecord recordScope = composer.endRestartGroup();
        if (recordScope != null) {
            // The restart block is a ComposeLambdaWrapper holding the same five arguments and
            // $changed.
            recordScope.block = new ComposeLambdaWrapper(bookId, viewModel, onBack, onEdit, onNominateForAward, $changed);
        }
    }

    public static final void renderQuoteHeader(int $changed, UiModifier modifier, String tag, String subtitle, ComposerApi $composer
    ) {
        ActiveComposer composer = $composer.startRestartGroup(515892884);
        int $dirty = $changed;
        // Change flags cover tag, subtitle and the quotes drawable id.
        $dirty |= composer.changed(tag) ? 4 : 2;
        $dirty |= composer.changed(subtitle) ? 32 : 16;
        $dirty |= composer.changed(R.drawable.ic_firefly_quotes) ? 256 : 128;
        $dirty |= 0xc00;
        UiModifier modifier2;
        if (!composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            ThemeColors colorScheme = ((ThemeColors) composer.consume(LocalColorScheme.key));
            // The LUMI_FOREST style changes every visual choice below. It gives corners of 34
            // instead of 32 and an accent fill at 0.76 alpha instead of primary. It also gives a
            // 1.2 border in accentAlt at 0.3 alpha instead of a width-1 border in secondary at
            // 0.16.
            boolean isLumi = composer.consume(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier fillWidth = androidx.compose.foundation.layout.s2_2.e(companion, 1.0F
            );
            CornerShape shape = CornerShapes.rounded(isLumi ? (float) 34 : 32);
            ButtonStyle buttonColors = AppButton.buttonColors(isLumi ? ColorUtils.withAlpha(0.76F, colorScheme.accent) : colorScheme.primary, 0L, composer, 0, 14);
            float borderWidth = isLumi ? (float) 1.2 : 1;
            long borderColor;
            float borderAlpha;
            if (isLumi) {
                borderColor = colorScheme.accentAlt;
                borderAlpha = 0.3F;
            } else {
                borderColor = colorScheme.secondary;
                borderAlpha = 0.16F;
            }
            OutlineStroke border = Borders.stroke(borderWidth, ColorUtils.withAlpha(borderAlpha, borderColor));
            // SubtitledBanner receives the theme flag, the color scheme, the tag and the subtitle
            // to draw inside the button.
            AppButton.button(fillWidth, shape, buttonColors, AppButton.buttonSize(62, 0), border, ComposableLambdas.composableLambda(-1570931962, new SubtitledBanner(isLumi, colorScheme, tag, subtitle, 3), composer), composer, 196608, 0);
            // The restart block gets the caller's modifier when the body was skipped and the
            // companion when it ran.
            modifier2 = companion;
        }
        ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is a CalendarTimedAction built from the tag, the subtitle, the
            // chosen modifier and $changed.
            endRestartGroup.block = new CalendarTimedAction(tag, subtitle, modifier2, $changed, 6);
        }
    }
}
