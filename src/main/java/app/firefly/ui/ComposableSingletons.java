/*
 * Holds twenty-five static ComposableLambda instances, each wrapping a ScreenLambda, ScreenContent
 * or ActionButtonLambda built with a small integer argument, together with a false flag and its
 * own integer key. Because every field is static final, each wrapper is built once when the class
 * initializes, and every read returns that same instance, so callers reuse one object instead of
 * building a new one on each use.
 */
package app.firefly.ui;

import composable.ComposableLambda;

/**
 * Abstract and without constructors of its own, so it is only used through its static fields.
 */
public abstract class ComposableSingletons {
    /**
     * The integer given to each wrapper class does not follow the field number: cachedLambda20
     * wraps ScreenContent(19) and cachedLambda21 wraps ScreenLambda(14). Find a field by its
     * wrapper class and argument, not by its position.
     */
    public static final ComposableLambda cachedLambda1 = new ComposableLambda(new ScreenLambda(13), false, -1347551);
    public static final ComposableLambda cachedLambda2 = new ComposableLambda(new ScreenContent(20), false, 1959566789);
    public static final ComposableLambda cachedLambda3 = new ComposableLambda(new ScreenContent(24), false, 821331201);
    public static final ComposableLambda cachedLambda4 = new ComposableLambda(new ScreenContent(25), false, 414704636);
    public static final ComposableLambda cachedLambda5 = new ComposableLambda(new ScreenContent(26), false, 1640370429);
    public static final ComposableLambda cachedLambda6 = new ComposableLambda(new ScreenContent(27), false, -1428931074);
    public static final ComposableLambda cachedLambda7 = new ComposableLambda(new ScreenContent(28), false, -1437543455);
    public static final ComposableLambda cachedLambda8 = new ComposableLambda(new ScreenContent(29), false, -912747924);
    /**
     * ActionButtonLambda arguments 0 to 5 are spread over cachedLambda9, 10, 13, 17, 18 and 19.
     * ScreenLambda takes 13 to 20, and ScreenContent takes 19 to 29.
     */
    public static final ComposableLambda cachedLambda9 = new ComposableLambda(new ActionButtonLambda(0), false, 960991619);

    public static final ComposableLambda cachedLambda10 = new ComposableLambda(new ActionButtonLambda(1), false, 1305819781);
    public static final ComposableLambda cachedLambda11 = new ComposableLambda(new ScreenLambda(16), false, -350286454);
    public static final ComposableLambda cachedLambda12 = new ComposableLambda(new ScreenLambda(17), false, 1811539194);
    public static final ComposableLambda cachedLambda13 = new ComposableLambda(new ActionButtonLambda(2), false, 418367582);
    public static final ComposableLambda cachedLambda14 = new ComposableLambda(new ScreenLambda(18), false, -431277403);
    public static final ComposableLambda cachedLambda15 = new ComposableLambda(new ScreenLambda(19), false, 1498953446);
    public static final ComposableLambda cachedLambda16 = new ComposableLambda(new ScreenLambda(20), false, 1933985734);
    public static final ComposableLambda cachedLambda17 = new ComposableLambda(new ActionButtonLambda(3), false, 599962769);
    public static final ComposableLambda cachedLambda18 = new ComposableLambda(new ActionButtonLambda(4), false, 135878984);
    public static final ComposableLambda cachedLambda19 = new ComposableLambda(new ActionButtonLambda(5), false, 51908210);
    public static final ComposableLambda cachedLambda20 = new ComposableLambda(new ScreenContent(19), false, 550465012);
    public static final ComposableLambda cachedLambda21 = new ComposableLambda(new ScreenLambda(14), false, -1364317895);
    public static final ComposableLambda cachedLambda22 = new ComposableLambda(new ScreenLambda(15), false, 1217609657);
    public static final ComposableLambda cachedLambda23 = new ComposableLambda(new ScreenContent(21), false, -1771236182);
    public static final ComposableLambda cachedLambda24 = new ComposableLambda(new ScreenContent(22), false, 170372130);
    public static final ComposableLambda cachedLambda25 = new ComposableLambda(new ScreenContent(23), false, 390920319);
}
