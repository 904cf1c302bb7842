/*
 * Holds ten static list-part values, each built once at class load from a SummarySectionContent or
 * SummaryItemContent with a selector number, a false flag and a fixed integer key.
 */
package app.summary;

public abstract class ListComposables {

    /**
     * Section selectors 7 to 13 and item selectors 6 to 8 appear here; the dialog, preview and
     * screen holders use other numbers of the same two classes.
     */
    public static final w2.c_2 LambdaListHeader = new w2.c_2(new SummarySectionContent(7), false, -476137276);
    public static final w2.c_2 LambdaListFooter = new w2.c_2(new SummarySectionContent(8), false, 1781318775);
    public static final w2.c_2 LambdaListDivider = new w2.c_2(new SummarySectionContent(9), false, -534374290);
    public static final w2.c_2 LambdaListEmpty = new w2.c_2(new SummaryItemContent(6), false, -508521843);
    public static final w2.c_2 LambdaListItem = new w2.c_2(new SummarySectionContent(10), false, 43637414);
    public static final w2.c_2 LambdaListItemSubtitle = new w2.c_2(new SummarySectionContent(11), false, -90945275);
    public static final w2.c_2 LambdaListItemIcon = new w2.c_2(new SummaryItemContent(7), false, -833593906);
    public static final w2.c_2 LambdaListItemBadge = new w2.c_2(new SummarySectionContent(12), false, -770983160);
    public static final w2.c_2 LambdaListItemAction = new w2.c_2(new SummarySectionContent(13), false, 1620466175);
    public static final w2.c_2 LambdaListItemMenu = new w2.c_2(new SummaryItemContent(8), false, -420914559);
}
