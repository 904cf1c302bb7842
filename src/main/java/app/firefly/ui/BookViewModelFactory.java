/*
 * Builds BookViewModel instances for ViewModelProvider. Each model gets the book and scrape-cache
 * DAOs and the preferences passed in here, plus one reader-server repository that is created once
 * and shared by every model this factory makes. Only the CreationExtras overload of create works,
 * and it makes a new SavedStateHandle and EventQueueRepository for each model.
 */
package app.firefly.ui;

import android.content.Context;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.EventQueueRepository;
import com.zalnelor.fireflybookdiary.data.ReaderServerRepository;
import com.zalnelor.fireflybookdiary.data.ScrapedBookCacheDao;
import com.zalnelor.fireflybookdiary.data.UserPreferences;
import com.zalnelor.fireflybookdiary.network.RetrofitClient;

public final class BookViewModelFactory implements ViewModelProvider.Factory {
    public final UserPreferences preferences;
    public final BookDao bookDao;
    public final ScrapedBookCacheDao scrapeCacheDao;
    public final ReaderServerRepository readerServerRepository;
    public final Context context;

    public BookViewModelFactory(BookDao bookDao, ScrapedBookCacheDao scrapeCacheDao, UserPreferences preferences, Context context) {
        ReaderServerRepository readerServerRepository = new ReaderServerRepository(RetrofitClient.INSTANCE.getReaderApi());
        // Each getClass call throws NullPointerException on a null argument, so construction fails
        // early; context gets no such check.
        bookDao.getClass();
        scrapeCacheDao.getClass();
        preferences.getClass();
        this.bookDao = bookDao;
        this.scrapeCacheDao = scrapeCacheDao;
        this.preferences = preferences;
        this.context = context;
        this.readerServerRepository = readerServerRepository;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // A caller that uses the single-argument create always fails here, so providers must pass
        // CreationExtras.
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // The check accepts BookViewModel or any of its supertypes, such as ViewModel itself, and
        // rejects any other class.
        if (!modelClass.isAssignableFrom(BookViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The model receives the application context, while the EventQueueRepository receives the
        // context as it was passed in.
        return new BookViewModel(this.bookDao, this.scrapeCacheDao, this.preferences, SavedStateHandleSupport.createSavedStateHandle(extras), this.readerServerRepository, new EventQueueRepository(this.context), this.context.getApplicationContext());
    }
}
