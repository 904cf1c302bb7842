package app.menu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.firefly.ui.FirstRunLoadingScreen
import app.firefly.ui.OnboardingUi
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R

/**
 * `firefly_lab_preview_launch/{theme}/{dark}`: the loading screen as at launch, in the chosen
 * style, with the close badge in the top-end corner. Kotlin form of ScreenContentKt.renderTabContent.
 */
@Composable
fun renderTabContent(style: ThemeStyle, dark: Boolean, onClose: () -> Unit) {
    BookDiaryTheme.themeSurface(!dark, style) {
        Box(Modifier.fillMaxSize()) {
            FirstRunLoadingScreen.LoadingContent()
            renderBadge(Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(14.dp), onClose)
        }
    }
}

/**
 * `firefly_lab_preview_onboarding/{theme}/{dark}`: the first-run flow in the chosen style, its
 * language choice kept in a state of the preview's own, with the close badge on top. Kotlin form
 * of ScreenContentKt.renderTabContentWithState.
 */
@Composable
fun renderTabContentWithState(style: ThemeStyle, dark: Boolean, onClose: () -> Unit) {
    var language by remember { mutableStateOf<String?>(null) }
    BookDiaryTheme.themeSurface(!dark, style) {
        Box(Modifier.fillMaxSize()) {
            OnboardingUi.showOnboarding(onFinished = onClose, selectedLanguageCode = language, onLanguageChange = { language = it })
            renderBadge(Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(14.dp), onClose)
        }
    }
}

/** The round close badge over a preview (ScreenContentKt.renderBadge). */
@Composable
fun renderBadge(modifier: Modifier, onClose: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = colors.surface.copy(alpha = 0.84f),
        border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.72f)),
    ) {
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_close)) }
    }
}
