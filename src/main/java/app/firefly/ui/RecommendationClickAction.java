/*
 * Click handler that passes its stored ServerBookRecommendation to the onClick callback; both kind
 * values make the same call, and the callback's own return value is discarded.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation;

public final class RecommendationClickAction implements kh.a_2 {
    public final int kind;
    public final kh.l_2 onClick;
    public final ServerBookRecommendation recommendation;

    public RecommendationClickAction(kh.l_2 function1, ServerBookRecommendation serverBookRecommendation, int i) {
        this.kind = i;
        this.onClick = function1;
        this.recommendation = serverBookRecommendation;
    }

    /**
     * Returns qg.m0_2.a whatever onClick returns; the stored recommendation is passed exactly as
     * given to the constructor.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.recommendation);
                break;
            default:
                this.onClick.invoke(this.recommendation);
                break;
        }
        return qg.m0_2.a;
    }
}
