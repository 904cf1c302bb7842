/*
 * Builds the monthly reading-summary share screen in Compose. It turns a month snapshot into
 * localized labels and values, then packs them with a three-layer portrait card layout into a
 * QuoteData. Helpers that depend on the Android Context (collage renderer, bitmap source, export
 * writer, file storage) and five mutable states are remembered across recompositions. They are
 * passed both to the bitmap-loading effect and to MonthlyShareScaffoldContent, the scaffold body.
 * While the dialog state is set, an AppButton dialog is added whose confirm content is built from
 * onExport. The restart block re-invokes the function with the same arguments.
 */
package app.summary;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.ComposeRunner;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.ComposerKt;
import app.compose.Composer;
import app.compose.EqualityPolicy;
import app.compose.MutableStateValue;
import app.compose.ScopeUpdateRecord;
import app.coroutines.CoroutineScope;
import app.files.ExportFileWriter;
import app.files.FileStorage;
import app.firefly.ui.ScreenLambda2;
import app.firefly.ui.StateSetterAction;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.lambdas.ComposableLambdas;
import app.material.AppButton;
import app.material.DismissButtonContent;
import app.material.ScreenScaffold;
import app.render.BitmapSource;
import app.resources.AppHelpers;
import app.sharecard.AspectRatio;
import app.sharecard.QuoteAsset;
import app.sharecard.QuoteData;
import app.sharecard.ShareCardRect;
import app.sharecard.ShareLayerKind;
import app.stats.ui.LoadBitmapCoroutine;
import app.stats.ui.SummaryScreenContent;
import app.stats.ui.ToggleStateAction;
import app.strings.KeyBuilder;
import app.text.Icons;
import app.ui.GroupedResources;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryNamedHighlight;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;

import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;

