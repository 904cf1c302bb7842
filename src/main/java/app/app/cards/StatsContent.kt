/*
 * Draws one of four Compose layouts from a single function object: kind 0 hands year and a content
 * lambda to h8_2.q, kind 1 draws a tinted badge over a title and two text lines, kind 2 draws a
 * book-leaders section with optional metric cards and one summary card per book, and any other
 * kind draws a timeline day with its sessions and dividers. Each constructor fixes kind, year and
 * four untyped slots, and e casts the slots back according to kind. Each nested column is set up
 * in the same order, and every group opened with composer.N is closed with composer.F.
 */
package app.cards

import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.s2_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.stats.BookStats
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambda4
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenContent
import animation.f0_2
import app.compose.g2_2
import qg.m0_2
import stats.StatsCards
import app.timeline.TimelineDayUi
import app.timeline.TimelineSessionUi
import app.timeline.TimelineTab
import app.timeline.TimelineUi
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import app.material.t1_2
import app.material.u1_2

    // Composable content shared by four different cards; [kind] selects which one is drawn.
    class StatsContent : kh.q_2<Any?, Any?, Any?, Any> {
        /**
         * Picks the branch in e: 0, 1 and 2 each have their own branch, and any other value falls
         * through to the timeline-day layout; of the constructors, only the TimelineDayUi one sets
         * such a value, 3.
         */
        @JvmField val kind: Int
        /**
         * Int forwarded to child content in every branch: to h8_2.q for kind 0, to
         * CalendarScreenContent for kind 1, to each BookSummaryCard for kind 2 and to ProgressRow
         * for kind 3; for kind 1 it holds the isCompactReadingSummary argument.
         */
        @JvmField val year: Int
        /**
         * primary through quaternary are untyped slots; e casts them back to the types the
         * matching constructor stored, so slot contents that do not match kind fail with
         * ClassCastException when e runs.
         */
        @JvmField val primary: Any?
        @JvmField val secondary: Any?
        @JvmField val tertiary: Any?
        @JvmField val quaternary: Any?
        constructor(profileName: List<*>, pagesStats: BookStats?, timeStats: BookStats?, sessionStats: BookStats?, selectedStatsYear: Int) {
            // Kind 2: the List passed as profileName becomes the per-book list that e iterates,
            // and the three nullable BookStats become the pages, time and sessions leaders.
            this.kind = 2
            this.primary = profileName
            this.secondary = pagesStats
            this.tertiary = timeStats
            this.quaternary = sessionStats
            this.year = selectedStatsYear
        }
        /**
         * Kind 1: the t1_2 supplies the badge tint and the text colours, sourceProfileName is the
         * title, and textColor and accentColor are drawn as the two lines of text under it rather
         * than used as colours.
         */
        constructor(sourceProfile: t1_2, sourceProfileName: String, isCompactReadingSummary: Int, textColor: String, accentColor: String) {
            this.kind = 1
            this.primary = sourceProfile
            this.secondary = sourceProfileName
            this.year = isCompactReadingSummary
            this.tertiary = textColor
            this.quaternary = accentColor
        }
        /**
         * Kind 3: profileName is the String formatted into the day meta line, sourceProfileName is
         * the TimelineTab that chooses between full and compact session entries, and onOpenSession
         * is handed to every entry.
         */
        constructor(day: TimelineDayUi, selectedStatsYear: Int, profileName: String, sourceProfileName: TimelineTab, onOpenSession: kh.l_2<*, *>) {
            this.kind = 3
            this.primary = day
            this.year = selectedStatsYear
            this.secondary = profileName
            this.tertiary = sourceProfileName
            this.quaternary = onOpenSession
        }
        /**
         * Kind 0: the three collections and the g2_2 are only forwarded into
         * CalendarComposeLambda4 and are not read here.
         */
        constructor(year: Int, profileName: List<*>, selectedDayBooks: List<*>, libraryById: Map<*, *>, duplicatedTitleById: g2_2<*>) {
            this.kind = 0
            this.year = year
            this.primary = profileName
            this.secondary = selectedDayBooks
            this.tertiary = libraryById
            this.quaternary = duplicatedTitleById
        }
        /**
         * changed carries the Int flags and composerArg the n2.v_2; scope is never read. Every
         * branch first calls composer.E with flags and 1 and with whether the 0x11 bits differ
         * from 16, e.g. flags 16 gives 16 and passes false while 17 gives 17 and passes true; when
         * E returns false the branch calls composer.y instead of drawing.
         */
        override fun e(scope: Any?, composerArg: Any?, changed: Any?): Any {
            // modifierCompanion and columnAlignment are the shared starting points for the
            // modifiers and column policies built in the branches below.
            val modifierCompanion = b3.r_2.a
            val columnAlignment = b3.c_2.m
            when (this.kind) {
                0 -> {
                    val profileName = primary as List<*>
                    val selectedDayBooks = secondary as List<*>
                    val libraryById = tertiary as Map<*, *>
                    val duplicatedTitleById = quaternary as g2_2<*>
                    val composer = composerArg as n2.v_2
                    val flags = changed as Int
                    if (composer.E(flags and 1, (flags and 0x11) != 16)) {
                        val fullWidth = s2_2.e(modifierCompanion, 1.0f)
                        // The content lambda is wrapped with the fixed key 745405511 and captures
                        // the four slots plus 27; h8_2.q then receives year, fullWidth,
                        // StatsContentSingletons.slotContent and this lambda.
                        val content = w2.p_2.d(745405511, CalendarComposeLambda4(profileName, selectedDayBooks, libraryById, duplicatedTitleById, 27), composer)
                        h8_2.q(year, fullWidth, 0L, 0L, 0, null, StatsContentSingletons.slotContent, content, composer, 14180400, 44)
                    } else {
                        composer.y()
                    }
                }
                1 -> {
                    val sourceProfile = primary as t1_2
                    val sourceProfileName = secondary as String
                    val textColor = tertiary as String
                    val accentColor = quaternary as String
                    val composer = composerArg as n2.v_2
                    val flags = changed as Int
                    if (composer.E(flags and 1, (flags and 0x11) != 16)) {
                        // Outer column: padding 14f and spacing 10f; the steps up to setModifier
                        // form the node setup that the second of the two closing composer.L calls
                        // matches.
                        val padded = k_2.w(modifierCompanion, 14f)
                        val columnPolicy = b0_2.a(j_2.g(10f), columnAlignment, composer, 6)
                        val compositeKey = composer.H()
                        val localMap = composer.C()
                        val materialized = kotlin.text.p_2.C(padded, composer)
                        val nodeFactory = b4.l_2.b
                        // When composer.w() returns null, n2.b_2.k() runs and a
                        // NullPointerException is thrown, so nothing below is drawn.
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        // composer.p() chooses between passing nodeFactory to composer.g and
                        // calling composer.D; the same test decides below whether the key is
                        // written.
                        if (composer.p()) {
                            composer.g(nodeFactory)
                        } else {
                            composer.D()
                        }
                        // Properties are set in a fixed order: measure policy, local map, key,
                        // then modifier.
                        val setMeasurePolicy = b4.l_2.f
                        n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                        val setLocalMap = b4.l_2.e
                        n2.b_2.q(localMap, setLocalMap, composer)
                        val setCompositeKey = b4.l_2.g
                        // The key setter runs when composer.p() is true or when composer.h()
                        // differs from compositeKey as compared by kotlin.jvm.internal.l_2.c; an
                        // equal stored key skips it.
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKey)) {
                            f0_2.t(compositeKey, composer, compositeKey, setCompositeKey)
                        }
                        val setModifier = b4.l_2.d
                        n2.b_2.q(materialized, setModifier, composer)
                        // Rounded badge tinted with the scheme colour
                        bb_2.a(s2_2.o(modifierCompanion, 50f), b1.e_2.b(18f), i3.q_2.c(0.78f, sourceProfile.h), 0L, 0.0f, 0.0f, null,
                                w2.p_2.d(-634906576, CalendarScreenContent(year, 15, 0.toByte()), composer), composer, 12582918, 120)
                        val typographyLocal = gd.a
                        // Each text reads its style from the fd_2 obtained through
                        // composer.x(gd.a): f for the title here, m and l for the two lines below.
                        val titleStyle = (composer.x(typographyLocal) as fd_2).f
                        val semiBold = o4.n.V
                        // Title is the sourceProfileName string drawn in sourceProfile.q with
                        // semi-bold weight.
                        mc_2.b(sourceProfileName, null, sourceProfile.q, 0L, null, semiBold, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960,
                                110522)
                        // Inner column with 2f spacing reuses nodeFactory and the setters from the
                        // outer column and runs the same setup sequence; it holds the two text
                        // lines.
                        val innerPolicy = b0_2.a(j_2.g(2f), columnAlignment, composer, 6)
                        val innerKey = composer.H()
                        val innerMap = composer.C()
                        val innerModifier = kotlin.text.p_2.C(modifierCompanion, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(innerPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(innerMap, setLocalMap, composer)
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), innerKey)) {
                            f0_2.t(innerKey, composer, innerKey, setCompositeKey)
                        }
                        n2.b_2.q(innerModifier, setModifier, composer)
                        val bodyStyle = (composer.x(typographyLocal) as fd_2).m
                        val medium = o4.n.q
                        // textColor is drawn in sourceProfile.q with medium weight and style m;
                        // accentColor below uses sourceProfile.s and style l and passes no weight.
                        mc_2.b(textColor, null, sourceProfile.q, 0L, null, medium, 0L, null, 0L, 0, true, 0, 0, bodyStyle, composer, 1572864, 3072, 122810)
                        val smallStyle = (composer.x(typographyLocal) as fd_2).l
                        mc_2.b(accentColor, null, sourceProfile.s, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, smallStyle, composer, 0, 3072, 122874)
                        // The first L matches the inner column and the second the outer column, so
                        // their order mirrors the nesting.
                        composer.L()
                        composer.L()
                    } else {
                        composer.y()
                    }
                }
                2 -> {
                    // bookStats is the list stored in primary, the one passed to the constructor
                    // as profileName.
                    val bookStats = primary as List<*>
                    val pagesStats = secondary as BookStats?
                    val timeStats = tertiary as BookStats?
                    val sessionStats = quaternary as BookStats?
                    val composer = composerArg as n2.v_2
                    val flags = changed as Int
                    if (composer.E(flags and 1, (flags and 0x11) != 16)) {
                        // Column with padding 16f and spacing 12f, set up in the same order as in
                        // the kind 1 branch and matched by the single composer.L near the end of
                        // this branch.
                        val padded = k_2.w(modifierCompanion, 16f)
                        val columnPolicy = b0_2.a(j_2.g(12f), columnAlignment, composer, 6)
                        val compositeKey = composer.H()
                        val localMap = composer.C()
                        val materialized = kotlin.text.p_2.C(padded, composer)
                        val nodeFactory = b4.l_2.b
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                        n2.b_2.q(localMap, b4.l_2.e, composer)
                        val setCompositeKey = b4.l_2.g
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKey)) {
                            f0_2.t(compositeKey, composer, compositeKey, setCompositeKey)
                        }
                        n2.b_2.q(materialized, b4.l_2.d, composer)
                        StatsCards.SectionHeader(R.drawable.ic_firefly_book_details,
                                a.a_2.A(R.string.stats3_book_leaders_title, composer),
                                a.a_2.A(R.string.stats3_book_leaders_subtitle, composer), null,
                                composer, 0)
                        // An empty list shows only the header and the empty message; the metric
                        // cards are skipped even when pagesStats, timeStats or sessionStats are
                        // non-null.
                        if (bookStats.isEmpty()) {
                            composer.N(1768565595)
                            val emptyText = a.a_2.A(R.string.stats3_book_leaders_empty, composer)
                            val emptyStyle = (composer.x(gd.a) as fd_2).l
                            mc_2.b(emptyText, null, (composer.x(u1_2.a) as t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle,
                                    composer, 0, 0, 131066)
                            composer.F()
                        } else {
                            composer.N(1768878726)
                            // One leader card per metric that has a leading book
                            if (pagesStats == null) {
                                // Both sides of each null check open a group with its own key,
                                // e.g. 1768870603 when null and 1768870604 when present, and
                                // composer.F follows either way, so every N has its F.
                                composer.N(1768870603)
                            } else {
                                composer.N(1768870604)
                                // The pages value is stats3_book_pages_value formatted with
                                // pagesRead; time uses StatsCards.formatMinutes on readingMinutes,
                                // and sessions formats the sessions count.
                                StatsCards.StatValueCard(a.a_2.A(R.string.stats3_metric_pages, composer), pagesStats,
                                        a.a_2.B(R.string.stats3_book_pages_value,
                                        arrayOf<Any?>(pagesStats.pagesRead), composer), null, composer, 0)
                            }
                            composer.F()
                            if (timeStats == null) {
                                composer.N(1769212564)
                            } else {
                                composer.N(1769212565)
                                StatsCards.StatValueCard(a.a_2.A(R.string.stats3_share_metric_time, composer),
                                        timeStats, StatsCards.formatMinutes(timeStats.readingMinutes, composer), null, composer, 0)
                            }
                            composer.F()
                            if (sessionStats == null) {
                                composer.N(1769549286)
                            } else {
                                composer.N(1769549287)
                                StatsCards.StatValueCard(a.a_2.A(R.string.stats3_metric_sessions, composer),
                                        sessionStats,
                                        a.a_2.B(R.string.stats3_book_sessions_value,
                                        arrayOf<Any?>(sessionStats.sessions), composer), null, composer, 0)
                            }
                            composer.F()
                            val historyTitle = a.a_2.A(R.string.stats3_book_history_leaders, composer)
                            val historyStyle = (composer.x(gd.a) as fd_2).m
                            val semiBold = o4.n.V
                            mc_2.b(historyTitle, null, (composer.x(u1_2.a) as t1_2).q, 0L, null, semiBold, 0L, null, 0L, 0, false, 0, 0, historyStyle, composer,
                                    1572864, 0, 131002)
                            // One BookSummaryCard per list entry, in list order, each given year;
                            // every entry is cast to BookStats, so any other element type throws
                            // ClassCastException.
                            val iterator = bookStats.iterator()
                            while (iterator.hasNext()) {
                                StatsCards.BookSummaryCard(iterator.next() as BookStats, year, null, composer, 0)
                            }
                            // Closes the group opened with key 1768878726 for the non-empty case.
                            composer.F()
                        }
                        composer.L()
                    } else {
                        composer.y()
                    }
                }
                else -> {
                    // Any kind other than 0, 1 and 2 reaches this branch and casts the slots as
                    // the TimelineDayUi constructor stored them.
                    val day = primary as TimelineDayUi
                    val profileName = secondary as String
                    val sourceProfileName = tertiary as TimelineTab
                    val onOpenSession = quaternary as kh.l_2<*, *>
                    val composer = composerArg as n2.v_2
                    val flags = changed as Int
                    if (composer.E(flags and 1, (flags and 0x11) != 16)) {
                        val padded = k_2.w(modifierCompanion, 14f)
                        // The outer column uses j_2.c with flag argument 0, where the other
                        // columns pass j_2.g spacing with 6.
                        val columnPolicy = b0_2.a(j_2.c, columnAlignment, composer, 0)
                        val compositeKey = composer.H()
                        val localMap = composer.C()
                        val materialized = kotlin.text.p_2.C(padded, composer)
                        val nodeFactory = b4.l_2.b
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeFactory)
                        } else {
                            composer.D()
                        }
                        val setMeasurePolicy = b4.l_2.f
                        n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                        val setLocalMap = b4.l_2.e
                        n2.b_2.q(localMap, setLocalMap, composer)
                        val setCompositeKey = b4.l_2.g
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKey)) {
                            f0_2.t(compositeKey, composer, compositeKey, setCompositeKey)
                        }
                        val setModifier = b4.l_2.d
                        n2.b_2.q(materialized, setModifier, composer)
                        val totalMinutes = day.totalMinutes
                        val sessions = day.sessions
                        // ProgressRow gets the day's minutes and pages, progressSummary, the
                        // session count and year; a day with no sessions passes 0 as the count.
                        TimelineUi.ProgressRow(totalMinutes, day.totalPages, day.progressSummary, sessions.size, year, composer, 0)
                        // Vertical gaps of 4f after the progress row and 12f before the session
                        // list.
                        k_2.e(s2_2.g(modifierCompanion, 4f), composer)
                        // The meta line formats timeline2_day_meta with the session count and
                        // profileName, e.g. 3 and the name for a three-session day.
                        val metaText = a.a_2.B(R.string.timeline2_day_meta, arrayOf<Any?>(sessions.size, profileName), composer)
                        val metaStyle = (composer.x(gd.a) as fd_2).k
                        mc_2.b(metaText, null, (composer.x(u1_2.a) as t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, metaStyle, composer,
                                0, 0, 131066)
                        k_2.e(s2_2.g(modifierCompanion, 12f), composer)
                        val listPolicy = b0_2.a(j_2.g(10f), columnAlignment, composer, 6)
                        val listKey = composer.H()
                        val listMap = composer.C()
                        val listModifier = kotlin.text.p_2.C(modifierCompanion, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(listPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(listMap, setLocalMap, composer)
                        if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), listKey)) {
                            f0_2.t(listKey, composer, listKey, setCompositeKey)
                        }
                        // CommonHelpers.beginGroupIteration receives the list modifier, its setter
                        // and key 285255426 and returns the iterator over sessions; after the loop
                        // one composer.F comes before the two L calls that match the list column
                        // and the outer column.
                        val iterator = CommonHelpers.beginGroupIteration(composer, listModifier, setModifier, 285255426, sessions)
                        var index = 0
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            val nextIndex = index + 1
                            // index starts at 0 and grows by one per item, so it can be negative
                            // only after the counter wraps past Int.MAX_VALUE; then the S call
                            // runs and a NullPointerException is thrown.
                            if (index < 0) {
                                android.support.v4.media.session.h_2.S()
                                throw NullPointerException()
                            }
                            val session = next as TimelineSessionUi
                            // Only the DIARY tab gets SessionEntry; every other TimelineTab value
                            // gets CompactSessionEntry, each inside its own keyed group.
                            if (sourceProfileName == TimelineTab.DIARY) {
                                composer.N(-1035547544)
                                TimelineUi.SessionEntry(session, onOpenSession, composer, 0)
                                composer.F()
                            } else {
                                composer.N(-1035331102)
                                TimelineUi.CompactSessionEntry(session, onOpenSession, composer, 0)
                                composer.F()
                            }
                            // Divider between entries, none after the last one
                            if (index != sessions.size - 1) {
                                // With 3 sessions, indices 0 and 1 draw a divider and index 2 does
                                // not; the divider uses k_2.A with 2f as its second value and a
                                // colour from i3.q_2.c with 0.45f on t1_2.B.
                                composer.N(-1035050490)
                                h8_2.i(k_2.A(modifierCompanion, 0.0f, 2f, 0.0f, 0.0f, 13), 0.0f,
                                        i3.q_2.c(0.45f, (composer.x(u1_2.a) as t1_2).B), composer, 6, 2)
                            } else {
                                composer.N(-1052853604)
                            }
                            // Closes the divider group whichever key was opened, so there is one F
                            // per session.
                            composer.F()
                            index = nextIndex
                        }
                        composer.F()
                        composer.L()
                        composer.L()
                    } else {
                        composer.y()
                    }
                }
            }
            // Every kind returns the same m0_2.a; the drawing happens through the composer calls,
            // not through the return value.
            return m0_2.a
    }
}
