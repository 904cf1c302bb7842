/*
 * Builds one of three screens from a single function object whose mode field picks the branch in
 * invoke. Modes 0 and 1 wrap AddFlowContent or RecommendationCard in a full-width layout, using
 * values from the first constructor. Any other mode calls CalendarUi.showStatisticsScreen with
 * values from the second constructor. The Object fields hold different types per mode and are cast
 * only in invoke, so mode and stored values must come from the matching constructor.
 */
package app.firefly.ui;

import app.stats.ui.StatisticsViewModel;
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation;
import com.zalnelor.fireflybookdiary.network.ReaderBookDto;

public final class RecommendationContent implements kh.p_2 {
    /**
     * The first constructor takes mode from its caller; the second always sets 2, which falls to
     * the default branch.
     */
    public final int mode;
    public final Object theme;
    public final Object viewModel;
    public final boolean isEditing;
    public final kh.a_2 onBack;
    public final kh.a_2 onRetry;
    public final kh.a_2 onDismiss;
    public final Object extra;
    public final Object state;
    /**
     * payloadA holds a String in mode 0, a ServerBookRecommendation in mode 1 and a kh.l_2 in the
     * default branch, and payloadB changes type the same way, so a mismatched mode throws
     * ClassCastException in invoke.
     */
    public final Object payloadA;
    public final Object payloadB;

    /**
     * The payloads are taken as Object, so nothing here checks that they suit the chosen mode; any
     * mode other than 0 or 1 would send the u1.t1_2 value to a BookViewModel cast.
     */
    public RecommendationContent(u1.t1_2 colorScheme, m0.w1_2 holder, Object payloadA, Object payloadB, boolean isEditing, kh.a_2 onBack, kh.a_2 onRetry, kh.a_2 onDismiss, CompletionDateInfo completionDateInfo, n2.g2_2 stateValue, int mode) {
        this.mode = mode;
        this.theme = colorScheme;
        this.viewModel = holder;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
        this.isEditing = isEditing;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.extra = completionDateInfo;
        this.state = stateValue;
    }

    /**
     * Puts view models and callbacks into the general Object fields: theme holds the
     * BookViewModel, viewModel the StatisticsViewModel, and extra and state hold kh.a_2 actions.
     */
    public RecommendationContent(BookViewModel bookViewModel, StatisticsViewModel statisticsViewModel, kh.a_2 onBack, kh.l_2 firstCallback, kh.l_2 secondCallback, kh.a_2 onRetry, kh.a_2 onDismiss, kh.a_2 extraAction, boolean isEditing, kh.a_2 stateAction, int flags) {
        this.mode = 2;
        this.theme = bookViewModel;
        this.viewModel = statisticsViewModel;
        this.onBack = onBack;
        this.payloadA = firstCallback;
        this.payloadB = secondCallback;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.extra = extraAction;
        this.isEditing = isEditing;
        this.state = stateAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    u1.t1_2 colorScheme = (u1.t1_2) this.theme;
                    m0.w1_2 holder = (m0.w1_2) this.viewModel;
                    String title = (String) this.payloadA;
                    ReaderBookDto dto = (ReaderBookDto) this.payloadB;
                    CompletionDateInfo completionDateInfo = (CompletionDateInfo) this.extra;
                    n2.g2_2 stateValue = (n2.g2_2) this.state;
                    n2.v_2 composer = (n2.v_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // composer.E gets bit 0 of changedArg and whether the low two bits differ from
                    // 2: changedArg 3 gives E(1, true) and changedArg 2 gives E(0, false). When E
                    // returns false, only composer.y() runs.
                    if (composer.E(intValue & 1, (intValue & 3) != 2)) {
                        b3.s_2 modifier = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F);
                        // Mode 0 passes 0 as the trailing int of AddFlowContent; mode 1 below
                        // passes 1 to RecommendationCard.
                        w2.c_2 content = w2.p_2.d(-1057307943, new AddFlowContent(colorScheme, holder, title, dto, this.isEditing, this.onBack, this.onRetry, this.onDismiss, completionDateInfo, stateValue, 0), composer);
                        androidx.compose.foundation.layout.k_2.a(modifier, b3.c_2.e, content, composer, 3126, 4);
                    } else {
                        composer.y();
                    }
                    return qg.m0_2.a;
                }
            case 1:
                {
                    u1.t1_2 colorScheme2 = (u1.t1_2) this.theme;
                    m0.w1_2 holder2 = (m0.w1_2) this.viewModel;
                    ServerBookRecommendation recommendation = (ServerBookRecommendation) this.payloadA;
                    m0.w1_2 recommendationState = (m0.w1_2) this.payloadB;
                    CompletionDateInfo completionDateInfo2 = (CompletionDateInfo) this.extra;
                    n2.g2_2 stateValue2 = (n2.g2_2) this.state;
                    n2.v_2 composer2 = (n2.v_2) composerArg;
                    int intValue2 = ((Number) changedArg).intValue();
                    if (composer2.E(intValue2 & 1, (intValue2 & 3) != 2)) {
                        b3.s_2 modifier2 = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F);
                        w2.c_2 content2 = w2.p_2.d(-1116681276, new RecommendationCard(colorScheme2, holder2, recommendation, recommendationState, this.isEditing, this.onBack, this.onRetry, this.onDismiss, completionDateInfo2, stateValue2, 1), composer2);
                        androidx.compose.foundation.layout.k_2.a(modifier2, b3.c_2.e, content2, composer2, 3126, 4);
                    } else {
                        composer2.y();
                    }
                    return qg.m0_2.a;
                }
            default:
                {
                    n2.v_2 composer3 = (n2.v_2) composerArg;
                    ((Number) changedArg).intValue();
                    // changedArg is dropped here, and a fixed flag from n2.b_2.t(65) is passed
                    // instead.
                    int changedFlags = n2.b_2.t(65);
                    CalendarUi.showStatisticsScreen((BookViewModel) this.theme, (StatisticsViewModel) this.viewModel, this.onBack, (kh.l_2) this.payloadA, (kh.l_2) this.payloadB, this.onRetry, this.onDismiss, (kh.a_2) this.extra, this.isEditing, (kh.a_2) this.state, composer3, changedFlags);
                    return qg.m0_2.a;
                }
        }
    }
}