public abstract class MonthlyShareScreenKt {
    /**
     * changedFlags packs three bits per parameter in parameter order: mask 6 for snapshot, then
     * 48, 384 and 3072 for the next three. A parameter is compared here only when its slot is
     * still zero.
     */
    public static final void MonthlyShareScreen(ReadingSummarySnapshot snapshot, ShareExportEntitlementState entitlementState, Function0 onExport, Function0 onClose, Composer composer, int changedFlags) {
        int dirty;
        ComposerImpl composerImpl = composer.startRestartGroup(772086405);
        if ((changedFlags & 6) == 0) {
            // A changed argument adds its slot's changed bit (4, 32, 256, 2048) and an unchanged
            // one adds the same bit (2, 16, 128, 1024). entitlementState is compared by instance,
            // the others with changed().
            dirty = (composerImpl.changed(snapshot) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changedInstance(entitlementState) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composerImpl.changed(onExport) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composerImpl.changed(onClose) ? 2048 : 1024;
        }
        // Mask 1171 selects bit 0 plus the low marker bits of all four slots. The test is false
        // only when every slot reads unchanged and bit 0 is clear (1170), and the else branch then
        // skips to the group end.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // Remembered slots are read back in the order they were written. Every
            // rememberedValue/updateRememberedValue pair below must keep the same order and count
            // across recompositions, or values would come from the wrong slot.
            Object rememberedScope = composerImpl.rememberedValue();
            EqualityPolicy empty = ComposerEmpty.EMPTY;
            Object coroutineScopeValue;
            if (rememberedScope == empty) {
                coroutineScopeValue = CommonHelpers.createInterceptor(composerImpl.applyCoroutineContext(), composerImpl);
            } else {
                coroutineScopeValue = rememberedScope;
            }
            CoroutineScope coroutineScope = (CoroutineScope) coroutineScopeValue;
            // The renderer is rebuilt whenever the Context instance changes, and the bitmap source
            // is rebuilt whenever the renderer instance changes, so a new Context cascades into
            // both.
            boolean contextChanged = composerImpl.changedInstance(context);
            Object rememberedRenderer = composerImpl.rememberedValue();
            if (contextChanged || rememberedRenderer == empty) {
                rememberedRenderer = new ReadingSummaryCollageRenderer(context);
                composerImpl.updateRememberedValue(rememberedRenderer);
            }
            ReadingSummaryCollageRenderer readingSummaryCollageRenderer = (ReadingSummaryCollageRenderer) rememberedRenderer;
            boolean rendererChanged = composerImpl.changedInstance(readingSummaryCollageRenderer);
            Object rememberedBitmapSource = composerImpl.rememberedValue();
            if (rendererChanged || rememberedBitmapSource == empty) {
                rememberedBitmapSource = new BitmapSource(readingSummaryCollageRenderer);
                composerImpl.updateRememberedValue(rememberedBitmapSource);
            }
            BitmapSource bitmapSource = (BitmapSource) rememberedBitmapSource;
            // The export writer and the file storage are each keyed on the same Context check,
            // each in its own slot.
            boolean contextChangedForWriter = composerImpl.changedInstance(context);
            Object rememberedWriter = composerImpl.rememberedValue();
            if (contextChangedForWriter || rememberedWriter == empty) {
                rememberedWriter = new ExportFileWriter(context);
                composerImpl.updateRememberedValue(rememberedWriter);
            }
            ExportFileWriter exportFileWriter = (ExportFileWriter) rememberedWriter;
            boolean contextChangedForStorage = composerImpl.changedInstance(context);
            Object rememberedStorage = composerImpl.rememberedValue();
            if (contextChangedForStorage || rememberedStorage == empty) {
                rememberedStorage = new FileStorage(context);
                composerImpl.updateRememberedValue(rememberedStorage);
            }
            FileStorage fileStorage = (FileStorage) rememberedStorage;
            ReadingSummaryPeriod period = snapshot.getPeriod();
            // The cast requires the snapshot's period to be a Month; any other period throws
            // ClassCastException here.
            ReadingSummaryPeriod.Month month = (ReadingSummaryPeriod.Month) period;
            Locale locale = Locale.getDefault();
            String displayName = month.asYearMonth().getMonth().getDisplayName(TextStyle.FULL_STANDALONE, locale);
            // Standalone month names start in lower case in some locales, so the first character
            // is titlecased with the default locale and the rest kept. An empty name is left as it
            // is.
            if (displayName.length() > 0) {
                char firstChar = displayName.charAt(0);
                String firstLetter;
                if (Character.isLowerCase(firstChar)) {
                    firstLetter = Icons.titlecase(firstChar, locale);
                } else {
                    firstLetter = String.valueOf(firstChar);
                }
                displayName = firstLetter + displayName.substring(1);
            }
            // heroTitle is the capitalised month name, a space and the year; the same string is
            // also passed to the scaffold content.
            String heroTitle = displayName + " " + month.getYear();
            String badge;
            // Each lifecycle maps to its own badge string under a distinct group key. The default
            // branch throws if a value outside these three arrives.
            switch (snapshot.getLifecycle()) {
                case IN_PROGRESS:
                    badge = GroupedResources.groupedString(composerImpl, -1054272417, R.string.monthly_summary_in_progress_badge, composerImpl, false);
                    break;
                case PREVIEW:
                    badge = GroupedResources.groupedString(composerImpl, -1054269157, R.string.monthly_summary_preview_badge, composerImpl, false);
                    break;
                case FINAL:
                    badge = GroupedResources.groupedString(composerImpl, -1054266087, R.string.monthly_summary_final_badge, composerImpl, false);
                    break;
                default:
                    throw GroupedResources.noBranchMatched(composerImpl, -1054274544, false);
            }
            Integer minutes = (Integer) snapshot.getReadingMinutes().getValue();
            String timeValue;
            // Replace groups with different keys for the null and non-null branches keep the slot
            // table aligned when minutes switch between null and a value.
            if (minutes == null) {
                composerImpl.startReplaceGroup(1677600590);
                composerImpl.end(false);
                timeValue = null;
            } else {
                composerImpl.startReplaceGroup(1677600591);
                // Minutes are split into whole hours and the remainder for the format string: 135
                // minutes gives arguments 2 and 15.
                timeValue = AppHelpers.stringResourceWithArgs(R.string.monthly_summary_time_value, new Object[]{Integer.valueOf(minutes.intValue() / 60), Integer.valueOf(minutes.intValue() % 60)}, composerImpl);
                composerImpl.end(false);
            }
            // pagesValue starts as an em dash and is overwritten only when a page count exists; a
            // missing time gets the same placeholder.
            String pagesValue = "\u2014";
            if (timeValue == null) {
                timeValue = "\u2014";
            }
            Float rating = (Float) snapshot.getAverageRating().getValue();
            // The average rating is formatted to one decimal in the default locale, e.g. 3.84
            // becomes "3.8", or "3,8" where the decimal separator is a comma. A null rating shows
            // the em dash.
            String ratingValue = rating != null
                    ? String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(rating.floatValue())}, 1))
                    : "\u2014";
            // When no highlight is returned or its name is null, topGenreLine stays null rather
            // than getting a placeholder, unlike the metric values.
            ReadingSummaryNamedHighlight readingSummaryNamedHighlight = (ReadingSummaryNamedHighlight) kotlin.collections.p_2.o0(snapshot.getTopGenres());
            String name = readingSummaryNamedHighlight != null ? readingSummaryNamedHighlight.getName() : null;
            String topGenreLine;
            if (name == null) {
                composerImpl.startReplaceGroup(1677905568);
                composerImpl.end(false);
                topGenreLine = null;
            } else {
                composerImpl.startReplaceGroup(1677905569);
                topGenreLine = AppHelpers.stringResourceWithArgs(R.string.monthly_summary_share_top_genre, new Object[]{name}, composerImpl);
                composerImpl.end(false);
            }
            String brand = AppHelpers.stringResource(R.string.monthly_summary_share_brand, composerImpl);
            String heading = AppHelpers.stringResource(R.string.monthly_summary_share_heading, composerImpl);
            String booksLabel = AppHelpers.stringResource(R.string.monthly_summary_metric_books, composerImpl);
            String pagesLabel = AppHelpers.stringResource(R.string.monthly_summary_metric_pages, composerImpl);
            String timeLabel = AppHelpers.stringResource(R.string.monthly_summary_metric_time, composerImpl);
            String ratingLabel = AppHelpers.stringResource(R.string.monthly_summary_metric_rating, composerImpl);
            Integer completedBooks = (Integer) snapshot.getCompletedBooks().getValue();
            String booksValue;
            // A missing completed-book count shows as "0", whereas missing pages, time and rating
            // show an em dash.
            if (completedBooks == null || (booksValue = completedBooks.toString()) == null) {
                booksValue = "0";
            }
            Integer pagesRead = (Integer) snapshot.getPagesRead().getValue();
            if (pagesRead != null) {
                String pagesText = pagesRead.toString();
                if (pagesText != null) {
                    pagesValue = pagesText;
                }
            }
            String coversTitle = AppHelpers.stringResource(R.string.monthly_summary_covers_title, composerImpl);
            // All display strings are gathered into one content object, and the share card data
            // below is rebuilt whenever that instance changes.
            MonthlySummaryShareContent monthlySummaryShareContent = new MonthlySummaryShareContent(snapshot, brand, heading, heroTitle, badge, booksLabel, pagesLabel, timeLabel, ratingLabel, booksValue, pagesValue, timeValue, ratingValue, coversTitle, topGenreLine, AppHelpers.stringResource(R.string.monthly_summary_share_footer, composerImpl));
            boolean contentChanged = composerImpl.changedInstance(monthlySummaryShareContent);
            Object rememberedQuoteData = composerImpl.rememberedValue();
            if (contentChanged || rememberedQuoteData == empty) {
                // The card key combines the period's year and the snapshot's hash code. The three
                // layers carry order values 0, 1 and 2 with ShareCardRect values 0/0/1/1 for
                // background, 0.06/0.05/0.94/0.91 for statistics and 0.06/0.92/0.94/0.98 for
                // footer.
                rememberedQuoteData = new QuoteData(KeyBuilder.build("monthly_summary_", snapshot.getPeriod().getYear(), snapshot.hashCode(), "_"), AspectRatio.PORTRAIT, SummaryCardSizes.portraitCardSize, monthlySummaryShareContent, android.support.v4.media.session.h_2.J(new QuoteAsset[]{new QuoteAsset("background", ShareLayerKind.BACKGROUND, new ShareCardRect(0.0f, 0.0f, 1.0f, 1.0f), 0, false, null, 240), new QuoteAsset("summary", ShareLayerKind.STATISTICS, new ShareCardRect(0.06f, 0.05f, 0.94f, 0.91f), 1, false, "monthly_summary", 176), new QuoteAsset("footer", ShareLayerKind.FOOTER, new ShareCardRect(0.06f, 0.92f, 0.94f, 0.98f), 2, false, "firefly_branding", 176)}));
                composerImpl.updateRememberedValue(rememberedQuoteData);
            }
            QuoteData quoteData = (QuoteData) rememberedQuoteData;
            // Initial states are no bitmap, loading true, error false, busy false and dialog
            // hidden; each is created once and survives recomposition.
            Object rememberedBitmapState = composerImpl.rememberedValue();
            if (rememberedBitmapState == empty) {
                rememberedBitmapState = ComposerKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedBitmapState);
            }
            MutableStateValue bitmapState = (MutableStateValue) rememberedBitmapState;
            Object rememberedLoadingState = composerImpl.rememberedValue();
            if (rememberedLoadingState == empty) {
                rememberedLoadingState = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(rememberedLoadingState);
            }
            MutableStateValue loadingState = (MutableStateValue) rememberedLoadingState;
            Object rememberedErrorState = composerImpl.rememberedValue();
            if (rememberedErrorState == empty) {
                rememberedErrorState = ComposerKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedErrorState);
            }
            MutableStateValue errorState = (MutableStateValue) rememberedErrorState;
            Object rememberedBusyState = composerImpl.rememberedValue();
            if (rememberedBusyState == empty) {
                rememberedBusyState = ComposerKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedBusyState);
            }
            MutableStateValue busyState = (MutableStateValue) rememberedBusyState;
            Object rememberedDialogState = composerImpl.rememberedValue();
            if (rememberedDialogState == empty) {
                rememberedDialogState = ComposerKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedDialogState);
            }
            MutableStateValue dialogVisibleState = (MutableStateValue) rememberedDialogState;
            // The loader is rebuilt if either the bitmap source or the card data changed. The
            // non-short-circuit | makes both changed() calls run, so each records its comparison
            // value in its slot.
            boolean loaderChanged = composerImpl.changed(bitmapSource) | composerImpl.changed(quoteData);
            Object rememberedLoader = composerImpl.rememberedValue();
            if (loaderChanged || rememberedLoader == empty) {
                LoadBitmapCoroutine loadBitmapCoroutine = new LoadBitmapCoroutine(loadingState, errorState, bitmapState, bitmapSource, quoteData, null, 1);
                composerImpl.updateRememberedValue(loadBitmapCoroutine);
                rememberedLoader = loadBitmapCoroutine;
            }
            // The launched effect is keyed on quoteData, so a new card restarts it. The loader it
            // runs was built with the loading, error and bitmap states.
            ComposeRunner.launchedEffect(quoteData, (Function2) rememberedLoader, composerImpl);
            // Reading bitmapState here subscribes this scope to it. The disposable effect below is
            // keyed on that bitmap, so it is disposed and restarted each time a different bitmap
            // is stored.
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            Object rememberedDisposer = composerImpl.rememberedValue();
            if (rememberedDisposer == empty) {
                rememberedDisposer = new StateSetterAction(24, bitmapState);
                composerImpl.updateRememberedValue(rememberedDisposer);
            }
            ComposeRunner.disposableEffect(bitmap, (Function1) rememberedDisposer, composerImpl);
            androidx.compose.foundation.layout.s0_2 insets = new androidx.compose.foundation.layout.s0_2(0);
            // The top-bar lambda gets onClose. The body lambda gets every remembered helper and
            // state, so loading, error, busy and dialog flags are shared between the body and this
            // function.
            ScreenScaffold.render(null, ComposableLambdas.composableLambda(-1469859519, new SummaryScreenContent(7, onClose), composerImpl), null, null, null, 0, 0L, 0L, insets,
                    ComposableLambdas.composableLambda(-494218730,
                    new MonthlyShareScaffoldContent(entitlementState, coroutineScope, bitmapSource, quoteData, exportFileWriter, month, fileStorage, context, heroTitle, loadingState, errorState, bitmapState, busyState, dialogVisibleState), composerImpl), composerImpl,
                    805306416, 253);
            // The dialog is drawn only while dialogVisibleState is true. Both branches open a
            // replace group with different keys, and the shared end() below closes either one.
            if ((Boolean) dialogVisibleState.getValue()) {
                composerImpl.startReplaceGroup(1685999855);
                Object rememberedDismiss = composerImpl.rememberedValue();
                if (rememberedDismiss == empty) {
                    // The dismiss handler and the dismiss button are both built around
                    // dialogVisibleState, and the confirm content receives onExport together with
                    // that state.
                    rememberedDismiss = new ToggleStateAction(7, dialogVisibleState);
                    composerImpl.updateRememberedValue(rememberedDismiss);
                }
                AppButton.render((Function0) rememberedDismiss, ComposableLambdas.composableLambda(1848224402, new ScreenLambda2(3, onExport, dialogVisibleState), composerImpl), null,
                        ComposableLambdas.composableLambda(2094032276, new DismissButtonContent(2, dialogVisibleState), composerImpl), null, SummaryScreenComposables.streakLabel, SummaryScreenComposables.bookList, null, 0L, 0L, 0L, 0L, 0.0f,
                        null, composerImpl, 1772598, 0, 16276);
            } else {
                composerImpl.startReplaceGroup(1672925853);
            }
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a restart scope is returned, its block re-runs this function with the original
        // arguments and the original changedFlags.
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new MonthlyShareRecomposer(snapshot, entitlementState, onExport, onClose, changedFlags, 0);
        }
    }
}
