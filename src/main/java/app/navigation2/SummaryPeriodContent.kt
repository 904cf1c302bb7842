/*
 * Draws the reading summary for one month or one year, chosen by periodKind: 0 takes the month
 * branch and any other value the year branch. Each branch reads its period from the back stack
 * entry, falls back to the current date, keeps the resulting ReadingSummaryPeriod stored, runs an
 * opened effect with it, and collects the matching summary from StatisticsViewModel. Navigation
 * callbacks built on navState are stored the same way and passed, with the period and summary, to
 * MonthSummaryScreen or YearSummaryContent.
 */
package app.navigation2

import android.content.Context
import awards.NavigationAction
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot
import java.time.LocalDate
import app.stats.ui.StatisticsViewModel
import summaryscreens.MonthSummaryScreen
import summaryscreens.YearSummaryContent

/**
 * One instance is bound to a single periodKind, so each summary kind gets its own instance sharing
 * the same context, view model and navigation state.
 */
class SummaryPeriodContent(
    val context: Context,
    val summaryViewModel: StatisticsViewModel,
    val navState: a7.w0_2,
    val periodKind: Int,
) : kh.r_2 {
    /**
     * backStackEntry and composerArg arrive untyped and are cast inside each branch. empty marks a
     * slot that holds nothing yet, which forces every stored value to be built on the first pass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun g(animatedVisibilityScope: Any?, backStackEntry: Any?, composerArg: Any?, changed: Any?): Any? {
        val empty = n2.u_2.a
        return when (periodKind) {
            0 -> {
                val entry = backStackEntry as a7.m_2
                val composer = composerArg as n2.v_2
                composer.N(1839790427)
                val now = LocalDate.now()
                // The current year or month is used only when the lookup yields null, for example
                // when entry.b() returns null.
                val year = entry.b()?.getInt("year") ?: now.year
                val month = entry.b()?.getInt("month") ?: now.monthValue
                val periodChanged = composer.j(year) or composer.j(month)
                var remembered = composer.h()
                // The period is rebuilt only when the checks on year and month return true or the
                // slot is still empty.
                if (periodChanged || remembered === empty) {
                    // If ReadingSummaryPeriod.Month throws for the requested pair, the current
                    // month is used instead of failing.
                    remembered = runCatching { ReadingSummaryPeriod.Month(year, month) }
                        .getOrElse { ReadingSummaryPeriod.Month(now.year, now.monthValue) }
                    composer.G(remembered)
                }
                val period = remembered as ReadingSummaryPeriod.Month
                val effectChanged = composer.m(context) or composer.M(period) or composer.m(summaryViewModel)
                var effect = composer.h()
                // MarkPeriodOpenedCoroutine is rebuilt when the context, period or view model
                // check returns true, then handed with period to n2.c1_2.g.
                if (effectChanged || effect === empty) {
                    effect = MarkPeriodOpenedCoroutine(context, period, summaryViewModel, null)
                    composer.G(effect)
                }
                n2.c1_2.g(period, effect as Function2<Any?, Any?, Any?>, composer)
                val monthlySummary = n2.b_2.f(summaryViewModel.monthlySummary, composer).value as ReadingSummarySnapshot
                // The snapshot is passed only if its period equals the one shown. A snapshot left
                // over for any other period becomes null, so MonthSummaryScreen receives null
                // rather than another month's figures.
                val summary = monthlySummary.takeIf { it.period == period }
                val biCallbackChanged = composer.m(navState)
                var biCallback = composer.h()
                // Each callback is stored the same way. It is rebuilt when the navState check
                // returns true, plus the period check for NavigationAction, or when its slot is
                // still empty.
                if (biCallbackChanged || biCallback === empty) {
                    biCallback = NavControllerBiConsumer(navState, 8)
                    composer.G(biCallback)
                }
                val firstCallbackChanged = composer.m(navState)
                var firstCallback = composer.h()
                if (firstCallbackChanged || firstCallback === empty) {
                    firstCallback = NavControllerCallback(navState, 7)
                    composer.G(firstCallback)
                }
                val periodActionChanged = composer.m(navState) or composer.M(period)
                var periodAction = composer.h()
                if (periodActionChanged || periodAction === empty) {
                    periodAction = NavigationAction(26, navState, period)
                    composer.G(periodAction)
                }
                val consumerChanged = composer.m(navState)
                var consumer = composer.h()
                if (consumerChanged || consumer === empty) {
                    consumer = NavControllerConsumer(navState, 0)
                    composer.G(consumer)
                }
                val lastCallbackChanged = composer.m(navState)
                var lastCallback = composer.h()
                if (lastCallbackChanged || lastCallback === empty) {
                    lastCallback = NavControllerCallback(navState, 8)
                    composer.G(lastCallback)
                }
                // Callbacks are passed by position, so their order here must match
                // MonthSummaryScreen's parameters.
                MonthSummaryScreen(
                    period,
                    summary,
                    biCallback as Function2<Any?, Any?, Any?>,
                    firstCallback as Function0<Any?>,
                    periodAction as Function0<Any?>,
                    consumer as Function1<Any?, Any?>,
                    lastCallback as Function0<Any?>,
                    composer,
                    ReadingSummarySnapshot.`$stable` shl 3,
                )
                composer.F()
                Unit
            }
            else -> {
                val entry = backStackEntry as a7.m_2
                val composer = composerArg as n2.v_2
                composer.N(1320117316)
                val currentYear = LocalDate.now().year
                val requestedYear = entry.b()?.getInt("year") ?: currentYear
                // A requested year after the current one is clamped down: a year two ahead
                // resolves to the current year, while earlier years pass through unchanged.
                val resolvedYear = if (requestedYear <= currentYear) requestedYear else currentYear
                val yearChanged = composer.j(resolvedYear)
                var remembered = composer.h()
                if (yearChanged || remembered === empty) {
                    // If ReadingSummaryPeriod.Year throws for the resolved year, the current year
                    // is used.
                    remembered = runCatching { ReadingSummaryPeriod.Year(resolvedYear) }
                        .getOrElse { ReadingSummaryPeriod.Year(currentYear) }
                    composer.G(remembered)
                }
                val period = remembered as ReadingSummaryPeriod.Year
                val effectChanged = composer.m(context) or composer.M(period) or composer.m(summaryViewModel)
                var effect = composer.h()
                if (effectChanged || effect === empty) {
                    // The year branch uses MarkSummaryOpenedCoroutine in place of the month
                    // effect, under the same rebuild rule.
                    effect = MarkSummaryOpenedCoroutine(context, period, summaryViewModel, null)
                    composer.G(effect)
                }
                n2.c1_2.g(period, effect as Function2<Any?, Any?, Any?>, composer)
                val yearlySummary = n2.b_2.f(summaryViewModel.yearlySummary, composer).value as ReadingSummarySnapshot
                // As in the month branch, a yearly snapshot for a different year is replaced by
                // null.
                val summary = yearlySummary.takeIf { it.period == period }
                val firstListenerChanged = composer.m(navState)
                var firstListener = composer.h()
                if (firstListenerChanged || firstListener === empty) {
                    firstListener = NavControllerListener(navState, 5)
                    composer.G(firstListener)
                }
                // This action captures period, so it is rebuilt when either the navState check or
                // the period check returns true.
                val periodActionChanged = composer.m(navState) or composer.M(period)
                var periodAction = composer.h()
                if (periodActionChanged || periodAction === empty) {
                    periodAction = NavigationAction(25, navState, period)
                    composer.G(periodAction)
                }
                val secondListenerChanged = composer.m(navState)
                var secondListener = composer.h()
                if (secondListenerChanged || secondListener === empty) {
                    secondListener = NavControllerListener(navState, 6)
                    composer.G(secondListener)
                }
                val actionChanged = composer.m(navState)
                var action = composer.h()
                if (actionChanged || action === empty) {
                    action = NavControllerAction(navState, 3)
                    composer.G(action)
                }
                YearSummaryContent(
                    period,
                    summary,
                    firstListener as Function1<Any?, Any?>,
                    periodAction as Function0<Any?>,
                    secondListener as Function1<Any?, Any?>,
                    action as Function0<Any?>,
                    composer,
                    ReadingSummarySnapshot.`$stable` shl 3,
                )
                composer.F()
                Unit
            }
        }
    }
}
