/*
 * Renders a quote poster into a new ARGB_8888 bitmap sized to the render context's canvas.
 * renderQuote works in a fixed order: it picks a palette, may load a cover image, and paints the
 * background, card and cover photo. It then paints the opening quote mark, the quote text, a
 * footer rule, the author, the book title and an optional branding line. Geometry from earlier
 * steps feeds later ones: the card rectangle bounds everything, a photo column narrows the text
 * column, and the quote mark's position sets where the text area starts. The quote text is fitted
 * by trying font sizes from large to small through linearSpace and TextLayoutBuilder, and
 * fitTextLayout does the same for the footer lines, while a quote that fits at no size makes
 * renderQuote recycle the bitmap and return no bitmap.
 */
package app.export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import app.graphics.PaintFactory
import app.export.ImageLoader
import sharelayout.AspectRatio
import sharelayout.TextAlignment
import quotestudio.AccentStyle
import quotestudio.CoverSide
import quotestudio.TemplateStyle
import quotestudio.ThemeSetting
import render.PosterRenderContext
import render.Renderer
import render.TextLayoutBuilder
import render.TextLayoutMetrics
import textlayout.TextLayout

/**
 * Renderer whose only state is the application context used for cover loading; each call builds
 * its own bitmap, paints and layouts.
 */
class QuoteRenderer(context: Context) : Renderer {
    /**
     * Only the application context is kept and handed to ImageLoader, so the renderer holds no
     * property for the Context it was built with.
     */
    private val appContext = context.applicationContext

