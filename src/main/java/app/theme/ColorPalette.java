/*
 * Holds five packed color values computed once in the static initializer. BookDiaryTheme reads
 * them while building its schemes, and gold and secondaryTint are also exposed through getters.
 */
package app.theme;

import color.ColorKt;

public abstract class ColorPalette {
    public static final long amber;
    public static final long colorSurfaceDark;
    public static final long coral;
    public static final long gold;
    public static final long secondaryTint;

    static {
        // First access to any of these fields runs this block, so the values are set before
        // BookDiaryTheme's initializers read them.
        colorSurfaceDark = ColorKt.fromLong(4278522672L);
        secondaryTint = ColorKt.fromLong(4283417591L);
        gold = ColorKt.fromLong(4294956800L);
        amber = ColorKt.fromLong(4294942720L);
        coral = ColorKt.fromLong(4294309882L);
        // Result is not used.
        ColorKt.fromLong(4279902252L);
    }

    public static final long getGold() {
        return gold;
    }

    public static final long getSecondaryTint() {
        return secondaryTint;
    }
}
