/*
 * Carries every input needed to render a shareable month calendar image. It holds the month label
 * and time, covers per day, theme, palette, accent and background settings, and toggles for the
 * title, grid, stats and footer. It also carries the reading totals, the caption and the font,
 * header and statistics styles. The companion builds text layers placed with normalized bounds.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import sharerender.BackgroundTransform
import sharerender.PhotoReadability
import com.zalnelor.fireflybookdiary.ui.calendar.ShareFormat
import sharerender.ShareHeaderTextStyle
import sharerender.ShareLayerBounds
import sharerender.ShareStatisticsBlockStyle
import sharerender.ShareTextLayer
import sharerender.ShareTextRole

/**
 * captionText is the only field with a default, so the other twenty-nine must be supplied. As a
 * data class, equality and copy cover all thirty fields.
 */
internal data class CalendarShareRenderContent(
    val monthLabel: String,
    val monthTimeMillis: Long,
    val dateToCovers: Map<CalendarDay, List<String>>,
    val isDarkTheme: Boolean,
    val style: ShareTemplateStyle,
    val layout: ShareFrameLayout,
    val sharePalette: SharePalette,
    val customAccent: Accent,
    val customColorHex: String?,
    val shareBackground: ShareBackground,
    val backgroundIntensity: ShareBackgroundIntensity,
    val photoReadability: PhotoReadability,
    val showBackgroundDecorations: Boolean,
    val showExportBackground: Boolean,
    val customBackgroundUri: String?,
    val customBackgroundTransform: BackgroundTransform,
    val showTitle: Boolean,
    val showCalendarGrid: Boolean,
    val showStats: Boolean,
    val showFooter: Boolean,
    val daysRead: Int,
    val booksRead: Int,
    val totalPages: Int,
    val totalHoursLabel: String,
    val captionText: String? = null,
    val emptyDayStyle: ShareEmptyDayStyle,
    val fontStyle: ShareFontStyle,
    val headerTextStyle: ShareHeaderTextStyle,
    val statisticsBlockStyle: ShareStatisticsBlockStyle,
    val shareFormat: ShareFormat
) {
    /**
     * createTextStyle needs no instance, so callers can build a layer without first constructing a
     * CalendarShareRenderContent.
     */
    companion object {
        // Layer spanning the whole normalized canvas.
        fun createTextStyle(text: String, style: ShareTextRole, color: Int): ShareTextLayer {
            // Bounds are fractions of the canvas, not pixels, so (0,0)-(1,1) covers the full area
            // whatever the export size.
            return ShareTextLayer(text, style, ShareLayerBounds(0f, 0f, 1f, 1f), color)
        }
    }
}
