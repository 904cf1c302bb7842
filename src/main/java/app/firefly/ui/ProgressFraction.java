/*
 * Wraps a fixed fraction as a no-argument function that returns it boxed as a Float. Kinds 0 to 4
 * return r_2.h(fraction, 0, 1), and any other kind returns the fraction as given.
 */
package app.firefly.ui;

import androidx.work.impl.r_2;
import app.functions.Function0;

public final class ProgressFraction implements Function0 {

    public final float fraction;
    public final int kind;

    @Override
    public final Object invoke() {
        int index = this.kind;
        switch (index) {
            case 0:
                return Float.valueOf(r_2.h(this.fraction, 0.0f, 1.0f));
            case 1:
                return Float.valueOf(r_2.h(this.fraction, 0.0f, 1.0f));
            case 2:
                return Float.valueOf(r_2.h(this.fraction, 0.0f, 1.0f));
            case 3:
                return Float.valueOf(r_2.h(this.fraction, 0.0f, 1.0f));
            case 4:
                return Float.valueOf(r_2.h(this.fraction, 0.0f, 1.0f));
            default:
                return Float.valueOf(this.fraction);
        }
    }

    /**
     * The first argument selects the kind, and the second is the stored fraction.
     */
    public ProgressFraction(int i, float f) {
        this.kind = i;
        this.fraction = f;
    }
}
