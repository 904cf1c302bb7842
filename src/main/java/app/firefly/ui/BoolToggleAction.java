/*
 * Boolean callback. On true it opens a PermissionTracker session and starts the captured scope
 * holder, closing the session again only if starting throws. On false it cancels the tracker. Both
 * kinds run identical code and always return Unit.
 */
package app.firefly.ui;

import app.functions.Function1;
import app.launch.CoroutineScopeHolder;
import app.lang.Failure;
import app.lang.ResultChecks;
import app.lang.Unit;
import app.permissions.PermissionTracker;

public final class BoolToggleAction implements Function1 {
    public final CoroutineScopeHolder target;
    public final int kind;

    public BoolToggleAction(CoroutineScopeHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                CoroutineScopeHolder target = this.target;
                // Unboxing throws if value is null or not a Boolean.
                boolean enabled = (Boolean) value;
                Unit unit = Unit.INSTANCE;
                PermissionTracker tracker = PermissionTracker.INSTANCE;
                if (enabled) {
                    tracker.begin();
                    Object result;
                    // Any Throwable from start is caught and wrapped as a Failure instead of being
                    // rethrown, so the caller never sees it.
                    try {
                        target.start(null);
                        result = unit;
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    // end pairs with begin only on failure; after a successful start the session
                    // opened by begin stays open.
                    if (ResultChecks.exceptionOrNull(result) != null) {
                        tracker.end();
                    }
                } else {
                    // Turning the toggle off goes straight to cancel, and neither begin nor start
                    // is called.
                    tracker.cancel();
                }
                return unit;
            }
            default: {
                CoroutineScopeHolder target = this.target;
                boolean enabled = (Boolean) value;
                Unit unit = Unit.INSTANCE;
                PermissionTracker tracker = PermissionTracker.INSTANCE;
                if (enabled) {
                    tracker.begin();
                    Object result;
                    try {
                        target.start(null);
                        result = unit;
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    if (ResultChecks.exceptionOrNull(result) != null) {
                        tracker.end();
                    }
                } else {
                    tracker.cancel();
                }
                return unit;
            }
        }
    }
}
