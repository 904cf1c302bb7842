/*
 * Composable slot for three read-only dropdown fields that share one layout. Each shows a text
 * field with the label, a fixed value-change lambda and a trailing icon driven by the checked
 * holder, followed by scope.a with DropdownOptionsContent for the options. Kinds 0 and 1 replace
 * the label with bdx_label_not_specified when kotlin.text.o_2.h0 returns true; otherwise they
 * localize it as a book format or cover type. The default kind shows the label as given. Each kind
 * uses its own CalendarMapper, StateResetAction and DropdownOptionsContent number.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentSwitch;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMapper;

/** Read-only dropdown field; {@code $kind} selects which variant is shown. */
public final class LabeledFieldSlot implements kh.q_2 {
    public final int $kind;
    public final String $label;
    public final n2.g2_2 $checked;
    public final kh.l_2 $onChipSelect;

    public LabeledFieldSlot(String label, n2.g2_2 checked, kh.l_2 onChipSelect,
                            int kind) {
        $kind = kind;
        $label = label;
        $checked = checked;
        $onChipSelect = onChipSelect;
    }

    @Override
    public final Object e(Object a, Object b, Object c) {
        int kind = $kind;
        String label = $label;
        qg.m0_2 unit = qg.m0_2.a;
        n2.j2_2 empty = n2.u_2.a;
        b3.r_2 modifierCompanion = b3.r_2.a;
        kh.l_2 onChipSelect = $onChipSelect;
        n2.g2_2 checked = $checked;
        // This bit is written when the scope check is false; 4 is written when it is true.
        int sameFlag = 2;
        // Passed to composer.E as the second argument unless the masked flags equal 18.
        boolean enabled = true;
        switch (kind) {
            case 0: {
                androidx.compose.material3.a_2 scope = (androidx.compose.material3.a_2) a;
                n2.v_2 composer = (n2.v_2) b;
                int dirty = (Integer) c;
                if ((dirty & 6) == 0) {
                    // Bit 8 chooses composer.M or composer.m for the scope check. For example,
                    // dirty 0 uses M and becomes 4 or 2; dirty 8 uses m.
                    dirty |= ((dirty & 8) == 0 ? composer.M(scope) : composer.m(scope)) ? 4 : sameFlag;
                }
                if (composer.E(dirty & 1, (dirty & 0x13) == 18 ? false : enabled)) {
                    String rowLabel;
                    if (kotlin.text.o_2.h0(label)) {
                        rowLabel = v9.b_2.g(composer, 1435747464, R.string.bdx_label_not_specified, composer);
                    } else {
                        // composer.N(1435749180) and composer.F() bracket the formatting call. The
                        // string-resource branch instead passes its own key to v9.b_2.g.
                        composer.N(1435749180);
                        rowLabel = BookDetailComposables.formatBookFormatLabel(label, composer);
                        composer.F();
                    }
                    // Full width (1.0F) is applied to the modifier that scope.b returns for the
                    // plain b3.r_2.a modifier.
                    b3.s_2 modifier = androidx.compose.foundation.layout.s2_2.e(scope.b(modifierCompanion), 1.0F);
                    b1.d_2 shape = b1.e_2.b(16);
                    u1.xb_2 colors = BookDetailComposables.themedCardColors(composer);
                    Object onValueChange = composer.h();
                    // CalendarMapper(13) captures nothing, so it is built only on the first pass,
                    // when composer.h() returns the sentinel, and reused after that.
                    if (onValueChange == empty) {
                        onValueChange = new CalendarMapper(13);
                        composer.G(onValueChange);
                    }
                    // u1.s7_2.a receives the shown text, the cached mapper, the scope modifier,
                    // false then true, composable155 as label content, and a trailing slot built
                    // from CalendarContentSwitch(16, checked).
                    u1.s7_2.a(rowLabel, (kh.l_2) onValueChange, modifier, false, true, null,
                            ComposableRefs.composable155, null, null,
                            w2.p_2.d(-135274705, new CalendarContentSwitch(16, checked), composer),
                            null, false, null, null, null, false, 0, 0, shape, colors, composer, 806903856, 0, 2096552);
                    // Unboxing the holder's value throws NullPointerException if it holds null.
                    boolean booleanValue = (Boolean) checked.getValue();
                    Object onDismiss = composer.h();
                    if (onDismiss == empty) {
                        // Built once per slot like the mapper above, with checked captured on that
                        // first pass.
                        onDismiss = new StateResetAction(13, checked);
                        composer.G(onDismiss);
                    }
                    // The last argument is 6 | ((dirty << 3) & 0x70). For example, dirty 4 gives
                    // 32 & 0x70 = 32, so 38; dirty 2 gives 6 | 16 = 22.
                    scope.a(booleanValue, (kh.a_2) onDismiss, null, null, false, null, 0L, 0.0F, 0.0F,
                            w2.p_2.d(-722207754, new DropdownOptionsContent(onChipSelect, checked, 0), composer),
                            composer, 48, 6 | dirty << 3 & 0x70);
                } else {
                    // When composer.E returns false the field is skipped and only composer.y()
                    // runs.
                    composer.y();
                }
                return unit;
            }
            case 1: {
                androidx.compose.material3.a_2 scope = (androidx.compose.material3.a_2) a;
                n2.v_2 composer = (n2.v_2) b;
                int changed = (Integer) c;
                // Same scope check as kind 0, written as one expression into a new variable.
                int dirty = (changed & 6) == 0
                        ? changed | (((changed & 8) == 0 ? composer.M(scope) : composer.m(scope)) ? 4 : sameFlag)
                        : changed;
                if (composer.E(dirty & 1, (dirty & 0x13) != 18)) {
                    String coverTypeLabel;
                    // Same empty-label rule as kind 0, but the text goes through
                    // localizeCoverType.
                    if (kotlin.text.o_2.h0(label)) {
                        coverTypeLabel = v9.b_2.g(composer, -25935329, R.string.bdx_label_not_specified, composer);
                    } else {
                        composer.N(-25933611);
                        coverTypeLabel = BookDetailComposables.localizeCoverType(label, composer);
                        composer.F();
                    }
                    b3.s_2 modifier = androidx.compose.foundation.layout.s2_2.e(scope.b(modifierCompanion), 1.0F);
                    b1.d_2 shape = b1.e_2.b(16);
                    u1.xb_2 colors = BookDetailComposables.themedCardColors(composer);
                    Object onValueChange = composer.h();
                    if (onValueChange == empty) {
                        // Kind 1 uses mapper 14, reset action 14 and DropdownOptionsContent kind
                        // 1, each with its own slot keys.
                        onValueChange = new CalendarMapper(14);
                        composer.G(onValueChange);
                    }
                    u1.s7_2.a(coverTypeLabel, (kh.l_2) onValueChange, modifier, false, true, null,
                            ComposableRefs.composable157, null, null,
                            w2.p_2.d(-1106416474, new CalendarContentSwitch(17, checked), composer),
                            null, false, null, null, null, false, 0, 0, shape, colors, composer, 806903856, 0, 2096552);
                    boolean booleanValue = (Boolean) checked.getValue();
                    Object onDismiss = composer.h();
                    if (onDismiss == empty) {
                        onDismiss = new StateResetAction(14, checked);
                        composer.G(onDismiss);
                    }
                    scope.a(booleanValue, (kh.a_2) onDismiss, null, null, false, null, 0L, 0.0F, 0.0F,
                            w2.p_2.d(1786606509, new DropdownOptionsContent(onChipSelect, checked, 1), composer),
                            composer, 48, 6 | dirty << 3 & 0x70);
                } else {
                    composer.y();
                }
                return unit;
            }
            // Any kind other than 0 or 1 lands here.
            default: {
                androidx.compose.material3.a_2 scope = (androidx.compose.material3.a_2) a;
                n2.v_2 composer = (n2.v_2) b;
                int dirty = (Integer) c;
                if ((dirty & 6) == 0) {
                    dirty |= ((dirty & 8) == 0 ? composer.M(scope) : composer.m(scope)) ? 4 : 2;
                }
                if (composer.E(dirty & 1, (dirty & 0x13) == 18 ? false : enabled)) {
                    b3.s_2 modifier = androidx.compose.foundation.layout.s2_2.e(scope.b(modifierCompanion), 1.0F);
                    b1.d_2 shape = b1.e_2.b(16);
                    u1.xb_2 colors = BookDetailComposables.themedCardColors(composer);
                    Object onValueChange = composer.h();
                    if (onValueChange == empty) {
                        onValueChange = new CalendarMapper(15);
                        composer.G(onValueChange);
                    }
                    kh.l_2 valueChange = (kh.l_2) onValueChange;
                    w2.c_2 labelContent = ComposableRefs.composable164;
                    w2.c_2 trailingIcon = w2.p_2.d(274467175, new CalendarContentSwitch(18, checked), composer);
                    // The raw $label is shown, with no empty check and no localization.
                    u1.s7_2.a($label, valueChange, modifier, false, true, null, labelContent, null, null,
                            trailingIcon, null, false, null, null, null,
                            false, 0, 0, shape, colors, composer, 806903856, 0, 2096552);
                    boolean booleanValue = (Boolean) checked.getValue();
                    Object onDismiss = composer.h();
                    if (onDismiss == empty) {
                        onDismiss = new StateResetAction(15, checked);
                        composer.G(onDismiss);
                    }
                    // The options content for kind 2 shares the onChipSelect callback and the
                    // checked holder, as the other kinds do.
                    scope.a(booleanValue, (kh.a_2) onDismiss, null, null, false, null, 0L, 0.0F, 0.0F,
                            w2.p_2.d(-1127477138, new DropdownOptionsContent(onChipSelect, checked, 2), composer),
                            composer, 48, 6 | dirty << 3 & 0x70);
                } else {
                    composer.y();
                }
                return unit;
            }
        }
    }
}
