package app.awards.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.firefly.ui.BookViewModel
import app.message.FireflyMessagesScreen
import app.message.FireflyMessagesViewModel
import com.zalnelor.fireflybookdiary.MainActivity

/**
 * The routes of the awards part: the awards (BookListContent2 1) and the messages inbox
 * (ComposeScreen 1). Their view models are the activity's, the ones MainActivity makes and hands
 * to MainAppStructure.
 */
fun NavGraphBuilder.awardsRoutes(navController: NavHostController, viewModel: BookViewModel) {
    composable("awards") {
        val activity = LocalActivity.current as ComponentActivity
        AwardsComposables.showAwardsScreen(
            { MainActivity.ensureDashboardRoute(navController) },
            ViewModelProvider(activity)[AwardsViewModel::class.java],
        )
    }
    composable(
        "firefly_messages?messageId={messageId}",
        arguments = listOf(navArgument("messageId") { type = NavType.LongType; defaultValue = 0L }),
    ) { entry ->
        val messages = ViewModelProvider(LocalActivity.current as ComponentActivity)[FireflyMessagesViewModel::class.java]
        // Only a positive id selects a message; a missing, zero or negative one selects none.
        val messageId = entry.arguments?.getLong("messageId")?.takeIf { it > 0 }
        FireflyMessagesScreen(
            viewModel = messages,
            visible = true,
            highlightId = messageId,
            onBack = { MainActivity.ensureDashboardRoute(navController) },
            onArchive = { messages.archiveMessage(it.id) },
        )
    }
}
