/*
 * Creates five shared w2.c_2 values once, at class init, each with false and an integer key of its
 * own. Four wrap SummaryScreenContent kinds 26 to 29, and searchState wraps ScreenLambdaA kind 0.
 */
package app.timeline;

import app.summary.SummaryScreenContent;

public abstract class ScreenDefaults {

    public static final w2.c_2 searchState;

    public static final w2.c_2 resetFilterState = new w2.c_2(new SummaryScreenContent(26), false, -1112252161);

    public static final w2.c_2 timelineState = new w2.c_2(new SummaryScreenContent(27), false, -506337304);

    public static final w2.c_2 diaryState = new w2.c_2(new SummaryScreenContent(28), false, -1009645516);

    public static final w2.c_2 yearState = new w2.c_2(new SummaryScreenContent(29), false, 1920526493);

    static {
        // Uses the two-argument constructor, because the one-argument form always builds kind 1.
        ScreenLambdaA composableLambdaKt = new ScreenLambdaA(0, (byte) 0);
        searchState = new w2.c_2(composableLambdaKt, false, -1970047720);
    }
}
