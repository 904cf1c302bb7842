/*
 * Four theme styles whose ordinals, 0 to 3, select a color-scheme pair in BookDiaryTheme.
 */
package app.theme;

public enum ThemeStyle {
    CLASSIC,
    FIREFLY,
    AURORA,
    LUMI_FOREST;

    public static final io.valnetra.d_2 tagKey = new io.valnetra.d_2(27);

    private ThemeStyle() {
    }
}
