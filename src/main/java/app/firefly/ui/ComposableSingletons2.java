/*
 * Creates four lambda holders once, when the class is initialised, and exposes them as static
 * constants so every caller shares the same instances. Each holder wraps a content object built
 * with an integer selector and gets its own fixed key and a false flag.
 */
package app.firefly.ui;

import lambdas.ComposableLambdaHolder;

/**
 * Being abstract, the class cannot be instantiated directly; only its static fields are meant to
 * be read.
 */
public abstract class ComposableSingletons2 {
    public static final ComposableLambdaHolder cachedLambdaOne;
    public static final ComposableLambdaHolder cachedLambdaTwo;
    public static final ComposableLambdaHolder cachedLambdaThree;
    public static final ComposableLambdaHolder cachedLambdaFour;

    static {
        IndexedScreenContent lambdaOne = new IndexedScreenContent(14);
        cachedLambdaOne = new ComposableLambdaHolder(lambdaOne, false, 1019303829);
        IndexedScreenContent lambdaTwo = new IndexedScreenContent(15);
        cachedLambdaTwo = new ComposableLambdaHolder(lambdaTwo, false, 680176343);
        // Three holders wrap IndexedScreenContent while this one wraps MenuItemContent, each with
        // the selector shown.
        MenuItemContent lambdaThree = new MenuItemContent(22);
        cachedLambdaThree = new ComposableLambdaHolder(lambdaThree, false, -2138732657);
        IndexedScreenContent lambdaFour = new IndexedScreenContent(16);
        cachedLambdaFour = new ComposableLambdaHolder(lambdaFour, false, 193100548);
    }
}
