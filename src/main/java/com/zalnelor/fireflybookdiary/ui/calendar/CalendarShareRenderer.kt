/*
 * Paints a month's reading record into a 1080-pixel-wide bitmap for sharing, following the choices
 * held in the editor state. render resolves the palette, style and layout from the state's keys,
 * then paints from top to bottom: backdrop, title, body and footer. A running top offset and fixed
 * reserves for the statistics and footer give the body its box. drawGrid and drawStats each fit
 * themselves into the box render hands them, and all steps take their colours from one
 * SharePalette. A key that matches nothing falls back to a default: warm palette, CLASSIC style,
 * FULL layout, 1350-pixel height, centred title and empty days left blank.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The month the share image shows: the days read with their session counts, and the totals. */
data class CalendarShareMonth(
    val year: Int,
    val month: Int,
    val sessionsByDay: Map<Int, Int>,
    val booksRead: Int,
    val totalPages: Int,
    val totalHours: Double,
)

/** The labels the picture carries, read from the resources by the caller. */
data class CalendarShareLabels(val days: String, val books: String, val pages: String, val hours: String, val footer: String)

/**
 * Draws the calendar share picture: the backdrop of the style in the palette's colours, the
 * month's title, the grid with the days read, the statistics and the footer, each shown as the
 * editor state asks. The layout picks what is drawn: FULL all of it, MINIMAL the grid with only
 * the days read, SUMMARY the numbers in large; the other layouts draw as FULL.
 */
class CalendarShareRenderer {

