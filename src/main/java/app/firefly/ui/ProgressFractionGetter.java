/*
 * Supplies the progress field of the held CombinationUiModel as a boxed Float, reading the field
 * at each call rather than at construction.
 */
package app.firefly.ui;

import app.functions.a_2;

public final class ProgressFractionGetter implements a_2 {
    public final CombinationUiModel source;
    public final int mode;
    public ProgressFractionGetter(CombinationUiModel source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Float.valueOf(source.progress);
            default:
                return Float.valueOf(source.progress);
        }
    }
}
