package app.firefly.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.delay

/**
 * The first-run loading screen: three status lines shown in turn above three pulsing dots. Kotlin
 * form of FirstRunLoadingScreen.java (LoadingContent); its atmosphere background is drawn as the
 * plain background colour.
 */
object FirstRunLoadingScreen {
    @Composable
    fun LoadingContent() {
        val colors = MaterialTheme.colorScheme
        val insights = listOf(
            stringResource(R.string.loading_status_library),
            stringResource(R.string.loading_status_firefly),
            stringResource(R.string.loading_status_space),
        )
        val insightIndex = remember { mutableIntStateOf(0) }
        // The lines turn over while the screen stays; the effect restarts with a new list.
        LaunchedEffect(insights) {
            while (true) {
                delay(1_600)
                insightIndex.intValue = (insightIndex.intValue + 1) % insights.size
            }
        }
        val transition = rememberInfiniteTransition(label = "first-run-loading")
        // The three dots share 760 ms and a reverse repeat between 0.34 and 1.0, started 0, 140
        // and 280 ms apart.
        val dots = listOf(0, 140, 280).mapIndexed { index, offset ->
            transition.animateFloat(
                0.34f, 1f,
                infiniteRepeatable(tween(760), RepeatMode.Reverse, StartOffset(offset)),
                label = "first-run-dot-${index + 1}",
            )
        }
        // Only the Lumi forest style takes the tertiary accent; every other style the primary.
        val accent = if (BookDiaryTheme.rippleTheme.current == ThemeStyle.LUMI_FOREST) colors.tertiary else colors.primary
        Box(Modifier.fillMaxSize().background(colors.background), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(insights[insightIndex.intValue], color = colors.onBackground, style = MaterialTheme.typography.titleMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    dots.forEach { alpha ->
                        val value by alpha
                        Box(Modifier.size(10.dp).alpha(value).background(accent, CircleShape))
                    }
                }
            }
        }
    }
}
