/*
 * Builds the monthly and yearly summary share screens. Each screen turns a snapshot into localized
 * strings and packs them into a content object wrapped in QuoteData. A preview is rendered from
 * that data through BitmapSource inside a LaunchedEffect. The share action is handed the same
 * source and data, together with the busy flag and the dialog visibility held in MutableState.
 * Through that shared state the action, the button label and the Pro dialog coordinate. The shared
 * helpers below build the metric strings, the preview state and view, the scaffold and the dialog.
 */
package app.summary

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.export.ExportFileWriter
import app.export.FileStorage
import app.render.BitmapSource
import app.render.QuoteData
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.pro.ShareExportCapability
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot
import java.time.format.TextStyle
import java.util.Locale

// The monthly and yearly share cards (Kotlin twins of MonthlyShareScreenKt.java and ShareCardKt.java).

/**
 * The month's share card: the poster preview (ReadingSummaryCollageRenderer), the share button
 * (ShareCardAction: without canUse(MONTHLY_SUMMARY_IMAGE) it opens the Pro dialog), and the Pro
 * dialog, whose confirm hides it and calls [onExport]. The snapshot's period must be a month.
 */
@Composable
fun MonthlyShareScreen(snapshot: ReadingSummarySnapshot, entitlementState: ShareExportEntitlementState, onExport: () -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The renderer, BitmapSource and file helpers are remembered per context. Recompositions
    // therefore reuse one BitmapSource and do not restart the preview effect keyed on it.
    val renderer = remember(context) { ReadingSummaryCollageRenderer(context) }
    val bitmapSource = remember(renderer) { BitmapSource(renderer) }
    val writer = remember(context) { ExportFileWriter(context) }
    val storage = remember(context) { FileStorage(context) }
    // The cast throws ClassCastException if the period is not a Month.
    val month = snapshot.period as ReadingSummaryPeriod.Month
    val locale = Locale.getDefault()
    // Standalone month names can start in lowercase, so the first letter is title-cased: "March 2024".
    val heroTitle = month.asYearMonth().month.getDisplayName(TextStyle.FULL_STANDALONE, locale)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() } + " " + month.year
    // The when has no else branch, so any new lifecycle value needs its own badge here.
    val badge = stringResource(
        when (snapshot.lifecycle) {
            ReadingSummaryLifecycle.IN_PROGRESS -> R.string.monthly_summary_in_progress_badge
            ReadingSummaryLifecycle.PREVIEW -> R.string.monthly_summary_preview_badge
            ReadingSummaryLifecycle.FINAL -> R.string.monthly_summary_final_badge
        },
    )
    val metrics = summaryMetricValues(snapshot)
    // Only the first genre is used. With no genres or a null name, topGenre is null and the poster
    // skips that line.
    val topGenre = snapshot.topGenres.firstOrNull()?.name?.let { stringResource(R.string.monthly_summary_share_top_genre, it) }
    // The arguments are positional, so their order must match the MonthlySummaryShareContent
    // constructor.
    val content = MonthlySummaryShareContent(
        snapshot, stringResource(R.string.monthly_summary_share_brand), stringResource(R.string.monthly_summary_share_heading), heroTitle, badge,
        stringResource(R.string.monthly_summary_metric_books), stringResource(R.string.monthly_summary_metric_pages),
        stringResource(R.string.monthly_summary_metric_time), stringResource(R.string.monthly_summary_metric_rating),
        metrics.books, metrics.pages, metrics.time, metrics.rating,
        stringResource(R.string.monthly_summary_covers_title), topGenre, stringResource(R.string.monthly_summary_share_footer),
    )
    // remember compares content with equals, so QuoteData is rebuilt only when the content
    // differs, and that in turn restarts the preview render. The identifier joins the period's
    // year with the snapshot's hash code.
    val quoteData = remember(content) { QuoteData("monthly_summary_${snapshot.period.year}${snapshot.hashCode()}_", SummaryCardSizes.portraitCardSize, content) }
    val preview = rememberSharePreview(bitmapSource, quoteData)
    // busy and dialogVisible both start false and are handed to MonthlySummaryShareContent2. The
    // dialog below reads dialogVisible.
    val busy = remember { mutableStateOf(false) }
    val dialogVisible = remember { mutableStateOf(false) }
    // MonthlySummaryShareContent2 returns a function of the padding, which is called at once with
    // the scaffold's inner padding.
    ShareScaffold(R.string.monthly_summary_share_screen_title, R.string.monthly_summary_share_screen_subtitle, onClose) { padding ->
        MonthlySummaryShareContent2(
            entitlementState, scope, bitmapSource, quoteData, writer, month, storage, context, heroTitle,
            preview.loading, preview.error, preview.bitmap, busy, dialogVisible,
        )(padding)
    }
    // The dialog's own buttons and its dismiss request reset dialogVisible, so the caller does not
    // have to hide it.
    if (dialogVisible.value) {
        ShareProDialog(R.string.monthly_summary_share_pro_title, R.string.monthly_summary_share_pro_body, R.string.monthly_summary_share_pro_open, dialogVisible, onExport)
    }
}

