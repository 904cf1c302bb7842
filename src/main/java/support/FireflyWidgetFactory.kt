package support

import android.content.Context
import com.zalnelor.fireflybookdiary.session.ReadingSessionWidgetProvider

/** Refreshes the home-screen widgets. */
object FireflyWidgetFactory {
    /** Queues one widget refresh, as the widget providers do, replacing a pending one. */
    fun forceRefresh(context: Context) {
        ReadingSessionWidgetProvider.updateWidget(context)
    }
}
