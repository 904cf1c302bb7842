/*
 * Captures the arguments of a TextLabel.RewardsSummary call and repeats that call each time invoke
 * runs with a composer and an Integer.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile;
import java.util.List;

public final class PlayerProfileContent implements kh.p_2 {
    public final int variant;
    public final int count;
    public final boolean enabled;
    public final List rewards;
    public final List milestones;
    public final PlayerProfile profile;
    public final List unlocked;
    public final b3.s_2 modifier;

    /**
     * i2 becomes variant, which only selects the branch in invoke. The remaining values are passed
     * on to RewardsSummary unchanged.
     */
    public PlayerProfileContent(int i, boolean z, List list, List list2, PlayerProfile playerProfile, List list3, b3.s_2 modifier, int changed, int i2) {
        this.variant = i2;
        this.count = i;
        this.enabled = z;
        this.rewards = list;
        this.milestones = list2;
        this.profile = playerProfile;
        this.unlocked = list3;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object $composer, Object sw$iv) {
        // Both branches make the same call. The Integer argument is only null-checked through
        // getClass and never passed on.
        switch (this.variant) {
            case 0: {
                n2.v_2 $composer2 = (n2.v_2) $composer;
                ((Integer) sw$iv).getClass();
                // The flags come from n2.b_2.t applied to a constant, not from the Integer
                // argument.
                int flags = n2.b_2.t(1572865);
                TextLabel.RewardsSummary(this.count, this.enabled, this.rewards, this.milestones, this.profile, this.unlocked, this.modifier, $composer2, flags);
                break;
            }
            default: {
                n2.v_2 $composer3 = (n2.v_2) $composer;
                ((Integer) sw$iv).getClass();
                int flags2 = n2.b_2.t(1572865);
                TextLabel.RewardsSummary(this.count, this.enabled, this.rewards, this.milestones, this.profile, this.unlocked, this.modifier, $composer3, flags2);
                break;
            }
        }
        return qg.m0_2.a;
    }
}
