/*
 * Draws a search field in two layers, chosen by mode. Mode 0 renders the text field itself, bound
 * to queryState, with NotesListContent built from query and suggestions as trailing content. Any
 * other mode draws a full-width surface with its own shape, fill and border, whose content is a
 * new mode-0 instance that shares the same state, query and suggestions.
 */
package app.firefly.ui;

import app.calendar.FireflyBackgroundKt;
import java.util.List;

public final class SearchFieldContent implements kh.q_2 {
    public final int mode;
    public final n2.g2_2 queryState;
    public final String query;
    public final List suggestions;

    public SearchFieldContent(n2.g2_2 queryState, String query, List suggestions, int mode) {
        this.mode = mode;
        this.queryState = queryState;
        this.query = query;
        this.suggestions = suggestions;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        b3.s_2 modifier$default;
        switch (this.mode) {
            case 0:
                {
                    androidx.compose.foundation.layout.e0_2 boxScope = (androidx.compose.foundation.layout.e0_2) scopeArg;
                    n2.v_2 composer = (n2.v_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // getClass() throws NullPointerException on a null scope, so this line acts as
                    // a null check; the scope is not used afterwards.
                    boxScope.getClass();
                    // With the mask 17, changedArg 16 gives E(0, false), 17 gives E(1, true), and
                    // 18 gives E(0, false) because 18 & 17 is 16. A false result skips everything
                    // except composer.y().
                    if (!composer.E(intValue & 1, (intValue & 17) != 16)) {
                        composer.y();
                        return qg.m0_2.a;
                    }
                    n2.g2_2 mutableStateValue = this.queryState;
                    // queryState must hold a String; any other type fails the cast here.
                    String str = (String) mutableStateValue.getValue();
                    modifier$default = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F), 14);
                    u1.xb_2 textColors = FireflyBackgroundKt.textFieldColors(composer);
                    Object objRememberedValue = composer.h();
                    // Create the input handler once and keep it across recompositions
                    if (objRememberedValue == n2.u_2.a) {
                        objRememberedValue = new FieldInputValidator(18, mutableStateValue);
                        composer.G(objRememberedValue);
                    }
                    u1.s7_2.a(str, (kh.l_2) objRememberedValue, modifier$default, false, false, null, ComposableSingletons3.searchLabel, null, ComposableSingletons3.searchIcon, null, w2.p_2.d(578898168, new NotesListContent(this.query, this.suggestions), composer), false, null, null, null, true, 0, 0, null, textColors, composer, 102236592, 12583296, 4058808);
                    return qg.m0_2.a;
                }
            default:
                {
                    u0.c_2 columnScope = (u0.c_2) scopeArg;
                    n2.v_2 composer2 = (n2.v_2) composerArg;
                    int intValue2 = ((Number) changedArg).intValue();
                    columnScope.getClass();
                    if (!composer2.E(intValue2 & 1, (intValue2 & 17) != 16)) {
                        composer2.y();
                        return qg.m0_2.a;
                    }
                    modifier$default = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0F);
                    b1.d_2 shapeB = b1.e_2.b(26);
                    n2.r4_2 localColorScheme = u1.u1_2.a;
                    // The fill and the border both take their colors from the value composer.x
                    // returns for u1.u1_2.a, reading its r and a fields respectively.
                    u1.h8_2.c(modifier$default, shapeB, u1.h8_2.y(i3.q_2.c(0.34F, ((u1.t1_2) composer2.x(localColorScheme)).r), 0L, composer2, 0, 14), null, z.d_2.a(1, i3.q_2.c(0.14F, ((u1.t1_2) composer2.x(localColorScheme)).a)), w2.p_2.d(-1162657729, new SearchFieldContent(this.queryState, this.query, this.suggestions, 0), composer2), composer2, 196614, 8);
                    return qg.m0_2.a;
                }
        }
    }
}
