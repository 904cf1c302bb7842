/*
 * Lookup array sized to the Mode constants in which only index 2 is set, to 1; every other slot
 * stays 0.
 */
package app.firefly.ui;

import app.modes.Mode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$modes$Mode;

    static {
        int[] map = new int[Mode.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$modes$Mode = map;
    }
}
