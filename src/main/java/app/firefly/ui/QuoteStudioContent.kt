/*
 * Lays out the quote studio and stores its preset. A pager shows one preview page per aspect
 * ratio, but only the selected format displays the rendered bitmap, a spinner or the overflow
 * text. Below it sit chip rows for template, theme, font, alignment, position, frame and cover
 * side, then reset and save-preset buttons and a share row. Every setting is a MutableState owned
 * by the caller, so chips write straight into it. Actions that need Pro call guardShareAction
 * first and go ahead only when it returns true. QuoteStudioPreferences restores those same states
 * once from the preset store and writes them back as a whole on save.
 */
package app.firefly.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Crop169
import androidx.compose.material.icons.filled.CropPortrait
import androidx.compose.material.icons.filled.CropSquare
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.export.ImageFormat
import app.export.ThemeDefaults
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.Quote
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quotestudio.AccentStyle
import quotestudio.CoverSide
import quotestudio.TemplateStyle
import quotestudio.TextPosition
import quotestudio.ThemeMode
import quotestudio.ThemeSetting
import shareexport.QuoteImageExporter
import shareexport.QuoteShareLauncher
import sharelayout.AspectRatio
import sharelayout.QuoteShareRenderOutput
import sharelayout.TextAlignment
import sharerender.QuoteRenderEngine

/** The book's cover for the card: a readable local copy first, else its address. */
fun resolveCoverPath(context: Context, coverUrl: String?, localCoverPath: String?): String? =
    localCoverPath?.takeIf { it.isNotBlank() && File(it).canRead() } ?: coverUrl?.takeIf { it.isNotBlank() }

