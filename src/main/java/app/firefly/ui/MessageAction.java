/*
 * A delete handler for one message. invoke clears the shared state holder, then passes the
 * captured message to onDelete. Both kind values run the same two steps.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import app.functions.Function0;
import app.functions.Function1;
import kotlin.Unit;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

public final class MessageAction implements Function0 {
    public final int kind;
    public final Function1 onDelete;
    public final FireflyMessageDto message;
    public final MutableStateValue state;

    public MessageAction(Function1 onDelete, FireflyMessageDto message, MutableStateValue state, int kind) {
        this.kind = kind;
        this.onDelete = onDelete;
        this.message = message;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The state is cleared before onDelete runs, so it is already null even if
                // onDelete throws.
                this.state.setValue(null);
                this.onDelete.invoke(this.message);
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(null);
                this.onDelete.invoke(this.message);
                return Unit.INSTANCE;
            }
        }
    }
}
