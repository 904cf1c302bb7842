/*
 * Holds shared composable lambdas as static singletons. Each field wraps a ContentLambda or an
 * AwardsScreenLambdas instance, built with an int argument, in a ComposableLambdaImpl that takes
 * false and a fixed integer key. The fields are static finals created once when the class loads,
 * so every caller reads the same lambda objects across compositions instead of allocating new
 * ones.
 */
package app.cards;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.awards.ui.AwardsScreenLambdas;

/**
 * The class has no instance members and only static fields, so it is used purely as a holder.
 * Count the fields before adding one: there are twenty-four, each named lambda plus a letter from
 * A to X.
 */
public abstract class PackConstants {
    /**
     * Each wrapped instance gets its own int argument. ContentLambda numbers 0 to 13 and
     * AwardsScreenLambdas numbers 11 to 20 each appear exactly once in this holder. Keep them
     * distinct when adding a field, and never reuse a key already passed here.
     */
    public static final ComposableLambdaImpl lambdaA = new ComposableLambdaImpl(new ContentLambda(0), false, 957269302);
    public static final ComposableLambdaImpl lambdaB = new ComposableLambdaImpl(new ContentLambda(7), false, 1919660999);
    public static final ComposableLambdaImpl lambdaC = new ComposableLambdaImpl(new AwardsScreenLambdas(11), false, 1638592162);
    public static final ComposableLambdaImpl lambdaD = new ComposableLambdaImpl(new ContentLambda(8), false, 1964191991);
    public static final ComposableLambdaImpl lambdaE = new ComposableLambdaImpl(new ContentLambda(9), false, -1368383608);
    public static final ComposableLambdaImpl lambdaF = new ComposableLambdaImpl(new AwardsScreenLambdas(12), false, -1649452445);
    public static final ComposableLambdaImpl lambdaG = new ComposableLambdaImpl(new AwardsScreenLambdas(13), false, 1189476786);
    public static final ComposableLambdaImpl lambdaH = new ComposableLambdaImpl(new ContentLambda(1), false, 610361871);
    public static final ComposableLambdaImpl lambdaI = new ComposableLambdaImpl(new ContentLambda(2), false, 614596339);
    public static final ComposableLambdaImpl lambdaJ = new ComposableLambdaImpl(new ContentLambda(3), false, -185511958);
    public static final ComposableLambdaImpl lambdaK = new ComposableLambdaImpl(new ContentLambda(4), false, -908084083);
    public static final ComposableLambdaImpl lambdaL = new ComposableLambdaImpl(new ContentLambda(5), false, 709770094);
    public static final ComposableLambdaImpl lambdaM = new ComposableLambdaImpl(new ContentLambda(6), false, -608450384);
    public static final ComposableLambdaImpl lambdaN = new ComposableLambdaImpl(new AwardsScreenLambdas(14), false, 206237016);
    public static final ComposableLambdaImpl lambdaO = new ComposableLambdaImpl(new AwardsScreenLambdas(15), false, 884190918);
    public static final ComposableLambdaImpl lambdaP = new ComposableLambdaImpl(new ContentLambda(10), false, 1913918288);
    public static final ComposableLambdaImpl lambdaQ = new ComposableLambdaImpl(new AwardsScreenLambdas(16), false, 879077052);
    public static final ComposableLambdaImpl lambdaR = new ComposableLambdaImpl(new AwardsScreenLambdas(17), false, -456296677);
    public static final ComposableLambdaImpl lambdaS = new ComposableLambdaImpl(new AwardsScreenLambdas(18), false, 916129202);
    public static final ComposableLambdaImpl lambdaT = new ComposableLambdaImpl(new AwardsScreenLambdas(19), false, 483413174);
    public static final ComposableLambdaImpl lambdaU = new ComposableLambdaImpl(new ContentLambda(11), false, 1848360629);
    public static final ComposableLambdaImpl lambdaV = new ComposableLambdaImpl(new ContentLambda(12), false, 1495181775);
    public static final ComposableLambdaImpl lambdaW = new ComposableLambdaImpl(new AwardsScreenLambdas(20), false, 1994487859);
    public static final ComposableLambdaImpl lambdaX = new ComposableLambdaImpl(new ContentLambda(13), false, -904669635);
}
