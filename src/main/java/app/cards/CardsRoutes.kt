package app.cards

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.firefly.ui.BookViewModel
import app.firefly.ui.RewardsUi
import app.firefly.ui.loadCards
import app.navigation2.AwaitLifecycleCoroutine
import com.zalnelor.fireflybookdiary.MainActivity

/**
 * The card collection, pack opening and rewards routes, as AppNavGraph.java registers them
 * (ProfileLambdas #1 and #2, ScreenActions #2): back goes to the dashboard when nothing is left to
 * pop, and the opened pack leads on to the collection.
 */
fun NavGraphBuilder.cardsRoutes(navController: NavHostController, viewModel: BookViewModel) {
    val back: () -> Unit = { MainActivity.ensureDashboardRoute(navController) }
    composable("card_collection") {
        val cards by viewModel.cardListFlow.collectAsState()
        val filters by viewModel.cardFilterFlow.collectAsState()
        CardFilterScreen(cards, filters, null, back) { viewModel.loadCards(false) }
    }
    composable("pack_opening") {
        // A missing profile counts as no packs.
        val profile by viewModel.profileFlow.collectAsState()
        PackScreens.PackOpenScreen(
            packCount = profile?.packs ?: 0,
            onOpened = { AwaitLifecycleCoroutine(viewModel).invoke() },
            onBack = back,
            onOpenAnother = { navController.navigate("card_collection") },
        )
    }
    composable("rewards") { RewardsUi.RewardsScreen(viewModel, onBack = back) }
}
