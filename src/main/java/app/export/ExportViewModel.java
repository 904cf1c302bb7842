/*
 * Holds what an export screen needs: a BookDao, the Context used for strings and for building
 * UserPreferences, and a MutableStateFlow of UiState. The flow starts from a UiState built with
 * false, null and zero arguments and an empty list.
 */
package app.export;

import android.content.Context;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModel;

import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.UserPreferences;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ExportViewModel extends ViewModel {
    public final BookDao bookDao;
    public final Context context;
    public final UserPreferences preferences;
    public final MutableStateFlow<UiState> uiState;
    /**
     * state refers to the same flow object as uiState, so an update made through one is seen
     * through the other.
     */
    public final MutableStateFlow<UiState> state;

    public ExportViewModel(BookDao bookDao, Context context) {
        this.bookDao = bookDao;
        this.context = context;
        preferences = new UserPreferences(context);
        uiState = StateFlowKt.MutableStateFlow(
                new UiState(false, null, null, 0L, null, false, Collections.emptyList())
        );
        state = uiState;
    }

    /**
     * Logs the exception at error level and returns the localized text for messageRes; the
     * exception's details go only to the log.
     */
    public final String errorMessage(
            Exception exception,
            @StringRes int messageRes
    ) {
        Log.e("FireflyExport", "Export operation failed", exception);
        return context.getString(messageRes);
    }
}
