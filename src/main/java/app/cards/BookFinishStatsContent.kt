/*
 * Renders the statistics block of a finished book as a summary line followed by four FinishStat
 * rows. The rows show total pages read and total sessions from the payload, reading time from
 * durationMinutes and average pages from averagePages. All work happens in e, which casts its
 * second and third arguments to v_2 and Int. It draws only when cardId.E returns true, otherwise
 * calls cardId.y, and returns m0_2.a in both cases.
 */
package app.cards

import app.belvadex.q0_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.e0_2
import androidx.datastore.preferences.protobuf.b5_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import animation.f0_2
import app.functions.q_2
import app.compose.v_2
import qg.m0_2
import app.material.fd_2
import app.material.gd
import app.material.mc_2
import java.util.Locale

class BookFinishStatsContent(
    @JvmField val payload: BookFinishRewardPayload,
    @JvmField val durationMinutes: Int,
    @JvmField val averagePages: Float
) : q_2 {
    override fun e(
        entryArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val entryStateFlow = entryArg as e0_2
        val cardId = composerArg as v_2
        val locations = changedArg as Int
        // The second argument here tests mask 0x11 and is false only when bit 4 is set and bit 0
        // is clear. For example, 16 gives false while 0 and 17 give true.
        if (cardId.E(locations and 1, (locations and 0x11) != 16)) {
            val padded = androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 18f)
            val measurePolicy = b0_2.a(androidx.compose.foundation.layout.j_2.g(14f), b3.c_2.m, cardId, 6)
            val keyHash = cardId.H()
            val localMap = cardId.C()
            val materialized = kotlin.text.p_2.C(padded, cardId)
            val factory = b4.l_2.b
            // Emits the column node and applies its measure policy, locals and modifier.
            if (cardId.w() == null) {
                n2.b_2.k()
                throw NullPointerException()
            }
            cardId.u()
            if (cardId.p()) {
                cardId.g(factory)
            } else {
                cardId.D()
            }
            n2.b_2.q(measurePolicy, b4.l_2.f, cardId)
            n2.b_2.q(localMap, b4.l_2.e, cardId)
            val setKeyHash = b4.l_2.g
            if (cardId.p() || cardId.h() != keyHash) {
                f0_2.t(keyHash, cardId, keyHash, setKeyHash)
            }
            n2.b_2.q(materialized, b4.l_2.d, cardId)
            val summary = a.a_2.A(R.string.book_finished_stats_book_summary, cardId)
            val summaryStyle = (cardId.x(gd.a) as fd_2).h
            mc_2.b(
                summary, null, 0L, 0L, null, o4.n.f, 0L, null, 0L, 0, false, 0, 0, summaryStyle, cardId,
                1572864, 0, 131006
            )
            val pagesIcon = ra.f_2.u()
            val pagesLabel = a.a_2.A(R.string.book_finished_stat_pages, cardId)
            // Counts are shown with plain toString, so no grouping separators appear: 1234 pages
            // shows as 1234.
            FinishStat(
                pagesIcon,
                pagesLabel,
                payload.totalPagesRead.toString(),
                cardId,
                0
            )
            FinishStat(
                q0_2.q(),
                a.a_2.A(R.string.book_finished_stat_sessions, cardId),
                payload.totalSessions.toString(),
                cardId,
                0
            )
            val timeIcon = b5_2.x()
            val timeLabel = a.a_2.A(R.string.book_finished_stat_time, cardId)
            // Every path through the time text calls cardId.N and cardId.F equally often: twice
            // each when durationMinutes is 0 or less, three times each otherwise. Any edit here
            // must keep that balance.
            cardId.N(-45434689)
            val timeText: String
            // Zero and negative durations both show the less-than-a-minute string rather than a
            // computed time.
            if (durationMinutes <= 0) {
                cardId.N(-630022619)
                timeText = a.a_2.A(R.string.book_finished_time_less_minute, cardId)
                cardId.F()
                cardId.F()
            } else {
                cardId.N(-660665437)
                cardId.F()
                // For example, 135 minutes gives hours 2 and minutes 15 and uses the
                // hours-and-minutes string; 120 gives the hours plural with 2; 45 gives the
                // minutes plural with 45.
                val hours = durationMinutes / 60
                val minutes = durationMinutes % 60
                if (hours > 0 && minutes > 0) {
                    cardId.N(-713054722)
                    timeText = a.a_2.B(
                        R.string.book_finished_time_hours_minutes,
                        arrayOf<Any>(hours, minutes),
                        cardId
                    )
                    cardId.F()
                } else if (hours > 0) {
                    cardId.N(-713052131)
                    timeText = a.a_2.v(
                        R.plurals.book_finished_time_hours,
                        hours,
                        arrayOf<Any>(hours),
                        cardId
                    )
                    cardId.F()
                } else {
                    cardId.N(-713049601)
                    timeText = a.a_2.v(
                        R.plurals.book_finished_time_minutes,
                        minutes,
                        arrayOf<Any>(minutes),
                        cardId
                    )
                    cardId.F()
                }
                cardId.F()
            }
            FinishStat(timeIcon, timeLabel, timeText, cardId, 0)
            // The average is formatted to one decimal with the default locale, so 12.34 shows as
            // 12.3 followed by the unit text, and the decimal separator follows that locale.
            FinishStat(
                androidx.work.impl.r_2.A(),
                a.a_2.A(R.string.book_finished_stat_avg, cardId),
                String.format(
                    Locale.getDefault(),
                    "%.1f ${a.a_2.A(R.string.book_finished_stat_pages_unit, cardId)}",
                    averagePages
                ),
                cardId,
                0
            )
            cardId.L()
        } else {
            cardId.y()
        }
        return m0_2.a
    }
}
