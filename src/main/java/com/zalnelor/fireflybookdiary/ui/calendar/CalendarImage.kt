/*
 * Builds the month-share editor for the reading calendar. shareMonthOf reduces the reading logs to
 * per-day counts and totals for the shown month. CalendarShareRenderer turns those figures, the
 * editor state and the localized labels into a preview bitmap. At export, shareCalendarPicture
 * renders again, saves a PNG and passes it to the system share chooser. All editor choices live in
 * one CalendarShareEditorState: free choices change it directly, while locked ones go through
 * invokeOrSetTrue to the caller's route or to the local paywall dialog. The dialog's buy button
 * needs an Activity, found by unwrapping the context.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.export.ExportFileWriter
import app.firefly.ui.BookViewModel
import app.firefly.ui.purchaseOneTime
import com.zalnelor.fireflybookdiary.R
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A locked pick (CalendarActionDispatcher): the caller's paywall route when it gives one, else
 * the sheet's own paywall dialog.
 */
fun invokeOrSetTrue(onRequestPro: (() -> Unit)?, paywallState: MutableState<Boolean>) {
    // Exactly one of the two happens: the flag is set only when no route was given.
    if (onRequestPro != null) onRequestPro() else paywallState.value = true
}

/** The month's figures for the picture, from the reading logs (month 1-12). */
internal fun shareMonthOf(logs: List<com.zalnelor.fireflybookdiary.data.ReadingLog>, year: Int, month: Int): CalendarShareMonth {
    // Each log's timestamp is read in the device's default time zone, so a log near midnight
    // counts on the local day. Calendar.MONTH is 0-based, hence month - 1: for March, month is 3
    // and Calendar.MONTH is 2.
    val inMonth = logs.filter { log ->
        Calendar.getInstance().apply { timeInMillis = log.date }.let { it.get(Calendar.YEAR) == year && it.get(Calendar.MONTH) == month - 1 }
    }
    // Keys are days of the month from 1 to 31, and each value counts logs, not books. A day with
    // three logs maps to 3.
    val byDay = inMonth.groupBy { Calendar.getInstance().apply { timeInMillis = it.date }.get(Calendar.DAY_OF_MONTH) }
    // Books are counted once each: two logs of the same bookId count as 1. Hours are fractional,
    // so 1800 s plus 5400 s gives 7200 / 3600.0 = 2.0. With no logs in the month, the map is empty
    // and every total is 0.
    return CalendarShareMonth(
        year, month, byDay.mapValues { it.value.size }, inMonth.map { it.bookId }.distinct().size,
        inMonth.sumOf { it.pagesRead }, inMonth.sumOf { it.durationSeconds } / 3600.0,
    )
}

