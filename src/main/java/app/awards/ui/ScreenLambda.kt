/*
 * Draws one of many small Compose UI pieces, chosen by the integer screenIndex, and wires every
 * clickable part to the same onAction callback. The class is itself a composable () -> Unit, so an
 * instance can be passed straight into any content slot that expects a composable lambda. Card
 * branches build a second ScreenLambda with another index and invoke it inline to draw their
 * header action, so some indexes serve both standalone and inside a card. Button faces come from
 * content lambdas held in other objects; this class only picks the container, its styling and the
 * callback. Any index outside 0 to 28 falls through to a stats settings card.
 */
package app.awards.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.PackConstants
import app.components.ActionButton
import app.components.GradientCard
import app.export.ExportSpecs
import app.export.NotesExportSpecs
import app.firefly.ui.FirstRunLoadingScreen
import app.menu.LabComposablesKt
import app.menu.LambdaCache
import app.menu.ScreenContentKt
import app.message.MessageDefaults
import app.stats.ui.StatsShareText
import app.stats.ui.SummaryScreenContent
import app.ui3.ContentHandlers
import com.zalnelor.fireflybookdiary.R

// Composable content for several screens, selected by screenIndex.
class ScreenLambda(
    @JvmField val screenIndex: Int,
    @JvmField val onAction: () -> Unit,
) : @Composable () -> Unit {

    constructor(ignored: Int, screenIndex: Int, onAction: () -> Unit) : this(screenIndex, onAction)

    /**
     * Runs on every recomposition. Since screenIndex and onAction are fixed fields, a given
     * instance always draws the same branch.
     */
    @Composable
    override fun invoke() {
        // Nothing checks the range. Negative values or values above 28 reach the else branch, so a
        // new screen needs its own explicit branch placed before else.
        when (screenIndex) {
            // Error state: an error-coloured message above a filled button. The button reuses
            // onAction, so what a retry does is whatever the caller supplied.
            0 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                    Text(
                        stringResource(R.string.awards_contenders_load_failed),
                        color = MaterialTheme.colorScheme.error
                    )
                    Button(onAction, content = AwardsComposables.retryButtonContent)
                }
            1 -> TextButton(onAction, content = AwardsComposables.textButtonContent)
            // Emits two sibling composables with no wrapping layout. How they are arranged depends
            // on the parent the caller puts this lambda in.
            2 -> {
                Text(
                    stringResource(R.string.awards_contenders_explanation),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Content padding is 0dp horizontally and 2dp vertically, so the button's label
                // has no side inset next to the explanation text.
                TextButton(
                    onAction,
                    contentPadding = PaddingValues(0.dp, 2.dp, 0.dp, 2.dp),
                    content = AwardsComposables.explanationButtonContent
                )
            }
            3 -> IconButton(onAction, content = AwardsComposables.iconButtonContent)
            4 -> IconButton(onAction, content = PackConstants.iconButtonContent)
            5 -> IconButton(onAction, content = PackConstants.headerActionContent)
            // The content slot builds ScreenLambda(5, onAction) and calls it at once. The card's
            // action is therefore the same icon button as index 5, and its taps reach the same
            // onAction.
            6 -> GradientCard(
                stringResource(R.string.nav_pack_opening),
                subtitle = stringResource(R.string.pack_opening_pro_subtitle),
                isWarning = true,
                content = { ScreenLambda(5, onAction)() })
            7 -> ActionButton(onAction)
            8 -> TextButton(onAction, content = ExportSpecs.textButtonContent)
            // Same nesting pattern: index 9 draws index 10's icon button inside its card.
            9 -> GradientCard(
                stringResource(R.string.export_screen_title),
                subtitle = stringResource(R.string.export_center_header_subtitle),
                isWarning = true,
                content = { ScreenLambda(10, onAction)() })
            10 -> IconButton(onAction, content = ExportSpecs.headerActionContent)
            11 -> IconButton(onAction, content = NotesExportSpecs.headerActionContent)
            12 -> TextButton(onAction, content = NotesExportSpecs.textButtonContent)
            // Index 13 nests index 11 the same way.
            13 -> GradientCard(
                stringResource(R.string.notes_export_screen_title),
                subtitle = stringResource(R.string.notes_export_screen_subtitle),
                isWarning = true,
                content = { ScreenLambda(11, onAction)() })
            14 -> TextButton(onAction, content = NotesExportSpecs.secondTextButtonContent)
            15 -> TextButton(onAction, content = NotesExportSpecs.thirdTextButtonContent)
            16 -> Button(onAction, content = LambdaCache.buttonContent)
            17 -> TextButton(onAction, content = LambdaCache.textButtonContent)
            // Indexes 18 and 19 hand the whole drawing to external functions and pass only
            // onAction through.
            18 -> LabComposablesKt.showActionDialog(onAction)
            19 -> LabComposablesKt.showCalendarSection(onAction)
            // Unlike the other cards, this one sets no isWarning flag but passes an icon resource.
            // It nests index 21.
            20 -> GradientCard(
                stringResource(R.string.firefly_lab_title),
                subtitle = stringResource(R.string.firefly_lab_subtitle),
                iconRes = R.drawable.ic_firefly_settings,
                content = { ScreenLambda(21, onAction)() })
            21 -> IconButton(onAction, content = LambdaCache.headerActionContent)
            22 -> IconButton(onAction, content = ScreenContentKt.iconButtonContent)
            // The Box fills the space it is given. Box draws later children on top, so the badge
            // sits over the loading content at the top-end corner with 14dp padding.
            23 -> Box(Modifier.fillMaxSize()) {
                FirstRunLoadingScreen.LoadingContent()
                ScreenContentKt.renderBadge(
                    0,
                    k_2.B(Modifier.align(Alignment.TopEnd)).padding(14.dp),
                    onAction
                )
            }
            24 -> IconButton(onAction, content = MessageDefaults.iconButtonContent)
            // Indexes 25 and 26 use the same full width and 16dp corner radius, so a filled button
            // and an outlined button placed together keep a matching shape.
            25 -> Button(
                onAction,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                content = ContentHandlers.buttonContent
            )
            26 -> OutlinedButton(
                onAction,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                content = ContentHandlers.outlinedButtonContent
            )
            27 -> IconButton(onAction, content = StatsShareText.headerActionContent)
            // Index 28 nests index 27's icon button and adds a stats icon.
            28 -> GradientCard(
                stringResource(R.string.stats3_share_title),
                subtitle = stringResource(R.string.stats3_share_subtitle),
                isWarning = true,
                iconRes = R.drawable.ic_firefly_nav_stats,
                content = { ScreenLambda(27, onAction)() })
            else -> GradientCard(
                stringResource(R.string.stats3_settings_title),
                subtitle = stringResource(R.string.stats3_settings_subtitle),
                isWarning = true,
                iconRes = R.drawable.ic_firefly_settings,
                content = { SummaryScreenContent(0, onAction)() })
        }
    }
}
