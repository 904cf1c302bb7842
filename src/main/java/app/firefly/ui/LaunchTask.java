/*
 * A no-argument action that launches one of two jobs in the given scope, passing the same context,
 * repository and data source. Index 0 starts SeedPlayerProfile2 and any other index starts
 * GrantRewardsJob. It returns as soon as the job is launched, without waiting for it.
 */
package app.firefly.ui;

import android.content.Context;

public final class LaunchTask implements kh.a_2 {

    public final int taskIndex;
    public final vh.g0_2 scope;
    public final Context context;
    public final WeeklyChallengeUiModel repository;
    public final y2.s_2 dataSource;

    public LaunchTask(vh.g0_2 scope, Context context, WeeklyChallengeUiModel repository, y2.s_2 dataSource, int taskIndex) {
        this.taskIndex = taskIndex;
        this.scope = scope;
        this.context = context;
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke() {
        // Any nonzero taskIndex falls through to the default branch.
        switch (taskIndex) {
            case 0: {
                SeedPlayerProfile2 seedPlayerProfile2 = new SeedPlayerProfile2(this.context, this.repository, this.dataSource, null);
                vh.k0_2.r(this.scope, null, seedPlayerProfile2, 3);

                break;
            }

            default: {
                GrantRewardsJob grantRewardsJob = new GrantRewardsJob(this.context, this.repository, this.dataSource, null);
                vh.k0_2.r(this.scope, null, grantRewardsJob, 3);

                break;
            }
        }

        return qg.m0_2.a;
    }
}
