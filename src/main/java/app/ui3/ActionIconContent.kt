/*
 * Draws the icon for a share action as a composable, usable wherever a `@Composable () -> Unit` is
 * expected. Kind 0 draws the bare 50 dp image. Any other kind wraps that same drawing in a 78 dp
 * gold-tinted circle by nesting a second instance with kind 0.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.zalnelor.fireflybookdiary.R

/**
 * Both properties are read-only, so an instance always draws the same icon; a different action or
 * kind needs a new instance.
 */
class ActionIconContent(
    val action: ShareKind,
    val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any kind other than 0, for example 1 or -3, takes the circled branch. The inner instance
        // always gets 0, so the nesting stops after one level.
        when (kind) {
            0 -> {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center
                ) {
                    // The icon follows the position of the action in its enum.
                    val iconRes = when (action.ordinal) {
                        // Only the first two enum positions have drawables, so any later ShareKind
                        // constant makes composition throw here.
                        0 -> R.drawable.ic_firefly_nav_calendar
                        1 -> R.drawable.ic_firefly_share
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The image has no content description, so accessibility services do not
                    // announce it.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(50.dp)
                    )
                }
            }
            else -> Surface(
                modifier = Modifier.size(78.dp),
                shape = CircleShape,
                color = ColorPalette.gold.copy(alpha = 0.14f),
                border = BorderStroke(1.dp, ColorPalette.gold.copy(alpha = 0.34f)),
                content = ActionIconContent(action, 0)
            )
        }
    }
}
