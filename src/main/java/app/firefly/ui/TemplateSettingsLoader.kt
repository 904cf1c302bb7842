/*
 * Restores saved quote-card settings from a preference store into the given state holders, then
 * scrolls the pager to the saved format. The stored values are first read into a
 * QuoteStudioPreset. If the template key is missing, or any stored name fails to parse, nothing is
 * restored. doneState makes the load run once, and it is set even when nothing was restored.
 */
package app.firefly.ui

import app.compose.MutableStateValue
import app.export.CoverPosition
import app.export.FrameStyle
import app.export.QuoteFont
import app.export.QuoteStyle
import app.export.QuoteTemplate
import app.export.TextPosition
import app.export.ThemeDefaults
import compose.scroll.state.ScrollableStateImpl
import compose.scroll.state.scrollToPage
import render.AspectRatio
import render.ImageFormat
import render.TextAlignment

private suspend fun loadTemplateSettings(
    preferences: QuotePresetStore,
    customStyle: Boolean,
    formats: List<AspectRatio>,
    pagerState: ScrollableStateImpl,
    doneState: MutableStateValue<Boolean>,
    templateState: MutableStateValue<QuoteTemplate>,
    styleState: MutableStateValue<QuoteStyle>,
    fontState: MutableStateValue<QuoteFont>,
    colorState: MutableStateValue<TextAlignment>,
    textPositionState: MutableStateValue<TextPosition>,
    accentState: MutableStateValue<FrameStyle>,
    coverPositionState: MutableStateValue<CoverPosition>,
    frameStyleState: MutableStateValue<ImageFormat>,
    showCoverState: MutableStateValue<Boolean>,
    showPageState: MutableStateValue<Boolean>,
    showBrandingState: MutableStateValue<Boolean>
) {
    // After one completed run this returns at once, so later calls leave the states as they are.
    if (doneState.value) return
    val prefs = preferences.prefs
    val saved = prefs.getString("template", null).let { template ->
        if (template == null) null else runCatching {
            QuoteStudioPreset(
                template = app.export.QuoteTemplate.valueOf(template),
                style = app.export.QuoteStyle.valueOf(prefs.getString("style", "DARK")!!),
                font = app.export.QuoteFont.valueOf(prefs.getString("font", "SOFT")!!),
                textAlignment = TextAlignment.valueOf(prefs.getString("text_alignment", "START")!!),
                textPosition = TextPosition.valueOf(prefs.getString("text_position", "CENTER")!!),
                frameStyle = FrameStyle.valueOf(prefs.getString("frame_style", "ACCENT")!!),
                coverPosition = CoverPosition.valueOf(prefs.getString("cover_position", "RIGHT")!!),
                imageFormat = ImageFormat.valueOf(prefs.getString("image_format", "PNG")!!),
                showCover = prefs.getBoolean("show_cover", true),
                showPage = prefs.getBoolean("show_page", false),
                showBranding = prefs.getBoolean("show_branding", true),
                formatKey = prefs.getString("format_key", "portrait") ?: "portrait"
            )
        }.getOrNull()
    }
    saved?.let {
        // Without customStyle, only templates in ThemeDefaults.minimalThemes are kept, and any
        // other saved template becomes LUMI_FOREST.
        templateState.value = it.template.takeIf { template -> customStyle || template in ThemeDefaults.minimalThemes } ?: app.export.QuoteTemplate.LUMI_FOREST
        styleState.value = it.style
        fontState.value = it.font
        // This must come after the template is set, because the defaults branch reads
        // templateState. Without customStyle the saved alignment, position, frame and cover
        // placement are ignored. Instead the template's defaults are used, with text centred and
        // the cover on the right.
        if (customStyle) {
            colorState.value = it.textAlignment
            textPositionState.value = it.textPosition
            accentState.value = it.frameStyle
            coverPositionState.value = it.coverPosition
        } else ThemeDefaults.defaultsFor(templateState.value).let { defaults ->
            colorState.value = defaults.textAlignment
            textPositionState.value = TextPosition.CENTER
            accentState.value = defaults.frameStyle
            coverPositionState.value = CoverPosition.RIGHT
        }
        // The image format is stored in frameStyleState.
        frameStyleState.value = it.imageFormat
        showCoverState.value = it.showCover
        showPageState.value = it.showPage
        showBrandingState.value = it.showBranding
        // If no format's key matches (index -1), the pager is not moved. If "portrait" is the
        // second entry, it scrolls to page 1.
        formats.indexOfFirst { format -> format.key == it.formatKey }
            .takeIf { it >= 0 }
            ?.let { index -> scrollToPage(pagerState, index) }
    }
    // This is reached whether a preset was restored or not.
    doneState.value = true
}
