/*
 * Writes a callback's argument into the MutableStateValue it was built with, with kind picking how
 * the value is checked or transformed first. Accepted input is stored; rejected input returns Unit
 * without writing, so the state keeps its previous value. Some kinds flip a stored Boolean
 * instead, and kinds 2 and 19 call a function held in the state rather than writing it. Branches
 * that read state need it to hold the type they cast to.
 */
package app.ui;

import app.compose.MutableStateValue;
import app.compose.SessionStore;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.geometry.Offset;
import app.model.ToggleChoice;

import com.zalnelor.fireflybookdiary.ui.calendar.CalendarHelpers;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMarker;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarShareEditorState;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarStyleStore;
import com.zalnelor.fireflybookdiary.ui.calendar.EditorTool;

import java.util.Calendar;
import java.util.List;

public final class ValueUpdater implements Function1 {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 falls through to the default branch.
     */
    public final int kind;
    public final MutableStateValue state;

    public ValueUpdater(int kind, MutableStateValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MutableStateValue state = this.state;
        switch (this.kind) {
            case 0: {
                ToggleChoice choice = (ToggleChoice) ((ToggleChoice) value);
                // Stores ifTrue when flag is set, else ifFalse.
                state.setValue(choice.flag ? choice.ifTrue : choice.ifFalse);
                return unit;
            }
            case 1: {
                List choice = (List) ((List) value);
                // The only branch that tolerates a null state; the list itself is stored without a
                // null check.
                if (state != null) {
                    state.setValue(choice);
                }
                return unit;
            }
            // State holds a Function1, which receives the offset; state is not written.
            case 2:
                ((Function1) state.getValue()).invoke((Offset) ((Offset) value));

                return unit;
            // Kinds 3 to 13, 24, 25 and the default store the argument unchanged; getClass throws
            // NullPointerException on null first, so null is never stored.
            case 3: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 4: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 5: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 6: {
                Boolean choice = (Boolean) ((Boolean) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 7: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 8: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 9: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 10: {
                Calendar choice = (Calendar) ((Calendar) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 11: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 12: {
                Calendar choice = (Calendar) ((Calendar) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 13: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            // Kinds 14, 15 and 22 accept the string when o_2.h0 is true or every character is a
            // digit: "42" and "" are stored, while "4a2" is dropped and the old value stays.
            case 14: {
                String choice = (String) ((String) value);
                choice.getClass();
                if (!kotlin.text.o_2.h0(choice)) {
                    int idx = 0;
                    boolean allValid = true;
                    // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9, so
                    // such digits from other scripts pass as well.
                    while (idx < choice.length()) {
                        char ch = choice.charAt(idx);
                        boolean isDigit = Character.isDigit(ch);
                        if (!isDigit) {
                            allValid = false;
                            break;
                        }
                        idx++;
                    }
                    if (!allValid) {
                        return unit;
                    }
                }

                state.setValue(choice);
                return unit;
            }
            case 15: {
                String choice = (String) ((String) value);
                choice.getClass();
                if (!kotlin.text.o_2.h0(choice)) {
                    int idx = 0;
                    boolean allValid = true;
                    while (idx < choice.length()) {
                        char ch = choice.charAt(idx);
                        boolean isDigit = Character.isDigit(ch);
                        if (!isDigit) {
                            allValid = false;
                            break;
                        }
                        idx++;
                    }
                    if (!allValid) {
                        return unit;
                    }
                }

                state.setValue(choice);
                return unit;
            }
            // No o_2.h0 bypass here: all characters must be digits and the length at most 8.
            // "12345678" is stored, "123456789" and "12-3" are ignored, and "" passes both tests.
            case 16: {
                String choice = (String) ((String) value);
                choice.getClass();
                int idx = 0;
                boolean allValid = true;
                while (idx < choice.length()) {
                    char ch = choice.charAt(idx);
                    boolean isDigit = Character.isDigit(ch);
                    if (!isDigit) {
                        allValid = false;
                        break;
                    }
                    idx++;
                }
                if (!allValid) {
                    return unit;
                }
                if (choice.length() <= 8) {
                    state.setValue(choice);
                }
                return unit;
            }
            case 17: {
                CalendarMarker choice = (CalendarMarker) ((CalendarMarker) value);
                choice.getClass();
                // The new state is CalendarStyleStore.applyChange applied to the current value and
                // the marker; the current value must be a CalendarShareEditorState or null for the
                // cast to succeed.
                state.setValue(CalendarStyleStore.applyChange(
                        (CalendarShareEditorState) state.getValue(), choice));
                return unit;
            }
            case 18: {
                EditorTool choice = (EditorTool) ((EditorTool) value);
                choice.getClass();
                // Stores the tool's value field, not the tool itself.
                state.setValue(choice.value);

                return unit;
            }
            // Invokes the Function0 held in state; the state itself is not changed.
            case 19: {
                Offset choice = (Offset) ((Offset) value);
                SessionStore anchor = CalendarHelpers.stateSaver;
                ((Function0) state.getValue()).invoke();


                return unit;
            }
            // Kinds 20 and 21 flip the stored Boolean whatever the argument is, so true becomes
            // false even when the argument is true. The argument only has to be non-null, and the
            // state must already hold a non-null Boolean.
            case 20: {
                ((Boolean) ((Boolean) value)).getClass();
                boolean toggled = !((Boolean) state.getValue()).booleanValue();
                state.setValue(Boolean.valueOf(toggled));
                return unit;
            }
            case 21: {
                ((Boolean) ((Boolean) value)).getClass();
                boolean toggled2 = !((Boolean) state.getValue()).booleanValue();
                state.setValue(Boolean.valueOf(toggled2));
                return unit;
            }
            case 22: {
                String choice = (String) ((String) value);
                choice.getClass();
                if (!kotlin.text.o_2.h0(choice)) {
                    int idx2 = 0;
                    boolean allValid2 = true;
                    while (idx2 < choice.length()) {
                        char ch2 = choice.charAt(idx2);
                        boolean isDigit2 = Character.isDigit(ch2);
                        if (!isDigit2) {
                            allValid2 = false;
                            break;
                        }
                        idx2++;
                    }
                    if (!allValid2) {
                        return unit;
                    }
                }

                state.setValue(choice);
                return unit;
            }
            case 23: {
                String choice = (String) ((String) value);
                choice.getClass();
                if (!kotlin.text.o_2.h0(choice)) {
                    // When o_2.h0 is false the check runs on a copy with commas turned into dots,
                    // but the original text is stored: "3,5" is checked as "3.5" and saved as
                    // "3,5". A null result from u_2.L rejects the input.
                    String normalized = choice.replace(',', '.');
                    if (kotlin.text.u_2.L(normalized) == null) {
                        return unit;
                    }
                }

                state.setValue(choice);
                return unit;
            }
            case 24: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 25: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
            case 26: {
                String choice = (String) ((String) value);
                choice.getClass();
                // Length is checked before digits, so "123" is ignored outright; within two
                // characters the o_2.h0 bypass and digit rule of kind 14 apply, storing "7" and
                // dropping "1a".
                if (choice.length() <= 2) {
                    if (!kotlin.text.o_2.h0(choice)) {
                        int idx3 = 0;
                        boolean allValid3 = true;
                        while (idx3 < choice.length()) {
                            char ch3 = choice.charAt(idx3);
                            boolean isDigit3 = Character.isDigit(ch3);
                            if (!isDigit3) {
                                allValid3 = false;
                                break;
                            }
                            idx3++;
                        }
                        if (!allValid3) {
                            return unit;
                        }
                    }
                    state.setValue(choice);

                }
                return unit;
            }
            case 27: {
                String choice = (String) ((String) value);
                choice.getClass();
                // Same as kind 26 with a limit of four characters: "1234" is stored, "12345" is
                // ignored.
                if (choice.length() <= 4) {
                    if (!kotlin.text.o_2.h0(choice)) {
                        int idx4 = 0;
                        boolean allValid4 = true;
                        while (idx4 < choice.length()) {
                            char ch4 = choice.charAt(idx4);
                            boolean isDigit4 = Character.isDigit(ch4);
                            if (!isDigit4) {
                                allValid4 = false;
                                break;
                            }
                            idx4++;
                        }
                        if (!allValid4) {
                            return unit;
                        }
                    }
                    state.setValue(choice);

                }
                return unit;
            }
            case 28: {
                Integer choice = (Integer) ((Integer) value);
                // intValue throws on a null Integer, so only non-null values are stored.
                choice.intValue();
                state.setValue(choice);
                return unit;
            }
            // Any kind below 0 or above 28 lands here and stores a non-null string unchecked.
            default: {
                String choice = (String) ((String) value);
                choice.getClass();
                state.setValue(choice);
                return unit;
            }
        }

    }
}
