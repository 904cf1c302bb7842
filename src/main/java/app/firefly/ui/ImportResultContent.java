/*
 * Three-argument content lambda that builds an ImportResultBody from the four stored ints and the
 * item list, then shows it inside Components.ThemedSurface.
 */
package app.firefly.ui;

import app.calendar.Components;

import java.util.List;

public final class ImportResultContent implements kh.q_2 {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final List items;

    public ImportResultContent(int first, int second, int third, int fourth, List items) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.items = items;
    }

    @Override
    public final Object e(Object arg1, Object arg2, Object arg3) {
        n2.v_2 $composer = (n2.v_2) arg2;
        int $changed = (Integer) arg3;
        // arg1 is ignored. When the check on arg2 and the masked bits of arg3 fails, y() is called
        // and no surface is emitted.
        if ($composer.E($changed & 1, ($changed & 0x11) != 16)) {
            // The body goes through w2.p_2.d with the fixed key 979394437 and the composer, and
            // the result becomes the surface content.
            Components.ThemedSurface(null, w2.p_2.d(979394437, new ImportResultBody(this.first, this.second, this.third, this.fourth, this.items), $composer), $composer, 48, 1);
        } else {
            $composer.y();
        }
        return qg.m0_2.a;
    }
}
