/*
 * Draws a book-shaped backdrop onto a Compose draw scope using colour and particle settings fixed
 * at construction. Each shape is placed from fractions of the canvas size or from dp values
 * converted with toPx. Shapes are drawn in a fixed order so later ones sit over earlier ones: a
 * larger base rectangle, the book body, its outline, a label panel, a tab, then the particles.
 */
package app.summary;

import app.core.Unit;
import app.drawing.DrawContext;
import app.drawing.ShadowSpec;
import app.functions.Function1;
import app.graphics.Color2;

public final class SummaryBackgroundDraw implements Function1 {
    public final long baseColor;
    public final long accentColor;
    public final long highlightColor;
    public final long strokeColor;
    public final int particleCount;
    public final long particleColor;
    public final float particleAlpha;

    public SummaryBackgroundDraw(long j, long j2, long j3, long j4, int i, long j5, float f) {
        this.baseColor = j;
        this.accentColor = j2;
        this.highlightColor = j3;
        this.strokeColor = j4;
        this.particleCount = i;
        this.particleColor = j5;
        this.particleAlpha = f;
    }

    // Sizes and offsets are packed as two floats in one long: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final Object invoke(Object obj) {
        DrawContext drawContext = (DrawContext) obj;
        // The book body is 72% of the width and 73% of the height, centred horizontally and
        // starting 20% down. On a 1000×1000 px canvas that is a 720×730 rect at (140, 200).
        float bookWidth = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) * 0.72f;
        float bookHeight = Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) * 0.73f;
        float bookLeft = (Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - bookWidth) / 2.0f;
        float bookTop = Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) * 0.2f;
        long bookSize = (long) Float.floatToRawIntBits(bookWidth) << 32 | Float.floatToRawIntBits(bookHeight) & 0xffffffffL;
        // The label is 54% of the book width and centred on the canvas: 388.8 px wide with its
        // left edge at 305.6 in the same example.
        float labelWidth = bookWidth * 0.54f;
        float labelLeft = (Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - labelWidth) / 2.0f;
        float shadowInset = 18;
        // The base rectangle starts 18dp left of and above the book and grows by 36dp in each
        // dimension, so it overhangs all four sides by the same 18dp.
        float shadowLeft = bookLeft - drawContext.toPx(shadowInset);
        float shadowTop = bookTop - drawContext.toPx(shadowInset);
        long shadowLeftBits = Float.floatToRawIntBits(shadowLeft);
        // Masking y to its low 32 bits stops a negative y's sign extension from overwriting the x
        // half of the packed value.
        long shadowTopLeft = Float.floatToRawIntBits(shadowTop) & 0xffffffffL | shadowLeftBits << 32;
        float shadowGrowth = 36;
        float shadowWidth = drawContext.toPx(shadowGrowth) + bookWidth;
        float shadowHeight = drawContext.toPx(shadowGrowth) + bookHeight;
        long shadowSize = (long) Float.floatToRawIntBits(shadowWidth) << 32 | Float.floatToRawIntBits(shadowHeight) & 0xffffffffL;
        float shadowRadius = drawContext.toPx(52);
        long shadowCorner = (long) Float.floatToRawIntBits(shadowRadius) << 32 | Float.floatToRawIntBits(shadowRadius) & 0xffffffffL;
        DrawContext.drawRoundRect(drawContext, this.baseColor, shadowTopLeft, shadowSize, shadowCorner, null, 240);
        long bookLeftBits = Float.floatToRawIntBits(bookLeft);
        long bookTopLeft = Float.floatToRawIntBits(bookTop) & 0xffffffffL | bookLeftBits << 32;
        float bookCornerDp = 42;
        float bookRadius = drawContext.toPx(bookCornerDp);
        long bookRadiusBits = Float.floatToRawIntBits(bookRadius);
        long bookCorner = Float.floatToRawIntBits(bookRadius) & 0xffffffffL | bookRadiusBits << 32;
        long accent = this.accentColor;
        DrawContext.drawRoundRect(drawContext, accent, bookTopLeft, bookSize, bookCorner, null, 240);
        long outlineLeftBits = Float.floatToRawIntBits(bookLeft);
        long outlineTopLeft = Float.floatToRawIntBits(bookTop) & 0xffffffffL | outlineLeftBits << 32;
        float outlineRadius = drawContext.toPx(bookCornerDp);
        long outlineCorner = (long) Float.floatToRawIntBits(outlineRadius) << 32 | Float.floatToRawIntBits(outlineRadius) & 0xffffffffL;
        // The outline repeats the book's position, size and 42dp corners but passes a ShadowSpec
        // built from 3dp, so it follows the edge of the body drawn just before it.
        ShadowSpec shadowSpec = new ShadowSpec(drawContext.toPx(3), 0.0f, 0, 0, 30);
        DrawContext.drawRoundRect(drawContext, this.highlightColor, outlineTopLeft, bookSize, outlineCorner, shadowSpec, 224);
        // The label runs from 12% to 28% of the canvas height. It overlaps the book's top edge at
        // 20% and, being drawn later, covers that part of the book.
        float labelTop = Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) * 0.12f;
        long labelLeftBits = Float.floatToRawIntBits(labelLeft);
        long labelTopLeft = Float.floatToRawIntBits(labelTop) & 0xffffffffL | labelLeftBits << 32;
        float labelHeight = Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) * 0.16f;
        long labelSize = (long) Float.floatToRawIntBits(labelWidth) << 32 | Float.floatToRawIntBits(labelHeight) & 0xffffffffL;
        float labelRadius = drawContext.toPx(12);
        DrawContext.drawRoundRect(drawContext, accent, labelTopLeft, labelSize,
                (long) Float.floatToRawIntBits(labelRadius) << 32 | Float.floatToRawIntBits(labelRadius) & 0xffffffffL, null, 240);
        // The tab starts 7dp left of the label and is 14dp wider, so it overhangs the label by 7dp
        // on each side. It sits at 8% of the height and is 25dp tall.
        float tabLeft = labelLeft - drawContext.toPx(7);
        float tabTop = Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) * 0.08f;
        long tabLeftBits = Float.floatToRawIntBits(tabLeft);
        long tabTopLeft = Float.floatToRawIntBits(tabTop) & 0xffffffffL | tabLeftBits << 32;
        float tabWidth = drawContext.toPx(14) + labelWidth;
        float tabHeight = drawContext.toPx(25);
        long tabSize = (long) Float.floatToRawIntBits(tabWidth) << 32 | Float.floatToRawIntBits(tabHeight) & 0xffffffffL;
        float tabRadius = drawContext.toPx(8);
        long tabCorner = (long) Float.floatToRawIntBits(tabRadius) << 32 | Float.floatToRawIntBits(tabRadius) & 0xffffffffL;
        DrawContext.drawRoundRect(drawContext, this.strokeColor, tabTopLeft, tabSize, tabCorner, null, 240);
        int coerceIn = androidx.work.impl.r_2.i(this.particleCount, 0, 120);
        for (int i = 0; i < coerceIn; i++) {
            // Deterministic pseudo-random placement inside the book area.
            float xFraction = (i * 37 + 11) % 101 / 100.0f;
            float yFraction = (i * 61 + 17) % 97 / 96.0f;
            // The usable area is inset 22dp from the book's left and right and 28dp from its top
            // and bottom, which is why 44dp and 56dp are subtracted from the spans.
            float areaLeft = drawContext.toPx(22) + bookLeft;
            float x = (bookWidth - drawContext.toPx(44)) * xFraction + areaLeft;
            float areaTop = drawContext.toPx(28) + bookTop;
            float y = (bookHeight - drawContext.toPx(56)) * yFraction + areaTop;
            // The radius cycles through 2.6dp, 3.15dp and 3.7dp as i % 3 steps.
            float radius = drawContext.toPx(i % 3 * 0.55f + 2.6f);
            float glowAlpha = this.particleAlpha + 0.2f;
            long color = this.particleColor;
            // Each particle first draws a glow 2.7 times its radius using particleAlpha + 0.2,
            // then the dot in particleColor at the same centre.
            DrawContext.drawCircle(drawContext, Color2.withAlpha(glowAlpha, color), 2.7f * radius,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, null, 120);
            DrawContext.drawCircle(drawContext, color, radius,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, null, 120);
        }
        return Unit.INSTANCE;
    }
}