/**
 * The calendar share editor: the month's picture in preview, then its style, palette, layout,
 * sections and format, and the button that writes the PNG and opens the share chooser. The free
 * choices are the classic style, the warm palette, the full layout and the default format; a
 * locked choice applies only with Calendar Pro, and otherwise opens the paywall ([onRequestPro],
 * or the sheet's own dialog when it is null) and is dropped. [year] and [month] (1-12) default to
 * the current month.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarShareSheet(
    viewModel: BookViewModel,
    year: Int?,
    month: Int?,
    embedded: Boolean,
    onBack: () -> Unit,
    onRequestPro: (() -> Unit)?,
) {
    // Also used later to find an Activity for buying and to launch the share chooser.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val logs by viewModel.readingLogs.collectAsState()
    // Read at click time by pick, so the gate follows the latest collected value.
    val isPro by viewModel.isCalendarPro.collectAsState()
    // Remembered without keys, so new year or month arguments after the first composition do not
    // move it. Missing or invalid arguments keep today's date. Valid ones clear the calendar and
    // set the first day at 00:00, so year Y and month 2 give the first of February in Y.
    var shownMonth by remember {
        mutableStateOf(Calendar.getInstance().apply {
            if (year != null && year > 0 && month != null && month in 1..12) { clear(); set(year, month - 1, 1) }
        })
    }
    // Every editor choice lives in this single state object, so reset, the discard check and the
    // preview all compare or replace just this one value.
    var state by remember { mutableStateOf(CalendarShareEditorState.Default) }
    // Kept as MutableState objects rather than delegates, because invokeOrSetTrue and
    // shareCalendarPicture set them directly.
    val paywall = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    var preview by remember { mutableStateOf<Bitmap?>(null) }
    var discardOpen by remember { mutableStateOf(false) }
    // Read from resources on each composition. The same labels go to the preview and to the
    // export, so both render the same text.
    val labels = CalendarShareLabels(
        stringResource(R.string.calendar_share_stat_days), stringResource(R.string.calendar_share_stat_books),
        stringResource(R.string.calendar_share_stat_pages), stringResource(R.string.calendar_share_stat_hours),
        stringResource(R.string.calendar_generated_footer),
    )
    // Recomputed only when the logs or the shown month change. It turns the 0-based Calendar.MONTH
    // back into 1-12.
    val shareMonth = remember(logs, shownMonth) { shareMonthOf(logs, shownMonth.get(Calendar.YEAR), shownMonth.get(Calendar.MONTH) + 1) }
    // One renderer instance serves both the preview and the export.
    val renderer = remember { CalendarShareRenderer() }
    // A change to any key cancels the running render and starts a new one. preview keeps the
    // previous bitmap until the new one is assigned, so the spinner shows only before the first
    // render.
    LaunchedEffect(shareMonth, state, labels) {
        preview = withContext(Dispatchers.Default) { renderer.render(shareMonth, state, labels) }
    }
    // A pick applies when it is free or with Calendar Pro; else the paywall opens and the pick is dropped.
    fun pick(free: Boolean, change: (CalendarShareEditorState) -> CalendarShareEditorState) {
        if (free || isPro) state = change(state) else invokeOrSetTrue(onRequestPro, paywall)
    }
    // Only editor changes ask for confirmation. Changing the shown month alone leaves state at
    // Default and goes straight back.
    val back: () -> Unit = { if (state != CalendarShareEditorState.Default) { discardOpen = true } else { onBack() } }

    // In embedded mode there is no top bar, so the back arrow and its discard check are not shown
    // here.
    Scaffold(
        topBar = {
            if (!embedded) {
                TopAppBar(
                    title = { Text(stringResource(R.string.calendar_share_screen_title)) },
                    navigationIcon = { IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back)) } },
                )
            }
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A clone is stepped and then assigned, because changing the remembered Calendar
                // in place would not be noticed as a state change. Calendar.add crosses years, so
                // going back from January gives December of the year before.
                IconButton(onClick = { shownMonth = (shownMonth.clone() as Calendar).apply { add(Calendar.MONTH, -1) } }) {
                    Icon(Icons.Filled.ChevronLeft, stringResource(R.string.calendar_share_previous_month))
                }
                // "LLLL" is the stand-alone month name. Its first letter is upper-cased because
                // some locales give that name in lower case.
                Text(
                    java.text.SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(shownMonth.time).replaceFirstChar { it.uppercase(Locale.ROOT) },
                    Modifier.weight(1f), style = MaterialTheme.typography.titleMedium,
                )
                IconButton(onClick = { shownMonth = (shownMonth.clone() as Calendar).apply { add(Calendar.MONTH, 1) } }) {
                    Icon(Icons.Filled.ChevronRight, stringResource(R.string.calendar_share_next_month))
                }
            }
            Text(stringResource(R.string.calendar_share_preview_title), style = MaterialTheme.typography.titleSmall)
            Surface(Modifier.fillMaxWidth().heightIn(max = 520.dp), shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)) {
                Box(contentAlignment = Alignment.Center) {
                    // The spinner shows only while preview is still null.
                    preview?.let { Image(it.asImageBitmap(), stringResource(R.string.calendar_share_preview_fullscreen_content_description), Modifier.fillMaxWidth()) }
                        ?: CircularProgressIndicator(Modifier.padding(24.dp))
                }
            }
            // ShareHintContent: the ready hint for Pro, the locked hint for a free reader's pro pick.
            Text(
                stringResource(if (isPro) R.string.calendar_share_pro_ready_hint else R.string.calendar_share_free_ready_hint),
                style = MaterialTheme.typography.bodySmall,
            )

            Section(stringResource(R.string.calendar_share_editor_category_style)) {
                OptionRow {
                    // A card shows as locked under exactly the condition that makes pick refuse
                    // it, so the lock icon and the gate always agree.
                    CalendarTheme.entries.forEach { style ->
                        OptionCard(
                            styleDescription(style), state.styleKey == style.key, locked = style != CalendarTheme.CLASSIC && !isPro,
                        ) { pick(style == CalendarTheme.CLASSIC) { it.copy(styleKey = style.key) } }
                    }
                }
                OptionRow {
                    // CUSTOM is never offered here, even though paletteDescription still maps it.
                    PaperTone.entries.filter { it != PaperTone.CUSTOM }.forEach { tone ->
                        OptionCard(
                            paletteDescription(tone), state.paletteKey == tone.key, locked = tone != PaperTone.WARM && !isPro,
                        ) { pick(tone == PaperTone.WARM) { it.copy(paletteKey = tone.key) } }
                    }
                }
            }
            Section(stringResource(R.string.calendar_share_editor_category_composition)) {
                OptionRow {
                    // Only FULL is free. Its value becomes layoutKey, which the export file name
                    // also uses.
                    ShareFormat.entries.forEach { layout ->
                        OptionCard(
                            layoutDescription(layout), state.layoutKey == layout.value, locked = layout != ShareFormat.FULL && !isPro,
                        ) { pick(layout == ShareFormat.FULL) { it.copy(layoutKey = layout.value) } }
                    }
                }
            }
            // These switches change state directly, without going through pick, so every section
            // switch is open to free readers too.
            Section(stringResource(R.string.calendar_share_editor_category_content)) {
                ToggleRow(stringResource(R.string.calendar_share_option_title), state.showTitle) { on -> state = state.copy(showTitle = on) }
                ToggleRow(stringResource(R.string.calendar_share_option_grid), state.showCalendarGrid) { on -> state = state.copy(showCalendarGrid = on) }
                ToggleRow(stringResource(R.string.calendar_share_option_stats), state.showStats) { on -> state = state.copy(showStats = on) }
                ToggleRow(stringResource(R.string.calendar_share_option_footer), state.showFooter) { on -> state = state.copy(showFooter = on) }
                ToggleRow(stringResource(R.string.calendar_share_background_decorations), state.showBackgroundDecorations) { on -> state = state.copy(showBackgroundDecorations = on) }
            }
            Section(stringResource(R.string.calendar_share_editor_category_export)) {
                OptionRow {
                    // The format keys are plain strings compared against shareFormatKey; only
                    // "calendar_default" is free.
                    listOf(
                        "calendar_default" to R.string.calendar_share_export_format_default,
                        "square" to R.string.calendar_share_export_format_square,
                        "story" to R.string.calendar_share_export_format_story,
                    ).forEach { (key, label) ->
                        val free = key == "calendar_default"
                        OptionCard(stringResource(label), state.shareFormatKey == key, locked = !free && !isPro) { pick(free) { it.copy(shareFormatKey = key) } }
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Resets every field to Default, including any locked choices picked with Pro.
                // This also clears the discard prompt on back.
                OutlinedButton(onClick = { state = CalendarShareEditorState.Default }) { Text(stringResource(R.string.calendar_share_reset_action)) }
                // Disabled while an export runs or before the first preview exists, so a second
                // tap cannot start another export in parallel.
                Button(
                    enabled = !loading.value && preview != null,
                    onClick = { scope.launch { shareCalendarPicture(context, renderer, shareMonth, state, labels, loading) } },
                ) { Text(stringResource(R.string.calendar_share_generate_action)) }
            }
        }
    }

    // The buy action is launched in viewModelScope, so the purchase outlives this composable when
    // the dialog closes. If no Activity can be found, a toast is shown instead.
    if (paywall.value) {
        SharePaywallDialog(isPro, onDismiss = { paywall.value = false }) {
            findActivity(context)?.let { activity -> viewModel.viewModelScope.launch { viewModel.purchaseOneTime(activity) } }
                ?: Toast.makeText(context, context.getString(R.string.calendar_share_pro_billing_unavailable), Toast.LENGTH_SHORT).show()
        }
    }
    // Confirming drops the edits and calls onBack. Dismissing keeps the editor open with its
    // state.
    if (discardOpen) {
        AlertDialog(
            onDismissRequest = { discardOpen = false },
            title = { Text(stringResource(R.string.calendar_share_discard_title)) },
            text = { Text(stringResource(R.string.calendar_share_discard_body)) },
            confirmButton = { TextButton(onClick = { discardOpen = false; onBack() }) { Text(stringResource(R.string.calendar_share_discard_action)) } },
            dismissButton = { TextButton(onClick = { discardOpen = false }) { Text(stringResource(R.string.calendar_share_continue_editing_action)) } },
        )
    }
}

/**
 * Renders the picture, writes it as a PNG under the cache's exports and opens the share chooser
 * (ShareCalendarJob): the loading flag holds meanwhile, and a failure shows a toast.
 */