    fun render(month: CalendarShareMonth, state: CalendarShareEditorState, labels: CalendarShareLabels): Bitmap {
        val width = 1080
        // The height follows the format key: "story" gives 1080x1920 (9:16), "square" gives
        // 1080x1080, and any other key gives 1080x1350 (4:5).
        val height = when (state.shareFormatKey) {
            "story" -> 1920
            "square" -> 1080
            else -> 1350
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val palette = paletteColors(state.paletteKey)
        // The style is found by its key and the layout by its value; a key that matches no entry
        // falls back to CLASSIC or FULL.
        val style = CalendarTheme.entries.firstOrNull { it.key == state.styleKey } ?: CalendarTheme.CLASSIC
        val layout = ShareFormat.entries.firstOrNull { it.value == state.layoutKey } ?: ShareFormat.FULL

        // The backdrop: the palette's paper, shaded towards the style's tone.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (state.showExportBackground) {
            // The gradient runs from the paper at the top to the style's tone at the bottom, and
            // CLAMP holds the end colours. Under CLASSIC both ends are the paper, so the fill is
            // flat.
            paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), palette.paper, styleTone(style, palette.paper), Shader.TileMode.CLAMP)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            // The same Paint draws the decorations next, and a shader still set would override
            // their colour.
            paint.shader = null
        } else {
            canvas.drawColor(Color.WHITE)
        }
        if (state.showBackgroundDecorations) {
            // An alpha of 40 out of 255 keeps the circles faint, at about 16% opacity.
            paint.color = withAlpha(palette.accent, 40)
            canvas.drawCircle(width * 0.9f, height * 0.08f, 160f, paint)
            canvas.drawCircle(width * 0.08f, height * 0.94f, 120f, paint)
        }

        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = palette.ink; typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD) }
        // With a title the body starts at 240 (90 + 150); without one it starts at 90.
        var top = 90f
        if (state.showTitle) {
            // Calendar months count from 0, and the month here counts from 1, so 3 becomes index 2
            // (March). clear() stops the current time from leaking into the other fields.
            val date = Calendar.getInstance().apply { clear(); set(month.year, month.month - 1, 1) }
            // "LLLL" is the stand-alone month name, which some locales write in lower case, so its
            // first letter is raised.
            val title = SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(date.time).replaceFirstChar { it.uppercase(Locale.ROOT) }
            text.textSize = 84f
            text.textAlign = when (state.headerAlignmentKey) {
                "start" -> Paint.Align.LEFT
                "end" -> Paint.Align.RIGHT
                else -> Paint.Align.CENTER
            }
            // The anchor matches the alignment and keeps a 70-pixel margin on either side.
            val x = when (text.textAlign) {
                Paint.Align.LEFT -> 70f
                Paint.Align.RIGHT -> width - 70f
                else -> width / 2f
            }
            if (state.headerShadowEnabled) text.setShadowLayer(6f, 0f, 3f, withAlpha(Color.BLACK, 60))
            canvas.drawText(title, x, top + 80f, text)
            // The shadow is cleared here because the same Paint later draws the footer.
            text.clearShadowLayer()
            top += 150f
        }

        // The statistics reserve 220 pixels, of which 190 are drawn and 30 are left as a gap.
        // MINIMAL never reserves them.
        val statsHeight = if (state.showStats && layout != ShareFormat.MINIMAL) 220f else 0f
        val footerHeight = if (state.showFooter) 90f else 0f
        if (layout == ShareFormat.SUMMARY) {
            // SUMMARY draws no grid and draws the statistics whether or not showStats is set. For
            // example, square with title and footer gives a box 670 tall (1080 − 240 − 90 − 80)
            // starting at 280.
            drawStats(canvas, month, labels, palette, state, 70f, top + 40f, width - 140f, height - top - footerHeight - 80f, large = true)
        } else {
            if (state.showCalendarGrid) {
                // For a story with title, statistics and footer, this box is 960 wide and 1330
                // tall (1920 − 240 − 220 − 90 − 40).
                drawGrid(canvas, month, palette, state, layout, 60f, top, width - 120f, height - top - statsHeight - footerHeight - 40f)
            }
            if (statsHeight > 0f) {
                // The strip sits directly above the footer reserve, e.g. at 1610 (1920 − 90 − 220)
                // for a story.
                drawStats(canvas, month, labels, palette, state, 70f, height - footerHeight - statsHeight, width - 140f, statsHeight - 30f, large = false)
            }
        }
        if (state.showFooter) {
            // The title's Paint is reused, so its typeface, size, alignment and colour are all
            // reset.
            text.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            text.textSize = 34f
            text.textAlign = Paint.Align.CENTER
            text.color = withAlpha(palette.ink, 170)
            canvas.drawText(labels.footer, width / 2f, height - 45f, text)
        }
        return bitmap
    }

    private fun drawGrid(canvas: Canvas, month: CalendarShareMonth, palette: SharePalette, state: CalendarShareEditorState, layout: ShareFormat, left: Float, top: Float, width: Float, height: Float) {
        val calendar = Calendar.getInstance().apply { clear(); set(month.year, month.month - 1, 1) }
        val cells = buildMonthCells(calendar)
        // The cells are read as rows of seven, and null entries are left empty.
        val rows = cells.size / 7
        val gap = 12f
        // The cell takes the smaller of the width-limited and height-limited sizes. Width 960
        // gives (960 − 72) / 7 ≈ 126.9, and six rows in 1330 give (1330 − 60) / 6 ≈ 211.7, so the
        // cell is 126.9.
        val cell = minOf((width - gap * 6) / 7, (height - gap * (rows - 1)) / rows)
        // The grid is centred across its box but stays at the top of it.
        val gridLeft = left + (width - (cell * 7 + gap * 6)) / 2
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val number = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = cell * 0.34f; typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD) }
        cells.forEachIndexed { index, day ->
            if (day == null) return@forEachIndexed
            // The column is index % 7 and the row is index / 7.
            val x = gridLeft + (index % 7) * (cell + gap)
            val y = top + (index / 7) * (cell + gap)
            val rect = RectF(x, y, x + cell, y + cell)
            // A day missing from the map counts as 0 sessions.
            val sessions = month.sessionsByDay[day] ?: 0
            if (sessions > 0) {
                paint.style = Paint.Style.FILL
                // One session still reads clearly: the shade starts at 0.55.
                paint.color = withAlpha(palette.accent, (255 * sessionShade(sessions).coerceAtLeast(0.55f)).toInt())
                canvas.drawRoundRect(rect, cell * 0.25f, cell * 0.25f, paint)
            } else if (layout != ShareFormat.MINIMAL) {
                // The empty days' look: an outline, a dash or nothing.
                paint.color = withAlpha(palette.ink, 60)
                // A single Paint serves every branch, so each branch sets its own style. "blob"
                // and "symbol" draw the same circle, and an unknown key draws nothing.
                when (state.emptyDayStyleKey) {
                    "outline" -> { paint.style = Paint.Style.STROKE; paint.strokeWidth = 3f; canvas.drawRoundRect(rect, cell * 0.25f, cell * 0.25f, paint) }
                    "dash" -> { paint.style = Paint.Style.FILL; canvas.drawRect(x + cell * 0.3f, y + cell * 0.8f, x + cell * 0.7f, y + cell * 0.84f, paint) }
                    "blob", "symbol" -> { paint.style = Paint.Style.FILL; canvas.drawCircle(rect.centerX(), rect.centerY(), cell * 0.3f, paint) }
                    else -> Unit
                }
            }
            // In MINIMAL only days read get a number.
            if (sessions > 0 || layout != ShareFormat.MINIMAL) {
                number.color = palette.ink
                // Lowering the baseline by a third of the text size roughly centres the digits in
                // the cell.
                canvas.drawText(day.toString(), rect.centerX(), rect.centerY() + number.textSize / 3, number)
            }
        }
    }

    private fun drawStats(canvas: Canvas, month: CalendarShareMonth, labels: CalendarShareLabels, palette: SharePalette, state: CalendarShareEditorState, left: Float, top: Float, width: Float, height: Float, large: Boolean) {
        val items = buildList {
            // The day count is the number of entries in sessionsByDay, not the number of sessions.
            if (state.showStatisticDays) add(month.sessionsByDay.size.toString() to labels.days)
            if (state.showStatisticBooks) add(month.booksRead.toString() to labels.books)
            if (state.showStatisticPages) add(month.totalPages.toString() to labels.pages)
            // Hours show one decimal in the default locale's format, e.g. 3.14 becomes "3.1".
            if (state.showStatisticHours) add(String.format(Locale.getDefault(), "%.1f", month.totalHours) to labels.hours)
        }.ifEmpty { listOf(month.sessionsByDay.size.toString() to labels.days) }
        val value = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = palette.ink; textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD) }
        val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = withAlpha(palette.ink, 180); textAlign = Paint.Align.CENTER }
        val tile = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = withAlpha(palette.accent, 50) }
        if (large) {
            // Rows are stacked and each tile ends 24 pixels early to leave a gap. A box 670 tall
            // with four items gives rows of 167.5.
            val rowHeight = height / items.size
            items.forEachIndexed { index, (number, name) ->
                val y = top + index * rowHeight
                canvas.drawRoundRect(RectF(left, y, left + width, y + rowHeight - 24f), 36f, 36f, tile)
                value.textSize = rowHeight * 0.38f
                label.textSize = rowHeight * 0.14f
                canvas.drawText(number, left + width / 2, y + rowHeight * 0.5f, value)
                canvas.drawText(name, left + width / 2, y + rowHeight * 0.72f, label)
            }
        } else {
            // Tiles sit side by side with 20-pixel gaps. Width 940 with four items gives (940 −
            // 60) / 4 = 220.
            val tileWidth = (width - 20f * (items.size - 1)) / items.size
            items.forEachIndexed { index, (number, name) ->
                val x = left + index * (tileWidth + 20f)
                canvas.drawRoundRect(RectF(x, top, x + tileWidth, top + height), 32f, 32f, tile)
                // Text sizes scale with the strip: a height of 190 gives values at 68.4 and labels
                // at 28.5.
                value.textSize = height * 0.36f
                label.textSize = height * 0.15f
                canvas.drawText(number, x + tileWidth / 2, top + height * 0.52f, value)
                canvas.drawText(name, x + tileWidth / 2, top + height * 0.8f, label)
            }
        }
    }

    /**
     * paper fills the backdrop, ink colours the text and empty days, and accent colours the read
     * days, tiles and decorations.
     */
    private data class SharePalette(val paper: Int, val ink: Int, val accent: Int)

    /** The palettes of PaperTone, by key; an unknown key draws as warm. */
    private fun paletteColors(key: String): SharePalette = when (key) {
        PaperTone.NIGHT.key -> SharePalette(Color.rgb(22, 30, 54), Color.rgb(236, 232, 220), Color.rgb(247, 201, 72))
        PaperTone.COFFEE.key -> SharePalette(Color.rgb(238, 224, 204), Color.rgb(74, 50, 36), Color.rgb(150, 98, 60))
        PaperTone.LAVENDER.key -> SharePalette(Color.rgb(240, 233, 250), Color.rgb(58, 44, 92), Color.rgb(150, 118, 214))
        PaperTone.INK.key -> SharePalette(Color.rgb(246, 244, 238), Color.rgb(24, 26, 34), Color.rgb(52, 70, 120))
        PaperTone.MOSS.key -> SharePalette(Color.rgb(232, 240, 226), Color.rgb(36, 58, 38), Color.rgb(96, 140, 84))
        else -> SharePalette(Color.rgb(253, 244, 228), Color.rgb(66, 44, 28), Color.rgb(224, 165, 38))
    }

    /** The lower end of the backdrop's shade: the style's own tone mixed into the paper. */
    private fun styleTone(style: CalendarTheme, paper: Int): Int = when (style) {
        CalendarTheme.CLASSIC -> paper
        CalendarTheme.DAWN -> blend(paper, Color.rgb(250, 190, 170))
        CalendarTheme.FOREST -> blend(paper, Color.rgb(120, 160, 110))
        CalendarTheme.MIDNIGHT -> blend(paper, Color.rgb(20, 24, 60))
    }

    /**
     * Each channel is the integer mean of the two, e.g. reds 253 and 250 give 251.
     */
    private fun blend(a: Int, b: Int): Int =
        Color.rgb((Color.red(a) + Color.red(b)) / 2, (Color.green(a) + Color.green(b)) / 2, (Color.blue(a) + Color.blue(b)) / 2)

    /**
     * The colour's own alpha is dropped and replaced by the one given.
     */
    private fun withAlpha(color: Int, alpha: Int): Int = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
}
