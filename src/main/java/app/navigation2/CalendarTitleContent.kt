/*
 * Returns a suspend block that calls a() on the given state when run.
 */
package app.navigation2

import kotlinx.coroutines.CoroutineScope
import app.material.m4_2

fun AppInsightsScreen(state: m4_2): suspend CoroutineScope.() -> Unit = {
    state.a()
}