internal suspend fun shareCalendarPicture(
    context: Context,
    renderer: CalendarShareRenderer,
    month: CalendarShareMonth,
    state: CalendarShareEditorState,
    labels: CalendarShareLabels,
    loading: MutableState<Boolean>,
) {
    // Set before any work starts and cleared in finally, so the share button comes back after
    // success, failure or cancellation.
    loading.value = true
    try {
        // Runs on the caller's dispatcher, which is the main thread when launched from the sheet's
        // scope.
        Toast.makeText(context, context.getString(R.string.calendar_share_preparing), Toast.LENGTH_SHORT).show()
        // Rendering, PNG compression and both file writes all run on the IO dispatcher.
        val stored = withContext(Dispatchers.IO) {
            val bitmap = renderer.render(month, state, labels)
            // Locale.US keeps the digits ASCII. The year is padded to four digits and the month to
            // two, so month 3 becomes "03". The same keys and month give the same name, so a
            // second export overwrites the first file.
            val name = String.format(Locale.US, "firefly_calendar_%s_%s_%s_%s_%04d_%02d.png", state.imageFormatKey, state.layoutKey, state.styleKey, state.paletteKey, month.year, month.month)
            // mkdirs has no effect when the folder already exists.
            val file = File(File(context.cacheDir, "exports").apply { mkdirs() }, name)
            // PNG is lossless, so Bitmap.compress ignores the quality of 100.
            val png = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.writeBytes(png.toByteArray())
            // getOrThrow turns a failed store into an exception, handled by the catch below.
            ExportFileWriter(context).store(file, "image/png").getOrThrow()
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = stored.mimeType
            putExtra(Intent.EXTRA_STREAM, stored.uri)
            // Lets the app chosen in the chooser read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Falls back to the chooser string when the share action's label is blank.
        val title = context.getString(R.string.action_share).takeIf { it.isNotBlank() } ?: context.getString(R.string.share_chooser)
        // NEW_TASK lets the chooser start even when the context is not an Activity.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        // Any exception from rendering, writing, storing or starting the chooser ends here with
        // the same toast.
        Toast.makeText(context, context.getString(R.string.calendar_share_failed), Toast.LENGTH_SHORT).show()
    } finally {
        loading.value = false
    }
}

/**
 * Walks down the ContextWrapper chain, for example a theme wrapper around the Activity, until it
 * reaches an Activity. It returns null for a context such as the application context.
 */
private fun findActivity(context: Context): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * The Calendar Pro dialog (SharePaywallContent): its benefits, then the buy button, or the active
 * card once Pro holds. Its access-code panel shows only in the INTERNAL_FULL stability mode, which
 * StabilityConfigs does not set, so no code can be entered here.
 */
@Composable
private fun SharePaywallDialog(isPro: Boolean, onDismiss: () -> Unit, onBuy: () -> Unit) {
    // With Pro, the confirm slot is empty and the active title and body show instead of the buy
    // button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.calendar_share_pro_dialog_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(stringResource(R.string.calendar_share_pro_benefits_title), fontWeight = FontWeight.SemiBold)
                Text("• " + stringResource(R.string.calendar_share_pro_benefit_styles))
                Text("• " + stringResource(R.string.calendar_share_pro_benefit_templates))
                Text("• " + stringResource(R.string.calendar_share_pro_benefit_design))
                if (isPro) {
                    Text(stringResource(R.string.calendar_share_pro_active_title), fontWeight = FontWeight.SemiBold)
                    Text(stringResource(R.string.calendar_share_pro_active_body))
                }
            }
        },
        confirmButton = {
            if (!isPro) Button(onClick = onBuy) { Text(stringResource(R.string.calendar_share_pro_buy_action)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.calendar_share_preview_close)) } },
    )
}

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        content()
    }
}

