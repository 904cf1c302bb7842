/*
 * Draws one season item in a lazy list from an AwardsSeasonDto. Kind 0 shows the whole season
 * through showSeasonCard, and any other kind shows only the season's status through
 * showStatusMessage. Both pass onClose along. Both call y instead when the composer's E check
 * returns false.
 */
package app.awards.ui;

import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto;

import qg.m0_2;

public final class AwardsSummaryContent implements kh.q_2 {
    public final int kind;
    public final AwardsSeasonDto season;
    public final kh.a_2 onClose;

    public AwardsSummaryContent(AwardsSeasonDto awardsSeasonDto, kh.a_2 onClose, int kind) {
        this.kind = kind;
        this.season = awardsSeasonDto;
        this.onClose = onClose;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int $changed = (int) ((Integer) obj3);
        u0.c_2 itemScope = (u0.c_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        switch (this.kind) {
            case 0:
                itemScope.getClass();
                if (composer.E($changed & 1, ($changed & 17) != 16)) {
                    AwardsComposables.showSeasonCard(this.season, this.onClose, composer, 0);
                } else {
                    composer.y();
                }
                return m0_2.a;
            default:
                itemScope.getClass();
                if (composer.E($changed & 1, ($changed & 17) != 16)) {
                    // Only this branch reads the status, and it reads it on every composition that
                    // passes the check.
                    AwardsComposables.showStatusMessage(this.season.getStatus(), this.onClose, composer, 0);
                } else {
                    composer.y();
                }
                return m0_2.a;
        }
    }
}
