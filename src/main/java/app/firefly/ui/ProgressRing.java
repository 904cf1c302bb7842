/*
 * Draws a circular progress ring on a draw context. A full background circle comes first. After it
 * comes either a completed ring with a glow and a symmetric sweep gradient, or, for progress above
 * 0.01, a glow arc, a five-stop gradient arc and a dot at its end. Every arc starts at the top, at
 * -90 degrees, and uses one rectangle inset by half the stroke width.
 */
package app.firefly.ui;

import core.Pair;
import core.Unit;
import drawing.DrawContext;
import drawing.ShadowSpec;
import app.functions.Function1;
import geometry.Rect;
import graphics.Color2;
import graphics.SweepGradient;

import java.util.ArrayList;

public final class ProgressRing implements Function1 {
    public final long arcColor;
    public final boolean isComplete;
    public final long trackColor;
    public final float progress;
    public final long progressColor;

    public ProgressRing(long arcColor, boolean isComplete, long trackColor, float progress, long progressColor) {
        this.arcColor = arcColor;
        this.isComplete = isComplete;
        this.trackColor = trackColor;
        this.progress = progress;
        this.progressColor = progressColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawContext canvas = (DrawContext) obj;
        Float zero = 0.0F;
        Float one = 1.0F;
        canvas.getClass();
        // The stroke width is 8 units in pixels. If that gives 16 px on a 200 by 200 canvas, half
        // is 8 and the rectangle spans 8 to 192 on both axes, so the centred stroke stays inside
        // the canvas.
        float density = canvas.toPx(8);
        float half = density / 2.0F;
        float right;
        // size() packs the width into the high 32 bits and the height into the low 32 bits as
        // float bits, which is why each half is decoded with intBitsToFloat.
        Rect stroke = new Rect(half, half, right = Float.intBitsToFloat((int) (canvas.size() >> 32)) - half,
                Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) - half);
        ShadowSpec ringStroke = new ShadowSpec(density, 0.0F, 1, 0, 26);
        long topLeft = stroke.topLeft();
        long inset = stroke.size();
        // Background ring
        DrawContext.drawArc$default(canvas, this.arcColor, -90.0F, 360.0F, false, topLeft, inset, ringStroke, 832);
        boolean isComplete = this.isComplete;
        long trackColor = this.trackColor;
        // A complete ring ignores progress. Its glow is 2.2 times the stroke width at alpha 0.18,
        // and its gradient starts and ends at 0.65 alpha with full colour halfway, so both ends
        // match where they meet at the top.
        if (isComplete) {
            long glowColor = Color2.withAlpha(0.18F, trackColor);
            ShadowSpec glowStroke = new ShadowSpec(density * 2.2F, 0.0F, 1, 0, 26);
            Pair[] stops = new Pair[3];
            DrawContext.drawArc$default(canvas, glowColor, -90.0F, 360.0F, false, stroke.topLeft(), stroke.size(), glowStroke, 832);
            long edgeColor = Color2.withAlpha(0.65F, trackColor);
            stops[0] = new Pair(zero, new Color2(edgeColor));
            Float middle = 0.5F;
            stops[1] = new Pair(middle, new Color2(trackColor));
            long endColor = Color2.withAlpha(0.65F, trackColor);
            stops[2] = new Pair(one, new Color2(endColor));
            long center = stroke.center();
            ArrayList colors = new ArrayList<>(3);
            // The stop pairs are split into parallel colour and position lists in the same order,
            // the form SweepGradient takes.
            for (int i = 0; i < 3; i++) {
                long color = ((Color2) stops[i].second).value;
                colors.add(new Color2(color));
            }
            ArrayList positions = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                positions.add(Float.valueOf(((Number) stops[i].first).floatValue()));
            }
            SweepGradient brush = new SweepGradient(center, colors, positions);
            ShadowSpec brushStroke = new ShadowSpec(density, 0.0F, 1, 0, 26);
            canvas.drawBrush(brush, 360.0F, stroke.topLeft(), stroke.size(), brushStroke);
        } else {
            float maxStop = 1.0F;
            float progress = this.progress;
            // Progress of 0.01 or less draws only the background ring, with no glow, gradient or
            // end dot.
            if (progress > 0.01F) {
                long vibrant = Color2.withAlpha(0.16F, trackColor);
                ShadowSpec glowStroke = new ShadowSpec(density * 2.2F, 0.0F, 1, 0, 26);
                // For progress 0.5, the sweep is 180 degrees and the stops are 0, 0.175, 0.375,
                // 0.5 and 1. The low and middle stops are capped at 0.99 and the track stop at 1.
                float sweep = 360.0F * progress;
                DrawContext.drawArc$default(canvas, vibrant, -90.0F, sweep, false, stroke.topLeft(), stroke.size(), glowStroke, 832);
                long progressColor;
                Pair first = new Pair(zero, new Color2(progressColor = this.progressColor));
                float lowStop = 0.35F * progress;
                Float coerceAtMost = lowStop > 0.99F ? 0.99F : lowStop;
                long lowColor = Color2.withAlpha(0.45F, trackColor);
                Pair second = new Pair(coerceAtMost, new Color2(lowColor));
                float midStop = 0.75F * progress;
                Float coerceAtMost2 = !(midStop > 0.99F) ? midStop : 0.99F;
                long midColor = Color2.withAlpha(0.85F, trackColor);
                Pair third = new Pair(coerceAtMost2, new Color2(midColor));
                float safeProgress = !(progress > 1.0F) ? progress : maxStop;
                Pair[] stops = new Pair[5];
                stops[0] = first;
                stops[1] = second;
                stops[2] = third;
                Float safeStop = safeProgress;
                stops[3] = new Pair(safeStop, new Color2(trackColor));
                stops[4] = new Pair(one, new Color2(progressColor));
                long center = stroke.center();
                ArrayList colors = new ArrayList<>(5);
                for (int i = 0; i < 5; i++) {
                    long color = ((Color2) stops[i].second).value;
                    colors.add(new Color2(color));
                }
                ArrayList positions = new ArrayList<>(5);
                for (int i = 0; i < 5; i++) {
                    positions.add(Float.valueOf(((Number) stops[i].first).floatValue()));
                }
                SweepGradient brush = new SweepGradient(center, colors, positions);
                ShadowSpec brushStroke = new ShadowSpec(density, 0.0F, 1, 0, 26);
                canvas.drawBrush(brush, sweep, stroke.topLeft(), stroke.size(), brushStroke);
                // Dot at the end of the progress arc
                double radians = Math.toRadians(sweep + -90.0);
                // The dot sits at sweep minus 90 degrees, on a radius of half the rectangle's
                // width. With progress 0.25 the angle is 0, so in the 200 px example the radius is
                // 92 and the dot lands at x 192, level with the centre.
                float radius = (right - half) / 2.0F;
                float centerX = Float.intBitsToFloat((int) (stroke.center() >> 32));
                float x = (float) Math.cos(radians) * radius + centerX;
                float centerY = Float.intBitsToFloat((int) (stroke.center() & 0xffffffffL));
                float y = radius * (float) Math.sin(radians) + centerY;
                // The point is packed with x in the high half and y in the low half, the layout
                // size() uses; the mask stops a negative y's sign bits from spilling into x.
                long packedX = Float.floatToRawIntBits(x);
                DrawContext.drawCircle$default(canvas, trackColor, density * 0.62F, Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32, null, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
