/*
 * Zero-argument action that launches a coroutine task on a captured scope. It builds either a
 * ProfileInitializer (type 0) or a PlayerProfileSeeder (any other type) from the same context,
 * model, item list and state holder.
 */
package app.firefly.ui;

import android.content.Context;

import app.compose.MutableStateValue;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.functions.Function0;
import app.results.Unit;
import app.snapshots.SnapshotList;

public final class ExportLaunchAction implements Function0 {
    /**
     * Only 0 selects the initializer; every other value, not just 1, selects the seeder.
     */
    public final int type;
    public final CoroutineScope scope;
    public final Context $context;
    public final CombinationUiModel model;
    public final SnapshotList items;
    public final MutableStateValue $state;

    public ExportLaunchAction(CoroutineScope scope, Context context, CombinationUiModel model, SnapshotList items, MutableStateValue state, int i) {
        this.type = i;
        this.scope = scope;
        this.$context = context;
        this.model = model;
        this.items = items;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // The call returns Unit right after launching, without waiting. Both tasks get a null
        // final argument and are launched with null as the second argument and 3 as the last.
        switch (this.type) {
            case 0:
                {
                    ProfileInitializer task = new ProfileInitializer(this.$context, this.model, this.items, this.$state, null);
                    CoroutineLauncher.launch(this.scope, null, task, 3);
                    break;
                }
            default:
                {
                    PlayerProfileSeeder task = new PlayerProfileSeeder(this.$context, this.model, this.items, this.$state, null);
                    CoroutineLauncher.launch(this.scope, null, task, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
