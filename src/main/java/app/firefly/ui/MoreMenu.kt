/*
 * Builds the More menu from data the caller supplies. ProfileStats.of turns the books and reading
 * logs into the header figures, and ProfileMenuContent lays out a scrolling column with a header
 * card followed by four GoalSection groups of ProMenuItem rows. ProfileHeader, StatCard,
 * ListSection and CalendarContent draw the header, a single figure, the divided rows and a row's
 * badge. Data flows only downward: stats, badges, names and one callback per row come in, and the
 * isLumiForest flag is passed down so badges can switch from vector icons to branded drawables.
 * ScreenSlots holds the top bar shown above the menu.
 */
package app.firefly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.CollectionsBookmark
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Style
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.Reward
import components.SectionCard

/*
 * The pieces of the "More" menu (route `more`, DiaryScreens.ProfileScreen). ProfileMenuContent is
 * the Kotlin twin of the Scaffold content lambda ProfileMenu.kt; ScreenSlots.topBarContent of
 * ScreenLambda.kt index 25.
 */

/** The header figures of the More menu, read by ProfileStatsContent. */
data class ProfileStats(
    val reading: Int = 0,
    val planned: Int = 0,
    val completed: Int = 0,
    val minutes: Int = 0,
    val streak: Int = 0,
) {
    companion object {
        /**
         * Counts use the books' string status: both "PLANNING" and "PLANNED" count as planned, and
         * a book with any other status counts toward none of the three. Negative log durations are
         * clamped to zero before summing, and the total is floor-divided by 60, so logs of 90 s,
         * 45 s and -30 s give 135 / 60 = 2 minutes. The streak is taken from
         * DashboardComposables.todayStats over the same logs.
         */
        fun of(books: List<Book>, logs: List<ReadingLog>) = ProfileStats(
            reading = books.count { it.status == "READING" },
            planned = books.count { it.status == "PLANNING" || it.status == "PLANNED" },
            completed = books.count { it.status == "COMPLETED" },
            minutes = (logs.sumOf { it.durationSeconds.coerceAtLeast(0L) } / 60L).toInt(),
            streak = DashboardComposables.todayStats(logs).streak,
        )
    }
}

