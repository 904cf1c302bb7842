/*
 * Provides one shared no-argument callback that does nothing but return m0_2.a.
 */
package app.firefly.ui;

import app.functions.a_2;
import qg.m0_2;

public final class EmptyLambda implements a_2 {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    @Override
    public final Object invoke() {
        return m0_2.a;
    }
}
