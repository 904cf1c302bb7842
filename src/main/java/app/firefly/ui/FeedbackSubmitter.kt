/*
 * Runs one redeem attempt as a suspending callable. It raises the loading flag and asks the
 * service to redeem productId. It then turns the resulting status into one of the eleven supplied
 * strings, drops the loading flag and posts that string to the notice host.
 */
package app.firefly.ui

import kotlinx.coroutines.CoroutineScope
import material.NoticeHost
import runtime.MutableValue

class FeedbackSubmitter(
    val freeMessage: String,
    val calendarMessage: String,
    val shareMessage: String,
    val fireflyMessage: String,
    val noteMessage: String,
    val reminderMessage: String,
    val exportMessage: String,
    val backupMessage: String,
    val syncMessage: String,
    val cloudMessage: String,
    val defaultMessage: String,
    val snackbarHost: NoticeHost,
    val loadingState: MutableValue,
    val service: RedeemService,
    val productId: String,
    val messageState: MutableValue
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.setValue(true)
        // Any exception from redeem is caught and treated as SERVICE_UNAVAILABLE, so the steps
        // below, including resetting the loading flag, still run.
        val status = runCatching {
            service.redeem(productId)
        }.getOrDefault(RedeemStatus.SERVICE_UNAVAILABLE)
        // The choice goes by ordinal position; for example, a status with ordinal 1 shows
        // calendarMessage and ordinal 10 shows defaultMessage.
        val message = when (status.ordinal) {
            0 -> freeMessage
            1 -> calendarMessage
            2 -> shareMessage
            3 -> fireflyMessage
            4 -> noteMessage
            5 -> reminderMessage
            6 -> exportMessage
            7 -> backupMessage
            8 -> syncMessage
            9 -> cloudMessage
            10 -> defaultMessage
            else -> throw NoWhenBranchMatchedException()
        }
        // These statuses also clear the entered text.
        if (status == RedeemStatus.CALENDAR_PRO || status == RedeemStatus.SHARE_PRO || status == RedeemStatus.FIREFLY_PRO) {
            messageState.setValue("")
        }
        loadingState.setValue(false)
        snackbarHost.show(message)
    }
}
