/*
 * Runs one of two background tasks on the book view model: mode 0 marks the reward event at
 * requestTime as presented, and other modes sync Pro purchases, then may run a throttled full
 * sync.
 */
package app.firefly.ui

class ProPurchaseSyncJob(
    private val viewModel: BookViewModel,
    private val requestTime: Long,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                viewModel.bookDao.markRewardEventPresented(requestTime)
            }

            else -> {
                try {
                    viewModel.billingRepository.value.syncShareProPurchasesSilently()
                } finally {
                    viewModel.purchaseSyncing.set(false)
                }
                val previousTime = viewModel.lastSyncTime
                // Full sync runs at most once every five minutes and never concurrently
                if (requestTime - previousTime >= 5 * 60_000L && viewModel.syncGuard.compareAndSet(false, true)) {
                    // Stored before the sync runs, so a failed sync still counts toward the
                    // interval; with a previous time of 1,000,000 ms, a request at 1,200,000 ms is
                    // skipped.
                    viewModel.lastSyncTime = requestTime
                    try {
                        viewModel.runProSync()
                    } finally {
                        viewModel.syncGuard.set(false)
                    }
                }
            }
        }
    }
}
