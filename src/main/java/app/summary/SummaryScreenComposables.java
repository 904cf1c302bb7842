/*
 * Holds eighteen static summary-screen part values, each built once at class load from a
 * PromptContent, ScreenContentLambda, SummarySectionContent or SummaryItemContent with a selector
 * number, a false flag and a fixed integer key.
 */
package app.summary;

import app.menu.PromptContent;
import app.ui3.ScreenContentLambda;

public abstract class SummaryScreenComposables {
    public static final w2.c_2 LambdaHeaderTitle = new w2.c_2(new PromptContent(24), false, 1638482351);
    public static final w2.c_2 LambdaHeaderSubtitle = new w2.c_2(new PromptContent(25), false, 807828717);
    /**
     * LambdaChartContent and LambdaChartLegend are also passed by MonthHeaderKt.MonthDialog as two
     * fixed slots of its dialog call, so changing them alters that dialog too.
     */
    public static final w2.c_2 LambdaChartContent = new w2.c_2(new ScreenContentLambda(21), false, -621291799);
    public static final w2.c_2 LambdaChartLegend = new w2.c_2(new ScreenContentLambda(22), false, -1036618616);
    /**
     * Section numbers 2 to 6 and 14 to 16, and item numbers 2 to 5, 9 and 10, are used here; none
     * repeats a number used in the dialog, list or preview holders.
     */
    public static final w2.c_2 LambdaStatsRow = new w2.c_2(new SummarySectionContent(2), false, -888273352);
    public static final w2.c_2 LambdaStatsDetail = new w2.c_2(new SummaryItemContent(2), false, -1892194929);
    public static final w2.c_2 LambdaStreakBadge = new w2.c_2(new SummaryItemContent(3), false, -1646387055);
    public static final w2.c_2 LambdaStreakLabel = new w2.c_2(new SummarySectionContent(3), false, -1955127146);
    public static final w2.c_2 LambdaBookList = new w2.c_2(new SummarySectionContent(4), false, -1832223209);
    public static final w2.c_2 LambdaBookItem = new w2.c_2(new SummaryItemContent(4), false, 1457171506);
    public static final w2.c_2 LambdaEmptyState = new w2.c_2(new SummaryItemContent(5), false, 2105764276);
    public static final w2.c_2 LambdaEmptyAction = new w2.c_2(new SummarySectionContent(5), false, -1382764232);
    public static final w2.c_2 LambdaFooterNote = new w2.c_2(new SummarySectionContent(6), false, 1089015801);
    public static final w2.c_2 LambdaFooterLink = new w2.c_2(new SummarySectionContent(14), false, 2094447540);
    public static final w2.c_2 LambdaShareButton = new w2.c_2(new SummaryItemContent(9), false, 430834891);
    public static final w2.c_2 LambdaShareSheet = new w2.c_2(new SummaryItemContent(10), false, 560699469);
    public static final w2.c_2 LambdaExportProgress = new w2.c_2(new SummarySectionContent(15), false, -1629563502);
    public static final w2.c_2 LambdaExportResult = new w2.c_2(new SummarySectionContent(16), false, 582852435);
}