/**
 * The year's share card: the poster preview (YearlySummaryShareRenderer), the share button
 * (YearlyShareCardAction: without canUse(YEARLY_SUMMARY_IMAGE) it opens the Pro dialog), and the
 * Pro dialog, whose confirm hides it and calls [onOpenProPaywall]. The period must be a year.
 */
@Composable
fun ShareCard(snapshot: ReadingSummarySnapshot, entitlementState: ShareExportEntitlementState, onOpenProPaywall: () -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val renderer = remember(context) { YearlySummaryShareRenderer(context) }
    val bitmapSource = remember(renderer) { BitmapSource(renderer) }
    val writer = remember(context) { ExportFileWriter(context) }
    val storage = remember(context) { FileStorage(context) }
    // The cast throws ClassCastException if the period is not a Year.
    val year = snapshot.period as ReadingSummaryPeriod.Year
    val badge = stringResource(
        when (snapshot.lifecycle) {
            ReadingSummaryLifecycle.IN_PROGRESS -> R.string.yearly_summary_in_progress_badge
            ReadingSummaryLifecycle.PREVIEW -> R.string.yearly_summary_preview_badge
            ReadingSummaryLifecycle.FINAL -> R.string.yearly_summary_final_badge
        },
    )
    val metrics = summaryMetricValues(snapshot)
    // The book of the year comes first; without it, the top genre.
    val highlight = snapshot.bookOfPeriod?.title?.let { stringResource(R.string.yearly_summary_share_book_of_year_line, it) }
        ?: snapshot.topGenres.firstOrNull()?.name?.let { stringResource(R.string.monthly_summary_share_top_genre, it) }
    // A missing firefly count shows as 0. Active months are clamped to 0..12, so a glowLevel of 15
    // shows as 12.
    val content = YearlySummaryShareContent(
        snapshot, stringResource(R.string.monthly_summary_share_brand), stringResource(R.string.yearly_summary_share_heading), year.year.toString(), badge,
        stringResource(R.string.yearly_summary_jar_subtitle, snapshot.fireflies.value ?: 0),
        stringResource(R.string.yearly_summary_active_months, (snapshot.glowLevel.value ?: 0).coerceIn(0, 12)),
        stringResource(R.string.monthly_summary_metric_books), stringResource(R.string.monthly_summary_metric_pages),
        stringResource(R.string.monthly_summary_metric_time), stringResource(R.string.monthly_summary_metric_rating),
        metrics.books, metrics.pages, metrics.time, metrics.rating,
        stringResource(R.string.yearly_summary_covers_title), highlight, stringResource(R.string.monthly_summary_share_footer),
    )
    // This follows the monthly screen: it is keyed on content by equals, and the identifier joins
    // the year with the snapshot's hash code, but it uses the yearly portrait size.
    val quoteData = remember(content) { QuoteData("yearly_summary_${snapshot.period.year}${snapshot.hashCode()}_", ShareCardSizes.portraitSize, content) }
    val preview = rememberSharePreview(bitmapSource, quoteData)
    val exporting = remember { mutableStateOf(false) }
    val dialogVisible = remember { mutableStateOf(false) }
    ShareScaffold(R.string.yearly_summary_share_screen_title, R.string.yearly_summary_share_screen_subtitle, onClose) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.yearly_summary_share_preview_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            // The 0.8 aspect ratio fixes the frame at 4:5, whatever size the rendered bitmap has.
            Surface(Modifier.fillMaxWidth().aspectRatio(0.8f), shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
                SharePreview(preview.loading, preview.error, preview.bitmap)
            }
            // The action is rebuilt only when one of these inputs changes. dialogVisible and
            // exporting are remembered state holders that stay the same object, so they need no
            // key.
            val onShare = remember(entitlementState, scope, bitmapSource, quoteData, writer, year, context, storage) {
                YearlyShareCardAction(entitlementState, scope, dialogVisible, exporting, bitmapSource, quoteData, writer, year, context, storage)
            }
            // The button is disabled during an export and while the preview is loading. A failed
            // preview leaves it enabled.
            Button(onClick = onShare, modifier = Modifier.fillMaxWidth(), enabled = !exporting.value && !preview.loading.value) {
                ShareButtonLabel(exporting, R.string.yearly_summary_share_preparing, R.string.yearly_summary_share_action)
            }
            // The note appears only when the yearly image capability is not available.
            if (!entitlementState.canUse(ShareExportCapability.YEARLY_SUMMARY_IMAGE)) {
                Text(stringResource(R.string.yearly_summary_share_pro_note), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    if (dialogVisible.value) {
        ShareProDialog(R.string.yearly_summary_share_pro_title, R.string.yearly_summary_share_pro_body, R.string.yearly_summary_share_pro_open, dialogVisible, onOpenProPaywall)
    }
}

/** Books (0 when absent), pages, time and rating (an em dash when absent) as the card shows them. */
private class SummaryMetricValues(val books: String, val pages: String, val time: String, val rating: String)

/**
 * It is composable because stringResource needs the composition. Time is split by integer
 * division: 135 minutes passes 2 and 15 to the time string.
 */
@Composable
private fun summaryMetricValues(snapshot: ReadingSummarySnapshot): SummaryMetricValues {
    val minutes = snapshot.readingMinutes.value
    return SummaryMetricValues(
        books = (snapshot.completedBooks.value ?: 0).toString(),
        pages = snapshot.pagesRead.value?.toString() ?: "\u2014",
        time = minutes?.let { stringResource(R.string.monthly_summary_time_value, it / 60, it % 60) } ?: "\u2014",
        // One decimal in the default locale: 3.96 gives "4.0".
        rating = snapshot.averageRating.value?.let { String.format(Locale.getDefault(), "%.1f", it) } ?: "\u2014",
    )
}

/** The preview's states: loading (at first), failed, and the rendered poster. */
class SharePreviewState(val loading: MutableState<Boolean>, val error: MutableState<Boolean>, val bitmap: MutableState<Bitmap?>)

/** Renders [data] through [source] whenever it changes (LoadBitmapCoroutine); a failure marks the error. */
@Composable
private fun rememberSharePreview(source: BitmapSource, data: QuoteData): SharePreviewState {
    /**
     * The state is remembered once, so a new render keeps the earlier bitmap in place while the
     * loading flag shows the spinner.
     */
    val state = remember { SharePreviewState(mutableStateOf(true), mutableStateOf(false), mutableStateOf(null)) }
    /**
     * The effect restarts whenever source or data changes, cancelling any render still running.
     */
    LaunchedEffect(source, data) {
        state.loading.value = true
        state.error.value = false
        try {
            // On failure the previous bitmap stays set, but the error flag makes the view show the
            // failure text.
            state.bitmap.value = source.render(data)
        } catch (e: Exception) {
            // Cancellation is rethrown so that a restarted or disposed effect stops instead of
            // being reported as a failed render.
            if (e is kotlinx.coroutines.CancellationException) throw e
            state.error.value = true
        } finally {
            // loading is cleared in finally, even on cancellation. A restarted effect sets it back
            // to true straight away.
            state.loading.value = false
        }
    }
    return state
}

/** The preview card's content: a spinner while loading, the failure text, or the poster. */
@Composable
fun SharePreview(loading: MutableState<Boolean>, error: MutableState<*>, bitmap: MutableState<*>) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The state types are loose, so the bitmap is cast safely. A null or non-Bitmap value
        // counts as a failure once loading ends.
        val poster = bitmap.value as? Bitmap
        // Loading is checked first, so a stale error or bitmap is hidden while a new render runs.
        when {
            loading.value -> CircularProgressIndicator()
            error.value == true || poster == null -> Text(stringResource(R.string.monthly_summary_share_failed), color = MaterialTheme.colorScheme.error)
            else -> Image(poster.asImageBitmap(), contentDescription = stringResource(R.string.monthly_summary_share_preview_title), Modifier.fillMaxSize())
        }
    }
}

