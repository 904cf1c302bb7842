package app.firefly.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import appcontext.AppContextViewModel
import appcontext.AppContextViewModelFactory

/**
 * The library's destinations of the navigation graph (AppNavGraph.java's registrations of home,
 * collection/{name}, smart_collection/{type}, scanner, details/{bookId}, book_edit/{bookId} and
 * collections?shelf=, with the callbacks of ScreenContentLambda.kt, BookEditorContent.java,
 * SettingsLambdas.java and RouteContent.java).
 */
fun NavGraphBuilder.libraryRoutes(navController: NavHostController, viewModel: BookViewModel) {
    composable("home") { entry ->
        // The scanner's ISBN and the add-form request are read once and removed, as
        // ScreenContentLambda case 0 does, so they act only on the visit that brought them.
        val handle = entry.savedStateHandle
        val scanned = handle.get<String>("scanned_isbn")
        if (scanned != null) handle.remove<String>("scanned_isbn")
        val openAddForm = handle.get<Boolean>("open_add_form") == true
        if (openAddForm) handle.remove<Boolean>("open_add_form")
        LibraryScreen(
            viewModel, syncViewModel(),
            onBookClick = { navController.navigate("details/${it.id}") },
            onBookLongClick = { navController.navigate("book_edit/${it.id}") },
            onScanClick = { navController.navigate("scanner") },
            onOpenSettings = { navController.navigate("settings") },
            onBack = null,
            scannedIsbn = scanned,
            openAddForm = openAddForm
        )
    }
    composable("collection/{name}") { entry ->
        val name = Uri.decode(entry.arguments?.getString("name") ?: "")
        LaunchedEffect(name) { viewModel.selectCollection(name) }
        LibraryScreen(
            viewModel, syncViewModel(),
            onBookClick = { navController.navigate("details/${it.id}") },
            onBookLongClick = { navController.navigate("book_edit/${it.id}") },
            onScanClick = { navController.navigate("scanner") },
            onOpenSettings = { navController.navigate("settings") },
            onBack = { viewModel.selectCollection(null); navController.popBackStack() },
            scannedIsbn = null
        )
    }
    composable("smart_collection/{type}") { entry ->
        // A missing or unknown type gives null instead of letting valueOf throw; the statuses the
        // library filters by narrow it, the others show every book.
        val status = runCatching { BookStatus.valueOf(entry.arguments?.getString("type") ?: "") }.getOrNull()
        LaunchedEffect(status) {
            viewModel.setBookFilter(
                when (status) {
                    BookStatus.READING -> BookFilter.READING
                    BookStatus.PLANNING -> BookFilter.PLANNING
                    BookStatus.COMPLETED -> BookFilter.COMPLETED
                    else -> BookFilter.ALL
                }
            )
        }
        LibraryScreen(
            viewModel, syncViewModel(),
            onBookClick = { navController.navigate("details/${it.id}") },
            onBookLongClick = { navController.navigate("book_edit/${it.id}") },
            onScanClick = { navController.navigate("scanner") },
            onOpenSettings = { navController.navigate("settings") },
            onBack = { navController.popBackStack() },
            scannedIsbn = null
        )
    }
    composable("scanner") {
        // The code goes to the screen below the scanner (DetailRouteAction 14), then the scanner
        // closes.
        BarcodeScanner { code ->
            navController.previousBackStackEntry?.savedStateHandle?.set("scanned_isbn", code)
            navController.popBackStack()
        }
    }
    composable("details/{bookId}", listOf(navArgument("bookId") { type = NavType.IntType })) { entry ->
        BookDetailComposables.BookDetailContent(
            bookId = entry.arguments?.getInt("bookId") ?: 0,
            viewModel = viewModel,
            onBack = { navController.popBackStack() },
            onEdit = { },
            onOpenShelf = { navController.navigate("collections?shelf=${Uri.encode(it)}") },
            isEditMode = false
        )
    }
    composable("book_edit/{bookId}", listOf(navArgument("bookId") { type = NavType.IntType })) { entry ->
        BookDetailComposables.BookDetailContent(
            bookId = entry.arguments?.getInt("bookId") ?: 0,
            viewModel = viewModel,
            onBack = { navController.popBackStack() },
            onEdit = { },
            onOpenShelf = { navController.navigate("collections?shelf=${Uri.encode(it)}") },
            isEditMode = true
        )
    }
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

/** The view model the graph hands the library beside BookViewModel (its sync state). */
@Composable
private fun syncViewModel(): AppContextViewModel = viewModel(factory = AppContextViewModelFactory(LocalContext.current))
