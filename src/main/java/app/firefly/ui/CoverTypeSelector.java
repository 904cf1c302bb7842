/*
 * Click callback whose mode, fixed at construction, picks the value handed to onResult and what is
 * then done with the shared state holder. Modes 0 to 11 send a fixed string. Mode 12 sends the
 * String held in the state, and any other mode sends the Set held there.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import java.util.Set;

public final class CoverTypeSelector implements Function0 {

    public final int mode;
    public final Function1 onResult;
    public final MutableStateValue valueState;

    public CoverTypeSelector(Function1 onResult, MutableStateValue valueState, int mode) {
        this.mode = mode;
        this.onResult = onResult;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 sends an empty string and writes Boolean.FALSE into the state directly
                // instead of calling a BookDetailComposables helper.
                this.onResult.invoke("");
                Boolean bool = Boolean.FALSE;
                this.valueState.setValue(bool);
                break;
            case 1:
                // Modes 1 to 5 send a fixed code (empty for mode 5) and then pass the state to
                // clearDismissFlag; modes 6 to 11 follow the same pattern with clearExpandedFlag.
                this.onResult.invoke("uk");
                BookDetailComposables.clearDismissFlag(this.valueState);
                break;
            case 2:
                this.onResult.invoke("en");
                BookDetailComposables.clearDismissFlag(this.valueState);
                break;
            case 3:
                this.onResult.invoke("pl");
                BookDetailComposables.clearDismissFlag(this.valueState);
                break;
            case 4:
                this.onResult.invoke("es");
                BookDetailComposables.clearDismissFlag(this.valueState);
                break;
            case 5:
                this.onResult.invoke("");
                BookDetailComposables.clearDismissFlag(this.valueState);
                break;
            case 6:
                this.onResult.invoke("");
                BookDetailComposables.clearExpandedFlag(this.valueState);
                break;
            case 7:
                this.onResult.invoke("hardcover");
                BookDetailComposables.clearExpandedFlag(this.valueState);
                break;
            case 8:
                this.onResult.invoke("paperback");
                BookDetailComposables.clearExpandedFlag(this.valueState);
                break;
            case 9:
                this.onResult.invoke("integral");
                BookDetailComposables.clearExpandedFlag(this.valueState);
                break;
            case 10:
                this.onResult.invoke("dust_jacket");
                BookDetailComposables.clearExpandedFlag(this.valueState);
                break;
            case 11:
                this.onResult.invoke("spiral");
                BookDetailComposables.clearExpandedFlag(this.valueState);
                break;
            case 12:
                // The cast requires the state to hold a String; any other type throws
                // ClassCastException before onResult runs, and the state is left unchanged.
                String text = (String) this.valueState.getValue();
                this.onResult.invoke(text);
                break;
            default:
                // Every mode not matched above, negative values included, expects a Set in the
                // state.
                Set set = (Set) this.valueState.getValue();
                this.onResult.invoke(set);
                break;
        }
        return Unit.INSTANCE;
    }
}
