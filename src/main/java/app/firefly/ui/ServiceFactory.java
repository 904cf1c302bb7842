/*
 * Zero-argument action over a BookFilter. Modes 0, 2 and 3 clear its selection to null, mode 1
 * calls apply, and any other mode opens the BookDatabase and builds a MotivationEngine from it.
 * Only that last path returns a new object; the others return qg.m0_2.a, so callers must know
 * which mode they built.
 */
package app.firefly.ui;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.BookDatabase;
import com.zalnelor.fireflybookdiary.data.MotivationPreferences;
import com.zalnelor.fireflybookdiary.data.UserPreferences;

import filter.BookFilter;
import app.motivation.MotivationEngine;

import java.util.Objects;

public final class ServiceFactory implements kh.a_2 {
    public final int mode;
    public final BookFilter owner;

    public ServiceFactory(BookFilter bookFilter, int mode) {
        this.mode = mode;
        this.owner = bookFilter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.selection.setValue(null);
                break;
            case 1:
                this.owner.apply();
                break;
            case 2:
                this.owner.selection.setValue(null);
                break;
            case 3:
                this.owner.selection.setValue(null);
                break;
            default:
                // Each getApplicationContext result is null-checked before use, so a null
                // application context throws NullPointerException before the database or
                // preferences are created.
                BookDatabase.Companion companion = BookDatabase.Companion;
                BookFilter bookFilter = this.owner;
                Context mActivityRule = bookFilter.context;
                Context applicationContext = mActivityRule.getApplicationContext();
                applicationContext.getClass();
                BookDatabase database = companion.getDatabase(applicationContext);
                Context context = mActivityRule.getApplicationContext();
                Objects.requireNonNull(context);
                // Both DAOs come from the same database instance returned by getDatabase.
                var bookDao = database.bookDao();
                var motivationDao = database.motivationDao();
                Context context2 = mActivityRule.getApplicationContext();
                Objects.requireNonNull(context2);
                MotivationPreferences motivationPreferences = new MotivationPreferences(context2);
                Context context3 = mActivityRule.getApplicationContext();
                Objects.requireNonNull(context3);
                // MotivationPreferences and UserPreferences are built from separately fetched
                // application contexts; the engine receives both DAOs and both preference objects.
                return new MotivationEngine(context, bookDao, motivationDao, motivationPreferences, new UserPreferences(context3));
        }
        return qg.m0_2.a;
    }
}
