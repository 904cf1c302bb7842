/*
 * Builds a scrollable developer lab screen in Jetpack Compose that previews app widgets in sample
 * states. showLabScaffold is the entry point: it holds the selected tab, the calendar-dialog flag
 * and a pending reset message, and lays out the sections in a fixed order inside one vertically
 * scrolling column. Sections with choices keep them in remember, so the choices survive
 * recomposition but start over when the section leaves composition. The reset buttons write to
 * SharedPreferences and hand a localized result string back through a callback, which the scaffold
 * shows in a dialog. The helpers at the end map each AppUpdatePhase value to an icon and a label
 * for the update section.
 */
package app.menu

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.calendar.CardTone
import app.calendar.CatalogComponents
import app.calendar.LabSwitch
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import appupdate.AppUpdatePhase as UpdateState
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.FireflyIdentityProvider
import java.util.Locale

/**
 * Previews the awards list for a chosen contender count, with a switch row inside a card; every
 * value here is local preview state.
 */
@Composable
fun showAwardsSection() {
    // Starts at 5, one of the chip values, so one chip is already selected on first display.
    var contenders by remember { mutableIntStateOf(5) }
    var showOverlay by remember { mutableStateOf(true) }
    showSectionHeader(
        Icons.Filled.EmojiEvents,
        stringResource(R.string.firefly_lab_awards_title),
        stringResource(R.string.firefly_lab_awards_body)
    )
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The counts cover each branch below: 0 gives the empty text, 5 and 8 fit under the cap of
        // eight cards, and 20 goes past it and adds the summary line.
        listOf(0, 5, 8, 20).forEach { count ->
            CatalogComponents.themedChip(
                contenders == count,
                count.toString(),
                Icons.Filled.EmojiEvents,
                { contenders = count }
            )
        }
    }
    CatalogComponents.themedCard(Modifier.fillMaxWidth(), CardTone.NEWS) {
        Text(stringResource(R.string.firefly_lab_awards_body))
    }
    CatalogComponents.themedCard(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.firefly_lab_awards_title), Modifier.weight(1f))
            LabSwitch(showOverlay, { showOverlay = it })
        }
    }
    // Zero contenders replaces the numbered cards with the empty-state text.
    if (contenders == 0) {
        Text(
            stringResource(R.string.awards_contenders_empty),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    } else {
        // At most eight contenders are listed, the rest is summarized below
        for (index in 0 until minOf(contenders, 8)) {
            CatalogComponents.themedCard(Modifier.fillMaxWidth()) {
                // Cards are numbered from one, so index 0 shows "1" and index 7 shows "8".
                Text("${index + 1}")
            }
        }
        // Worked example: with 20 contenders, eight cards are drawn and the format argument is 20
        // - 8 = 12. With exactly 8, no summary line appears.
        if (contenders > 8) {
            Text(
                stringResource(R.string.firefly_lab_awards_more, contenders - 8),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * The calendar section has no state of its own. The promo card and the full-width button both call
 * onOpenCalendar, which the scaffold turns into its calendar dialog.
 */
@Composable
fun showCalendarSection(onOpenCalendar: () -> Unit) {
    showSectionHeader(
        Icons.Filled.CalendarMonth,
        stringResource(R.string.firefly_lab_calendar_title),
        stringResource(R.string.firefly_lab_calendar_body)
    )
    val close = stringResource(R.string.action_close)
    // Arguments are passed by position: the PROMO tone, onOpenCalendar, an empty lambda and the
    // resolved close label. The empty lambda attaches no action to that slot.
    CatalogComponents.themedCard(Modifier.fillMaxWidth(), CardTone.PROMO, onOpenCalendar, {}, close) {
        Text(stringResource(R.string.firefly_lab_calendar_body))
    }
    Button(onClick = onOpenCalendar, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.firefly_lab_calendar_title))
    }
    // A static row with no click handler that shows the calendar icon and title on a translucent
    // surface.
    Surface(
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.56f)
    ) {
        Row(
            Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.CalendarMonth, contentDescription = null)
            Text(stringResource(R.string.firefly_lab_calendar_title))
        }
    }
}

