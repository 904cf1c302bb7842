/*
 * Passes the stored TitleSuggestion to the callback when invoked, then returns qg.m0_2.a. Both
 * kind branches make the same call, so the kind value only chooses between identical paths.
 */
package app.firefly.ui;

public final class ItemClickAction implements kh.a_2 {
    public final kh.l_2 callback;
    public final int kind;
    public final TitleSuggestion item;

    public ItemClickAction(kh.l_2 callback2, TitleSuggestion item, int kind) {
        this.kind = kind;
        this.callback = callback2;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                break;
            default:
                this.callback.invoke(this.item);
                break;
        }
        return qg.m0_2.a;
    }
}
