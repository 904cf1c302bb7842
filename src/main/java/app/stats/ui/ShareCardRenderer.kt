/*
 * Draws a fixed 1080 by 1600 portrait image from a ReportData onto one ARGB_8888 bitmap.
 * renderCard first suspends to load the optional highlight cover, then paints the background and
 * header at fixed positions. A running cursorY then stacks the stat grid, detail tiles, highlight
 * panel, genre and author tiles, genre bar chart and streak line. Detail tiles and every later
 * section draw only if they fit above CARD_HEIGHT - 96; otherwise they are skipped. Private
 * helpers draw bordered rounded panels, tiles, dots and ellipsized wrapped text whose returned
 * height lets callers place the next block.
 */
package app.stats.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import app.export2.BookReportRenderer
import graphics.PaintFactory
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Renders a large, portrait story card.
 */
object ShareCardRenderer {
    /**
     * Output size in pixels and the horizontal inset; panels span CARD_WIDTH - 2 * PADDING = 944
     * px, and the section fit checks below use CARD_HEIGHT - 96 = 1504 as their floor.
     */
    private const val CARD_WIDTH = 1080
    private const val CARD_HEIGHT = 1600
    private const val PADDING = 68f

    /**
     * The palette is parsed once, when the object is first used; Color.parseColor throws
     * IllegalArgumentException on a malformed string, so a bad literal fails on first access of
     * the object.
     */
    private val backgroundTop = Color.parseColor("#0B1B2F")
    private val backgroundBottom = Color.parseColor("#081220")
    private val accentGold = Color.parseColor("#FFD86B")
    private val accentAmber = Color.parseColor("#FFB44D")
    private val textLight = Color.parseColor("#F5F1E8")
    private val textMuted = Color.parseColor("#A9B4C6")
    private val cardTop = Color.parseColor("#112742")
    private val cardFill = Color.parseColor("#17314F")
    private val cardStroke = Color.parseColor("#325173")
    private val cardStrokeAlt = Color.parseColor("#28425F")
    private val cardBottom = Color.parseColor("#203655")

    /**
     * Creates a 1080x1600 bitmap of the report.
     */
    suspend fun renderCard(context: Context, report: ReportData): Bitmap {
        // The cover is loaded before any drawing, so the only suspension happens up front. With no
        // highlight book or no cover path, this stays null and the hero panel paints a lettered
        // placeholder instead.
        val coverBitmap = report.highlightBook?.coverPath?.let { path ->
            BookReportRenderer.imageLoader.loadImage(context, path, 320, 480)
        }
        // Every coordinate below is an absolute pixel in this fixed 1080x1600 space; nothing
        // scales with screen density.
        val bitmap = Bitmap.createBitmap(CARD_WIDTH, CARD_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                0f,
                0f,
                0f,
                CARD_HEIGHT.toFloat(),
                backgroundTop,
                backgroundBottom,
                Shader.TileMode.CLAMP,
            )
        }
        canvas.drawRect(0f, 0f, CARD_WIDTH.toFloat(), CARD_HEIGHT.toFloat(), backgroundPaint)

