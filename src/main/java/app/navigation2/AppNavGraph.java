/*
 * Registers the app's navigation destinations on a builder object and wires each one to the view
 * models, shared states and flags captured at construction. The caller creates one instance with
 * every dependency, then calls invoke with the builder. invoke makes one call per route string,
 * passing an optional argument list, an optional pair of action objects and a content object built
 * from a subset of the stored fields. Those calls are the only effect; the returned value does not
 * depend on them. All fields are final, and the class keeps no state of its own beyond them.
 */
package app.navigation2;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.BookDao;
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;

import app.firefly.ui.BookListContent2;
import firefly.BookViewModel;

import java.util.List;

import app.compose.g2_2;
import app.compose.q4_2;

import app.material.m4_2;
import app.material.v8_2;

import app.awards.ui.AwardsViewModel;
import filter.BookFilter;
import app.message.FireflyMessagesViewModel;
import app.stats.ui.StatisticsViewModel;
import app.timeline.TimelineViewModel;

/**
 * Registers every navigation destination of the app on the graph builder.
 */
public final class AppNavGraph implements kh.l_2 {
    /**
     * Handed to most book, quote, collection, stats and profile destinations, so those screens
     * share this one instance rather than each getting their own.
     */
    public final BookViewModel bookViewModel;
    /**
     * Reaches dashboard, home, details, book_edit, reading, collection and smart_collection.
     */
    public final BookFilter bookFilter;
    /**
     * Every content object built in invoke receives this same reference, so each destination
     * navigates through one shared object.
     */
    public final a7.w0_2 navController;
    /**
     * Used only by the dashboard and firefly_messages destinations.
     */
    public final FireflyMessagesViewModel messagesViewModel;
    /**
     * Used only by the dashboard and awards destinations.
     */
    public final AwardsViewModel awardsViewModel;
    /**
     * Has the same interface type as this class; it is forwarded to the dashboard and
     * firefly_messages content rather than called here.
     */
    public final kh.l_2 callback;
    /**
     * The same object is given to dashboard, pro_showcase_calendar and firefly_messages.
     */
    public final g2_2 showcaseCalendarState;
    /**
     * Shared by four destinations: dashboard, more, settings and dashboard_widgets.
     */
    public final g2_2 dashboardWidgetsState;
    /**
     * Shared by dashboard and pro_showcase_share.
     */
    public final g2_2 showcaseShareState;
    /**
     * Shared by dashboard, pro_showcase_share and settings.
     */
    public final g2_2 shareSettingsState;
    /**
     * This field and hostState travel together to home, collection and smart_collection, the three
     * routes built with the six-argument CollectionContent constructor.
     */
    public final vh.g0_2 scope;
    public final m4_2 hostState;
    /**
     * Feeds details, book_edit, stats, calendar, rewards, the monthly and yearly summaries and
     * their share screens, the archive, stats_settings and stats_share.
     */
    public final StatisticsViewModel statisticsViewModel;
    /**
     * Passed to details, book_edit, the two pro showcase routes, export, profile and rate_app.
     */
    public final MainActivity activity;
    /**
     * Passed to details, book_edit, the summary screens, their share screens and settings.
     */
    public final Context context;
    /**
     * Reaches every share or export content built here: quote_share, notes_export, both summary
     * share routes, stats_share and export.
     */
    public final ShareExportEntitlementState entitlementState;
    /**
     * This field and timelineState are used together and only by the timeline destination.
     */
    public final TimelineViewModel timelineViewModel;
    public final q4_2 timelineState;
    /**
     * A primitive copied at construction, so a later change at its source is not seen by this
     * instance; read by more, profile, card_collection and pack_opening.
     */
    public final boolean profileFlag;
    /**
     * Only the export destination receives it.
     */
    public final BookDao bookDao;
    /**
     * Copied at construction like profileFlag; read by settings and backup.
     */
    public final boolean backupFlag;
    /**
     * Only the settings destination receives it.
     */
    public final SharedPreferences preferences;
    /**
     * Only the settings destination receives it.
     */
    public final g2_2 settingsState;

