package app.firefly.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.stats.ui.formatMinutes
import com.zalnelor.fireflybookdiary.data.ReadingLog

/** A reading-history entry as a card: the compact row of HistoryItemContent (mode 0) inside it. */
@Composable
fun HistoryItemCard(readingLog: ReadingLog) {
    Card(modifier = Modifier.fillMaxWidth()) {
        HistoryItemContent(readingLog)()
    }
}

/** A session's length in whole minutes, as the statistics write it (formatMinutes). */
@Composable
fun formatDuration(seconds: Long): String = formatMinutes((seconds / 60).toInt())
