/*
 * Value object pairing a text alignment with an accent style as one template's defaults; equality
 * compares both fields by reference, and the hash and text form also fold in a fixed center text
 * position and right cover side.
 */
package app.export;

import quotestudio.AccentStyle;
import quotestudio.CoverSide;
import quotestudio.TextPosition;
import sharelayout.TextAlignment;

public final class StyleDefaults {
    public final AccentStyle frameStyle;
    public final TextAlignment textAlignment;

    public StyleDefaults(TextAlignment textAlignment, AccentStyle accentStyle) {
        this.textAlignment = textAlignment;
        this.frameStyle = accentStyle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyleDefaults)) {
            return false;
        }
        StyleDefaults styleDefaults = (StyleDefaults) obj;
        // Uses == on both fields, so two instances are equal only when they hold the very same
        // alignment and style objects.
        if (this.textAlignment == styleDefaults.textAlignment && this.frameStyle == styleDefaults.frameStyle) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in TextPosition.CENTER and CoverSide.RIGHT, which are the same for every
        // instance, so equal objects still hash alike. A null field throws NullPointerException
        // here.
        return (((((this.textAlignment.hashCode() * 31) + TextPosition.CENTER.hashCode()) * 31) + this.frameStyle.hashCode()) * 31) + CoverSide.RIGHT.hashCode();
    }

    @Override
    public String toString() {
        // Text position and cover side are printed as constants rather than fields, matching the
        // values mixed into hashCode.
        return "QuoteStudioAdvancedDefaults(textAlignment=" + this.textAlignment + ", textPosition=" + TextPosition.CENTER + ", frameStyle=" + this.frameStyle + ", coverPosition=" + CoverSide.RIGHT + ")";
    }
}
