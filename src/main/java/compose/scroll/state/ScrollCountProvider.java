/*
 * Supplier that returns the state's current getMaxValue boxed as an Integer on every call. The id
 * picks a case, but both cases return the same value.
 */
package compose.scroll.state;

import functions.Func0;

public final class ScrollCountProvider implements Func0 {
    public final int id;
    public final ScrollableStateImpl state;

    public ScrollCountProvider(ScrollableStateImpl scrollableStateImpl, int i) {
        this.id = i;
        this.state = scrollableStateImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Integer.valueOf(this.state.getMaxValue());
            default:
                return Integer.valueOf(this.state.getMaxValue());
        }
    }
}