/**
 * The quote studio's body: the card preview in each format, the template, theme, font and layout
 * choices (layouts other than a free template's own need Share Pro), reset and save-preset, and the
 * share buttons, one a format (Kotlin twin of ShareOptionsContent, SectionSyncAction,
 * QuoteStudioOptionRows, CalendarActionTask's chip actions, QuoteStudioResetButton,
 * ValidateAndSaveAction, SharePresetContent and TemplatePrefsSaver).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuoteStudioContent(
    padding: PaddingValues,
    book: Book?,
    quote: Quote?,
    pagerState: PagerState,
    ratios: List<AspectRatio>,
    selectedFormat: AspectRatio,
    renderResult: app.export.QuoteShareRenderOutput?,
    previewReady: Boolean,
    canUse: Boolean,
    navigateToPaywall: (() -> Unit)?,
    scope: CoroutineScope,
    proRequiredMessage: String,
    layout: QuoteShareRenderOutput?,
    renderEngine: QuoteRenderEngine,
    overflowMessage: String,
    quoteId: Int,
    fileExporter: QuoteImageExporter,
    shareLauncher: QuoteShareLauncher,
    shareTitle: String,
    telegramUnavailable: String,
    instagramUnavailable: String,
    openFailed: String,
    context: Context,
    unknownAuthor: String,
    coverPath: String?,
    pageLabel: String?,
    footer: String,
    noTitle: String,
    themeState: MutableState<ThemeMode>,
    fontState: MutableState<ThemeSetting>,
    templateState: MutableState<TemplateStyle>,
    textAlignState: MutableState<TextAlignment>,
    textPositionState: MutableState<TextPosition>,
    accentState: MutableState<AccentStyle>,
    coverSideState: MutableState<CoverSide>,
    showCoverState: MutableState<Boolean>,
    showPageState: MutableState<Boolean>,
    showBrandingState: MutableState<Boolean>,
    renderResults: SnapshotStateMap<String, app.export.QuoteShareRenderOutput>,
    previewSuppressed: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    imageFormatState: MutableState<ImageFormat>,
    preferences: QuoteStudioPreferences,
) {
    // Passed to runShareIfAllowed. While it is true, the four layout chip rows and the share row
    // are disabled.
    val isSharing = remember { mutableStateOf(false) }
    // Resolved during composition because share() runs from click handlers, where stringResource
    // cannot be called.
    val saveFailed = stringResource(R.string.quote_share_save_failed)
    // Each card is rendered once for its key; a change of any setting clears the results.
    LaunchedEffect(layout?.key) {
        // The effect restarts only when the layout key changes. A null layout renders nothing, and
        // a key already in the map is not rendered again.
        if (layout != null && renderResults[layout.key] == null) {
            // render runs inside the effect's coroutine, and its result is stored under the key
            // the effect was started for.
            renderResults[layout.key] = renderEngine.render(layout)
        }
    }
    // Builds a fresh card from the current states for the requested format, so a share button can
    // use a format other than the one shown in the pager.
    fun share(format: AspectRatio) {
        val card = buildShareCard(
            book, quote, coverPath, pageLabel, footer, noTitle, unknownAuthor, themeState, fontState, templateState,
            textAlignState, textPositionState, accentState, coverSideState, showCoverState, showPageState, showBrandingState, format,
        )
        // Gating, exporting and launching are all delegated; a missing quote contributes an empty
        // string as the text.
        runShareIfAllowed(
            scope, isSharing, canUse, navigateToPaywall, templateState, textAlignState, textPositionState, accentState,
            coverSideState, snackbarHostState, proRequiredMessage, quoteId, fileExporter, shareLauncher, quote?.text.orEmpty(),
            telegramUnavailable, openFailed, saveFailed, card, renderEngine, overflowMessage, imageFormatState, shareTitle,
        )
    }
    // A chip that changes the layout asks for Share Pro; choosing the current value again does not.
    fun <T> choose(state: MutableState<T>, option: T) {
        // Example: tapping CENTER while alignment is already CENTER sets it without calling
        // guardShareAction; tapping END calls it and sets END only if it returns true.
        if (state.value == option || guardShareAction(canUse, navigateToPaywall, scope, snackbarHostState, proRequiredMessage)) {
            state.value = option
        }
    }

    // The whole studio scrolls as one column; the 12 dp vertical padding is applied inside the
    // scroll so it scrolls with the content.
    Column(
        Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // One page per entry of ratios; the 48 dp side padding lets the neighbouring pages show at
        // the edges.
        HorizontalPager(pagerState, contentPadding = PaddingValues(horizontal = 48.dp), pageSpacing = 12.dp) { page ->
            val ratio = ratios[page]
            // A null height makes the box square: width 9 and height 16 give 0.5625, while width 4
            // with no height gives 1.0.
            Box(
                Modifier.fillMaxWidth().aspectRatio(ratio.width.toFloat() / (ratio.height ?: ratio.width)),
                contentAlignment = Alignment.Center,
            ) {
                // There is a single render result, belonging to the selected format.
                val bitmap: Bitmap? = renderResult?.bitmap
                // Branch order matters: unselected pages stay empty, then a ready bitmap wins,
                // then an unrenderable result shows the overflow text, and anything else,
                // including a null result, shows the spinner.
                when {
                    ratio != selectedFormat -> Unit
                    previewReady && bitmap != null -> Image(bitmap.asImageBitmap(), contentDescription = quote?.text, modifier = Modifier.fillMaxWidth())
                    // Reached only when the bitmap is not shown, so an unrenderable result never
                    // displays a stale image.
                    renderResult != null && !renderResult.isRenderable -> Text(overflowMessage, style = MaterialTheme.typography.bodyMedium)
                    else -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator()
                        Text(stringResource(R.string.quote_share_generating), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        // Shown only for a renderable result that was condensed; an unrenderable one already shows
        // the overflow text instead.
        if (renderResult?.isRenderable == true && renderResult.isCondensed) {
            Text(
                stringResource(R.string.quote_studio_condensed_message),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        val rowArrangement = Arrangement.spacedBy(8.dp)
        // Templates other than the free ones are marked Pro until Share Pro is bought; choosing one
        // asks for it. STORY also turns the pager to the story format.
        FlowRow(rowModifier, horizontalArrangement = rowArrangement) {
            for (option in TemplateStyle.entries) {
                // A template is free only if it is in ThemeDefaults.minimalThemes; every other
                // entry is treated as locked.
                val locked = option !in ThemeDefaults.minimalThemes
                // The Pro mark is added only when the template is locked and the user lacks Pro,
                // so users who have Pro see plain names.
                val label = if (locked && !canUse) {
                    stringResource(R.string.quote_studio_share_pro_option, option.templateLabel())
                } else {
                    option.templateLabel()
                }
                FilterChip(
                    selected = templateState.value == option,
                    onClick = {
                        if (!locked || guardShareAction(canUse, navigateToPaywall, scope, snackbarHostState, proRequiredMessage)) {
                            // The option and every layout and display state are handed over
                            // together, so the template and its related settings change in one
                            // call.
                            applyTemplateStyle(templateState, themeState, fontState, textAlignState, textPositionState, accentState, coverSideState, showCoverState, showPageState, option)
                            // indexOf gives -1 when the pager has no STORY page, and the scroll is
                            // then skipped; scrollToPage suspends, hence the launch.
                            val storyPage = ratios.indexOf(AspectRatio.STORY)
                            if (option == TemplateStyle.STORY && storyPage >= 0) scope.launch { pagerState.scrollToPage(storyPage) }
                        }
                    },
                    label = { Text(label) },
                )
            }
        }
        // Colours and fonts are free.
        OptionChips(rowModifier, ThemeMode.entries, themeState, true, { state, option -> state.value = option }) {
            // This when is exhaustive over the enum, so a new ThemeMode entry will not compile
            // until it gets a label; the same holds for the rows below.
            when (it) {
                ThemeMode.LIGHT -> R.string.quote_share_style_light
                ThemeMode.DARK -> R.string.quote_share_style_dark
                ThemeMode.MINIMAL -> R.string.quote_share_style_minimal
                ThemeMode.WARM -> R.string.quote_share_style_warm
                ThemeMode.NIGHT -> R.string.quote_share_style_night
            }
        }
        // Like the theme chips, font chips set the value directly, skip the Pro check and stay
        // enabled during a share.
        OptionChips(rowModifier, ThemeSetting.entries, fontState, true, { state, option -> state.value = option }) {
            when (it) {
                ThemeSetting.CLASSIC -> R.string.quote_share_font_classic
                ThemeSetting.MODERN -> R.string.quote_share_font_modern
                ThemeSetting.SOFT -> R.string.quote_share_font_soft
            }
        }
        // Only the four rows below use this flag and route taps through choose; theme and font
        // above are always enabled.
        val enabled = !isSharing.value
        // choose is passed as a function reference, so each tap gets the same-value shortcut and
        // the Pro check described above.
        OptionChips(rowModifier, TextAlignment.entries, textAlignState, enabled, ::choose) {
            when (it) {
                TextAlignment.START -> R.string.quote_studio_alignment_start
                TextAlignment.CENTER -> R.string.quote_studio_alignment_center
                TextAlignment.END -> R.string.quote_studio_alignment_end
            }
        }
        OptionChips(rowModifier, TextPosition.entries, textPositionState, enabled, ::choose) {
            when (it) {
                TextPosition.TOP -> R.string.quote_studio_position_top
                TextPosition.CENTER -> R.string.quote_studio_position_center
                TextPosition.BOTTOM -> R.string.quote_studio_position_bottom
            }
        }
        OptionChips(rowModifier, AccentStyle.entries, accentState, enabled, ::choose) {
            when (it) {
                AccentStyle.NONE -> R.string.quote_studio_frame_none
                AccentStyle.SOFT -> R.string.quote_studio_frame_soft
                AccentStyle.ACCENT -> R.string.quote_studio_frame_accent
            }
        }
        OptionChips(rowModifier, CoverSide.entries, coverSideState, enabled, ::choose) {
            when (it) {
                CoverSide.LEFT -> R.string.quote_studio_cover_left
                CoverSide.RIGHT -> R.string.quote_studio_cover_right
            }
        }
        // The reset and save-preset buttons ignore isSharing and stay clickable during a share.
        FlowRow(rowModifier, horizontalArrangement = rowArrangement) {
            // Resetting a free template needs no Pro; the others ask for it.
            OutlinedButton(onClick = {
                if (templateState.value in ThemeDefaults.minimalThemes ||
                    guardShareAction(canUse, navigateToPaywall, scope, snackbarHostState, proRequiredMessage)
                ) {
                    // Passing the current template back in is what resets it: the layout states
                    // are reapplied from that template with no change of template.
                    applyTemplateStyle(templateState, themeState, fontState, textAlignState, textPositionState, accentState, coverSideState, showCoverState, showPageState, templateState.value)
                    scope.launch { showMessage(HostMessage.QUOTE_STUDIO_RESET_DONE, snackbarHostState, context) }
                }
            }) { Text(stringResource(R.string.quote_studio_reset_template)) }
            // The save label carries the Pro mark whenever Pro is unavailable, since saving a
            // preset is always gated.
            val saveLabel = if (canUse) {
                stringResource(R.string.quote_studio_save_preset)
            } else {
                stringResource(R.string.quote_studio_share_pro_option, stringResource(R.string.quote_studio_save_preset))
            }
            // Unlike reset, this action calls guardShareAction even for free templates.
            OutlinedButton(onClick = {
                if (guardShareAction(canUse, navigateToPaywall, scope, snackbarHostState, proRequiredMessage)) {
                    // Saves the pager's selected format, not a share button's format; every state
                    // is read at the moment of the click.
                    preferences.save(
                        templateState.value, themeState.value, fontState.value, textAlignState.value, textPositionState.value,
                        accentState.value, coverSideState.value, imageFormatState.value, showCoverState.value, showPageState.value,
                        showBrandingState.value, selectedFormat,
                    )
                    scope.launch { showMessage(HostMessage.QUOTE_STUDIO_PRESET_SAVED, snackbarHostState, context) }
                }
            }) { Text(saveLabel) }
        }
        // enabled is false until a layout exists and while a share runs. Copy puts only the plain
        // quote text on the clipboard, labelled with shareTitle.
        ShareOptionsRow(
            enabled = layout != null && !isSharing.value,
            onSquare = { share(AspectRatio.SQUARE) },
            onPortrait = { share(AspectRatio.PORTRAIT) },
            onStory = { share(AspectRatio.STORY) },
            onLandscape = { share(AspectRatio.LANDSCAPE_16_9) },
            onCopy = {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(shareTitle, quote?.text.orEmpty()))
                scope.launch { showMessage(HostMessage.QUOTE_SHARE_COPIED, snackbarHostState, context) }
            },
        )
    }
}

/** One row of choice chips over an enum's entries, in their order. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun <T> OptionChips(
    modifier: Modifier,
    options: List<T>,
    state: MutableState<T>,
    enabled: Boolean,
    choose: (MutableState<T>, T) -> Unit,
    label: (T) -> Int,
) {
    // Each chip is selected by equality with state.value, and every tap goes through the supplied
    // choose, which decides whether the value changes.
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in options) {
            FilterChip(state.value == option, { choose(state, option) }, { Text(stringResource(label(option))) }, enabled = enabled)
        }
    }
}

/** Shares the card in one format: 1 square, 2 portrait, 3 story, 4 landscape. */
@Composable
fun ShareTargetButton(kind: Int, onClick: () -> Unit, enabled: Boolean) {
    // Any kind other than 1, 2 or 3 falls to landscape, for example 0 or 5.
    val (label, icon) = when (kind) {
        1 -> R.string.quote_share_target_square to Icons.Filled.CropSquare
        2 -> R.string.quote_share_target_portrait to Icons.Filled.CropPortrait
        3 -> R.string.quote_share_target_story to Icons.Filled.Smartphone
        else -> R.string.quote_share_target_landscape to Icons.Filled.Crop169
    }
    sharecomponents.ShareActionButton(stringResource(label), stringResource(R.string.quote_share_target_hint), icon, onClick, enabled = enabled)
}

