/*
 * Zero-argument action that writes its captured shelf into a mutable state holder.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import app.functions.Function0;
import kotlin.Unit;
import com.zalnelor.fireflybookdiary.data.ManualShelf;

public final class ShelfSelectAction implements Function0 {
    public final int type;
    public final ManualShelf selectedShelf;
    public final MutableStateValue state;

    public ShelfSelectAction(ManualShelf shelf, MutableStateValue state, int type) {
        this.type = type;
        this.selectedShelf = shelf;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same write, so the type code has no effect. Each invoke replaces
        // whatever value the holder had, and repeated invokes set the same shelf again.
        switch (this.type) {
            case 0:
                {
                    this.state.setValue(this.selectedShelf);
                    break;
                }
            default:
                {
                    this.state.setValue(this.selectedShelf);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
