/*
 * Three-argument callback that hands two strings, a boolean and the captured list to
 * BookViewModel.applyPair. All three kinds do the same and return Unit.
 */
package app.firefly.ui;

import app.functions.Function3;
import app.lang.Unit;
import java.util.List;

public final class StringPairAction implements Function3 {
    public final BookViewModel owner;

    public final List items;
    public final int kind;

    public StringPairAction(BookViewModel owner, List items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }
    @Override
    public final Object invoke(Object firstValue, Object secondValue, Object flagValue) {
        int kind = this.kind;
        String first = (String) firstValue;
        String second = (String) secondValue;
        boolean flag = (Boolean) flagValue;
        switch (kind) {
            case 0: {
                // getClass makes a null first or second string throw before applyPair runs, and
                // unboxing flagValue has already thrown on null.
                first.getClass();
                second.getClass();
                // applyPair takes the boolean first, so the order here differs from invoke's
                // argument order.
                owner.applyPair(flag, first, second, this.items);
                break;
            }
            case 1: {
                first.getClass();
                second.getClass();
                owner.applyPair(flag, first, second, this.items);
                break;
            }
            default: {
                first.getClass();
                second.getClass();
                owner.applyPair(flag, first, second, this.items);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
