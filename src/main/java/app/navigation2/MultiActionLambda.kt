/*
 * Packs several unrelated click actions into one no-argument function whose three untyped
 * arguments are cast per case inside invoke. Case 0 reacts to the current app-update state: it
 * either completes the update or tries to start the update flow, falling back to the activity's
 * not-started handler. Case 1 navigates to a book-form section only when it differs from the
 * current route, and case 2 reports a dropdown choice and closes the menu. Any other index
 * computes a rectangle from its three arguments and returns null when none is produced. Callers
 * must pass arguments whose types match the chosen case, or the casts throw ClassCastException.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import app.forms.getBookFormRouteName
import app.notification.AppUpdateStatus
import app.notification.AppUpdateUiState
import com.zalnelor.fireflybookdiary.MainActivity

/** A no-argument action whose behaviour is selected by [caseIndex]. */
internal class MultiActionLambda(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val caseIndex: Int,
) : () -> Any? {
    @Suppress("CognitiveComplexMethod", "LongMethod", "UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> run {
                val activity = arg0 as MainActivity
                val launcher = arg1 as g.j_2
                val uiStateRef = arg2 as MutableState<AppUpdateUiState>
                // Status ordinal 4 completes the update; ordinals 1, 6 and 7 start the update flow.
                val statusOrdinal = uiStateRef.value.status.ordinal
                // Ordinal 1 skips both checks and goes straight to the start attempt; an ordinal
                // such as 5 returns Unit here without touching the update.
                if (statusOrdinal != 1) {
                    if (statusOrdinal == 4) {
                        (activity.appUpdateHelper.b as db.b_2).a()
                        // After completing, the activity state becomes a copy of the current UI
                        // state with only its status switched to INSTALLING.
                        activity.appUpdateState.value = uiStateRef.value.copy(status = AppUpdateStatus.INSTALLING)
                        return Unit
                    }
                    if (statusOrdinal != 6 && statusOrdinal != 7) {
                        return Unit
                    }
                }
                val info = activity.appUpdateInfo
                var started = false
                if (info != null) {
                    val helper = activity.appUpdateHelper
                    // Skip when a flow is already running or the install status is 1, 2, 11 or 3.
                    if (!helper.a && !listOf(1, 2, 11, 3).contains(info.c)) {
                        helper.a = true
                        // Non-positive values become null, so an info.a of 0 is stored and
                        // reported as a null progress rather than 0.
                        val progress = info.a.takeIf { it > 0 }
                        helper.e = progress
                        (helper.d as AppUpdateStateListener?)?.invoke(AppUpdateUiState(AppUpdateStatus.PENDING, progress))
                        // Any exception from the start call is caught and counted as not started,
                        // which clears the flag again and reports FAILED with the stored progress.
                        started = runCatching {
                            (helper.b as db.b_2).d(info, launcher, db.m_2.a())
                        }.getOrDefault(false)
                        if (!started) {
                            helper.a = false
                            (helper.d as AppUpdateStateListener?)?.invoke(
                                AppUpdateUiState(AppUpdateStatus.FAILED, helper.e as Int?),
                            )
                        }
                    }
                }
                // The activity fallback runs only when nothing started and the UI state is not
                // already PENDING or DOWNLOADING; with no update info, nothing can start.
                if (!started &&
                    uiStateRef.value.status != AppUpdateStatus.PENDING &&
                    uiStateRef.value.status != AppUpdateStatus.DOWNLOADING
                ) {
                    activity.handleAppUpdateNotStarted()
                }
                Unit
            }
            1 -> {
                val value = arg0 as String
                val onSectionSelected = arg1 as FormSection
                val navController = arg2 as a7.w0_2
                val sectionRoute = getBookFormRouteName(value)
                val route = onSectionSelected.value

                // Navigation happens only when the selected section's route differs from the
                // current one, so selecting the section already open does nothing.
                if (sectionRoute != route) {
                    a7.w0_2.n(navController, route, kotlin.text.p_2.D(NavOptionsLambda(8)), 4)
                }
                Unit
            }
            2 -> {
                val onSelected = arg0 as (String) -> Any?
                val value = arg1 as String
                val expanded = arg2 as MutableState<Boolean>
                // The choice is reported before the menu state is set to false.
                onSelected(value)
                expanded.value = false
                Unit
            }
            else -> {
                val node = arg0 as z0.f_2
                val rect = z0.f_2.f2(node, arg1 as b4.t1_2, arg2 as a7.q_2)
                // Without a rectangle this branch yields null; otherwise it yields whatever rect.i
                // returns.
                if (rect != null) {
                    val container = node.c0
                    if (c5.o_2.b(container.k0, 0L)) {
                        s0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both packed sign bits negates the offset.
                    rect.i(container.j2(rect, container.k0) xor -0x7FFFFFFF80000000L)
                } else {
                    null
                }
            }
        }
    }
}
