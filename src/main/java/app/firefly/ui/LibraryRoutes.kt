/*
 * Registers the library's navigation destinations on the graph. Every screen shares the one
 * BookViewModel passed in. Book ids travel as Int arguments, while shelf and collection names are
 * Uri-encoded into the route.
 */
package app.firefly.ui

import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * The library's destinations of the navigation graph (AppNavGraph.java's registrations of home,
 * collection/{name}, smart_collection/{type} (LibraryScreenRoutes.kt), scanner, details/{bookId},
 * book_edit/{bookId} and collections?shelf=, with the callbacks of ScreenContentLambda.kt,
 * BookEditorContent.java, SettingsLambdas.java and RouteContent.java).
 */
fun NavGraphBuilder.libraryRoutes(navController: NavHostController, viewModel: BookViewModel) {
    libraryScreenRoutes(navController, viewModel)
    // The code must be written to the previous entry's savedStateHandle before popping. After the
    // pop, previousBackStackEntry would point at a different entry.
    composable("scanner") {
        // The code goes to the screen below the scanner (DetailRouteAction 14), then the scanner
        // closes.
        BarcodeScanner { code ->
            navController.previousBackStackEntry?.savedStateHandle?.set("scanned_isbn", code)
            navController.popBackStack()
        }
    }
    // A missing bookId argument falls back to 0.
    composable("details/{bookId}", listOf(navArgument("bookId") { type = NavType.IntType })) { entry ->
        BookDetailComposables.BookDetailContent(
            bookId = entry.arguments?.getInt("bookId") ?: 0,
            viewModel = viewModel,
            onBack = { navController.popBackStack() },
            onEdit = { navController.navigate("book_edit/$it") },
            onOpenShelf = { navController.navigate("collections?shelf=${Uri.encode(it)}") },
            isEditMode = false,
            onRead = { navController.navigate("reading/$it") },
            onOpenQuotes = { navController.navigate("book_quotes/$it") },
            onOpenNotes = { navController.navigate("book_notes/$it") }
        )
    }
    // The edit route shows the same detail content with isEditMode true. onEdit does nothing
    // because the screen is already in editing.
    composable("book_edit/{bookId}", listOf(navArgument("bookId") { type = NavType.IntType })) { entry ->
        BookDetailComposables.BookDetailContent(
            bookId = entry.arguments?.getInt("bookId") ?: 0,
            viewModel = viewModel,
            onBack = { navController.popBackStack() },
            onEdit = { },
            onOpenShelf = { navController.navigate("collections?shelf=${Uri.encode(it)}") },
            isEditMode = true,
            onRead = { navController.navigate("reading/$it") },
            onOpenQuotes = { navController.navigate("book_quotes/$it") },
            onOpenNotes = { navController.navigate("book_notes/$it") }
        )
    }
    // shelf is optional and nullable. Selecting a null key pops back, while any other key opens
    // that shelf's route. Opening a tag puts it into the search query before going to home.
    composable(
        "collections?shelf={shelf}",
        listOf(navArgument("shelf") { type = NavType.StringType; nullable = true; defaultValue = null })
    ) { entry ->
        ShelfUi.ShelvesScreen(
            viewModel = viewModel,
            initialShelfKey = entry.arguments?.getString("shelf"),
            onBack = { navController.popBackStack() },
            onSelectShelf = { key ->
                if (key == null) navController.popBackStack() else navController.navigate("collections?shelf=${Uri.encode(key)}")
            },
            onOpenCollection = { navController.navigate("collection/${Uri.encode(it)}") },
            onOpenTag = { tag -> viewModel.searchQuery.value = tag; navController.navigate("home") },
            onBookClick = { navController.navigate("details/$it") }
        )
    }
}
