/*
 * Collects context menu entries in a state list and renders them in insertion order inside a
 * restartable composition group. addItem$default wraps a label provider, an optional trailing icon
 * and a click callback in a ContextMenuItem, then in a ComposableLambda, and appends it. content
 * later invokes each stored entry with the menu colors and the composer, and registers a restart
 * block so the runtime can call content again with the same arguments.
 */
package app.contextmenu;

import app.calendar.ScreenContentLambda;

import app.compose.ComposerImpl;
import app.compose.Composer;
import app.compose.ScopeUpdateRecord;

import app.functions.Function0;
import app.functions.Function2;
import app.functions.Function3;

import lambdas.ComposableLambda;

import state.StateList;

public final class ContextMenuBuilder {
    public final StateList items = new StateList();

    public static void addItem$default(ContextMenuBuilder contextMenuBuilder, Function2 label, ComposableLambda composableLambda, Function0 onClick, int mask) {
        // Bit 8 of the mask means the caller omitted the trailing icon, so it becomes null: mask 8
        // drops the given icon, while mask 0 keeps it.
        ComposableLambda trailingIcon = (mask & 8) != 0 ? null : composableLambda;
        StateList items = contextMenuBuilder.items;
        ContextMenuItem contextMenuItem = new ContextMenuItem(label, trailingIcon, onClick);
        items.add(new ComposableLambda(contextMenuItem, true, 424163756));
    }

    public final void content(final ContextMenuColors contextMenuColors, Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = composer.startRestartGroup(1320309496);
        // Bits 4 or 2 record whether the colors changed, and bits 32 or 16 whether this builder
        // changed; both are OR-ed with the caller's flags.
        int flags = (composerImpl.changed(contextMenuColors) ? 4 : 2) | changedFlags | (composerImpl.changed(this) ? 32 : 16);
        // flags & 19 equals 18 only when bits 2 and 16 are set and bit 1 is clear, meaning both
        // arguments are reported unchanged.
        if (composerImpl.shouldExecute(flags & 1, (flags & 19) != 18)) {
            StateList items = this.items;
            int size = items.size();
            // Each entry receives only the colors' change bits (flags & 14), not the builder's.
            for (int index = 0; index < size; index++) {
                ((Function3) items.get(index)).invoke(contextMenuColors, composerImpl, flags & 14);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope was recorded; otherwise the update
        // block re-invokes content with the original changedFlags.
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenContentLambda(this, contextMenuColors, changedFlags, 7);
        }
    }
}