/**
 * The confirm button, the dismiss button and a tap outside all call the same onDismiss, so every
 * way out of this dialog just closes it.
 */
@Composable
fun showActionDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) }
        },
        icon = { Icon(Icons.Filled.CalendarMonth, contentDescription = null) },
        title = { Text(stringResource(R.string.firefly_lab_calendar_title)) },
        text = { Text(stringResource(R.string.firefly_lab_calendar_body)) }
    )
}

/**
 * Root of the lab screen. The first-run section appears only on the START tab and only when the
 * caller supplies both first-run callbacks. onDebugControls is handed down to the reset section.
 */
@Composable
fun showLabScaffold(
    onBack: () -> Unit,
    onDebugControls: () -> Unit,
    onFirstRunStart: ((ThemeStyle, Boolean) -> Unit)?,
    onFirstRunSkip: ((ThemeStyle, Boolean) -> Unit)?
) {
    val context = LocalContext.current
    // The tab only decides whether the first-run section is shown. Every other section renders on
    // every tab.
    var tab by remember { mutableStateOf(LabTab.START) }
    var showDialog by remember { mutableStateOf(false) }
    // A non-null value means a reset result is waiting to be shown. Setting it back to null closes
    // the result dialog.
    var message by remember { mutableStateOf<String?>(null) }
    // Content insets are zero, so the padding given to the content comes from the top bar alone.
    // The column applies that padding before verticalScroll, so scrolling stays below the bar, and
    // the inner 16 dp padding scrolls with the content.
    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.action_close)
                )
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One chip per LabTab value, labeled with the raw enum name; tapping a chip makes
                // that value the current tab.
                LabTab.values().forEach { entry ->
                    CatalogComponents.themedChip(tab == entry, entry.name, Icons.Filled.BugReport, { tab = entry })
                }
            }
            // The null checks smart-cast both callbacks to non-null types, which
            // showFirstRunSection requires.
            if (tab == LabTab.START && onFirstRunStart != null && onFirstRunSkip != null) {
                showFirstRunSection(onFirstRunStart, onFirstRunSkip)
            }
            showLabScreen()
            showMessagesSection()
            showAwardsSection()
            // The calendar actions open the local dialog rather than leaving the screen.
            showCalendarSection(onOpenCalendar = { showDialog = true })
            showUpdateSection()
            // The Context is passed explicitly so the reset click handlers can reach preferences
            // and strings. Their result text goes into message.
            showResetSection(context, { message = it }, onDebugControls)
        }
    }
    // The dialog is composed next to the Scaffold only while showDialog is true, and dismissing it
    // clears the flag.
    if (showDialog) {
        showActionDialog(onDismiss = { showDialog = false })
    }
    // message is a delegated var, so it can't be smart-cast. Copying it into a local val lets the
    // null check narrow it to String for the dialog text.
    val pending = message
    if (pending != null) {
        AlertDialog(
            onDismissRequest = { message = null },
            confirmButton = {
                TextButton(onClick = { message = null }) { Text(stringResource(R.string.action_close)) }
            },
            icon = { Icon(Icons.Filled.RestartAlt, contentDescription = null) },
            title = { Text(stringResource(R.string.firefly_lab_reset_title)) },
            text = { Text(pending) }
        )
    }
}

/**
 * First-run picker. The chosen theme and dark flag go to both the start and the skip callback, so
 * skipping also reports what was picked.
 */