    /**
     * Stores all 23 dependencies with no checks. Five parameters share the g2_2 type and two are
     * boolean, so passing two of them in swapped order still compiles but hands each screen the
     * other's state.
     */
    public AppNavGraph(BookViewModel bookViewModel, BookFilter bookFilter, a7.w0_2 navController,
            FireflyMessagesViewModel messagesViewModel, AwardsViewModel awardsViewModel, kh.l_2 callback,
            g2_2 showcaseCalendarState, g2_2 dashboardWidgetsState, g2_2 showcaseShareState,
            g2_2 shareSettingsState, vh.g0_2 scope, m4_2 hostState, StatisticsViewModel statisticsViewModel,
            MainActivity activity, Context context, ShareExportEntitlementState entitlementState,
            TimelineViewModel timelineViewModel, q4_2 timelineState, boolean profileFlag, BookDao bookDao,
            boolean backupFlag, SharedPreferences preferences, g2_2 settingsState) {
        this.bookViewModel = bookViewModel;
        this.bookFilter = bookFilter;
        this.navController = navController;
        this.messagesViewModel = messagesViewModel;
        this.awardsViewModel = awardsViewModel;
        this.callback = callback;
        this.showcaseCalendarState = showcaseCalendarState;
        this.dashboardWidgetsState = dashboardWidgetsState;
        this.showcaseShareState = showcaseShareState;
        this.shareSettingsState = shareSettingsState;
        this.scope = scope;
        this.hostState = hostState;
        this.statisticsViewModel = statisticsViewModel;
        this.activity = activity;
        this.context = context;
        this.entitlementState = entitlementState;
        this.timelineViewModel = timelineViewModel;
        this.timelineState = timelineState;
        this.profileFlag = profileFlag;
        this.bookDao = bookDao;
        this.backupFlag = backupFlag;
        this.preferences = preferences;
        this.settingsState = settingsState;
    }

