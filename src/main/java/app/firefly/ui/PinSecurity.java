/*
 * Builds the PIN setup screen and validates PIN text. PinScreen reads the view model's pinState
 * and remembers four pieces of state: the entered PIN, the confirmation PIN, an error message and
 * a reset-confirmation flag. It hands them, together with two resolved error strings, to
 * PinFormContent inside the u1.o8_2.a layout, whose top bar is built from onBack. When the flag is
 * true, it also shows a reset dialog. isValidPin accepts only digit strings of length 4 to 6.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;

public abstract class PinSecurity {
    public static final void PinScreen(BookViewModel viewModel, kh.a_2 onBack, n2.v_2 composer, int changed) {
        // A null onBack fails here with NullPointerException, before any composer group is opened.
        onBack.getClass();
        n2.a0_2 restartComposer = composer.s(485326495);
        // Bit 2 or 1 records whether viewModel changed, and bit 32 or 16 records whether onBack
        // changed. Example: with changed 0, a changed viewModel and the same onBack give 4|16 =
        // 20. Then 20 & 19 = 16, which is not 18, so the screen is rebuilt. If both are unchanged,
        // the value is 18 and the screen may be skipped.
        int dirty = (restartComposer.m(viewModel) ? 4 : 2) | changed | (restartComposer.m(onBack) ? 32 : 16);
        if (restartComposer.E(dirty & 1, (dirty & 19) != 18)) {
            n2.g2_2 pinState = n2.b_2.f(viewModel.pinState, restartComposer);
            Object remembered = restartComposer.h();
            n2.j2_2 empty = n2.u_2.a;
            // Each slot is created only on first composition, when it still holds n2.u_2.a. Later
            // passes reuse the same state, so typed digits survive recomposition. The four slot
            // reads must keep this order.
            if (remembered == empty) {
                remembered = n2.b_2.m("");
                restartComposer.G(remembered);
            }
            n2.g2_2 currentPin = (n2.g2_2) remembered;
            Object remembered2 = restartComposer.h();
            if (remembered2 == empty) {
                remembered2 = n2.b_2.m("");
                restartComposer.G(remembered2);
            }
            n2.g2_2 confirmPin = (n2.g2_2) remembered2;
            Object remembered3 = restartComposer.h();
            if (remembered3 == empty) {
                // A null value means no error is currently shown.
                remembered3 = n2.b_2.m(null);
                restartComposer.G(remembered3);
            }
            n2.g2_2 errorMessage = (n2.g2_2) remembered3;
            Object remembered4 = restartComposer.h();
            if (remembered4 == empty) {
                remembered4 = n2.b_2.m(Boolean.FALSE);
                restartComposer.G(remembered4);
            }
            n2.g2_2 showResetConfirmation = (n2.g2_2) remembered4;
            // Both messages are resolved here so that PinFormContent can set errorMessage without
            // needing resource access itself.
            String lengthError = a.a_2.A(R.string.security_pin_length_error, restartComposer);
            String mismatchError = a.a_2.A(R.string.security_pin_mismatch_error, restartComposer);
            androidx.compose.foundation.layout.s0_2 insets = new androidx.compose.foundation.layout.s0_2(0);
            u1.o8_2.a(null, w2.p_2.d(-1326989725, new CallbackContent(9, onBack), restartComposer), null, null, null, 0, 0L, 0L, insets,
                    w2.p_2.d(258852718, new PinFormContent(lengthError, mismatchError, viewModel, onBack, pinState, currentPin, errorMessage, confirmPin, showResetConfirmation), restartComposer), restartComposer, 805306416, 253);
            // N is called with different keys in each branch, so the dialog branch and the empty
            // branch occupy separate groups, and U(false) closes whichever one was opened.
            if ((Boolean) showResetConfirmation.getValue()) {
                restartComposer.N(1506086911);
                Object remembered5 = restartComposer.h();
                if (remembered5 == empty) {
                    // The dismiss action is created once, and it works on the same
                    // showResetConfirmation state as the dialog buttons.
                    remembered5 = new SelectOptionAction(24, showResetConfirmation);
                    restartComposer.G(remembered5);
                }
                u1.h8_2.a((kh.a_2) remembered5, w2.p_2.d(337573234, new c1.e0_2(viewModel, onBack, showResetConfirmation, 16), restartComposer), null,
                        w2.p_2.d(755461936, new StateToggleContent(1, showResetConfirmation), restartComposer), null, ComposableSingletons.resetDialogTitle, ComposableSingletons.resetDialogText, null, 0L, 0L, 0L, 0L, 0.0F,
                        null, restartComposer, 1772598, 0, 16276);
            } else {
                restartComposer.N(1500898627);
            }
            restartComposer.U(false);
        } else {
            restartComposer.y();
        }
        n2.i3_2 endRestartGroup = restartComposer.W();
        if (endRestartGroup != null) {
            // The restart callback rebuilds the call with the original changed value, the view
            // model and onBack.
            endRestartGroup.d = new ActionLauncher(changed, 1, viewModel, onBack);
        }
    }

    /**
     * Example: "1234" and "123456" pass, while "123", "1234567", "12a4" and "" fail.
     * Character.isDigit also accepts non-ASCII Unicode digits.
     */
    public static final boolean isValidPin(String pin) {
        int length = pin.length();
        if (4 <= length && length < 7) {
            for (int i = 0; i < pin.length(); i++) {
                if (!Character.isDigit(pin.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
