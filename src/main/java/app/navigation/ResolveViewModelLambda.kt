/*
 * Chooses the enter or exit transition spec for a navigation change: kind 0 resolves an EnterSpec
 * for the target entry, and any other kind resolves an ExitSpec for the initial entry. Each branch
 * walks the sequence SequenceFactory builds from the entry with ParentDestinationLambda. It takes
 * the first ComposableEntry whose matching resolver returns non-null, otherwise it calls one of
 * the two constructor resolvers. Pop resolvers and primaryResolver apply while the navigator's
 * isPopping is true or composableState is active; regular resolvers and fallbackResolver apply
 * otherwise.
 */
package app.navigation

import app.animation.EnterSpec
import app.animation.ExitSpec
import app.animation.TransitionScope
import app.capture.Destination
import app.capture.ParentDestinationLambda
import app.capture.SavedState
import app.compose.MutableStateValue
import app.navhost.NavHostFunctions
import app.sequences.SequenceFactory
import app.transition.TransitionSegment
import kotlin.jvm.internal.Lambda

/**
 * Resolves the value for a navigation entry from the first destination in its hierarchy that provides one,
 * else from the primary or fallback resolver.
 */
class ResolveViewModelLambda(
    @JvmField val entryState: ComposableNavigator,
    @JvmField val primaryResolver: kotlin.jvm.functions.Function1<Any?, Any?>,
    @JvmField val fallbackResolver: kotlin.jvm.functions.Function1<Any?, Any?>,
    @JvmField val composableState: MutableStateValue<*>,
    @JvmField val kind: Int
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        var resolved: Any? = null
        when (kind) {
            0 -> {
                val segment: TransitionSegment = scope as TransitionScope
                val parentLambda = ParentDestinationLambda.INSTANCE
                // The cast requires the target destination to be a ComposableEntry; any other
                // destination type throws ClassCastException here.
                val composableEntry = (segment.targetState() as SavedState).destination as ComposableEntry
                // Example: after navigate, isPopping is false, so with an inactive composableState
                // the enterResolver chain is used. After popBackStack it is true and
                // popEnterResolver is used instead.
                if (!entryState.isPopping.value && !NavHostFunctions.isStateActive(composableState)) {
                    val iterator = SequenceFactory.generate(parentLambda, composableEntry).iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Destination?
                        val resolver = if (entry is ComposableEntry) entry.enterResolver else null
                        val vm = if (resolver != null) resolver.invoke(segment) as EnterSpec? else null
                        if (vm != null) {
                            resolved = vm
                            break
                        }
                    }
                    if (resolved == null) {
                        // Reached only when no destination in the sequence gave a spec, and the
                        // returned value may still be null.
                        resolved = fallbackResolver.invoke(segment) as EnterSpec?
                    }
                    return resolved
                }
                val iterator = SequenceFactory.generate(parentLambda, composableEntry).iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as Destination?
                    val resolver = if (entry is ComposableEntry) entry.popEnterResolver else null
                    val vm = if (resolver != null) resolver.invoke(segment) as EnterSpec? else null
                    if (vm != null) {
                        resolved = vm
                        break
                    }
                }
                if (resolved == null) {
                    // In the pop case the fallback is primaryResolver rather than
                    // fallbackResolver.
                    resolved = primaryResolver.invoke(segment) as EnterSpec?
                }
                return resolved
            }
            else -> {
                val segment: TransitionSegment = scope as TransitionScope
                val parentLambda = ParentDestinationLambda.INSTANCE
                // Exit specs are looked up from initialState, the entry being left, rather than
                // from targetState.
                val composableEntry = (segment.initialState() as SavedState).destination as ComposableEntry
                if (!entryState.isPopping.value && !NavHostFunctions.isStateActive(composableState)) {
                    val iterator = SequenceFactory.generate(parentLambda, composableEntry).iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Destination?
                        val resolver = if (entry is ComposableEntry) entry.exitResolver else null
                        val vm = if (resolver != null) resolver.invoke(segment) as ExitSpec? else null
                        if (vm != null) {
                            resolved = vm
                            break
                        }
                    }
                    if (resolved == null) {
                        resolved = fallbackResolver.invoke(segment) as ExitSpec?
                    }
                    return resolved
                }
                // The same pop rule as the enter branch applies here, with popExitResolver in
                // place of popEnterResolver.
                val iterator = SequenceFactory.generate(parentLambda, composableEntry).iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as Destination?
                    val resolver = if (entry is ComposableEntry) entry.popExitResolver else null
                    val vm = if (resolver != null) resolver.invoke(segment) as ExitSpec? else null
                    if (vm != null) {
                        resolved = vm
                        break
                    }
                }
                if (resolved == null) {
                    resolved = primaryResolver.invoke(segment) as ExitSpec?
                }
                return resolved
            }
        }
    }
}
