/*
 * Each call launches one seeding coroutine in the stored scope. Index 0 starts SeedPlayerProfile
 * and any other index starts ProfileSeeder, both built from the stored context.
 */
package app.firefly.ui;

import android.content.Context;
import app.functions.Function0;
import qg.Unit;
import vh.CoroutineBuilders;
import vh.CoroutineScope;

public final class CoroutineLauncher implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final Context context;

    public CoroutineLauncher(CoroutineScope coroutineScope, Context context, int i) {
        this.index = i;
        this.scope = coroutineScope;
        this.context = context;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // A new coroutine object is created on every call, so repeated invocations launch
                // separate coroutines instead of reusing one.
                SeedPlayerProfile seedPlayerProfile = new SeedPlayerProfile(this.context, null);
                CoroutineBuilders.launch(this.scope, null, seedPlayerProfile, 3);
                break;
            default:
                ProfileSeeder profileSeeder = new ProfileSeeder(this.context, null);
                CoroutineBuilders.launch(this.scope, null, profileSeeder, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