@Composable
fun showFirstRunSection(
    onStart: (ThemeStyle, Boolean) -> Unit,
    onSkip: (ThemeStyle, Boolean) -> Unit
) {
    // The default theme is LUMI_FOREST, one of the chip values, so one chip starts selected.
    var firstRunTheme by remember { mutableStateOf(ThemeStyle.LUMI_FOREST) }
    // isSystemInDarkTheme is read on every composition, but remember has no key. Only the first
    // value seeds firstRunDark, so later system theme changes don't move the switch.
    val systemDark = isSystemInDarkTheme()
    var firstRunDark by remember { mutableStateOf(systemDark) }
    showSectionHeader(
        Icons.Filled.AutoAwesome,
        stringResource(R.string.firefly_lab_first_run_title),
        stringResource(R.string.firefly_lab_first_run_body)
    )
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.48f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.58f))
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(
                Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One chip per ThemeStyle value, labeled with the enum name.
                ThemeStyle.values().forEach { style ->
                    CatalogComponents.themedChip(
                        firstRunTheme == style,
                        style.name,
                        Icons.Filled.Image,
                        { firstRunTheme = style }
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The label follows the switch, showing the dark text when firstRunDark is true
                // and the light text otherwise.
                Text(
                    stringResource(if (firstRunDark) R.string.firefly_lab_dark else R.string.firefly_lab_light),
                    Modifier.weight(1f)
                )
                LabSwitch(firstRunDark, { firstRunDark = it })
            }
        }
    }
    // Passes the current selections at click time, not the ones from first composition.
    Button(onClick = { onStart(firstRunTheme, firstRunDark) }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.firefly_lab_first_run_title))
    }
    // The skip button gets the same two values as the start button.
    OutlinedButton(onClick = { onSkip(firstRunTheme, firstRunDark) }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.action_close))
    }
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.42f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.tertiary.copy(alpha = 0.22f))
    ) {
        Text(
            stringResource(R.string.firefly_lab_first_run_body),
            Modifier.padding(14.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Shared section header: the icon sits on a rounded primaryContainer tile, with the title and body
 * stacked beside it.
 */
@Composable
fun showSectionHeader(icon: ImageVector, title: String, body: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        Surface(shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.primaryContainer) {
            // The icon has no content description because the title next to it carries the
            // meaning.
            Icon(icon, contentDescription = null, modifier = Modifier.padding(10.dp))
        }
        // weight(1f) gives the text column whatever width the icon leaves, so long titles and
        // bodies wrap instead of overflowing.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Text(
                body,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Theme matrix preview. The dark switch, branded-icon switch, style chips, width chips and
 * font-scale chips all feed the single preview surface at the bottom.
 */
@Composable
fun showLabScreen() {
    var darkPreview by remember { mutableStateOf(false) }
    var themeStyle by remember { mutableStateOf(ThemeStyle.CLASSIC) }
    // Width in dp. It starts at 360, one of the chip values.
    var previewWidth by remember { mutableIntStateOf(360) }
    // Chip selection compares floats with ==. This works because the state is only ever set to the
    // same literals the chips compare against.
    var fontScale by remember { mutableStateOf(1f) }
    var brandedIcons by remember { mutableStateOf(true) }
    // The current density is captured here so the preview keeps the device pixel density and
    // changes only the font scale.
    val density = LocalDensity.current
    showSectionHeader(
        Icons.Filled.FormatSize,
        stringResource(R.string.firefly_lab_matrix_title),
        stringResource(R.string.firefly_lab_matrix_body)
    )
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(if (darkPreview) Icons.Filled.DarkMode else Icons.Filled.LightMode, contentDescription = null)
        Text(
            stringResource(if (darkPreview) R.string.firefly_lab_dark else R.string.firefly_lab_light),
            Modifier.weight(1f)
        )
        LabSwitch(darkPreview, { darkPreview = it })
    }
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Image, contentDescription = null)
        Text(stringResource(R.string.firefly_lab_branded_icons), Modifier.weight(1f))
        LabSwitch(brandedIcons, { brandedIcons = it })
    }
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ThemeStyle.values().forEach { style ->
            CatalogComponents.themedChip(themeStyle == style, style.name, Icons.Filled.Image, { themeStyle = style })
        }
    }
    Text(stringResource(R.string.firefly_lab_width), fontWeight = FontWeight.Medium)
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        listOf(320, 360, 411).forEach { width ->
            CatalogComponents.themedChip(
                previewWidth == width,
                "$width dp",
                Icons.Filled.BugReport,
                { previewWidth = width }
            )
        }
    }
    Text(stringResource(R.string.firefly_lab_font_scale), fontWeight = FontWeight.Medium)
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each label is the scale times 100 truncated to an integer; for example, 1.5f gives 150
        // and shows "150%".
        listOf(1f, 1.3f, 1.5f).forEach { scale ->
            CatalogComponents.themedChip(
                fontScale == scale,
                "${(100 * scale).toInt()}%",
                Icons.Filled.FormatSize,
                { fontScale = scale }
            )
        }
    }
    // Horizontal scrolling keeps a 411 dp preview reachable on screens narrower than that.
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
        // The theme wrapper gets the inverted dark flag together with the chosen style.
        BookDiaryTheme.themeSurface(!darkPreview, themeStyle) {
            // Preview rendered with the chosen font scale and device width
            CompositionLocalProvider(LocalDensity provides Density(density.density, fontScale)) {
                // The fixed width makes the preview lay out as if on a device of that width,
                // whatever the real screen size.
                Surface(Modifier.width(previewWidth.dp)) {
                    Row(
                        Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            if (brandedIcons) Icons.Filled.AutoAwesome else Icons.Filled.Image,
                            contentDescription = null
                        )
                        Text(stringResource(R.string.firefly_lab_matrix_body))
                    }
                }
            }
        }
    }
}

