/*
 * Holds eleven static preview-part values, each built once at class load from a
 * ScreenContentLambda, PromptContent or SummarySectionContent carrying a selector number, plus a
 * false flag and a fixed integer key.
 */
package app.summary;

import app.menu.PromptContent;
import app.ui3.ScreenContentLambda;

public abstract class SummaryPreviewComposables {
    /**
     * ScreenContentLambda selectors 23 to 29 are used here and 21 and 22 in
     * SummaryScreenComposables. PromptContent 26 to 28 sit here, 24 and 25 in
     * SummaryScreenComposables, and 29 in DialogComposables.
     */
    public static final w2.c_2 LambdaPreviewTitle = new w2.c_2(new ScreenContentLambda(23), false, 508680446);

    public static final w2.c_2 LambdaPreviewSubtitle = new w2.c_2(new ScreenContentLambda(25), false, -1539200981);

    public static final w2.c_2 LambdaPreviewCover = new w2.c_2(new ScreenContentLambda(26), false, 1078246804);

    public static final w2.c_2 LambdaPreviewStats = new w2.c_2(new ScreenContentLambda(27), false, -733320397);

    public static final w2.c_2 LambdaPreviewChart = new w2.c_2(new PromptContent(27), false, -1695814187);

    public static final w2.c_2 LambdaPreviewStreak = new w2.c_2(new ScreenContentLambda(28), false, 1811961436);
    public static final w2.c_2 LambdaTagPreview = new w2.c_2(new ScreenContentLambda(29), false, -667518371);
    public static final w2.c_2 LambdaRatingPreview = new w2.c_2(new PromptContent(28), false, 716854627);
    public static final w2.c_2 LambdaShelfPreview = new w2.c_2(new SummarySectionContent(0), false, -679078253);
    public static final w2.c_2 LambdaLinkPreview = new w2.c_2(new ScreenContentLambda(24), false, 183065980);
    public static final w2.c_2 LambdaClosePreview = new w2.c_2(new PromptContent(26), false, -302750145);
}
