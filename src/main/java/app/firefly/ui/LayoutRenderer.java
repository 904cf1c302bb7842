/*
 * Two-argument renderer that forwards its stored layout modifier, two int flags and content
 * callback, together with the composer, to LibraryImportScreens.importProgressText.
 */
package app.firefly.ui;

public final class LayoutRenderer implements kh.p_2 {
    public final androidx.compose.foundation.layout.f2_2 layoutModifier;
    public final int flags;
    public final int flagsTwo;
    public final kh.a_2 content;
    public final int changedFlags;

    public LayoutRenderer(androidx.compose.foundation.layout.f2_2 layoutModifier, int flags, int flagsTwo, kh.a_2 content, int changedFlags) {
        this.layoutModifier = layoutModifier;
        this.flags = flags;
        this.flagsTwo = flagsTwo;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n2.v_2 composer = (n2.v_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming second argument is unboxed but discarded; the value passed on comes from
        // changedFlags with its low bit set. Example: changedFlags 6 becomes 7 before n2.b_2.t.
        int changed = n2.b_2.t(this.changedFlags | 1);
        LibraryImportScreens.importProgressText(this.layoutModifier, this.flags, this.flagsTwo, this.content, composer, changed);
        return qg.m0_2.a;
    }
}
