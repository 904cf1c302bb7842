/*
 * Renders the content for one reading-status option as a three-argument lambda. When the held
 * status equals that option it calls u1.c8_2.a, otherwise it passes the option's drawable to
 * i_2.d, and in both cases it then shows a label from string resources. Kinds 0 and 3 handle
 * planning, 1 and 4 handle reading, and 2 and every other value handle completed. The first
 * argument is never read; the second must be the composer and the third a boxed Integer.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import kotlin.Unit;

public final class ShelfStatusButtons implements kh.q_2 {
    /**
     * Compared by reference against each option's enum constant. A null status never matches, so
     * every option then takes the drawable path.
     */
    public final ReadingStatus2 status;
    /**
     * Only fields b, i and a are read, for the planning, reading and completed options
     * respectively.
     */
    public final u1.t1_2 palette;

    public ShelfStatusButtons(ReadingStatus2 status, u1.t1_2 palette, int kind) {
        this.kind = kind;
        this.status = status;
        this.palette = palette;
    }

    public final int kind;

    @Override
    public final Object e(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: {
                n2.v_2 $composer = (n2.v_2) p1;
                // Unboxing throws NullPointerException if the third argument is null.
                int flags = (Integer) p2;
                // Worked through the gate: flags 17 give arguments 1 and true, flags 16 give 0 and
                // false, and flags 0 give 0 and true. When the call returns false, the else branch
                // calls y() and none of the content calls run.
                if ($composer.E(flags & 1, (flags & 0x11) != 16)) {
                    if (status == ReadingStatus2.PLANNING) {
                        // Each N call is closed by the F call two lines below. All twelve N keys
                        // in this method differ from one another, so keep both the pairing and the
                        // distinct keys when editing.
                        $composer.N(382917158);
                        // The matching path passes palette.b to u1.c8_2.a with a modifier built
                        // from 19. The other path uses 33 and passes the planning drawable
                        // instead.
                        u1.c8_2.a(androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 19), palette.b, 2, 0L, 0, 0.0F, $composer, 390, 56);
                        $composer.F();
                    } else {
                        $composer.N(383207628);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_shelf_planning, 0, $composer), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 33), null, null, 0.0F, $composer, 432, 120);
                        $composer.F();
                    }
                    // The label comes after either branch, so it appears whether or not the status
                    // matches. Planning passes o4.n.V here, where the reading and completed
                    // options pass o4.n.q.
                    u1.mc_2.b(CommonHelpers.stringResource(b3.r_2.a, 8, $composer, R.string.bds_add_as_planning, $composer), null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262078);
                } else {
                    // Taken when the gate call returns false; the status is not checked at all in
                    // that case.
                    $composer.y();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                n2.v_2 $composer2 = (n2.v_2) p1;
                int flags2 = (Integer) p2;
                if ($composer2.E(flags2 & 1, (flags2 & 0x11) != 16)) {
                    // Same structure as kind 0, using READING, palette.i, and the reading drawable
                    // and string.
                    if (status == ReadingStatus2.READING) {
                        $composer2.N(635141881);
                        u1.c8_2.a(androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 19), palette.i, 2, 0L, 0, 0.0F, $composer2, 390, 56);
                        $composer2.F();
                    } else {
                        $composer2.N(635442891);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_shelf_reading, 0, $composer2), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 33), null, null, 0.0F, $composer2, 432, 120);
                        $composer2.F();
                    }
                    u1.mc_2.b(CommonHelpers.stringResource(b3.r_2.a, 8, $composer2, R.string.bds_add_as_reading, $composer2), null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 1572864, 0, 262078);
                } else {
                    $composer2.y();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                n2.v_2 $composer3 = (n2.v_2) p1;
                int flags3 = (Integer) p2;
                if ($composer3.E(flags3 & 1, (flags3 & 0x11) != 16)) {
                    // Same structure again, using COMPLETED, palette.a, and the completed drawable
                    // and string.
                    if (status == ReadingStatus2.COMPLETED) {
                        $composer3.N(2008243974);
                        u1.c8_2.a(androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 19), palette.a, 2, 0L, 0, 0.0F, $composer3, 390, 56);
                        $composer3.F();
                    } else {
                        $composer3.N(2008532553);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_shelf_completed, 0, $composer3), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 33), null, null, 0.0F, $composer3, 432, 120);
                        $composer3.F();
                    }
                    u1.mc_2.b(CommonHelpers.stringResource(b3.r_2.a, 8, $composer3, R.string.bds_add_as_completed, $composer3), null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, $composer3, 1572864, 0, 262078);
                } else {
                    $composer3.y();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                n2.v_2 $composer4 = (n2.v_2) p1;
                int flags4 = (Integer) p2;
                if ($composer4.E(flags4 & 1, (flags4 & 0x11) != 16)) {
                    // Kind 3 repeats kind 0 exactly, except for its two N keys.
                    if (status == ReadingStatus2.PLANNING) {
                        $composer4.N(332510597);
                        u1.c8_2.a(androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 19), palette.b, 2, 0L, 0, 0.0F, $composer4, 390, 56);
                        $composer4.F();
                    } else {
                        $composer4.N(332801067);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_shelf_planning, 0, $composer4), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 33), null, null, 0.0F, $composer4, 432, 120);
                        $composer4.F();
                    }
                    u1.mc_2.b(CommonHelpers.stringResource(b3.r_2.a, 8, $composer4, R.string.bds_add_as_planning, $composer4), null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, null, $composer4, 1572864, 0, 262078);
                } else {
                    $composer4.y();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                n2.v_2 $composer5 = (n2.v_2) p1;
                int flags5 = (Integer) p2;
                if ($composer5.E(flags5 & 1, (flags5 & 0x11) != 16)) {
                    // Kind 4 repeats kind 1, except for its N keys.
                    if (status == ReadingStatus2.READING) {
                        $composer5.N(-254840484);
                        u1.c8_2.a(androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 19), palette.i, 2, 0L, 0, 0.0F, $composer5, 390, 56);
                        $composer5.F();
                    } else {
                        $composer5.N(-254539474);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_shelf_reading, 0, $composer5), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 33), null, null, 0.0F, $composer5, 432, 120);
                        $composer5.F();
                    }
                    u1.mc_2.b(CommonHelpers.stringResource(b3.r_2.a, 8, $composer5, R.string.bds_add_as_reading, $composer5), null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, $composer5, 1572864, 0, 262078);
                } else {
                    $composer5.y();
                }
                return Unit.INSTANCE;
            }
            // Every kind above 4, and any negative kind, lands here and repeats kind 2 except for
            // its N keys.
            default: {
                n2.v_2 $composer6 = (n2.v_2) p1;
                int flags6 = (Integer) p2;
                if ($composer6.E(flags6 & 1, (flags6 & 0x11) != 16)) {
                    if (status == ReadingStatus2.COMPLETED) {
                        $composer6.N(1685485993);
                        u1.c8_2.a(androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 19), palette.a, 2, 0L, 0, 0.0F, $composer6, 390, 56);
                        $composer6.F();
                    } else {
                        $composer6.N(1685774572);
                        androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_firefly_shelf_completed, 0, $composer6), null, androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 33), null, null, 0.0F, $composer6, 432, 120);
                        $composer6.F();
                    }
                    u1.mc_2.b(CommonHelpers.stringResource(b3.r_2.a, 8, $composer6, R.string.bds_add_as_completed, $composer6), null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, $composer6, 1572864, 0, 262078);
                } else {
                    $composer6.y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
