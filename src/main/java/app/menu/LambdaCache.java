/*
 * Holds composable lambdas built once when the class initializes, so each read of a field returns
 * the same object. Each pairs a content object from one of three content classes, built with a
 * small integer, with a false flag and an integer key. The fields are independent; nothing here
 * reads or links them.
 */
package app.menu;

import app.cards.ContentLambda;

import app.lambda.ComposableLambda;

import app.ui.premium.PremiumScreenContent;

// Shared composable lambda singletons, created once per process.
public abstract class LambdaCache {
    /**
     * Fields that share a content class differ only in the integer given to that class and in
     * their key. Reusing an integer gives a second field the same content behaviour.
     */
    public static final ComposableLambda headerLambda = new ComposableLambda(new PremiumScreenContent(2), false, 1920692932);

    public static final ComposableLambda toolbarLambda = new ComposableLambda(new PremiumScreenContent(4), false, -2129583307);

    /**
     * ContentLambda is built here with 27, and its siblings use 22 through 29; each of those
     * integers appears once in this class.
     */
    public static final ComposableLambda sheetLambda = new ComposableLambda(new ContentLambda(27), false, 1157007454);

    public static final ComposableLambda itemLambda = new ComposableLambda(new PremiumScreenContent(9), false, 1567290724);

    public static final ComposableLambda footerLambda = new ComposableLambda(new PremiumScreenContent(10), false, -1217654747);

    public static final ComposableLambda dialogLambda = new ComposableLambda(new ContentLambda(28), false, -1368681176);

    public static final ComposableLambda chipLambda = new ComposableLambda(new ContentLambda(29), false, 1053867690);

    public static final ComposableLambda rowLambda = new ComposableLambda(new PremiumScreenContent(11), false, -1859991990);

    public static final ComposableLambda iconLambda = new ComposableLambda(new PremiumScreenContent(12), false, -149194368);

    /**
     * PromptContent is used with 0 through 6, and each of those integers appears exactly once
     * among these fields.
     */
    public static final ComposableLambda badgeLambda = new ComposableLambda(new PromptContent(0), false, 597316757);

    public static final ComposableLambda titleLambda = new ComposableLambda(new PremiumScreenContent(8), false, 469413504);

    public static final ComposableLambda subtitleLambda = new ComposableLambda(new PromptContent(1), false, -2090046135);

    public static final ComposableLambda dividerLambda = new ComposableLambda(new PromptContent(2), false, -111417747);

    public static final ComposableLambda buttonLambda = new ComposableLambda(new PremiumScreenContent(13), false, 1080136756);

    public static final ComposableLambda labelLambda = new ComposableLambda(new PremiumScreenContent(14), false, -1023282606);

    public static final ComposableLambda checkLambda = new ComposableLambda(new PromptContent(3), false, -6166291);

    public static final ComposableLambda switchLambda = new ComposableLambda(new PromptContent(4), false, 1403068224);

    public static final ComposableLambda sliderLambda = new ComposableLambda(new PromptContent(5), false, -1103903872);

    public static final ComposableLambda progressLambda = new ComposableLambda(new PromptContent(6), false, 1579807043);

    /**
     * Every key in this class is distinct, and so is the one in ScreenContentKt.lambdaHolder. A
     * new field should take a key none of them uses.
     */
    public static final ComposableLambda listLambda = new ComposableLambda(new PremiumScreenContent(3), false, -1040354596);

    public static final ComposableLambda topBarLambda = new ComposableLambda(new ContentLambda(22), false, -660923282);

    public static final ComposableLambda bottomBarLambda = new ComposableLambda(new ContentLambda(23), false, 601423767);

    public static final ComposableLambda fabLambda = new ComposableLambda(new ContentLambda(24), false, 492348592);

    public static final ComposableLambda snackbarLambda = new ComposableLambda(new ContentLambda(25), false, 1846561506);

    public static final ComposableLambda sheetHandleLambda = new ComposableLambda(new ContentLambda(26), false, 299943283);

    public static final ComposableLambda cardLambda = new ComposableLambda(new PremiumScreenContent(5), false, 607909999);

    public static final ComposableLambda tabLambda = new ComposableLambda(new PremiumScreenContent(6), false, 315524174);

    /**
     * PremiumScreenContent is built here with 2 through 14, and each integer appears once.
     * ScreenContentKt takes 15 for its own holder.
     */
    public static final ComposableLambda menuLambda = new ComposableLambda(new PremiumScreenContent(7), false, 23138349);
}
