/*
 * Creates four composable lambdas once, when the class is initialized; each wraps one
 * SelectionLambda instance with a fixed integer key.
 */
package app.firefly.ui;

import composable.ComposableLambda;

public abstract class ComposeLambdaCache {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    public static final ComposableLambda fourthLambda;

    static {
        SelectionLambda selectionLambda = SelectionLambda.fourth;
        // The field order does not follow the wrapped instances: firstLambda wraps
        // SelectionLambda.fourth and secondLambda wraps first. Check the pairing here before
        // reusing a field.
        firstLambda = new ComposableLambda(selectionLambda, false, 166330975);
        SelectionLambda selectionLambda2 = SelectionLambda.first;
        secondLambda = new ComposableLambda(selectionLambda2, false, -1255462378);
        SelectionLambda selectionLambda3 = SelectionLambda.third;
        thirdLambda = new ComposableLambda(selectionLambda3, false, -748315819);
        SelectionLambda selectionLambda4 = SelectionLambda.second;
        fourthLambda = new ComposableLambda(selectionLambda4, false, -1562066548);
    }
}
