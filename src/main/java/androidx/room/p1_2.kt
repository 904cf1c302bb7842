/*
 * Runs one of several suspend actions, picked by the kind code in a, on the objects stored in d
 * and e with the flag c. Kind 0 hands a new o1_2 to the Room connection manager. Kind 1 loads
 * messages into a ViewModel's state flow. Kinds 2 and 3 animate a float Animatable. Any other kind
 * saves a statistics preference. Each branch casts d and e to the types it expects, so a kind
 * paired with the wrong objects fails with ClassCastException.
 */
package androidx.room

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.lifecycle.ViewModel
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.message.FireflyMessagesViewModel
import app.message.MessageDefaults
import app.stats.ui.StatisticsViewModel

/**
 * Coroutine body shared by several launches; [a] selects which body runs.
 */
class p1_2 : suspend (CoroutineScope) -> Unit {

    /**
     * Branch selector for invoke: 0 to 3 have their own branches and every other value falls
     * through to the statistics preference branch.
     */
    @JvmField
    val a: Int

    /**
     * Receiver of the action, cast per branch to RoomDatabase, FireflyMessagesViewModel,
     * Animatable or StatisticsViewModel.
     */
    @JvmField
    val d: Any?

    @JvmField
    val c: Boolean

    /**
     * Branch argument: a String array for kind 0, the locale tag for kind 1, an AnimationSpec for
     * kinds 2 and 3, and a StatisticsPremiumBlock otherwise; c is the premium flag, the animation
     * direction or the enabled value.
     */
    @JvmField
    val e: Any?

    constructor(viewModel: ViewModel?, value: Any?, flag: Boolean, kind: Int) {
        a = kind
        d = viewModel
        e = value
        c = flag
    }

    /**
     * Sets the same four fields as the other constructor, with the kind passed first instead of
     * last.
     */
    constructor(kind: Int, target: Any?, value: Any?, flag: Boolean) {
        a = kind
        d = target
        c = flag
        e = value
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (a) {
            0 -> {
                val database = d as RoomDatabase
                database.connectionManager.f.Y0(false, o1_2(0, c, null, database, e as Array<String>))
            }
            1 -> {
                val viewModel = d as FireflyMessagesViewModel
                val uiState = viewModel.uiState
                val premium = c
                // Shows loading and clears any earlier error before the request, so a slow or
                // failing call still leaves the UI in a defined state.
                uiState.update { it.copy(isLoading = true, hasError = false) }
                try {
                    val response = viewModel.repository.loadMessages(e as String, 308, c)
                    val localeTag = e as String
                    uiState.update { current ->
                        // Shown messages are filtered and unique by id
                        val visible = response.messages
                            .filter { MessageDefaults.isDisplayable(it) }
                            .distinctBy { it.id }
                        val repository = viewModel.repository
                        val readIds = repository.readIds()
                        val archivedIds = repository.archivedIds()
                        val deletedIds = repository.deletedIds()
                        val dismissedDialogIds = repository.dismissedDialogIds()
                        // Gets the ids of every returned message, including ones the filter above
                        // hides.
                        val homeDismissedUntil = repository.homeDismissedUntil(response.messages.map { it.id })
                        // Even with no exception, hasError follows response.ok, so a non-ok
                        // response still replaces the list and the id sets.
                        current.copy(
                            isLoading = false,
                            messages = visible,
                            readIds = readIds,
                            archivedIds = archivedIds,
                            deletedIds = deletedIds,
                            dismissedDialogIds = dismissedDialogIds,
                            homeDismissedUntil = homeDismissedUntil,
                            hasError = !response.ok,
                            isPremium = premium,
                            localeTag = localeTag,
                        )
                    }
                } catch (cancellation: CancellationException) {
                    // Rethrown so that cancelling the coroutine ends it instead of being reported
                    // as a load error by the catch below.
                    throw cancellation
                } catch (error: Exception) {
                    // On failure the previous messages and id sets stay in place; only loading,
                    // error, premium and locale change.
                    val localeTag = e as String
                    uiState.update {
                        it.copy(isLoading = false, hasError = true, isPremium = premium, localeTag = localeTag)
                    }
                }
            }
            2 -> {
                val animatable = d as Animatable<Float, AnimationVector1D>
                // True animates to 1.0 and false to 0.8; kinds 2 and 3 run the same code.
                val target = if (c) 1.0f else 0.8f
                animatable.animateTo(target, e as AnimationSpec<Float>)
            }
            3 -> {
                val animatable = d as Animatable<Float, AnimationVector1D>
                val target = if (c) 1.0f else 0.8f
                animatable.animateTo(target, e as AnimationSpec<Float>)
            }
            else -> {
                // Stores c as the enabled value for block e.
                val preferences = (d as StatisticsViewModel).userPreferences
                preferences.setStatisticsPremiumBlockEnabled(e as StatisticsPremiumBlock, c)
            }
        }
    }
}