/**
 * Messages preview: a grouped device code with a copy button, chips for the message kind, unread
 * and archived switches, a card whose tone follows those switches, and a dialog with the full
 * sample text.
 */
@Composable
fun showMessagesSection() {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // Device code shown in groups of four characters, e.g. ABCD-EFGH
    val deviceCode = remember(context) {
        // The code is recomputed only when the context changes. chunked leaves a shorter last
        // group, so a 10-character id shows as groups of 4, 4 and 2.
        FireflyIdentityProvider.installationId(context).uppercase(Locale.ROOT).chunked(4).joinToString("-")
    }
    var messageKind by remember { mutableStateOf(LabMessageKind.SHORT) }
    var unread by remember { mutableStateOf(true) }
    var archived by remember { mutableStateOf(false) }
    var showFull by remember { mutableStateOf(false) }
    showSectionHeader(
        Icons.Filled.ChatBubble,
        stringResource(R.string.firefly_lab_messages_title),
        stringResource(R.string.firefly_lab_messages_body)
    )
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.54f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.55f))
    ) {
        Row(
            Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(deviceCode, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // Copies the grouped, uppercased form with dashes, exactly as displayed, rather than
            // the raw id.
            IconButton(onClick = { clipboard.setText(AnnotatedString(deviceCode)) }) {
                Icon(Icons.Filled.ContentCopy, contentDescription = null)
            }
        }
    }
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CatalogComponents.themedChip(
            messageKind == LabMessageKind.SHORT,
            stringResource(R.string.firefly_lab_message_short),
            Icons.Filled.ChatBubble,
            { messageKind = LabMessageKind.SHORT }
        )
        CatalogComponents.themedChip(
            messageKind == LabMessageKind.LONG,
            stringResource(R.string.firefly_lab_message_long),
            Icons.Filled.Description,
            { messageKind = LabMessageKind.LONG }
        )
        CatalogComponents.themedChip(
            messageKind == LabMessageKind.IMAGE,
            stringResource(R.string.firefly_lab_message_image),
            Icons.Filled.Image,
            { messageKind = LabMessageKind.IMAGE }
        )
    }
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.firefly_lab_unread))
        LabSwitch(unread, { unread = it })
        Text(stringResource(R.string.firefly_lab_archived))
        LabSwitch(archived, { archived = it })
    }
    // Resolved during composition so it can key the remember below; the long text is rebuilt only
    // when this string changes.
    val sampleLong = stringResource(R.string.firefly_lab_sample_long)
    // Repeats the sample until it fills exactly 12 000 characters
    val longText = remember(sampleLong) {
        // The builder is pre-sized to the target length to avoid regrowing.
        buildString(12_000) {
            while (length < 12_000) {
                // The blank-line separator goes only between copies, never before the first.
                // Worked example with a 5000-character sample: 5000, then 10002, then 15004, after
                // which take trims the result to 12000.
                if (length > 0) append("\n\n")
                append(sampleLong)
            }
        }.take(12_000)
    }
    // Chooses the text for the full-view dialog. The IMAGE kind uses a text sample, and no image
    // is drawn.
    val sample = when (messageKind) {
        LabMessageKind.SHORT -> stringResource(R.string.firefly_lab_sample_short)
        LabMessageKind.LONG -> longText
        LabMessageKind.IMAGE -> stringResource(R.string.firefly_lab_sample_image)
    }
    // Archived wins over unread when picking the tone; with neither set, the card uses QUOTE.
    // Tapping the card opens the full-view dialog.
    CatalogComponents.themedCard(
        Modifier.fillMaxWidth(),
        if (archived) CardTone.NEUTRAL else if (unread) CardTone.NEWS else CardTone.QUOTE,
        { showFull = true }
    ) {
        // The card shows only the kind label, in semibold while unread. The sample body appears
        // only in the dialog.
        Text(
            stringResource(
                when (messageKind) {
                    LabMessageKind.SHORT -> R.string.firefly_lab_message_short
                    LabMessageKind.LONG -> R.string.firefly_lab_message_long
                    LabMessageKind.IMAGE -> R.string.firefly_lab_message_image
                }
            ),
            fontWeight = if (unread) FontWeight.SemiBold else FontWeight.Normal
        )
    }
    // The dialog text has its own vertical scroll, so the whole 12000-character long sample stays
    // reachable.
    if (showFull) {
        AlertDialog(
            onDismissRequest = { showFull = false },
            confirmButton = {
                TextButton(onClick = { showFull = false }) { Text(stringResource(R.string.action_close)) }
            },
            title = { Text(stringResource(R.string.firefly_lab_messages_title)) },
            text = { Text(sample, Modifier.verticalScroll(rememberScrollState())) }
        )
    }
}

