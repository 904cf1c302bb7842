/*
 * Builds a fixed set of 32 shared wrapper objects once, when the class is initialized. Each one is
 * built from a ScreenContentLambda5 or ComposableBlock2 instance selected by its kind index, so
 * callers reuse one object instead of building a new one at each use. All fields are public,
 * static and final, and each is assigned in the single static initializer, which the JVM runs on
 * first use of the class.
 */
package app.firefly.ui;

/**
 * Declared abstract and holding only static members, so it works as a namespace and cannot be
 * instantiated directly.
 */
public abstract class ComposeLambdas {

    /**
     * Field letters follow declaration order, not the kind index of the wrapped lambda. For
     * example, composableLambdaA wraps ScreenContentLambda5 kind 9, and composableLambdaE wraps
     * ComposableBlock2 kind 11.
     */
    public static final w2.c_2 composableLambdaA;
    public static final w2.c_2 composableLambdaB;
    public static final w2.c_2 composableLambdaC;
    public static final w2.c_2 composableLambdaD;
    public static final w2.c_2 composableLambdaE;
    public static final w2.c_2 composableLambdaF;
    public static final w2.c_2 composableLambdaG;
    public static final w2.c_2 composableLambdaH;
    public static final w2.c_2 composableLambdaI;
    public static final w2.c_2 composableLambdaJ;
    public static final w2.c_2 composableLambdaK;
    public static final w2.c_2 composableLambdaL;
    public static final w2.c_2 composableLambdaM;
    public static final w2.c_2 composableLambdaN;
    public static final w2.c_2 composableLambdaO;
    public static final w2.c_2 composableLambdaP;
    public static final w2.c_2 composableLambdaQ;
    public static final w2.c_2 composableLambdaR;
    public static final w2.c_2 composableLambdaS;
    public static final w2.c_2 composableLambdaT;
    public static final w2.c_2 composableLambdaU;
    public static final w2.c_2 composableLambdaV;
    public static final w2.c_2 composableLambdaW;
    public static final w2.c_2 composableLambdaX;
    public static final w2.c_2 composableLambdaY;
    public static final w2.c_2 composableLambdaZ;
    public static final w2.c_2 composableLambdaAa;
    public static final w2.c_2 composableLambdaBb;
    public static final w2.c_2 composableLambdaCc;
    public static final w2.c_2 composableLambdaDd;
    public static final w2.c_2 composableLambdaEe;
    public static final w2.c_2 composableLambdaFf;

    static {
        // Each wrapper takes the lambda, the constant false and an integer constant. Keep each
        // constant paired with its lambda when reordering, because nothing in this class derives
        // the pairing.
        composableLambdaA = new w2.c_2(new ScreenContentLambda5(9), false, 353009171);
        composableLambdaB = new w2.c_2(new ScreenContentLambda5(10), false, 1585715993);
        composableLambdaC = new w2.c_2(new ScreenContentLambda5(18), false, 2049885570);
        composableLambdaD = new w2.c_2(new ScreenContentLambda5(21), false, 656952161);
        // ScreenContentLambda5 kinds 9 through 25 and ComposableBlock2 kinds 6 through 20 each
        // appear exactly once across the 32 fields. A kind outside those ranges has no shared
        // wrapper here.
        composableLambdaE = new w2.c_2(new ComposableBlock2(11), false, -616646844);
        composableLambdaF = new w2.c_2(new ComposableBlock2(12), false, 1782345881);
        composableLambdaG = new w2.c_2(new ScreenContentLambda5(22), false, -1098043839);
        composableLambdaH = new w2.c_2(new ScreenContentLambda5(23), false, -158132822);
        composableLambdaI = new w2.c_2(new ComposableBlock2(13), false, 654765431);
        composableLambdaJ = new w2.c_2(new ComposableBlock2(14), false, -835236754);
        composableLambdaK = new w2.c_2(new ComposableBlock2(10), false, -2131101387);
        composableLambdaL = new w2.c_2(new ScreenContentLambda5(24), false, 2057875141);
        composableLambdaM = new w2.c_2(new ComposableBlock2(15), false, -1748081669);
        composableLambdaN = new w2.c_2(new ComposableBlock2(16), false, 739696100);
        composableLambdaO = new w2.c_2(new ComposableBlock2(17), false, -2134480893);
        composableLambdaP = new w2.c_2(new ComposableBlock2(18), false, 18032178);
        composableLambdaQ = new w2.c_2(new ComposableBlock2(19), false, 778010809);
        composableLambdaR = new w2.c_2(new ComposableBlock2(20), false, -913005156);
        composableLambdaS = new w2.c_2(new ScreenContentLambda5(25), false, 1901504373);
        composableLambdaT = new w2.c_2(new ComposableBlock2(6), false, 987762899);
        composableLambdaU = new w2.c_2(new ComposableBlock2(7), false, 287696529);
        composableLambdaV = new w2.c_2(new ScreenContentLambda5(11), false, -97976212);
        composableLambdaW = new w2.c_2(new ScreenContentLambda5(12), false, 1699474251);
        composableLambdaX = new w2.c_2(new ComposableBlock2(8), false, -2088924780);
        composableLambdaY = new w2.c_2(new ScreenContentLambda5(13), false, 1120303405);
        composableLambdaZ = new w2.c_2(new ComposableBlock2(9), false, -870645163);
        composableLambdaAa = new w2.c_2(new ScreenContentLambda5(14), false, -1956384274);
        composableLambdaBb = new w2.c_2(new ScreenContentLambda5(15), false, 1488008491);
        composableLambdaCc = new w2.c_2(new ScreenContentLambda5(16), false, 614050306);
        composableLambdaDd = new w2.c_2(new ScreenContentLambda5(17), false, -84283477);
        composableLambdaEe = new w2.c_2(new ScreenContentLambda5(19), false, -1667585614);
        // A field added above must also be assigned in this block, because Java rejects a static
        // final field that the static initializer leaves unassigned.
        composableLambdaFf = new w2.c_2(new ScreenContentLambda5(20), false, -220673687);
    }
}
