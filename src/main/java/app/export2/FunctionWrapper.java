/*
 * Function object that hands its single argument to BookReportRenderer.csvEscape and returns the
 * result. Three shared instances exist, with kinds 0, 1 and 2.
 */
package app.export2;

public final class FunctionWrapper implements kh.l_2 {

    public static final FunctionWrapper firstFunction = new FunctionWrapper(0);

    public static final FunctionWrapper secondFunction = new FunctionWrapper(1);

    public static final FunctionWrapper thirdFunction = new FunctionWrapper(2);
    /**
     * Any kind other than 0 or 1 takes the default branch, so every value behaves alike.
     */
    public final int kind;

    public FunctionWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every kind delegates to the same escaping.
        switch (this.kind) {
            case 0:
                return BookReportRenderer.csvEscape(arg);
            case 1:
                return BookReportRenderer.csvEscape(arg);
            default:
                return BookReportRenderer.csvEscape(arg);
        }
    }
}
