/*
 * Performs one fixed write to a shared mutable state, chosen by actionId when invoked. Depending
 * on the id, it sets an inbox tab, a read filter, a boolean, null or a fixed string, flips the
 * current boolean, or calls CalendarScreensKt.setActiveFlag. The id is fixed for each instance.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import kotlin.Unit;
import app.functions.Function0;

public final class SelectOptionAction implements Function0 {
    /**
     * Ids 0 to 28 have their own case, and every other id, negatives included, sets TRUE.
     */
    public final int actionId;
    public final MutableStateValue state;

    /**
     * The state must accept the value type its id writes; nothing here checks that.
     */
    public SelectOptionAction(int actionId, MutableStateValue state) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            // Ids 0 and 1 write InboxTab values, and ids 2 to 4 write ReadFilter values.
            case 0:
                this.state.setValue(InboxTab.FOR_YOU);
                break;
            case 1:
                this.state.setValue(InboxTab.ARCHIVE);
                break;
            case 2:
                this.state.setValue(ReadFilter.ALL);
                break;
            case 3:
                this.state.setValue(ReadFilter.UNREAD);
                break;
            case 4:
                this.state.setValue(ReadFilter.READ);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(null);
                break;
            // Ids 9 to 11 and 12 to 14 write fixed strings; both sets start with male and female
            // but end with neutral and other respectively.
            case 9:
                this.state.setValue("male");
                break;
            case 10:
                this.state.setValue("female");
                break;
            case 11:
                this.state.setValue("neutral");
                break;
            case 12:
                this.state.setValue("male");
                break;
            case 13:
                this.state.setValue("female");
                break;
            case 14:
                this.state.setValue("other");
                break;
            case 15:
                // The toggle reads the current value first, so the state must already hold a
                // non-null Boolean; null or another type throws on the cast or the unboxing.
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            case 16:
                // Ids 16 and 17 pass true and false to setActiveFlag instead of writing the state
                // directly.
                CalendarScreensKt.setActiveFlag(this.state, true);
                break;
            case 17:
                CalendarScreensKt.setActiveFlag(this.state, false);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                this.state.setValue(Boolean.FALSE);
                break;
            case 21:
                this.state.setValue(null);
                break;
            case 22:
                this.state.setValue(Boolean.TRUE);
                break;
            case 23:
                this.state.setValue(Boolean.TRUE);
                break;
            case 24:
                this.state.setValue(Boolean.FALSE);
                break;
            case 25:
                this.state.setValue(Boolean.TRUE);
                break;
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
