/*
 * Lays out the first-run flow as a ColumnScope lambda, driven by the shared pageIndex state. The
 * header text, progress indicator, animated page area and next-button label all read that index.
 * The next button is the only writer shown here: it steps the index forward and calls onFinished
 * past the last page. The header icon button calls onFinished directly, and stepState scales the
 * next button.
 */
package app.firefly.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.firefly.common.PageProgressIndicator
import app.firefly.common.localizedStringResource
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R
import kotlin.jvm.functions.Function3

/**
 * First Run screen: a header with the step badge, the app name and the progress text,
 * a progress indicator, the animated page content and a button that moves to the next page.
 */
class FirstRunScreen(
    val pages: List<*>,
    val pageIndex: MutableIntState,
    val onFinished: () -> Unit,
    val stepState: State<Float>,
    val colors: ColorScheme,
    val theme: ThemeStyle,
    val bgColor: Color,
    val fontSettings: MutableState<*>,
    val title: String,
    val showSkip: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Reading pageIndex.intValue in this body ties recomposition to page changes, so the header,
     * indicator and content update together.
     */
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The status and navigation bar paddings keep the header and button clear of system bars;
        // fillMaxSize gives the weighted page Box real height to share.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge circle is more see-through under LUMI_FOREST (alpha 0.54) than in
                // other themes (0.82), and its border is bgColor at 34% alpha.
                Surface(
                    modifier = Modifier.size(44.dp),
                    shape = CircleShape,
                    color = colors.surface.copy(alpha = if (theme == ThemeStyle.LUMI_FOREST) 0.54f else 0.82f),
                    border = BorderStroke(1.dp, bgColor.copy(alpha = 0.34f)),
                ) {
                    FirstRunStepBadge(pageIndex, title, colors, fontSettings)
                }
                // weight(1f) lets the text column fill the width between the 44dp badge and the
                // icon button, pushing the button to the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Firefly",
                        color = colors.onBackground,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // The position is 1-based: pageIndex 0 with 3 pages passes 1 and 3, with the
                    // title, to the progress string.
                    Text(
                        text = localizedStringResource(R.string.first_run_progress, title, pageIndex.intValue + 1, pages.size),
                        color = colors.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // The click calls onFinished on every page; what the button shows is left to
                // FirstRunSkipIcon, which gets showSkip.
                IconButton(onClick = onFinished) {
                    FirstRunSkipIcon(showSkip, title, bgColor)
                }
            }

            Spacer(Modifier.height(12.dp))

            // The indicator receives the raw 0-based index and the page count.
            PageProgressIndicator(pageIndex.intValue, pages.size, Modifier.fillMaxWidth())

            Spacer(Modifier.height(12.dp))

            // weight(1f) gives the page area all the height left after the header, spacers and the
            // 58dp button, so the button stays at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // Keyed on the index, each change crossfades the old and new page; the lambda gets
                // the page being drawn, not the live index, so the outgoing page keeps its own
                // content during the fade.
                AnimatedContent(
                    targetState = pageIndex.intValue,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "first-run-page",
                ) { page ->
                    FirstRunPageContent(pages, page, bgColor, colors)
                }
            }

            Spacer(Modifier.height(12.dp))

            // With 3 pages, lastIndex is 2: clicks move 0 to 1, then 1 to 2, and at 2 call
            // onFinished, so the index never passes lastIndex here; with an empty list lastIndex
            // is -1 and the first click finishes.
            Button(
                onClick = {
                    // Advance to the next page, or finish on the last one
                    if (pageIndex.intValue < pages.lastIndex) pageIndex.intValue += 1 else onFinished()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .graphicsLayer {
                        // Reading stepState inside the graphicsLayer block updates only the layer
                        // when the value changes, without recomposing; 1f is normal size.
                        scaleX = stepState.value
                        scaleY = stepState.value
                    },
                shape = RoundedCornerShape(22.dp),
            ) {
                // The label receives the list and the live index along with the title.
                FirstRunNextLabel(pages, pageIndex, title)
            }

            // Leaves a small gap under the button above the navigation bar padding.
            Spacer(Modifier.height(4.dp))
        }
    }
}
