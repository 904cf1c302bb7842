/*
 * Groups three unrelated four-argument callbacks behind one class and chooses among them by $Key0:
 * a bottom-sheet button label, a typeface lookup against a cache, and a SQLite cursor factory.
 * Each branch casts $cache to the type it needs, so the object captured by the constructor must
 * match the key, or a ClassCastException follows.
 */
package app.firefly.ui;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;
import app.calendar.FireflyBackgroundKt;
import com.zalnelor.fireflybookdiary.R;
import java.util.Objects;

public final class ResourceLambda implements kh.r_2 {
    public final int $Key0;
    public final Object $cache;

    public ResourceLambda(Object captured, int $i) {
        this.$Key0 = $i;
        this.$cache = captured;
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3, Object p4) {
        int i = this.$Key0;
        Object captured = this.$cache;
        switch (i) {
            case 0: {
                String label = (String) captured;
                j0.l_2 $this$ModalBottomSheet = (j0.l_2) p1;
                boolean isLast = (Boolean) p2;
                n2.v_2 $composer = (n2.v_2) p3;
                ((Integer) p4).getClass();
                $this$ModalBottomSheet.getClass();
                String text;
                // isLast picks the onboarding_start string and otherwise onboarding_next. Each
                // branch is bracketed by N and F with its own key, so the two string reads form
                // separate groups.
                if (isLast) {
                    $composer.N(-2051952872);
                    text = FireflyBackgroundKt.composeString(R.string.onboarding_start, label, new Object[0], $composer, 0);
                    $composer.F();
                } else {
                    $composer.N(-2051829895);
                    text = FireflyBackgroundKt.composeString(R.string.onboarding_next, label, new Object[0], $composer, 0);
                    $composer.F();
                }
                l4.x0_2 body = ((u1.fd_2) $composer.x(u1.gd.a)).h;
                // Draws the text with weight o4.n.V and the text style h, read from the u1.gd.a
                // local.
                u1.mc_2.b(text, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, body, $composer, 1572864, 0, 131006);
                return qg.m0_2.a;
            }
            case 1: {
                s4.c_2 typefaceCache = (s4.c_2) captured;
                o4.u_2 family = (o4.u_2) p1;
                o4.n weight = (o4.n) p2;
                o4.k_2 style = (o4.k_2) p3;
                o4.l_2 synthesis = (o4.l_2) p4;
                // Looks up the typeface by family, weight, style and synthesis. An o4.x_2 result
                // already holds the Typeface in its a field.
                o4.y_2 cached = typefaceCache.e.a(family, weight, style.a, synthesis.a);
                Typeface typeface;
                if (!(cached instanceof o4.x_2)) {
                    // Keep the pending result so it stays referenced
                    Object value = (typefaceCache.j = new hc.h_2(cached, typefaceCache.j)).d;
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object value2 = ((o4.x_2) cached).a;
                    value2.getClass();
                    typeface = (Typeface) value2;
                }
                return typeface;
            }
            default: {
                // Cursor factory that binds the query arguments before creating the cursor
                s7.d_2 queryTracker = (s7.d_2) captured;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) p1;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) p2;
                String editTable = (String) p3;
                SQLiteQuery query = (SQLiteQuery) p4;
                // The query is handed to the tracker, wrapped in t7.i_2, before the cursor is
                // created. requireNonNull throws NullPointerException on a null query, so no
                // cursor is made.
                queryTracker.k(new t7.i_2(Objects.requireNonNull(query)));
                return new SQLiteCursor(driver, editTable, query);
            }
        }
    }
}
