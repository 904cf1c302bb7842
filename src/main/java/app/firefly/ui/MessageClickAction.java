/*
 * Binds a one-argument callback to one message so it can be handed around as a no-argument action.
 * Each invocation passes the stored message to the callback and returns Unit, whatever classId
 * holds.
 */
package app.firefly.ui;

import app.functions.Function0;
import app.functions.Function1;
import kotlin.Unit;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

public final class MessageClickAction implements Function0 {
    public final Function1 callback;
    public final FireflyMessageDto message;
    /**
     * Stored but has no effect: every case, default included, runs the same call.
     */
    public final int classId;

    /**
     * A null callback is stored as is, and the NullPointerException only surfaces when invoke
     * runs.
     */
    public MessageClickAction(Function1 callback, FireflyMessageDto message, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The message passed is whatever was captured at construction, possibly null, so later
        // changes elsewhere do not alter what this action sends.
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
