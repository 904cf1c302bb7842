/*
 * Navigator for composable destinations that pushes entries onto its navigator state and pops them
 * with a transition, tracking entries mid-transition through the state's transitionsInProgress.
 * navigate and popBackStack flip the shared isPopping flag. ResolveViewModelLambda reads that flag
 * to choose pop or regular transition resolvers, so the flag reflects whichever of the two ran
 * last. prepareForTransition only acts on entries held by the state's stackHolder.
 */
package app.navigation

import app.capture.Destination
import app.capture.NavigatorAnnotation
import app.capture.NavigatorBase
import app.capture.NavigatorOptions
import app.capture.SavedState
import app.compose.ComposeRuntime
import app.compose.MutableStateObject
import app.text.ErrorHelpers

@NavigatorAnnotation("composable")
class ComposableNavigator() : NavigatorBase() {
    /**
     * This is Compose state, so readers recompose when it changes. It is false until the first
     * popBackStack.
     */
    val isPopping: MutableStateObject<Boolean> = ComposeRuntime.mutableStateOf(false)

    override fun createDestination(): Destination {
        // Each new destination is a ComposableEntry bound to this navigator, using
        // ComposableEntryNavigation.content.
        return ComposableEntry(this, ComposableEntryNavigation.content)
    }

    override fun navigate(entries: List<SavedState>, navOptions: NavigatorOptions?) {
        for (entry in entries) {
            val state = state()
            val backStack = state.backStack
            val transitionsInProgress = state.transitionsInProgress
            // an entry that is already transitioning and still on the back stack is left alone
            if (transitionsInProgress.value.any { it === entry } &&
                backStack.value.any { it === entry }) {
                continue
            }
            val lastOrNull = kotlin.collections.p_2.w0(backStack.value) as SavedState?
            if (lastOrNull != null) {
                // When the back stack is not empty, transitionsInProgress is updated with the
                // previous top first and then with the new entry, before the push.
                transitionsInProgress.value = kotlin.collections.k0_2.U(transitionsInProgress.value, lastOrNull)
            }
            transitionsInProgress.value = kotlin.collections.k0_2.U(transitionsInProgress.value, entry)
            state.push(entry)
        }
        // The flag is reset once after the whole batch, even if every entry was skipped.
        isPopping.value = false
    }

    override fun popBackStack(popUpTo: SavedState, savedState: Boolean) {
        state().popWithTransition(popUpTo, savedState)
        isPopping.value = true
    }

    fun prepareForTransition(entry: SavedState) {
        val state = state()
        val transitionsInProgress = state.transitionsInProgress
        transitionsInProgress.value = kotlin.collections.k0_2.U(transitionsInProgress.value, entry)
        // Only entries held by stackHolder get their lifecycle moved to STARTED. Any other entry
        // reaches ErrorHelpers.fail instead.
        if (state.stackHolder.entries.contains(entry)) {
            entry.lifecycleState = androidx.lifecycle.q_2.STARTED
            entry.updateState()
            return
        }
        ErrorHelpers.fail("Cannot transition entry that is not in the back stack")
    }
}