/**
 * The studio's saved preset (QuotePresetStore): restored once into the studio's states, and saved
 * from them (Kotlin twin of TemplateSettingsLoader.kt and TemplatePrefsSaver.java).
 */
class QuoteStudioPreferences(context: Context) {
    /**
     * Both sync and save use this one preferences object, with the same key names on both sides.
     */
    private val prefs = QuotePresetStore(context).prefs

    /**
     * Restores the saved preset once per restored flag. The flag is set even when nothing is
     * saved. Without Share Pro only free templates are kept (others fall back to LUMI_FOREST), and
     * the layout comes from the template's defaults with the text centred and the cover right.
     */
    suspend fun sync(
        customStyle: Boolean,
        formats: List<AspectRatio>,
        pagerState: PagerState,
        doneState: MutableState<Boolean>,
        templateState: MutableState<TemplateStyle>,
        styleState: MutableState<ThemeMode>,
        fontState: MutableState<ThemeSetting>,
        alignState: MutableState<TextAlignment>,
        textPositionState: MutableState<TextPosition>,
        accentState: MutableState<AccentStyle>,
        coverPositionState: MutableState<CoverSide>,
        imageFormatState: MutableState<ImageFormat>,
        showCoverState: MutableState<Boolean>,
        showPageState: MutableState<Boolean>,
        showBrandingState: MutableState<Boolean>,
    ) {
        // Once the flag is true, later calls return at once, so a recomposition or a relaunched
        // effect does not apply the preset again over the user's changes.
        if (doneState.value) return
        // An unknown name in any field drops the whole preset.
        val template = prefs.getString("template", null)
        // With no saved template nothing else is read and no state changes; only the flag below
        // gets set.
        val saved = if (template == null) null else runCatching {
            val savedTemplate = TemplateStyle.valueOf(template)
            // Missing fields fall back to the defaults given here, for example DARK for the style.
            // Any name that valueOf does not know throws, and runCatching turns that into null.
            val style = ThemeMode.valueOf(prefs.getString("style", "DARK")!!)
            val font = ThemeSetting.valueOf(prefs.getString("font", "SOFT")!!)
            val align = TextAlignment.valueOf(prefs.getString("text_alignment", "START")!!)
            val position = TextPosition.valueOf(prefs.getString("text_position", "CENTER")!!)
            val frame = AccentStyle.valueOf(prefs.getString("frame_style", "ACCENT")!!)
            val cover = CoverSide.valueOf(prefs.getString("cover_position", "RIGHT")!!)
            val format = ImageFormat.valueOf(prefs.getString("image_format", "PNG")!!)
            // Example: with customStyle false, a saved template outside minimalThemes becomes
            // LUMI_FOREST; a free saved template is kept either way.
            templateState.value = savedTemplate.takeIf { customStyle || it in ThemeDefaults.minimalThemes } ?: TemplateStyle.LUMI_FOREST
            styleState.value = style
            fontState.value = font
            if (customStyle) {
                alignState.value = align
                textPositionState.value = position
                accentState.value = frame
                coverPositionState.value = cover
            } else {
                // Uses the defaults of the template just assigned, which may be the fallback
                // rather than the saved one.
                val defaults = ThemeDefaults.defaultsFor(templateState.value)
                alignState.value = defaults.textAlignment
                textPositionState.value = TextPosition.CENTER
                accentState.value = defaults.frameStyle
                coverPositionState.value = CoverSide.RIGHT
            }
            imageFormatState.value = format
            // The three toggles are restored in both branches, with their own defaults when
            // absent: cover on, page off, branding on.
            showCoverState.value = prefs.getBoolean("show_cover", true)
            showPageState.value = prefs.getBoolean("show_page", false)
            showBrandingState.value = prefs.getBoolean("show_branding", true)
            // This is the block's result, the saved format key with portrait as the default, and
            // it is produced only when every field parsed.
            prefs.getString("format_key", "portrait") ?: "portrait"
        }.getOrNull()
        // A saved format that is not in the pager leaves it where it is.
        saved?.let { key -> formats.indexOfFirst { it.key == key }.takeIf { it >= 0 }?.let { pagerState.scrollToPage(it) } }
        // Set after the scroll and also when the preset was dropped, so a preset that failed to
        // parse is not tried again on the next call.
        doneState.value = true
    }

    /** Writes all twelve values at once, by enum name. */
    fun save(
        template: TemplateStyle,
        style: ThemeMode,
        font: ThemeSetting,
        alignment: TextAlignment,
        position: TextPosition,
        frame: AccentStyle,
        cover: CoverSide,
        imageFormat: ImageFormat,
        showCover: Boolean,
        showPage: Boolean,
        showBranding: Boolean,
        format: AspectRatio,
    ) {
        // Writes all values in one editor and commits them with apply. Enums are stored by name
        // and the format by its key, matching what sync reads back.
        prefs.edit()
            .putString("template", template.name).putString("style", style.name).putString("font", font.name)
            .putString("text_alignment", alignment.name).putString("text_position", position.name)
            .putString("frame_style", frame.name).putString("cover_position", cover.name)
            .putString("image_format", imageFormat.name).putBoolean("show_cover", showCover)
            .putBoolean("show_page", showPage).putBoolean("show_branding", showBranding)
            .putString("format_key", format.key).apply()
    }
}
