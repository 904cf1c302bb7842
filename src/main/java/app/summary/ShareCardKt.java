/*
 * Composes the yearly reading-summary share screen: it turns a snapshot into localized display
 * strings, bundles them into a portrait card spec with background, statistics and footer layers,
 * and renders that spec to a bitmap in an effect keyed on the spec. The composer's slot table
 * caches the coroutine scope and the helpers, which are text sizes, bitmap source, export writer
 * and file storage. It also holds five state holders that the scaffold content shares: bitmap,
 * loading, failed, exporting and upgrade-dialog flag. When the dialog flag is true, an alert
 * offers the pro paywall.
 */
package app.summary;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryNamedHighlight;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;

import app.export.ExportFileWriter;
import app.export.FileStorage;
import app.firefly.ui.ConfirmButtonContent;
import app.firefly.ui.ShareCardScaffoldContent;
import app.firefly.ui.StateSetterAction;
import app.helpers.PaintFactory;
import app.material.DismissButtonContent;
import app.render.BitmapSource;
import app.resources.AppHelpers;
import app.sharecard.AspectRatio;
import app.sharecard.CanvasSize;
import app.sharecard.QuoteAsset;
import app.sharecard.QuoteData;
import app.sharecard.Rect;
import app.sharecard.ShareLayerKind;
import app.stats.ui.CloseTopBarContent;
import app.stats.ui.LoadBitmapCoroutine;
import app.stats.ui.ToggleStateAction;
import animation.Helpers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class ShareCardKt {
    public static final void ShareCard(ReadingSummarySnapshot readingSummarySnapshot, ShareExportEntitlementState shareExportEntitlementState, kh.a_2 onOpenProPaywall, kh.a_2 onClose, n2.v_2 composer, int changed) {
        int dirty;
        String str4 = null;
        n2.a0_2 startRestartGroup = composer.s(254836545);
        // Builds the dirty mask from one three-bit field per parameter. A field is filled only
        // when the caller's changed bits leave it zero, with 4 or 2 for the snapshot, 32 or 16 for
        // the entitlement, 256 or 128 for the paywall callback and 2048 or 1024 for the close
        // callback.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.m(readingSummarySnapshot) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.M(shareExportEntitlementState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.m(onOpenProPaywall) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.m(onClose) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, every field at its low value, and 1171 adds bit 1. So the second
        // argument to E is false only when bit 1 is clear and all four fields hold those low
        // values; any other mask runs the body.
        if (startRestartGroup.E(dirty & 1, (dirty & 1171) != 1170)) {
            Context context = (Context) startRestartGroup.x(AndroidCompositionLocals_androidKt.b);
            Object cachedScope = startRestartGroup.h();
            n2.j2_2 empty = n2.u_2.a;
            // The scope is built only when the slot still holds the empty marker; otherwise the
            // cached object is reused. Unlike the helpers below, it is not keyed on the context.
            vh.g0_2 coroutineScope = (vh.g0_2) (cachedScope == empty ? CommonHelpers.createInterceptor(startRestartGroup.B(), startRestartGroup) : cachedScope);
            boolean contextChanged = startRestartGroup.M(context);
            Object cachedTextSizes = startRestartGroup.h();
            // Each helper follows the same pattern: it is rebuilt and stored when its key changes
            // or its slot is empty. The keys chain, so a new context yields a new TextSizes, which
            // in turn is the key that rebuilds BitmapSource.
            if (contextChanged || cachedTextSizes == empty) {
                cachedTextSizes = new TextSizes(context);
                startRestartGroup.G(cachedTextSizes);
            }
            TextSizes textSizes = (TextSizes) cachedTextSizes;
            boolean textSizesChanged = startRestartGroup.M(textSizes);
            Object cachedBitmapSource = startRestartGroup.h();
            if (textSizesChanged || cachedBitmapSource == empty) {
                cachedBitmapSource = new BitmapSource(textSizes);
                startRestartGroup.G(cachedBitmapSource);
            }
            BitmapSource bitmapSource = (BitmapSource) cachedBitmapSource;
            boolean writerContextChanged = startRestartGroup.M(context);
            Object cachedWriter = startRestartGroup.h();
            if (writerContextChanged || cachedWriter == empty) {
                cachedWriter = new ExportFileWriter(context);
                startRestartGroup.G(cachedWriter);
            }
            ExportFileWriter exportFileWriter = (ExportFileWriter) cachedWriter;
            boolean storageContextChanged = startRestartGroup.M(context);
            Object cachedStorage = startRestartGroup.h();
            if (storageContextChanged || cachedStorage == empty) {
                cachedStorage = new FileStorage(context);
                startRestartGroup.G(cachedStorage);
            }
            FileStorage fileStorage = (FileStorage) cachedStorage;
            ReadingSummaryPeriod period = readingSummarySnapshot.getPeriod();
            // The period is cast to Year without a check, so this screen only works with yearly
            // snapshots; a monthly period raises ClassCastException here.
            ReadingSummaryPeriod.Year year = (ReadingSummaryPeriod.Year) period;
            Locale locale = Locale.getDefault();
            String badgeLabel;
            // Each of the three lifecycle values maps to its own badge string. Any other value
            // makes unknownLifecycleError produce an exception, which is thrown.
            switch (readingSummarySnapshot.getLifecycle()) {
                case IN_PROGRESS:
                    badgeLabel = PaintFactory.stringResourceInGroup(startRestartGroup, 84808698, R.string.yearly_summary_in_progress_badge, startRestartGroup, false);
                    break;
                case PREVIEW:
                    badgeLabel = PaintFactory.stringResourceInGroup(startRestartGroup, 84811926, R.string.yearly_summary_preview_badge, startRestartGroup, false);
                    break;
                case FINAL:
                    badgeLabel = PaintFactory.stringResourceInGroup(startRestartGroup, 84814964, R.string.yearly_summary_final_badge, startRestartGroup, false);
                    break;
                default:
                    throw PaintFactory.unknownLifecycleError(startRestartGroup, 84806569, false);
            }
            Integer num = (Integer) readingSummarySnapshot.getReadingMinutes().getValue();
            String str2;
            if (num == null) {
                startRestartGroup.N(-1665593454);
                startRestartGroup.U(false);
                str2 = null;
            } else {
                startRestartGroup.N(-1665593453);
                // Minutes are split into whole hours and the remainder before formatting, so 135
                // minutes gives the arguments 2 and 15.
                str2 = AppHelpers.stringResourceWithArgs(R.string.monthly_summary_time_value, new Object[]{Integer.valueOf(num.intValue() / 60), Integer.valueOf(num.intValue() % 60)}, startRestartGroup);
                startRestartGroup.U(false);
            }
            // A missing reading time falls back to the em dash placeholder, matching the rating
            // below.
            if (str2 == null) {
                str2 = "—";
            }
            Float f = (Float) readingSummarySnapshot.getAverageRating().getValue();
            String str3;
            if (f != null) {
                // The rating gets one decimal in the default locale, so 4.26 prints as 4.3 in
                // English and as 4,3 in German.
                str3 = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(f.floatValue())}, 1));
            } else {
                str3 = "—";
            }
            ReadingSummaryBook bookOfPeriod = readingSummarySnapshot.getBookOfPeriod();
            if (bookOfPeriod != null) {
                str4 = bookOfPeriod.getTitle();
            }
            String highlightLine;
            // The book-of-the-year line is built only from a non-null title; a snapshot without a
            // book of the period leaves highlightLine null here.
            if (str4 == null) {
                startRestartGroup.N(-1665297187);
                startRestartGroup.U(false);
                highlightLine = null;
            } else {
                startRestartGroup.N(-1665297186);
                highlightLine = AppHelpers.stringResourceWithArgs(R.string.yearly_summary_share_book_of_year_line, new Object[]{str4}, startRestartGroup);
                startRestartGroup.U(false);
            }
            // Without a book of the year, the top genre is shown instead.
            if (highlightLine == null) {
                startRestartGroup.N(-1665155547);
                ReadingSummaryNamedHighlight readingSummaryNamedHighlight = (ReadingSummaryNamedHighlight) kotlin.collections.p_2.o0(readingSummarySnapshot.getTopGenres());
                String name = readingSummaryNamedHighlight != null ? readingSummaryNamedHighlight.getName() : null;
                // When no genre name is available either, highlightLine stays null and reaches
                // RenderContinuation as null.
                if (name == null) {
                    startRestartGroup.N(-1665155548);
                    startRestartGroup.U(false);
                    highlightLine = null;
                } else {
                    startRestartGroup.N(-1665155547);
                    highlightLine = AppHelpers.stringResourceWithArgs(R.string.monthly_summary_share_top_genre, new Object[]{name}, startRestartGroup);
                    startRestartGroup.U(false);
                }
                startRestartGroup.U(false);
            } else {
                startRestartGroup.N(84827274);
                startRestartGroup.U(false);
            }
            String brandLabel = AppHelpers.stringResource(R.string.monthly_summary_share_brand, startRestartGroup);
            String headingLabel = AppHelpers.stringResource(R.string.yearly_summary_share_heading, startRestartGroup);
            // String.valueOf writes the year digits without the grouping separator that locale
            // number formatting could insert.
            String valueOf = String.valueOf(year.getYear());
            Integer num2 = (Integer) readingSummarySnapshot.getFireflies().getValue();
            // A missing firefly count is shown as 0 rather than as the dash.
            String firefliesLine = AppHelpers.stringResourceWithArgs(R.string.yearly_summary_jar_subtitle, new Object[]{Integer.valueOf(num2 != null ? num2.intValue() : 0)}, startRestartGroup);
            Integer num3 = (Integer) readingSummarySnapshot.getGlowLevel().getValue();
            // Without a glow level, the active-months line is formatted with 0.
            String activeMonthsLine = AppHelpers.stringResourceWithArgs(R.string.yearly_summary_active_months, new Object[]{Integer.valueOf(num3 != null ? androidx.work.impl.r_2.i(num3.intValue(), 0, 12) : 0)}, startRestartGroup);
            String booksLabel = AppHelpers.stringResource(R.string.monthly_summary_metric_books, startRestartGroup);
            String pagesLabel = AppHelpers.stringResource(R.string.monthly_summary_metric_pages, startRestartGroup);
            String timeLabel = AppHelpers.stringResource(R.string.monthly_summary_metric_time, startRestartGroup);
            String ratingLabel = AppHelpers.stringResource(R.string.monthly_summary_metric_rating, startRestartGroup);
            Integer num4 = (Integer) readingSummarySnapshot.getCompletedBooks().getValue();
            String booksValue;
            // A missing book count becomes "0", while a missing page count keeps the dash set on
            // the next lines. The two gaps therefore look different on the card.
            if (num4 == null || (booksValue = num4.toString()) == null) {
                booksValue = "0";
            }
            String pagesValue = "—";
            Integer num5 = (Integer) readingSummarySnapshot.getPagesRead().getValue();
            if (num5 != null) {
                String obj = num5.toString();
                if (obj != null) {
                    pagesValue = obj;
                }
            }
            String coversTitle = AppHelpers.stringResource(R.string.yearly_summary_covers_title, startRestartGroup);
            String footerLabel = AppHelpers.stringResource(R.string.monthly_summary_share_footer, startRestartGroup);
            // Every string is resolved here during composition and handed to RenderContinuation,
            // so rendering needs no resource access. RenderContinuation is also the key for the
            // card spec: when renderChanged is true, a new QuoteData is built.
            RenderContinuation renderContinuation = new RenderContinuation(readingSummarySnapshot, brandLabel, headingLabel, valueOf, badgeLabel, firefliesLine, activeMonthsLine, booksLabel, pagesLabel, timeLabel, ratingLabel, booksValue, pagesValue, str2, str3, coversTitle, highlightLine, footerLabel);
            boolean renderChanged = startRestartGroup.M(renderContinuation);
            Object cachedQuoteData = startRestartGroup.h();
            if (renderChanged || cachedQuoteData == empty) {
                // The spec id is assembled from the prefix, the year, the snapshot's hashCode and
                // a separator, so two different snapshots for the same year can get different ids.
                String concatMessage = Helpers.concatMessage("yearly_summary_", readingSummarySnapshot.getPeriod().getYear(), readingSummarySnapshot.hashCode(), "_");
                CanvasSize canvasSize = ShareCardSizes.portraitSize;
                Rect rect = new Rect(0.0f, 0.0f, 1.0f, 1.0f);
                ShareLayerKind shareLayerKind = ShareLayerKind.BACKGROUND;
                // Layer rectangles are given as fractions between 0 and 1 rather than pixels, so
                // the same layout applies to any canvas size. The statistics and footer layers
                // share the 0.06 and 0.94 values, and their 0.91 and 0.92 values leave a thin gap
                // between the two.
                QuoteData newQuoteData = new QuoteData(concatMessage, AspectRatio.PORTRAIT, canvasSize, renderContinuation, android.support.v4.media.session.h_2.J(new QuoteAsset[]{new QuoteAsset("background", shareLayerKind, rect, 0, false, (String) null, 240), new QuoteAsset("yearly_summary", ShareLayerKind.STATISTICS, new Rect(0.06f, 0.05f, 0.94f, 0.91f), 1, false, "yearly_summary", 176), new QuoteAsset("footer", ShareLayerKind.FOOTER, new Rect(0.06f, 0.92f, 0.94f, 0.98f), 2, false, "firefly_branding", 176)}));
                startRestartGroup.G(newQuoteData);
                cachedQuoteData = newQuoteData;
            }
            QuoteData quoteData = (QuoteData) cachedQuoteData;
            // The five state holders are stored only on the first pass, when their slots are
            // empty, and are never rebuilt. They start as null for the bitmap, TRUE for loading,
            // and FALSE for failed, exporting and the upgrade dialog.
            Object cachedBitmapState = startRestartGroup.h();
            if (cachedBitmapState == empty) {
                cachedBitmapState = n2.b_2.m(null);
                startRestartGroup.G(cachedBitmapState);
            }
            n2.g2_2 bitmapState = (n2.g2_2) cachedBitmapState;
            Object cachedLoadingState = startRestartGroup.h();
            if (cachedLoadingState == empty) {
                cachedLoadingState = n2.b_2.m(Boolean.TRUE);
                startRestartGroup.G(cachedLoadingState);
            }
            n2.g2_2 loadingState = (n2.g2_2) cachedLoadingState;
            Object cachedFailedState = startRestartGroup.h();
            if (cachedFailedState == empty) {
                cachedFailedState = n2.b_2.m(Boolean.FALSE);
                startRestartGroup.G(cachedFailedState);
            }
            n2.g2_2 loadFailedState = (n2.g2_2) cachedFailedState;
            Object cachedExportingState = startRestartGroup.h();
            if (cachedExportingState == empty) {
                cachedExportingState = n2.b_2.m(Boolean.FALSE);
                startRestartGroup.G(cachedExportingState);
            }
            n2.g2_2 exportingState = (n2.g2_2) cachedExportingState;
            Object cachedDialogState = startRestartGroup.h();
            if (cachedDialogState == empty) {
                cachedDialogState = n2.b_2.m(Boolean.FALSE);
                startRestartGroup.G(cachedDialogState);
            }
            n2.g2_2 upgradeDialogState = (n2.g2_2) cachedDialogState;
            // Renders the card bitmap again whenever its source or spec changes.
            boolean loaderInputsChanged = startRestartGroup.m(bitmapSource) | startRestartGroup.m(quoteData);
            Object cachedLoader = startRestartGroup.h();
            if (loaderInputsChanged || cachedLoader == empty) {
                // The loader is given the loading, failed and bitmap states together with the
                // source and spec. It is recreated only when the source or spec changes, so
                // recompositions for other reasons reuse the cached loader.
                LoadBitmapCoroutine loadBitmapCoroutine = new LoadBitmapCoroutine(loadingState, loadFailedState, bitmapState, bitmapSource, quoteData, null, 2);
                startRestartGroup.G(loadBitmapCoroutine);
                cachedLoader = loadBitmapCoroutine;
            }
            n2.c1_2.g(quoteData, (kh.p_2) cachedLoader, startRestartGroup);
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            Object cachedDisposer = startRestartGroup.h();
            if (cachedDisposer == empty) {
                cachedDisposer = new StateSetterAction(25, bitmapState);
                startRestartGroup.G(cachedDisposer);
            }
            // The bitmap read from state is passed together with a StateSetterAction that is built
            // once around the same bitmap state.
            n2.c1_2.c(bitmap, (kh.l_2) cachedDisposer, startRestartGroup);
            androidx.compose.foundation.layout.s0_2 insets = new androidx.compose.foundation.layout.s0_2(0);
            // The scaffold content receives every helper and every state, so export work and
            // setting the dialog flag happen inside ShareCardScaffoldContent. This method only
            // reacts to the flag afterwards.
            u1.o8_2.a(null, w2.p_2.d(954178813, new CloseTopBarContent(12, onClose), startRestartGroup), null, null, null, 0, 0L, 0L, insets, w2.p_2.d(-2110724334, new ShareCardScaffoldContent(shareExportEntitlementState, coroutineScope, bitmapSource, quoteData, exportFileWriter, year, fileStorage, context, loadingState, loadFailedState, bitmapState, exportingState, upgradeDialogState), startRestartGroup), startRestartGroup, 805306416, 253);
            // The alert is composed only while upgradeDialogState is true. Its dismiss handler and
            // dismiss button both get that state, and the confirm button also gets
            // onOpenProPaywall.
            if (((Boolean) upgradeDialogState.getValue()).booleanValue()) {
                startRestartGroup.N(-1656849097);
                Object cachedDismiss = startRestartGroup.h();
                if (cachedDismiss == empty) {
                    cachedDismiss = new ToggleStateAction(12, upgradeDialogState);
                    startRestartGroup.G(cachedDismiss);
                }
                u1.h8_2.a((kh.a_2) cachedDismiss, w2.p_2.d(-1889292658, new ConfirmButtonContent(4, onOpenProPaywall, upgradeDialogState), startRestartGroup), null, w2.p_2.d(-1759428080, new DismissButtonContent(4, upgradeDialogState), startRestartGroup), null, ComposableSingletons$ShareCardKt.dialogTitle, ComposableSingletons$ShareCardKt.dialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, startRestartGroup, 1772598, 0, 16276);
                startRestartGroup.U(false);
            } else {
                startRestartGroup.N(-1669926943);
                startRestartGroup.U(false);
            }
        } else {
            startRestartGroup.y();
        }
        // When a restart scope exists, an ExportAction holding the four original arguments and the
        // original changed value is attached to it. A null scope leaves nothing to attach.
        n2.i3_2 endRestartGroup = startRestartGroup.W();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ExportAction(readingSummarySnapshot, shareExportEntitlementState, onOpenProPaywall, onClose, changed, 1);
        }
    }
}
