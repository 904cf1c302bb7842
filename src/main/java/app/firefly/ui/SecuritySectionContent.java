/*
 * Draws a security section in one of two layouts chosen by $kind and returns qg.m0_2.a. Both
 * layouts show an explanation text, then a full-width entry that calls onSecurityClick. When
 * biometrics are supported, they add a second entry driven by a StepCounterAction built from the
 * view model and PIN state, plus a hint text; otherwise they show an unavailable message. Kind 1
 * also places a highlight card with PIN and biometric status rows above the entries. All text
 * colors come from the s field of the color-scheme local, and the text styles come from the
 * typography local.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;

public final class SecuritySectionContent implements kh.q_2 {
    public final BookViewModel $viewModel;
    public final n2.q4_2 $biometricEnabled;
    public final n2.q4_2 $pinEnabled;
    public final kh.a_2 $onSecurityClick;
    public final boolean $biometricSupported;
    public final int $kind;

    /**
     * Sets kind 0. The second constructor takes the first two values in swapped order and sets
     * kind 1, so the argument order alone picks the layout.
     */
    public SecuritySectionContent(kh.a_2 onSecurityClick, boolean biometricSupported, BookViewModel bookViewModel, n2.q4_2 pinEnabled, n2.q4_2 biometricEnabled) {
        this.$kind = 0;
        this.$onSecurityClick = onSecurityClick;
        this.$biometricSupported = biometricSupported;
        this.$viewModel = bookViewModel;
        this.$pinEnabled = pinEnabled;
        this.$biometricEnabled = biometricEnabled;
    }

    public SecuritySectionContent(boolean biometricSupported, kh.a_2 onSecurityClick, BookViewModel bookViewModel, n2.q4_2 pinEnabled, n2.q4_2 biometricEnabled) {
        this.$kind = 1;
        this.$biometricSupported = biometricSupported;
        this.$onSecurityClick = onSecurityClick;
        this.$viewModel = bookViewModel;
        this.$pinEnabled = pinEnabled;
        this.$biometricEnabled = biometricEnabled;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // The stored action is compared by identity against empty. When they match, a new action
        // is built and stored.
        n2.j2_2 empty = n2.u_2.a;
        b3.r_2 modifierCompanion = b3.r_2.a;
        switch (this.$kind) {
            case 0: {
                // obj2 is cast to the composer and obj3 to a packed int of flags; a different type
                // throws ClassCastException.
                n2.v_2 composer = (n2.v_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // (intValue & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear: 16
                // or 18 give false, while 0 or 17 give true. When composer.E returns false, the
                // whole body is skipped and only composer.y() runs.
                if (composer.E(intValue & 1, (intValue & 0x11) != 16)) {
                    boolean supported = this.$biometricSupported;
                    kh.a_2 onSecurityClick = this.$onSecurityClick;
                    BookViewModel bookViewModel = this.$viewModel;
                    n2.q4_2 pinState = this.$pinEnabled;
                    n2.q4_2 biometricState = this.$biometricEnabled;
                    String explanation = a.a_2.A(R.string.security_optional_explanation, composer);
                    n2.r4_2 localTypography = u1.gd.a;
                    l4.x0_2 bodyStyle = ((u1.fd_2) composer.x(localTypography)).k;
                    n2.r4_2 localColorScheme = u1.u1_2.a;
                    // Every text call in this class has the same shape. Only the string, the color
                    // and the style change, and the trailing zeros and 131066 stay fixed.
                    u1.mc_2.b(explanation, null, ((u1.t1_2) composer.x(localColorScheme)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                            0, 0, 131066);
                    b3.s_2 fullWidth = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F);
                    w2.c_2 content = w2.p_2.d(-532676757, new ProfileSecurityContent(biometricState, 4), composer);
                    // The main entry always passes false as its third argument and 508 as its
                    // last. The biometric entry below passes a value derived from state and 504.
                    u1.h8_2.g(onSecurityClick, fullWidth, false, null, null, null, null, content, composer, 805306416, 508);
                    if (supported) {
                        // Each side of the supported check is bracketed by composer.N, with its
                        // own integer, and composer.F. Keep that pair intact when moving calls in
                        // or out of a side.
                        composer.N(-1976092766);
                        // The non-short-circuit | evaluates both checks on every call, even when
                        // the first one already reports a change.
                        boolean invalid = composer.m(bookViewModel) | composer.M(pinState);
                        Object action = composer.h();
                        // Reuse the remembered action unless its inputs changed
                        if (invalid || action == empty) {
                            // Kind 0 builds the action with variant 1, while kind 1 builds it with
                            // variant 0.
                            action = new StepCounterAction(bookViewModel, pinState, 1);
                            composer.G(action);
                        }
                        u1.h8_2.g((kh.a_2) action, androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F), ProfileUi.isStateTrue(biometricState), null,
                                null, null, null, w2.p_2.d(-642412816, new ProfileSecurityContent(pinState, 5), composer), composer, 805306416, 504);
                        // The hint depends only on biometricState: true picks
                        // security_biometric_requires_pin and false picks
                        // security_biometric_setup_first. The value is unboxed from a Boolean
                        // cast, so the state must hold a non-null Boolean.
                        String hint = a.a_2.A(((Boolean) biometricState.getValue()).booleanValue()
                                ? R.string.security_biometric_requires_pin
                                : R.string.security_biometric_setup_first, composer);
                        l4.x0_2 smallStyle = ((u1.fd_2) composer.x(localTypography)).l;
                        u1.mc_2.b(hint, null, ((u1.t1_2) composer.x(localColorScheme)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle,
                                composer, 0, 0, 131066);
                        composer.F();
                    } else {
                        // Unsupported devices get only this message, in body style k rather than
                        // the smaller style l used for the hint.
                        composer.N(-1975182854);
                        u1.mc_2.b(a.a_2.A(R.string.security_biometric_unavailable, composer),
                                null, ((u1.t1_2) composer.x(localColorScheme)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((u1.fd_2) composer.x(localTypography)).k, composer, 0, 0, 131066);
                        composer.F();
                    }
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            }
            default: {
                n2.v_2 composer = (n2.v_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if (composer.E(intValue & 1, (intValue & 0x11) != 16)) {
                    String explanation = a.a_2.A(R.string.security_optional_explanation, composer);
                    n2.r4_2 localTypography = u1.gd.a;
                    l4.x0_2 bodyStyle = ((u1.fd_2) composer.x(localTypography)).k;
                    n2.r4_2 localColorScheme = u1.u1_2.a;
                    u1.mc_2.b(explanation, null, ((u1.t1_2) composer.x(localColorScheme)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                            0, 0, 131066);
                    // The status strings are fetched through v9.b_2.g, each with its own integer,
                    // and only the branch that is taken fetches its string.
                    String overviewTitle = a.a_2.A(R.string.profile2_security_overview_title, composer);
                    String overviewDesc = a.a_2.A(R.string.profile2_security_overview_desc, composer);
                    String pinLabel = a.a_2.A(R.string.profile2_security_pin_label, composer);
                    String pinStatus = ProfileUi.isStateTrue(this.$biometricEnabled)
                            ? v9.b_2.g(composer, 935008505, R.string.profile2_status_on, composer)
                            : v9.b_2.g(composer, 935010074, R.string.profile2_status_off, composer);
                    // Each row pairs a label with its status in a qg.y_2. The two rows are passed
                    // to the highlight card in this order, PIN first, then biometric.
                    qg.y_2 pinRow = new qg.y_2(pinLabel, pinStatus);
                    String biometricLabel = a.a_2.A(R.string.profile2_security_biometric_label, composer);
                    String biometricStatus;
                    // Lack of support takes precedence: an unsupported device always shows the
                    // unavailable status, and only a supported one checks isActiveState.
                    if (!this.$biometricSupported) {
                        biometricStatus = v9.b_2.g(composer, 935016418, R.string.profile2_status_unavailable, composer);
                    } else if (ProfileUi.isActiveState(this.$pinEnabled)) {
                        biometricStatus = v9.b_2.g(composer, 935019769, R.string.profile2_status_on, composer);
                    } else {
                        biometricStatus = v9.b_2.g(composer, 935022458, R.string.profile2_status_off, composer);
                    }
                    ProfileUi.showHighlightCard(overviewTitle, overviewDesc,
                            android.support.v4.media.session.h_2.J(new qg.y_2[]{pinRow, new qg.y_2(biometricLabel, biometricStatus)}), null,
                            composer, 0);
                    kh.a_2 onSecurityClick = this.$onSecurityClick;
                    BookViewModel bookViewModel = this.$viewModel;
                    n2.q4_2 pinState = this.$pinEnabled;
                    n2.q4_2 biometricState = this.$biometricEnabled;
                    boolean supported = this.$biometricSupported;
                    // From here on the body repeats the kind-0 layout. It uses content variants 2
                    // and 3 instead of 4 and 5, and different integers for the composer calls.
                    b3.s_2 fullWidth = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F);
                    w2.c_2 content = w2.p_2.d(1521830364, new ProfileSecurityContent(biometricState, 2), composer);
                    u1.h8_2.g(onSecurityClick, fullWidth, false, null, null, null, null, content, composer, 805306416, 508);
                    if (supported) {
                        composer.N(-1078487019);
                        boolean invalid = composer.m(bookViewModel) | composer.M(pinState);
                        Object action = composer.h();
                        // Reuse the remembered action unless its inputs changed
                        if (invalid || action == empty) {
                            action = new StepCounterAction(bookViewModel, pinState, 0);
                            composer.G(action);
                        }
                        // Unlike kind 0, which passes ProfileUi.isStateTrue(biometricState), this
                        // passes the Boolean read straight from biometricState.
                        u1.h8_2.g((kh.a_2) action, androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F),
                                (Boolean) biometricState.getValue(), null, null, null, null,
                                w2.p_2.d(1656933537, new ProfileSecurityContent(pinState, 3), composer), composer, 805306416, 504);
                        String hint = a.a_2.A(((Boolean) biometricState.getValue()).booleanValue()
                                ? R.string.security_biometric_requires_pin
                                : R.string.security_biometric_setup_first, composer);
                        l4.x0_2 smallStyle = ((u1.fd_2) composer.x(localTypography)).l;
                        u1.mc_2.b(hint, null, ((u1.t1_2) composer.x(localColorScheme)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle,
                                composer, 0, 0, 131066);
                        composer.F();
                    } else {
                        composer.N(-1077518703);
                        u1.mc_2.b(a.a_2.A(R.string.security_biometric_unavailable, composer),
                                null, ((u1.t1_2) composer.x(localColorScheme)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((u1.fd_2) composer.x(localTypography)).k, composer, 0, 0, 131066);
                        composer.F();
                    }
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            }
        }
    }
}
