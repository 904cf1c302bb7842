/*
 * Draws two parts of the awards screen from one AwardsUiState, chosen by kind. Kind 0 draws the
 * raffle-join label, and while joiningRaffle is true it puts a progress indicator of size 20 and a
 * spacer of size 10 before the label. Any other kind filters the results map down to entries of
 * rank 1 and passes them to showResultsSummary. With them it passes the results summary and the
 * primary and secondary result fields. Both branches call y instead of drawing when the composer's
 * E check returns false.
 */
package app.awards.ui;

import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.s2_2;

import com.zalnelor.fireflybookdiary.network.AwardResultDto;
import com.zalnelor.fireflybookdiary.network.AwardResultsSummaryDto;

import java.util.ArrayList;

import qg.m0_2;

import app.material.c8_2;
import app.material.mc_2;
import app.material.t1_2;
import app.material.u1_2;

public final class AwardsContent implements kh.q_2 {
    public final int kind;
    public final AwardsUiState state;

    public AwardsContent(AwardsUiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int $changed = (int) ((Integer) obj3);
        n2.v_2 composer = (n2.v_2) obj2;
        // z never changes from false, so the ternary below reduces to the same test the other
        // content classes use: false only when $changed & 17 equals 16.
        boolean z = false;
        m0_2 unit = m0_2.a;
        AwardsUiState awardsUiState = this.state;
        switch (this.kind) {
            case 0:
                ((p2_2) obj).getClass();
                if (composer.E($changed & 1, ($changed & 17) != 16 ? true : z)) {
                    if (awardsUiState.joiningRaffle) {
                        // Each path calls N once, with a different key, before the shared F below.
                        // Adding drawing code to one path leaves that pairing intact.
                        composer.N(-22233186);
                        b3.r_2 modifier = b3.r_2.a;
                        // small progress indicator followed by a spacer, placed before the label
                        c8_2.a(s2_2.o(modifier, 20), ((t1_2) composer.x(u1_2.a)).b, 2, 0L, 0, 0.0F, composer, 390, 56);
                        androidx.compose.foundation.layout.k_2.e(s2_2.o(modifier, 10), composer);
                    } else {
                        composer.N(-37899532);
                    }
                    composer.F();
                    // The label is drawn whether or not joiningRaffle is set; only the indicator
                    // and spacer depend on it.
                    mc_2.b(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.awards_raffle_join, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.y();
                }
                return unit;
            default:
                ((u0.c_2) obj).getClass();
                if (composer.E($changed & 1, ($changed & 17) != 16 ? true : z)) {
                    AwardResultsSummaryDto summary = awardsUiState.resultsSummary;
                    // Only the map's values are read, so the winners keep the order in which the
                    // map iterates its values.
                    Iterable results = (Iterable) awardsUiState.results.values();
                    // keep only first-place results
                    ArrayList winners = new ArrayList<>();
                    for (Object result : results) {
                        // Every result with rank 1 is kept. If two results both have rank 1, both
                        // go to showResultsSummary.
                        if (((AwardResultDto) result).getRank() == 1) {
                            winners.add(result);
                        }
                    }
                    AwardsComposables.showResultsSummary(summary, winners, awardsUiState.resultsPrimary, awardsUiState.resultsSecondary, composer, 0);
                } else {
                    composer.y();
                }
                return unit;
        }
    }
}
