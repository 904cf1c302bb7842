/*
 * Lookup table from Mode ordinal to a case number, filled once at class load.
 */
package app.calendar;

import app.model.Mode;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$model$Mode;

    static {
        // Ordinals 0 to 3 map to 1 to 4. Any further Mode entries stay 0.
        int[] iArr = new int[Mode.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$model$Mode = iArr;
    }
}
