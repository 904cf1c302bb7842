/*
 * Compose restart lambda that calls NavHostFunctions.NavHostContent again with the arguments
 * captured at construction, passing its own composer through.
 */
package app.navigation

import app.capture.AppNavigator
import app.capture.GraphDestination
import app.compose.ComposeRuntime
import app.compose.Composer
import app.layout.LayoutAlignment
import app.layout.LayoutModifier
import app.navhost.NavHostFunctions
import kotlin.jvm.internal.Lambda

/** Composable update lambda that renders the navigation host. */
class ComposableUpdateLambda(
    @JvmField val backStackState: AppNavigator,
    @JvmField val destinations: GraphDestination,
    @JvmField val stateHolder: LayoutModifier,
    @JvmField val holder: LayoutAlignment,
    @JvmField val onBack: Function1<*, *>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val onDismiss: Function1<*, *>,
    @JvmField val onNavigate: Function1<*, *>,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, flags: Int) {
        // changedFlags is ORed with 1 before updateChangedFlags, so 6 becomes 7 and 7 stays 7. The
        // incoming flags argument is not passed on.
        NavHostFunctions.NavHostContent(
            backStackState,
            destinations,
            stateHolder,
            holder,
            onBack,
            onSelect,
            onDismiss,
            onNavigate,
            composer,
            ComposeRuntime.updateChangedFlags(changedFlags or 1)
        )
    }
}
