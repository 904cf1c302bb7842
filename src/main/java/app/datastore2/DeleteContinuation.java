/*
 * Holds the suspended state of SharedPrefsMigration.needsMigration. On resume it stores the
 * result, sets the label's top bit, and calls needsMigration again with a null first argument and
 * itself as continuation.
 */
package app.datastore2;

import continuation.SuspendContinuation;

public final class DeleteContinuation extends SuspendContinuation {
    public int label;
    public SharedPrefsMigration owner;
    public Object result;
    public final SharedPrefsMigration migration;

    public DeleteContinuation(SharedPrefsMigration sharedPrefsMigration, SuspendContinuation completion) {
        super(completion);
        this.migration = sharedPrefsMigration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.migration.needsMigration(null, this);
    }
}
