/*
 * Draws a reward tile in one of two looks, chosen by the unlocked flag. That flag decides every
 * color, icon and text on the card. A locked card hides the reward's title and description behind
 * a placeholder and a hint string, and uses a fixed gray palette. A progress bar near the bottom
 * reads its value from onOpenState through a lambda, and a status line gives the unlocked,
 * percentage or not-started text. The card keeps no state of its own; it reads only its
 * constructor values and the given State.
 */
package app.firefly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphics.Gradients
import app.material.IconComposables
import app.material.LocalTypography
import app.material.ProgressComposables
import app.material.TextComposables
import app.resources.AppHelpers
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Reward

/**
 * message appears only when unlocked, as large text inside the badge circle, and progressPercent
 * affects only the status line of a locked card.
 */
class RewardCard(
    val unlocked: Boolean,
    val startColor: Color,
    val endColor: Color,
    val accentColor: Color,
    val reward: Reward,
    val onOpenState: State<Float>,
    val progressPercent: Int,
    val message: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // An unlocked card uses the caller's gradient pair, while a locked card uses one fixed
        // light-gray pair, so every locked card has the same background whatever the reward.
        val colors =
            if (unlocked) {
                listOf(startColor, endColor)
            } else {
                listOf(Color(0xFFF5F5F5), Color(0xFFE8E8E8))
            }
        // The Box stacks its children, so the accent circle is drawn first and the content column
        // is laid over it.
        Box(modifier = Modifier.fillMaxWidth().background(Gradients.fromColors(colors))) {
            if (unlocked) {
                // Faint accent circle pushed partly past the top-end corner
                Box(
                    modifier =
                        Modifier
                            .size(80.dp)
                            .align(Alignment.TopEnd)
                            .offset(20.dp, (-20).dp)
                            .background(accentColor.copy(alpha = 0.08f), CircleShape),
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A 64dp round badge holds either the message text or the lock-state icon,
                // centered.
                Box(
                    modifier =
                        Modifier
                            .size(64.dp)
                            .background(
                                if (unlocked) accentColor.copy(alpha = 0.18f) else Color(0xFFDEDEDE),
                                CircleShape,
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    // An unlocked card puts message in the badge at 28sp; a locked card shows a
                    // small gray icon there instead.
                    if (unlocked) {
                        TextComposables.Text(
                            text = message,
                            fontSize = 28.sp,
                        )
                    } else {
                        IconComposables.Icon(
                            imageVector = android.support.v4.media.session.h_2.B(),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            tint = Color(0xFFBDBDBD),
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                // A locked card shows "???" in place of reward.title, so the name stays hidden
                // until unlock; both states allow at most two lines and cut longer text with an
                // ellipsis.
                TextComposables.Text(
                    text = if (unlocked) reward.title else "???",
                    color = if (unlocked) accentColor else Color(0xFFBDBDBD),
                    fontSize = 13.sp,
                    fontWeight = o4.n.V,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalTypography.current.title,
                )
                Spacer(Modifier.height(3.dp))
                // The locked case swaps the reward's own description for a shared hint resource,
                // so nothing specific to the reward shows before unlock.
                val description = if (unlocked) reward.description else AppHelpers.stringResource(resId = R.string.reward_locked_hint)
                TextComposables.Text(
                    text = description,
                    color = if (unlocked) accentColor.copy(alpha = 0.7f) else Color(0xFFBDBDBD),
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalTypography.current.body,
                )
                // This weighted spacer takes whatever height the column has beyond its content,
                // which pushes the progress bar and status line to the bottom of a taller card.
                Spacer(Modifier.weight(1f))
                // The fixed 10dp spacer keeps a gap above the bar even when the weighted spacer
                // gets no height.
                Spacer(Modifier.height(10.dp))
                // The value is read inside a lambda, which is remembered per State object, so the
                // progress component reads onOpenState itself and a new lambda is made only when a
                // different State is passed; the 999dp corner radius rounds the bar into a pill.
                ProgressComposables.LinearProgress(
                    progress = remember(onOpenState) { { onOpenState.value } },
                    modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(999.dp)),
                    color = if (unlocked) accentColor else Color(0xFFBDBDBD),
                    trackColor = accentColor.copy(alpha = if (unlocked) 0.15f else 0.08f),
                    strokeCap = StrokeCap.Round,
                )
                Spacer(Modifier.height(6.dp))
                // The status is picked in order: unlocked first, then a positive percentage, then
                // not started. For example, a locked card with progressPercent 40 shows the
                // percentage string with 40, while 0 or any negative value shows the not-started
                // text.
                val text = if (unlocked) {
                    AppHelpers.stringResource(
                        resId = R.string.reward_status_unlocked,
                    )
                } else if (progressPercent > 0) {
                    AppHelpers.stringResourceWithArgs(
                        resId = R.string.reward_status_pct,
                        formatArgs = arrayOf(progressPercent as Any),
                    )
                } else {
                    AppHelpers.stringResource(
                        resId = R.string.reward_status_not_started,
                    )
                }
                // The status text takes the accent color only when unlocked and a fixed gray
                // otherwise, and its weight also changes with the unlocked flag.
                TextComposables.Text(
                    text = text,
                    color = if (unlocked) accentColor else Color(0xFF9E9E9E),
                    fontSize = 11.sp,
                    fontWeight = if (unlocked) o4.n.q else o4.n.d,
                    style = LocalTypography.current.label,
                )
            }
        }
    }
}
