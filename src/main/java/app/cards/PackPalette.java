/*
 * Holds the six colours used to paint a pack screen, as packed long colour values. equals,
 * hashCode and toString all route through Color2 and helper classes rather than comparing or
 * printing the raw longs directly.
 */
package app.cards;

import androidx.camera.camera2.internal.ToStringHelper;

import animation.Helpers;
import graphics.Color2;

public final class PackPalette {
    public final long accent;
    public final long backgroundBottom;
    public final long backgroundTop;
    public final long badge;
    public final long cardGradientEnd;
    public final long cardGradientStart;

    /**
     * Parameter order differs from the field declaration order. PackOpenScreen builds palettes
     * positionally from the colour scheme, so reordering these parameters would silently swap
     * colours.
     */
    public PackPalette(long backgroundTop, long backgroundBottom, long cardGradientStart, long cardGradientEnd, long accent, long badge) {
        this.backgroundTop = backgroundTop;
        this.backgroundBottom = backgroundBottom;
        this.cardGradientStart = cardGradientStart;
        this.cardGradientEnd = cardGradientEnd;
        this.accent = accent;
        this.badge = badge;
    }

    /**
     * Two palettes are equal only when all six colours match under Color2.colorEquals. The
     * comparison stops at the first mismatch, checked in constructor order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackPalette)) {
            return false;
        }
        PackPalette packPalette = (PackPalette) obj;
        if (!Color2.colorEquals(this.backgroundTop, packPalette.backgroundTop) || !Color2.colorEquals(this.backgroundBottom, packPalette.backgroundBottom) || !Color2.colorEquals(this.cardGradientStart, packPalette.cardGradientStart) || !Color2.colorEquals(this.cardGradientEnd, packPalette.cardGradientEnd) || !Color2.colorEquals(this.accent, packPalette.accent) || !Color2.colorEquals(this.badge, packPalette.badge)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from backgroundTop's hash times 31. It then folds in bottom, gradient start, gradient
     * end and accent, in that order, through Helpers.combineLongHash with 31. The badge hash is
     * added last without a further fold, so changing the fold order changes every hash value.
     */
    public final int hashCode() {
        int seed = Color2.hashSeed;
        return Long.hashCode(this.badge) + Helpers.combineLongHash(Helpers.combineLongHash(Helpers.combineLongHash(Helpers.combineLongHash(Long.hashCode(this.backgroundTop) * 31, 31, this.backgroundBottom), 31, this.cardGradientStart), 31, this.cardGradientEnd), 31, this.accent);
    }

    /**
     * Every colour is converted with Color2.colorToString first. The result is built on one
     * StringBuilder, started, appended and finished in field order, ending as
     * "PackPalette(backgroundTop=…, badge=…)".
     */
    public final String toString() {
        String backgroundTopText = Color2.colorToString(this.backgroundTop);
        String backgroundBottomText = Color2.colorToString(this.backgroundBottom);
        String cardGradientStartText = Color2.colorToString(this.cardGradientStart);
        String cardGradientEndText = Color2.colorToString(this.cardGradientEnd);
        String accentText = Color2.colorToString(this.accent);
        String badgeText = Color2.colorToString(this.badge);
        StringBuilder sbStart = ToStringHelper.start("PackPalette(backgroundTop=", backgroundTopText, ", backgroundBottom=", backgroundBottomText, ", cardGradientStart=");
        ToStringHelper.append(sbStart, cardGradientStartText, ", cardGradientEnd=", cardGradientEndText, ", accent=");
        return ToStringHelper.finish(sbStart, accentText, ", badge=", badgeText, ")");
    }
}