@Composable
private fun OptionRow(content: @Composable () -> Unit) {
    // Scrolls sideways, so rows of 150 dp cards can be wider than the screen.
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) { content() }
}

/** A choice card; a locked one carries the lock and the Pro badge. */
@Composable
private fun OptionCard(label: String, selected: Boolean, locked: Boolean, onClick: () -> Unit) {
    // Locked cards stay clickable, and the click goes to pick, which opens the paywall. Only the
    // selected card gets the 2 dp primary border.
    val colors = MaterialTheme.colorScheme
    Surface(
        Modifier.width(150.dp).clickable(onClick = onClick)
            .then(if (selected) Modifier.border(2.dp, colors.primary, RoundedCornerShape(16.dp)) else Modifier),
        shape = RoundedCornerShape(16.dp),
        color = colors.surfaceVariant.copy(alpha = 0.5f),
    ) {
        Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (locked) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Icon(Icons.Filled.Lock, null)
                    Text(stringResource(R.string.calendar_share_pro_badge), style = MaterialTheme.typography.labelSmall)
                }
            }
            Text(label, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
private fun ToggleRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        // The switch calls onChange with the new value, and the caller copies it into state.
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/**
 * An exhaustive when over the enum: a new CalendarTheme entry without a branch here will not
 * compile.
 */
@Composable
private fun styleDescription(style: CalendarTheme): String = stringResource(
    when (style) {
        CalendarTheme.CLASSIC -> R.string.calendar_share_style_classic_desc
        CalendarTheme.DAWN -> R.string.calendar_share_style_dawn_desc
        CalendarTheme.FOREST -> R.string.calendar_share_style_forest_desc
        CalendarTheme.MIDNIGHT -> R.string.calendar_share_style_midnight_desc
    },
)

@Composable
private fun paletteDescription(tone: PaperTone): String = stringResource(
    when (tone) {
        // CUSTOM keeps a description here even though the sheet filters it out of the palette row.
        PaperTone.WARM -> R.string.calendar_share_palette_warm_desc
        PaperTone.NIGHT -> R.string.calendar_share_palette_night_desc
        PaperTone.COFFEE -> R.string.calendar_share_palette_coffee_desc
        PaperTone.LAVENDER -> R.string.calendar_share_palette_lavender_desc
        PaperTone.INK -> R.string.calendar_share_palette_ink_desc
        PaperTone.MOSS -> R.string.calendar_share_palette_moss_desc
        PaperTone.CUSTOM -> R.string.calendar_share_palette_custom_desc
    },
)

@Composable
private fun layoutDescription(layout: ShareFormat): String = stringResource(
    when (layout) {
        // FULL is the one free layout in the sheet.
        ShareFormat.FULL -> R.string.calendar_share_layout_full_desc
        ShareFormat.MINIMAL -> R.string.calendar_share_layout_minimal_desc
        ShareFormat.COVERS -> R.string.calendar_share_layout_covers_desc
        ShareFormat.SUMMARY -> R.string.calendar_share_layout_summary_desc
        ShareFormat.POSTER -> R.string.calendar_share_layout_poster_desc
        ShareFormat.DIARY -> R.string.calendar_share_layout_diary_desc
    },
)