    /**
     * Returns the rendered bitmap, the quote layout's metrics and a flag for shrunk or over-long
     * text; the bitmap is null when the quote fits at no size. Throws for CALENDAR_A4 and for
     * style, text position or font preset ordinals outside the handled ranges.
     */
    override suspend fun renderQuote(
        renderContext: PosterRenderContext,
    ): QuoteShareRenderOutput {
        val request = renderContext.data
        val config = request.config
        val targetWidth = renderContext.canvasSize.width
        val targetHeight = renderContext.canvasSize.height
        val width = targetWidth.toFloat()
        val height = targetHeight.toFloat()
        // Design-to-output factor: constants multiplied by it are in design units, so a request
        // canvas 1080 wide rendered at 2160 px gives scale 2 and turns 56f * scale padding into
        // 112 px.
        val scale = width / request.canvas.width.toFloat()
        // 按配色方案选择调色板
        val palette = when (config.style.ordinal) {
            // Palettes are chosen by style ordinal and cover ordinals 0 through 4; any other
            // ordinal throws, and reordering the enum swaps palettes.
            0 -> QuoteArtPaletteColors(
                Color.parseColor("#F7F8FB"),
                Color.parseColor("#08FFFFFF"),
                Color.WHITE,
                Color.parseColor("#1E243447"),
                Color.parseColor("#47699B"),
                Color.parseColor("#132238"),
                Color.parseColor("#5A6E87"),
                Color.parseColor("#2F4B73"),
                Color.parseColor("#47699B"),
                Color.parseColor("#11000000"),
                Color.parseColor("#07000000"),
            )
            1 -> QuoteArtPaletteColors(
                Color.parseColor("#091427"),
                Color.parseColor("#120A1020"),
                Color.parseColor("#EA11284D"),
                Color.parseColor("#305D8AFF"),
                Color.parseColor("#FFD764"),
                Color.WHITE,
                Color.parseColor("#D9E2F2"),
                Color.parseColor("#FFD764"),
                Color.parseColor("#FFD764"),
                Color.parseColor("#AA1C3C7A"),
                Color.parseColor("#55172F5E"),
            )
            2 -> QuoteArtPaletteColors(
                Color.parseColor("#F5F7FC"),
                Color.parseColor("#08FFFFFF"),
                Color.parseColor("#F8FFFFFF"),
                Color.parseColor("#1A294A7A"),
                Color.parseColor("#375A9E"),
                Color.parseColor("#10213F"),
                Color.parseColor("#4F6485"),
                Color.parseColor("#375A9E"),
                Color.parseColor("#375A9E"),
                Color.parseColor("#144D74C8"),
                Color.parseColor("#0D6B91D8"),
            )
            3 -> QuoteArtPaletteColors(
                Color.parseColor("#F7F0E8"),
                Color.parseColor("#0AFFFFFF"),
                Color.parseColor("#F7FFF8F3"),
                Color.parseColor("#26885F3D"),
                Color.parseColor("#C97A2B"),
                Color.parseColor("#3A2314"),
                Color.parseColor("#7B5B45"),
                Color.parseColor("#A35F1D"),
                Color.parseColor("#A35F1D"),
                Color.parseColor("#22D6A16D"),
                Color.parseColor("#14E8C7A7"),
            )
            4 -> QuoteArtPaletteColors(
                Color.parseColor("#040816"),
                Color.parseColor("#100A1030"),
                Color.parseColor("#EE111734"),
                Color.parseColor("#305D8AFF"),
                Color.parseColor("#87B5FF"),
                Color.parseColor("#F4F7FF"),
                Color.parseColor("#B8C7E8"),
                Color.parseColor("#87B5FF"),
                Color.parseColor("#87B5FF"),
                Color.parseColor("#88316BFF"),
                Color.parseColor("#442A4DBB"),
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // The cover loads when a cover card is requested or a background cover asset is present,
        // so one image serves both uses.
        val shouldLoadBackgroundCover = request.hasCoverCard() ||
            request.assets.any { it.id == "cover" && it.contentKey == "background_cover" }
        val coverBitmap = if (shouldLoadBackgroundCover) {
            // Requested dimensions are 55% and 65% of the output, floored at 1 so a tiny canvas
            // still passes positive values; a 1080x1920 output asks for 594x1248.
            ImageLoader.loadImage(
                appContext,
                config.coverSource,
                maxOf(1, (width * 0.55f).toInt()),
                maxOf(1, (height * 0.65f).toInt()),
            )
        } else {
            null
        }

        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val template = config.template
        val align = config.textAlignment
        val accent = config.frameStyle
        val ratio = request.aspectRatio
        // Full-bleed use needs the background asset itself; an image loaded only for the cover
        // card is not used as the background, but it can still be drawn as the card photo later.
        val hasCover = request.assets.any { it.id == "cover" && it.contentKey == "background_cover" }
        val coverPhoto = if (hasCover) coverBitmap else null

        // A PHOTO template without a loaded cover falls through to the palette background below.
        if (template == TemplateStyle.PHOTO && coverPhoto != null) {
            drawCoverBitmap(canvas, coverPhoto, RectF(0f, 0f, width, height))

            val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Diagonal gradient from the top-left to the bottom-right corner, darker at the
            // bottom-right, laid over the whole photo.
            overlayPaint.shader = LinearGradient(
                0f, 0f, width, height,
                intArrayOf(
                    Color.parseColor("#66000000"),
                    Color.parseColor("#B0000000"),
                ),
                null,
                Shader.TileMode.CLAMP,
            )
            canvas.drawRect(0f, 0f, width, height, overlayPaint)
        } else {
            canvas.drawColor(palette.background)

            // 背景装饰色块
            if (template != TemplateStyle.MINIMAL && template != TemplateStyle.DARK) {
                // PHOTO reaches here only when no cover photo is available, and it gets two
                // circles instead of three; radii scale from the shorter canvas side.
                val accentCircles = when (template) {
                    TemplateStyle.PHOTO -> listOf(
                        Triple(width * 0.18f, height * 0.13f, minOf(width, height) * 0.18f),
                        Triple(width * 0.85f, height * 0.72f, minOf(width, height) * 0.24f),
                    )
                    else -> listOf(
                        Triple(width * 0.22f, height * 0.20f, minOf(width, height) * 0.22f),
                        Triple(width * 0.82f, height * 0.24f, minOf(width, height) * 0.18f),
                        Triple(width * 0.74f, height * 0.82f, minOf(width, height) * 0.26f),
                    )
                }
                val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                // Even indices use primarySoft and odd ones secondarySoft, so neighbouring circles
                // alternate colors.
                accentCircles.forEachIndexed { index, (cx, cy, radius) ->
                    circlePaint.color = if (index % 2 == 0) palette.primarySoft else palette.secondarySoft
                    canvas.drawCircle(cx, cy, radius, circlePaint)
                }

                val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                // Runs from transparent at the top-left to the palette overlay color at the
                // bottom-right, drawn over the circles.
                overlayPaint.shader = LinearGradient(
                    0f,
                    0f,
                    width,
                    height,
                    intArrayOf(Color.TRANSPARENT, palette.overlay),
                    null,
                    Shader.TileMode.CLAMP,
                )
                canvas.drawRect(0f, 0f, width, height, overlayPaint)

                // LUMI_FOREST adds seven dots at fixed fractional positions, each drawn as a faint
                // glow circle and then a near-opaque core.
                if (template == TemplateStyle.LUMI_FOREST) {
                    val lumiColor = palette.secondary
                    val particleAnchors = listOf(
                        0.14f to 0.12f,
                        0.31f to 0.18f,
                        0.77f to 0.13f,
                        0.87f to 0.34f,
                        0.18f to 0.74f,
                        0.69f to 0.86f,
                        0.91f to 0.78f,
                    )
                    val particleBase = minOf(width, height)
                    particleAnchors.forEachIndexed { index, (xRatio, yRatio) ->
                        val x = width * xRatio
                        val y = height * yRatio
                        // Indices 0, 3 and 6 get the larger size: on a 1080-wide canvas that is
                        // 6.48 px versus 4.32 px, and the glow radius is 2.4 times the dot.
                        val size = particleBase * if (index % 3 == 0) 0.006f else 0.004f
                        val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = withAlpha(lumiColor, 35)
                        }
                        canvas.drawCircle(x, y, size * 2.4f, glowPaint)
                        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = withAlpha(lumiColor, 210)
                        }
                        canvas.drawCircle(x, y, size, dotPaint)
                    }
                }
            }
        }

        val landscape = ratio == AspectRatio.LANDSCAPE_16_9
        val story = ratio == AspectRatio.STORY
        // The story format reserves 11% at the top and 10% at the bottom; other ratios reserve
        // nothing.
        val topSafeSpace = if (story) height * 0.11f else 0f
        val bottomSafeSpace = if (story) height * 0.10f else 0f

        // Padding depends on template ordinal: ordinal 0 gets narrower margins and ordinal 5 wider
        // ones than the rest, and landscape takes the smaller value of each pair.
        val outerPadding = when (template.ordinal) {
            0 -> if (landscape) width * 0.045f else width * 0.055f
            5 -> if (landscape) width * 0.065f else width * 0.075f
            else -> if (landscape) width * 0.05f else width * 0.06f
        }
        val toolbarOffset = when (template) {
            TemplateStyle.PHOTO -> height * 0.10f
            else -> if (landscape) height * 0.10f else height * 0.08f
        }
        // For a 1080x1920 story, top is max(211.2 + 38.4, 153.6) = 249.6, so the safe space wins;
        // without safe space the toolbar offset always wins.
        val top = maxOf(topSafeSpace + height * 0.02f, toolbarOffset)
        val footerOffset = if (landscape) height * 0.10f else height * 0.07f
        // The card ends above the footer offset plus any story bottom space; a 1920-high story
        // gives 1920 - (134.4 + 192) = 1593.6.
        val bottom = height - (footerOffset + bottomSafeSpace)
        val rect = RectF(outerPadding, top, width - outerPadding, bottom)
        // MINIMAL uses half the corner radius of the other templates.
        val radius = if (template == TemplateStyle.MINIMAL) width * 0.025f else width * 0.05f

        if (template != TemplateStyle.MINIMAL) {
            // 卡片背景
            val cardBg = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, if (template == TemplateStyle.PHOTO) withAlpha(palette.card, 226) else palette.card)
            // PHOTO replaces the card color's alpha with 226, leaving it slightly translucent;
            // other templates use the color unchanged.
            canvas.drawRoundRect(rect, radius, radius, cardBg)

            if (accent != AccentStyle.NONE) {
                val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = accentColorFor(accent, palette)
                    style = Paint.Style.STROKE
                    // Stroke is at least 2 px; a 1000 px wide card gives 3.2 px for ACCENT and 2
                    // px for SOFT.
                    strokeWidth = maxOf(2f, rect.width() * if (accent == AccentStyle.ACCENT) 0.0032f else 0.002f)
                }
                canvas.drawRoundRect(rect, radius, radius, stroke)
            }
        } else if (accent != AccentStyle.NONE) {
            // MINIMAL has no filled card, so the accent outline alone marks the card bounds, and
            // with NONE nothing is drawn.
            val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = accentColorFor(accent, palette)
                style = Paint.Style.STROKE
                strokeWidth = maxOf(2f, rect.width() * 0.0022f)
            }
            canvas.drawRoundRect(rect, radius, radius, accentPaint)
        }

        // Turns the quote into one run of single-spaced words: lines " a", "" and "b  c" become "a
        // b c".
        val quoteText = config.quoteText
            .lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(" ")
            .replace(Regex("\\s+"), " ")
            .trim()
        // Length is measured after normalization and picks both the size bucket below and the
        // too-long flag at the end.
        val textLength = quoteText.length

        // 根据画布尺寸和模板动态计算文字大小
        val metrics = when (ratio) {
            // error() throws IllegalStateException; for every other ratio the quote length picks
            // one of four buckets, with shorter text starting larger.
            AspectRatio.CALENDAR_A4 -> error("Calendar format is not valid for Quote Studio")
            AspectRatio.PORTRAIT -> when {
                // Some buckets pass a sixth argument; the rest take whatever FontMetrics supplies
                // for it.
                textLength <= 80 -> FontMetrics(58f, 1.16f, 1.04f, 1.06f, 0.88f, 1.06f)
                textLength <= 170 -> FontMetrics(52f, 1.12f, 0.96f, 1.00f, 0.90f)
                textLength <= 270 -> FontMetrics(46f, 1.08f, 0.84f, 1.00f, 0.92f)
                else -> FontMetrics(40f, 1.05f, 0.68f, 0.93f, 0.94f)
            }
            AspectRatio.SQUARE -> when {
                textLength <= 80 -> FontMetrics(60f, 1.16f, 1.06f, 1.08f, 0.88f, 1.04f)
                textLength <= 170 -> FontMetrics(54f, 1.12f, 0.98f, 1.00f, 0.90f)
                textLength <= 280 -> FontMetrics(47f, 1.08f, 0.84f, 1.00f, 0.92f)
                else -> FontMetrics(41f, 1.04f, 0.68f, 0.93f, 0.94f)
            }
            AspectRatio.STORY -> when {
                textLength <= 80 -> FontMetrics(64f, 1.18f, 1.08f, 1.10f, 0.88f, 1.08f)
                textLength <= 170 -> FontMetrics(57f, 1.14f, 1.00f, 1.00f, 0.90f, 1.06f)
                textLength <= 280 -> FontMetrics(50f, 1.09f, 0.86f, 1.00f, 0.92f, 1.04f)
                else -> FontMetrics(43f, 1.05f, 0.68f, 0.93f, 0.94f, 1.02f)
            }
            AspectRatio.LANDSCAPE_16_9 -> when {
                textLength <= 80 -> FontMetrics(44f, 1.12f, 1.06f, 1.05f, 0.90f)
                textLength <= 160 -> FontMetrics(40f, 1.10f, 0.98f, 1.00f, 0.92f)
                textLength <= 260 -> FontMetrics(35f, 1.06f, 0.88f, 1.00f, 0.94f)
                else -> FontMetrics(31f, 1.03f, 0.72f, 0.94f, 0.95f)
            }
        }

        // 模板额外微调
        val adjustedMetrics = when (template.ordinal) {
            // Template ordinal 0 zeroes the cover scale, so the photo width computed below is 0
            // for it.
            0 -> metrics.copy(
                coverScale = 0f,
                textWidthRatio = 0.98f,
            )
            // Ordinal 1 enlarges the cover by 1.08 here and by 1.08 again in coverWidthFactor,
            // about 1.166 in total.
            1 -> metrics.copy(
                coverScale = metrics.coverScale * 1.08f,
            )
            // Ordinal 5 adds 0.02 to the text width ratio but caps it at 0.94, so 0.93 becomes
            // 0.94.
            5 -> metrics.copy(
                textWidthRatio = minOf(0.94f, metrics.textWidthRatio + 0.02f),
            )
            else -> metrics
        }
        // Inner card padding in design units: 44 for landscape and 56 otherwise.
        val contentPadding = when (ratio) {
            AspectRatio.LANDSCAPE_16_9 -> 44f * scale
            else -> 56f * scale
        }
        // A card photo needs both the cover-card request and a non-null bitmap; without either,
        // the text column stays full width.
        val hasPhoto = request.hasCoverCard() && coverBitmap != null
        val coverRatio = when (ratio) {
            AspectRatio.CALENDAR_A4 -> 0f
            AspectRatio.PORTRAIT -> 0.20f
            AspectRatio.SQUARE -> 0.18f
            AspectRatio.STORY -> 0.22f
            AspectRatio.LANDSCAPE_16_9 -> 0.18f
        }
        // For PORTRAIT with template ordinal 3 and coverScale 1.0, this is 0.20 * 1.0 * 0.92 =
        // 0.184 of the card width.
        val coverWidthFactor = coverRatio * adjustedMetrics.coverScale * when (template.ordinal) {
            1 -> 1.08f
            3 -> 0.92f
            5 -> 0.90f
            else -> 1f
        }
        val rawPhotoWidth = if (hasPhoto) {
            rect.width() * coverWidthFactor
        } else {
            0f
        }
        // The photo is 1.48 times as tall as it is wide.
        val rawPhotoHeight = rawPhotoWidth * 1.48f
        val photoGap = scale * 28f
        val leftColumnStart = rect.left + contentPadding
        val rightColumnEnd = rect.right - contentPadding
        // The photo and a 28-unit gap are taken from the side the photo sits on; the other edge
        // stays at the padded card edge.
        val textLeft = if (hasPhoto && config.coverPosition == CoverSide.LEFT) {
            leftColumnStart + rawPhotoWidth + photoGap
        } else {
            leftColumnStart
        }
        val textRight = if (hasPhoto && config.coverPosition == CoverSide.RIGHT) {
            rightColumnEnd - rawPhotoWidth - photoGap
        } else {
            rightColumnEnd
        }
        // The width is at least 180 design units; a 900 px card with 56 px padding and no photo
        // gives 788 * 0.90 = 709 px at ratio 0.90.
        val maxTextWidth = maxOf(180f * scale, (textRight - textLeft) * adjustedMetrics.textWidthRatio).toInt()

        if (hasPhoto && coverBitmap != null) {
            val photoLeft = when (config.coverPosition) {
                CoverSide.LEFT -> leftColumnStart
                CoverSide.RIGHT -> rightColumnEnd - rawPhotoWidth
            }
            // For the STORY template on a story canvas, the photo starts 14% down the card, unless
            // that pushes it past the bottom padding; then it is raised to end there.
            val rawPhotoTop = if (template == TemplateStyle.STORY && ratio == AspectRatio.STORY) {
                minOf(
                    rect.bottom - contentPadding - rawPhotoHeight,
                    rect.top + rect.height() * 0.14f,
                )
            } else {
                rect.top + when (ratio) {
                    AspectRatio.STORY -> contentPadding * 1.02f
                    AspectRatio.LANDSCAPE_16_9 -> contentPadding * 0.82f
                    else -> contentPadding * 0.92f
                }
            }

            val photoBox = RectF(
                photoLeft,
                rawPhotoTop,
                photoLeft + rawPhotoWidth,
                rawPhotoTop + rawPhotoHeight,
            )
            val rectCorner = 24f * scale

            val shadow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#22000000")
            }
            // The shadow is offset by 6 and 10 px regardless of scale.
            canvas.drawRoundRect(
                RectF(photoBox.left + 6f, photoBox.top + 10f, photoBox.right + 6f, photoBox.bottom + 10f),
                rectCorner,
                rectCorner,
                shadow,
            )

            // The clip is undone in finally, so later drawing is not clipped even if drawing the
            // cover throws.
            val saveCount = canvas.save()
            try {
                val clipPath = Path().apply {
                    addRoundRect(photoBox, rectCorner, rectCorner, Path.Direction.CW)
                }
                canvas.clipPath(clipPath)
                drawCoverBitmap(canvas, coverBitmap, photoBox)
            } finally {
                canvas.restoreToCount(saveCount)
            }

            // The border takes the accent color, which is transparent for NONE.
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = accentColorFor(accent, palette)
                style = Paint.Style.STROKE
                strokeWidth = 2f
            }
            canvas.drawRoundRect(photoBox, rectCorner, rectCorner, border)
        }

        // 引号装饰
        val quoteMarkPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = palette.secondary
            // The mark's size is 74 design units times the bucket's quote-mark scale.
            textSize = adjustedMetrics.quoteMarkScale * 74f * scale
            typeface = Typeface.create(fontTypeface(config.fontPreset), Typeface.BOLD)
            textAlign = when (align) {
                TextAlignment.START -> Paint.Align.LEFT
                TextAlignment.CENTER -> Paint.Align.CENTER
                TextAlignment.END -> Paint.Align.RIGHT
            }
            isSubpixelText = true
        }
        val textEnd = textLeft + maxTextWidth
        // The horizontal anchor matches the Paint alignment above, so the mark sits at the start,
        // center or end of the text column.
        val quoteMarkX = when (align) {
            TextAlignment.START -> textLeft
            TextAlignment.CENTER -> (textLeft + textEnd) / 2f
            TextAlignment.END -> textEnd
        }
        val quoteMarkY = rect.top + adjustedMetrics.quoteMarkOffset * contentPadding
        // drawText takes a baseline, so adding the text size puts the baseline one text size below
        // quoteMarkY.
        canvas.drawText("\u201C", quoteMarkX, quoteMarkY + quoteMarkPaint.textSize, quoteMarkPaint)

        // Space kept free at the bottom of the card: 34 units when the branding line is shown, 10
        // otherwise.
        val footerReserve = if (request.hasBrandingFooter()) 34f * scale else 10f * scale
        val footerHeight = when (ratio) {
            AspectRatio.CALENDAR_A4 -> 160f
            AspectRatio.PORTRAIT -> 150f
            AspectRatio.SQUARE -> 166f
            AspectRatio.STORY -> 190f
            AspectRatio.LANDSCAPE_16_9 -> 106f
        } * scale
        // The footer block ends at the card bottom minus padding, and its top is also where the
        // footer rule is drawn.
        val footerTop = rect.bottom - contentPadding - footerHeight
        // 文字从引号下方开始，留出间距
        val textTop = quoteMarkY + quoteMarkPaint.textSize + 16f * scale
        val footerGapBottom = footerTop - 26f * scale
        // Height for the quote, from below the quote mark to 26 units above the footer; it can go
        // negative on cramped layouts, and the next line raises it to 1.
        val textAreaHeight = (footerGapBottom - textTop).toInt()
        val maxTextHeight = maxOf(1, textAreaHeight)

        // 最小字号
        val baseMinSize = when (ratio) {
            // Smallest quote size per ratio, also reported as the size when nothing fits.
            AspectRatio.CALENDAR_A4 -> 30f
            AspectRatio.PORTRAIT -> 28f
            AspectRatio.SQUARE -> 29f
            AspectRatio.STORY -> 30f
            AspectRatio.LANDSCAPE_16_9 -> 24f
        } * scale

        // Eight evenly spaced sizes from the bucket's start down to the minimum; see linearSpace.
        val textSizeSteps = linearSpace(
            start = adjustedMetrics.startDp * scale,
            end = baseMinSize,
            steps = 8,
        )

        // 从大到小尝试字号，直到排版不再报错
        var lastMetrics: TextLayoutMetrics? = null
        var textFit: QuoteTextFit? = null
        // Sizes are tried largest first; the first layout without an error wins and ends the loop,
        // while lastMetrics keeps the metrics of the latest try.
        for (size in textSizeSteps) {
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = palette.title
                textSize = size
                typeface = fontTypeface(config.fontPreset)
                isSubpixelText = true
                isDither = true
                isLinearText = true
            }
            // Both the width and height limits go to the builder, and a non-null error in the
            // result's metrics counts as not fitting.
            val builtLayout = TextLayoutBuilder.build(
                quoteText,
                paint,
                maxTextWidth,
                align,
                adjustedMetrics.lineSpacingMult,
                maxTextHeight,
            )
            val fitMetrics = builtLayout.metrics
            lastMetrics = fitMetrics
            if (fitMetrics.error == null) {
                textFit = QuoteTextFit(builtLayout, fitMetrics, size)
                break
            }
        }
        // requireNotNull holds because the size list here has eight entries, so at least one
        // attempt ran.
        val fit = textFit ?: QuoteTextFit(null, requireNotNull(lastMetrics), baseMinSize)

        val layout = fit.layout
        // When no size fits, the bitmap is recycled and not returned, and the shrink flag is true.
        if (layout == null) {
            bitmap.recycle()
            return QuoteShareRenderOutput(null, fit.metrics, true)
        }

        // 垂直对齐：根据 textPosition 计算起始 Y 坐标
        val layoutMetrics = layout.metrics
        // MIDDLE example: a 600 px area and a 400 px layout give textTop + 100, and a layout
        // taller than the area is not shifted up; BOTTOM ends the text at footerGapBottom, and an
        // unknown ordinal throws.
        val finalTextTop = when (config.textPosition.ordinal) {
            0 -> textTop  // TOP
            1 -> maxOf(0f, (maxTextHeight - layoutMetrics.height) / 2f) + textTop  // MIDDLE
            2 -> footerGapBottom - layoutMetrics.height  // BOTTOM
            else -> throw NoWhenBranchMatchedException()
        }

        // Text is drawn from textLeft for every alignment, since the alignment was already passed
        // to the builder.
        layout.draw(canvas, textLeft, finalTextTop)

        val footerLineColor = accentColorFor(accent, palette)
        // The footer rule is 72% of the text column, capped at 48% of the canvas width.
        val lineWidth = minOf((textEnd - textLeft) * 0.72f, width * 0.48f)
        val lineLeft = when (align) {
            TextAlignment.START -> textLeft
            TextAlignment.CENTER -> (textLeft + textEnd - lineWidth) / 2f
            TextAlignment.END -> textEnd - lineWidth
        }
        val lineRight = lineLeft + lineWidth
        val footerLinePaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, footerLineColor).apply {
            // At least 1.5 px; a 1080 px canvas gives 1.728 px.
            strokeWidth = maxOf(1.5f, width * 0.0016f)
        }
        canvas.drawLine(lineLeft, footerTop, lineRight, footerTop, footerLinePaint)

        val authorText = buildString {
            // A blank author shows a dash; the page label is appended only when the first metadata
            // asset's key asks for it and the label is not blank.
            append(config.author.ifBlank { "—" })
            val metaAsset = request.assets.firstOrNull { it.id == "metadata" }
            if (metaAsset?.contentKey == "metadata_with_page" && !config.pageLabel.isNullOrBlank()) {
                append("  •  ")
                append(config.pageLabel)
            }
        }
        // The author line starts 24 units below the footer rule.
        var footerY = footerTop + scale * 24f
        // The author is fitted between 28 and 18 units within 58 units of height, and it is
        // skipped if no size fits.
        val authorLayout = fitTextLayout(
            text = authorText,
            maxWidthPx = maxTextWidth,
            maxHeightPx = maxOf(1, (58f * scale).toInt()),
            maxTextSizePx = 28f * scale,
            minTextSizePx = 18f * scale,
            color = palette.subtitle,
            bold = true,
            align = align,
        )
        authorLayout?.draw(canvas, textLeft, footerY)
        // Advances by the author's height, or by 30 units when no author layout was made, then
        // adds 4 units of spacing.
        footerY += authorLayout?.metrics?.height ?: (30f * scale).toInt()
        footerY += 4f * scale

        // The book title gets the space left between footerY and the footer reserve plus 10 units,
        // at least 1 px.
        val bookMaxHeight = maxOf(1, ((rect.bottom - footerReserve - 10f * scale - footerY)).toInt())
        val bookLayout = fitTextLayout(
            text = config.bookTitle.ifBlank { "—" },
            maxWidthPx = maxTextWidth,
            maxHeightPx = bookMaxHeight,
            maxTextSizePx = 24f * scale,
            minTextSizePx = 16f * scale,
            color = palette.meta,
            bold = false,
            align = align,
        )

        // The layout is null when no size from 24 down to 16 units fits, and then the title is
        // left out.
        bookLayout?.draw(canvas, textLeft, footerY)

        // Branding is centered horizontally, with its baseline 12 units above the card bottom,
        // inside the footerReserve band.
        if (request.hasBrandingFooter()) {
            val logoPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = palette.brand
                textSize = 18f * scale
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textAlign = Paint.Align.CENTER
                isSubpixelText = true
            }
            canvas.drawText(config.brandingText, width / 2f, rect.bottom - 12f * scale, logoPaint)
        }

        // This is true whenever any step after the first was used. With PORTRAIT and a start of 58
        // * scale, the cutoff is 55.68 * scale and the second step is about 53.71 * scale.
        val usedVeryTinyText = fit.textSize < adjustedMetrics.startDp * scale * 0.96f
        // Length limits per ratio that flag the quote whatever size was used.
        val textTooLong = when (ratio) {
            AspectRatio.CALENDAR_A4 -> false
            AspectRatio.PORTRAIT -> textLength > 300
            AspectRatio.SQUARE -> textLength > 360
            AspectRatio.STORY -> textLength > 440
            AspectRatio.LANDSCAPE_16_9 -> textLength > 260
        }
        // Either condition sets the third output value.
        val didShrinkText = usedVeryTinyText || textTooLong

        // The returned metrics come from the layout that was drawn.
        return QuoteShareRenderOutput(bitmap, layoutMetrics, didShrinkText)
    }
}