    /**
     * Takes the builder as Object and returns after registering every destination; the calls run
     * in source order.
     */
    @Override
    public final Object invoke(Object o) {
        // Any argument of another type throws ClassCastException here, before any destination is
        // registered.
        a7.s0_2 builder = (a7.s0_2) o;
        int stableFlags = MainActivity.stableFlags;

        // The final int follows the optional arguments passed: from 254 it drops by 2 when an
        // argument list is given and by 24 when the two action objects are given. Here both are
        // null, so 254; details passes both, so 254 - 2 - 24 = 228. The numeric literal in each
        // w2.c_2 wrapper differs from every other one in this method.
        ra.f_2.h(builder, "dashboard", null, null, null, new w2.c_2(new DashboardContent(bookViewModel, bookFilter,
                navController, messagesViewModel, awardsViewModel, callback, showcaseCalendarState,
                dashboardWidgetsState, showcaseShareState, shareSettingsState), true, -1316768747), 254);
        // Two action objects and no argument list, so 254 - 24 = 230. The trailing 0 on
        // CollectionContent sets this route apart from collection (1) and smart_collection (2),
        // which use the same constructor.
        ra.f_2.h(builder, "home", null, new DiaryActionHandler(23), new DiaryActionHandler(29),
                new w2.c_2(new CollectionContent(bookViewModel, bookFilter, navController, scope, hostState, 0), true,
                        -1504115522), 230);

        // Argument lists with two or more entries go through h_2.J with an array; single-entry
        // lists use h_2.I. Each entry pairs a name with an action object through i_2.A.
        List detailsArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("bookId", new ScreenAction(2)),
                androidx.camera.core.impl.utils.executor.i_2.A("finish", new ScreenAction(10))});
        // BookDetailsContent is built with the same fields here and for book_edit; only the
        // trailing 0 versus 1 differs between the two in this method.
        ra.f_2.h(builder, "details/{bookId}", detailsArgs, new ScreenAction(18), new ScreenAction(22),
                new w2.c_2(new BookDetailsContent(bookViewModel, statisticsViewModel, bookFilter, navController, activity,
                        context, 0), true, -1718793315), 228);

        // Unlike the other bookId entries, this one is paired with a ScreenStateReducer rather
        // than a ScreenAction or DiaryActionHandler.
        List editArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("bookId", new ScreenStateReducer(4)));
        ra.f_2.h(builder, "book_edit/{bookId}", editArgs, new DiaryActionHandler(5), new DiaryActionHandler(10),
                new w2.c_2(new BookDetailsContent(bookViewModel, statisticsViewModel, bookFilter, navController, activity,
                        context, 1), true, -1933471108), 228);

        // finish is declared here and also appears as a query parameter after the question mark in
        // the route string.
        List readingArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("bookId", new DiaryActionHandler(17)),
                androidx.camera.core.impl.utils.executor.i_2.A("finish", new DiaryActionHandler(18))});
        // ReadingRouteContent is built with four different constructors in this method: this route
        // (3), stats_share (0), timeline (1) and dashboard_widgets (2).
        ra.f_2.h(builder, "reading/{bookId}?finish={finish}", readingArgs, new DiaryActionHandler(19),
                new DiaryActionHandler(20),
                new w2.c_2(new ReadingRouteContent(bookViewModel, bookFilter, navController, 3), true, 2146818395), 228);

        List quoteShareArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("bookId", new DiaryActionHandler(21)),
                androidx.camera.core.impl.utils.executor.i_2.A("quoteId", new DiaryActionHandler(22))});
        // Two path placeholders and an argument list but no action objects, so 254 - 2 = 252.
        ra.f_2.h(builder, "quote_share/{bookId}/{quoteId}", quoteShareArgs, null, null,
                new w2.c_2(new QuoteShareContent(bookViewModel, entitlementState, navController, 0), true, 1932140602),
                252);

        List bookNotesArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("bookId", new DiaryActionHandler(24)));
        // BookRouteContent takes a trailing int from 0 to 13 across fourteen routes; 8 here and 9
        // for book_quotes.
        ra.f_2.h(builder, "book_notes/{bookId}", bookNotesArgs, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 8), true, 1717462809), 252);

        List bookQuotesArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("bookId", new DiaryActionHandler(25)));
        ra.f_2.h(builder, "book_quotes/{bookId}", bookQuotesArgs, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 9), true, 1502785016), 252);

        // Three named entries: bookId fills the path segment, while sessionId and launchOcr fill
        // the two query parameters joined by an ampersand.
        List quoteAddArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("bookId", new DiaryActionHandler(26)),
                androidx.camera.core.impl.utils.executor.i_2.A("sessionId", new DiaryActionHandler(27)),
                androidx.camera.core.impl.utils.executor.i_2.A("launchOcr", new DiaryActionHandler(28))});
        ra.f_2.h(builder, "quote_add/{bookId}?sessionId={sessionId}&launchOcr={launchOcr}", quoteAddArgs, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 10), true, 1288107223), 252);
        // all_quotes, export_quotes and all_notes take no arguments and reuse BookRouteContent
        // with 11, 12 and 13.
        ra.f_2.h(builder, "all_quotes", null, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 11), true, 1073429430), 254);
        ra.f_2.h(builder, "export_quotes", null, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 12), true, -883223990), 254);
        ra.f_2.h(builder, "all_notes", null, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 13), true, -1097901783), 254);
        // notes_export shares the QuoteShareContent constructor with quote_share, using trailing
        // int 1 instead of 0.
        ra.f_2.h(builder, "notes_export", null, null, null,
                new w2.c_2(new QuoteShareContent(bookViewModel, entitlementState, navController, 1), true, -1312579576),
                254);
        // NavRouteContent takes only the navigation reference and an int; 9 here, with 1 to 8 used
        // by help, about, firefly_lab, the two lab previews, the two legal pages and support.
        ra.f_2.h(builder, "scanner", null, null, null,
                new w2.c_2(new NavRouteContent(navController, 9), true, -1527257369), 254);

        // StatsContent is built with the same fields here (0), for calendar (1) and for rewards
        // (2).
        ra.f_2.h(builder, "stats", null, new v8_2(19), new v8_2(20),
                new w2.c_2(new StatsContent(bookViewModel, statisticsViewModel, navController, 0), true, -1741935162),
                230);

        // year and month fill the two path segments of the route below, in that order.
        List monthlyArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("year", new v8_2(21)),
                androidx.camera.core.impl.utils.executor.i_2.A("month", new v8_2(22))});
        // MonthlySummaryContent serves this route with 0 and yearly_summary with 1.
        ra.f_2.h(builder, "monthly_summary/{year}/{month}", monthlyArgs, new v8_2(23), new v8_2(24),
                new w2.c_2(new MonthlySummaryContent(context, statisticsViewModel, navController, 0), true, -1956612955),
                228);

        List monthlyShareArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("year", new v8_2(25)),
                androidx.camera.core.impl.utils.executor.i_2.A("month", new v8_2(26))});
        // SummaryShareContent serves the monthly share with 0 and the yearly share with 1; both
        // receive entitlementState.
        ra.f_2.h(builder, "monthly_summary_share/{year}/{month}", monthlyShareArgs, new v8_2(27), new v8_2(28),
                new w2.c_2(new SummaryShareContent(context, statisticsViewModel, entitlementState, navController, 0),
                        true, 2123676548), 228);

        List yearlyArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("year", new v8_2(29)));
        ra.f_2.h(builder, "yearly_summary/{year}", yearlyArgs, new ScreenAction(0), new ScreenAction(1),
                new w2.c_2(new MonthlySummaryContent(context, statisticsViewModel, navController, 1), true, 1908998755),
                228);

        List yearlyShareArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("year", new ScreenAction(3)));
        ra.f_2.h(builder, "yearly_summary_share/{year}", yearlyShareArgs, new ScreenAction(4), new ScreenAction(5),
                new w2.c_2(new SummaryShareContent(context, statisticsViewModel, entitlementState, navController, 1),
                        true, 1694320962), 228);
        // archive and stats_settings share SummaryArchiveContent, built with 0 and 1.
        ra.f_2.h(builder, "monthly_summary_archive", null, new ScreenAction(6), new ScreenAction(7),
                new w2.c_2(new SummaryArchiveContent(statisticsViewModel, navController, 0), true, 1479643169), 230);
        ra.f_2.h(builder, "stats_settings", null, new ScreenAction(8), new ScreenAction(9),
                new w2.c_2(new SummaryArchiveContent(statisticsViewModel, navController, 1), true, 1051699019), 230);
        // This ReadingRouteContent constructor takes the statistics model and entitlementState
        // instead of the book model.
        ra.f_2.h(builder, "stats_share", null, new ScreenAction(11), new ScreenAction(12),
                new w2.c_2(new ReadingRouteContent(statisticsViewModel, entitlementState, navController, 0), true,
                        837021226), 230);
        ra.f_2.h(builder, "calendar", null, new ScreenAction(13), new ScreenAction(14),
                new w2.c_2(new StatsContent(bookViewModel, statisticsViewModel, navController, 1), true, 622343433),
                230);

        List calendarShareArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("year", new ScreenAction(15)),
                androidx.camera.core.impl.utils.executor.i_2.A("month", new ScreenAction(16))});
        // calendar_share appears with year and month segments here and with no segments at 200;
        // the two strings are registered separately with different content (BookRouteContent 0 and
        // 1).
        ra.f_2.h(builder, "calendar_share/{year}/{month}", calendarShareArgs, new ScreenAction(17), new ScreenAction(19),
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 0), true, 407665640), 228);
        ra.f_2.h(builder, "calendar_share", null, new ScreenAction(20), new ScreenAction(21),
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 1), true, 192987847), 230);
        // The two pro showcase routes are the only places showcaseCalendarState and
        // showcaseShareState reach besides dashboard and firefly_messages.
        ra.f_2.h(builder, "pro_showcase_calendar", null, null, null,
                new w2.c_2(new ShowcaseContent(bookViewModel, showcaseCalendarState, navController, activity, 0), true,
                        -21689946), 254);
        ra.f_2.h(builder, "pro_showcase_share", null, null, null,
                new w2.c_2(new CollectionContent(bookViewModel, showcaseShareState, shareSettingsState, navController,
                        activity), true, -236367739), 254);
        // The only NavRouteContent built with the book model instead of an int.
        ra.f_2.h(builder, "calendar_share_pro", null, null, null,
                new w2.c_2(new NavRouteContent(navController, bookViewModel), true, -451045532), 254);
        ra.f_2.h(builder, "calendar_share_code", null, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 2), true, -665723325), 254);
        ra.f_2.h(builder, "premium_access_code", null, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 3), true, -880401118), 254);
        // Timeline content receives its own view model and state, plus the navigation reference.
        ra.f_2.h(builder, "timeline", null, new ScreenAction(23), new ScreenAction(24),
                new w2.c_2(new ReadingRouteContent(timelineViewModel, navController, timelineState, 1), true,
                        -1308345268), 230);
        // MoreContent is built here with dashboardWidgetsState and 0, and for profile with
        // activity and 1.
        ra.f_2.h(builder, "more", null, null, null,
                new w2.c_2(new MoreContent(bookViewModel, navController, profileFlag, dashboardWidgetsState, 0), true,
                        -1523023061), 254);

        List messageArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("messageId", new ScreenAction(25)));
        // messageId sits behind a question mark, as a query parameter rather than a path segment.
        ra.f_2.h(builder, "firefly_messages?messageId={messageId}", messageArgs, null, null,
                new w2.c_2(new ShowcaseContent(messagesViewModel, navController, callback, showcaseCalendarState), true,
                        -1737700854), 252);
        // BookListContent2 takes the int first; 1 here with the awards model, 2 for rate_app with
        // the activity.
        ra.f_2.h(builder, "awards", null, null, null,
                new w2.c_2(new BookListContent2(1, navController, awardsViewModel), true, -1952378647), 254);

        List shelfArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("shelf", new ScreenAction(26)));
        // shelf is a query parameter; the content is BookRouteContent 4.
        ra.f_2.h(builder, "collections?shelf={shelf}", shelfArgs, null, null,
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 4), true, 2127910856), 252);

        List nameArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("name", new ScreenAction(27)));
        // name fills the single path segment; CollectionContent with trailing int 1.
        ra.f_2.h(builder, "collection/{name}", nameArgs, null, null,
                new w2.c_2(new CollectionContent(bookViewModel, bookFilter, navController, scope, hostState, 1), true,
                        1913233063), 252);

        List typeArgs = android.support.v4.media.session.h_2.I(
                androidx.camera.core.impl.utils.executor.i_2.A("type", new ScreenAction(28)));
        // type fills the single path segment; CollectionContent with trailing int 2.
        ra.f_2.h(builder, "smart_collection/{type}", typeArgs, null, null,
                new w2.c_2(new CollectionContent(bookViewModel, bookFilter, navController, scope, hostState, 2), true,
                        1698555270), 252);
        // The only destination given bookDao; it also gets entitlementState and the activity.
        ra.f_2.h(builder, "export", null, new ScreenAction(29), new ScreenStateReducer(0),
                new w2.c_2(new ShowcaseContent(bookDao, entitlementState, navController, activity, 2), true,
                        1483877477), 230);
        // The destination that receives the most dependencies: preferences, context, backupFlag
        // and three shared states.
        ra.f_2.h(builder, "settings", null, new ScreenStateReducer(1), new ScreenStateReducer(2),
                new w2.c_2(new PreferencesSettingsContent(bookViewModel, backupFlag, navController, preferences, context,
                        dashboardWidgetsState, shareSettingsState, settingsState), true, 1269199684), 230);
        // BackupContent here takes the book model first; card_collection and pack_opening use
        // another constructor with profileFlag first.
        ra.f_2.h(builder, "backup", null, new ScreenStateReducer(3), new ScreenStateReducer(27),
                new w2.c_2(new BackupContent(bookViewModel, backupFlag, navController), true, 1054521891), 230);
        // The action pair here is two SetFlagAction objects.
        ra.f_2.h(builder, "import_library", null, new SetFlagAction(18), new SetFlagAction(29),
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 5), true, 626577741), 230);
        // The action pair mixes a FlagSetterLambda and a DiaryActionHandler.
        ra.f_2.h(builder, "dashboard_widgets", null, new FlagSetterLambda(19), new DiaryActionHandler(0),
                new w2.c_2(new ReadingRouteContent(bookViewModel, navController, dashboardWidgetsState, 2), true,
                        411899948), 230);
        ra.f_2.h(builder, "profile", null, new DiaryActionHandler(3), new DiaryActionHandler(4),
                new w2.c_2(new MoreContent(bookViewModel, navController, profileFlag, activity, 1), true, 197222155),
                230);
        ra.f_2.h(builder, "profile_edit", null, new DiaryActionHandler(6), new DiaryActionHandler(7),
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 6), true, -17455638), 230);
        ra.f_2.h(builder, "pin_setup", null, new DiaryActionHandler(8), new DiaryActionHandler(9),
                new w2.c_2(new BookRouteContent(bookViewModel, navController, 7), true, -232133431), 230);
        // help, about and firefly_lab take no arguments and no actions, so each passes 254.
        ra.f_2.h(builder, "help", null, null, null,
                new w2.c_2(new NavRouteContent(navController, 1), true, -446811224), 254);
        ra.f_2.h(builder, "about", null, null, null,
                new w2.c_2(new NavRouteContent(navController, 2), true, -661489017), 254);
        ra.f_2.h(builder, "firefly_lab", null, null, null,
                new w2.c_2(new NavRouteContent(navController, 3), true, -876166810), 254);

        List launchPreviewArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("theme", new DiaryActionHandler(11)),
                androidx.camera.core.impl.utils.executor.i_2.A("dark", new DiaryActionHandler(12))});
        // theme and dark fill two path segments; the onboarding preview at 281 declares the same
        // two names.
        ra.f_2.h(builder, "firefly_lab_preview_launch/{theme}/{dark}", launchPreviewArgs, null, null,
                new w2.c_2(new NavRouteContent(navController, 4), true, -1090844603), 252);

        List onboardingPreviewArgs = android.support.v4.media.session.h_2.J(new a7.e_2[]{
                androidx.camera.core.impl.utils.executor.i_2.A("theme", new DiaryActionHandler(13)),
                androidx.camera.core.impl.utils.executor.i_2.A("dark", new DiaryActionHandler(14))});
        ra.f_2.h(builder, "firefly_lab_preview_onboarding/{theme}/{dark}", onboardingPreviewArgs, null, null,
                new w2.c_2(new NavRouteContent(navController, 5), true, -1305522396), 252);
        // The legal routes include a slash, so each is a two-segment route string with no
        // placeholders.
        ra.f_2.h(builder, "legal/privacy", null, null, null,
                new w2.c_2(new NavRouteContent(navController, 6), true, -1733466546), 254);
        ra.f_2.h(builder, "legal/terms", null, null, null,
                new w2.c_2(new NavRouteContent(navController, 7), true, -1948144339), 254);
        ra.f_2.h(builder, "support", null, null, null,
                new w2.c_2(new NavRouteContent(navController, 8), true, 2132145164), 254);
        ra.f_2.h(builder, "rate_app", null, null, null,
                new w2.c_2(new BookListContent2(2, navController, activity), true, 1917467371), 254);
        // card_collection and pack_opening share a constructor and differ only by trailing 1
        // versus 2.
        ra.f_2.h(builder, "card_collection", null, null, null,
                new w2.c_2(new BackupContent(profileFlag, navController, bookViewModel, 1), true, 1702789578), 254);
        ra.f_2.h(builder, "pack_opening", null, null, null,
                new w2.c_2(new BackupContent(profileFlag, navController, bookViewModel, 2), true, 1488111785), 254);
        // Last destination registered; it reuses StatsContent with trailing int 2.
        ra.f_2.h(builder, "rewards", null, new DiaryActionHandler(15), new DiaryActionHandler(16),
                new w2.c_2(new StatsContent(bookViewModel, statisticsViewModel, navController, 2), true, 1273433992),
                230);
        // Returns a static field value that does not depend on any registration above.
        return qg.m0_2.a;
    }
}
