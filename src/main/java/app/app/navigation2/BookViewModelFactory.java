/*
 * Creates view models on request, building a TimelineViewModel from the given BookDao and the
 * activity's application context and rejecting any other class.
 */
package app.navigation2;

import android.content.Context;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.e1_2;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.BookDao;

import app.ui.premium.CoroutineErrors;
import extras.FactoryExtras;
import app.timeline.TimelineViewModel;

public final class BookViewModelFactory implements e1_2 {
    public final BookDao bookDao;
    public final MainActivity activity;

    public BookViewModelFactory(BookDao bookDao, MainActivity mainActivity) {
        this.bookDao = bookDao;
        this.activity = mainActivity;
    }

    @Override
    public final c1_2 a(Class cls) {
        // isAssignableFrom accepts TimelineViewModel itself or any supertype of it, so a request
        // for such a supertype also receives a TimelineViewModel.
        if (cls.isAssignableFrom(TimelineViewModel.class)) {
            // The application context is passed rather than the activity, so the model does not
            // keep the activity instance.
            Context baseContext = this.activity.getApplicationContext();
            baseContext.getClass();
            return new TimelineViewModel(this.bookDao, baseContext);
        }
        // For other classes the message names the requested class, and null is returned only if
        // CoroutineErrors.fail returns.
        String string = "Unknown ViewModel class: ".concat(cls.getName());
        CoroutineErrors.fail(string);
        return null;
    }

    @Override
    public final c1_2 b(Class cls, FactoryExtras extras) {
        return a(cls);
    }
}
