/*
 * A one-argument setter that writes into a single mutable state, with kind, fixed at construction,
 * choosing how the argument is treated. Most kinds cast the argument to one type and store it as
 * is: strings, SortMode, Boolean, Long or EntryKind. Kinds 17 to 19 ignore the argument's value
 * and flip the stored Boolean. Kind 20 stores a string only if it is all digits and at most 8
 * characters long. Each call returns qg.m0_2.a.
 */
package app.firefly.ui;

public final class StateUpdater implements kh.l_2 {
    public final int kind;
    public final n2.g2_2 state;

    public StateUpdater(int i, n2.g2_2 mutableStateValue) {
        this.kind = i;
        this.state = mutableStateValue;
    }

    @Override
    public final Object invoke(Object it) {
        // An argument of the wrong type for the kind throws ClassCastException at the cast, and a
        // null argument throws at getClass or longValue, so nothing is stored in either case.
        switch (this.kind) {
            // Kinds 0 to 2, 4, 16, 21 and 23 to 28 store the string unchanged, and so does any
            // other kind not listed, through default.
            case 0:
                String it2 = (String) it;
                it2.getClass();
                this.state.setValue(it2);
                return qg.m0_2.a;
            case 1:
                String it3 = (String) it;
                it3.getClass();
                this.state.setValue(it3);
                return qg.m0_2.a;
            case 2:
                String it4 = (String) it;
                it4.getClass();
                this.state.setValue(it4);
                return qg.m0_2.a;
            case 3:
                // Kind 3 is the only kind that stores a SortMode.
                SortMode sortMode = (SortMode) it;
                sortMode.getClass();
                this.state.setValue(sortMode);
                return qg.m0_2.a;
            case 4:
                String it5 = (String) it;
                it5.getClass();
                this.state.setValue(it5);
                return qg.m0_2.a;
            case 5:
                // Kinds 5, 6, 8 to 14 and 22 store the received Boolean as is.
                Boolean visible = (Boolean) it;
                visible.getClass();
                this.state.setValue(visible);
                return qg.m0_2.a;
            case 6:
                Boolean pinned = (Boolean) it;
                pinned.getClass();
                this.state.setValue(pinned);
                return qg.m0_2.a;
            case 7:
                EntryKind entryKind = (EntryKind) it;
                entryKind.getClass();
                this.state.setValue(entryKind);
                return qg.m0_2.a;
            case 8:
                Boolean starred = (Boolean) it;
                starred.getClass();
                this.state.setValue(starred);
                return qg.m0_2.a;
            case 9:
                Boolean areMilestonesCollapsed = (Boolean) it;
                areMilestonesCollapsed.getClass();
                this.state.setValue(areMilestonesCollapsed);
                return qg.m0_2.a;
            case 10:
                Boolean areMonthlyGoalsCollapsed = (Boolean) it;
                areMonthlyGoalsCollapsed.getClass();
                this.state.setValue(areMonthlyGoalsCollapsed);
                return qg.m0_2.a;
            case 11:
                Boolean publicFormExpanded = (Boolean) it;
                publicFormExpanded.getClass();
                this.state.setValue(publicFormExpanded);
                return qg.m0_2.a;
            case 12:
                Boolean showMilestoneForm = (Boolean) it;
                showMilestoneForm.getClass();
                this.state.setValue(showMilestoneForm);
                return qg.m0_2.a;
            case 13:
                Boolean showQuotesPrivate = (Boolean) it;
                showQuotesPrivate.getClass();
                this.state.setValue(showQuotesPrivate);
                return qg.m0_2.a;
            case 14:
                Boolean showQuotesPublic = (Boolean) it;
                showQuotesPublic.getClass();
                this.state.setValue(showQuotesPublic);
                return qg.m0_2.a;
            case 15:
                // Unboxing through longValue throws on null before anything is stored.
                Long value = (Long) it;
                value.longValue();
                this.state.setValue(value);
                return qg.m0_2.a;
            case 16:
                String it6 = (String) it;
                it6.getClass();
                this.state.setValue(it6);
                return qg.m0_2.a;
            case 17:
                ((Boolean) it).getClass();
                n2.g2_2 mutableStateValue = this.state;
                Boolean current = (Boolean) mutableStateValue.getValue();
                current.booleanValue();
                mutableStateValue.setValue(!current);
                return qg.m0_2.a;
            case 18:
                ((Boolean) it).getClass();
                n2.g2_2 mutableStateValue2 = this.state;
                Boolean current2 = (Boolean) mutableStateValue2.getValue();
                current2.booleanValue();
                mutableStateValue2.setValue(!current2);
                return qg.m0_2.a;
            case 19:
                ((Boolean) it).getClass();
                n2.g2_2 mutableStateValue3 = this.state;
                Boolean current3 = (Boolean) mutableStateValue3.getValue();
                current3.booleanValue();
                mutableStateValue3.setValue(!current3);
                return qg.m0_2.a;
            case 20:
                String it7 = (String) it;
                it7.getClass();
                // Example: "12345678" is stored, "123456789" fails the length check, and "12a"
                // stops at 'a'; in both failing cases the previous value stays.
                int i = 0;
                // Only accept values made of digits, at most 8 characters long
                while (true) {
                    if (i < it7.length()) {
                        if (Character.isDigit(it7.charAt(i))) {
                            i++;
                            continue;
                        }
                    } else if (it7.length() <= 8) {
                        this.state.setValue(it7);
                    }
                    // A non-digit reaches this return without storing anything.
                    return qg.m0_2.a;
                }
            case 21:
                String it8 = (String) it;
                it8.getClass();
                this.state.setValue(it8);
                return qg.m0_2.a;
            case 22:
                Boolean isCompleted = (Boolean) it;
                isCompleted.getClass();
                this.state.setValue(isCompleted);
                return qg.m0_2.a;
            case 23:
                String it9 = (String) it;
                it9.getClass();
                this.state.setValue(it9);
                return qg.m0_2.a;
            case 24:
                String it10 = (String) it;
                it10.getClass();
                this.state.setValue(it10);
                return qg.m0_2.a;
            case 25:
                String it11 = (String) it;
                it11.getClass();
                this.state.setValue(it11);
                return qg.m0_2.a;
            case 26:
                String it12 = (String) it;
                it12.getClass();
                this.state.setValue(it12);
                return qg.m0_2.a;
            case 27:
                String it13 = (String) it;
                it13.getClass();
                this.state.setValue(it13);
                return qg.m0_2.a;
            case 28:
                String it14 = (String) it;
                it14.getClass();
                this.state.setValue(it14);
                return qg.m0_2.a;
            default:
                String it15 = (String) it;
                it15.getClass();
                this.state.setValue(it15);
                return qg.m0_2.a;
        }
    }
}
