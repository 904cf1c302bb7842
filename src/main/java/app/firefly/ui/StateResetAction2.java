/*
 * Small click action that writes fixed values into two state holders, chosen by kind among thirty
 * cases. Most kinds set input and then tags unconditionally. A few change tags only when input
 * holds a given value, and the default case moves one tag parsed from the input text into the tag
 * set and then empties the text. Both holders are untyped, so each caller must pass holders whose
 * contents fit the kind it picks.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

import java.util.Set;

public final class StateResetAction2 implements kh.a_2 {
    public final int kind;
    public final n2.g2_2 input;
    public final n2.g2_2 tags;

    public StateResetAction2(n2.g2_2 input, n2.g2_2 tags, int i) {
        this.kind = i;
        this.input = input;
        this.tags = tags;
    }

    /**
     * Always returns qg.m0_2.a; the conditional kinds return early instead of breaking, with the
     * same result.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 empties the text and sets tags to false; kinds 1 to 5, 14, 15 and 21 to
                // 23 likewise store one fixed value in input and false in tags.
                this.input.setValue("");
                this.tags.setValue(false);
                break;
            case 1:
                this.input.setValue(SortMode.NEWEST);
                this.tags.setValue(false);
                break;
            case 2:
                this.input.setValue(SortMode.OLDEST);
                this.tags.setValue(false);
                break;
            case 3:
                this.input.setValue(SortMode.BOOK);
                this.tags.setValue(false);
                break;
            case 4:
                this.input.setValue(SortOrder.NEWEST);
                this.tags.setValue(false);
                break;
            case 5:
                this.input.setValue(SortOrder.OLDEST);
                this.tags.setValue(false);
                break;
            case 6:
                // Kinds 6 and 7 store false in input through BookDetailComposables helpers and
                // then set tags to true.
                BookDetailComposables.setBooleanState(this.input, false);
                this.tags.setValue(true);
                break;
            case 7:
                BookDetailComposables.setToggleState(this.input, false);
                this.tags.setValue(true);
                break;
            case 8:
                // Kinds 8, 9, 19 and 20 are identical: false into input, null into tags.
                this.input.setValue(false);
                this.tags.setValue(null);
                break;
            case 9:
                this.input.setValue(false);
                this.tags.setValue(null);
                break;
            case 10:
                // Kind 10 changes tags only while input is null; any non-null input leaves both
                // holders untouched.
                if (this.input.getValue() == null) {
                    this.tags.setValue(false);
                }
                return qg.m0_2.a;
            case 11:
                this.input.setValue(false);
                this.tags.setValue(true);
                break;
            case 12:
                // Input must hold a Boolean here: null throws NullPointerException on unboxing and
                // another type throws ClassCastException. Kinds 27 and 28 use the same test but
                // store true and false respectively.
                if (!((Boolean) this.input.getValue()).booleanValue()) {
                    this.tags.setValue(false);
                }
                return qg.m0_2.a;
            case 13:
                this.input.setValue(null);
                // tags receives the raw value of CompletionDatePrecision.UNKNOWN, not the enum
                // constant itself.
                this.tags.setValue(CompletionDatePrecision.UNKNOWN.getRaw());
                break;
            case 14:
                this.input.setValue(SortOrder2.NEWEST);
                this.tags.setValue(false);
                break;
            case 15:
                this.input.setValue(SortOrder2.OLDEST);
                this.tags.setValue(false);
                break;
            case 16:
                if (this.input.getValue() == null) {
                    this.tags.setValue(null);
                }
                return qg.m0_2.a;
            case 17:
                this.input.setValue(false);
                this.tags.setValue(true);
                break;
            case 18:
                // Kind 18 is the only one that stores true in both holders.
                this.input.setValue(true);
                this.tags.setValue(true);
                break;
            case 19:
                this.input.setValue(false);
                this.tags.setValue(null);
                break;
            case 20:
                this.input.setValue(false);
                this.tags.setValue(null);
                break;
            case 21:
                this.input.setValue("male");
                this.tags.setValue(false);
                break;
            case 22:
                this.input.setValue("female");
                this.tags.setValue(false);
                break;
            case 23:
                this.input.setValue("other");
                this.tags.setValue(false);
                break;
            case 24:
                // Kinds 24 to 26 write one holder through ProfileUi.setStateValue and the other
                // through setValue.
                ProfileUi.setStateValue(this.input, false);
                this.tags.setValue(null);
                break;
            case 25:
                this.input.setValue(null);
                ProfileUi.setStateValue(this.tags, true);
                break;
            case 26:
                this.input.setValue(null);
                ProfileUi.setStateValue(this.tags, true);
                break;
            case 27:
                if (!((Boolean) this.input.getValue()).booleanValue()) {
                    this.tags.setValue(true);
                }
                return qg.m0_2.a;
            case 28:
                if (!((Boolean) this.input.getValue()).booleanValue()) {
                    this.tags.setValue(false);
                }
                return qg.m0_2.a;
            default:
                n2.g2_2 input = this.input;
                // The input text goes through BookHelpers.parseTags and kotlin.collections.p_2.o0;
                // when that yields null nothing changes, so the text stays in the field.
                String string = (String) kotlin.collections.p_2.o0(BookHelpers.parseTags((String) input.getValue()));
                if (string != null) {
                    n2.g2_2 source = this.tags;
                    // The set from T0 gets the tag and is stored back with setValue. If the tag is
                    // already present, Set.add leaves the contents unchanged, yet the set is still
                    // stored and the text is still cleared.
                    Set<String> updatedTags = kotlin.collections.p_2.T0((Set) source.getValue());
                    updatedTags.add(string);
                    source.setValue(updatedTags);
                    input.setValue("");
                }
                return qg.m0_2.a;
        }
        return qg.m0_2.a;
    }
}
