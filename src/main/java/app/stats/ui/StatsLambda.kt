/*
 * Packs several unrelated two-argument callbacks into one Function2, choosing the behaviour by
 * kind and casting the single captured value to match. Kinds 0 to 2 are composable bodies that
 * take a Composer and change flags. Kind 3 saves a snapshot state through a captured Saver, and
 * kind 4 queues snapshot change notifications on an observer. Any other kind folds coroutine
 * context elements against a flow collector's context. Each kind must get the captured value and
 * argument types that its branch casts to, or a ClassCastException is thrown.
 */
package app.stats.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import sync.Phase
import sync.SyncState
import kotlin.coroutines.CoroutineContext

class StatsLambda(
    private val captured: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val iconRes = captured as Int?
            val composer = first as Composer
            val changed = second as Int
            // The body runs unless the low two bits of changed equal 2 and the composer allows
            // skipping; when it skips, the group end is reached and the previous output stays.
            // Kinds 1 and 2 use the same check.
            if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                Box(contentAlignment = Alignment.Center) {
                    if (iconRes != null) {
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                        )
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val year = captured as ReadingSummaryPeriod.Year
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                Text(
                    text = stringResource(R.string.yearly_summary_prompt_body, year.year),
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val state = captured as SyncState
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                // The icon depends only on whether the sync phase is DOWNLOADED; every other phase
                // uses the second vector.
                val icon = if (state.phase == Phase.DOWNLOADED) {
                    kotlin.text.p_2.v()
                } else {
                    ad.q0_2.q()
                }
                Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        3 -> {
            @Suppress("UNCHECKED_CAST")
            val saver = captured as Saver<Any?, Any>
            val other = second as MutableState<*>
            val scope = first as SaverScope
            // The restored state copies the original's mutation policy, which is read here only
            // from a SnapshotMutableState; any other MutableState implementation throws.
            if (other is SnapshotMutableState<*>) {
                // When the saver returns null the branch returns null; otherwise the saved value
                // is wrapped in a new state with that policy.
                val saved = with(saver) { scope.save(other.value) }
                @Suppress("UNCHECKED_CAST")
                saved?.let { mutableStateOf(it, other.policy as SnapshotMutationPolicy<Any>) }
            } else {
                throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
            }
        }

        4 -> {
            val observer = captured as SnapshotStateObserver
            @Suppress("UNCHECKED_CAST")
            val notifications = first as Set<Any?>
            // pendingChanges holds null, one Set or a List of Sets, and each call appends without
            // a lock. For example, null becomes the new set, a set A becomes [A, new] and [A, B]
            // becomes [A, B, new].
            val holder = observer.pendingChanges
            while (true) {
                val value = holder.get()
                val newValue: Collection<Any?> = when (value) {
                    null -> notifications
                    is Set<*> -> listOf(value, notifications)
                    is List<*> -> value + listOf(notifications)
                    else -> composeRuntimeError("Unexpected notification")
                }
                // If another thread changed the holder between get and compareAndSet, the loop
                // re-reads and rebuilds, so no batch is lost.
                if (!holder.compareAndSet(value, newValue)) continue
                // Notifications go out on the observer's executor only when drainChanges returns
                // true.
                if (observer.drainChanges()) {
                    observer.onChangedExecutor { observer.sendNotifications() }
                }
                return Unit
            }
        }

        else -> {
            val collector = captured as SafeCollector<*>
            var count = first as Int
            val element = second as CoroutineContext.Element
            val key = element.key
            val collectElement = collector.collectContext[key]
            if (key === Job) {
                val collectJob = collectElement as Job?
                // 沿 ScopeCoroutine 链向上查找发射所在协程的父 Job
                var emissionParentJob: Job? = null
                // Walks up from the emitting Job through ScopeCoroutine parents and stops at the
                // collector's Job or at the first non-ScopeCoroutine. If that stop point is not
                // the collector's Job, the emission came from another coroutine and the check
                // throws.
                var job: Job? = element as Job
                while (job != null) {
                    if (job === collectJob || job !is ScopeCoroutine<*>) {
                        emissionParentJob = job
                        break
                    }
                    job = job.parent
                }
                if (emissionParentJob !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A matching Job adds to the count only when the collector has one; with no
                // collector Job and no violation, the count is unchanged.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // Any other element that differs from the collector's sets the count to
                // Int.MIN_VALUE, so later increments leave it negative. Starting from 0, three
                // matching elements give 3.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }
    }
}
