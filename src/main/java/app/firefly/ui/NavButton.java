/*
 * Draws the text of a navigation button in a row. The label is the close string when showClose is
 * set and the skip string otherwise, both resolved through FireflyBackgroundKt.localizedString
 * with the label field as an extra argument. The text uses the captured colour and
 * TextOverflow.LABEL.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import app.compose.Composer;
import core.Unit;
import app.functions.Function3;
import app.material.TextComposables;
import app.calendar.FireflyBackgroundKt;
import text.TextOverflow;

public final class NavButton implements Function3 {
    public final boolean showClose;
    public final String label;
    public final long textColor;

    public NavButton(boolean showClose, String label, long textColor) {
        this.showClose = showClose;
        this.label = label;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        String label_1;
        androidx.compose.foundation.layout.p2_2 row = (androidx.compose.foundation.layout.p2_2) scope;
        Composer composer2 = (Composer) composer;
        int flags = (Integer) changed;
        row.getClass();
        // The body runs only when shouldExecute agrees; otherwise skipToGroupEnd keeps the earlier
        // output.
        if (composer2.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            // Each branch opens a group with its own key, and both close at the shared
            // endReplaceableGroup, so toggling showClose replaces the text group rather than
            // reusing the other branch's slots.
            if (this.showClose) {
                composer2.startReplaceableGroup(-1360506246);
                label_1 = FireflyBackgroundKt.localizedString(R.string.action_close, label, new Object[0], composer2, 0);
            } else {
                composer2.startReplaceableGroup(-1360504195);
                label_1 = FireflyBackgroundKt.localizedString(R.string.onboarding_skip, label, new Object[0], composer2, 0);
            }
            composer2.endReplaceableGroup();

            TextOverflow labelStyle = TextOverflow.LABEL;
            TextComposables.Text(/* text */ label_1,
                    null,
                    /* color */ textColor,
                    0L,
                    null,
                    labelStyle,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    /* composer */ composer2,
                    1572864,
                    0,
                    262074);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
