/*
 * Shared sizing and text constants for the context menu, assigned once when the class loads.
 * MaxWidth and ItemTextSize are set at their declarations, and the rest are set in the static
 * block. Text units come from ModifierFactory. ContextMenuDivider reads ItemPadding and
 * DividerThickness from here.
 */
package app.contextmenu;

import ui.Alignment;
import ui.HorizontalAlignment2;

import text.TextOverflow;

import units.ModifierFactory;

public abstract class ContextMenuDimens {
    public static final float DividerSpacing;
    public static final float DividerThickness;
    public static final float EndPadding;
    public static final float IconPadding;
    public static final int IconPaddingLevel;
    public static final float ItemHeight;
    public static final HorizontalAlignment2 ContentAlignment;
    public static final float ItemPadding;
    public static final float ItemSpacing;
    public static final TextOverflow MenuAlignment;
    public static final long MenuLetterSpacing;
    public static final long MenuShapeSize;
    public static final float MinWidth;
    public static final float TextPadding;
    public static final long ItemTextSize = ModifierFactory.toTextUnit(14);
    public static final float MaxWidth = 280;

    static {
        // MinWidth is computed as an int and widened on assignment, giving 112.0f.
        int minWidth = 112;
        MinWidth = minWidth;
        float itemHeight = 48;
        ItemHeight = itemHeight;
        float itemSpacing = 3;
        ItemSpacing = itemSpacing;
        DividerSpacing = 4;
        ContentAlignment = Alignment.HORIZONTAL;
        IconPaddingLevel = 5;
        float textPadding = 12;
        TextPadding = textPadding;
        float iconPadding = 8;
        IconPadding = iconPadding;
        EndPadding = 24;
        float dividerThickness = 1;
        DividerThickness = dividerThickness;
        // ItemPadding reuses the icon padding, so both are 8. Changing iconPadding moves both
        // values.
        ItemPadding = iconPadding;
        MenuAlignment = TextOverflow.DEFAULT;
        MenuShapeSize = ModifierFactory.toTextUnit(20);
        MenuLetterSpacing = ModifierFactory.textUnitOf(0.1f, 4294967296L);
    }
}
