/*
 * Builds the initial state object for a remembered value from one integer. Variants 0 to 3 wrap
 * the value's decimal text in mutable state, and variant 4 wraps the integer itself with negatives
 * raised to 0. Variant 5 builds a ListScrollState, and any other variant builds a GridScrollState,
 * both from the value and 0.
 */
package app.firefly.ui;

import app.functions.Function0;
import grid.GridScrollState;
import list.ListScrollState;
import app.compose.ComposerKt;

public final class FormatValueSupplier implements Function0 {
    public final int variant;
    public final int value;

    public FormatValueSupplier(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComposerKt.mutableStateOf(String.valueOf(this.value));
            case 1:
                return ComposerKt.mutableStateOf(String.valueOf(this.value));
            case 2:
                return ComposerKt.mutableStateOf(String.valueOf(this.value));
            case 3:
                return ComposerKt.mutableStateOf(String.valueOf(this.value));
            case 4: {
                int value = this.value;
                // For example, -3 is stored as 0 and 7 stays 7.
                if (value < 0) {
                    value = 0;
                }
                return ComposerKt.mutableStateOf(Integer.valueOf(value));
            }
            case 5:
                return new ListScrollState(this.value, 0);
            default:
                return new GridScrollState(this.value, 0);
        }
    }
}
