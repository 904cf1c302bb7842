/*
 * Maps a TemplateStyle to its StyleDefaults by ordinal, and exposes a fixed set holding the
 * MINIMAL and LUMI_FOREST styles.
 */
package app.export;

import errors.Unreachable;

import java.util.Set;

import quotestudio.AccentStyle;
import quotestudio.TemplateStyle;
import sharelayout.TextAlignment;

public abstract class ThemeDefaults {
    public static final Set minimalThemes = kotlin.collections.SetsKt.setOf(
            new TemplateStyle[]{TemplateStyle.MINIMAL, TemplateStyle.LUMI_FOREST});

    public static StyleDefaults defaultsFor(TemplateStyle templateStyle) {
        // Ordinal 0 gives center alignment with no accent, 1 and 2 start with soft, 3 and 4 start
        // with accent, and 5 center with soft; a null style throws on ordinal().
        switch (templateStyle.ordinal()) {
            case 0:
                return new StyleDefaults(TextAlignment.CENTER, AccentStyle.NONE);
            case 1:
                return new StyleDefaults(TextAlignment.START, AccentStyle.SOFT);
            case 2:
                return new StyleDefaults(TextAlignment.START, AccentStyle.SOFT);
            case 3:
                return new StyleDefaults(TextAlignment.START, AccentStyle.ACCENT);
            case 4:
                return new StyleDefaults(TextAlignment.START, AccentStyle.ACCENT);
            case 5:
                return new StyleDefaults(TextAlignment.CENTER, AccentStyle.SOFT);
        }
        // Any ordinal above 5 reaches Unreachable.fail; the null return follows only if that call
        // returns normally.
        Unreachable.fail();
        return null;
    }
}
