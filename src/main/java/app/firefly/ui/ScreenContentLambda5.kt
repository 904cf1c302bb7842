/*
 * Emits one of many small composable slot contents (an icon, a text label, a settings row, or
 * nothing) picked by the integer fixed at construction. Each instance acts as a two-argument
 * function called with a Composer, and invoke branches on caseIndex to emit that branch's content,
 * resolving string resources through the composer it was handed. A private companion builds one
 * vector icon on first request and keeps it in a field shared by every instance, so later calls
 * reuse the same ImageVector.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.action.ActionIcons
import app.audio.AudioQuoteIcons
import app.column.ColumnIcons
import app.compose.Composer
import app.functions.Function2
import app.image.ImageIcons
import app.material.IconComposables
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import app.resources.stringResource
import app.text.FontWeights
import com.zalnelor.fireflybookdiary.R

/**
 * Icon and text slot contents, selected by [caseIndex].
 */
internal class ScreenContentLambda5(private val caseIndex: Int) : Function2<Composer, Int, Unit> {

    /**
     * p1 is the Composer passed into each stringResource call; p2 is not read by any branch.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // caseIndex never changes after construction, so a given instance always emits the same
        // branch; indexes 0 to 28 are matched explicitly and every other value, negatives
        // included, falls to the else branch.
        when (caseIndex) {
            0 -> IconComposables.Icon(
                android.support.v4.media.session.h_2.w(),
                stringResource(R.string.session_close, p1),
            )
            1 -> IconComposables.Icon(
                AudioQuoteIcons.audio(),
                stringResource(R.string.session_audio, p1),
            )
            2 -> IconComposables.Icon(
                quoteIcon(),
                stringResource(R.string.session_quote, p1),
            )
            // Indexes 3, 10 and 15 to 21 emit no content, so a slot filled by one of these
            // instances stays empty.
            3 -> Unit
            4 -> TextComposables.Text(
                stringResource(R.string.session_big_jump_title, p1),
            )
            // Uses the same icon source as index 0 but with the cancel string as its description
            // and an explicit onSurface tint from the current color scheme.
            5 -> IconComposables.Icon(
                android.support.v4.media.session.h_2.w(),
                stringResource(R.string.action_cancel, p1),
                tint = LocalColorScheme.current.onSurface,
            )
            // The description is null, so this icon carries no text label.
            6 -> IconComposables.Icon(androidx.work.impl.r_2.w(), null)
            7 -> IconComposables.Icon(
                ColumnIcons.back(),
                stringResource(R.string.action_back, p1),
            )
            // The Box centres a 28dp icon tinted with the scheme's primary color; the fixed size
            // overrides whatever default size the icon would otherwise take.
            8 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                IconComposables.Icon(
                    androidx.camera.core.impl.utils.f_2.A(),
                    null,
                    modifier = Modifier.size(28.dp),
                    tint = LocalColorScheme.current.primary,
                )
            }
            9 -> IconComposables.Icon(
                ImageIcons.backArrow(),
                stringResource(R.string.common_back, p1),
            )
            10 -> Unit
            11 -> TextComposables.Text(
                stringResource(R.string.settings_backup_google_drive_restore_confirm_title, p1),
            )
            12 -> TextComposables.Text(
                stringResource(R.string.settings_backup_google_drive_restore_confirm_body, p1),
            )
            13 -> TextComposables.Text(
                stringResource(R.string.settings_backup_google_drive_title, p1),
            )
            14 -> TextComposables.Text(
                stringResource(R.string.settings_backup_restore_dialog_title, p1),
            )
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            // The label is the Unicode minus sign rather than an ASCII hyphen, so it matches the
            // width of the plus label in index 23 when both use titleLarge.
            22 -> TextComposables.Text(
                "−",
                style = LocalTypography.current.titleLarge,
            )
            23 -> TextComposables.Text(
                "+",
                style = LocalTypography.current.titleLarge,
            )
            // Lays out a padded row holding a tertiary-tinted icon, then a title and subtitle
            // column, with 12dp between the two children.
            24 -> Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconComposables.Icon(ActionIcons.labIcon(), null, tint = LocalColorScheme.current.tertiary)
                // weight(1f) lets the text column take all the row width left after the icon, the
                // 16dp padding and the 12dp spacing, so long titles wrap instead of pushing the
                // icon out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TextComposables.Text(
                        stringResource(R.string.firefly_lab_settings_title, p1),
                        fontWeight = FontWeights.Title,
                    )
                    // The subtitle is dimmed with onSurfaceVariant and the bodySmall style so it
                    // reads as secondary to the bold title above it.
                    TextComposables.Text(
                        stringResource(R.string.firefly_lab_settings_subtitle, p1),
                        color = LocalColorScheme.current.onSurfaceVariant,
                        style = LocalTypography.current.bodySmall,
                    )
                }
            }
            25 -> TextComposables.Text(
                stringResource(R.string.account_google_title, p1),
            )
            26 -> TextComposables.Text(
                stringResource(R.string.shelf_picker_new_shelf_label, p1),
            )
            27 -> IconComposables.Icon(AudioQuoteIcons.download(), null)
            // Index 28 shows the same arrow as index 9 but labels it with the action_back string
            // rather than common_back; the else branch after it always uses a fixed 24dp size.
            28 -> IconComposables.Icon(
                ImageIcons.backArrow(),
                stringResource(R.string.action_back, p1),
            )
            else -> IconComposables.Icon(
                ActionIcons.openSummaryIcon(),
                stringResource(R.string.monthly_summary_open_action, p1),
                modifier = Modifier.size(24.dp),
            )
        }
    }

    /**
     * Members here belong to the class rather than to an instance, so the cache below is shared by
     * all instances.
     */
    private companion object {
        /**
         * Stays null until quoteIcon first runs and holds the built vector from then on.
         */
        private var quoteIconCache: ImageVector? = null

        // Built once on first use, then reused.
        private fun quoteIcon(): ImageVector {
            val cached = quoteIconCache
            if (cached != null) return cached
            // A 24 by 24 viewport combined with a 24dp default size means one path unit is drawn
            // as one dp at default size.
            val built = ImageVector.Builder(
                name = "Filled.AddComment",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The path is filled solid black with no stroke, so all the stroke settings are
                // inert and the icon's shown color comes from the tint applied where it is drawn.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Relative commands add to the current point, so the first curve runs from
                    // (21.99, 4) to (21.99 − 1.99, 4 − 2) = (20, 2) before the absolute horizontal
                    // line to x = 4.
                    moveTo(21.99f, 4.0f)
                    curveToRelative(0f, -1.1f, -0.89f, -2.0f, -1.99f, -2.0f)
                    horizontalLineTo(4.0f)
                    curveToRelative(-1.1f, 0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    verticalLineToRelative(12.0f)
                    curveToRelative(0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(14.0f)
                    lineToRelative(4.0f, 4.0f)
                    lineToRelative(-0.01f, -18.0f)
                    close()
                    // The second subpath starts a new contour, and the NonZero fill rule decides
                    // how it combines with the outline drawn before it.
                    moveTo(17.0f, 11.0f)
                    horizontalLineToRelative(-4.0f)
                    verticalLineToRelative(4.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(-4.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(9.0f)
                    horizontalLineToRelative(4.0f)
                    verticalLineTo(5.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(4.0f)
                    horizontalLineToRelative(4.0f)
                    verticalLineToRelative(2.0f)
                    close()
                }
            }.build()
            // The vector is stored before it is returned, so only the first call runs the builder.
            quoteIconCache = built
            return built
        }
    }
}
