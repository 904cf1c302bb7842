/*
 * Holds a lookup table, filled once in the static initializer, that turns a Lifecycle.Event into a
 * small switch number: ON_START gives 1, ON_STOP gives 2, and every other event gives 0.
 */
package app.navigation2;

import androidx.lifecycle.Lifecycle;

import model.EntryKind;

public abstract class RenderContinuation {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] lifecycleMapping = new int[Lifecycle.Event.values().length];
        try {
            lifecycleMapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleMapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = lifecycleMapping;
        // Built but not stored in any field
        int[] entryMapping = new int[EntryKind.values().length];
        try {
            // Slots 0 to 7 in EntryKind order receive the numbers 1 to 8, each used once. Any
            // EntryKind constant past the eighth stays at 0.
            entryMapping[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entryMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entryMapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            entryMapping[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            entryMapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            entryMapping[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            entryMapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            entryMapping[0] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