/**
 * Returns steps evenly spaced values from start down to end, clamped at end; a start not above end
 * returns just end. For 58 to 28 in 8 steps the step is 30/7, giving 58, 53.71, 49.43 and so on
 * down to 28. A steps of 1 yields only start, and 0 or less yields an empty list.
 */
private fun linearSpace(start: Float, end: Float, steps: Int): List<Float> {
    if (start <= end) return listOf(end)
    val denominator = maxOf(1, steps - 1)
    val step = (start - end) / denominator.toFloat()
    return buildList {
        for (index in 0 until steps) {
            val candidate = start - step * index
            // The clamp keeps floating-point drift on the last step from going below end.
            add(maxOf(end, candidate))
        }
    }
}

/**
 * Draws the bitmap center-cropped into target: scaled evenly to cover it, centered, and painted
 * only inside target. A 400x300 bitmap in a 200x200 box is scaled by 0.667 to about 267x200 and
 * shifted 33 px left, which crops both sides.
 */
private fun drawCoverBitmap(canvas: Canvas, bitmap: Bitmap, target: RectF) {
    val matrix = Matrix()
    val scale = maxOf(
        target.width() / bitmap.width.toFloat(),
        target.height() / bitmap.height.toFloat(),
    )

    val dx = target.left + (target.width() - bitmap.width * scale) / 2f
    val dy = target.top + (target.height() - bitmap.height * scale) / 2f
    matrix.setScale(scale, scale)
    matrix.postTranslate(dx, dy)

    // CLAMP repeats edge pixels, though the cover scale leaves no part of target outside the
    // scaled image.
    val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
        setLocalMatrix(matrix)
    }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.shader = shader
    }
    canvas.drawRect(target, paint)
}

