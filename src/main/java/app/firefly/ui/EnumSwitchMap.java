/*
 * Switch table indexed by `EnumSwitchMapping0` ordinal: only ordinal 2 maps to 1, and every other
 * ordinal stays 0.
 */
package app.firefly.ui;

import enums.EnumSwitchMapping0;

public abstract class EnumSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EnumSwitchMapping0.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