/**
 * Reset controls. Each reset button edits one preferences file and then reports a localized result
 * through onReset, which the scaffold shows in its result dialog.
 */
@Composable
fun showResetSection(
    context: Context,
    onReset: (String) -> Unit,
    onDebugControls: () -> Unit
) {
    showSectionHeader(
        Icons.Filled.RestartAlt,
        stringResource(R.string.firefly_lab_reset_title),
        stringResource(R.string.firefly_lab_reset_body)
    )
    // stringResource cannot be called inside a click lambda, so the text is resolved through the
    // context when the click happens (LabResetAction kinds 0 and 1).
    OutlinedButton(
        onClick = {
            // Only the Calendar Pro intro's key is removed; every other entry of "firefly_ui" stays.
            context.getSharedPreferences("firefly_ui", Context.MODE_PRIVATE).edit().remove("calendar_pro_intro_13856_shown").apply()
            onReset(context.getString(R.string.firefly_lab_reset_presentation_done))
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so onReset runs without waiting for the write.
        Text(stringResource(R.string.firefly_lab_reset_presentation))
    }
    // Wipes every key in the lab preferences file in a single edit.
    OutlinedButton(
        onClick = {
            // clear() applies before the put of the same edit, so the lab stays switched on.
            context.getSharedPreferences("firefly_lab", Context.MODE_PRIVATE).edit().clear().putBoolean("enabled", true).apply()
            onReset(context.getString(R.string.firefly_lab_reset_lab_done))
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(stringResource(R.string.firefly_lab_reset_lab))
    }
    // This button shows only an icon and no text. It calls the onDebugControls callback supplied
    // by the scaffold's caller.
    Button(onClick = { onDebugControls() }, modifier = Modifier.fillMaxWidth()) {
        Icon(Icons.Filled.BugReport, contentDescription = null)
    }
    // Explanatory note placed under all the reset buttons.
    Text(
        stringResource(R.string.firefly_lab_reset_safety),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Update-state preview. One chip per phase selects a state, and the card below shows the label of
 * the selected state.
 */
@Composable
fun showUpdateSection() {
    // Starts at AVAILABLE, so that chip is selected on first display.
    var selected by remember { mutableStateOf(UpdateState.AVAILABLE) }
    // The phases are listed explicitly, and this order is the order of the chips.
    val states = listOf(
        UpdateState.IDLE,
        UpdateState.AVAILABLE,
        UpdateState.PENDING,
        UpdateState.DOWNLOADING,
        UpdateState.DOWNLOADED,
        UpdateState.INSTALLING,
        UpdateState.FAILED,
        UpdateState.CANCELED
    )
    showSectionHeader(
        Icons.Filled.SystemUpdate,
        stringResource(R.string.firefly_lab_update_title),
        stringResource(R.string.firefly_lab_update_body)
    )
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        states.forEach { state ->
            CatalogComponents.themedChip(
                selected == state,
                updateStateLabel(state),
                updateStateIcon(state),
                { selected = state }
            )
        }
    }
    // Only FAILED gets the IMPORTANT tone. CANCELED and every other phase use NEWS.
    CatalogComponents.themedCard(
        Modifier.fillMaxWidth(),
        if (selected == UpdateState.FAILED) CardTone.IMPORTANT else CardTone.NEWS
    ) {
        Text(updateStateLabel(selected))
    }
}

/**
 * A plain function, callable outside composition. The when has no else, so it compiles only while
 * it covers every AppUpdatePhase value, and a new value needs a branch here and in
 * updateStateLabel. IDLE and DOWNLOADED share the check icon, and FAILED and CANCELED share the
 * error icon.
 */
fun updateStateIcon(state: UpdateState): ImageVector = when (state) {
    UpdateState.IDLE -> Icons.Filled.CheckCircle
    UpdateState.AVAILABLE -> Icons.Filled.SystemUpdate
    UpdateState.PENDING -> Icons.Filled.HourglassEmpty
    UpdateState.DOWNLOADING -> Icons.Filled.CloudDownload
    UpdateState.DOWNLOADED -> Icons.Filled.CheckCircle
    UpdateState.INSTALLING -> Icons.Filled.SystemUpdate
    UpdateState.FAILED -> Icons.Filled.Error
    UpdateState.CANCELED -> Icons.Filled.Error
}

/**
 * Marked composable because stringResource needs a composition, so it can only be called from
 * composable code such as the chip and card labels.
 */
@Composable
fun updateStateLabel(state: UpdateState): String = when (state) {
    UpdateState.IDLE -> stringResource(R.string.firefly_lab_update_idle)
    UpdateState.AVAILABLE -> stringResource(R.string.firefly_lab_update_available)
    UpdateState.PENDING -> stringResource(R.string.firefly_lab_update_pending)
    UpdateState.DOWNLOADING -> stringResource(R.string.firefly_lab_update_downloading)
    UpdateState.DOWNLOADED -> stringResource(R.string.firefly_lab_update_downloaded)
    UpdateState.INSTALLING -> stringResource(R.string.firefly_lab_update_installing)
    UpdateState.FAILED -> stringResource(R.string.firefly_lab_update_failed)
    UpdateState.CANCELED -> stringResource(R.string.firefly_lab_update_canceled)
}
