/*
 * Renders one of several Pro-upgrade or settings UI variants as a composable lambda object,
 * choosing the variant by an integer kind fixed at construction. Each constructor stores the kind,
 * the Pro flag and one click callback. invoke then dispatches on kind: it either builds a
 * share-Pro card inline or hands the same flag and callback to card, row, banner or
 * settings-section composables. The Pro flag switches texts and colors, and decides whether
 * upgrade buttons appear or are enabled. Every clickable element reports through the single
 * onAction callback.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import components.SettingsSectionCard
import feature.ActionCardContent
import feature.FeatureComposableSingletons
import feature.ProFeatureBanner
import feature.ProFeatureCard
import feature.ProFeatureRow

internal class CalendarSettingsContent : @Composable () -> Unit {

    /**
     * Stores the caller's kind unchanged. A value outside 0..6 falls through to the
     * backup/settings card in the else branch of invoke.
     */
    constructor(kind: Int, onAction: () -> Unit, isPro: Boolean) {
        this.kind = kind
        this.isPro = isPro
        this.onAction = onAction
    }

    constructor(isPro: Boolean, onAction: () -> Unit, ignored: Int, kind: Int) {
        this.kind = kind
        this.isPro = isPro
        this.onAction = onAction
    }

    /**
     * Fixes kind to 6, so invoke renders only the upgrade TextButton, which is disabled once isPro
     * is true.
     */
    constructor(onAction: () -> Unit, isPro: Boolean) {
        this.kind = 6
        this.isPro = isPro
        this.onAction = onAction
    }

    private val kind: Int

    private val isPro: Boolean

    private val onAction: () -> Unit

    @Composable
    override fun invoke() {
        // Dispatch example: kind 3 renders ProFeatureRow(isPro, onAction), while kind 9 or -1
        // reaches else and shows the settings card.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = if (isPro) stringResource(R.string.calendar_share_pro_active_title) else stringResource(
                                R.string.calendar_share_pro_card_title
                            ),
                            modifier = Modifier.weight(1f),
                            fontWeight = o4.n.q,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // Pill-shaped badge: the 99.dp radius fully rounds the ends of any badge
                        // shorter than 198.dp. The fill is the accent at 92% alpha when Pro and
                        // the surface color at 82% alpha otherwise.
                        Surface(
                            shape = RoundedCornerShape(99.dp),
                            color = if (isPro) {
                                CalendarProAccent.copy(alpha = 0.92f)
                            } else {
                                MaterialTheme.colorScheme.surface.copy(alpha = 0.82f)
                            },
                            content = ProBadgeContent(isPro, 0)
                        )
                    }
                    Text(
                        text = if (isPro) stringResource(R.string.calendar_share_pro_active_body) else stringResource(
                            R.string.calendar_share_pro_card_body
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The upgrade actions are only offered while Pro is not active.
                    if (!isPro) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The primary Button and the secondary TextButton both invoke the same
                            // onAction, so the caller cannot tell which one was tapped.
                            Button(
                                onClick = onAction,
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(16.dp),
                                content = CalendarComposableSingletons.shareProPrimaryLabel
                            )
                            TextButton(
                                onClick = onAction,
                                content = CalendarComposableSingletons.shareProSecondaryLabel
                            )
                        }
                    }
                }
            }
            1 -> CalendarShareProCard(isPro, onAction)
            2 -> ProFeatureCard(isPro, onAction)
            3 -> ProFeatureRow(isPro, onAction)
            4 -> ProFeatureBanner(isPro, onAction)
            5 -> {
                // Widgets settings card that is emphasized only while Pro is active. Its inner
                // content object receives the same callback.
                SettingsSectionCard(
                    title = stringResource(R.string.dashboard_widgets_settings_title),
                    subtitle = stringResource(R.string.dashboard_widgets_settings_subtitle),
                    emphasized = isPro,
                    content = CalendarActionContent(20, onAction)
                )
            }
            6 -> {
                // Enabled only while Pro is inactive, so a Pro user still sees the label but
                // tapping it does nothing.
                TextButton(
                    onClick = onAction,
                    enabled = !isPro,
                    content = FeatureComposableSingletons.upgradeButtonLabel
                )
            }
            else -> {
                // Fallback for every other kind, always emphasized. The title and subtitle switch
                // between backup texts when Pro is active and generic settings texts otherwise.
                SettingsSectionCard(
                    title = stringResource(
                        if (isPro) R.string.settings_backup else R.string.settings_title
                    ),
                    subtitle = stringResource(
                        if (isPro) R.string.release_backup_screen_subtitle else R.string.settings_pro_subtitle
                    ),
                    emphasized = true,
                    content = ActionCardContent(23, onAction)
                )
            }
        }
    }
}
