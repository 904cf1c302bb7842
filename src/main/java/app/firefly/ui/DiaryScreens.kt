/*
 * Builds the profile screen and reusable menu rows. ProfileScreen reads the profile name, stats,
 * badges and account session from BookViewModel, turns them into a display title and an account
 * line, and hands those, with every callback it receives, to ProfileMenuContent inside a Scaffold.
 * CalendarItemCard renders one ProMenuItem as a tappable row: a DayBadge square, a one-line title
 * and a trailing arrow. GoalSection places a list of items under a header inside a card.
 * ProfileScreen and DayBadge read LocalThemeStyle, so switching to LUMI_FOREST restyles them on
 * recomposition.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import components.SectionCard
import components.SectionHeader
import theme.LocalThemeStyle
import app.theme.ThemeStyle

/**
 * Each collectAsState call here has no initial value, so each source is a StateFlow, and any new
 * value recomposes the screen and rebuilds the title and account line. Some callbacks are renamed
 * on the way down: awardsAction becomes onBadges and profileAction becomes onProfile.
 */
@Composable
fun ProfileScreen(
    viewModel: BookViewModel,
    profileAction: () -> Unit,
    readingHistoryAction: () -> Unit,
    achievementsAction: () -> Unit,
    awardsAction: () -> Unit,
    exportAction: () -> Unit,
    collectionsAction: () -> Unit,
    allQuotesAction: () -> Unit,
    allNotesAction: () -> Unit,
    backupAction: () -> Unit,
    onImport: () -> Unit,
    onSettings: () -> Unit,
    onPinSetup: () -> Unit,
    onHelp: () -> Unit,
    onAbout: () -> Unit,
    onSupport: () -> Unit,
    onRateApp: () -> Unit,
    onCardCollection: () -> Unit,
    onPackOpening: () -> Unit,
    showHeader: Boolean,
    cardsEnabled: Boolean,
    messagesAction: () -> Unit = {},
) {
    val profileName by viewModel.profileName.collectAsState()
    val profileStats by viewModel.profileStats.collectAsState()
    val profileBadges by viewModel.profileBadges.collectAsState()
    val session by viewModel.accountSession.collectAsState()

    val isLumiForest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST

    // Falls back to the generic title when no profile name is set
    val title = if (!profileName.isNullOrBlank()) {
        // The blank check above already ruled out null; the !! is needed because a property
        // delegated with by is not smart-cast.
        profileName!!
    } else {
        stringResource(R.string.profile_title)
    }

    // Picks the first identity available: the email, else the display name, else a generic
    // signed-in label, and formats it into account_more_signed_in. For example, a session with no
    // email but a display name shows that name in the sentence.
    val accountStatus = if (session.isSignedIn) {
        val account = session.email
            ?: session.displayName
            ?: stringResource(R.string.account_status_signed_in)
        stringResource(R.string.account_more_signed_in, account)
    } else {
        stringResource(R.string.account_more_signed_out)
    }

    // The transparent container lets whatever is drawn behind the screen show through. Zero
    // content insets stop the Scaffold from adding system-bar padding, so innerPadding covers only
    // the top bar slot.
    Scaffold(
        topBar = ScreenSlots.topBarContent,
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        ProfileMenuContent(
            innerPadding = innerPadding,
            onReadingHistory = readingHistoryAction,
            onAchievements = achievementsAction,
            onBadges = awardsAction,
            onExport = exportAction,
            onBackup = backupAction,
            onImport = onImport,
            onSettings = onSettings,
            onPinSetup = onPinSetup,
            onHelp = onHelp,
            onSupport = onSupport,
            onRateApp = onRateApp,
            onAbout = onAbout,
            showHeader = showHeader,
            isLumiForest = isLumiForest,
            onProfile = profileAction,
            stats = profileStats,
            badges = profileBadges,
            displayName = title,
            accountState = accountStatus,
            onCollections = collectionsAction,
            onAllQuotes = allQuotesAction,
            onAllNotes = allNotesAction,
            cardsEnabled = cardsEnabled,
            onCardCollection = onCardCollection,
            onPackOpening = onPackOpening,
            onMessages = messagesAction,
        )
    }
}

/**
 * RoundedCornerShape with an Int takes a percentage, so on this 60dp square the corners are 22%
 * (about 13dp) under LUMI_FOREST and 18% (about 11dp) otherwise. That theme also gets a lighter
 * 0.50 fill and a thicker 1.2dp secondary border. The item's brandedIconRes is passed to
 * CalendarContent as the day argument.
 */
@Composable
fun DayBadge(item: ProMenuItem, selected: Boolean) {
    val day = item.brandedIconRes
    val isLumiForest = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
    Surface(
        modifier = Modifier.size(60.dp),
        shape = RoundedCornerShape(if (isLumiForest) 22 else 18),
        color = if (isLumiForest) {
            MaterialTheme.colorScheme.secondaryContainer.copy(alpha = .50f)
        } else {
            MaterialTheme.colorScheme.secondaryContainer.copy(alpha = .74f)
        },
        border = BorderStroke(
            width = if (isLumiForest) 1.2.dp else 1.dp,
            color = if (isLumiForest) {
                MaterialTheme.colorScheme.secondary.copy(alpha = .32f)
            } else {
                MaterialTheme.colorScheme.outlineVariant.copy(alpha = .34f)
            },
        ),
    ) {
        CalendarContent(selected, item, day)
    }
}

@Composable
fun CalendarItemCard(item: ProMenuItem, selected: Boolean) {
    // clickable comes before padding, so the 14dp inset area is part of the tap target, and a tap
    // anywhere on the row calls item.onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { item.onClick() }
            .padding(horizontal = 14.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DayBadge(item, selected)
        // weight(1f) gives the title all the width left between the badge and the arrow, and a
        // long title is cut to one line with an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
        )
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = .58f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/**
 * Stacks a padded header with its subtitle above a SectionCard holding ListSection, 11dp apart;
 * items and compact pass through unchanged.
 */
@Composable
fun GoalSection(title: String, subtitle: String, items: List<ProMenuItem>, compact: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(11.dp)) {
        SectionHeader(title, Modifier.padding(start = 4.dp), subtitle)
        SectionCard {
            ListSection(items, compact)
        }
    }
}
