package app.firefly.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import appcontext.AppContextViewModel
import appcontext.AppContextViewModelFactory

/** The library screen's destinations: home, collection/{name} and smart_collection/{type} (LibraryScreen). */
fun NavGraphBuilder.libraryScreenRoutes(navController: NavHostController, viewModel: BookViewModel) {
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
        val name = entry.arguments?.getString("name") ?: ""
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
}

/** The view model the graph hands the library beside BookViewModel (its sync state). */
@Composable
private fun syncViewModel(): AppContextViewModel = viewModel(factory = AppContextViewModelFactory(LocalContext.current))
