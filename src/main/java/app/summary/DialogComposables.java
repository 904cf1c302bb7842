/*
 * Holds four static dialog-part values, each built once at class load from a PromptContent,
 * SummarySectionContent or SummaryItemContent with a selector number, a false flag and a fixed
 * integer key.
 */
package app.summary;

import app.menu.PromptContent;

public abstract class DialogComposables {

    public static final w2.c_2 LambdaDialogTitle = new w2.c_2(new SummarySectionContent(1), false, 164280761);
    public static final w2.c_2 LambdaConfirmDialogButton = new w2.c_2(new PromptContent(29), false, -545836893);
    public static final w2.c_2 LambdaCancelDialogButton = new w2.c_2(new SummaryItemContent(0), false, 1905085383);
    public static final w2.c_2 LambdaDismissDialog = new w2.c_2(new SummaryItemContent(1), false, -402009491);
}
