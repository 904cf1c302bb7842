/*
 * Runs one of a fixed set of BookViewModel tasks, picked by caseIndex, as a suspendable job in the
 * caller's coroutine. The branches cover delayed content refreshes, preference writes, cache
 * cleanup, billing state updates and building a weekly pages chart. State is shared only through
 * the ViewModel's properties and repositories. Billing restore branches mark the state as loading
 * before the suspending call and write the result afterwards.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import qe.ChartPoint
import qe.setChartEntries
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Any caseIndex outside 0 to 19 falls through to the weekly chart branch.
 */
final class DashboardRefreshJob(val caseIndex: Int, val viewModel: BookViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (this.caseIndex) {
      0 -> {
        // delay is cancellable, so if the surrounding coroutine is cancelled during the 60 s wait,
        // the refresh never runs.
        delay(60000L)
        viewModel.refreshReferenceContent(viewModel.referenceContentCacheKey)
      }
      1 -> {
        delay(20000L)
        viewModel.refreshServerContent(75)
      }
      2 -> {
        viewModel.googleAuthRepository?.persistLastSignedInSession()
      }
      3 -> {
        // The order is schema version check, then recommendations load, then a full refresh with
        // false about 8 s later.
        viewModel.userPreferences.ensureServerResponseCacheSchemaVersion(2)
        viewModel.loadServerRecommendations()
        delay(8000L)
        viewModel.refreshAllData(false)
      }
      4 -> {
        viewModel.userPreferences.setCalendarProStatus(true)
        viewModel.proBillingUiState.value = FireflyProBillingUiState(
          isLoading = false,
          messageCode = FireflyProBillingMessageCode.ACTIVATED_FROM_CODE
        )
      }
      5 -> {
        // Drops scraped book cache entries older than seven days.
        try {
          // 604800000 ms is 7 × 24 × 3600 × 1000. A failed delete is swallowed and leaves the
          // cache as it was.
          viewModel.scrapedBookCacheDao.deleteOldCache(System.currentTimeMillis() - 604800000L)
        } catch (e: Exception) {
        }
      }
      6 -> {
        try {
          if (viewModel.shouldClearScrapedBookCache.value) {
            // A cutoff of Long.MAX_VALUE reaches every stored entry, so the whole scraped cache
            // goes.
            viewModel.scrapedBookCacheDao.deleteOldCache(Long.MAX_VALUE)
          }
          viewModel.userPreferences.clearAllServerResponseCache()
          // These in-memory resets run only if the earlier calls did not throw.
          viewModel.state.value = emptyList()
          viewModel.selectedTag.value = ServerRecommendationsUiState()
        } catch (e: Exception) {
        }
      }
      7 -> {
        viewModel.userPreferences.disablePin()
      }
      8 -> {
        viewModel.userPreferences.dismissFirstActions()
      }
      9 -> {
        try {
          viewModel.topBooks.value = viewModel.readerServerRepository.getTopBooks(20, null, null)
        } catch (e: Exception) {
        } finally {
          // The finally block clears the loading flag on both success and failure. After a
          // failure, topBooks keeps its previous value.
          viewModel.isLoadingTopBooks = false
        }
      }
      10 -> {
        viewModel.userPreferences.markAppUpdatePromptDismissed()
      }
      11 -> {
        viewModel.readingProgressRepository.loadPublicStats(System.currentTimeMillis())
        viewModel.trackAppOpen()
      }
      12 -> {
        val result = viewModel.premiumRepository.queryCalendarProProductInfo()
        // When a price comes back, any message is cleared to NONE. With a null price, the
        // repository's message code is shown instead.
        viewModel.proBillingUiState.value = viewModel.proBillingUiState.value.copy(
          formattedPrice = result.formattedPrice,
          messageCode = if (result.formattedPrice == null) result.messageCode else FireflyProBillingMessageCode.NONE
        )
      }
      13 -> {
        viewModel.premiumRepository.syncPurchasesSilently()
      }
      14 -> {
        val result = viewModel.premiumRepository.queryShareProProductInfo()
        viewModel.shareProBillingUiState.value = viewModel.shareProBillingUiState.value.copy(
          formattedPrice = result.formattedPrice,
          messageCode = if (result.formattedPrice == null) result.messageCode else FireflyProBillingMessageCode.NONE
        )
      }
      15 -> {
        viewModel.userPreferences.resetDashboardWidgets()
      }
      16 -> {
        // The loading flag is set and the old message cleared before the suspending restore, so a
        // stale message is not shown while it runs.
        viewModel.proBillingUiState.value = viewModel.proBillingUiState.value.copy(
          isLoading = true,
          messageCode = FireflyProBillingMessageCode.NONE
        )
        val code = viewModel.premiumRepository.restoreOneTimePurchase()
        // The state is read again after the restore returns, so only these three fields replace
        // whatever the value holds at that point.
        viewModel.proBillingUiState.value = viewModel.proBillingUiState.value.copy(
          isLoading = false,
          productId = viewModel.premiumRepository.productId,
          messageCode = code
        )
      }
      17 -> {
        viewModel.shareProBillingUiState.value = viewModel.shareProBillingUiState.value.copy(
          isLoading = true,
          messageCode = FireflyProBillingMessageCode.NONE
        )
        val code = viewModel.premiumRepository.restoreShareProOneTimePurchase()
        viewModel.shareProBillingUiState.value = viewModel.shareProBillingUiState.value.copy(
          isLoading = false,
          productId = viewModel.premiumRepository.shareProProductId,
          messageCode = code
        )
      }
      18 -> {
        viewModel.readingProgressRepository.resumePauseTrial(System.currentTimeMillis())
        viewModel.trackAppOpen()
      }
      19 -> {
        viewModel.userPreferences.setOnboardingCompleted(true)
      }
      else -> {
        // Sums the pages read per day and feeds the last seven days into the weekly chart.
        val logs = viewModel.readingLogDao.getAllLogs().first()
        val points = ArrayList<ChartPoint>()
        val calendar = Calendar.getInstance()
        // The same formatter builds both the grouping keys and the lookup keys, so log dates and
        // chart days match in the default time zone.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val pagesByDay = logs
          .groupBy { format.format(Date(it.date)) }
          .mapValues { (_, dayLogs) -> dayLogs.sumOf { it.pagesRead } }
        // With i = 6 the point gets x = 0 for six days ago, and with i = 0 it gets x = 6 for
        // today. Days with no logs plot as 0.
        for (i in 6 downTo 0) {
          // The calendar is reset to now on each pass so the day offsets don't add up across
          // iterations.
          calendar.time = Date()
          calendar.add(Calendar.DAY_OF_YEAR, -i)
          val day = format.format(calendar.time)
          points.add(ChartPoint(6 - i, pagesByDay[day] ?: 0))
        }
        viewModel.weeklyPagesChart.setChartEntries(points)
      }
    }
  }
}
