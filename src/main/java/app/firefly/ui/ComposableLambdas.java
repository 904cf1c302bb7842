/*
 * Holds nineteen ComposableLambda singletons, built once when the class initializes. Each wraps
 * either an ActionButtonLambda or a ScreenContentLambda chosen by an integer variant, with false
 * as the second argument and its own distinct integer key. Callers read the static fields directly
 * instead of creating new wrappers.
 */
package app.firefly.ui;

import app.runtime.ComposableLambda;

/**
 * Declared abstract, so it cannot be instantiated directly; it has only static members.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda14;
    public static final ComposableLambda lambda15;
    public static final ComposableLambda lambda16;
    public static final ComposableLambda lambda17;
    public static final ComposableLambda lambda18;
    public static final ComposableLambda lambda19;

    static {
        // The initializer runs once, on first use of the class, and the fields are final, so each
        // keeps its wrapper afterwards. Seven fields wrap ActionButtonLambda variants 12 to 18,
        // and twelve wrap ScreenContentLambda variants 6 to 17.
        ActionButtonLambda actionButtonLambda = new ActionButtonLambda(12);
        lambda1 = new ComposableLambda(actionButtonLambda, false, 1847437708);
        lambda2 = new ComposableLambda(new ActionButtonLambda(14), false, 1692554079);
        lambda3 = new ComposableLambda(new ActionButtonLambda(15), false, -561490218);
        lambda4 = new ComposableLambda(new ActionButtonLambda(16), false, 1638877228);
        lambda5 = new ComposableLambda(new ScreenContentLambda(6), false, 404394172);
        lambda6 = new ComposableLambda(new ScreenContentLambda(7), false, 533806315);
        lambda7 = new ComposableLambda(new ActionButtonLambda(17), false, 1239474197);
        lambda8 = new ComposableLambda(new ScreenContentLambda(8), false, 169532782);
        lambda9 = new ComposableLambda(new ScreenContentLambda(9), false, 1291811981);
        lambda10 = new ComposableLambda(new ScreenContentLambda(10), false, -1597333669);
        lambda11 = new ComposableLambda(new ScreenContentLambda(11), false, 1400335142);
        lambda12 = new ComposableLambda(new ScreenContentLambda(12), false, -164221718);
        lambda13 = new ComposableLambda(new ScreenContentLambda(13), false, 873712984);
        lambda14 = new ComposableLambda(new ScreenContentLambda(14), false, -686822683);
        lambda15 = new ComposableLambda(new ActionButtonLambda(18), false, 1745273871);
        lambda16 = new ComposableLambda(new ScreenContentLambda(15), false, 213801064);
        lambda17 = new ComposableLambda(new ScreenContentLambda(16), false, -1596102521);
        lambda18 = new ComposableLambda(new ScreenContentLambda(17), false, -397731351);
        // The last field takes ActionButtonLambda variant 13, so field order does not follow
        // variant order.
        lambda19 = new ComposableLambda(new ActionButtonLambda(13), false, 1997403272);
    }
}
