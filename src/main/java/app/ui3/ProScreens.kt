/*
 * Renders the paywall screen for the paid calendar and share features, along with the cards,
 * tiles, badges and dialog it is built from. showUpsellContent picks a bundle of string and
 * drawable ids for the given ShareKind, resolves them with stringResource, and hands the text and
 * icons to the hero card, preview tiles, numbered benefits, billing message and price note. None
 * of these functions hold state. Unlock status, busy flag, billing code and price all arrive as
 * parameters, and every tap goes back out through the callbacks. When the code reports a fresh
 * activation or restore on an unlocked screen, a modal result dialog is composed in addition to
 * the page.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode

import theme.FireflyAccent

/**
 * Draws one numbered benefit card: the accent-coloured number on the left and the title and body
 * stacked beside it. The number is a String, so callers can pass "01" and keep the leading zero.
 */
@Composable
fun showBenefitRow(number: String, title: String, body: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.28f)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = number, color = FireflyAccent, style = MaterialTheme.typography.labelLarge)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                Text(
                    text = body,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Composable
fun showBillingMessage(code: FireflyProBillingMessageCode) {
    // Marks the four success-style codes. The flag only picks the icon and accent colour.
    // ALREADY_ACTIVE counts as positive here, but showUpsellContent does not open its dialog for
    // that code, so it appears through this inline card.
    val isPositive = code == FireflyProBillingMessageCode.ACTIVATED_FROM_CODE ||
        code == FireflyProBillingMessageCode.ACTIVATED_FROM_PURCHASE ||
        code == FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY ||
        code == FireflyProBillingMessageCode.ALREADY_ACTIVE
    val isPending = code == FireflyProBillingMessageCode.PURCHASE_PENDING
    // With an enum subject and no else branch, this when expression must list every constant.
    // Adding a new FireflyProBillingMessageCode therefore stops compilation until it is mapped
    // both here and in the body mapping below.
    val titleRes = when (code) {
        FireflyProBillingMessageCode.PURCHASE_PENDING -> R.string.p53_billing_pending_title
        FireflyProBillingMessageCode.ACTIVATED_FROM_CODE,
        FireflyProBillingMessageCode.ACTIVATED_FROM_PURCHASE -> R.string.p53_billing_activated_title
        FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY -> R.string.p53_billing_restored_title
        FireflyProBillingMessageCode.ALREADY_ACTIVE -> R.string.p53_billing_already_active_title
        // These four connection and availability codes share one title. The body mapping below
        // splits them into two groups.
        FireflyProBillingMessageCode.NOT_CONNECTED,
        FireflyProBillingMessageCode.BILLING_CLIENT_NOT_CONNECTED,
        FireflyProBillingMessageCode.UNAVAILABLE,
        FireflyProBillingMessageCode.BILLING_UNAVAILABLE -> R.string.p53_billing_unavailable_title
        FireflyProBillingMessageCode.PRODUCT_UNAVAILABLE,
        FireflyProBillingMessageCode.PRODUCT_NOT_FOUND -> R.string.p53_billing_product_unavailable_title
        FireflyProBillingMessageCode.RESTORE_NOT_FOUND -> R.string.p53_billing_restore_not_found_title
        FireflyProBillingMessageCode.PURCHASE_FAILED -> R.string.p53_billing_purchase_failed_title
        // NONE leaves the composable early and draws nothing. showUpsellContent already skips
        // NONE, so this only matters for other callers.
        FireflyProBillingMessageCode.NONE -> return
    }
    // Mostly mirrors the title mapping. The difference is that NOT_CONNECTED and
    // BILLING_CLIENT_NOT_CONNECTED get the not-connected body, while UNAVAILABLE and
    // BILLING_UNAVAILABLE get the unavailable body, even though all four share a title.
    val bodyRes = when (code) {
        FireflyProBillingMessageCode.PURCHASE_PENDING -> R.string.p53_billing_pending_body
        FireflyProBillingMessageCode.ACTIVATED_FROM_CODE,
        FireflyProBillingMessageCode.ACTIVATED_FROM_PURCHASE -> R.string.p53_billing_activated_body
        FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY -> R.string.p53_billing_restored_body
        FireflyProBillingMessageCode.ALREADY_ACTIVE -> R.string.p53_billing_already_active_body
        FireflyProBillingMessageCode.NOT_CONNECTED,
        FireflyProBillingMessageCode.BILLING_CLIENT_NOT_CONNECTED -> R.string.p53_billing_not_connected_body
        FireflyProBillingMessageCode.UNAVAILABLE,
        FireflyProBillingMessageCode.BILLING_UNAVAILABLE -> R.string.p53_billing_unavailable_body
        FireflyProBillingMessageCode.PRODUCT_UNAVAILABLE,
        FireflyProBillingMessageCode.PRODUCT_NOT_FOUND -> R.string.p53_billing_product_unavailable_body
        FireflyProBillingMessageCode.RESTORE_NOT_FOUND -> R.string.p53_billing_restore_not_found_body
        FireflyProBillingMessageCode.PURCHASE_FAILED -> R.string.p53_billing_purchase_failed_body
        FireflyProBillingMessageCode.NONE -> return
    }
    // Only positive codes get CheckCircle. Pending and every failure code both resolve to Info, so
    // the accent colour below is what tells them apart.
    val icon = if (isPositive) Icons.Rounded.CheckCircle else if (isPending) Icons.Rounded.Info else Icons.Rounded.Info
    // Resolves the accent colour. For example, ACTIVATED_FROM_PURCHASE gives FireflyAccent,
    // PURCHASE_PENDING gives the theme's tertiary colour, and PURCHASE_FAILED or PRODUCT_NOT_FOUND
    // fall to the error colour.
    val accent = if (isPositive) {
        FireflyAccent
    } else if (isPending) {
        MaterialTheme.colorScheme.tertiary
    } else {
        MaterialTheme.colorScheme.error
    }
    // The same accent tints both the card fill and its border, at 10% and 28% alpha, so the whole
    // card takes the message's tone.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        color = accent.copy(alpha = 0.1f),
        border = BorderStroke(1.dp, accent.copy(alpha = 0.28f))
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = accent)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = stringResource(titleRes), style = MaterialTheme.typography.titleSmall)
                Text(
                    text = stringResource(bodyRes),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Hero block centred at the top of the page: a glowing round icon, an optional unlocked badge, a
 * large title and a centred subtitle. iconRes must be a drawable id that painterResource can load.
 */
@Composable
fun showInfoCard(iconRes: Int, title: String, subtitle: String, isUnlocked: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Soft glow behind the round icon
        Box(
            modifier = Modifier
                .size(126.dp)
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            FireflyAccent.copy(alpha = 0.26f),
                            FireflyAccent.copy(alpha = 0.08f),
                            MaterialTheme.colorScheme.surface.copy(alpha = 0.0f)
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 94dp disc sits inside the 126dp glow box, leaving a (126 - 94) / 2 = 16dp ring
            // on each side. The radial gradient shows through that ring, fading from 26% accent to
            // a fully transparent surface colour at the edge.
            Surface(
                modifier = Modifier.size(94.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.82f),
                border = BorderStroke(1.dp, FireflyAccent.copy(alpha = 0.34f))
            ) {
                // Centres the 44dp tinted icon inside the disc. Without this Box the icon would
                // sit at the Surface's top start.
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(44.dp),
                        tint = FireflyAccent
                    )
                }
            }
        }
        // The badge is composed only for unlocked users. For locked users the title follows the
        // icon directly, with the same 12dp spacing.
        if (isUnlocked) {
            // A 99dp corner radius is larger than half the badge height. Compose clamps each
            // corner to half the smaller side, so the badge renders as a pill.
            Surface(
                shape = RoundedCornerShape(99.dp),
                color = FireflyAccent.copy(alpha = 0.14f)
            ) {
                Text(
                    text = stringResource(R.string.p53_unlocked_badge),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = FireflyAccent,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Draws a tile with a tinted icon above a centred label. The tile has no click handler of its own.
 * The caller's modifier sizes it, and showFeatureRows passes weight(1f) so that three tiles share
 * a row equally.
 */
@Composable
fun showLabeledButton(modifier: Modifier, iconRes: Int, label: String) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.38f)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = FireflyAccent)
            Text(
                text = label,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Price card. When unlocked it is tinted with the accent colour, and otherwise it uses the plain
 * surface with a neutral outline. priceLabel is shown as given, and this function does no
 * formatting.
 */
@Composable
fun showStatusNote(isUnlocked: Boolean, priceLabel: String, note: String) {
    // The border is applied as a modifier with the same 24dp RoundedCornerShape that the Surface
    // uses. If the two radii drift apart, the outline and the clipped background will no longer
    // line up.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                if (isUnlocked) {
                    FireflyAccent.copy(alpha = 0.42f)
                } else {
                    MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
                },
                RoundedCornerShape(24.dp)
            ),
        shape = RoundedCornerShape(24.dp),
        color = if (isUnlocked) {
            FireflyAccent.copy(alpha = 0.1f)
        } else {
            MaterialTheme.colorScheme.surface
        }
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The price text switches to the accent colour when unlocked, matching the tinted
            // border and fill. Otherwise it uses the normal onSurface colour.
            Text(
                text = priceLabel,
                color = if (isUnlocked) FireflyAccent else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = note,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Full paywall page. code may be null, and null behaves like NONE, meaning no billing message.
 * isBusy shows a spinner in the main button. onSuccessConfirm and onSuccessDismiss are wired only
 * to the result dialog.
 */
@Composable
fun showUpsellContent(
    kind: ShareKind,
    isUnlocked: Boolean,
    priceLabel: String,
    isBusy: Boolean,
    code: FireflyProBillingMessageCode?,
    onPurchase: () -> Unit,
    onRestore: () -> Unit,
    onBack: () -> Unit,
    onSuccessConfirm: () -> Unit,
    onSuccessDismiss: () -> Unit
) {
    // The when has no else branch, so as an expression it must cover every ShareKind. A new kind
    // needs a bundle here and another branch in showResultDialog.
    val content = when (kind) {
        // The arguments are positional: sixteen string ids followed by four drawable ids. Their
        // order must match ShareContent's parameters exactly, because a swapped pair still
        // compiles as long as the types match. The calendar icon is deliberately passed twice.
        ShareKind.CALENDAR -> ShareContent(R.string.p53_calendar_eyebrow, R.string.p53_calendar_title, R.string.p53_calendar_subtitle, R.string.p53_calendar_preview_title, R.string.p53_calendar_preview_caption, R.string.p53_calendar_preview_left, R.string.p53_calendar_preview_center, R.string.p53_calendar_preview_right, R.string.p53_calendar_benefit_1_title, R.string.p53_calendar_benefit_1, R.string.p53_calendar_benefit_2_title, R.string.p53_calendar_benefit_2, R.string.p53_calendar_benefit_3_title, R.string.p53_calendar_benefit_3, R.string.p53_calendar_purchase_note, R.string.p53_calendar_primary_action, R.drawable.ic_firefly_nav_calendar, R.drawable.ic_firefly_nav_calendar, R.drawable.ic_firefly_stats_heatmap, R.drawable.ic_firefly_share)
        ShareKind.SHARE -> ShareContent(R.string.p53_share_eyebrow, R.string.p53_share_title, R.string.p53_share_subtitle, R.string.p53_share_preview_title, R.string.p53_share_preview_caption, R.string.p53_share_preview_left, R.string.p53_share_preview_center, R.string.p53_share_preview_right, R.string.p53_share_benefit_1_title, R.string.p53_share_benefit_1, R.string.p53_share_benefit_2_title, R.string.p53_share_benefit_2, R.string.p53_share_benefit_3_title, R.string.p53_share_benefit_3, R.string.p53_share_purchase_note, R.string.p53_share_primary_action, R.drawable.ic_firefly_share, R.drawable.ic_firefly_quotes, R.drawable.ic_firefly_notes, R.drawable.ic_firefly_export)
    }
    // The success dialog replaces the inline message right after an activation or restore
    val showSuccess = isUnlocked && (code == FireflyProBillingMessageCode.ACTIVATED_FROM_PURCHASE ||
        code == FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY ||
        code == FireflyProBillingMessageCode.ACTIVATED_FROM_CODE)
    // This requires isUnlocked as well as one of the three activation codes. ALREADY_ACTIVE is not
    // included, and a code that arrives before isUnlocked turns true is shown inline instead. The
    // dialog never closes itself; it stays composed until the caller changes code or isUnlocked,
    // typically from its success callbacks.
    if (showSuccess) {
        // The second argument is true only for a restore. It switches the dialog to the restored
        // title; the body text is the same either way.
        showResultDialog(
            kind,
            code == FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY,
            onSuccessConfirm,
            onSuccessDismiss
        )
    }
    // The vertical gradient runs from the background colour, through surface, to a faint accent
    // tint at the bottom, behind the whole scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.colorScheme.surface,
                        FireflyAccent.copy(alpha = 0.1f)
                    )
                )
            )
    ) {
        // verticalScroll comes before the inset and padding modifiers, so the status bar,
        // navigation bar and 18dp/10dp padding scroll along with the content rather than staying
        // pinned.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 18.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // The back arrow and the eyebrow pill form the first row of the scrolling column, so
            // they scroll away with the rest of the page.
            showFooterAction(stringResource(content.eyebrow), onBack)
            showInfoCard(
                content.heroIcon,
                stringResource(content.title),
                stringResource(content.subtitle),
                isUnlocked
            )
            showFeatureRows(
                stringResource(content.previewTitle),
                stringResource(content.previewCaption),
                content.previewLeftIcon,
                stringResource(content.previewLeft),
                content.previewCenterIcon,
                stringResource(content.previewCenter),
                content.previewRightIcon,
                stringResource(content.previewRight)
            )
            // A heading plus the three benefit cards, grouped in their own column so they use 10dp
            // spacing instead of the page's 18dp.
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(
                    text = stringResource(R.string.p53_whats_inside),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
                // The card numbers are fixed literals. Each kind's bundle always supplies exactly
                // three benefit title and body pairs.
                showBenefitRow("01", stringResource(content.benefit1Title), stringResource(content.benefit1))
                showBenefitRow("02", stringResource(content.benefit2Title), stringResource(content.benefit2))
                showBenefitRow("03", stringResource(content.benefit3Title), stringResource(content.benefit3))
            }
            // The inline message appears only when there is a real code that is not already being
            // shown as the success dialog. This prevents the same activation from being reported
            // twice.
            if (code != null && code != FireflyProBillingMessageCode.NONE && !showSuccess) {
                showBillingMessage(code)
            }
            showStatusNote(isUnlocked, priceLabel, stringResource(content.purchaseNote))
            // A pending purchase locks the buttons even when isBusy is false. For example, isBusy
            // = false with PURCHASE_PENDING disables both buttons but shows the label rather than
            // a spinner, while the inline pending message explains the wait.
            val purchaseInFlight = isBusy || code == FireflyProBillingMessageCode.PURCHASE_PENDING
            // The main button stays enabled after unlock. It then shows a check icon before the
            // primary action label, and taps still go to onPurchase, so the caller decides what
            // that means once unlocked.
            Button(
                onClick = onPurchase,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = !purchaseInFlight,
                shape = RoundedCornerShape(18.dp)
            ) {
                // While busy, the 22dp spinner replaces both the label and the check icon, which
                // keeps the 56dp button the same height.
                if (isBusy) {
                    CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
                } else {
                    if (isUnlocked) {
                        Icon(
                            imageVector = Icons.Rounded.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                    }
                    Text(text = stringResource(content.primaryAction))
                }
            }
            // Restore is offered only while locked and is disabled under the same in-flight rule
            // as the main button.
            if (!isUnlocked) {
                OutlinedButton(
                    onClick = onRestore,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = !purchaseInFlight,
                    shape = RoundedCornerShape(18.dp)
                ) {
                    Text(text = stringResource(R.string.p53_restore_purchase))
                }
            }
            // A fixed footnote shown for both kinds and both unlock states, below the actions.
            Text(
                text = stringResource(R.string.p53_base_note),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            // Leaves extra room after the footnote so the last text does not sit flush against the
            // navigation bar inset.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Top row of the page: a back arrow at the start and the eyebrow label in an accent pill pushed to
 * the end.
 */
@Composable
fun showFooterAction(eyebrow: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // This weighted spacer takes up all the remaining width, which pushes the pill to the far
        // end of the row whatever the eyebrow's length.
        Spacer(Modifier.weight(1f))
        Surface(
            shape = RoundedCornerShape(99.dp),
            color = FireflyAccent.copy(alpha = 0.14f),
            border = BorderStroke(1.dp, FireflyAccent.copy(alpha = 0.26f))
        ) {
            Text(
                text = eyebrow,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = FireflyAccent,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Modal shown by showUpsellContent after an activation or restore. Whether it is visible depends
 * only on whether the caller composes it.
 */
@Composable
fun showResultDialog(
    kind: ShareKind,
    restored: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The module name is resolved up front, because it is passed as the format argument of the
    // p53_success_body string below.
    val moduleName = when (kind) {
        ShareKind.CALENDAR -> stringResource(R.string.p53_success_calendar_module)
        ShareKind.SHARE -> stringResource(R.string.p53_success_share_module)
    }
    // A tap outside the dialog, the back gesture and the dismiss button all call onDismiss, while
    // only the confirm button calls onConfirm. Neither callback hides the dialog here.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.p53_success_primary_action))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.p53_success_dismiss))
            }
        },
        icon = {
            Icon(
                painter = painterResource(
                    if (kind == ShareKind.CALENDAR) R.drawable.ic_firefly_nav_calendar else R.drawable.ic_firefly_share
                ),
                contentDescription = null,
                tint = FireflyAccent
            )
        },
        title = {
            Text(
                text = stringResource(
                    if (restored) R.string.p53_success_restored_title else R.string.p53_success_title
                )
            )
        },
        text = {
            Text(text = stringResource(R.string.p53_success_body, moduleName))
        },
        shape = RoundedCornerShape(30.dp),
        containerColor = MaterialTheme.colorScheme.surface
    )
}

/**
 * Preview card: a title, a caption and a row of three icon tiles. Each icon is a drawable id
 * paired with its label.
 */
@Composable
fun showFeatureRows(
    title: String,
    caption: String,
    leftIcon: Int,
    leftLabel: String,
    centerIcon: Int,
    centerLabel: String,
    rightIcon: Int,
    rightLabel: String
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(30.dp),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 2.dp,
        border = BorderStroke(1.dp, FireflyAccent.copy(alpha = 0.18f))
    ) {
        // The column's 12dp spacing separates the title, the caption and the tile row.
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(
                text = caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Each tile gets weight(1f), so the three share the width remaining after the two 10dp
            // gaps equally, regardless of label length.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                showLabeledButton(Modifier.weight(1f), leftIcon, leftLabel)
                showLabeledButton(Modifier.weight(1f), centerIcon, centerLabel)
                showLabeledButton(Modifier.weight(1f), rightIcon, rightLabel)
            }
        }
    }
}
