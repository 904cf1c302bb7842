/*
 * A no-argument click action that calls its Function1 with the negation of the checked value
 * captured at construction and returns Unit. Every kind takes the same path, so kind does not
 * change the result.
 */
package app.dispatch;

import app.functions.Function0;
import app.functions.Function1;

import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final int kind;

    public final Function1 action;
    public final boolean checked;


    public ToggleAction(int kind, Function1 action, boolean checked) {
        this.kind = kind;
        this.action = action;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // With checked true the action receives false. The flag is final, so repeated
                // calls send the same value.
                action.invoke(!checked);
                break;
            }
            case 1: {
                action.invoke(!checked);
                break;
            }
            case 2: {
                action.invoke(!checked);
                break;
            }
            case 3: {
                action.invoke(!checked);
                break;
            }
            default: {
                action.invoke(!checked);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
