/*
 * A one-argument function whose behaviour depends on kind and on a captured long value. Kinds 0,
 * 1, 10 and the default use the value for drawing or semantics work on the argument. Kinds 2 to 8
 * pass the value and the argument to static DAO helpers and return their result. Kind 9 compares
 * the value against a reading log's date.
 */
package app.ui;

import app.ui.c_2;
import app.ui.x0_2;

import com.zalnelor.fireflybookdiary.data.BookDao_Impl;
import com.zalnelor.fireflybookdiary.data.MotivationDao_Impl;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.ScrapedBookCacheDao_Impl;
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfileDao_Impl;

import java.util.List;

public final class ActionLambda implements kh.l_2 {
    public final int kind;
    /**
     * Depending on kind, this is a value passed to drawing calls, a DAO parameter or a date
     * cutoff.
     */
    public final long value;

    public ActionLambda(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                {
                    f3.d_2 cacheScope = (f3.d_2) argument;
                    // The upper 32 bits of the packed long from cacheScope.a.c() are read as float
                    // bits and halved; for example, an upper half holding 24.0f gives 12.0f.
                    float halfWidth = Float.intBitsToFloat((int) (cacheScope.a.c() >> 32)) / 2.0f;
                    i3.y_2 path = androidx.compose.foundation.text.selection.h0_2.m(cacheScope, halfWidth);
                    i3.k_2 colorFilter = new i3.k_2(this.value, 5);
                    // The half width, the path built from it and an i3.k_2 made from value with
                    // mode 5 are bundled into c_2 and handed to cacheScope.d.
                    return cacheScope.d(new c_2(halfWidth, path, colorFilter, 0));
                }
            // The semantics entry t0_2.c gets an s0_2 built with the Cursor handle, value, the
            // Middle anchor and true.
            case 1:
                ((i4.z_2) argument).d(androidx.compose.foundation.text.selection.t0_2.c, new androidx.compose.foundation.text.selection.s0_2(x0_2.Cursor, this.value, androidx.compose.foundation.text.selection.r0_2.Middle, true));
                return qg.m0_2.a;
            case 2:
                // Kinds 2 to 8 pass the cast statement argument and value straight to a DAO
                // helper, with no checks here.
                return BookDao_Impl.markOldestPackOpened(this.value, (r7.b_2) argument);
            case 3:
                return BookDao_Impl.deleteOldEditionCache(this.value, (r7.b_2) argument);
            case 4:
                return MotivationDao_Impl.readRecentQuoteIdRows(this.value, (r7.b_2) argument);
            case 5:
                return MotivationDao_Impl.pruneHistoryRows(this.value, (r7.b_2) argument);
            case 6:
                return ScrapedBookCacheDao_Impl.deleteOldCacheStatement(this.value, (r7.b_2) argument);
            case 7:
                return PlayerProfileDao_Impl.incrementBooksReadInTransaction(this.value, (r7.b_2) argument);
            case 8:
                return PlayerProfileDao_Impl.consumePackInTransaction(this.value, (r7.b_2) argument);
            case 9:
                {
                    ReadingLog log = (ReadingLog) argument;
                    log.getClass();
                    // Returns true for logs dated on or after value; a date equal to value counts.
                    return log.getDate() >= this.value;
                }
            // Calls e on the argument with key lc.g_2.b and value, and returns null instead of the
            // unit value.
            case 10:
                ((l6.b_2) argument).e(lc.g_2.b, this.value);
                return null;
            default:
                {
                    k3.f_2 drawScope = (k3.f_2) argument;
                    drawScope.getClass();
                    i3.q_2[] colors = new i3.q_2[2];
                    // The two i3.q_2 entries come from value with factors 0.16 and 0.0, in that
                    // order, and are drawn as a list through i3.m0_2.
                    colors[0] = new i3.q_2(i3.q_2.c(0.16f, this.value));
                    colors[1] = new i3.q_2(i3.q_2.c(0.0f, this.value));
                    List list = android.support.v4.media.session.h_2.J(colors);
                    k3.f_2.P1(drawScope, new i3.m0_2(list, 9205357640488583168L, Float.POSITIVE_INFINITY), 0.0f, 0L, 126);
                    return qg.m0_2.a;
                }
        }
    }
}
