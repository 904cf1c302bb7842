/*
 * Registers the calendar destinations on a navigation graph. These are the calendar screen, the
 * share sheet reached with or without a year/month path, a variant whose locked options use the
 * sheet's own dialog, and a route that forwards at once to the Pro showcase. Every destination
 * shares the caller's BookViewModel and one back action. The calendar screen also gets a
 * StatisticsViewModel scoped to the activity.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.firefly.ui.BookViewModel
import app.stats.ui.StatisticsViewModel
import com.zalnelor.fireflybookdiary.MainActivity

/**
 * The reading calendar and its share image, as AppNavGraph.java registers them (ScreenActions #1,
 * RouteContent #0-#2, SettingsLambdas #0). A locked share option opens "pro_showcase_calendar",
 * except in "calendar_share_code", where the sheet's own paywall opens.
 */
fun NavGraphBuilder.calendarRoutes(navController: NavHostController, viewModel: BookViewModel) {
    // The same back action serves the calendar screen and each share sheet.
    val back: () -> Unit = { MainActivity.ensureDashboardRoute(navController) }
    val openPro: () -> Unit = { navController.navigate("pro_showcase_calendar") }
    // The share button passes the screen's year and month into the path of the route below.
    composable("calendar") {
        CalendarScreen(
            viewModel = viewModel,
            statistics = activityStatistics(viewModel),
            onOpenBook = { bookId -> navController.navigate("details/$bookId") },
            onShare = { year, month -> navController.navigate("calendar_share/$year/$month") },
            onBack = back,
        )
    }
    // Bundle.getInt returns 0 for a missing key, and the sheet then treats year 0 as a request for
    // the current month.
    composable(
        "calendar_share/{year}/{month}",
        listOf(navArgument("year") { type = NavType.IntType }, navArgument("month") { type = NavType.IntType }),
    ) { entry ->
        CalendarShareSheet(viewModel, entry.arguments?.getInt("year"), entry.arguments?.getInt("month"), false, back, openPro)
    }
    // Without arguments, the sheet opens on the current month.
    composable("calendar_share") { CalendarShareSheet(viewModel, null, null, false, back, openPro) }
    // A null onRequestPro makes locked picks open the sheet's own paywall dialog.
    composable("calendar_share_code") { CalendarShareSheet(viewModel, null, null, false, back, null) }
    // ConfigAction 2: the redirect leaves no "calendar_share_pro" entry behind.
    composable("calendar_share_pro") {
        // Keyed on Unit, so the redirect runs once when this entry enters composition.
        LaunchedEffect(Unit) {
            navController.navigate("pro_showcase_calendar") {
                popUpTo("calendar_share_pro") { inclusive = true }
                // Keeps a showcase already on top from being stacked a second time.
                launchSingleTop = true
            }
        }
    }
}

/** The activity's one StatisticsViewModel, built as AppNavHost's statistics routes build it. */
@Composable
private fun activityStatistics(viewModel: BookViewModel): StatisticsViewModel {
    // The cast throws unless the context is a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Scoped to the activity, so every destination gets the same instance. The factory runs only
    // when that instance does not exist yet.
    return viewModel(activity, factory = viewModelFactory {
        initializer { StatisticsViewModel(viewModel.bookDao, viewModel.readingLogs, viewModel.allBooks, viewModel.userPreferences, activity.applicationContext) }
    })
}
