/*
 * Builds a fixed set of 32 shared w2.c_2 instances once, when the class is initialized, and
 * exposes each as a public static final field. Each instance wraps one StaticContent,
 * StaticSection or StaticHeader created with an index, together with false and an int key. The key
 * is the number in the field's name, with Minus standing for a negative sign. StaticContent uses
 * indexes 8 to 17, StaticSection uses 10 to 29 and StaticHeader uses 0 and 1, each index once per
 * type, so every reader of a field gets the same object.
 */
package app.firefly.ui;

/**
 * It declares no instance members and, being abstract, cannot be instantiated directly.
 */
public abstract class ComposableCache {
    /**
     * Each field name mirrors the key passed as the third argument, so lambdaMinus1694564410 holds
     * key -1694564410. Renaming a field does not change its key, so the two must be kept in step
     * when editing.
     */
    public static final w2.c_2 lambdaMinus1694564410;
    public static final w2.c_2 lambda1037075465;
    public static final w2.c_2 lambdaMinus327063882;
    public static final w2.c_2 lambda1138923136;
    public static final w2.c_2 lambda1575620642;
    public static final w2.c_2 lambda1677767277;
    public static final w2.c_2 lambda1348620224;
    public static final w2.c_2 lambdaMinus203813743;
    public static final w2.c_2 lambdaMinus770276556;
    public static final w2.c_2 lambda726655946;
    public static final w2.c_2 lambda720461617;
    public static final w2.c_2 lambda1044080793;
    public static final w2.c_2 lambda1642719041;
    public static final w2.c_2 lambdaMinus1466936416;
    public static final w2.c_2 lambda6184033;
    public static final w2.c_2 lambda1991233600;
    public static final w2.c_2 lambda52349477;
    public static final w2.c_2 lambdaMinus465778922;
    public static final w2.c_2 lambdaMinus804364302;
    public static final w2.c_2 lambdaMinus770135663;
    public static final w2.c_2 lambda1267010859;
    public static final w2.c_2 lambda1789531657;
    public static final w2.c_2 lambda2121726168;
    public static final w2.c_2 lambda663346998;
    public static final w2.c_2 lambdaMinus1394121047;
    public static final w2.c_2 lambdaMinus561297511;
    public static final w2.c_2 lambda1436484108;
    public static final w2.c_2 lambda845382133;
    public static final w2.c_2 lambda6401839;
    public static final w2.c_2 lambdaMinus905061006;
    public static final w2.c_2 lambdaMinus951704240;
    public static final w2.c_2 lambda850431630;

    static {
        StaticContent staticContent = new StaticContent(8);
        // w2.c_2 receives the content object, false and the key. The key is a literal here and is
        // not computed.
        lambdaMinus1694564410 = new w2.c_2(staticContent, false, -1694564410);
        StaticContent staticContent2 = new StaticContent(10);
        lambda1037075465 = new w2.c_2(staticContent2, false, 1037075465);
        // StaticSection and StaticContent both use indexes 10 to 17, but they are separate types,
        // so StaticSection(10) and StaticContent(10) are distinct objects.
        StaticSection staticSection = new StaticSection(19);
        lambdaMinus327063882 = new w2.c_2(staticSection, false, -327063882);
        StaticContent staticContent3 = new StaticContent(11);
        lambda1138923136 = new w2.c_2(staticContent3, false, 1138923136);
        StaticContent staticContent4 = new StaticContent(12);
        lambda1575620642 = new w2.c_2(staticContent4, false, 1575620642);
        StaticSection staticSection2 = new StaticSection(24);
        lambda1677767277 = new w2.c_2(staticSection2, false, 1677767277);
        StaticSection staticSection3 = new StaticSection(25);
        lambda1348620224 = new w2.c_2(staticSection3, false, 1348620224);
        StaticSection staticSection4 = new StaticSection(26);
        lambdaMinus203813743 = new w2.c_2(staticSection4, false, -203813743);
        StaticSection staticSection5 = new StaticSection(28);
        lambdaMinus770276556 = new w2.c_2(staticSection5, false, -770276556);
        StaticContent staticContent5 = new StaticContent(13);
        lambda726655946 = new w2.c_2(staticContent5, false, 726655946);
        StaticSection staticSection6 = new StaticSection(18);
        lambda720461617 = new w2.c_2(staticSection6, false, 720461617);
        StaticSection staticSection7 = new StaticSection(27);
        lambda1044080793 = new w2.c_2(staticSection7, false, 1044080793);
        StaticContent staticContent6 = new StaticContent(14);
        lambda1642719041 = new w2.c_2(staticContent6, false, 1642719041);
        StaticSection staticSection8 = new StaticSection(29);
        lambdaMinus1466936416 = new w2.c_2(staticSection8, false, -1466936416);
        StaticContent staticContent7 = new StaticContent(15);
        lambda6184033 = new w2.c_2(staticContent7, false, 6184033);
        // The two StaticHeader entries, with indexes 0 and 1, are the only header-typed content in
        // the set.
        StaticHeader staticHeader = new StaticHeader(0);
        lambda1991233600 = new w2.c_2(staticHeader, false, 1991233600);
        StaticHeader staticHeader2 = new StaticHeader(1);
        lambda52349477 = new w2.c_2(staticHeader2, false, 52349477);
        StaticContent staticContent8 = new StaticContent(16);
        lambdaMinus465778922 = new w2.c_2(staticContent8, false, -465778922);
        StaticContent staticContent9 = new StaticContent(17);
        lambdaMinus804364302 = new w2.c_2(staticContent9, false, -804364302);
        StaticContent staticContent10 = new StaticContent(9);
        lambdaMinus770135663 = new w2.c_2(staticContent10, false, -770135663);
        // From here StaticSection indexes run 10 to 17 and then 20 to 23. Indexes 18, 19 and 24 to
        // 29 were created above.
        StaticSection staticSection9 = new StaticSection(10);
        lambda1267010859 = new w2.c_2(staticSection9, false, 1267010859);
        StaticSection staticSection10 = new StaticSection(11);
        lambda1789531657 = new w2.c_2(staticSection10, false, 1789531657);
        StaticSection staticSection11 = new StaticSection(12);
        lambda2121726168 = new w2.c_2(staticSection11, false, 2121726168);
        StaticSection staticSection12 = new StaticSection(13);
        lambda663346998 = new w2.c_2(staticSection12, false, 663346998);
        StaticSection staticSection13 = new StaticSection(14);
        lambdaMinus1394121047 = new w2.c_2(staticSection13, false, -1394121047);
        StaticSection staticSection14 = new StaticSection(15);
        lambdaMinus561297511 = new w2.c_2(staticSection14, false, -561297511);
        StaticSection staticSection15 = new StaticSection(16);
        lambda1436484108 = new w2.c_2(staticSection15, false, 1436484108);
        StaticSection staticSection16 = new StaticSection(17);
        lambda845382133 = new w2.c_2(staticSection16, false, 845382133);
        StaticSection staticSection17 = new StaticSection(20);
        lambda6401839 = new w2.c_2(staticSection17, false, 6401839);
        StaticSection staticSection18 = new StaticSection(21);
        lambdaMinus905061006 = new w2.c_2(staticSection18, false, -905061006);
        StaticSection staticSection19 = new StaticSection(22);
        lambdaMinus951704240 = new w2.c_2(staticSection19, false, -951704240);
        StaticSection staticSection20 = new StaticSection(23);
        // Adding an entry needs a new field above plus an assignment in this block, because a
        // static final field must be assigned exactly once during class initialization.
        lambda850431630 = new w2.c_2(staticSection20, false, 850431630);
    }
}
