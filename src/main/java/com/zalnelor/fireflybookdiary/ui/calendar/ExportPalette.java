/*
 * Immutable value holding twelve int values for the export roles its fields name, with value-based
 * equals, hashCode and toString. equals and hashCode read the same twelve fields, so palettes that
 * compare equal always hash equal, and they can serve as map keys or be compared to detect a
 * changed palette.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class ExportPalette {
    public final int background;
    public final int glowA;
    public final int glowB;
    public final int primaryText;
    public final int secondaryText;
    public final int surface;
    public final int surfaceSoft;
    public final int stroke;
    public final int accentFill;
    public final int accentStroke;
    public final int placeholder;
    public final int footerText;

    /**
     * All twelve parameters are ints in the same order as the fields. Swapping two arguments still
     * compiles, so callers must keep this order.
     */
    public ExportPalette(int background, int glowA, int glowB, int primaryText, int secondaryText, int surface, int surfaceSoft, int stroke, int accentFill, int accentStroke, int placeholder, int footerText) {
        this.background = background;
        this.glowA = glowA;
        this.glowB = glowB;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.surface = surface;
        this.surfaceSoft = surfaceSoft;
        this.stroke = stroke;
        this.accentFill = accentFill;
        this.accentStroke = accentStroke;
        this.placeholder = placeholder;
        this.footerText = footerText;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; any object
     * that is not an ExportPalette, including null, is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportPalette)) {
            return false;
        }
        ExportPalette exportPalette = (ExportPalette) obj;
        if (this.background != exportPalette.background) {
            return false;
        }
        if (this.glowA != exportPalette.glowA) {
            return false;
        }
        if (this.glowB != exportPalette.glowB) {
            return false;
        }
        if (this.primaryText != exportPalette.primaryText) {
            return false;
        }
        if (this.secondaryText != exportPalette.secondaryText) {
            return false;
        }
        if (this.surface != exportPalette.surface) {
            return false;
        }
        if (this.surfaceSoft != exportPalette.surfaceSoft) {
            return false;
        }
        if (this.stroke != exportPalette.stroke) {
            return false;
        }
        if (this.accentFill != exportPalette.accentFill) {
            return false;
        }
        if (this.accentStroke != exportPalette.accentStroke) {
            return false;
        }
        if (this.placeholder != exportPalette.placeholder) {
            return false;
        }
        return this.footerText == exportPalette.footerText;
    }

    public final int hashCode() {
        // Starts from background times 31 and folds each later field in through j0.f0_2.d with
        // factor 31. footerText is added last without a further multiplication, so changing the
        // field order changes every hash.
        int result = Integer.hashCode(this.background) * 31;
        result = j0.f0_2.d(this.glowA, result, 31);
        result = j0.f0_2.d(this.glowB, result, 31);
        result = j0.f0_2.d(this.primaryText, result, 31);
        result = j0.f0_2.d(this.secondaryText, result, 31);
        result = j0.f0_2.d(this.surface, result, 31);
        result = j0.f0_2.d(this.surfaceSoft, result, 31);
        result = j0.f0_2.d(this.stroke, result, 31);
        result = j0.f0_2.d(this.accentFill, result, 31);
        result = j0.f0_2.d(this.accentStroke, result, 31);
        result = j0.f0_2.d(this.placeholder, result, 31);
        return Integer.hashCode(this.footerText) + result;
    }

    /**
     * Produces "ExportPalette(background=1, glowA=2, ...)" with every field in declaration order,
     * printing each int in decimal.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExportPalette(background=");
        sb.append(this.background);
        sb.append(", glowA=");
        sb.append(this.glowA);
        sb.append(", glowB=");
        sb.append(this.glowB);
        sb.append(", primaryText=");
        sb.append(this.primaryText);
        sb.append(", secondaryText=");
        sb.append(this.secondaryText);
        sb.append(", surface=");
        sb.append(this.surface);
        sb.append(", surfaceSoft=");
        sb.append(this.surfaceSoft);
        sb.append(", stroke=");
        sb.append(this.stroke);
        sb.append(", accentFill=");
        sb.append(this.accentFill);
        sb.append(", accentStroke=");
        sb.append(this.accentStroke);
        sb.append(", placeholder=");
        sb.append(this.placeholder);
        sb.append(", footerText=");
        sb.append(this.footerText);
        sb.append(")");
        return sb.toString();
    }
}