/** The share button's label: a small spinner and "Preparing…" while the export runs. */
@Composable
fun ShareButtonLabel(running: MutableState<Boolean>, preparingRes: Int = R.string.monthly_summary_share_preparing, actionRes: Int = R.string.monthly_summary_share_action) {
    // The spinner and the text are laid out by whatever container holds them, such as the Button's
    // row content.
    if (running.value) {
        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        Text(stringResource(preparingRes), Modifier.padding(start = 8.dp))
    } else {
        Text(stringResource(actionRes))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShareScaffold(titleRes: Int, subtitleRes: Int, onClose: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // content receives the scaffold's inner padding, which callers apply so that their content
    // clears the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(stringResource(titleRes))
                        Text(stringResource(subtitleRes), style = MaterialTheme.typography.bodySmall)
                    }
                },
                navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back)) } },
            )
        },
        content = content,
    )
}

@Composable
private fun ShareProDialog(titleRes: Int, bodyRes: Int, openRes: Int, visible: MutableState<Boolean>, onOpen: () -> Unit) {
    // Every way out of the dialog sets visible to false. Only confirm also calls onOpen, after
    // hiding the dialog.
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(bodyRes)) },
        confirmButton = { TextButton(onClick = { visible.value = false; onOpen() }) { Text(stringResource(openRes)) } },
        dismissButton = { TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.monthly_summary_prompt_dismiss)) } },
    )
}
