/*
 * A no-argument action that resets the BookFilter, asks the FireflyMessagesViewModel to load
 * messages with the stored clearStack flag and true, and then sets doneState to true. Both kind
 * branches run these three steps.
 */
package app.firefly.ui;

import app.filter.BookFilter;
import app.message.FireflyMessagesViewModel;

public final class ConfirmAction implements kh.a_2 {
    public final int kind;
    public final BookFilter session;
    public final FireflyMessagesViewModel navigator;
    public final boolean clearStack;
    public final n2.g2_2 doneState;

    public ConfirmAction(BookFilter bookSession, FireflyMessagesViewModel fireflyMessagesViewModel, boolean z, n2.g2_2 mutableStateValue, int i) {
        this.kind = i;
        this.session = bookSession;
        this.navigator = fireflyMessagesViewModel;
        this.clearStack = z;
        this.doneState = mutableStateValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The reset runs before loadMessages, so the load is requested only after the
                // filter has been cleared, and doneState turns true last.
                this.session.reset();
                this.navigator.loadMessages(this.clearStack, true);
                this.doneState.setValue(Boolean.TRUE);
                return qg.m0_2.a;
            default:
                this.session.reset();
                this.navigator.loadMessages(this.clearStack, true);
                this.doneState.setValue(Boolean.TRUE);
                return qg.m0_2.a;
        }
    }
}
