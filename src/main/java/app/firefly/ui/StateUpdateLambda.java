/*
 * Routes single-argument UI callbacks into one MutableStateValue, with the int variant choosing
 * the behaviour on each invoke. Most variants store the argument directly after a getClass call
 * that throws NullPointerException on null, so a null argument never reaches setValue. Variants 4
 * and 28 flip a Boolean state, 10 and 12 report whether the argument is the constant currently
 * held, 14 keeps at most four trailing digits, and 15, 18, 26 and the default store only blank or
 * all-digit text. The type of value the state holds therefore depends on the variant the caller
 * chose.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.GoalMetric;
import com.zalnelor.fireflybookdiary.data.GoalPeriod;
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection;
import app.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;
import app.compose.MutableStateValue;

public final class StateUpdateLambda implements Function1 {
    public final int variant;
    /**
     * The state this callback reads and writes. Its held type must match the variant: a Boolean
     * for 4 and 28, a GoalPeriod for 10 and a GoalMetric for 12, or the casts in those branches
     * fail.
     */
    public final MutableStateValue state;

    public StateUpdateLambda(int variant, MutableStateValue state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        GoalPeriod goalPeriod;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                // getClass is the null check in every direct-store case: it throws before
                // setValue, so on null input the state keeps its old value.
                str.getClass();
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                this.state.setValue(str2);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                str3.getClass();
                this.state.setValue(str3);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) obj;
                str4.getClass();
                this.state.setValue(str4);
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj).getClass();
                // The Boolean argument only passes the cast and null check; its value is ignored
                // and the current state is inverted, so two calls with true restore the starting
                // value. A null state value throws NullPointerException on unboxing.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 5:
                String str5 = (String) obj;
                str5.getClass();
                this.state.setValue(str5);
                return Unit.INSTANCE;
            case 6:
                LibraryImportSelection libraryImportSelection = (LibraryImportSelection) obj;
                libraryImportSelection.getClass();
                this.state.setValue(libraryImportSelection);
                return Unit.INSTANCE;
            case 7:
                LibraryCsvImporter.ImportCandidate importCandidate = (LibraryCsvImporter.ImportCandidate) obj;
                importCandidate.getClass();
                this.state.setValue(importCandidate);
                return Unit.INSTANCE;
            case 8:
                String str6 = (String) obj;
                str6.getClass();
                this.state.setValue(str6);
                return Unit.INSTANCE;
            case 9:
                String str7 = (String) obj;
                str7.getClass();
                this.state.setValue(str7);
                return Unit.INSTANCE;
            case 10:
                GoalPeriod goalPeriod2 = (GoalPeriod) obj;
                goalPeriod2.getClass();
                // Compares by identity, which for enum constants matches value equality.
                return Boolean.valueOf(goalPeriod2 == ((GoalPeriod) this.state.getValue()));
            case 11:
                goalPeriod = (GoalPeriod) obj;
                goalPeriod.getClass();
                this.state.setValue(goalPeriod);
                return Unit.INSTANCE;
            case 12:
                GoalMetric goalMetric = (GoalMetric) obj;
                goalMetric.getClass();
                return Boolean.valueOf(goalMetric == ((GoalMetric) this.state.getValue()));
            case 13:
                GoalMetric goalMetric2 = (GoalMetric) obj;
                goalMetric2.getClass();
                this.state.setValue(goalMetric2);
                return Unit.INSTANCE;
            case 14:
                String str8 = (String) obj;
                str8.getClass();
                // Keep only the digits, then at most the last four of them.
                StringBuilder sb = new StringBuilder();
                // Example: "ab12-345 6" yields the digits "123456" and stores "3456"; "7" stores
                // "7", and input with no digits stores an empty string.
                for (int i = 0; i < str8.length(); i++) {
                    char ch = str8.charAt(i);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                }
                // takeLast keeps the end of the digit string, so typing a fifth digit drops the
                // oldest one rather than rejecting the new one.
                this.state.setValue(StringsKt.takeLast(sb.toString(), 4));
                return Unit.INSTANCE;
            case 15:
                String str9 = (String) obj;
                str9.getClass();
                // Blank input, the empty string and all-whitespace text included, skips the loop
                // and is stored as typed; otherwise the first non-digit returns early and leaves
                // the state unchanged. So "42" and "  " are stored but "4 2" and "-1" are not.
                // Character.isDigit also accepts non-ASCII Unicode digits.
                if (!StringsKt.isBlank(str9)) {
                    for (int i = 0; i < str9.length(); i++) {
                        if (!Character.isDigit(str9.charAt(i))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                this.state.setValue(str9);
                return Unit.INSTANCE;
            case 16:
                String str10 = (String) obj;
                str10.getClass();
                this.state.setValue(str10);
                return Unit.INSTANCE;
            case 17:
                String str11 = (String) obj;
                str11.getClass();
                this.state.setValue(str11);
                return Unit.INSTANCE;
            case 18:
                String str12 = (String) obj;
                str12.getClass();
                // Same blank-or-digits rule as case 15.
                if (!StringsKt.isBlank(str12)) {
                    for (int i = 0; i < str12.length(); i++) {
                        if (!Character.isDigit(str12.charAt(i))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                this.state.setValue(str12);
                return Unit.INSTANCE;
            case 19:
                String str13 = (String) obj;
                str13.getClass();
                this.state.setValue(str13);
                return Unit.INSTANCE;
            case 20:
                String str14 = (String) obj;
                str14.getClass();
                this.state.setValue(str14);
                return Unit.INSTANCE;
            case 21:
                String str15 = (String) obj;
                str15.getClass();
                this.state.setValue(str15);
                return Unit.INSTANCE;
            case 22:
                String str16 = (String) obj;
                str16.getClass();
                this.state.setValue(str16);
                return Unit.INSTANCE;
            case 23:
                String str17 = (String) obj;
                str17.getClass();
                this.state.setValue(str17);
                return Unit.INSTANCE;
            case 24:
                // Stores the enum constant's name string, not the constant, so this state holds a
                // String; a null argument throws NullPointerException from name().
                this.state.setValue(((BookFormat) obj).name());
                return Unit.INSTANCE;
            case 25:
                String str18 = (String) obj;
                str18.getClass();
                this.state.setValue(str18);
                return Unit.INSTANCE;
            case 26:
                String str19 = (String) obj;
                str19.getClass();
                if (!StringsKt.isBlank(str19)) {
                    for (int i = 0; i < str19.length(); i++) {
                        if (!Character.isDigit(str19.charAt(i))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                this.state.setValue(str19);
                return Unit.INSTANCE;
            case 27:
                StatsTab statsTab = (StatsTab) obj;
                statsTab.getClass();
                this.state.setValue(statsTab);
                return Unit.INSTANCE;
            case 28:
                ((Boolean) obj).getClass();
                // Same toggle as case 4: the argument's value is ignored.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            // Handles variant 29 and any value not matched above, with the same blank-or-digits
            // rule.
            default:
                String str20 = (String) obj;
                str20.getClass();
                if (!StringsKt.isBlank(str20)) {
                    for (int i = 0; i < str20.length(); i++) {
                        if (!Character.isDigit(str20.charAt(i))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                this.state.setValue(str20);
                return Unit.INSTANCE;
        }
    }
}
