/*
 * Writes one value into a single state holder when invoked, with the write chosen by the kind
 * fixed at construction: set TRUE, set FALSE, set null, flip the current Boolean, delegate to
 * helpers in BookDetailComposables, ShelfUi or DashboardComposables, or store InboxTab.INBOX.
 * Since setValue takes Boolean, null and enum values alike, one callback type covers all of these
 * holders.
 */
package app.firefly.ui;

public final class BooleanStateSetter implements kh.a_2 {
    public final int kind;
    public final n2.g2_2 state;

    /**
     * Kinds 0 to 28 pick a listed branch; any other value, negative ones included, takes the
     * default branch.
     */
    public BooleanStateSetter(int kind, n2.g2_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kh.a_2
    public final Object invoke() {
        int kind = this.kind;
        n2.g2_2 state = this.state;
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                break;
            case 1:
                BookDetailComposables.setBooleanState(state, false);
                break;
            case 2:
                state.setValue(Boolean.TRUE);
                break;
            case 3:
                BookDetailComposables.setBooleanState(state, true);
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                state.setValue(Boolean.TRUE);
                break;
            case 6:
                state.setValue(Boolean.TRUE);
                break;
            case 7:
                state.setValue(Boolean.FALSE);
                break;
            case 8:
                state.setValue(Boolean.FALSE);
                break;
            case 9:
                state.setValue(Boolean.FALSE);
                break;
            case 10:
                // Null is written as a value separate from FALSE; kinds 10, 16, 21, 23 and 28 use
                // it.
                state.setValue(null);
                break;
            case 11:
                state.setValue(Boolean.TRUE);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            case 13: {
                // Kinds 13 and 14 read the current value and store its negation, so TRUE becomes
                // FALSE; the state must already hold a Boolean, because a null would throw
                // NullPointerException on unboxing.
                Object current = state.getValue();
                state.setValue(Boolean.valueOf(!((Boolean) current).booleanValue()));
                break;
            }
            case 14: {
                Object current = state.getValue();
                state.setValue(Boolean.valueOf(!((Boolean) current).booleanValue()));
                break;
            }
            case 15:
                state.setValue(Boolean.TRUE);
                break;
            case 16:
                state.setValue(null);
                break;
            case 17:
                state.setValue(Boolean.TRUE);
                break;
            case 18:
                // Kind 18 reads through ShelfUi.getBooleanValue rather than getValue before
                // negating.
                state.setValue(Boolean.valueOf(!ShelfUi.getBooleanValue(state)));
                break;
            case 19:
                state.setValue(Boolean.TRUE);
                break;
            case 20:
                state.setValue(Boolean.FALSE);
                break;
            case 21:
                state.setValue(null);
                break;
            case 22:
                state.setValue(Boolean.FALSE);
                break;
            case 23:
                state.setValue(null);
                break;
            case 24:
                // Kinds 24 to 26 hand the state and a flag to DashboardComposables instead of
                // writing it here.
                DashboardComposables.setFlag(state, true);
                break;
            case 25:
                DashboardComposables.setFlag(state, false);
                break;
            case 26:
                DashboardComposables.setStateValue(state, true);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(null);
                break;
            default:
                // The default branch stores a tab enum, so the holder used with these kinds
                // receives an InboxTab rather than a Boolean.
                InboxTab inboxTab = InboxTab.INBOX;
                state.setValue(inboxTab);
                break;
        }
        return qg.m0_2.a;
    }
}
