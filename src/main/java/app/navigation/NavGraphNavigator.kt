/*
 * Navigator for nested graphs. createDestination and createGraphDestination both return a new
 * NavGraphEntry bound to this navigator, and the registry is handed to GraphNavigatorBase.
 */
package app.navigation

import app.capture.Destination
import app.capture.GraphDestination
import app.capture.GraphNavigatorBase
import app.capture.NavigatorAnnotation
import app.capture.NavigatorRegistry

@NavigatorAnnotation("navigation")
class NavGraphNavigator(navigatorRegistry: NavigatorRegistry) : GraphNavigatorBase(navigatorRegistry) {
    override fun createDestination(): Destination {
        return NavGraphEntry(this)
    }

    override fun createGraphDestination(): GraphDestination {
        return NavGraphEntry(this)
    }
}
