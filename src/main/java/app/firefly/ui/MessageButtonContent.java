/*
 * Builds the text of a message button for one of five call sites chosen by kind. When the
 * composer's E check on the changed flags passes, the message's own button label is used if it is
 * non-null and kotlin.text.o_2.h0 returns false for it. Otherwise a string resource picked by kind
 * is loaded, and the chosen text then goes to u1.mc_2.b. When the check fails only y is called.
 * Kinds 0 and 4 fall back to firefly_messages_read_more, kinds 1 and 3 to firefly_messages_open,
 * and kind 2 to dashboard_from_firefly_open.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

public final class MessageButtonContent implements kh.q_2 {
    /**
     * Selects the case in e; any value other than 0 to 3 takes the default branch, which behaves
     * like kind 0 but with its own composer keys.
     */
    public final int kind;
    /**
     * The button label is read from this message on every run of e, not at construction.
     */
    public final FireflyMessageDto message;

    public MessageButtonContent(FireflyMessageDto fireflyMessageDto, int i) {
        this.kind = i;
        this.message = fireflyMessageDto;
    }

    /**
     * Takes a layout scope, a composer and a packed int of changed flags, and always returns
     * qg.m0_2.a; wrong argument types throw ClassCastException at the casts, and a null third
     * argument throws NullPointerException on unboxing.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        qg.m0_2 unit = qg.m0_2.a;
        boolean z = false;
        // z and string are declared once for all cases, but only one case runs per call, so each
        // run starts from false and null.
        String string = null;
        FireflyMessageDto fireflyMessageDto = this.message;
        switch (kind) {
            case 0:
                androidx.compose.foundation.layout.p2_2 flowLayoutScope = (androidx.compose.foundation.layout.p2_2) obj;
                n2.v_2 composer = (n2.v_2) obj2;
                int i = ((Integer) obj3).intValue();
                // getClass() throws NullPointerException when the scope is null, so a null
                // receiver fails here before anything is composed.
                flowLayoutScope.getClass();
                // E gets the lowest flag bit and whether bits 0 and 4 together differ from 16;
                // everything that builds the label runs only when it returns true.
                if (composer.E(i & 1, (i & 17) != 16)) {
                    String buttonLabel = fireflyMessageDto.getButtonLabel();
                    // A null label short-circuits before h0 is called; for example, a label
                    // "Reply" for which h0 returns false sets z, so string becomes "Reply" and no
                    // resource is read.
                    if (buttonLabel != null && !kotlin.text.o_2.h0(buttonLabel)) {
                        z = true;
                    }
                    if (z) {
                        string = buttonLabel;
                    }
                    // Each branch passes the composer a different key: g gets one key when the
                    // resource is loaded, and N gets another, followed by F, when the message's
                    // label is used.
                    if (string == null) {
                        string = v9.b_2.g(composer, -1351761027, R.string.firefly_messages_read_more, composer);
                    } else {
                        composer.N(-1351763476);
                        composer.F();
                    }
                    // Every case uses the same argument list here; only the text differs.
                    u1.mc_2.b(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Reached when E returns false; no label is read and nothing is passed to
                    // u1.mc_2.b.
                    composer.y();
                }
                return unit;
            // Same steps as kind 0, but falling back to R.string.firefly_messages_open.
            case 1:
                androidx.compose.foundation.layout.p2_2 flowLayoutScope2 = (androidx.compose.foundation.layout.p2_2) obj;
                n2.v_2 composer2 = (n2.v_2) obj2;
                int i2 = ((Integer) obj3).intValue();
                flowLayoutScope2.getClass();
                if (composer2.E(i2 & 1, (i2 & 17) != 16)) {
                    String buttonLabel2 = fireflyMessageDto.getButtonLabel();
                    if (buttonLabel2 != null && !kotlin.text.o_2.h0(buttonLabel2)) {
                        z = true;
                    }
                    if (z) {
                        string = buttonLabel2;
                    }
                    if (string == null) {
                        string = v9.b_2.g(composer2, 383724637, R.string.firefly_messages_open, composer2);
                    } else {
                        composer2.N(383721940);
                        composer2.F();
                    }
                    u1.mc_2.b(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.y();
                }
                return unit;
            // Falls back to R.string.dashboard_from_firefly_open; for example, a message with a
            // null label under kind 2 gets that resource's text.
            case 2:
                androidx.compose.foundation.layout.p2_2 flowLayoutScope3 = (androidx.compose.foundation.layout.p2_2) obj;
                n2.v_2 composer3 = (n2.v_2) obj2;
                int i3 = ((Integer) obj3).intValue();
                flowLayoutScope3.getClass();
                if (composer3.E(i3 & 1, (i3 & 17) != 16)) {
                    String buttonLabel3 = fireflyMessageDto.getButtonLabel();
                    if (buttonLabel3 != null && !kotlin.text.o_2.h0(buttonLabel3)) {
                        z = true;
                    }
                    if (z) {
                        string = buttonLabel3;
                    }
                    if (string == null) {
                        string = v9.b_2.g(composer3, 795098486, R.string.dashboard_from_firefly_open, composer3);
                    } else {
                        composer3.N(795096037);
                        composer3.F();
                    }
                    u1.mc_2.b(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.y();
                }
                return unit;
            // Same fallback resource as kind 1, with its own composer keys.
            case 3:
                androidx.compose.foundation.layout.p2_2 flowLayoutScope4 = (androidx.compose.foundation.layout.p2_2) obj;
                n2.v_2 composer4 = (n2.v_2) obj2;
                int i4 = ((Integer) obj3).intValue();
                flowLayoutScope4.getClass();
                if (composer4.E(i4 & 1, (i4 & 17) != 16)) {
                    String buttonLabel4 = fireflyMessageDto.getButtonLabel();
                    if (buttonLabel4 != null && !kotlin.text.o_2.h0(buttonLabel4)) {
                        z = true;
                    }
                    if (z) {
                        string = buttonLabel4;
                    }
                    if (string == null) {
                        string = v9.b_2.g(composer4, 246460062, R.string.firefly_messages_open, composer4);
                    } else {
                        composer4.N(246457365);
                        composer4.F();
                    }
                    u1.mc_2.b(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.y();
                }
                return unit;
            // Any kind other than 0 to 3 lands here; it falls back to
            // R.string.firefly_messages_read_more like kind 0, with its own keys.
            default:
                androidx.compose.foundation.layout.p2_2 flowLayoutScope5 = (androidx.compose.foundation.layout.p2_2) obj;
                n2.v_2 composer5 = (n2.v_2) obj2;
                int i5 = ((Integer) obj3).intValue();
                flowLayoutScope5.getClass();
                if (composer5.E(i5 & 1, (i5 & 17) != 16)) {
                    String buttonLabel5 = fireflyMessageDto.getButtonLabel();
                    if (buttonLabel5 != null && !kotlin.text.o_2.h0(buttonLabel5)) {
                        z = true;
                    }
                    if (z) {
                        string = buttonLabel5;
                    }
                    if (string == null) {
                        string = v9.b_2.g(composer5, -1063339195, R.string.firefly_messages_read_more, composer5);
                    } else {
                        composer5.N(-1063341644);
                        composer5.F();
                    }
                    u1.mc_2.b(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.y();
                }
                return unit;
        }
    }
}
