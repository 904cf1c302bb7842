/*
 * Copies clipboard text into state when called with true. It reads clipboard.currentText() and, if
 * the result is non-null, stores it in text and sets hasText to TRUE. Both kind branches do
 * exactly the same thing.
 */
package app.firefly.ui;

import app.notification.ClipboardSource;
import app.functions.l_2;
import app.compose.g2_2;
import qg.m0_2;

public final class PasteEnabledHandler implements l_2 {
    public final int kind;
    public final ClipboardSource clipboard;
    public final g2_2 text;
    public final g2_2 hasText;

    public PasteEnabledHandler(ClipboardSource clipboard, g2_2 text, g2_2 hasText, int kind) {
        this.kind = kind;
        this.clipboard = clipboard;
        this.text = text;
        this.hasText = hasText;
    }

    @Override
    public final Object invoke(Object enabledArg) {
        String read;
        int kind = this.kind;
        boolean enabled = ((Boolean) enabledArg).booleanValue();
        m0_2 result = m0_2.a;
        switch (kind) {
            case 0:
                // The clipboard is read only when enabled is true. A false argument or a null read
                // leaves both states untouched. text is written before hasText.
                if (enabled && (read = this.clipboard.currentText()) != null) {
                    this.text.setValue(read);

                    this.hasText.setValue(Boolean.TRUE);
                }
                break;
            default:
                if (enabled && (read = this.clipboard.currentText()) != null) {
                    this.text.setValue(read);

                    this.hasText.setValue(Boolean.TRUE);
                }

                break;
        }
        return result;
    }
}
