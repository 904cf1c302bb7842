/*
 * Builds springSpec once at class load from d_2.d, with a false flag and a fixed integer key.
 */
package app.ui;

import app.ui.d_2;

public abstract class AnimationSpecs {
    public static final w2.c_2 springSpec;

    static {
        d_2 firstContent = d_2.d;
        springSpec = new w2.c_2(firstContent, false, 759698998);
        d_2 secondContent = d_2.c;
        new w2.c_2(secondContent, false, 486633673);
    }
}
