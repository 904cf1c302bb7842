/*
 * Holds three ComposableLambda constants, each wrapping a SummaryComposableLambda with id 13, 14
 * or 15, the flag false and a fixed int key, plus a default StabilityMode that the static
 * initializer sets to STABILITY_ONLY.
 */
package app.navigation2;

import app.runtime.ComposableLambda;
import app.summary.SummaryComposableLambda;

public abstract class StabilityConfigs {
    public static final StabilityMode DEFAULT_STABILITY_MODE;
    public static final ComposableLambda CONFIG_A = new ComposableLambda(new SummaryComposableLambda(13), false, 471424301);
    public static final ComposableLambda CONFIG_B = new ComposableLambda(new SummaryComposableLambda(14), false, -1341739292);
    public static final ComposableLambda CONFIG_C = new ComposableLambda(new SummaryComposableLambda(15), false, -1331968731);

    static {
        StabilityMode stabilityMode = StabilityMode.STABILITY_ONLY;
        DEFAULT_STABILITY_MODE = stabilityMode;
    }
}
