/*
 * Lets the user type and redeem an access code, then shows what happened and which premium
 * features are now on. The typed code lives only in this composable, while the busy flags, the
 * last result and the three feature flags come from the view model's state flows. Redeeming and
 * showing the outcome are separate steps: the button only calls redeemAccessCode, and the message
 * appears once the view model sets accessCodeResult.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * The `premium_access_code` route: a code field and the redeem button, the outcome of the last
 * redemption, then the status of each premium feature. Kotlin twin of
 * ScreenComposables.AccessCodeScreen (ScreenComposables.java, ActionLauncher.java,
 * PremiumAccessSection.kt).
 */
@Composable
fun AccessCodeScreen(viewModel: BookViewModel, onBack: () -> Unit) {
    // rememberSaveable keeps the typed code across recomposition and configuration changes, and
    // nothing here clears it after a redemption.
    val code = rememberSaveable { mutableStateOf("") }
    val result by viewModel.accessCodeResult.collectAsState()
    val redeeming by viewModel.isRedeemingAccessCode.collectAsState()
    val checking by viewModel.isCheckingAccessCode.collectAsState()
    val calendarEnabled by viewModel.isCalendarPro.collectAsState()
    val shareEnabled by viewModel.isSharePro.collectAsState()
    val proIncluded by viewModel.isPremium.collectAsState()
    // While either a redemption or a check is running, the button is disabled and its label
    // changes, so a second request cannot start.
    val busy = redeeming || checking
    // The messages follow RedeemStatus's order.
    val messages = listOf(
        R.string.p52_access_code_invalid, R.string.p52_access_code_calendar_success,
        R.string.p52_access_code_share_success, R.string.p52_access_code_firefly_success,
        R.string.p52_10_access_code_sign_in_required, R.string.p52_10_access_code_expired,
        R.string.p52_10_access_code_already_redeemed, R.string.p52_10_access_code_limit_reached,
        R.string.p52_10e_access_code_rate_limited, R.string.p52_10_access_code_service_unavailable,
        R.string.p52_10_access_code_unsupported_target,
    ).map { stringResource(it) }
    // The Scaffold's inner padding is applied before the scroll so content never sits under the
    // top bar, and the 18 dp padding after it scrolls with the content.
    Scaffold(topBar = { DetailLambda(stringResource(R.string.p52_access_code_screen_title), onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.p52_10e_access_code_desc), style = MaterialTheme.typography.bodyMedium)
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.p52_access_code_field_label)) },
                placeholder = { Text(stringResource(R.string.p52_10e_access_code_field_hint)) },
                singleLine = true,
            )
            // The code is sent exactly as typed, without trimming; the blank check only blocks
            // empty or whitespace-only input.
            Button(
                onClick = { viewModel.redeemAccessCode(code.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy && code.value.isNotBlank(),
            ) {
                Text(stringResource(if (busy) R.string.p52_10_access_code_checking_action else R.string.p52_access_code_action))
            }
            // A null result shows no message. The status's ordinal indexes messages, so that list
            // needs one entry per RedeemStatus constant in declaration order, or a later constant
            // would throw an index error. Only the three Pro grants count as success and use the
            // primary colour; every other status uses the error colour.
            result?.let { status ->
                val success = status == RedeemStatus.CALENDAR_PRO || status == RedeemStatus.SHARE_PRO || status == RedeemStatus.FIREFLY_PRO
                Text(
                    messages[status.ordinal],
                    color = if (success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                )
            }
            Text(stringResource(R.string.p52_10e_access_code_safety_note), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Text(stringResource(R.string.p52_access_code_current_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            // The feature's own activation takes precedence over Pro inclusion.
            val active = stringResource(R.string.profile2_status_active)
            val included = stringResource(R.string.p52_status_included_firefly_pro)
            val inactive = stringResource(R.string.p52_access_code_not_active)
            // For example, with calendarEnabled false and proIncluded true this row shows the
            // "included" text; with both false it shows "not active".
            StatusRow(stringResource(R.string.profile2_premium_calendar_title), if (calendarEnabled) active else if (proIncluded) included else inactive)
            StatusRow(stringResource(R.string.profile2_premium_share_title), if (shareEnabled) active else if (proIncluded) included else inactive)
            // The Pro row has no "included" state: it depends only on proIncluded.
            StatusRow(stringResource(R.string.profile2_premium_ultimate_title), if (proIncluded) active else inactive)
        }
    }
}

/**
 * Puts the title at the left edge and the status at the right, with the gap between them taking
 * the spare width.
 */
@Composable
private fun StatusRow(title: String, status: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, style = MaterialTheme.typography.bodyMedium)
        Text(status, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}
