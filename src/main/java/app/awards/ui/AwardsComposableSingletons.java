/*
 * Holds w2.c_2 wrappers that are built once, when the class is initialized, and shared by every
 * caller that reads these static fields. Each wrapper pairs one content object with the flag false
 * and an integer key. The content is a DialogButtonContent, ScreenActionLambda or
 * AwardsScreenLambdas, and its integer constructor argument picks which of that class's branches
 * it runs. Field names follow the kind number, not declaration order. The third constructor
 * argument differs for every field listed here. No field is written after initialization, so each
 * reference hands out the same instance.
 */
package app.awards.ui;

import app.firefly.ui.DialogButtonContent;
import app.firefly.ui.ScreenActionLambda;

public abstract class AwardsComposableSingletons {
    /**
     * The DialogButtonContent fields cover kinds 11 through 29 once each. Kind 23 is the field
     * named noContendersContent rather than a dialogButton field.
     */
    public static final w2.c_2 dialogButton11 = new w2.c_2(new DialogButtonContent(11), false, -1422003708);
    public static final w2.c_2 dialogButton16 = new w2.c_2(new DialogButtonContent(16), false, -1893293173);
    public static final w2.c_2 dialogButton17 = new w2.c_2(new DialogButtonContent(17), false, 975767968);
    public static final w2.c_2 dialogButton18 = new w2.c_2(new DialogButtonContent(18), false, 1681486985);
    public static final w2.c_2 dialogButton12 = new w2.c_2(new DialogButtonContent(12), false, 671720119);
    public static final w2.c_2 dialogButton13 = new w2.c_2(new DialogButtonContent(13), false, 1010223289);
    /**
     * ScreenActionLambda is used here for kinds 27, 28 and 29 only.
     */
    public static final w2.c_2 screenAction27 = new w2.c_2(new ScreenActionLambda(27), false, -1572039618);
    public static final w2.c_2 screenAction28 = new w2.c_2(new ScreenActionLambda(28), false, -1402788033);
    public static final w2.c_2 screenAction29 = new w2.c_2(new ScreenActionLambda(29), false, -1239256139);
    /**
     * AwardsScreenLambdas kinds 0 through 10 each appear once, but the field for kind 7 is
     * declared further down, after dialogButton29.
     */
    public static final w2.c_2 awardsScreen0 = new w2.c_2(new AwardsScreenLambdas(0), false, -1774539988);
    public static final w2.c_2 awardsScreen1 = new w2.c_2(new AwardsScreenLambdas(1), false, 60168812);
    public static final w2.c_2 awardsScreen2 = new w2.c_2(new AwardsScreenLambdas(2), false, 1048465443);
    public static final w2.c_2 awardsScreen3 = new w2.c_2(new AwardsScreenLambdas(3), false, 934854948);
    public static final w2.c_2 awardsScreen4 = new w2.c_2(new AwardsScreenLambdas(4), false, -1954226682);
    public static final w2.c_2 dialogButton14 = new w2.c_2(new DialogButtonContent(14), false, -19907334);
    public static final w2.c_2 dialogButton15 = new w2.c_2(new DialogButtonContent(15), false, -108818645);
    public static final w2.c_2 dialogButton19 = new w2.c_2(new DialogButtonContent(19), false, -1015040796);
    public static final w2.c_2 awardsScreen5 = new w2.c_2(new AwardsScreenLambdas(5), false, 413374205);
    public static final w2.c_2 awardsScreen6 = new w2.c_2(new AwardsScreenLambdas(6), false, 2135582661);
    public static final w2.c_2 awardsScreen8 = new w2.c_2(new AwardsScreenLambdas(8), false, 1975531191);
    public static final w2.c_2 awardsScreen9 = new w2.c_2(new AwardsScreenLambdas(9), false, 1646901106);
    public static final w2.c_2 awardsScreen10 = new w2.c_2(new AwardsScreenLambdas(10), false, 846766939);
    public static final w2.c_2 dialogButton29 = new w2.c_2(new DialogButtonContent(29), false, -1937412671);
    public static final w2.c_2 awardsScreen7 = new w2.c_2(new AwardsScreenLambdas(7), false, 1001517658);
    public static final w2.c_2 dialogButton20 = new w2.c_2(new DialogButtonContent(20), false, 1103909839);
    public static final w2.c_2 dialogButton21 = new w2.c_2(new DialogButtonContent(21), false, -1791845194);
    public static final w2.c_2 dialogButton22 = new w2.c_2(new DialogButtonContent(22), false, 1731747971);
    /**
     * AwardsListContent adds this placeholder when contenders are not loading, the item list is
     * empty and no contender error is set.
     */
    public static final w2.c_2 noContendersContent = new w2.c_2(new DialogButtonContent(23), false, -853352946);
    public static final w2.c_2 dialogButton24 = new w2.c_2(new DialogButtonContent(24), false, 314499838);
    public static final w2.c_2 dialogButton25 = new w2.c_2(new DialogButtonContent(25), false, -505954976);
    public static final w2.c_2 dialogButton26 = new w2.c_2(new DialogButtonContent(26), false, 1164606880);
    public static final w2.c_2 dialogButton27 = new w2.c_2(new DialogButtonContent(27), false, 1702171798);
    public static final w2.c_2 dialogButton28 = new w2.c_2(new DialogButtonContent(28), false, 1853417803);
}