        // Radial glow centred near the top-right corner at (885.6, 96) with radius 475.2, starting
        // at alpha 62 of 255 of accentGold. The circle uses the same centre and radius as the
        // gradient, so it fades fully to transparent at its edge.
        val spotlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = RadialGradient(
                CARD_WIDTH * 0.82f,
                CARD_HEIGHT * 0.06f,
                CARD_WIDTH * 0.44f,
                Color.argb(62, Color.red(accentGold), Color.green(accentGold), Color.blue(accentGold)),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP,
            )
        }
        canvas.drawCircle(CARD_WIDTH * 0.82f, CARD_HEIGHT * 0.06f, CARD_WIDTH * 0.44f, spotlightPaint)

        // A second faint glow near the bottom-left at (172.8, 1312) with radius 367.2, drawn the
        // same way. Both glows are painted before any panel, so panels cover them.
        val deepGlowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = RadialGradient(
                CARD_WIDTH * 0.16f,
                CARD_HEIGHT * 0.82f,
                CARD_WIDTH * 0.34f,
                Color.argb(34, 124, 200, 176),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP,
            )
        }
        canvas.drawCircle(CARD_WIDTH * 0.16f, CARD_HEIGHT * 0.82f, CARD_WIDTH * 0.34f, deepGlowPaint)

        // Header
        val headerRect = RectF(PADDING, 72f, CARD_WIDTH - PADDING, 456f)
        // The header panel spans 68..1012 horizontally and 72..456 vertically; its bottom edge is
        // where the stacked layout starts.
        drawRoundedPanel(canvas, headerRect, 40f, cardTop, cardStroke)

        // A gold-to-transparent wash over the top 120 px of the header, drawn with the panel's 40
        // px corner radius so it follows the panel's rounded top. The gradient runs diagonally
        // from the wash's top-left corner to its bottom-right corner.
        val headerGradientRect = RectF(headerRect.left, headerRect.top, headerRect.right, headerRect.top + 120f)
        val headerGradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                headerGradientRect.left,
                headerGradientRect.top,
                headerGradientRect.right,
                headerGradientRect.bottom,
                Color.argb(42, Color.red(accentGold), Color.green(accentGold), Color.blue(accentGold)),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP,
            )
        }
        canvas.drawRoundRect(headerGradientRect, 40f, 40f, headerGradientPaint)

        // The brand label gets its own paint because it alone uses letter spacing 0.14;
        // createTextPaint always resets spacing to 0.
        val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = accentGold
            textSize = 26f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            letterSpacing = 0.14f
        }
        // Uppercasing uses the device default locale, so locale-specific case rules apply.
        canvas.drawText(report.brandLabel.uppercase(Locale.getDefault()), headerRect.left + 32f, headerRect.top + 44f, labelPaint)

        val badgePaint = createTextPaint(accentGold, 24f, bold = true)
        val badgeText = report.badgeLabel
        // The badge is its text width plus 24 px of padding on each side, clamped to 136..230 px.
        // For text measuring 100 px, the badge is 148 px wide, right-aligned 32 px inside the
        // header.
        val badgeWidth = (badgePaint.measureText(badgeText) + 48f).coerceIn(136f, 230f)
        val badgeRect = RectF(
            headerRect.right - 32f - badgeWidth,
            headerRect.top + 22f,
            headerRect.right - 32f,
            headerRect.top + 76f,
        )
        val badgeFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(32, 255, 216, 107)
        }
        val badgeStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(90, 255, 216, 107)
            style = Paint.Style.STROKE
            strokeWidth = 1.5f
        }
        canvas.drawRoundRect(badgeRect, 27f, 27f, badgeFillPaint)
        canvas.drawRoundRect(badgeRect, 27f, 27f, badgeStrokePaint)
        // The text is centred by splitting the leftover width evenly; the baseline at top + 34
        // sits inside the 54 px tall pill.
        canvas.drawText(
            badgeText,
            badgeRect.left + (badgeRect.width() - badgePaint.measureText(badgeText)) / 2f,
            badgeRect.top + 34f,
            badgePaint,
        )

        val titlePaint = createTextPaint(textLight, 52f, bold = true)
        // Title, subtitle and summary stack vertically using the heights returned by
        // drawWrappedText. Each is limited to two lines within 880 px (944 minus a 32 px inset on
        // each side) and truncated with an ellipsis.
        val titleHeight = drawWrappedText(
            headerRect.left + 32f,
            headerRect.top + 112f,
            (CARD_WIDTH - PADDING * 2 - 64).toInt(),
            2,
            canvas,
            titlePaint,
            report.title,
        )

        val subtitlePaint = createTextPaint(textMuted, 28f, bold = false)
        // The extra 12 px over the title's 112 px offset adds a gap after the title's measured
        // layout height.
        val subtitleHeight = drawWrappedText(
            headerRect.left + 32f,
            headerRect.top + 124f + titleHeight,
            (CARD_WIDTH - PADDING * 2 - 64).toInt(),
            2,
            canvas,
            subtitlePaint,
            report.subtitle,
        )

        val summaryPaint = createTextPaint(textLight, 26f, bold = true)
        // The summary sits 36 px below the subtitle; its returned height is not used because
        // nothing else in the header follows it.
        drawWrappedText(
            headerRect.left + 32f,
            headerRect.top + 124f + titleHeight + subtitleHeight + 36f,
            (CARD_WIDTH - PADDING * 2 - 64).toInt(),
            2,
            canvas,
            summaryPaint,
            report.summaryLine,
        )

        // Decorative dots are anchored 140 px in from the header's right edge and 88 px above its
        // bottom. They are drawn after the text, so they paint over any text that reaches that
        // corner.
        drawHeaderSparkles(
            canvas = canvas,
            drawCenterX = headerRect.right - 140f,
            drawCenterY = headerRect.bottom - 88f,
        )

        // cursorY is the running top for every section below the header; each section advances it
        // only when that section is drawn.
        var cursorY = headerRect.bottom + 16f
        // At most four stats are shown, in a two-column grid; any extra items are ignored.
        val statItems = report.statItems.take(4)
        if (statItems.isNotEmpty()) {
            val columns = 2
            val gap = 18f
            // Each tile is (944 - 18) / 2 = 463 px wide.
            val cardWidth = (CARD_WIDTH - PADDING * 2 - gap) / columns
            val cardHeight = 148f
            // Indexes 0..3 map to (col, row) = (0,0), (1,0), (0,1), (1,1), so items fill left to
            // right, then top to bottom.
            statItems.forEachIndexed { index, item ->
                val col = index % columns
                val row = index / columns
                val rect = RectF(
                    PADDING + col * (cardWidth + gap),
                    cursorY + row * (cardHeight + gap),
                    PADDING + col * (cardWidth + gap) + cardWidth,
                    cursorY + row * (cardHeight + gap) + cardHeight,
                )
                drawRoundedPanel(canvas, rect, 28f, cardFill, cardStrokeAlt)
                val valuePaint = createTextPaint(textLight, 50f, bold = true)
                val labelTextPaint = createTextPaint(textMuted, 24f, bold = false)
                // The value is drawn as a single unwrapped line, while the label below it may wrap
                // to two lines within the tile's inner width.
                canvas.drawText(item.value, rect.left + 24f, rect.top + 74f, valuePaint)
                drawWrappedText(
                    rect.left + 24f,
                    rect.top + 108f,
                    (rect.width() - 48f).roundToInt(),
                    2,
                    canvas,
                    labelTextPaint,
                    item.label,
                )
            }
            // Ceiling division gives the row count. For example, 3 items give (3 + 1) / 2 = 2
            // rows, so cursorY moves by 2 * 148 + 18 = 314. The coerce only matters for an empty
            // list, which this branch excludes.
            val rows = ((statItems.size + columns - 1) / columns).coerceAtLeast(1)
            cursorY += rows * cardHeight + (rows - 1) * gap
        }

        cursorY += 16f

        // Detail tiles are only drawn when they leave room for the highlight panel below
        val heroReserve = if (report.highlightBook != null) 240f else 0f
        // The check reserves 98 px for the tiles, 240 px for a highlight panel when one exists and
        // 132 px below, all within the 1504 floor. With four stats, cursorY is 802 here, and 98 +
        // 802 + 240 + 132 = 1272 fits, so the tiles draw and cursorY becomes 898.
        if (report.detailItems.isNotEmpty() && 98f + cursorY + heroReserve + 132f <= CARD_HEIGHT - 96f) {
            // Up to three tiles share the full width equally with 14 px gaps. Three tiles are (944
            // - 28) / 3 ≈ 305.3 px each; a single tile gets the full 944.
            val detailItems = report.detailItems.take(3)
            val detailCount = detailItems.size.coerceAtLeast(1)
            val detailGap = 14f
            val detailWidth = (CARD_WIDTH - PADDING * 2 - (detailCount - 1) * detailGap) / detailCount
            detailItems.forEachIndexed { index, item ->
                val detailLeft = PADDING + index * (detailWidth + detailGap)
                val rect = RectF(detailLeft, cursorY, detailLeft + detailWidth, cursorY + 82f)
                drawRoundedPanel(canvas, rect, 24f, cardFill, cardStrokeAlt)
                val detailLabelPaint = createTextPaint(textMuted, 20f, bold = false)
                val detailValuePaint = createTextPaint(textLight, 24f, bold = true)
                // The label is drawn as one unwrapped line, while the value may wrap to two lines.
                canvas.drawText(item.label, rect.left + 18f, rect.top + 32f, detailLabelPaint)
                drawWrappedText(
                    rect.left + 18f,
                    rect.top + 64f,
                    (rect.width() - 36f).roundToInt(),
                    2,
                    canvas,
                    detailValuePaint,
                    item.value,
                )
            }
            // A row of detail tiles takes 82 px of height plus a 14 px gap.
            cursorY += 82f + detailGap
        }

        if (report.highlightBook != null) {
            val heroHeight = 240f
            // This is the same fit test the reservation above assumed. From 898, 898 + 240 + 132 =
            // 1270 ≤ 1504, so the panel draws from 898 to 1120 and cursorY moves to 1136. If it
            // does not fit, the panel is skipped and cursorY is unchanged.
            if (cursorY + heroHeight + 132f <= CARD_HEIGHT - 96f) {
                val heroRect = RectF(PADDING, cursorY, CARD_WIDTH - PADDING, cursorY + 222f)
                drawRoundedPanel(canvas, heroRect, 34f, cardFill, cardStrokeAlt)

                // The cover slot is 112 x 166 px, inset 24 px left and 20 px top inside the panel.
                // A loaded bitmap is stretched to fill it regardless of its aspect ratio.
                val coverRect = RectF(heroRect.left + 24f, heroRect.top + 20f, heroRect.left + 136f, heroRect.top + 186f)
                val coverPath = Path().apply {
                    addRoundRect(coverRect, 20f, 20f, Path.Direction.CW)
                }

                // Clipping to the rounded path keeps the cover or placeholder inside the rounded
                // corners; restore must follow so later drawing is not clipped.
                canvas.save()
                canvas.clipPath(coverPath)
                if (coverBitmap != null) {
                    canvas.drawBitmap(coverBitmap, null, coverRect, Paint(Paint.ANTI_ALIAS_FLAG))
                } else {
                    val fallbackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        shader = LinearGradient(
                            coverRect.left,
                            coverRect.top,
                            coverRect.right,
                            coverRect.bottom,
                            cardBottom,
                            cardTop,
                            Shader.TileMode.CLAMP,
                        )
                    }
                    canvas.drawRect(coverRect, fallbackPaint)
                    val fallbackGlow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.argb(42, 255, 216, 107)
                    }
                    canvas.drawCircle(coverRect.centerX(), coverRect.centerY() - 6f, 30f, fallbackGlow)
                    // The placeholder letter is the title's first character uppercased, or "F"
                    // when the title is empty.
                    val fallbackInitial = report.highlightBook.title.firstOrNull()?.uppercaseChar()?.toString() ?: "F"
                    val fallbackPaint2 = createTextPaint(accentGold, 48f, bold = true)
                    val fallbackWidth = fallbackPaint2.measureText(fallbackInitial)
                    canvas.drawText(
                        fallbackInitial,
                        coverRect.centerX() - fallbackWidth / 2f,
                        coverRect.centerY() + 12f,
                        fallbackPaint2,
                    )
                }
                canvas.restore()

                // The border is drawn after restore so its full stroke width shows rather than
                // being half cut off by the clip.
                val coverStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = cardStroke
                    style = Paint.Style.STROKE
                    strokeWidth = 1.2f
                }
                canvas.drawRoundRect(coverRect, 20f, 20f, coverStrokePaint)

                val labelPaint2 = createTextPaint(accentGold, 24f, bold = true)
                canvas.drawText(
                    report.highlightBook.label.uppercase(Locale.getDefault()),
                    coverRect.right + 24f,
                    heroRect.top + 44f,
                    labelPaint2,
                )

                val heroTitlePaint = createTextPaint(textLight, 31f, bold = true)
                // Title, author and meta text share a column that starts 24 px right of the cover
                // and ends 24 px inside the panel. They are stacked by their returned heights, and
                // the author is limited to one line.
                val heroTextX = coverRect.right + 24f
                val heroTextWidth = (heroRect.right - heroTextX - 24f).toInt()
                val heroTitleHeight = drawWrappedText(
                    heroTextX,
                    heroRect.top + 86f,
                    heroTextWidth,
                    2,
                    canvas,
                    heroTitlePaint,
                    report.highlightBook.title,
                )

                val heroAuthorPaint = createTextPaint(textMuted, 24f, bold = false)
                val heroAuthorHeight = drawWrappedText(
                    heroTextX,
                    heroRect.top + 86f + heroTitleHeight,
                    heroTextWidth,
                    1,
                    canvas,
                    heroAuthorPaint,
                    report.highlightBook.author,
                )

                val heroMetaPaint = createTextPaint(textLight, 22f, bold = true)
                drawWrappedText(
                    heroTextX,
                    heroRect.top + 86f + heroTitleHeight + heroAuthorHeight + 18f,
                    heroTextWidth,
                    2,
                    canvas,
                    heroMetaPaint,
                    report.highlightBook.meta,
                )

                // This advances by the 222 px panel plus 16 px, i.e. 238 px, within the 240 px
                // reserved above.
                cursorY = heroRect.bottom + 16f
            }
        }

        val pairTopHeight = 116f
        // Two equal tiles, each (944 - 16) / 2 = 464 px wide, show the top genre and top author.
        // In the running example, 1136 + 116 = 1252 fits and cursorY becomes 1268.
        if (cursorY + pairTopHeight <= CARD_HEIGHT - 96f) {
            val pairWidth = (CARD_WIDTH - PADDING * 2 - 16f) / 2f
            val leftRect = RectF(PADDING, cursorY, PADDING + pairWidth, cursorY + pairTopHeight)
            val rightRect = RectF(PADDING + pairWidth + 16f, cursorY, CARD_WIDTH - PADDING, cursorY + pairTopHeight)
            drawStatTile(canvas, leftRect, report.topGenreLabel, report.topGenreValue)
            drawStatTile(canvas, rightRect, report.topAuthorLabel, report.topAuthorValue)
            cursorY += pairTopHeight + 16f
        }

        if (report.genreBars.isNotEmpty()) {
            val chartHeight = 204f
            // The chart needs 204 px. From 1268 it ends at 1472 ≤ 1504, leaving cursorY at 1486.
            if (cursorY + chartHeight <= CARD_HEIGHT - 96f) {
                val chartTitle = report.genreBarsTitle
                val chartRect = RectF(PADDING, cursorY, CARD_WIDTH - PADDING, cursorY + chartHeight)
                drawRoundedPanel(canvas, chartRect, 30f, cardFill, cardStrokeAlt)

                val chartTitlePaint = createTextPaint(textLight, 28f, bold = true)
                canvas.drawText(chartTitle, chartRect.left + 24f, chartRect.top + 42f, chartTitlePaint)

                // Bars scale against the largest value in the whole list, not only the four drawn.
                // The fallback and coerce keep the divisor at least 1, so an all-zero or negative
                // list does not divide by zero.
                val maxValue = (report.genreBars.maxOfOrNull { it.second } ?: 1).coerceAtLeast(1)
                var barTop = chartRect.top + 78f
                // Up to four rows are drawn 30 px apart. The last label baseline lands at top +
                // 168 and its track ends at top + 186, inside the 204 px panel.
                report.genreBars.take(4).forEach { (label, value) ->
                    val labelPaint = createTextPaint(textLight, 22f, bold = false)
                    // Labels are cut to 20 characters; tracks start 170 px to the right of where
                    // the label starts.
                    canvas.drawText(label.take(20), chartRect.left + 24f, barTop, labelPaint)

                    val trackRect = RectF(
                        chartRect.left + 24f + 170f,
                        barTop + 8f,
                        chartRect.right - 24f,
                        barTop + 18f,
                    )
                    val trackPaint = PaintFactory.createPaint(1, cardStroke)
                    canvas.drawRoundRect(trackRect, 5f, 5f, trackPaint)

                    // The fill fraction is clamped to 0.05..1, so a zero value still shows a short
                    // stub. With a max of 40, a value of 10 fills 25% and a value of 0 fills 5%.
                    val barFraction = (value.toFloat() / maxValue.toFloat()).coerceIn(0.05f, 1f)
                    val fillRect = RectF(trackRect.left, trackRect.top, trackRect.left + trackRect.width() * barFraction, trackRect.bottom)
                    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        // The horizontal amber-to-gold gradient spans each fill's own length, so
                        // every bar shows the full gradient whatever its width.
                        shader = LinearGradient(
                            fillRect.left,
                            0f,
                            fillRect.right,
                            0f,
                            accentAmber,
                            accentGold,
                            Shader.TileMode.CLAMP,
                        )
                    }
                    canvas.drawRoundRect(fillRect, 5f, 5f, fillPaint)

                    barTop += 30f
                }
                cursorY = chartRect.bottom + 14f
            }
        }

        val streakPaint = createTextPaint(accentGold, 26f, bold = true)
        // The streak line is drawn only if it is non-blank and its baseline plus 34 px fits. In
        // the running example, 1486 + 34 = 1520 exceeds 1504, so it is skipped. cursorY is not
        // advanced afterwards because only the fixed footer follows.
        if (report.streakLine.isNotBlank() && cursorY + 34f <= CARD_HEIGHT - 96f) {
            drawWrappedText(
                PADDING,
                cursorY,
                (CARD_WIDTH - PADDING * 2).toInt(),
                lines = 1,
                canvas = canvas,
                paint = streakPaint,
                text = report.streakLine,
            )
        }

        val footerPaint = createTextPaint(textMuted, 20f, bold = false)
        // The footer ignores cursorY and always draws as one line at baseline 1550, inside the 96
        // px band that the section checks keep free.
        drawWrappedText(
            PADDING,
            CARD_HEIGHT - 50f,
            (CARD_WIDTH - PADDING * 2).toInt(),
            lines = 1,
            canvas = canvas,
            paint = footerPaint,
            text = report.footer,
        )

        return bitmap
    }

    /**
     * Draws a labelled value tile: a one-line muted label at top + 34 and a gold value of up to
     * two lines at top + 72, both inset 20 px.
     */
    private fun drawStatTile(canvas: Canvas, rect: RectF, label: String, value: String) {
        drawRoundedPanel(canvas, rect, 24f, cardFill, cardStrokeAlt)
        val labelPaint = createTextPaint(textMuted, 22f, bold = false)
        val valuePaint = createTextPaint(accentGold, 29f, bold = true)
        canvas.drawText(label, rect.left + 20f, rect.top + 34f, labelPaint)
        drawWrappedText(
            rect.left + 20f,
            rect.top + 72f,
            (rect.width() - 40f).roundToInt(),
            2,
            canvas,
            valuePaint,
            value,
        )
    }

    /**
     * Fills and then strokes the same rounded rectangle with a 1.2 px border, so the border sits
     * on top of the fill's edge. Paints come from PaintFactory and are configured on each call.
     */
    private fun drawRoundedPanel(
        canvas: Canvas,
        rect: RectF,
        radius: Float,
        fillColor: Int,
        strokeColor: Int,
    ) {
        val fillPaint = PaintFactory.createPaint(1, fillColor)
        val strokePaint = PaintFactory.createPaint(1, strokeColor).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.2f
        }
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        canvas.drawRoundRect(rect, radius, radius, strokePaint)
    }

    /**
     * Draws three dot pairs around the given centre: a 34/13 px pair at the centre, a 20/8 px pair
     * 52 px left and 16 px down, and a 15/6 px pair 14 px left and 54 px up. Each outer circle is
     * translucent and each inner one is solid accentGold.
     */
    private fun drawHeaderSparkles(canvas: Canvas, drawCenterX: Float, drawCenterY: Float) {
        val ringFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(50, 255, 216, 107)
        }
        val dotPaint = PaintFactory.createPaint(1, accentGold)
        val secondaryDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(160, 255, 180, 77)
        }

        canvas.drawCircle(drawCenterX, drawCenterY, 34f, ringFillPaint)
        canvas.drawCircle(drawCenterX, drawCenterY, 13f, dotPaint)
        canvas.drawCircle(drawCenterX - 52f, drawCenterY + 16f, 20f, secondaryDotPaint)
        canvas.drawCircle(drawCenterX - 52f, drawCenterY + 16f, 8f, dotPaint)
        canvas.drawCircle(drawCenterX - 14f, drawCenterY - 54f, 15f, secondaryDotPaint)
        canvas.drawCircle(drawCenterX - 14f, drawCenterY - 54f, 6f, dotPaint)
    }

    /**
     * Lays out text with StaticLayout at a given width and line limit, truncating with an end
     * ellipsis. It returns the layout height so callers can stack the next block below.
     */
    private fun drawWrappedText(
        x: Float,
        y: Float,
        width: Int,
        lines: Int,
        canvas: Canvas,
        paint: TextPaint,
        text: String,
    ): Float {
        // Widths under 50 px are raised to 50, so the layout always gets a positive width.
        val safeWidth = if (width < 50) 50 else width
        // Line spacing adds 2 px and multiplies by 1.05; setMaxLines with END ellipsizing cuts the
        // text at the limit with an ellipsis.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, safeWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(2f, 1.05f)
            .setMaxLines(lines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()

        canvas.save()
        // StaticLayout draws from the top of its first line, while callers pass a baseline as they
        // would to drawText. Shifting up by 0.82 of the text size approximates the ascent; for
        // example, 52 px title text moves up about 42.6 px.
        canvas.translate(x, y - (paint.textSize * 0.82f))
        layout.draw(canvas)
        canvas.restore()
        return layout.height.toFloat()
    }

    /**
     * Builds an anti-aliased paint in the default typeface, bold or normal. Letter spacing is set
     * to 0 explicitly, unlike the header's brand label paint.
     */
    private fun createTextPaint(color: Int, size: Float, bold: Boolean): TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = size
            typeface = Typeface.create(Typeface.DEFAULT, if (bold) Typeface.BOLD else Typeface.NORMAL)
            letterSpacing = 0f
        }
    }
}
