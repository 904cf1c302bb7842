/*
 * Draws the profile menu screen as a composable function object. The constructor takes one
 * callback per menu entry, display flags, user details and two stats states, and invoke lays them
 * out. invoke shows a scrolling column with a header card followed by four GoalSection groups:
 * reading, library, tools and help. Each group is a list of ProfileMenuItem values that pair a
 * localized title and icon with an action. All four groups get the same sectionsExpanded flag, and
 * the card collection and pack opening entries appear only when showCardCollection is true.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import widgets.SectionCard
import widgets.screenBackground

/**
 * Apart from the two stats states, every constructor value is fixed for the instance's lifetime,
 * so a new flag or user name means building a new ProfileMenu. statsState is a callback, not a
 * state, and is handed to ProfileHeader unchanged.
 */
class ProfileMenu(
    val readingHistoryAction: () -> Unit,
    val achievementsAction: () -> Unit,
    val awardsAction: () -> Unit,
    val exportAction: () -> Unit,
    val backupAction: () -> Unit,
    val importAction: () -> Unit,
    val settingsAction: () -> Unit,
    val securityAction: () -> Unit,
    val helpAction: () -> Unit,
    val supportAction: () -> Unit,
    val rateAction: () -> Unit,
    val aboutAction: () -> Unit,
    val sectionsExpanded: Boolean,
    val showHeaderSubtitle: Boolean,
    val statsState: () -> Unit,
    readingStats: MutableState<*>,
    libraryStats: MutableState<*>,
    val userName: String,
    val userEmail: String,
    val collectionsAction: () -> Unit,
    val quotesAction: () -> Unit,
    val notesAction: () -> Unit,
    val showCardCollection: Boolean,
    val cardCollectionAction: () -> Unit,
    val packOpeningAction: () -> Unit
) {
    /**
     * The MutableState arguments are kept only as read-only State, so code reaching them through
     * this class cannot write them. The star projection means this class never reads a typed value
     * from them; it only forwards them.
     */
    val readingStats: State<*> = readingStats
    val libraryStats: State<*> = libraryStats

    /**
     * As an operator, invoke lets a caller render the menu by calling the instance with the
     * PaddingValues it should respect.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The incoming padding is applied first, so fillMaxSize and screenBackground act on the
        // area inside it. The 16.dp start padding comes after verticalScroll, so it sits inside
        // the scrolled content and moves with it.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .screenBackground()
                .verticalScroll(rememberScrollState(), enabled = true)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            SectionCard {
                // The State objects are passed rather than their values, so reading them is left
                // to ProfileHeader.
                ProfileHeader(showHeaderSubtitle, statsState, readingStats, libraryStats, userName, userEmail)
            }
            // Titles use stringResource, which only works during composition, so the items are
            // rebuilt inside invoke rather than stored as fields. The achievements and awards
            // entries share the same icon call and drawable but trigger different actions.
            GoalSection(title = androidx.compose.ui.res.stringResource(R.string.nav_reading), subtitle = androidx.compose.ui.res.stringResource(R.string.more_reading_section_subtitle), items = listOf(ProfileMenuItem(icon = android.support.v4.media.session.h_2.y(), title = androidx.compose.ui.res.stringResource(R.string.book_detail_reading_history), action = readingHistoryAction, iconRes = R.drawable.ic_firefly_reading_session), ProfileMenuItem(icon = androidx.camera.core.impl.utils.f_2.A(), title = androidx.compose.ui.res.stringResource(R.string.dashboard_achievements), action = achievementsAction, iconRes = R.drawable.ic_firefly_achievements), ProfileMenuItem(icon = androidx.camera.core.impl.utils.f_2.A(), title = androidx.compose.ui.res.stringResource(R.string.awards_title), action = awardsAction, iconRes = R.drawable.ic_firefly_achievements)), sectionsExpanded = sectionsExpanded)
            // buildList lets the last two entries be added conditionally. With showCardCollection
            // true this group has five entries; with it false, three.
            GoalSection(title = androidx.compose.ui.res.stringResource(R.string.nav_library), subtitle = androidx.compose.ui.res.stringResource(R.string.more_library_section_subtitle), items = buildList { add(ProfileMenuItem(icon = db.d_2.m(), title = androidx.compose.ui.res.stringResource(R.string.more_collections), action = collectionsAction, iconRes = R.drawable.ic_firefly_bookmark)); add(ProfileMenuItem(icon = u3.c_2.t(), title = androidx.compose.ui.res.stringResource(R.string.more_all_quotes), action = quotesAction, iconRes = R.drawable.ic_firefly_quotes)); add(ProfileMenuItem(icon = db.d_2.s(), title = androidx.compose.ui.res.stringResource(R.string.more_all_notes), action = notesAction, iconRes = R.drawable.ic_firefly_notes)); if (showCardCollection) { add(ProfileMenuItem(icon = kotlin.text.p_2.x(), title = androidx.compose.ui.res.stringResource(R.string.nav_card_collection), action = cardCollectionAction, iconRes = R.drawable.ic_firefly_card_collection)); add(ProfileMenuItem(icon = org.jsoup.helper.j_2.x(), title = androidx.compose.ui.res.stringResource(R.string.nav_pack_opening), action = packOpeningAction, iconRes = R.drawable.ic_firefly_open_pack)) } }, sectionsExpanded = sectionsExpanded)
            // The five tool entries appear in list order: export, backup, import, settings,
            // security.
            GoalSection(title = androidx.compose.ui.res.stringResource(R.string.settings_tools), subtitle = androidx.compose.ui.res.stringResource(R.string.more_tools_section_subtitle), items = listOf(ProfileMenuItem(icon = ad.q0_2.t(), title = androidx.compose.ui.res.stringResource(R.string.more_export_share), action = exportAction, iconRes = R.drawable.ic_firefly_export), ProfileMenuItem(icon = android.support.v4.media.session.h_2.v(), title = androidx.compose.ui.res.stringResource(R.string.settings_backup), action = backupAction, iconRes = R.drawable.ic_firefly_backup), ProfileMenuItem(icon = org.jsoup.helper.j_2.v(), title = androidx.compose.ui.res.stringResource(R.string.import_library_title), action = importAction, iconRes = R.drawable.ic_firefly_cloud), ProfileMenuItem(icon = a.a_2.p(), title = androidx.compose.ui.res.stringResource(R.string.settings_title), action = settingsAction, iconRes = R.drawable.ic_firefly_settings), ProfileMenuItem(icon = android.support.v4.media.session.h_2.B(), title = androidx.compose.ui.res.stringResource(R.string.security_title), action = securityAction, iconRes = R.drawable.ic_firefly_security)), sectionsExpanded = sectionsExpanded)
            // The rate entry uses the ff_rating_on drawable, while the other three entries use
            // ic_firefly icons.
            GoalSection(title = androidx.compose.ui.res.stringResource(R.string.more_help), subtitle = androidx.compose.ui.res.stringResource(R.string.more_support_section_subtitle), items = listOf(ProfileMenuItem(icon = kotlin.text.p_2.u(), title = androidx.compose.ui.res.stringResource(R.string.help_screen_title), action = helpAction, iconRes = R.drawable.ic_firefly_help), ProfileMenuItem(icon = mh.a_2.E(), title = androidx.compose.ui.res.stringResource(R.string.support_screen_title), action = supportAction, iconRes = R.drawable.ic_firefly_support), ProfileMenuItem(icon = androidx.work.impl.r_2.A(), title = androidx.compose.ui.res.stringResource(R.string.rate_app_menu_title), action = rateAction, iconRes = R.drawable.ff_rating_on), ProfileMenuItem(icon = mh.a_2.F(), title = androidx.compose.ui.res.stringResource(R.string.profile_about), action = aboutAction, iconRes = R.drawable.ic_firefly_about)), sectionsExpanded = sectionsExpanded)
            // The spacedBy gap also applies before this spacer, so the last group ends 18.dp plus
            // 10.dp, that is 28.dp, above the scroll end.
            Spacer(Modifier.height(10.dp))
        }
    }
}
