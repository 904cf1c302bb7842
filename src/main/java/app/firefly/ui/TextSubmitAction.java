/*
 * Turns two state holders into one callback call, with kind choosing the shape of that call. Kinds
 * 0 and 1 behave alike, and so do 2 and every other value.
 */
package app.firefly.ui;

import app.theme.ThemeStyle;
import kotlin.text.StringsKt;

public final class TextSubmitAction implements kh.a_2 {
    public final int kind;
    public final kh.p_2 callback;
    public final n2.g2_2 firstState;
    public final n2.g2_2 secondState;

    public TextSubmitAction(int kind, kh.p_2 callback, n2.g2_2 firstState, n2.g2_2 secondState) {
        this.kind = kind;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        n2.g2_2 mutableStateValue = this.secondState;
        n2.g2_2 mutableStateValue2 = this.firstState;
        switch (i) {
            case 0:
                String str = (String) mutableStateValue2.getValue();
                // Only submit when the first field has non-blank text
                if (!StringsKt.isBlank(str)) {
                    // Values are passed second state first: firstState " abc " and secondState "
                    // xyz " give callback("xyz", "abc"). An all-space first field counts as blank
                    // and skips the call, while a blank second field still passes "".
                    this.callback.invoke(StringsKt.trim((String) mutableStateValue.getValue()).toString(), StringsKt.trim((String) mutableStateValue2.getValue()).toString());
                }
                return qg.m0_2.a;
            case 1:
                String str2 = (String) mutableStateValue2.getValue();
                if (!StringsKt.isBlank(str2)) {
                    this.callback.invoke(StringsKt.trim((String) mutableStateValue.getValue()).toString(), StringsKt.trim((String) mutableStateValue2.getValue()).toString());
                }
                return qg.m0_2.a;
            case 2:
                // There is no blank check here: the states must hold a ThemeStyle and a Boolean,
                // passed in that order, or the casts throw ClassCastException.
                this.callback.invoke((ThemeStyle) mutableStateValue2.getValue(), (Boolean) mutableStateValue.getValue());
                return qg.m0_2.a;
            default:
                this.callback.invoke((ThemeStyle) mutableStateValue2.getValue(), (Boolean) mutableStateValue.getValue());
                return qg.m0_2.a;
        }
    }
}
