/*
 * Holds one quote-image style choice as an immutable value: eight enum settings, three display
 * toggles and a format key string. equals and hashCode cover every field, so two presets with the
 * same choices work as the same key in hash maps and sets. toString names each field with its
 * value.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import export.CoverPosition;
import export.FrameStyle;
import export.QuoteFont;
import export.QuoteStyle;
import export.QuoteTemplate;
import export.TextPosition;
import hashing.HashHelpers;
import images.ImageFormat;
import images.TextAlignment;

public final class QuoteStudioPreset {

    public final QuoteTemplate template;
    public final QuoteStyle style;
    public final QuoteFont font;
    public final TextAlignment textAlignment;
    public final TextPosition textPosition;
    public final FrameStyle frameStyle;
    public final CoverPosition coverPosition;
    public final ImageFormat imageFormat;
    public final boolean showCover;
    public final boolean showPage;
    public final boolean showBranding;
    /**
     * formatKey must not be null, because both equals and hashCode call methods on it.
     */
    public final String formatKey;

    public QuoteStudioPreset(QuoteTemplate template, QuoteStyle style, QuoteFont font, TextAlignment textAlignment, TextPosition textPosition, FrameStyle frameStyle, CoverPosition coverPosition, ImageFormat imageFormat, boolean showCover, boolean showPage, boolean showBranding, String formatKey) {
        this.template = template;
        this.style = style;
        this.font = font;
        this.textAlignment = textAlignment;
        this.textPosition = textPosition;
        this.frameStyle = frameStyle;
        this.coverPosition = coverPosition;
        this.imageFormat = imageFormat;
        this.showCover = showCover;
        this.showPage = showPage;
        this.showBranding = showBranding;
        this.formatKey = formatKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Enum fields are compared by identity, which is exact for enum constants, and booleans by
        // value; only formatKey needs equals. The cheap identity checks run before the string
        // comparison.
        return (obj instanceof QuoteStudioPreset) && this.template == ((QuoteStudioPreset) obj).template && this.style == ((QuoteStudioPreset) obj).style && this.font == ((QuoteStudioPreset) obj).font && this.textAlignment == ((QuoteStudioPreset) obj).textAlignment && this.textPosition == ((QuoteStudioPreset) obj).textPosition && this.frameStyle == ((QuoteStudioPreset) obj).frameStyle && this.coverPosition == ((QuoteStudioPreset) obj).coverPosition && this.imageFormat == ((QuoteStudioPreset) obj).imageFormat && this.showCover == ((QuoteStudioPreset) obj).showCover && this.showPage == ((QuoteStudioPreset) obj).showPage && this.showBranding == ((QuoteStudioPreset) obj).showBranding && this.formatKey.equals(((QuoteStudioPreset) obj).formatKey);
    }

    @Override
    public final int hashCode() {
        // The hash starts from template, and each next enum in field order is added after
        // multiplying by 31, ending with imageFormat × 31. The three booleans are folded in
        // through HashHelpers.mix with 31, then formatKey's hash is added. Enum hashCode is
        // identity-based, so the result can differ between process runs and should not be stored.
        // Every enum field must be non-null here.
        return this.formatKey.hashCode() + HashHelpers.mix(HashHelpers.mix(HashHelpers.mix((this.imageFormat.hashCode() + ((this.coverPosition.hashCode() + ((this.frameStyle.hashCode() + ((this.textPosition.hashCode() + ((this.textAlignment.hashCode() + ((this.font.hashCode() + ((this.style.hashCode() + (this.template.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31, this.showCover), 31, this.showPage), 31, this.showBranding);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuoteStudioPreset(template=");
        sb.append(this.template);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", font=");
        sb.append(this.font);
        sb.append(", textAlignment=");
        sb.append(this.textAlignment);
        sb.append(", textPosition=");
        sb.append(this.textPosition);
        sb.append(", frameStyle=");
        sb.append(this.frameStyle);
        sb.append(", coverPosition=");
        sb.append(this.coverPosition);
        sb.append(", imageFormat=");
        sb.append(this.imageFormat);
        sb.append(", showCover=");
        // appendBooleans receives showCover, the showPage label, the showPage value and the
        // showBranding label; showBranding's value is appended on the next line.
        CommonHelpers.appendBooleans(sb, this.showCover, ", showPage=", this.showPage, ", showBranding=");
        sb.append(this.showBranding);
        sb.append(", formatKey=");
        sb.append(this.formatKey);
        sb.append(")");
        return sb.toString();
    }
}
