/*
 * Shows the premium access screen as a scrollable column. It holds an access code card, a heading,
 * three feature status rows and a footer. The constructor collects all state, callbacks and
 * strings, and invoke(padding) composes them. Each row's label is chosen from the State values
 * read during composition, so it updates when those states change.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.CoroutineScope
import modifiers.contentInsets

/**
 * Most of the strings, both mutable states, the snackbar host and the scope are forwarded in a
 * fixed order to AccessCodeCard. shareIncluded is a plain Boolean rather than a State, so it stays
 * fixed for the life of the instance.
 */
class PremiumAccessSection(private val shareIncluded: Boolean, private val accessState: MutableState<PremiumAccessUiState>, private val scope: CoroutineScope, private val premiumState: MutableState<ProAccessUiState>, private val callbacks: BookViewModel, private val content: String, private val planLabel: String, private val calendar: String, private val design: String, private val profile: String, private val proInclusive: String, private val code: String, private val monetization: String, private val redeemLabel: String, private val statusLabel: String, private val footerLabel: String, private val section: SnackbarHostState, private val calendarEnabled: State<Boolean>, private val proIncluded: State<Boolean>, private val calendarFlag: State<Boolean>, private val shareEnabled: State<Boolean>) {
    // Access code card followed by the status of each premium feature.
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The caller's padding and the insets are applied outside verticalScroll, while the 18dp
        // padding is applied inside it, so that inner spacing scrolls along with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .contentInsets()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 18.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
                tonalElevation = 0.dp,
                shadowElevation = 0.dp
            ) {
                // This card is the only place here that receives the mutable states, the scope and
                // the snackbar host. The status rows below only read State values.
                AccessCodeCard(callbacks, content, planLabel, calendar, design, profile, proInclusive, code, monetization, redeemLabel, statusLabel, footerLabel, accessState, premiumState, section, scope)
            }
            Text(stringResource(R.string.p52_access_code_current_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            // Order matters: an explicit enable wins over the Pro inclusion, so if both are true
            // the row reads active. The third argument comes from calendarFlag rather than from
            // either of those.
            ShowStatusRow(stringResource(R.string.profile2_premium_calendar_title), when {
                calendarEnabled.value -> stringResource(R.string.profile2_status_active)
                proIncluded.value -> stringResource(R.string.p52_status_included_firefly_pro)
                else -> stringResource(R.string.p52_access_code_not_active)
            }, calendarFlag.value)
            // The label follows the same order as the calendar row, but the flag is the fixed
            // shareIncluded constructor value.
            ShowStatusRow(stringResource(R.string.profile2_premium_share_title), when {
                shareEnabled.value -> stringResource(R.string.profile2_status_active)
                proIncluded.value -> stringResource(R.string.p52_status_included_firefly_pro)
                else -> stringResource(R.string.p52_access_code_not_active)
            }, shareIncluded)
            // This row has only two outcomes, and proIncluded drives both its label and its flag.
            ShowStatusRow(stringResource(R.string.profile2_premium_ultimate_title), when {
                proIncluded.value -> stringResource(R.string.profile2_status_active)
                else -> stringResource(R.string.p52_access_code_not_active)
            }, proIncluded.value)
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.16f),
                tonalElevation = 0.dp,
                shadowElevation = 0.dp
            ) {
                PremiumAccessFooter()
            }
        }
    }
}