object ScreenSlots {
    /** The More menu's top bar: its title over the Pro subtitle. */
    val topBarContent: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 20.dp, vertical = 12.dp)) {
            Text(stringResource(R.string.more_title), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            // The subtitle uses onSurfaceVariant under the bold headline, which marks it as
            // secondary to the title.
            Text(
                stringResource(R.string.more_pro_subtitle),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * The menu's sections; every row only calls its action. The card collection and pack rows come
 * after the notes, and only when [compact] (the cards flag) is set.
 */
@Composable
fun ProfileMenuContent(
    innerPadding: PaddingValues,
    onReadingHistory: () -> Unit,
    onAchievements: () -> Unit,
    onBadges: () -> Unit,
    onExport: () -> Unit,
    onBackup: () -> Unit,
    onImport: () -> Unit,
    onSettings: () -> Unit,
    onPinSetup: () -> Unit,
    onHelp: () -> Unit,
    onSupport: () -> Unit,
    onRateApp: () -> Unit,
    onAbout: () -> Unit,
    showHeader: Boolean,
    isLumiForest: Boolean,
    onProfile: () -> Unit,
    stats: ProfileStats,
    badges: List<Reward>,
    displayName: String,
    accountState: String,
    onCollections: () -> Unit,
    onAllQuotes: () -> Unit,
    onAllNotes: () -> Unit,
    cardsEnabled: Boolean,
    onCardCollection: () -> Unit,
    onPackOpening: () -> Unit,
    onMessages: () -> Unit = {},
) {
    // DiaryScreenContent fills these in ProfileScreen's order; onMessages opens the inbox that
    // NavActionCallback's default opens. Each row takes the action its title names.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        // showHeader is passed to ProfileHeader as showAccount, so it hides only the account line;
        // the name, the figures and the tap-to-open-profile behaviour stay.
        SectionCard { ProfileHeader(showHeader, onProfile, stats, badges, displayName, accountState) }
        // The achievements and awards rows share the same icon and drawable but call different
        // actions, onAchievements and onBadges.
        GoalSection(
            stringResource(R.string.nav_reading), stringResource(R.string.more_reading_section_subtitle),
            listOf(
                ProMenuItem(Icons.Filled.History, stringResource(R.string.book_detail_reading_history), onReadingHistory, R.drawable.ic_firefly_reading_session),
                ProMenuItem(Icons.Filled.EmojiEvents, stringResource(R.string.dashboard_achievements), onAchievements, R.drawable.ic_firefly_achievements),
                ProMenuItem(Icons.Filled.EmojiEvents, stringResource(R.string.awards_title), onBadges, R.drawable.ic_firefly_achievements),
            ),
            isLumiForest,
        )
        // The library section uses buildList so the card rows can be appended conditionally while
        // the three fixed rows keep their order.
        GoalSection(
            stringResource(R.string.nav_library), stringResource(R.string.more_library_section_subtitle),
            buildList {
                add(ProMenuItem(Icons.Filled.CollectionsBookmark, stringResource(R.string.more_collections), onCollections, R.drawable.ic_firefly_bookmark))
                add(ProMenuItem(Icons.Filled.FormatQuote, stringResource(R.string.more_all_quotes), onAllQuotes, R.drawable.ic_firefly_quotes))
                add(ProMenuItem(Icons.Filled.EditNote, stringResource(R.string.more_all_notes), onAllNotes, R.drawable.ic_firefly_notes))
                // With cardsEnabled false this section has three rows; with it true it has five,
                // and the card rows always come after the notes row.
                if (cardsEnabled) {
                    add(ProMenuItem(Icons.Filled.Style, stringResource(R.string.nav_card_collection), onCardCollection, R.drawable.ic_firefly_card_collection))
                    add(ProMenuItem(Icons.Filled.Inventory2, stringResource(R.string.nav_pack_opening), onPackOpening, R.drawable.ic_firefly_open_pack))
                }
            },
            isLumiForest,
        )
        // Five fixed rows; the security row calls onPinSetup.
        GoalSection(
            stringResource(R.string.settings_tools), stringResource(R.string.more_tools_section_subtitle),
            listOf(
                ProMenuItem(Icons.Filled.IosShare, stringResource(R.string.more_export_share), onExport, R.drawable.ic_firefly_export),
                ProMenuItem(Icons.Filled.Backup, stringResource(R.string.settings_backup), onBackup, R.drawable.ic_firefly_backup),
                ProMenuItem(Icons.Filled.CloudDownload, stringResource(R.string.import_library_title), onImport, R.drawable.ic_firefly_cloud),
                ProMenuItem(Icons.Filled.Settings, stringResource(R.string.settings_title), onSettings, R.drawable.ic_firefly_settings),
                ProMenuItem(Icons.Filled.Lock, stringResource(R.string.security_title), onPinSetup, R.drawable.ic_firefly_security),
            ),
            isLumiForest,
        )
        // The messages row reuses the help drawable. Because onMessages defaults to an empty
        // lambda, the row does nothing unless the caller supplies an action.
        GoalSection(
            stringResource(R.string.more_help), stringResource(R.string.more_support_section_subtitle),
            listOf(
                ProMenuItem(Icons.Filled.Email, stringResource(R.string.firefly_messages_title), onMessages, R.drawable.ic_firefly_help),
                ProMenuItem(Icons.AutoMirrored.Filled.HelpOutline, stringResource(R.string.help_screen_title), onHelp, R.drawable.ic_firefly_help),
                ProMenuItem(Icons.Filled.VolunteerActivism, stringResource(R.string.support_screen_title), onSupport, R.drawable.ic_firefly_support),
                ProMenuItem(Icons.Filled.Star, stringResource(R.string.rate_app_menu_title), onRateApp, R.drawable.ff_rating_on),
                ProMenuItem(Icons.Filled.Info, stringResource(R.string.profile_about), onAbout, R.drawable.ic_firefly_about),
            ),
            isLumiForest,
        )
        // Adds room after the last section on top of the 18 dp spacing between sections.
        Spacer(Modifier.height(10.dp))
    }
}

/** The header: the reader's name, the account line and the figures; a tap opens the profile. */
@Composable
fun ProfileHeader(
    showAccount: Boolean,
    onOpenProfile: () -> Unit,
    stats: ProfileStats,
    badges: List<Reward>,
    displayName: String,
    accountState: String,
) {
    // rememberUpdatedState gives ProfileStatsContent a State that always reads the latest badges
    // list passed in, while the unlocked count next to it is computed directly on each
    // composition.
    val rewards = rememberUpdatedState(badges)
    // clickable comes before padding in the modifier chain, so the tap target and ripple cover the
    // padded area as well as the text.
    Column(Modifier.fillMaxWidth().clickable(onClick = onOpenProfile).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(displayName, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        // The account line appears only when showAccount is true; otherwise the figures follow the
        // name directly.
        if (showAccount) {
            Text(accountState, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The unlocked figure counts the badges whose isUnlocked flag is set, e.g. three badges
        // with two unlocked give 2.
        ProfileStatsContent(
            stats.reading, stats.planned, stats.completed, stats.minutes, stats.streak,
            badges.count { it.isUnlocked }, rewards,
        )
    }
}

/** One figure of the header: its value over its label. */
@Composable
fun StatCard(modifier: Modifier, label: String, value: String) {
    // The card background is surfaceVariant at half opacity, so the figures sit lightly on the
    // section card.
    Surface(modifier, shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = .5f)) {
        Column(Modifier.padding(10.dp)) {
            // The value sits above the label, bold, so the number reads first.
            Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** The rows of one menu section, divided by thin lines. */
@Composable
fun ListSection(items: List<ProMenuItem>, lumiForest: Boolean) {
    Column {
        // A divider is drawn only after rows whose index is below lastIndex, so n rows get n - 1
        // dividers. A single row gets none, and an empty list draws nothing.
        items.forEachIndexed { index, item ->
            CalendarItemCard(item, lumiForest)
            if (index < items.lastIndex) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = .34f))
        }
    }
}

/** A row's badge content: the branded drawable under the Lumi Forest theme, else the icon. */
@Composable
fun CalendarContent(lumiForest: Boolean, item: ProMenuItem, iconRes: Int?) {
    // The Box fills the badge area and centres whichever content is chosen below.
    androidx.compose.foundation.layout.Box(Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
        // The branded image needs both the Lumi Forest flag and a non-null iconRes; a null iconRes
        // falls back to the vector icon even under that theme.
        if (lumiForest && iconRes != null) {
            Image(painterResource(iconRes), null, Modifier.size(36.dp))
        } else {
            Icon(item.icon, null, Modifier.size(28.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}
