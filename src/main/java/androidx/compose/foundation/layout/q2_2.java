/*
 * Builds a weight modifier: the weight must be greater than zero, or Requirements.fail is called.
 */
package androidx.compose.foundation.layout;

import modifier.Modifier;
import validation.Requirements;

public final class q2_2 implements p2_2 {
    public static final q2_2 a = new q2_2();

    @Override
    public final Modifier a(Modifier modifier, float weight) {
        if (!(weight > 0.0)) {
            Requirements.fail("invalid weight; must be greater than zero");
        }
        // Infinity is capped at Float.MAX_VALUE; a NaN weight also reaches Requirements.fail,
        // because NaN > 0 is false.
        return modifier.then(new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
    }
}
