/*
 * Builds the support screen and the rate-app screen in Compose. The support route keeps the
 * collected amount and the donor list in remembered state. It fills them once from
 * DonationStatsFetcher on the IO dispatcher, and the progress bar and amount text recompose from
 * that state through serverFundPercent. The rate route holds no state of its own: the store button
 * and "Later" only call the callbacks it is given. SupportSection and BenefitRow are private
 * layout helpers that these two routes share.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The server fund's goal, in hryvnias (DonationUtils.showServerFundCard). */
internal const val SERVER_FUND_GOAL_UAH = 15450

/** Share of the server fund's goal in percent, clamped to 0..100. */
internal fun serverFundPercent(collected: Int): Int = ((collected.toFloat() / SERVER_FUND_GOAL_UAH) * 100).toInt().coerceIn(0, 100)

/**
 * The `support` route: the author's section, the server costs with the collected amount against the
 * goal, the donors once there are any, and the footer. Kotlin form of
 * DonationUtils.showServerFundCard and SupportContent. The collected amount starts at 843 as the
 * original does, until the donation server's answer (DonationStatsFetcher) replaces it.
 */
@Composable
fun SupportRoute(onBack: () -> Unit) {
    // The context is both the key of the fetch effect and the argument the fetcher reads from, so
    // a new context starts a new fetch.
    val context = LocalContext.current
    // Remembered state survives recomposition but not leaving the route. Each new visit starts
    // again at 843 and fetches again.
    val collected = remember { mutableIntStateOf(843) }
    val donors = remember { mutableStateOf(emptyList<Donor>()) }
    // The fetch effect of showServerFundCard: the amount, then the donors; no amount keeps the last.
    LaunchedEffect(context) {
        // Both calls run one after the other inside a single switch to the IO dispatcher. The pair
        // is then split, so the state writes below happen back on the composition's dispatcher.
        val (amount, list) = withContext(Dispatchers.IO) { DonationStatsFetcher.collectedUah(context) to DonationStatsFetcher.donors(context) }
        // The fetched amount, when present, replaces the starting value, and the bar and the text
        // recompose from it.
        amount?.let { collected.intValue = it }
        // Unlike the amount, the donor list is replaced unconditionally, so an empty answer hides
        // the donors' section.
        donors.value = list
    }
    val colors = MaterialTheme.colorScheme
    // DetailLambda receives the screen title and onBack for its top bar.
    Scaffold(topBar = { DetailLambda(stringResource(R.string.support_screen_title), onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The subtitle sits above every section and scrolls with them inside the same column.
            Text(stringResource(R.string.support_pro_subtitle), color = colors.onSurfaceVariant)
            SupportSection(stringResource(R.string.support_author_title)) {
                Text(stringResource(R.string.support_author_desc), color = colors.onSurfaceVariant)
            }
            // The whole-percent value limits the bar's steps. For 843, 843 / 15450 × 100 = 5.46,
            // which truncates to 5, giving progress 0.05. An amount of 20000 gives 129, which is
            // clamped to 100, so the bar is full at 1.0.
            SupportSection(stringResource(R.string.support_server_title)) {
                Text(stringResource(R.string.support_server_desc), color = colors.onSurfaceVariant)
                LinearProgressIndicator(
                    progress = { serverFundPercent(collected.intValue) / 100f },
                    modifier = Modifier.fillMaxWidth(),
                )
                // The collected amount is passed as the format argument of the string resource.
                // The goal line below does the same with SERVER_FUND_GOAL_UAH.
                Text(stringResource(R.string.support_server_collected, collected.intValue))
                Text(stringResource(R.string.support_server_goal, SERVER_FUND_GOAL_UAH), color = colors.onSurfaceVariant)
            }
            // The donors' section shows only once the list holds someone.
            if (donors.value.isNotEmpty()) {
                SupportSection(stringResource(R.string.support_donors_title)) {
                    // Each donor gets one plain text line with its name, in the order the list
                    // holds them.
                    donors.value.forEach { Text(it.name) }
                }
            }
            // The footer is the last child of the scrolling column, centred across the full width
            // with its colour dimmed to 60% alpha.
            Text(
                stringResource(R.string.support_footer),
                modifier = Modifier.fillMaxWidth(),
                color = colors.onSurface.copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Wraps any content in a full-width rounded card under a semibold title. The content lambda is
 * called inside the Column, so whatever it emits stacks vertically with 8 dp gaps.
 */
@Composable
private fun SupportSection(title: String, content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }
}

/**
 * The `rate_app` route: the title card, the hero, the two benefit rows, the store button that
 * calls [onOpenStore] (MainActivity.openPlayStoreListing) and "Later", which goes back. Kotlin
 * form of SummaryComponents.renderSection and the content lambdas it names.
 */
@Composable
fun RateAppRoute(onBack: () -> Unit, onOpenStore: () -> Unit) {
    // The colour scheme is read once here and used by the subtitle, the hero card and its text.
    val colors = MaterialTheme.colorScheme
    Scaffold(topBar = { DetailLambda(stringResource(R.string.rate_app_title), onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(stringResource(R.string.rate_app_subtitle), color = colors.onSurfaceVariant)
            // The hero card uses the primary container colour, with its body text dimmed to 84%
            // alpha.
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp), color = colors.primaryContainer) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(stringResource(R.string.rate_app_hero_title), color = colors.onPrimaryContainer, style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.rate_app_hero_body), color = colors.onPrimaryContainer.copy(alpha = 0.84f))
                }
            }
            BenefitRow(Icons.Filled.Visibility, stringResource(R.string.rate_app_benefit_visibility_title), stringResource(R.string.rate_app_benefit_visibility_body))
            BenefitRow(Icons.Filled.Favorite, stringResource(R.string.rate_app_benefit_support_title), stringResource(R.string.rate_app_benefit_support_body))
            // The button only calls onOpenStore. It does not go back, so the route stays on screen
            // after the store opens.
            Button(onClick = onOpenStore, modifier = Modifier.fillMaxWidth()) {
                // The icon has no content description because the text next to it already labels
                // the button.
                Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, modifier = Modifier.size(18.dp))
                Text(stringResource(R.string.rate_app_open_google_play), modifier = Modifier.padding(start = 8.dp), fontWeight = FontWeight.SemiBold)
            }
            // "Later" reuses onBack, so it leaves the screen exactly as the top bar's back does.
            TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.rate_app_later)) }
        }
    }
}

/**
 * One row: the icon tinted in the primary colour, then a column with the bold title and the
 * smaller body. The icon is decorative, so it has no description.
 */
@Composable
private fun BenefitRow(icon: ImageVector, title: String, body: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Column {
            Text(title, fontWeight = FontWeight.SemiBold)
            Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
