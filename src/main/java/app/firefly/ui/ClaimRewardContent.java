/*
 * Three-argument content callback that shows a combination's claim label. The flags argument
 * decides whether the text is composed or composer.y() is called instead. It picks the
 * combination_claimed string when claimedSet holds the combination's id, else
 * combination_claim_reward, and passes it with the composer to u1.mc_2.b. Both index branches do
 * the same work and differ only in the integer keys given to v9.b_2.g.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.p2_2;
import com.zalnelor.fireflybookdiary.R;
import app.compose.Composer;
import qg.Unit;
import y2.s_2;

public final class ClaimRewardContent implements kh.q_2 {
    public final int index;
    public final s_2 claimedSet;
    public final CombinationUiModel combination;

    public ClaimRewardContent(s_2 claimedSet, CombinationUiModel combination, int index) {
        this.index = index;
        this.claimedSet = claimedSet;
        this.combination = combination;
    }

    @Override
    public final Object e(Object input, Object input2, Object input3) {
        int index = this.index;
        Unit result = Unit.INSTANCE;
        // force never changes, so the second argument to composer.E depends only on the flags
        // bits.
        boolean force = false;
        CombinationUiModel combination = this.combination;
        s_2 claimedSet = this.claimedSet;
        switch (index) {
            case 0: {
                p2_2 scope = (p2_2) input;
                Composer composer = (Composer) input2;
                // Worked bits: flags 0x10 masks to 16 and yields false, while 0x11 and 0x00 both
                // yield true.
                int flags = (Integer) input3;
                scope.getClass();
                // Draws the label unless the group may be skipped
                if (composer.E(flags & 1, (flags & 0x11) != 16 ? true : force)) {
                    // Membership is checked each time this runs, so the label follows the current
                    // contents of claimedSet.
                    u1.mc_2.b(claimedSet.contains(combination.id)
                            ? v9.b_2.g(composer, -357388602, R.string.combination_claimed, composer)
                            : v9.b_2.g(composer, -357227743, R.string.combination_claim_reward, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.y();
                }
                return result;
            }
            // Same logic as case 0 for every other index, negatives included.
            default: {
                p2_2 scope = (p2_2) input;
                Composer composer = (Composer) input2;
                int flags = (Integer) input3;
                scope.getClass();
                if (composer.E(flags & 1, (flags & 0x11) != 16 ? true : force)) {
                    u1.mc_2.b(claimedSet.contains(combination.id)
                            ? v9.b_2.g(composer, -1056890144, R.string.combination_claimed, composer)
                            : v9.b_2.g(composer, -1056729285, R.string.combination_claim_reward, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.y();
                }
                return result;
            }
        }
    }
}
