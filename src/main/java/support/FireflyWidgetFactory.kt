package support

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zalnelor.fireflybookdiary.worker.WidgetUpdateWorker
import java.util.concurrent.TimeUnit

/** Refreshes the home-screen widgets. */
object FireflyWidgetFactory {
    /** Queues one widget refresh under the name the widget providers use, replacing a pending one. */
    fun forceRefresh(context: Context) {
        WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
            "reading_session_widget_refresh",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
                .setInitialDelay(250, TimeUnit.MILLISECONDS)
                .build(),
        )
    }
}
