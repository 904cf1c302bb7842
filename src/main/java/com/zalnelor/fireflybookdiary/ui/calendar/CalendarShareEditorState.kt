/*
 * Holds every setting of the calendar share editor as one immutable value, with defaults for each
 * field. Most choices are stored as string keys. Two methods turn the photo placement fields into
 * an ImageSettings and the statistics fields into a CalendarSettings, clamping or filling in
 * values along the way.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import calendarshare.CalendarSettings
import calendarshare.ContentScale
import calendarshare.GridMode
import calendarshare.ImageSettings
import calendarshare.MarginEvent
import calendarshare.SettingsPadding

/**
 * Being a data class, the state is changed with copy(), which returns a new value and leaves the
 * current one as it was.
 */
data class CalendarShareEditorState(
    val styleKey: String = "classic",
    val layoutKey: String = "full",
    val emptyDayStyleKey: String = "outline",
    val fontStyleKey: String = "modern_accent",
    val headerAlignmentKey: String = "center",
    val headerSizeKey: String = "balanced",
    val headerBackdropKey: String = "none",
    val headerShadowEnabled: Boolean = true,
    val headerLineSpacingKey: String = "balanced",
    val headerPlacementKey: String = "top",
    val statisticsLayoutKey: String = "auto",
    val statisticsVisualStyleKey: String = "soft_surface",
    val showStatisticDays: Boolean = true,
    val showStatisticBooks: Boolean = true,
    val showStatisticPages: Boolean = true,
    val showStatisticHours: Boolean = true,
    val paletteKey: String = "warm",
    val customAccentKey: String = "pink",
    val customHue: Float = 330f,
    val customSaturation: Float = 0.64f,
    val customBrightness: Float = 0.91f,
    val backgroundKey: String = "clean",
    val customBackgroundUriString: String? = null,
    val photoFitModeKey: String = "fill",
    val photoScale: Float = 1f,
    val photoOffsetX: Float = 0f,
    val photoOffsetY: Float = 0f,
    val photoRotationQuarterTurns: Int = 0,
    val photoFocusX: Float = 0.5f,
    val photoFocusY: Float = 0.5f,
    val backgroundIntensityKey: String = "balanced",
    val photoReadabilityKey: String = "auto",
    val showBackgroundDecorations: Boolean = true,
    val showTitle: Boolean = true,
    val showCalendarGrid: Boolean = true,
    val showStats: Boolean = true,
    val showFooter: Boolean = true,
    val showExportBackground: Boolean = true,
    val shareFormatKey: String = "calendar_default",
    val imageFormatKey: String = "png",
    val exportQualityKey: String = "balanced"
) {
    // Scale is clamped to 1..4, offsets to -1..1 and focus to 0..1, while rotation is passed
    // through unchanged. For example, a scale of 5 becomes 4 and an offset of -1.3 becomes -1. The
    // fit mode key is resolved with ContentScale.findImageFill.
    fun toRenderConfig(): ImageSettings = ImageSettings(ContentScale.findImageFill(photoFitModeKey), photoScale.coerceIn(1f, 4f), photoOffsetX.coerceIn(-1f, 1f), photoOffsetY.coerceIn(-1f, 1f), photoRotationQuarterTurns, photoFocusX.coerceIn(0f, 1f), photoFocusY.coerceIn(0f, 1f))

    fun toStatisticsConfig(): CalendarSettings {
        // Falls back to every metric when none is switched on.
        val selectedMetrics = buildSet {
            // The set is filled in the order days, books, pages, hours. With only pages and hours
            // switched on, it holds {PAGES, HOURS}.
            if (showStatisticDays) add(MarginEvent.DAYS)
            if (showStatisticBooks) add(MarginEvent.BOOKS)
            if (showStatisticPages) add(MarginEvent.PAGES)
            if (showStatisticHours) add(MarginEvent.HOURS)
        }.takeIf { it.isNotEmpty() } ?: MarginEvent.values().toSet()
        // The layout key is resolved with GridMode.findMode and the visual style key with
        // SettingsPadding.parseSurface, and both are paired with the chosen metrics.
        return CalendarSettings(GridMode.findMode(statisticsLayoutKey), SettingsPadding.parseSurface(statisticsVisualStyleKey), selectedMetrics)
    }

    companion object {
        /**
         * Default is one shared instance built with every default value, a starting point for
         * copy().
         */
        val Default = CalendarShareEditorState()
    }
}
