/*
 * Immutable holder of the five packed color values a context menu draws with. equals compares the
 * fields through Color2.areEqual in a fixed order and stops at the first mismatch. hashCode folds
 * all five with multiplier 31 through Helpers.combineLongHash. toString writes each color followed
 * by the label of the next field, producing ContextMenuColors(backgroundColor=…, …).
 */
package app.contextmenu;

import graphics.Color2;

import animation.Helpers;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * Arguments arrive as background, text, icon, disabled text, disabled icon, which differs from
     * the field declaration order, so positional callers must follow this order.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ContextMenuColors)) {
            ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
            if (!Color2.areEqual(this.backgroundColor, contextMenuColors.backgroundColor)) {
                return false;
            }
            if (!Color2.areEqual(this.textColor, contextMenuColors.textColor)) {
                return false;
            }
            if (!Color2.areEqual(this.iconColor, contextMenuColors.iconColor)) {
                return false;
            }
            if (!Color2.areEqual(this.disabledTextColor, contextMenuColors.disabledTextColor)) {
                return false;
            }
            if (!Color2.areEqual(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stability = Color2.STABILITY;
        // Starts from the background hash times 31, mixes in text, icon and disabled-text colors
        // at factor 31, then adds the disabled-icon hash last, so every field affects the result.
        return Long.hashCode(this.disabledIconColor) + Helpers.combineLongHash(Helpers.combineLongHash(Helpers.combineLongHash(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendDuration call writes one color followed by the label of the field after it.
        // The constructor's opening text already ends with the first label.
        Helpers.appendDuration(this.backgroundColor, ", textColor=", sb);
        Helpers.appendDuration(this.textColor, ", iconColor=", sb);
        Helpers.appendDuration(this.iconColor, ", disabledTextColor=", sb);
        Helpers.appendDuration(this.disabledTextColor, ", disabledIconColor=", sb);
        // The last color has no following label, so it is written directly before the closing
        // parenthesis.
        sb.append((Object) Color2.describe(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