/**
 * Tries six sizes from maxTextSizePx down to minTextSizePx, using the default typeface and 1.02
 * line spacing. Returns the first layout whose metrics have no error, or null when none fits.
 */
private fun fitTextLayout(
    text: String,
    maxWidthPx: Int,
    maxHeightPx: Int,
    maxTextSizePx: Float,
    minTextSizePx: Float,
    color: Int,
    bold: Boolean,
    align: TextAlignment,
): TextLayout? {
    val steps = linearSpace(maxTextSizePx, minTextSizePx, steps = 6)

    for (size in steps) {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = size
            typeface = Typeface.create(
                Typeface.DEFAULT,
                if (bold) Typeface.BOLD else Typeface.NORMAL,
            )
            isSubpixelText = true
        }

        val layout = TextLayoutBuilder.build(
            text,
            paint,
            maxWidthPx,
            align,
            1.02f,
            maxHeightPx,
        )

        if (layout.metrics.error == null) {
            return layout
        }
    }

    return null
}

/**
 * SOFT and ACCENT map to different palette entries; NONE gives transparent, so strokes drawn with
 * it are invisible.
 */
private fun accentColorFor(style: AccentStyle, palette: QuoteArtPaletteColors): Int {
    return when (style) {
        AccentStyle.NONE -> Color.TRANSPARENT
        AccentStyle.SOFT -> palette.accent
        AccentStyle.ACCENT -> palette.secondary
    }
}

/**
 * Maps the font preset to an Android system font family name.
 */
private fun fontTypeface(preset: ThemeSetting): Typeface {
    // Matches on ordinal, so reordering ThemeSetting changes fonts; ordinals above 2 throw.
    return when (preset.ordinal) {
        0 -> Typeface.create("serif", Typeface.NORMAL)
        1 -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
        2 -> Typeface.create("sans-serif", Typeface.NORMAL)
        else -> throw NoWhenBranchMatchedException()
    }
}

// 替换颜色的透明度（alpha 限制在 0..255）
private fun withAlpha(color: Int, alpha: Int): Int {
    // Keeps the RGB bits and sets the alpha: alpha 35 is 0x23, so 0xFF336699 becomes 0x23336699,
    // and an alpha of 300 is clamped to 255.
    return (color and 0xFFFFFF) or (alpha.coerceIn(0, 255) shl 24)
}
